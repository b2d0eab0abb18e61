// Stand-in for Firebase Auth's AuthCredential (com.google.firebase:firebase-auth), which no
// registry serves here: a provider's token, which the in-memory FirebaseAuth turns into a
// provider identity (see GoogleAuthProvider and FacebookAuthProvider).
package com.google.firebase.auth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthCredential {
    private final String provider;
    private final String providerUid;
    private final String email;

    AuthCredential(String provider, String providerUid, String email) {
        this.provider = provider;
        this.providerUid = providerUid;
        this.email = email;
    }

    /**
     * The identity in a provider token: the "sub" and "email" claims when the token is a JWT,
     * otherwise the token itself stands for the provider's user id.
     */
    static AuthCredential fromToken(String provider, String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length == 3) {
            try {
                byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
                String sub = claims.optString("sub", "");
                if (!sub.isEmpty()) {
                    String email = claims.optString("email", "");
                    return new AuthCredential(provider, sub, email.isEmpty() ? null : email);
                }
            } catch (IllegalArgumentException | JSONException e) {
                // Not a readable JWT: the whole token is the identity.
            }
        }
        return new AuthCredential(provider, token, null);
    }

    String getProvider() {
        return provider;
    }

    String getProviderUid() {
        return providerUid;
    }

    /** May be null. */
    String getEmail() {
        return email;
    }
}
