// Stand-in for Firebase Auth's exception (com.google.firebase:firebase-auth), which no registry
// serves here: a malformed e-mail address or a wrong password.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
