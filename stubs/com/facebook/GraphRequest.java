// Stand-in for the Facebook SDK's GraphRequest (com.facebook.android:facebook-core), which isn't
// on this build's class path. No Graph API can be reached here: a "me" request is answered, on the
// main thread, from the user that its access token names (the stand-in AccessToken): a requested
// "email" is there only when the token was granted the email permission and the account has an
// address. Without a token the response carries an error and no object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters == null ? new Bundle() : parameters;
    }

    public void executeAsync() {
        JSONObject object = null;
        GraphResponse response;
        if (accessToken == null) {
            response = new GraphResponse(new FacebookRequestError(
                    "An active access token must be used to query information about the current user."));
        } else {
            try {
                object = me();
                response = new GraphResponse(null);
            } catch (JSONException e) {
                response = new GraphResponse(new FacebookRequestError(e.getMessage()));
            }
        }
        JSONObject answer = object;
        GraphResponse answered = response;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(answer, answered);
            }
        });
    }

    /** The fields asked for that the token's user lets the app read. */
    private JSONObject me() throws JSONException {
        String fields = parameters.getString("fields");
        JSONObject object = new JSONObject();
        for (String field : fields == null ? new String[0] : fields.split(",")) {
            if (field.trim().equals("email") && accessToken.getPermissions().contains("email")
                    && accessToken.getEmail() != null) {
                object.put("email", accessToken.getEmail());
            }
        }
        return object;
    }
}
