// Stand-in for Firebase Auth's exception (com.google.firebase:firebase-auth), which no registry
// serves here: the e-mail address or credential already belongs to another account.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
