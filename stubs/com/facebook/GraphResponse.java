// Stand-in for the Facebook SDK's GraphResponse (com.facebook.android:facebook-core), which isn't
// on this build's class path: the answer to a Graph API request.
package com.facebook;

public class GraphResponse {
    private final FacebookRequestError error;

    GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    /** Null when the request succeeded. */
    public FacebookRequestError getError() {
        return error;
    }
}
