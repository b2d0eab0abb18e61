// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry serves here:
// a sign-in service that keeps its accounts in memory, one instance per running Application.
// It creates e-mail/password accounts, checks passwords, signs in anonymously or with a provider
// credential, links credentials, signs out and takes password-reset requests; failures come back
// as failed Tasks with the library's exception types and ERROR_... codes. Nothing is e-mailed:
// password-reset and verification requests are recorded (getSentEmails).
package com.google.firebase.auth;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Every account, password hash and the signed-in user exist only in this object, so nothing
 * outlives the process, unlike the library, which keeps the signed-in user on the device across
 * restarts. Each call does all its work before it returns and hands back a Task that is already
 * complete, where the library's Tasks complete later, after a call to the Firebase server.
 */
public class FirebaseAuth {
    private static final String TAG = "FirebaseAuth";
    private static final Pattern EMAIL_PATTERN = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final String UID_CHARACTERS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int UID_LENGTH = 28;

    private static FirebaseAuth instance;

    private final Context application;
    private final SecureRandom random = new SecureRandom();
    private final List<FirebaseUser> users = new ArrayList<>();
    private final List<String> sentEmails = new ArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(Context application) {
        this.application = application;
    }

    /**
     * One instance per running Application, so a new Application (e.g. the next Robolectric test)
     * starts with no accounts and no signed-in user.
     */
    public static synchronized FirebaseAuth getInstance() {
        Context application = currentApplication();
        if (instance == null || instance.application != application) {
            instance = new FirebaseAuth(application);
        }
        return instance;
    }

