// Stand-in for Firebase Auth's AuthResult (com.google.firebase:firebase-auth), which no registry
// serves here: the user that a sign-in, sign-up or link ended with.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
