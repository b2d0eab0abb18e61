/*
 * Exercises the More tab and the Settings and admin screens it leads to: tool rows, location and
 * ZIP entry, the log-scaled search radius, the feedback e-mail, legal web pages, the rate-the-app
 * prompt and the admin tools. In-app navigation is checked through the NavController's current
 * destination. Screens started by intent are built from the recorded intent by startNext. Several
 * tests change process-wide state: ARCore availability, the SessionManager visitor ID and session
 * count, and the RateAppUtil singleton. The two fields hold what a test changed so that tearDown
 * can put it back. ShadowPlayServicesLocation serves last-location requests from the platform
 * LocationManager in the one test that enables it.
 */
package com.quanemex;

import static com.quanemex.AppTestSupport.dialogRoot;
import static com.quanemex.AppTestSupport.enterZip;
import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.idle;
import static com.quanemex.AppTestSupport.launchApp;
import static com.quanemex.AppTestSupport.nav;
import static com.quanemex.AppTestSupport.tapText;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.google.ar.core.ArCoreApk;
import com.quanemex.api.model.CalculatorDataHolder;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.calculator.CalculatorsActivity;
import com.quanemex.ui.canitfit.CanItFitActivity;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.preference.WebViewFragment;
import com.quanemex.util.RateAppUtil;
import com.quanemex.util.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

