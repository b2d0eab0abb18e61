/*
 * Drives the app under Robolectric through its account screens and saved items, then checks the
 * UI, the Firebase Auth instance and the profile backend. setUp starts Firebase and the backend
 * and clears any sign-in, and tearDown clears it again before tearing the app down, so no
 * signed-in user leaks from one test into the next. The screen helpers build on each other:
 * openForYou, then openLogIn, then openSignUp. Google and Facebook results are answered through
 * the shadow activity. Profile checks bypass the app and call the backend over HTTP with the
 * Firebase user's ID token. waitForSavedModels polls until the saved models' JSON passes a
 * predicate.
 */
package com.quanemex;

import static com.quanemex.AppTestSupport.dialogRoot;
import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.idle;
import static com.quanemex.AppTestSupport.launchApp;
import static com.quanemex.AppTestSupport.nav;
import static com.quanemex.AppTestSupport.tapText;
import static com.quanemex.AppTestSupport.waitFor;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanemex.dagger.Dagger;
import com.quanemex.firebase.IdentityService;
import com.quanemex.firebase.model.UniversalProfile;
import com.quanemex.storage.model.SubModelDb;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.preference.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The account (sign in, sign up, password reset, settings, sign out, delete) and the For You tab's
 * saved items. The sign-in services are the stand-ins in stubs/: Firebase Auth keeps its accounts
 * per application; Google's sign-in screen and Facebook's login are answered by the tests. Profiles
 * live on the backend replacement for the whole run, so every test uses a new e-mail address.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Where IdentityService keeps profiles (stubs/hosts maps the host to the backend replacement). */
    private static final String PROFILE_URL = "https://idm.service.example/api/universalprofile/v3";
    /**
     * Shared by account() and by the typed log-in and sign-up forms; the wrong-password test
     * derives a non-matching value by prefixing it.
     */
    private static final String PASSWORD = "wheels-2024";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startFirebase();
        AppTestSupport.backend();
        // Clears any sign-in an earlier test left, so each test begins without a signed-in
        // account.
        forgetSignIn();
    }

    @After
    public void tearDown() throws Exception {
        // Signs out before the app is torn down, so the next test's setUp starts from the same
        // state.
        forgetSignIn();
        AppTestSupport.tearDownApp();
    }

    /** AppTestSupport.forgetSignIn, and out of Facebook as well. */
    private static void forgetSignIn() throws Exception {
        // The current Facebook token is process-wide, so a token set by facebookLogIn would
        // otherwise carry into the next test.
        AccessToken.setCurrentAccessToken(null);
        AppTestSupport.forgetSignIn();
    }

    // ---- the app

    private static Bundle arguments(MainNavigationActivity activity) {
        // The arguments the current destination was navigated with; tests read the vin, make,
        // model and submodel the app passed on.
        return nav(activity).getCurrentBackStackEntry().getArguments();
    }

    /** Starts the app, waits for its user's profile, then opens the For You tab. */
    private static MainNavigationActivity openForYou() throws Exception {
        MainNavigationActivity activity = launchApp();
        // Waits until AppPreferences holds profile data, so For You opens with the user's profile
        // loaded rather than before it arrives.
        waitUntil("the user's profile", () -> Dagger.get(AppPreferences.class).getUniversalProfileData() != null);
        // Clicks the view carrying the For You destination's id; idle lets the navigation run
        // before waitFor checks the destination.
        activity.findViewById(R.id.forYouFragment).performClick();
        idle();
        waitFor(activity, "For You", R.id.forYouFragment);
        return activity;
    }

    /** For You's sign-in banner, then the log-in screen. */
    private static MainNavigationActivity openLogIn() throws Exception {
        MainNavigationActivity activity = openForYou();
        // tapText finds the view by its shown text, here the banner string from resources.
        tapText(activity.getWindow().getDecorView(), activity.getString(R.string.for_you_sign_in_banner));
        waitFor(activity, "the log-in screen", R.id.insiderLoginFragment);
        return activity;
    }

    private static MainNavigationActivity openSignUp() throws Exception {
        MainNavigationActivity activity = openLogIn();
        // The sign-up screen is reached only through the log-in screen's link.
        tapText(activity.getWindow().getDecorView(), "Sign up");
        waitFor(activity, "the sign-up screen", R.id.insiderSignUpFragment);
        return activity;
    }

    /** For You's profile button: account settings when signed in. */
    private static MainNavigationActivity openAccountSettings() throws Exception {
        MainNavigationActivity activity = openForYou();
        // Leads to settings only when signed in, so every caller first creates an e-mail account
        // with account(), which leaves it signed in.
        activity.findViewById(R.id.menuMainNavigationProfile).performClick();
        idle();
        waitFor(activity, "account settings", R.id.accountSettingsFragment);
        return activity;
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        idle();
    }

    private static void back(MainNavigationActivity activity) {
        // Goes through the dispatcher so registered back callbacks and navigation handle it as
        // they would a system back press.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private static boolean signedIn() {
        // Asks IdentityService, not Firebase: the sign-out test waits for this to turn false while
        // an anonymous Firebase user remains.
        return IdentityService.sharedInstance.isUserSignedIn();
    }

    private static void waitForDialog(String title) throws Exception {
        // dialogRoot is checked for null on every poll, since no dialog may be showing yet.
        waitUntil("the dialog \"" + title + "\"", () -> dialogRoot() != null && findText(dialogRoot(), title) != null);
    }

    /** Answers the sign-in screen that the app started last (Google's or Facebook's). */
    private static void answerSignInScreen(Activity activity, int resultCode, Intent result) {
        // Must follow the tap that started the sign-in screen; the next started-for-result
        // activity is consumed here, so each call answers one launch.
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // Delivers the result against the same intent that was started, so the activity routes it
        // to the caller that launched it.
        shadow.receiveResult(started.intent, resultCode, result);
        idle();
    }

    /**
     * What Google's sign-in screen hands back: the account, with an ID token that names the Google
     * user (its "sub" and "email" claims). The library builds the account from the JSON form in
     * which it stores a signed-in account (GoogleSignInAccount.zab in play-services-base 18.1.0).
     */
    private static Intent googleSignIn(String googleId, String email) throws Exception {
        // Only these two claims are set; the returned account's e-mail is what the tests later
        // expect on the Firebase user.
        String claims = new JSONObject().put("sub", googleId).put("email", email).toString();
        // JWT layout of header, claims and signature joined by dots; the trailing dot leaves the
        // signature segment empty.
        String idToken = base64("{\"alg\":\"none\"}") + "." + base64(claims) + ".";
        // expirationTime is in seconds, one hour past now, so the account is still valid when the
        // app uses it.
        JSONObject stored = new JSONObject().put("id", googleId).put("tokenId", idToken).put("email", email)
                .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                .put("obfuscatedIdentifier", googleId).put("grantedScopes", new JSONArray().put("email"));
        GoogleSignInAccount account = GoogleSignInAccount.zab(stored.toString());
        // The extra key under which the sign-in result carries the account.
        return new Intent().putExtra("googleSignInAccount", account);
    }

    private static String base64(String text) {
        // JWT segments use the URL-safe alphabet with no line breaks and no '=' padding, which
        // these three flags produce.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** A Facebook user's login: the token the Facebook SDK holds afterwards. */
    private static void facebookLogIn(String email) {
        // A random token string with the email and public_profile permissions; the third argument
        // is the account's e-mail, and null gives a Facebook account without one, as the sign-up
        // refusal test needs.
        AccessToken.setCurrentAccessToken(
                new AccessToken("fb-" + UUID.randomUUID(), List.of("email", "public_profile"), email));
    }

    // ---- the sign-in service and the profile API

    private static String newEmail() {
        return "driver-" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
    }

    /** An e-mail account made earlier; it stays signed in (as after an earlier run) until signed out. */
    private static FirebaseUser account(String email) {
        // Creating the account also signs it in, so tests that need a signed-out start call
        // signOut right after.
        return FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, PASSWORD).getResult().getUser();
    }

    private static HttpURLConnection profileRequest(FirebaseUser user, String method, String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // The header carries the bare ID token; false takes the current token without forcing a
        // refresh.
        connection.setRequestProperty("authorization", user.getIdToken(false).getResult().getToken());
        return connection;
    }

    /** The user's profile as the backend keeps it: {"responseStatus", "success", "result"}. */
    private static JsonObject serverProfile(FirebaseUser user) throws Exception {
        try (InputStream in = profileRequest(user, "GET", PROFILE_URL).getInputStream()) {
            // The body is decoded as UTF-8 and parsed as one JSON object; try-with-resources
            // closes the stream either way.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static JsonObject serverProfile() throws Exception {
        // Uses whoever is the current Firebase user at the moment of the call.
        return serverProfile(FirebaseAuth.getInstance().getCurrentUser());
    }

    /** Saves to the user's profile as another of the user's devices would. */
    private static void saveElsewhere(FirebaseUser user, JSONObject record) throws Exception {
        // The record goes to the delta endpoint with the user's token, as a write from outside the
        // app.
        HttpURLConnection connection = profileRequest(user, "PUT", PROFILE_URL + "/delta?isTransactional=true");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(record.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Failing here on a non-200 status stops the test before For You is checked for items that
        // were never stored.
        assertEquals(200, connection.getResponseCode());
    }

    /** Waits until the user has a profile on the backend whose saved models (JSON) pass the test. */
    private static void waitForSavedModels(String what, FirebaseUser user, Predicate<String> test) throws Exception {
        // Polls the backend directly; until the user has a profile the response has no "result",
        // and the poll keeps waiting.
        waitUntil(what, () -> {
            try {
                JsonObject profile = serverProfile(user);
                // The predicate gets the makeModels array as JSON text, so an empty list arrives
                // as "[]".
                return profile.has("result") && test.test(profile.getAsJsonObject("result")
                        .getAsJsonObject("mergedAttributes").getAsJsonArray("makeModels").toString());
            } catch (Exception e) {
                // Checked exceptions can't leave the lambda, so they are wrapped and rethrown.
                throw new AssertionError(e);
            }
        });
    }

    // ---- log in

    @Test
    public void logInWithEmailAndPasswordFromTheSignInBanner() throws Exception {
        String email = newEmail();
        account(email);
        // account() leaves the user signed in, so signing out is needed for the banner and log-in
        // screen to appear.
        FirebaseAuth.getInstance().signOut();
        MainNavigationActivity activity = openLogIn();

        type(activity, R.id.editTextLoginEmail, email);
        type(activity, R.id.editTextLoginPassword, PASSWORD);
        tapText(activity.getWindow().getDecorView(), "Sign in");

        waitFor(activity, "For You", R.id.forYouFragment);
        assertTrue(signedIn());
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // The banner is hidden only once the account is signed in.
        waitUntil("the banner to go", () -> !activity.findViewById(R.id.layoutForYouSignInBanner).isShown());
    }

    @Test
    public void aWrongPasswordShowsTheSignInError() throws Exception {
        String email = newEmail();
        account(email);
        FirebaseAuth.getInstance().signOut();
        MainNavigationActivity activity = openLogIn();

        type(activity, R.id.editTextLoginEmail, email);
        // The prefix makes the password differ from the stored one while the e-mail is valid.
        type(activity, R.id.editTextLoginPassword, "not-" + PASSWORD);
        tapText(activity.getWindow().getDecorView(), "Sign in");

        waitForDialog("Authentication failed.");
        // A failed log-in keeps the user on the log-in screen.
        assertEquals(R.id.insiderLoginFragment, nav(activity).getCurrentDestination().getId());
        assertFalse(signedIn());
    }

    @Test
    public void logInWithGoogle() throws Exception {
        MainNavigationActivity activity = openLogIn();
        // The tap launches Google's sign-in screen for a result, which answerSignInScreen then
        // delivers.
        tapText(activity.getWindow().getDecorView(), "Sign in with Google");
        String email = newEmail();
        answerSignInScreen(activity, Activity.RESULT_OK, googleSignIn("g-" + UUID.randomUUID(), email));

        waitFor(activity, "For You", R.id.forYouFragment);
        assertTrue(signedIn());
        // The Firebase user takes the e-mail that the Google account was built with.
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void logInWithFacebook() throws Exception {
        MainNavigationActivity activity = openLogIn();
        tapText(activity.getWindow().getDecorView(), "Sign in with Facebook");
        // The token is in place before the result is delivered, so it is present when the app
        // handles the result.
        facebookLogIn(newEmail());
        answerSignInScreen(activity, Activity.RESULT_OK, new Intent());

        waitFor(activity, "For You", R.id.forYouFragment);
        assertTrue(signedIn());
        // The account is linked to the Facebook provider, seen by its id in the provider list.
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().getProviderData().stream()
                .anyMatch(provider -> provider.getProviderId().equals("facebook.com")));
    }

    // ---- sign up

    @Test
    public void createAnAccountWithEmail() throws Exception {
        MainNavigationActivity activity = openSignUp();
        String email = newEmail();
        type(activity, R.id.editTextSignUpEmail, email);
        type(activity, R.id.editTextSignUpPassword, PASSWORD);
        type(activity, R.id.editTextSignUpConfirmPassword, PASSWORD);
        tapText(activity.getWindow().getDecorView(), "Create account");

        waitFor(activity, "For You", R.id.forYouFragment);
        assertTrue(signedIn());
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // Sent e-mails are recorded as the e-mail type, a space, then the address.
        assertTrue(FirebaseAuth.getInstance().getSentEmails().contains("VERIFY_EMAIL " + email));
    }

    @Test
    public void createAnAccountWithGoogleKeepsTheAnonymousUser() throws Exception {
        MainNavigationActivity activity = openSignUp();
        // The anonymous user's uid before sign-up, compared after the Google sign-up below.
        String anonymous = FirebaseAuth.getInstance().getCurrentUser().getUid();
        tapText(activity.getWindow().getDecorView(), "Sign up with Google");
        String email = newEmail();
        answerSignInScreen(activity, Activity.RESULT_OK, googleSignIn("g-" + UUID.randomUUID(), email));

        waitFor(activity, "For You", R.id.forYouFragment);
        assertTrue(signedIn());
        // Same uid after sign-up: the Google credential was attached to the existing user instead
        // of creating a new one.
        assertEquals(anonymous, FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void createAnAccountWithFacebookKeepsTheAnonymousUser() throws Exception {
        MainNavigationActivity activity = openSignUp();
        String anonymous = FirebaseAuth.getInstance().getCurrentUser().getUid();
        tapText(activity.getWindow().getDecorView(), "Sign up with Facebook");
        facebookLogIn(newEmail());
        answerSignInScreen(activity, Activity.RESULT_OK, new Intent());

        waitFor(activity, "For You", R.id.forYouFragment);
        assertTrue(signedIn());
        // As with Google, the anonymous uid survives the Facebook sign-up.
        assertEquals(anonymous, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void signUpRefusesATakenEmailAndAFacebookAccountWithoutOne() throws Exception {
        String taken = newEmail();
        account(taken);
        // Signed out so the sign-up screen can be reached with an e-mail that already has an
        // account.
        FirebaseAuth.getInstance().signOut();
        MainNavigationActivity activity = openSignUp();

        type(activity, R.id.editTextSignUpEmail, taken);
        type(activity, R.id.editTextSignUpPassword, PASSWORD);
        type(activity, R.id.editTextSignUpConfirmPassword, PASSWORD);
        tapText(activity.getWindow().getDecorView(), "Create account");
        waitForDialog("Failed to create account.");
        // The dialog is dismissed so the Facebook button on the sign-up screen can be tapped next.
        tapText(dialogRoot(), "OK");
        assertFalse(signedIn());

        tapText(activity.getWindow().getDecorView(), "Sign up with Facebook");
        // A Facebook login with no e-mail, which the app refuses with the dialog below.
        facebookLogIn(null);
        answerSignInScreen(activity, Activity.RESULT_OK, new Intent());
        waitForDialog("Your Facebook account must be linked to an email address. Please use another account"
                + " or sign up with email and password.");
        assertFalse(signedIn());
        // Neither refusal leaves the sign-up screen.
        assertEquals(R.id.insiderSignUpFragment, nav(activity).getCurrentDestination().getId());
    }

    // ---- reset a forgotten password

    @Test
    public void resetAForgottenPassword() throws Exception {
        String email = newEmail();
        account(email);
        // The account exists but is signed out, as for a user who forgot the password.
        FirebaseAuth.getInstance().signOut();
        MainNavigationActivity activity = openLogIn();
        tapText(activity.getWindow().getDecorView(), "Forgot password?");
        waitFor(activity, "the reset screen", R.id.insiderForgotPasswordFragment);

        type(activity, R.id.editTextForgotPasswordEmail, email);
        tapText(activity.getWindow().getDecorView(), "Send reset email");

        // A successful send returns to the log-in screen and shows a toast.
        waitFor(activity, "the log-in screen", R.id.insiderLoginFragment);
        assertEquals("Email sent", ShadowToast.getTextOfLatestToast());
        assertTrue(FirebaseAuth.getInstance().getSentEmails().contains("PASSWORD_RESET " + email));
    }

    @Test
    public void passwordResetNeedsAWellFormedEmailOfAnAccount() throws Exception {
        MainNavigationActivity activity = openLogIn();
        tapText(activity.getWindow().getDecorView(), "Forgot password?");
        waitFor(activity, "the reset screen", R.id.insiderForgotPasswordFragment);
        View invalid = activity.findViewById(R.id.textViewForgotPasswordInvalidEmail);
        View send = activity.findViewById(R.id.buttonForgotPasswordSubmit);

        // An address without a full domain is refused, a well-formed one is accepted and an empty
        // field is refused again; each step checks the error text and the Send button together.
        type(activity, R.id.editTextForgotPasswordEmail, "driver@mail");
        assertTrue(invalid.isShown());
        assertFalse(send.isEnabled());
        String unknown = newEmail();
        type(activity, R.id.editTextForgotPasswordEmail, unknown);
        assertFalse(invalid.isShown());
        assertTrue(send.isEnabled());
        type(activity, R.id.editTextForgotPasswordEmail, "");
        assertTrue(invalid.isShown());
        assertFalse(send.isEnabled());

        // Well formed, but no account has it: the service refuses and the screen says so.
        type(activity, R.id.editTextForgotPasswordEmail, unknown);
        tapText(activity.getWindow().getDecorView(), "Send reset email");
        waitForDialog("Could not send email, please try again.");
        // The refused request records no e-mail at all.
        assertTrue(FirebaseAuth.getInstance().getSentEmails().isEmpty());
    }

    // ---- account settings

    @Test
    public void editNameAndPhoneInAccountSettings() throws Exception {
        account(newEmail());
        MainNavigationActivity activity = openAccountSettings();

        type(activity, R.id.editTextFirstName, "Dana");
        type(activity, R.id.editTextSecondName, "Rivera");
        // Worked example: the formatted number is stored with its first three digits as areaCode
        // and the other seven as number.
        type(activity, R.id.editTextPhoneNumber, "(310) 867-5309");
        tapText(activity.getWindow().getDecorView(), "Save changes");

        // The toast is the signal that the save finished before the backend is read.
        waitUntil("the saved message", () -> "Settings has been saved".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject profile = serverProfile().getAsJsonObject("result");
        assertEquals("Dana", profile.getAsJsonObject("person").get("firstName").getAsString());
        JsonObject pii = profile.getAsJsonObject("pii");
        assertEquals("Rivera", pii.get("lastName").getAsString());
        JsonObject phone = pii.getAsJsonArray("phoneNumbers").get(0).getAsJsonObject();
        assertEquals("310", phone.get("areaCode").getAsString());
        assertEquals("8675309", phone.get("number").getAsString());

        back(activity);
        waitFor(activity, "For You", R.id.forYouFragment);
        activity.findViewById(R.id.menuMainNavigationProfile).performClick();
        idle();
        // Reopening settings reads the saved profile back; the phone field then shows the ten
        // digits alone, with no punctuation.
        waitFor(activity, "account settings", R.id.accountSettingsFragment);
        assertEquals("Dana", ((EditText) activity.findViewById(R.id.editTextFirstName)).getText().toString());
        assertEquals("3108675309", ((EditText) activity.findViewById(R.id.editTextPhoneNumber)).getText().toString());
    }

    @Test
    public void accountSettingsOnlySavesAValidNameAndPhone() throws Exception {
        account(newEmail());
        MainNavigationActivity activity = openAccountSettings();
        type(activity, R.id.editTextFirstName, "Dana");
        type(activity, R.id.editTextSecondName, "Rivera");

        // A reserved area code (555) and a name with a special character are refused.
        type(activity, R.id.editTextPhoneNumber, "555 867 5309");
        assertTrue(activity.findViewById(R.id.textViewInvalidPhoneNumber).isShown());
        assertFalse(activity.findViewById(R.id.buttonSaveChanges).isEnabled());
        type(activity, R.id.editTextPhoneNumber, "310 867 5309");
        assertTrue(activity.findViewById(R.id.buttonSaveChanges).isEnabled());
        // The '#' makes the last name invalid even though the phone number is now valid.
        type(activity, R.id.editTextSecondName, "Rivera#1");
        assertTrue(activity.findViewById(R.id.textViewInvalidSecondName).isShown());
        assertFalse(activity.findViewById(R.id.buttonSaveChanges).isEnabled());
        // Making another field valid leaves Save off while the name stays invalid.
        type(activity, R.id.editTextPhoneNumber, "310 867 5310");
        assertFalse(activity.findViewById(R.id.buttonSaveChanges).isEnabled());
    }

    @Test
    public void signOutFromAccountSettings() throws Exception {
        account(newEmail());
        MainNavigationActivity activity = openAccountSettings();
        tapText(activity.getWindow().getDecorView(), "Sign out");
        waitForDialog("Would you like to sign out?");
        // The dialog's confirm button, in the dialog's own casing.
        tapText(dialogRoot(), "Sign Out");

        waitFor(activity, "For You", R.id.forYouFragment);
        waitUntil("an anonymous user", () -> !signedIn());
        waitUntil("the sign-in banner", () -> activity.findViewById(R.id.layoutForYouSignInBanner).isShown());
        // Sign-out turns the preference back on, so the next save offers sign-up again.
        assertTrue(Dagger.get(AppPreferences.class).getPrefShowSignUpPageOnSave());
    }

    @Test
    public void deleteTheAccount() throws Exception {
        FirebaseUser user = account(newEmail());
        MainNavigationActivity activity = openAccountSettings();
        // Waits for the profile to exist on the backend first, so the deletion has something to
        // remove; the predicate accepts any models.
        waitForSavedModels("the profile on the backend", user, models -> true);
        tapText(activity.getWindow().getDecorView(), "Delete account");
        waitForDialog("Would you like to delete account?");
        tapText(dialogRoot(), "Yes");

        waitUntil("the deleted message", () -> "Account has been Deleted".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(activity, "For You", R.id.forYouFragment);
        assertFalse(signedIn());
        // Asked with the deleted user's token, the backend reports the profile as not found.
        assertEquals("Not Found", serverProfile(user).get("responseStatus").getAsString());
    }

    // ---- For You

    @Test
    public void forYouShowsTheProfilesSavedItemsAndOpensThem() throws Exception {
        FirebaseUser user = account(newEmail());
        // One timestamp serves as saved, viewed, created and updated time.
        String savedTs = "2024-05-01T10:00:00.000Z";
        // A saved vehicle, keyed by its VIN under vehicles.vins in the record below.
        JSONObject vehicle = new JSONObject().put("niceMake", "honda").put("niceModel", "cr-v").put("year", 2024)
                .put("styleId", 5000027).put("franchiseId", "9001").put("locationId", "9001")
                .put("savedTs", savedTs).put("lastViewedTs", savedTs);
        JSONObject search = new JSONObject().put("id", "search-1").put("name", "Ford Mustang for Sale Near 90404")
                .put("imageUrl", "").put("createTs", savedTs).put("updateTs", savedTs)
                .put("searchQuery", new JSONObject().put("make", "Ford").put("model", "Mustang")
                        .put("zip", "90404").put("radius", "50"));
        // Written before the app launches, so For You shows these items once the profile loads.
        saveElsewhere(user, new JSONObject()
                .put("vehicles", new JSONObject().put("vins", new JSONObject().put("7XHCR3EX8RX120585", vehicle)))
                .put("savedSearches", new JSONArray().put(search)));

        MainNavigationActivity activity = openForYou();
        View root = activity.getWindow().getDecorView();
        // The card title is built from year, make and model: 2024, honda and cr-v become "2024
        // Honda CR-V".
        tapText(root, "2024 Honda CR-V");
        waitFor(activity, "the vehicle's details", R.id.vehicleDetailsFragment);
        // Opening the card passes the VIN it was saved under.
        assertEquals("7XHCR3EX8RX120585", arguments(activity).getString("vin"));

        back(activity);
        waitFor(activity, "For You", R.id.forYouFragment);
        tapText(root, "Ford Mustang for Sale Near 90404");
        waitFor(activity, "the search results", R.id.searchResultsFragment);
        // The saved search's query is passed on as the results screen's make and model.
        assertEquals("Ford", arguments(activity).getString("make"));
        assertEquals("Mustang", arguments(activity).getString("model"));

        // A search result's heart saves the car and its model; the model opens from For You.
        back(activity);
        waitFor(activity, "For You", R.id.forYouFragment);
        activity.findViewById(R.id.shopHomeFragment).performClick();
        idle();
        // Searches through the Shop tab with the shared helper from ShopSearchTest.
        ShopSearchTest.shopByMakeAndModel(activity, "Ford", "Mustang Coupe", "New");
        RecyclerView results = activity.findViewById(R.id.recyclerViewSrp);
        // Taps the favourite button on the first result.
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonInventoryFavorite).performClick();
        // The heart saves the model into the in-memory profile as well as the car.
        waitUntil("the saved model", () -> !UniversalProfile.INSTANCE.getSavedModels().isEmpty());
        // The first favourite offers to create an account, once.
        waitFor(activity, "the account offer", R.id.insiderSignUpFragment);
        back(activity);
        activity.findViewById(R.id.forYouFragment).performClick();
        idle();
        waitFor(activity, "For You", R.id.forYouFragment);
        // Tapped inside the favourite models list, where the saved model shows as year, make and
        // model.
        tapText(activity.findViewById(R.id.recyclerViewFavoriteModels), "2024 Ford Mustang");
        waitFor(activity, "the model's overview", R.id.overviewFragment);
        // The overview receives the model as a serializable submodel argument.
        SubModelDb submodel = (SubModelDb) arguments(activity).getSerializable("ARG_SUBMODEL");
        assertEquals("Ford", submodel.getMake());
        assertEquals("Mustang", submodel.getModel());
        assertEquals(2024, (int) submodel.getYear());
    }

    // ---- save a model

    /** Research: make, model and year; the first time, the ZIP code asked for is 90404. */
    private static MainNavigationActivity openCamryOverview() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = activity.getWindow().getDecorView();
        // Same wait as openForYou, so research starts after the profile is loaded.
        waitUntil("the user's profile", () -> Dagger.get(AppPreferences.class).getUniversalProfileData() != null);
        tapText(root, "Toyota");
        tapText(root, "Camry Sedan");
        tapText(root, "2024");
        // With location denied the app asks for a ZIP code, which enterZip supplies.
        AppTestSupport.denyLocationPermission(activity);
        AppTestSupport.enterZip("90404");
        waitFor(activity, "the overview", R.id.overviewFragment);
        // The heart can appear after the overview itself, so tests wait for it before reading or
        // tapping it.
        waitUntil("the heart", () -> activity.findViewById(R.id.imageViewOverviewSaveModel) != null);
        return activity;
    }

    private static int heart(Activity activity) {
        ImageView heart = activity.findViewById(R.id.imageViewOverviewSaveModel);
        // Tells the heart's state by the resource its drawable was created from, heart_on or
        // heart_off.
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    private static void tapHeart(Activity activity) {
        // idle lets the click's save or unsave and any navigation run before the caller checks the
        // result.
        activity.findViewById(R.id.imageViewOverviewSaveModel).performClick();
        idle();
    }

    @Test
    public void saveAndUnsaveAModelWithTheOverviewsHeart() throws Exception {
        MainNavigationActivity activity = openCamryOverview();
        assertEquals(R.drawable.heart_off, heart(activity));

        // The first save offers an account.
        tapHeart(activity);
        // The first save opens the sign-up screen on top of the overview.
        waitFor(activity, "the sign-up offer", R.id.insiderSignUpFragment);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The quotes match Camry as a JSON string value in the models array.
        waitForSavedModels("the model in the profile", user, models -> models.contains("\"Camry\""));
        back(activity);
        waitFor(activity, "the overview", R.id.overviewFragment);
        waitUntil("the heart", () -> activity.findViewById(R.id.imageViewOverviewSaveModel) != null);
        assertEquals(R.drawable.heart_on, heart(activity));

        tapHeart(activity);
        assertEquals(R.drawable.heart_off, heart(activity));
        // An unsaved model leaves the array empty on the backend.
        waitForSavedModels("the model gone from the profile", user, models -> models.equals("[]"));

        // Later saves don't offer it again.
        tapHeart(activity);
        assertEquals(R.drawable.heart_on, heart(activity));
        idle();
        // After idle the app is still on the overview, so this save opened no sign-up screen.
        assertEquals(R.id.overviewFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void whatWasSavedBeforeSigningUpCarriesOverToTheNewAccount() throws Exception {
        MainNavigationActivity activity = openCamryOverview();
        // The anonymous user that owns the first save.
        FirebaseUser anonymous = FirebaseAuth.getInstance().getCurrentUser();
        tapHeart(activity);
        waitFor(activity, "the sign-up offer", R.id.insiderSignUpFragment);
        waitForSavedModels("the model in the anonymous profile", anonymous, models -> models.contains("\"Camry\""));

        String email = newEmail();
        type(activity, R.id.editTextSignUpEmail, email);
        type(activity, R.id.editTextSignUpPassword, PASSWORD);
        type(activity, R.id.editTextSignUpConfirmPassword, PASSWORD);
        tapText(activity.getWindow().getDecorView(), "Create account");

        waitFor(activity, "For You", R.id.forYouFragment);
        FirebaseUser account = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals(email, account.getEmail());
        // Unlike Google and Facebook sign-up, an e-mail sign-up here yields a new uid, so the
        // saved model must be copied across.
        assertNotEquals(anonymous.getUid(), account.getUid());
        // The Camry saved while anonymous shows up in the new account's profile.
        waitForSavedModels("the model in the new account's profile", account, models -> models.contains("\"Camry\""));
    }
}
