// Stand-in for Firebase Auth's GoogleAuthProvider (com.google.firebase:firebase-auth), which no
// registry serves here: makes a "google.com" credential from a Google ID token (its "sub" claim
// is the Google user) or, without one, from an access token.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private static final String PROVIDER_ID = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if (idToken != null && !idToken.isEmpty()) {
            return AuthCredential.fromToken(PROVIDER_ID, idToken);
        }
        if (accessToken != null && !accessToken.isEmpty()) {
            return AuthCredential.fromToken(PROVIDER_ID, accessToken);
        }
        throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
    }
}