    /** Null when signed out. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Keeps a signed-in anonymous user; otherwise any other user is signed out and a new
     * anonymous account is signed in.
     */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser != null && currentUser.isAnonymous()) {
            return succeeded(currentUser);
        }
        FirebaseUser user = newUser(null);
        signIn(user, "anonymous");
        return succeeded(user);
    }

    /** Creates the account and signs it in, in place of the current user. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        String address = normalizeEmail(email);
        if (!EMAIL_PATTERN.matcher(address).matches()) {
            return failed(invalidEmail());
        }
        if (password.length() < MIN_PASSWORD_LENGTH) {
            return failed(new FirebaseAuthWeakPasswordException("ERROR_WEAK_PASSWORD",
                    "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (findByEmail(address) != null) {
            return failed(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = newUser(address);
        user.addProvider("password", address);
        // The password is kept only as a SHA-256 of the uid, a colon and the password, checked on
        // the device; the library keeps no password hash on the device and sends the password to
        // the Firebase server to check.
        user.setPasswordHash(hashPassword(user.getUid(), password));
        signIn(user, "password");
        return succeeded(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        String address = normalizeEmail(email);
        if (!EMAIL_PATTERN.matcher(address).matches()) {
            return failed(invalidEmail());
        }
        FirebaseUser user = findByEmail(address);
        if (user == null) {
            return failed(userNotFound());
        }
        String hash = user.getPasswordHash();
        if (hash == null || !hash.equals(hashPassword(user.getUid(), password))) {
            return failed(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        signIn(user, "password");
        return succeeded(user);
    }

    /**
     * Signs in the account that has this provider identity, or a new account made from it. A new
     * identity whose e-mail address already belongs to another account is refused.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("credential");
        }
        FirebaseUser user = findByIdentity(credential.getProvider(), credential.getProviderUid());
        if (user == null) {
            String address = credential.getEmail() == null ? null : normalizeEmail(credential.getEmail());
            if (address != null && findByEmail(address) != null) {
                return failed(new FirebaseAuthUserCollisionException("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
                        "An account already exists with the same email address but different sign-in credentials."
                                + " Sign in using a provider associated with this email address."));
            }
            user = newUser(address);
            user.addProvider(credential.getProvider(), credential.getProviderUid());
        }
        signIn(user, credential.getProvider());
        return succeeded(user);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        checkNotEmpty(email);
        String address = normalizeEmail(email);
        if (!EMAIL_PATTERN.matcher(address).matches()) {
            return failed(invalidEmail());
        }
        if (findByEmail(address) == null) {
            return failed(userNotFound());
        }
        sentEmails.add("PASSWORD_RESET " + address);
        Log.d(TAG, "password reset requested for " + address);
        return Tasks.forResult(null);
    }

    /** The accounts stay; only the signed-in user is cleared. */
    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * Stand-in only: the mails that the service would have sent, oldest first, each as
     * "PASSWORD_RESET address" or "VERIFY_EMAIL address".
     */
    public synchronized List<String> getSentEmails() {
        return Collections.unmodifiableList(new ArrayList<>(sentEmails));
    }

    /**
     * No server is asked, so a provider or e-mail collision is found only among accounts made
     * earlier by this same instance.
     */
    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("credential");
        }
        if (user.hasProvider(credential.getProvider())) {
            return failed(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
                    "User has already been linked to the given provider."));
        }
        FirebaseUser owner = findByIdentity(credential.getProvider(), credential.getProviderUid());
        if (owner != null) {
            return failed(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account."));
        }
        String address = credential.getEmail() == null ? null : normalizeEmail(credential.getEmail());
        if (address != null) {
            FirebaseUser emailOwner = findByEmail(address);
            if (emailOwner != null && emailOwner != user) {
                return failed(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
        }
        user.addProvider(credential.getProvider(), credential.getProviderUid());
        if (user.getEmail() == null && address != null) {
            user.setEmail(address);
        }
        user.setSignInProvider(credential.getProvider());
        return succeeded(user);
    }

    synchronized Task<Void> sendEmailVerification(FirebaseUser user) {
        String address = user.getEmail();
        if (address == null) {
            return failed(new FirebaseAuthException("ERROR_MISSING_EMAIL", "An email address must be provided."));
        }
        sentEmails.add("VERIFY_EMAIL " + address);
        Log.d(TAG, "verification e-mail requested for " + address);
        return Tasks.forResult(null);
    }

    private void signIn(FirebaseUser user, String provider) {
        user.setSignInProvider(provider);
        currentUser = user;
    }

    private FirebaseUser newUser(String email) {
        StringBuilder uid;
        do {
            uid = new StringBuilder(UID_LENGTH);
            for (int i = 0; i < UID_LENGTH; i++) {
                uid.append(UID_CHARACTERS.charAt(random.nextInt(UID_CHARACTERS.length())));
            }
        } while (findByUid(uid.toString()) != null);
        FirebaseUser user = new FirebaseUser(this, uid.toString(), email);
        users.add(user);
        return user;
    }

    private FirebaseUser findByUid(String uid) {
        for (FirebaseUser user : users) {
            if (user.getUid().equals(uid)) {
                return user;
            }
        }
        return null;
    }

    private FirebaseUser findByEmail(String address) {
        for (FirebaseUser user : users) {
            if (address.equals(user.getEmail())) {
                return user;
            }
        }
        return null;
    }

    private FirebaseUser findByIdentity(String providerId, String providerUid) {
        for (FirebaseUser user : users) {
            if (user.hasIdentity(providerId, providerUid)) {
                return user;
            }
        }
        return null;
    }

    private static String normalizeEmail(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private static String hashPassword(String uid, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((uid + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static FirebaseAuthInvalidCredentialsException invalidEmail() {
        return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                "The email address is badly formatted.");
    }

    private static FirebaseAuthInvalidUserException userNotFound() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    private static Task<AuthResult> succeeded(FirebaseUser user) {
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    private static <T> Task<T> failed(FirebaseAuthException e) {
        Log.d(TAG, e.getErrorCode() + ": " + e.getMessage());
        return Tasks.forException(e);
    }

    /** The running Application (Robolectric sets one per test), or null on a plain JVM. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
