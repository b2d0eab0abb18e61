// Stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login), which isn't
// on this build's class path. logIn starts the (absent) Facebook login activity for a result
// under request code 64206, as the SDK does; nothing answers it by itself. When a result comes
// back through the CallbackManager: RESULT_CANCELED is a cancel; RESULT_OK is a success only if
// a test has set AccessToken.setCurrentAccessToken, otherwise an error.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final String TAG = "LoginManager";
    /** The SDK's request code for login (0xface). */
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String FACEBOOK_ACTIVITY = "com.facebook.FacebookActivity";
    private static final String EXTRA_PERMISSIONS = "permissions";

    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logIn(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent()
                .setClassName(fragment.requireContext(), FACEBOOK_ACTIVITY)
                .putStringArrayListExtra(EXTRA_PERMISSIONS,
                        new ArrayList<>(permissions == null ? new ArrayList<>() : permissions));
        Log.d(TAG, "logIn with permissions " + permissions);
        fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> onActivityResult(resultCode, callback));
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).unregisterCallback(LOGIN_REQUEST_CODE);
    }

    private boolean onActivityResult(int resultCode, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return true;
        }
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (resultCode == Activity.RESULT_OK && token != null) {
            callback.onSuccess(new LoginResult(token));
        } else {
            callback.onError(new FacebookException("Facebook login did not return an access token"));
        }
        return true;
    }
}
