// Stand-in for the Facebook SDK's LoginResult (com.facebook.android:facebook-login), which isn't
// on this build's class path: the token of a successful Facebook login.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
