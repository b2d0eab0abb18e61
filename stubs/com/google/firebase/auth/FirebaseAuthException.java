// Stand-in for Firebase Auth's exception (com.google.firebase:firebase-auth), which no registry
// serves here: a failure of the in-memory sign-in service, with an ERROR_... code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
