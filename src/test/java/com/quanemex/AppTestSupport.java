package com.quanemex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.RequestQueue;
import com.google.firebase.FirebaseApp;
import com.quanemex.api.service.RecentSearchService;
import com.quanemex.api.service.RecentVehicleService;
import com.quanemex.backend.BackendServer;
import com.quanemex.dagger.Dagger;
import com.quanemex.firebase.IdentityService;
import com.quanemex.firebase.model.UniversalProfile;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.preference.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared by the Robolectric tests. Robolectric makes a new QuanemexApplication for every test, but
 * Dagger keeps its graph in a static field that init only fills once; clearing it after a test lets
 * the next application build its own graph.
 */
public final class AppTestSupport {

    private static BackendServer backend;

    private AppTestSupport() {
    }

    /**
     * On a device FirebaseInitProvider (declared in the manifest) initialises the default Firebase
     * app before any activity starts; Robolectric does not create manifest content providers.
     */
    public static void startFirebase() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
    }

    /**
     * After each test: the recently viewed vehicles and recent searches, which their services keep
     * for the whole JVM, are cleared (left over, they push the pickers' rows down for the next
     * test), and the app's object graph is dropped.
     */
    public static void tearDownApp() throws Exception {
        RecentVehicleService.INSTANCE.clearRecentVehicles();
        RecentSearchService.INSTANCE.clearRecentSearches();
        // An answer still on its way would be delivered on the next test's main looper, before its
        // application has an object graph.
        Dagger.get(RequestQueue.class).cancelAll(request -> true);
        resetDagger();
    }

    public static void resetDagger() throws Exception {
        Field graph = Dagger.class.getDeclaredField("applicationGraph");
        graph.setAccessible(true);
        graph.set(null, null);
    }

    /** The backend replacement, started once for the whole test run. */
    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            // The host names that the code writes out in full (stubs/hosts) reach it over HTTPS.
            backend.startHttps(443);
        }
        return backend;
    }

    /**
     * Points the app's base-server-URL setting at the backend replacement and starts the app. The
     * services read that setting when they are built, so the application starts again with it stored,
     * as the app does on its next launch.
     */
    public static MainNavigationActivity launchApp() throws Exception {
        return launchApp(backend().getBaseUrl());
    }

    public static MainNavigationActivity launchApp(String baseServerUrl) throws Exception {
        pointAppAt(baseServerUrl);
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void pointAppAtBackend() throws Exception {
        pointAppAt(backend().getBaseUrl());
    }

    private static void pointAppAt(String baseServerUrl) throws Exception {
        // A new start is a new process: no signed-in identity or profile is left over from an earlier test.
        forgetSignIn();
        startFirebase();
        Dagger.get(AppPreferences.class).setBaseServerUrl(baseServerUrl);
        resetDagger();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /**
     * IdentityService keeps its instance, and UniversalProfile its lists and the preferences of the
     * application that first used it, for the whole JVM, while Robolectric makes a new application
     * with new preferences for every test: both start again as in a new process.
     */
    public static void forgetSignIn() throws Exception {
        IdentityService.sharedInstance = null;
        UniversalProfile profile = UniversalProfile.INSTANCE;
        profile.getSavedSearches().clear();
        profile.getVins().clear();
        profile.getSavedModels().clear();
        profile.setFirstName(null);
        profile.setLastName(null);
        profile.setPhoneNumber(new ArrayList<>());
        profile.setEmailAddress(null);
        // A Kotlin object's private val is a static final field: only Unsafe can point it at this
        // test's preferences.
        Field preferences = UniversalProfile.class.getDeclaredField("appPreferences");
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        unsafe.putObject(unsafe.staticFieldBase(preferences), unsafe.staticFieldOffset(preferences),
                Dagger.get(AppPreferences.class));
    }

    /** The navigation of the app's main screen. */
    public static NavController nav(MainNavigationActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.my_nav_host_fragment)).getNavController();
    }

    /** Waits until the main screen shows the given destination. */
    public static void waitFor(MainNavigationActivity activity, String what, int destination) throws Exception {
        waitUntil(what, () -> nav(activity).getCurrentDestination().getId() == destination);
    }

    /**
     * Waits until the app has the user's profile id: MainNavigationActivity copies Remote Config
     * into the preferences again then, over any value a test set before.
     */
    public static void waitForProfileId() throws InterruptedException {
        waitUntil("the user's profile id", () -> !android.text.TextUtils.isEmpty(Dagger.get(AppPreferences.class).getFirebaseId()));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * Answers the system's location permission prompt with "Don't allow", as a user who would
     * rather type a ZIP code does.
     */
    public static void denyLocationPermission(android.app.Activity activity) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        waitUntil("the location permission prompt", () -> shadow.getLastRequestedPermission() != null);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
    }

    /** Waits for the ZIP code dialog, types the ZIP code and taps Set. */
    public static void enterZip(String zip) throws InterruptedException {
        waitUntil("the ZIP code dialog", () -> dialogRoot() != null
                && dialogRoot().findViewById(R.id.editTextZipCode) != null);
        View dialog = dialogRoot();
        ((EditText) dialog.findViewById(R.id.editTextZipCode)).setText(zip);
        tapText(dialog, "Set");
    }

    /** The intent of the next activity of that class that the app started. */
    public static Intent started(Class<?> activityClass) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(activityClass.getSimpleName() + " to start", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activityClass.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for the row of a shown list that holds the text, then taps that row. */
    public static void tapRow(View root, String text) throws InterruptedException {
        waitUntil("\"" + text + "\" in a list", () -> findText(root, text) != null);
        View row = findText(root, text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The window of the dialog on top (e.g. the ZIP code entry), or null. */
    public static View dialogRoot() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** The shown view whose text is exactly the given text, or null. */
    public static TextView findText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the text to show, then taps it (or the nearest clickable view around it). */
    public static void tapText(View root, String text) throws InterruptedException {
        waitUntil("\"" + text + "\" on screen", () -> findText(root, text) != null);
        View view = findText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}
