/*
 * Robolectric tests that drive MainNavigationActivity against the notification backend, checking
 * both what the screens show and what the server stores. Each test signs in a fresh account
 * through launchSignedIn, which returns only once the app has saved the profile id to
 * AppPreferences. The HTTP helpers (serverInbox, send, readAllElsewhere) build their URLs from
 * that id, so they work only after that wait. One test replaces the backend with a local socket
 * that accepts requests and never answers; silentServer and waiting hold it open until tearDown
 * closes them. setUp and tearDown both forget the sign-in, so no account carries over from one
 * test to the next.
 */
package com.quanemex;

import static com.quanemex.AppTestSupport.dialogRoot;
import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.idle;
import static com.quanemex.AppTestSupport.nav;
import static com.quanemex.AppTestSupport.tapText;
import static com.quanemex.AppTestSupport.waitFor;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanemex.dagger.Dagger;
import com.quanemex.firebase.IdentityService;
import com.quanemex.firebase.model.NotificationDocument;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.preference.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Notifications: the inbox that For You's menu opens, the unread badge, and the screens a push
 * notification opens. The notification API is the backend replacement's (the remote-config
 * default names idm.service.example, which stubs/hosts maps to it); every profile's inbox starts
 * with the data file's three notifications: two new Honda CR-Vs for a saved search (a day ago),
 * two Toyota Camrys that dropped in price (two days ago) and a Tesla Model 3 (nine days ago).
 * Each test signs in a new account, so each has an inbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Base of the per-profile inbox URLs; inboxUrl appends the stored profile id and
     * "/notifications".
     */
    private static final String NOTIFICATIONS_URL = "https://idm.service.example/api/insidernotifications/v1/profiles/";
    /**
     * Read by the token test with the signed-in user's ID token as the authorization header.
     */
    private static final String PROFILE_URL = "https://idm.service.example/api/universalprofile/v3";
    /**
     * Comma-joined in the order the app passes them, since the tapped row's "vins" argument is
     * compared to this string with equals.
     */
    private static final String CR_V_VINS = "7XHCR3EX8RX120585,7XHCR3BA0RX121066";
    private static final String CAMRY_DROP = "Toyota Camry dropped in price!";

    /**
     * Set only by the slow-refresh test. Closing it in tearDown makes the blocked accept call
     * throw, which ends the accept thread.
     */
    private ServerSocket silentServer;
    /**
     * Sockets the silent server has accepted, kept open so the app's request never gets a reply.
     * Guarded by synchronizing on the list itself, because the accept thread adds to it while
     * tearDown walks it.
     */
    private final List<Socket> waiting = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Firebase must be running before launchSignedIn creates an account; forgetSignIn drops
        // any user left from an earlier test.
        AppTestSupport.startFirebase();
        AppTestSupport.forgetSignIn();
    }

    @After
    public void tearDown() throws Exception {
        // Null in every test except the one that starts the silent server.
        if (silentServer != null) {
            silentServer.close();
        }
        // Holds the same lock the accept thread takes, so no socket is added while this loop
        // iterates.
        synchronized (waiting) {
            for (Socket socket : waiting) {
                socket.close();
            }
        }
        // Signs out before the app is torn down, so the next test's launch starts from no user.
        AppTestSupport.forgetSignIn();
        AppTestSupport.tearDownApp();
    }

    // ---- the app

    private static AppPreferences preferences() {
        // Source of the profile id, the unread flag and the notification base URL that the tests
        // read and change.
        return Dagger.get(AppPreferences.class);
    }

    private static Bundle arguments(MainNavigationActivity activity) {
        // The arguments the current destination was navigated with, such as the tapped row's VINs.
        return nav(activity).getCurrentBackStackEntry().getArguments();
    }

    private static void back(MainNavigationActivity activity) {
        // idle lets the pop finish, so the caller's following waitFor sees the destination
        // underneath.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /**
     * Signs a new account in (as after an earlier run), starts the app with the given intent and
     * waits until the app knows the account's profile id and has asked for its notifications.
     */
    private static ActivityController<MainNavigationActivity> launchSignedIn(Intent intent) throws Exception {
        // The UUID's first eight characters make a new address each run, which gives each test its
        // own profile and inbox. The account is created before the activity exists, so the app
        // starts with a user already signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(
                "driver-" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example", "wheels-2024").getResult();
        AppTestSupport.pointAppAtBackend();
        // A null intent is a plain launch. Otherwise the activity starts with the given intent, as
        // when a push notification opens the app.
        ActivityController<MainNavigationActivity> controller = intent == null
                ? Robolectric.buildActivity(MainNavigationActivity.class).setup()
                : Robolectric.buildActivity(MainNavigationActivity.class, intent).setup();
        // Both non-null and non-empty are required, because inboxUrl embeds the id and every
        // server check depends on it.
        waitUntil("the user's profile id", () -> preferences().getFirebaseId() != null
                && !preferences().getFirebaseId().isEmpty());
        // Every inbox starts with unread notifications: the flag is set once the app has asked.
        waitUntil("the unread flag", () -> preferences().getUnreadNotifications());
        // The controller is returned so callers can pause and resume the activity or hand it a new
        // intent.
        return controller;
    }

    private static MainNavigationActivity launchSignedIn() throws Exception {
        return launchSignedIn(null).get();
    }

    /** For You, then its notifications button. */
    private static void openInbox(MainNavigationActivity activity) throws Exception {
        // The notifications button lives in the toolbar menu that For You shows. That is why the
        // code waits for For You, then for the button to exist, and only then clicks it.
        activity.findViewById(R.id.forYouFragment).performClick();
        idle();
        waitFor(activity, "For You", R.id.forYouFragment);
        waitUntil("the notifications button", () -> activity.findViewById(R.id.notificationsFragment) != null);
        activity.findViewById(R.id.notificationsFragment).performClick();
        idle();
        waitFor(activity, "the notifications", R.id.notificationsFragment);
    }

    /** The shown text view whose text starts with the prefix, or null. */
    private static TextView findTextStarting(View root, String prefix) {
        // Hidden views never match and their subtrees are skipped, so text left in an off-screen
        // view is not found. The search is depth-first and returns the first match in child order.
        if (!root.isShown()) {
            return null;
        }
        // A prefix match is needed for rows whose text continues past a fixed start, such as the
        // older matches row after "found on ".
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findTextStarting(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that holds the text, or null. */
    private static View rowWith(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row that is not yet bound returns null;
        // callers wait until a row appears.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger drawn right to left across the row, as a user deletes a notification. */
    private static void swipeLeft(RecyclerView list, View row) {
        // The touch runs along the row's vertical middle, in list coordinates, and starts at 90%
        // of the list's width.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 8% each cover 80% of the width, 16 ms apart. For a 1000-pixel list, x goes
        // from 900 to 100, and the up event at 176 ms follows the last move at 160 ms.
        for (int step = 1; step <= 10; step++) {
            x -= list.getWidth() * 0.08f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static int icon(MenuItem item) {
        // Compares icons by the drawable resource they were created from, so assertions can use
        // R.drawable constants.
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    private static MenuItem forYouTab(MainNavigationActivity activity) {
        // The bottom tab whose icon the unread flag switches between a badged and a plain
        // drawable.
        return ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_view)).getMenu().findItem(R.id.forYouFragment);
    }

    private static MenuItem notificationsButton(MainNavigationActivity activity) {
        // Null until For You's toolbar menu is inflated, which is why the badge test waits for it.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.notificationsFragment);
    }

    // ---- the notification API

    private static String inboxUrl() {
        // Call only after launchSignedIn; before the profile id is stored, the URL would contain
        // "null".
        return NOTIFICATIONS_URL + preferences().getFirebaseId() + "/notifications";
    }

    /** The profile's notifications as the server lists them, deleted ones included. */
    private static JsonArray serverInbox() throws Exception {
        // includeDeleted keeps swiped notifications in the list, so a test can read their
        // isDeleted flag. A non-success status makes getInputStream throw, which fails the caller.
        HttpURLConnection connection = (HttpURLConnection) new URL(inboxUrl() + "?includeDeleted=true").openConnection();
        try (InputStream in = connection.getInputStream()) {
            // The whole body is decoded as UTF-8 and must be a JSON array.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        }
    }

    private static JsonObject serverNotification(String type, String text) throws Exception {
        for (JsonElement item : serverInbox()) {
            JsonObject notification = item.getAsJsonObject();
            // The text is matched anywhere in the serialized object, so a VIN in any field counts.
            // The first notification of the type that matches is returned.
            if (notification.get("notificationType").getAsString().equals(type) && notification.toString().contains(text)) {
                return notification;
            }
        }
        // The inbox is fetched again for the message, so it shows what the server holds at the
        // moment of failure.
        throw new AssertionError("No " + type + " with " + text + " in " + serverInbox());
    }

    private static void send(String method, String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Output is enabled only when there is a body, so the read and delete PUTs send none and
        // carry no content type.
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request, and asserting 200 makes a rejected call fail right
        // here rather than in a later check.
        assertEquals(200, connection.getResponseCode());
    }

    /** Reads every notification, as another of the user's devices would. */
    private static void readAllElsewhere() throws Exception {
        for (JsonElement item : serverInbox()) {
            // Each notification is addressed by its timestamp. Deleted ones are listed too and get
            // marked as well.
            send("PUT", inboxUrl() + "/" + item.getAsJsonObject().get("timestamp").getAsString() + "/read", null);
        }
    }

    // ---- the inbox

    @Test
    public void forYousMenuOpensTheInboxWithNewMatchesAndPriceDrops() throws Exception {
        MainNavigationActivity activity = launchSignedIn();
        openInbox(activity);
        View root = activity.getWindow().getDecorView();

        // The inbox loads asynchronously, so the first row is awaited before the other checks run,
        // which then need no wait.
        waitUntil("the new matches", () -> findText(root, "2 matches found yesterday") != null);
        assertNotNull(findTextStarting(root, "1 matches found on "));
        assertNotNull(findText(root, CAMRY_DROP));
        assertNotNull(findText(root, activity.getString(R.string.notifications_saved_searches_label)));
        assertNotNull(findText(root, activity.getString(R.string.notifications_price_drops_label)));
        // The empty-inbox text must not show while either list has rows.
        assertNull(findText(root, activity.getString(R.string.notifications_none)));

        // Newest first, each unread.
        RecyclerView matches = activity.findViewById(R.id.recyclerViewInventoryNotifications);
        // The saved-search list holds the two new-match notifications; child 0 must be the newer
        // one.
        assertEquals(2, matches.getChildCount());
        assertEquals("2 matches found yesterday",
                ((TextView) matches.getChildAt(0).findViewById(R.id.textViewNotification)).getText().toString());
        // A visible indicator on the older row means it is still unread.
        assertEquals(View.VISIBLE, matches.getChildAt(1).findViewById(R.id.imageViewIndicator).getVisibility());
    }

    @Test
    public void tappingANotificationMarksItReadAndOpensItsResults() throws Exception {
        MainNavigationActivity activity = launchSignedIn();
        openInbox(activity);
        View root = activity.getWindow().getDecorView();

        tapText(root, "2 matches found yesterday");
        waitFor(activity, "the new matches", R.id.searchResultsNotificationsFragment);
        assertEquals(CR_V_VINS, arguments(activity).getString("vins"));
        // Marking a notification read reaches the server asynchronously, so the flag is polled. A
        // failed request becomes a test failure instead of a false answer that would only run out
        // the wait.
        waitUntil("the server to have it read", () -> {
            try {
                return serverNotification("NEW_INVENTORY_SAVED_SEARCH_NOTIFICATION", "7XHCR3EX8RX120585")
                        .get("isRead").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        back(activity);
        waitFor(activity, "the notifications", R.id.notificationsFragment);
        tapText(root, CAMRY_DROP);
        waitFor(activity, "the price drops", R.id.priceDropNotificationResultsFragment);
        // The price-drop screen receives the whole notification as a Parcelable argument, not just
        // VINs.
        NotificationDocument document = arguments(activity).getParcelable("notificationDocument");
        assertEquals("7XMCA1SE3RX120400", document.getInventories().get(0).getVin());

        back(activity);
        waitFor(activity, "the notifications", R.id.notificationsFragment);
        // Both now show as read, here and on the server.
        RecyclerView matches = activity.findViewById(R.id.recyclerViewInventoryNotifications);
        waitUntil("the list again", () -> rowWith(matches, "2 matches found yesterday") != null);
        // A read row must hide its indicator as INVISIBLE; GONE would fail this check.
        assertEquals(View.INVISIBLE, rowWith(matches, "2 matches found yesterday").findViewById(R.id.imageViewIndicator).getVisibility());
        assertTrue(serverNotification("PRICE_DROP_NOTIFICATION", "7XMCA1SE3RX120400").get("isRead").getAsBoolean());
        // The oldest notification was never tapped and must stay unread, showing that only opened
        // notifications were marked.
        assertFalse(serverNotification("NEW_INVENTORY_SAVED_SEARCH_NOTIFICATION", "7XTM3LRG0RX120733").get("isRead").getAsBoolean());
    }

    @Test
    public void swipingANotificationDeletesIt() throws Exception {
        MainNavigationActivity activity = launchSignedIn();
        openInbox(activity);
        View root = activity.getWindow().getDecorView();
        RecyclerView priceDrops = activity.findViewById(R.id.recyclerViewPriceDropNotifications);
        // swipeLeft needs the row's position, so the row must be laid out first.
        waitUntil("the price drop", () -> rowWith(priceDrops, CAMRY_DROP) != null);

        swipeLeft(priceDrops, rowWith(priceDrops, CAMRY_DROP));

        // The row leaves the screen first; the server's delete flag is then polled, since it is
        // set asynchronously.
        waitUntil("the price drop to go", () -> findText(root, CAMRY_DROP) == null);
        waitUntil("the server to have it deleted", () -> {
            try {
                return serverNotification("PRICE_DROP_NOTIFICATION", "7XMCA1SE3RX120400").get("isDeleted").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Deleting the price drop leaves the new-match list untouched.
        assertNotNull(findText(root, "2 matches found yesterday"));

        // It stays gone when the inbox is opened again.
        back(activity);
        openInbox(activity);
        waitUntil("the new matches", () -> findText(root, "2 matches found yesterday") != null);
        assertNull(findText(root, CAMRY_DROP));
    }

    /**
     * The inbox refreshes when the app comes back to the front. On a slow connection the answer
     * takes a while: the old rows must not stay on screen for a swipe to delete what the list no
     * longer holds.
     */
    @Test
    public void aSwipeWhileTheInboxRefreshesDoesNotCrash() throws Exception {
        ActivityController<MainNavigationActivity> controller = launchSignedIn(null);
        MainNavigationActivity activity = controller.get();
        openInbox(activity);
        RecyclerView priceDrops = activity.findViewById(R.id.recyclerViewPriceDropNotifications);
        waitUntil("the price drop", () -> rowWith(priceDrops, CAMRY_DROP) != null);

        // A server that takes the request and doesn't answer yet.
        silentServer = new ServerSocket(0);
        Thread accept = new Thread(() -> {
            try {
                // Accepts until close makes accept throw; the sockets are never read or written,
                // so each request just hangs.
                while (true) {
                    Socket socket = silentServer.accept();
                    synchronized (waiting) {
                        waiting.add(socket);
                    }
                }
            } catch (Exception closed) {
                // the test is over
            }
        });
        // A daemon thread does not keep the JVM alive if tearDown never runs.
        accept.setDaemon(true);
        accept.start();
        // From now on the app's notification requests go to the silent server over loopback HTTP.
        preferences().setInsiderNotificationApiBaseUrl("http://127.0.0.1:" + silentServer.getLocalPort() + "/profiles/");
        // Coming back to the front starts an inbox refresh, and that request now never completes.
        controller.pause().resume();
        idle();

        // The row may already be gone if the list cleared while loading; the swipe happens only if
        // it is still shown.
        View row = rowWith(priceDrops, CAMRY_DROP);
        if (row != null) {
            swipeLeft(priceDrops, row);
        }
        // Equal counts mean no row stays on screen for an item the adapter no longer holds.
        assertEquals(priceDrops.getAdapter().getItemCount(), priceDrops.getChildCount());
        // The app must still be on the inbox, not crashed or sent elsewhere.
        assertEquals(R.id.notificationsFragment, nav(activity).getCurrentDestination().getId());
    }

    // ---- the badge

    @Test
    public void theBadgeFollowsTheUnreadNotifications() throws Exception {
        ActivityController<MainNavigationActivity> controller = launchSignedIn(null);
        MainNavigationActivity activity = controller.get();
        waitUntil("the unread flag", () -> preferences().getUnreadNotifications());
        // While anything is unread, the For You tab uses the badged selector drawable.
        assertEquals(R.drawable.dashboard_notification_selector, icon(forYouTab(activity)));
        activity.findViewById(R.id.forYouFragment).performClick();
        idle();
        waitUntil("the notifications button", () -> notificationsButton(activity) != null);
        // The toolbar button shows the badged alarm icon while notifications are unread.
        assertEquals(R.drawable.alarm_icon_w_badge, icon(notificationsButton(activity)));

        // Read on another device; the app checks again when it comes back to the front.
        readAllElsewhere();
        // A full stop and restart brings the app back to the front, which makes it check the
        // unread state again.
        controller.pause().stop();
        controller.restart().start().resume();
        waitUntil("the unread flag to clear", () -> !preferences().getUnreadNotifications());
        idle();
        // Once the flag clears, both icons fall back to their plain drawables.
        assertEquals(R.drawable.heart_on, icon(forYouTab(activity)));
        assertEquals(R.drawable.alarm_icon_gray, icon(notificationsButton(activity)));
    }

    /**
     * Only new matches and price drops count toward the badge and show in the inbox; with none of
     * them left, the inbox says there are none.
     */
    @Test
    public void onlyNewMatchesAndPriceDropsCountAndShow() throws Exception {
        ActivityController<MainNavigationActivity> controller = launchSignedIn(null);
        MainNavigationActivity activity = controller.get();
        // Every starting notification is deleted on the server, one PUT per timestamp.
        for (JsonElement item : serverInbox()) {
            send("PUT", inboxUrl() + "/" + item.getAsJsonObject().get("timestamp").getAsString() + "/delete", null);
        }
        // The server gets an unread notification of a type other than new matches or price drops,
        // with an empty document.
        send("POST", inboxUrl(), new JSONObject().put("notificationType", "DEALER_MESSAGE_NOTIFICATION")
                .put("notificationDocument", new JSONObject()).toString());

        controller.pause().stop();
        controller.restart().start().resume();
        // The flag must clear even though that dealer message is still unread.
        waitUntil("the unread flag to clear", () -> !preferences().getUnreadNotifications());

        openInbox(activity);
        View root = activity.getWindow().getDecorView();
        waitUntil("the empty inbox", () -> findText(root, activity.getString(R.string.notifications_none)) != null);
        // Both adapters are empty, so the dealer message is not listed anywhere.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerViewInventoryNotifications)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerViewPriceDropNotifications)).getAdapter().getItemCount());
    }

    @Test
    public void theInboxSaysWhenTheNotificationsCantBeLoaded() throws Exception {
        MainNavigationActivity activity = launchSignedIn();
        // The base URL is switched after launch and before the inbox opens, so only the inbox's
        // own load hits this path and fails.
        preferences().setInsiderNotificationApiBaseUrl("https://idm.service.example/api/insidernotifications/v0/profiles/");
        openInbox(activity);

        // A failed load shows an error dialog, hides the progress bar and does not claim that the
        // inbox is empty.
        waitUntil("the error", () -> dialogRoot() != null && findText(dialogRoot(), "Error contacting Examplecorp servers") != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBarNotifications).getVisibility());
        assertNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.notifications_none)));
    }

    // ---- a push notification opens the app on its screen

    @Test
    public void aNewMatchesPushOpensTheListingsAndTheirDetails() throws Exception {
        ActivityController<MainNavigationActivity> controller = launchSignedIn(null);
        MainNavigationActivity activity = controller.get();
        // The server's real ids go into the push, so the app can mark that stored notification
        // read.
        JsonObject notification = serverNotification("NEW_INVENTORY_SAVED_SEARCH_NOTIFICATION", "7XHCR3EX8RX120585");

        // The push's data, as the app gets it when the user taps the notification.
        Intent push = new Intent(activity, MainNavigationActivity.class)
                .putExtra("notificationType", "NEW_INVENTORY_SAVED_SEARCH_NOTIFICATION")
                .putExtra("vins", CR_V_VINS)
                .putExtra("profileId", notification.get("profileId").getAsString())
                .putExtra("notificationId", notification.get("notificationId").getAsString())
                .putExtra("timestamp", notification.get("timestamp").getAsString());
        // newIntent hands the push to the already running activity instead of starting a new one.
        controller.newIntent(push);
        idle();

        waitFor(activity, "the new matches", R.id.searchResultsNotificationsFragment);
        RecyclerView listings = activity.findViewById(R.id.recyclerViewSrpNotifications);
        // The adapter must hold both listings, and at least one row must be laid out before child
        // 0 is read.
        waitUntil("both listings", () -> listings.getAdapter().getItemCount() == 2 && listings.getChildCount() > 0);
        // The expired-listings text stays hidden when every VIN was found.
        assertEquals(View.GONE, activity.findViewById(R.id.textViewSrpNotificationsExpiredVins).getVisibility());
        waitUntil("the server to have it read", () -> {
            try {
                return serverNotification("NEW_INVENTORY_SAVED_SEARCH_NOTIFICATION", "7XHCR3EX8RX120585").get("isRead").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        TextView makeModel = listings.getChildAt(0).findViewById(R.id.textViewSrpMakeModel);
        // The assertion message carries the actual text, so a failure shows what was displayed.
        assertTrue(makeModel.getText().toString(), makeModel.getText().toString().contains("CR-V"));
        listings.getChildAt(0).performClick();
        idle();
        waitFor(activity, "the vehicle's details", R.id.vehicleDetailsFragment);
        // contains is used because either listing may be bound first.
        assertTrue(CR_V_VINS.contains(arguments(activity).getString("vin")));
    }

    @Test
    public void aNewMatchesPushCountsTheListingsNoLongerForSale() throws Exception {
        ActivityController<MainNavigationActivity> controller = launchSignedIn(null);
        MainNavigationActivity activity = controller.get();
        // A push with VINs only and no ids; just the first VIN matches the inventory, and the
        // other two are not for sale.
        controller.newIntent(new Intent(activity, MainNavigationActivity.class)
                .putExtra("notificationType", "NEW_INVENTORY_SAVED_SEARCH_NOTIFICATION")
                .putExtra("vins", "7XHCR3EX8RX120585,7XHCR3ZZ0RX999999,7XHCR3ZZ0RX999998"));
        idle();

        waitFor(activity, "the new matches", R.id.searchResultsNotificationsFragment);
        View root = activity.getWindow().getDecorView();
        // The expired text is formatted with 2, the count of listings not found, and only the one
        // found listing is in the adapter.
        waitUntil("the gone listings", () -> findText(root, activity.getString(R.string.expired_vins, 2)) != null);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerViewSrpNotifications)).getAdapter().getItemCount());
    }

    @Test
    public void aPriceDropPushStartsTheAppOnTheCarsAndOpensTheirDetails() throws Exception {
        // The inventories travel as one JSON string extra; the second car has no photoUrl.
        String inventories = new JSONArray()
                .put(new JSONObject().put("vin", "7XMCA1SE3RX120400").put("make", "Toyota").put("model", "Camry")
                        .put("year", 2024).put("vehicleType", "NEW").put("displayPrice", 29120).put("listPriceDelta", -750)
                        .put("photoUrl", "https://media.example/for-sale/photo-1.jpg"))
                .put(new JSONObject().put("vin", "7XMCA1XS6RX120437").put("make", "Toyota").put("model", "Camry")
                        .put("year", 2024).put("vehicleType", "NEW").put("displayPrice", 35980).put("listPriceDelta", -1200))
                .toString();
        // Given to launchSignedIn, the push is the intent that starts the app, unlike the
        // newIntent delivered to a running activity in the tests above.
        Intent push = new Intent(Intent.ACTION_MAIN)
                .putExtra("notificationType", "PRICE_DROP_NOTIFICATION")
                .putExtra("inventories", inventories);

        MainNavigationActivity activity = launchSignedIn(push).get();

        waitFor(activity, "the price drops", R.id.priceDropNotificationResultsFragment);
        View root = activity.getWindow().getDecorView();
        RecyclerView cars = activity.findViewById(R.id.recyclerViewPriceDropResults);
        waitUntil("both cars", () -> cars.getAdapter().getItemCount() == 2 && cars.getChildCount() > 0);
        // The row's title joins year, make and model.
        assertNotNull(findText(root, "2024 Toyota Camry"));

        cars.getChildAt(0).performClick();
        idle();
        waitFor(activity, "the vehicle's details", R.id.vehicleDetailsFragment);
        assertEquals("7XMCA1SE3RX120400", arguments(activity).getString("vin"));
        // The details screen receives the tapped car's photoUrl as its imageUrl argument.
        assertEquals("https://media.example/for-sale/photo-1.jpg", arguments(activity).getString("imageUrl"));
    }

    @Test
    public void aNewMessagingTokenIsSavedToTheProfilesDevice() throws Exception {
        launchSignedIn();
        // The stored profile must be present before a new token arrives.
        waitUntil("the user's profile", () -> preferences().getUniversalProfileData() != null);

        // The messaging service as Android starts it, handed a new token.
        Robolectric.setupService(IdentityService.class).onNewToken("push-token-42");

        // The user is read once and reused for the token on each poll.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        waitUntil("the device's new token on the profile", () -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(PROFILE_URL).openConnection();
                // false reuses the cached ID token instead of forcing a refresh on every poll.
                connection.setRequestProperty("authorization", user.getIdToken(false).getResult().getToken());
                try (InputStream in = connection.getInputStream()) {
                    // A raw substring match on the serialized field, so it expects no spaces
                    // around the colon.
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"notificationIdentifier\":\"push-token-42\"");
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
