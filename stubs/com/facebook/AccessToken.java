// Stand-in for the Facebook SDK's AccessToken (com.facebook.android:facebook-core), which isn't
// on this build's class path: a token string and its granted permissions. There is no current
// token unless a test sets one with setCurrentAccessToken; no Facebook login makes one here.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;
    private final Set<String> permissions;

    /** Stand-in only: the real constructor also takes application, user, expiry and source. */
    public AccessToken(String token, Collection<String> permissions) {
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("token");
        }
        this.token = token;
        this.permissions = Collections.unmodifiableSet(
                permissions == null ? new HashSet<>() : new HashSet<>(permissions));
    }

    /** Null when nobody is logged in with Facebook. */
    public static synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
