// Stand-in for Firebase Auth's exception (com.google.firebase:firebase-auth), which no registry
// serves here: no account has the given e-mail address.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
