// Stand-in for the Facebook SDK's AccessToken (com.facebook.android:facebook-core), which isn't
// on this build's class path: a token string and its granted permissions. There is no current
// token unless a test sets one with setCurrentAccessToken; no Facebook login makes one here. A
// token may name its user's e-mail address, which the Graph API stand-in answers for "me".
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;
    private final Set<String> permissions;
    private final String email;

    /** Stand-in only: the real constructor also takes application, user, expiry and source. */
    public AccessToken(String token, Collection<String> permissions) {
        this(token, permissions, null);
    }

    /**
     * Stand-in only: a token of a Facebook user whose account has this e-mail address (null for
     * an account without one).
     */
    public AccessToken(String token, Collection<String> permissions, String email) {
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("token");
        }
        this.token = token;
        this.permissions = Collections.unmodifiableSet(
                permissions == null ? new HashSet<>() : new HashSet<>(permissions));
        this.email = email;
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

    /** Stand-in only: the user's e-mail address, or null. */
    String getEmail() {
        return email;
    }
}
