// Stand-in for Firebase Auth's GetTokenResult (com.google.firebase:firebase-auth), which no
// registry serves here: carries an ID token minted by the in-memory FirebaseAuth.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
