// Stand-in for Firebase Auth's FacebookAuthProvider (com.google.firebase:firebase-auth), which no
// registry serves here: makes a "facebook.com" credential from a Facebook access token; with no
// Graph API to ask, the token itself stands for the Facebook user.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    private static final String PROVIDER_ID = "facebook.com";

    private FacebookAuthProvider() {
    }

    public static AuthCredential getCredential(String accessToken) {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return new AuthCredential(PROVIDER_ID, accessToken, null);
    }
}
