// Stand-in for the Facebook SDK's FacebookException (com.facebook.android:facebook-core), which
// isn't on this build's class path.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
