// Stand-in for Firebase Auth's FirebaseUser (com.google.firebase:firebase-auth), which no registry
// serves here: an account of the in-memory FirebaseAuth. An account with no linked provider is
// anonymous. ID tokens are unsigned JWTs ({"alg":"none"}) whose payload names the account
// ("sub"/"user_id", "email", "firebase.sign_in_provider"), so a local server can read them.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The e-mail, provider list, password hash and sign-in provider change only through FirebaseAuth,
 * which calls the package-private setters. getIdToken completes at once with a token made on the
 * device, whereas the library asks the Firebase server for a signed token.
 */
public class FirebaseUser implements UserInfo {
    private static final String FIREBASE_PROVIDER_ID = "firebase";
    private static final long TOKEN_LIFETIME_SECONDS = 60 * 60;
    /** A cached token this close to expiry is minted again. */
    private static final long TOKEN_REFRESH_MARGIN_SECONDS = 5 * 60;

    private final FirebaseAuth auth;
    private final String uid;
    private final List<UserInfo> providers = new ArrayList<>();
    private String email;
    private String passwordHash;
    private String signInProvider = "anonymous";
    private String idToken;
    private long idTokenExpiresAtSeconds;

    FirebaseUser(FirebaseAuth auth, String uid, String email) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return FIREBASE_PROVIDER_ID;
    }

    /** May be null (anonymous users, or a provider that gave no e-mail address). */
    public synchronized String getEmail() {
        return email;
    }

    public synchronized boolean isAnonymous() {
        return providers.isEmpty();
    }

    /** The "firebase" entry for the account itself, then one entry per linked provider. */
    public synchronized List<? extends UserInfo> getProviderData() {
        List<UserInfo> data = new ArrayList<>();
        data.add(new ProviderUserInfo(FIREBASE_PROVIDER_ID, uid));
        data.addAll(providers);
        return Collections.unmodifiableList(data);
    }

    /** A new token when forced or when the cached one is about to expire. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || idToken == null || now >= idTokenExpiresAtSeconds - TOKEN_REFRESH_MARGIN_SECONDS) {
            try {
                idToken = mintIdToken(now);
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
            idTokenExpiresAtSeconds = now + TOKEN_LIFETIME_SECONDS;
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(this, credential);
    }

    public Task<Void> sendEmailVerification() {
        return auth.sendEmailVerification(this);
    }

    synchronized void setEmail(String email) {
        this.email = email;
    }

    synchronized String getPasswordHash() {
        return passwordHash;
    }

    synchronized void setPasswordHash(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    synchronized void setSignInProvider(String signInProvider) {
        this.signInProvider = signInProvider;
    }

    synchronized boolean hasProvider(String providerId) {
        for (UserInfo info : providers) {
            if (info.getProviderId().equals(providerId)) {
                return true;
            }
        }
        return false;
    }

    synchronized boolean hasIdentity(String providerId, String providerUid) {
        for (UserInfo info : providers) {
            if (info.getProviderId().equals(providerId) && info.getUid().equals(providerUid)) {
                return true;
            }
        }
        return false;
    }

    synchronized void addProvider(String providerId, String providerUid) {
        providers.add(new ProviderUserInfo(providerId, providerUid));
    }

    private String mintIdToken(long nowSeconds) throws JSONException {
        JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
        JSONObject payload = new JSONObject()
                .put("sub", uid)
                .put("user_id", uid)
                .put("iat", nowSeconds)
                .put("exp", nowSeconds + TOKEN_LIFETIME_SECONDS)
                .put("firebase", new JSONObject().put("sign_in_provider", signInProvider));
        if (email != null) {
            payload.put("email", email);
        }
        return base64Url(header.toString()) + "." + base64Url(payload.toString()) + ".";
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static final class ProviderUserInfo implements UserInfo {
        private final String providerId;
        private final String uid;

        ProviderUserInfo(String providerId, String uid) {
            this.providerId = providerId;
            this.uid = uid;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }
    }
}
