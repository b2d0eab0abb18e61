// Stand-in for Firebase Auth's UserInfo (com.google.firebase:firebase-auth), which no registry
// serves here: one identity of a user, e.g. "firebase", "password", "google.com", "facebook.com".
package com.google.firebase.auth;

public interface UserInfo {
    /** The user's id at this provider (for "password" the e-mail address). */
    String getUid();

    String getProviderId();
}