/** The More tab's jobs: its tools, settings and location, feedback, legal pages, rating and the admin tools. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    /** The version the feedback e-mail gives, and the manifest's versionName. */
    private static final String FEEDBACK_VERSION = "11.45.103304";

    /**
     * Set only by a test that changes the visitor ID. Null tells tearDown to leave the ID alone.
     */
    private String visitorIdBefore;
    /**
     * Likewise set only by the test that overwrites the stored session count. Null means nothing
     * is restored.
     */
    private Integer sessionCountBefore;

    @After
    public void tearDown() throws Exception {
        // ARCore availability is process-wide, so it goes back to unsupported after every test,
        // the state in which the Can It Fit row is absent.
        ArCoreApk.getInstance().setAvailability(ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE);
        if (visitorIdBefore != null) {
            SessionManager.INSTANCE.setVisitorID(visitorIdBefore);
        }
        if (sessionCountBefore != null) {
            // commit writes synchronously, so the restored count is already in place when the next
            // test reads it.
            sessionPreferences().edit().putInt("PREF_SESSION_COUNT", sessionCountBefore).commit();
        }
        // Clearing the static instance by reflection makes the next getInstance build a fresh
        // RateAppUtil. Otherwise one test's rating answers would carry into the next.
        Field rateAppUtil = RateAppUtil.class.getDeclaredField("instance");
        rateAppUtil.setAccessible(true);
        rateAppUtil.set(null, null);
        AppTestSupport.tearDownApp();
    }

    /**
     * The device's Google Play services location provider, which this host lacks (the library's
     * client fails with SERVICE_INVALID): it answers the last location the device's
     * LocationManager knows, as Play services does from the platform's providers.
     */
    @Implements(LocationServices.class)
    public static class ShadowPlayServicesLocation {
        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            // The dynamic proxy implements only getLastLocation and throws on any other call. A
            // feature needing more of the client therefore fails with the method's name instead of
            // passing silently.
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        if (method.getName().equals("getLastLocation")) {
                            android.location.LocationManager device = (android.location.LocationManager)
                                    context.getSystemService(Context.LOCATION_SERVICE);
                            // Tasks.forResult gives a task that has already completed, holding the
                            // fix deviceIsAt simulated, or null if none was set.
                            return Tasks.forResult(device.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER));
                        }
                        throw new UnsupportedOperationException(method.getName());
                    });
        }
    }

    private static int destination(MainNavigationActivity activity) {
        // The id of the NavController's current destination, which the tests compare with fragment
        // ids from the navigation graph.
        return nav(activity).getCurrentDestination().getId();
    }

    private static void back(MainNavigationActivity activity) {
        // Going through the dispatcher runs the fragment and navigation back callbacks as a real
        // back press would. The idle lets the pop finish before the next lookup.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private static View openMore(MainNavigationActivity activity) {
        // Taps the More tab in the bottom navigation. The decor view is returned because rows on
        // any later screen are found from the same root.
        activity.findViewById(R.id.moreNavigationFragment).performClick();
        idle();
        return activity.getWindow().getDecorView();
    }

    private static View openSettings(MainNavigationActivity activity) throws Exception {
        View root = openMore(activity);
        tapText(root, "Settings");
        return root;
    }

    /** Holds a finger on the view past the long-press timeout, then lifts it. */
    private static void longPress(View view) {
        // Both events share the down time, as in a real gesture. Idling the looper for a second
        // passes the long-press timeout, so the view's delayed long-press check fires before
        // ACTION_UP arrives.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    /** A long press on the app version row of Settings. */
    private static View openAdmin(MainNavigationActivity activity) throws Exception {
        View root = openSettings(activity);
        // The version row must show FEEDBACK_VERSION before it is pressed, which ties the constant
        // to what Settings displays.
        assertNotNull(findText(root, FEEDBACK_VERSION));
        longPress(activity.findViewById(R.id.constraintLayoutAppVersion));
        assertEquals(R.id.adminFragment, destination(activity));
        return root;
    }

    /** An e-mail app on the device, so that e-mail intents resolve. */
    private static void installMailApp() throws Exception {
        // Robolectric's package manager resolves an intent only to activities registered with it.
        // Registering a compose activity with a SENDTO and mailto filter makes the feedback intent
        // resolve; without it the toast in feedbackWithoutAnEmailAppShowsTheCodesMessage shows
        // instead.
        ComponentName compose = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(compose);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(compose, filter);
    }

    private static void assertFeedbackEmail(Intent email) {
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.parse("mailto:"), email.getData());
        Context app = RuntimeEnvironment.getApplication();
        assertArrayEquals(new String[]{app.getString(R.string.quanemex_feedback_email_address)},
                email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String recipient = email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0];
        // Beyond equality with the string resource, the address's shape is checked: one @ and a
        // dotted domain, with no spaces.
        assertTrue(recipient, recipient.matches("[^@\\s]+@[^@\\s]+\\.[a-z]+"));
        assertEquals("App feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body starts with three blank lines, then the device's manufacturer and model, then
        // the app version.
        assertEquals("\n\n\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL + "\nApp version: " + FEEDBACK_VERSION,
                email.getStringExtra(Intent.EXTRA_TEXT));
        // The mask tests just this one flag, so other flags may be set as well.
        assertTrue((email.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Starts the screen that the activity asked to open, as the system would. */
    private static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // Unlike the helper of the same name in ModelScreensTest, this reads only the given
        // activity's intents and does not wait. The screen must already be started when it is
        // called.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return started;
    }

    private static String title(AppCompatActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    // More tab

    @Test
    public void moreTabRowsOpenAppraisalsDealerSearchAndSettings() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = openMore(activity);
        // The stand-in device has no ARCore, so Can It Fit is not offered.
        assertNull(findText(root, "Can It Fit?"));

        tapText(root, "Saved Appraisals");
        // Each row is tapped from the same root, and back returns to More between rows so the next
        // label is on screen again.
        assertEquals(R.id.appraisalsFragment, destination(activity));
        back(activity);
        tapText(root, "Dealer Search");
        assertEquals(R.id.dealerSearchFragment, destination(activity));
        back(activity);
        tapText(root, "Settings");
        assertEquals(R.id.settingsFragment, destination(activity));
    }

    @Test
    public void canItFitRowShowsWhenArCoreSupportsTheDeviceAndOpensTheTool() throws Exception {
        // Set before launchApp, so it already holds when the More tab first builds its rows.
        // tearDown resets it.
        ArCoreApk.getInstance().setAvailability(ArCoreApk.Availability.SUPPORTED_INSTALLED);
        MainNavigationActivity activity = launchApp();
        View root = openMore(activity);

        tapText(root, "Can It Fit?");
        assertEquals(CanItFitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void calculatorsAskForALocationFirstThenOpenStraightAway() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = openMore(activity);

        tapText(root, "Calculators");
        AppTestSupport.denyLocationPermission(activity);
        // The system's permission prompt was the screen started first.
        assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
        // After the ZIP code is entered, the calculators start only after an asynchronous step, so
        // the started intent is polled for.
        enterZip("90404");
        waitUntil("the calculators", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(CalculatorsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The location is known now: no prompt, no dialog.
        tapText(root, "Calculators");
        assertEquals(CalculatorsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No dialog came with the second tap, which shows the stored location was used.
        assertNull(dialogRoot());
    }

    // Settings: location and radius

    /** The device's GPS fix, now. */
    private static void deviceIsAt(double latitude, double longitude) {
        // The fix carries the current time, as a live GPS reading would.
        Location location = new Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @Test
    @Config(shadows = ShadowPlayServicesLocation.class)
    public void useCurrentLocationFindsTheDevicesZip() throws Exception {
        // These coordinates are expected to come back as ZIP 98101 in "Seattle, WA".
        deviceIsAt(47.6097, -122.3331);
        MainNavigationActivity activity = launchApp();
        View root = openSettings(activity);

        activity.findViewById(R.id.switchSettingsUseCurrentLocation).performClick();
        // Robolectric records the permission request without showing a prompt. The test grants the
        // permission and delivers the result itself, and 0 in the results array is
        // PackageManager.PERMISSION_GRANTED.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});

        waitUntil("the device's ZIP code", () -> findText(root, "ZIP code: 98101") != null);
        assertNotNull(findText(root, "Seattle, WA"));
        assertTrue(((CompoundButton) activity.findViewById(R.id.switchSettingsUseCurrentLocation)).isChecked());
        assertTrue(Dagger.get(AppPreferences.class).getIsUseCurrentLocationEnabled());
        assertEquals("98101", Dagger.get(LocationManager.class).getUserZipCode());

        // Off and on again in Austin, and back before its ZIP code arrives: the answer finds no screen.
        deviceIsAt(30.2711, -97.7437);
        activity.findViewById(R.id.switchSettingsUseCurrentLocation).performClick();
        activity.findViewById(R.id.switchSettingsUseCurrentLocation).performClick();
        // Back leaves Settings before the lookup answers. The test passes if the ZIP is still
        // stored with no screen left to show it and the final idle runs without error.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The ZIP code is read from LocationManager because no screen remains to show it.
        waitUntil("Austin's ZIP code", () -> "78701".equals(Dagger.get(LocationManager.class).getUserZipCode()));
        idle();
    }

    @Test
    public void refusedLocationAccessTurnsTheSwitchBackOffWithTheCodesMessage() throws Exception {
        MainNavigationActivity activity = launchApp();
        openSettings(activity);

        activity.findViewById(R.id.switchSettingsUseCurrentLocation).performClick();
        AppTestSupport.denyLocationPermission(activity);

        waitUntil("the alert", () -> dialogRoot() != null && findText(dialogRoot(), activity.getString(
                R.string.locationservices_dialog_go_to_settings)) != null);
        // The preference stays off after the refusal, matching the switch turned back off.
        assertFalse(Dagger.get(AppPreferences.class).getIsUseCurrentLocationEnabled());
    }

    @Test
    public void zipEntryInSettingsIsCheckedAndKept() throws Exception {
        MainNavigationActivity activity = launchApp();
        final View settings = openSettings(activity);
        tapText(settings, "ZIP code not set");
        String invalid = activity.getString(R.string.zip_code_entry_invalid);

        // Blank: marked invalid without asking the server.
        enterZip("");
        // Checked at once with no wait, since a blank entry is judged without a request.
        assertTrue(findText(dialogRoot(), invalid).isShown());
        // Unknown to the server (404).
        enterZip("00001");
        // The wait is needed here, because this message appears only after the server lookup
        // answers.
        waitUntil("the invalid ZIP message", () -> findText(dialogRoot(), invalid) != null);
        enterZip("94103");
        waitUntil("the new ZIP code", () -> findText(settings, "ZIP code: 94103") != null);
        assertNotNull(findText(settings, "San Francisco, CA"));
        // A valid ZIP closes the dialog.
        assertNull(dialogRoot());

        // The next start of the app reads it back.
        activity = launchApp();
        assertNotNull(findText(openSettings(activity), "ZIP code: 94103"));
    }

    @Test
    public void settingsZipAndRadiusAreUsedByTheNextSearch() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = openSettings(activity);
        tapText(root, "ZIP code not set");
        enterZip("90404");
        waitUntil("the ZIP code", () -> findText(root, "ZIP code: 90404") != null);
        SeekBar seekBar = activity.findViewById(R.id.seekBarSettingsDealerSearchRadius);
        // setProgress alone fires only onProgressChanged. The listener's onStopTrackingTouch is
        // called directly because, as the next test shows, only that call stores the radius.
        seekBar.setProgress(seekBar.getMax());
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);

        activity.findViewById(R.id.makePickerFragment).performClick();
        idle();
        tapText(root, "Toyota");
        tapText(root, "Camry Sedan");
        tapText(root, "2024");
        // The ZIP code is known, so the overview opens without asking for one.
        tapText(root, "See For Sale Nearby");

        waitUntil("the results", () -> findText(root, "Harborline Motors") != null);
        assertNotNull(findText(root, "(0.6mi away)"));
        // Four new 2024 Camrys at that dealer near 90404, and one in San Francisco, which only the
        // 3500-mile radius reaches (the default is 50 miles).
        RecyclerView results = activity.findViewById(R.id.recyclerViewSrp);
        // The count includes the far result, so this search used the maximum radius stored above
        // rather than the default.
        assertEquals(5, results.getAdapter().getItemCount());
    }

    @Test
    public void radiusSeekBarMapsItsPositionOnALogScaleAndKeepsTheRadius() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = openSettings(activity);
        SeekBar seekBar = activity.findViewById(R.id.seekBarSettingsDealerSearchRadius);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        // The default 50 miles sits at 958 of 3490 (positions 10..3500 less the 10 added back).
        assertEquals(3490, seekBar.getMax());
        // 3490 is the span of positions 10 to 3500. Progress 958 is where the default 50-mile
        // radius lands on the log scale.
        assertEquals(958, seekBar.getProgress());
        assertNotNull(findText(root, "50 miles"));

        int[] positions = {0, 500, 1000, 1745, 3490};
        String[] labels = {"10 miles", "25 miles", "55 miles", "190 miles", "3500 miles"};
        for (int i = 0; i < positions.length; i++) {
            seekBar.setProgress(positions[i]);
            // The label follows every setProgress, without a drag ending. Each position pairs by
            // index with its label.
            assertEquals(labels[i], ((TextView) activity.findViewById(R.id.textViewSettingsDealerSearchRadius)).getText());
        }
        // Only the end of the drag stores the radius.
        assertEquals(50, Dagger.get(LocationManager.class).getSearchRadius());
        seekBar.setProgress(1745);
        listener.onStopTrackingTouch(seekBar);
        // Position 1745 is stored as the 190 miles its label showed.
        assertEquals(190, Dagger.get(AppPreferences.class).getSearchRange());

        activity = launchApp();
        openSettings(activity);
        assertEquals(190, Dagger.get(LocationManager.class).getSearchRadius());
        // A fresh launch maps the stored 190 back to position 1754, not the 1745 it came from. The
        // position is recomputed from the rounded radius rather than kept.
        assertEquals(1754, ((SeekBar) activity.findViewById(R.id.seekBarSettingsDealerSearchRadius)).getProgress());
        assertEquals("190 miles", ((TextView) activity.findViewById(R.id.textViewSettingsDealerSearchRadius)).getText());
    }

    // Feedback

    @Test
    public void feedbackFromMoreAndFromSettingsStartsTheCodesEmail() throws Exception {
        installMailApp();
        MainNavigationActivity activity = launchApp();
        View root = openMore(activity);

        tapText(root, "Help & Feedback");
        // Both rows must produce the same feedback e-mail intent, checked in full by
        // assertFeedbackEmail.
        assertFeedbackEmail(shadowOf(activity).getNextStartedActivity());

        tapText(root, "Settings");
        tapText(root, "Tell us what you think");
        assertFeedbackEmail(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void feedbackWithoutAnEmailAppShowsTheCodesMessage() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = openMore(activity);

        tapText(root, "Help & Feedback");
        // Without a mail app the intent resolves to nothing, so no activity is started and a toast
        // shows instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_text_app_available), ShadowToast.getTextOfLatestToast());
    }

    // Legal pages and the privacy request

    @Test
    public void legalRowsOpenTheirPagesInTheWebView() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = openSettings(activity);
        // Row labels and URL resources pair by index. Each page's action bar title is its row's
        // label.
        String[] rows = {"Visitor Agreement", "Privacy Statement", "Trademark Notice", "Copyright Notice"};
        int[] urls = {R.string.preference_visitor_agreeement_url, R.string.preference_privacy_statement_url,
                R.string.preference_trademark_notice_url, R.string.preference_copyright_notice_url};

        for (int i = 0; i < rows.length; i++) {
            tapText(root, rows[i]);
            // startNext takes the intent each tap records, so every pass of the loop sees only its
            // own.
            FragmentHolderActivity page = startNext(activity, FragmentHolderActivity.class);
            assertEquals(rows[i], title(page));
            assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.placeHolder) instanceof WebViewFragment);
            WebView webView = page.findViewById(R.id.detail_webview);
            assertEquals(activity.getString(urls[i]), shadowOf(webView).getLastLoadedUrl());
            assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith("https://"));
        }
        // Remote Config leaves the privacy requests off by default.
        assertNull(findText(root, "Data Privacy Request"));
    }

    @Test
    public void privacyRequestRowShowsOnlyWhenRemoteConfigEnablesIt() throws Exception {
        MainNavigationActivity activity = launchApp();
        // The value MainNavigationActivity copies from Remote Config on start.
        AppTestSupport.waitForProfileId();
        // The flag is set after waitForProfileId returns, so the start-up copy from Remote Config
        // does not overwrite it before Settings is opened.
        Dagger.get(AppPreferences.class).setCCPAEnabled(true);
        View root = openSettings(activity);

        tapText(root, "Data Privacy Request");
        FragmentHolderActivity page = startNext(activity, FragmentHolderActivity.class);
        assertEquals("Data Privacy Request", title(page));
        assertEquals(activity.getString(R.string.preference_dpr_webform_url),
                shadowOf((WebView) page.findViewById(R.id.detail_webview)).getLastLoadedUrl());
    }

    // Rate the app

    /** Moves between tabs until the app has counted the given number of page views. */
    private static void browseUntilPageViews(MainNavigationActivity activity, int pageViews) {
        QuanemexApplication app = Dagger.get(QuanemexApplication.class);
        int[] tabs = {R.id.shopHomeFragment, R.id.moreNavigationFragment};
        // Alternating two different tabs means every click leaves the current one. The loop stops
        // once the count reaches the target, however many clicks that took.
        for (int i = 0; app.getPageViewsCount() < pageViews; i++) {
            activity.findViewById(tabs[i % 2]).performClick();
            idle();
        }
    }

    @Test
    public void rateDialogShowsAfterTheTenthPageViewAndRemembersNoThanks() throws Exception {
        MainNavigationActivity activity = launchApp();
        // Precondition: the session count is a multiple of RATE_AFTER_SESSION_COUNT.
        // theTenthPageViewOfASessionBetweenEveryThirdAsksNothing sets a count that is not and
        // expects no prompt.
        assertEquals(0, SessionManager.INSTANCE.getSessionCount() % QuanemexApplication.RATE_AFTER_SESSION_COUNT);
        browseUntilPageViews(activity, QuanemexApplication.RATE_AFTER_PAGE_VIEWS);
        View root = openSettings(activity);

        // The next screen of the older kind asks.
        tapText(root, "Privacy Statement");
        startNext(activity, FragmentHolderActivity.class);
        // The prompt appears over the screen just started.
        assertNotNull(findText(dialogRoot(), "Enjoying the app?"));
        tapText(dialogRoot(), "No, thanks");
        // The decline is recorded in RateAppUtil, which the rest of this test relies on.
        assertTrue(RateAppUtil.getInstance(activity).isUserHasNoOpinionAboutApp());

        // Asked once in a process; and a decline holds even when the counts would ask again.
        tapText(root, "Copyright Notice");
        startNext(activity, FragmentHolderActivity.class);
        assertNull(dialogRoot());
        // Forcing the external criterion true makes the counts ask again. The prompt still stays
        // away because the decline is remembered.
        RateAppUtil.getInstance(activity).setExternalCriteria(true);
        tapText(root, "Trademark Notice");
        startNext(activity, FragmentHolderActivity.class);
        assertNull(dialogRoot());
    }

    @Test
    public void rateUsOpensTheStoreAndIsRememberedForThisVersion() throws Exception {
        MainNavigationActivity activity = launchApp();
        browseUntilPageViews(activity, QuanemexApplication.RATE_AFTER_PAGE_VIEWS);
        View root = openSettings(activity);
        tapText(root, "Privacy Statement");
        FragmentHolderActivity page = startNext(activity, FragmentHolderActivity.class);

        tapText(dialogRoot(), "Rate us");
        Intent store = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link names the app's package.
        assertEquals("market://details?id=com.quanemex", store.getDataString());
        RateAppUtil rateApp = RateAppUtil.getInstance(activity);
        assertTrue(rateApp.isUserRateCurrentAppVersion());
        rateApp.setExternalCriteria(true);
        // Having rated this version keeps isShouldShowDialog false even when the external
        // criterion is forced true.
        assertFalse(rateApp.isShouldShowDialog());
    }

    /**
     * SessionManager keeps the preferences of the first application of the test run, so the
     * session count is read and set there.
     */
    private static SharedPreferences sessionPreferences() throws Exception {
        // sharedPrefs$delegate is the field Kotlin generates for a property declared with by lazy.
        // Its value is the SharedPreferences object SessionManager already holds, not a new one.
        Field delegate = SessionManager.class.getDeclaredField("sharedPrefs$delegate");
        delegate.setAccessible(true);
        return (SharedPreferences) ((kotlin.Lazy<?>) delegate.get(SessionManager.INSTANCE)).getValue();
    }

    @Test
    public void theTenthPageViewOfASessionBetweenEveryThirdAsksNothing() throws Exception {
        launchApp();
        QuanemexApplication app = Dagger.get(QuanemexApplication.class);
        SharedPreferences sessions = sessionPreferences();
        // The current count is saved for tearDown before being overwritten with 4.
        sessionCountBefore = sessions.getInt("PREF_SESSION_COUNT", 0);
        sessions.edit().putInt("PREF_SESSION_COUNT", 4).commit();
        // Reading through SessionManager shows it sees the same preferences that were just
        // written.
        assertEquals(4, SessionManager.INSTANCE.getSessionCount());

        // Page views are counted directly, without moving between tabs. After
        // RATE_AFTER_PAGE_VIEWS of them in session 4, the external criterion must still be false.
        while (app.getPageViewsCount() < QuanemexApplication.RATE_AFTER_PAGE_VIEWS) {
            app.incrementPageViewsCount();
        }
        assertFalse(RateAppUtil.getInstance(app).isExternalCriteria());
    }

    // Admin tools

    @Test
    public void adminOffersTheListedServersAndStoresTheChoice() throws Exception {
        MainNavigationActivity activity = launchApp();
        openAdmin(activity);
        Spinner servers = activity.findViewById(R.id.spinnerBaseUrl);
        AppPreferences preferences = Dagger.get(AppPreferences.class);

        // The replacement server is not in the list, so the first listed one is stored.
        assertEquals(6, servers.getCount());
        // The first of the six listed servers is selected and stored as soon as the screen opens.
        assertEquals("https://www.carsite.example", servers.getSelectedItem());
        assertEquals("https://www.carsite.example", preferences.getBaseServerUrl());

        // Selecting index 2 stores that server's URL once the selection is handled.
        servers.setSelection(2);
        idle();
        assertEquals("https://qa-11-www.carsite.example", preferences.getBaseServerUrl());
    }

    @Test
    public void adminSwitchesStoreCachingAndSandbox() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = openAdmin(activity);
        AppPreferences preferences = Dagger.get(AppPreferences.class);
        Cache cache = Dagger.get(RequestQueue.class).getCache();
        // An entry is put into Volley's cache so that turning caching off can be seen to empty it.
        Cache.Entry entry = new Cache.Entry();
        entry.data = new byte[0];
        cache.put("cached answer", entry);
        assertTrue(preferences.isUseCache());
        assertFalse(preferences.isSandboxUrlEnabled());

        tapText(root, "Cache responses");
        assertFalse(preferences.isUseCache());
        // Turning caching off also removed the entry already cached.
        assertNull(cache.get("cached answer"));
        tapText(root, "Sandbox URL");
        assertTrue(preferences.isSandboxUrlEnabled());
    }

    @Test
    public void adminShortcutsOpenSearchResultsTheCalculatorAndTheMakePicker() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = openAdmin(activity);

        tapText(root, "Test search results navigation");
        assertEquals(R.id.searchResultsFragment, destination(activity));
        // The shortcut navigates with fixed search arguments, read back from the current back
        // stack entry.
        android.os.Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        assertEquals("Honda", args.getString("make"));
        assertEquals("Civic", args.getString("model"));
        assertEquals("2019", args.getString("year"));
        assertEquals("NEW", args.getString("pubState"));

        // popBackStack to adminFragment, not inclusive, returns to the admin screen itself, so the
        // next shortcut row is on screen.
        nav(activity).popBackStack(R.id.adminFragment, false);
        idle();
        tapText(root, "Show new calculator");
        assertEquals(R.id.calculatorFragment, destination(activity));
        // The calculator destination must receive a CalculatorDataHolder under the calcData
        // argument.
        assertTrue(nav(activity).getCurrentBackStackEntry().getArguments().get("calcData") instanceof CalculatorDataHolder);

        nav(activity).popBackStack(R.id.adminFragment, false);
        idle();
        tapText(root, "Show new make/model picker");
        // This shortcut starts a new MainNavigationActivity by intent instead of navigating within
        // the current one.
        assertEquals(MainNavigationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void abTestingScreenShowsTheCampaignsAndEditsTheVisitorId() throws Exception {
        // Saved before any change, so tearDown can restore it. The field below must show this ID
        // at first.
        visitorIdBefore = SessionManager.INSTANCE.getVisitorID();
        MainNavigationActivity activity = launchApp();
        View root = openAdmin(activity);
        tapText(root, "A/B testing");
        FragmentHolderActivity screen = startNext(activity, FragmentHolderActivity.class);
        View page = screen.getWindow().getDecorView();
        EditText visitorId = screen.findViewById(R.id.editTextVisitorId);

        assertEquals("A/B testing", title(screen));
        // The app registers no campaign.
        assertNotNull(findText(page, "No campaigns"));
        assertEquals(visitorIdBefore, visitorId.getText().toString());

        visitorId.setText("visitor-under-test");
        tapText(page, "Update visitor ID");
        assertEquals("visitor-under-test", SessionManager.INSTANCE.getVisitorID());
        // The stored ID and the toast both confirm the update.
        assertEquals("Visitor id updated", ShadowToast.getTextOfLatestToast());
        visitorId.setText("unsaved");
        tapText(page, "Reset");
        // Reset refills the field with the stored ID and discards the unsaved text.
        assertEquals("visitor-under-test", visitorId.getText().toString());
    }

    @Test
    public void nativeAdsScreenLoadsTheChosenAdType() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = openAdmin(activity);
        tapText(root, "Native ads");
        FragmentHolderActivity screen = startNext(activity, FragmentHolderActivity.class);
        FrameLayout container = screen.findViewById(R.id.nativeAdContainer);

        // The first type loads at once.
        AdManagerAdRequest request = ((AdManagerAdView) container.getChildAt(0)).getRequests().get(0);
        // The first request's custom targeting tells which ad type was loaded.
        assertEquals("buildprice", request.getCustomTargeting().getString("nativeStyle"));

        ((Spinner) screen.findViewById(R.id.spinnerNativeAds)).setSelection(3);
        idle();
        // One child after switching means the old ad view was replaced rather than added to.
        assertEquals(1, container.getChildCount());
        request = ((AdManagerAdView) container.getChildAt(0)).getRequests().get(0);
        assertEquals("mmrect", request.getCustomTargeting().getString("adName"));
        assertEquals("mediumrectangle", request.getCustomTargeting().getString("nativeStyle"));
    }

    @Test
    public void profileViewerShowsTheUniversalProfile() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = openAdmin(activity);
        tapText(root, "Universal profile");
        FragmentHolderActivity screen = startNext(activity, FragmentHolderActivity.class);
        TextView json = screen.findViewById(R.id.textViewProfileJson);

        // The profile arrives asynchronously. The full text is saved to compare with the toggled
        // view.
        waitUntil("the profile", () -> json.getText().toString().contains("identifiers"));
        String whole = json.getText().toString();
        tapText(screen.getWindow().getDecorView(), "Toggle identifiers / full profile");
        // Toggling must change the text while still starting with a JSON object.
        assertFalse(whole.equals(json.getText().toString()));
        assertTrue(json.getText().toString().startsWith("{"));
    }
}
