/*
 * Turns tracking events into encoded query strings and hands them to a queue that sends them in
 * batches. Callers fill a Builder with numeric-id parameters and free-form event data, then call
 * one of its track methods; Builder.track sets event type and page, and TrackingController.track
 * adds shared fields (session and visitor ids, two timestamps, zip, screen size), folds the event
 * data into one field and URL-encodes the result. The string goes to the current TrackingQueue, by
 * default TrackingPixelQueue, which flushes at 15 entries and starts TrackingPixelService once per
 * string. The page timestamp set through setPageTimestamp is sent with every later event until it
 * is set again.
 */
package com.quanemex.tracking;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.quanemex.dagger.Dagger;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.SessionManager;
import com.quanemex.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Single process-wide tracker; the default queue it creates needs this instance's context to start
 * the sending service.
 */
public class TrackingController {

    private static final String TAG = "TrackingController2";

    /**
     * Ids accepted by Builder.param; getEdwKeyById turns each into the query key actually sent.
     */
    public static final int ID_MAKE_NAME = 0;
    public static final int ID_MODEL_NAME = 1;
    public static final int ID_YEAR = 2;
    public static final int ID_PAGE_NAME = 3;
    public static final int ID_EVENT_TYPE = 4;
    public static final int ID_USE_IN = 5;
    public static final int ID_MODEL_LINK_CODE = 6;
    public static final int ID_TITLE = 7;


    private static final String EDW_KEY_VEHICLE_MAKE_NAME = "edwmk";
    private static final String EDW_KEY_VEHICLE_MODEL_NAME = "edwmdl";
    private static final String EDW_KEY_VEHICLE_YEAR = "edwyr";
    private static final String EDW_KEY_MODEL_LINK_CODE = "model_link_code";
    private static final String EDW_KEY_TITLE = "title";

    private static final String TRACKING_PIXEL_PAGE_TIMESTAMP = "edwtimestamp";
    private static final String TRACKING_PIXEL_ZIP = "edwzipck";
    private static final String TRACKING_PIXEL_EVENTDATA = "eventdata";
    private static final String TRACKING_PIXEL_WIDTH_PIXELS = "widthPixels";
    private static final String TRACKING_PIXEL_HEIGHT_PIXELS = "heightPixels";
    private static final String TRACKING_PIXEL_CATEGORY = "edwcat";
    private static final String TRACKING_PIXEL_COOKIE = "edwedck";
    private static final String TRACKING_PIXEL_SESSION = "edwck";
    private static final String TRACKING_PIXEL_PARTNER = "edwsynpartner";
    private static final String TRACKING_PIXEL_LATITUDE = "lat";
    private static final String TRACKING_PIXEL_LONGITUDE = "long";
    private static final String TRACKING_PIXEL_TIMESTAMP = "ts";

    private static final String APP_NAME = "mobile_android_app";
    private static final String ANDROID_PARTNER_ID = "ma2003";

    /**
     * Sent with every event as the page timestamp; it stays 0 until setPageTimestamp is first
     * called.
     */
    private long mPageTimestamp;

    /**
     * Replaceable through setTrackingQueue; the default is an inner-class queue bound to this
     * controller.
     */
    private TrackingQueue mTrackingQueue = new TrackingPixelQueue();

    private static TrackingController INSTANCE;
    private Context mContext;

    /**
     * Lazily creates the instance on the first call; once INSTANCE is set, later context arguments
     * are ignored and the first context is kept.
     */
    public static TrackingController instance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new TrackingController(context);
        }
        return INSTANCE;
    }

    protected TrackingController(Context context) {
        mContext = context;
    }

    /**
     * Used by TrackingPixelQueue to start the service with the controller's context.
     */
    static Context getContext(TrackingController instance) {
        return instance.mContext;
    }

    /**
     * Package-level access to the id-to-key mapping; unknown ids give null.
     */
    static String getEdwKey(int edwKeyId) {
        return getEdwKeyById(edwKeyId);
    }

    /**
     * Flattens event data into key|value pairs joined by ';', in HashMap iteration order, e.g.
     * {orientation=portrait, lat=1.5} gives orientation|portrait;lat|1.5. It mutates the caller's
     * map, filling lat and long from the last stored location when they are absent.
     */
    private String buildEventData(Map<String, String> eventData) {

        if (!eventData.containsKey(TRACKING_PIXEL_LATITUDE)) {
            eventData.put(TRACKING_PIXEL_LATITUDE, String.valueOf(Dagger.get(AppPreferences.class).getLastLocationRequestLatitude()));
        }
        if (!eventData.containsKey(TRACKING_PIXEL_LONGITUDE)) {
            eventData.put(TRACKING_PIXEL_LONGITUDE, String.valueOf(Dagger.get(AppPreferences.class).getLastLocationRequestLongitude()));
        }

        StringBuilder sb = new StringBuilder();
        for (String key : eventData.keySet()) {
            sb.append(key + "|" + eventData.get(key) + ";");
        }
        // Drops the trailing ';'. The builder is never empty here, because lat and long were just
        // ensured, so there is always a character to remove.
        sb.deleteCharAt(sb.length() - 1);

        return sb.toString();
    }

    /**
     * Joins entries as key=value with '&'; only values are UTF-8 URL-encoded, keys are used as
     * they are, e.g. {edwpg=home page} gives edwpg=home+page.
     */
    private String buildTrackingUrl(Map<String, String> parameterMap) {

        StringBuilder sb = new StringBuilder();

        for (String key : parameterMap.keySet()) {
            // Null values are left out entirely, so for example a missing zip or visitor id
            // produces no key at all.
            if (parameterMap.get(key) != null) {
                if (sb.length() != 0) {
                    sb.append("&");
                }
                try {
                    sb.append(key + "=" + URLEncoder.encode(parameterMap.get(key), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    Log.d(TAG, "exception: " + e.getMessage(), e);
                }
            }
        }

        return sb.toString();

    }


    /**
     * Ids with no case here return null, which Builder.param treats as a signal to store nothing.
     */
    private static String getEdwKeyById(int id) {
        switch (id) {
            case ID_MAKE_NAME:
                return EDW_KEY_VEHICLE_MAKE_NAME;
            case ID_MODEL_NAME:
                return EDW_KEY_VEHICLE_MODEL_NAME;
            case ID_YEAR:
                return EDW_KEY_VEHICLE_YEAR;
            case ID_PAGE_NAME:
                return Builder.TRACKING_PIXEL_PAGE;
            case ID_EVENT_TYPE:
                return Builder.TRACKING_PIXEL_EVENTTYPE;
            case ID_MODEL_LINK_CODE:
                return EDW_KEY_MODEL_LINK_CODE;
            case ID_TITLE:
                return EDW_KEY_TITLE;
            default:
                return null;
        }
    }

    /**
     * With the default queue, nothing is sent while the network is unavailable and the entries
     * stay queued for the next flush.
     */
    public void onTrackerShouldFlush() {
        mTrackingQueue.flush();
    }


    /**
     * Any code other than landscape or portrait, including the undefined value, maps to "unknown".
     */
    public static String getOrientationString(int orientation) {
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return "landscape";
            case Configuration.ORIENTATION_PORTRAIT:
                return "portrait";
        }
        return "unknown";
    }

    public void setPageTimestamp(final long timestamp) {
        mPageTimestamp = timestamp;
    }

    /**
     * Adds shared fields to params, overwriting any caller values under the same keys, encodes
     * everything, queues the URL and returns it. Both maps are mutated. Any exception, for example
     * from the window service lookup, makes it return null, and then nothing is queued.
     */
    public String track(Map<String, String> params, Map<String, String> eventData) {
        try {
            // Built first so the lat/long defaults are already in the event data before it is
            // stored under the eventdata key.
            String eventDataString = buildEventData(eventData);

            params.put(TRACKING_PIXEL_CATEGORY, APP_NAME);
            SessionManager sessionManager = SessionManager.INSTANCE;
            params.put(TRACKING_PIXEL_COOKIE, sessionManager.getVisitorID());
            params.put(TRACKING_PIXEL_SESSION, sessionManager.getSessionID());
            params.put(TRACKING_PIXEL_PARTNER, ANDROID_PARTNER_ID);
            params.put(TRACKING_PIXEL_PAGE_TIMESTAMP, String.valueOf(mPageTimestamp));
            // The page timestamp comes from setPageTimestamp, while this one is the current
            // wall-clock time in milliseconds.
            params.put(TRACKING_PIXEL_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
            params.put(TRACKING_PIXEL_ZIP, Dagger.get(AppPreferences.class).getZip());

            // Screen size is read from the default display each time an event is tracked.
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

            params.put(TRACKING_PIXEL_WIDTH_PIXELS, String.valueOf(dm.widthPixels));
            params.put(TRACKING_PIXEL_HEIGHT_PIXELS, String.valueOf(dm.heightPixels));
            params.put(TRACKING_PIXEL_EVENTDATA, eventDataString);


            String trackingUrl = buildTrackingUrl(params);

            // Queuing may trigger an immediate flush once the batch reaches its size limit.
            mTrackingQueue.addToQueue(trackingUrl);
            return trackingUrl;
        } catch (Exception e) {
            return null;
        }
    }

    public void setTrackingQueue(final TrackingQueue trackingQueue) {
        mTrackingQueue = trackingQueue;
    }

    /**
     * Inner, non-static class: it starts the service through the enclosing controller's context
     * and holds URL strings until they are handed over.
     */
    public class TrackingPixelQueue implements TrackingQueue {

        private static final boolean COMBINE_BATCH = false;
        /**
         * A copy-on-write list iterates over a snapshot, so flush can remove entries inside its
         * loop, and adds from other threads do not disturb that iteration.
         */
        private List<String> mTrackingBatch = new CopyOnWriteArrayList<String>();

        private static final int TRACKING_BATCH_SIZE = 15;

        @Override
        public void addToQueue(final String trackingUrl) {

            mTrackingBatch.add(trackingUrl);

            // With a threshold of 15, the 15th add triggers a flush; if the network is down, the
            // list keeps growing and every later add retries the flush.
            if (mTrackingBatch.size() >= TRACKING_BATCH_SIZE) {
                flush();
            }
        }

        @Override
        public void flush() {
            // Returns with all entries kept, so they are retried on the next flush.
            if (!Utils.isNetworkAvailable()) {
                return;
            }

            // each queued URL is sent by its own service call
            for (String trackingUrl : mTrackingBatch) {
                Intent postTrackingPixelIntent = new Intent(getContext(TrackingController.this), TrackingPixelService.class);
                postTrackingPixelIntent.putExtra(TrackingPixelService.EXTRA_TRACKING_URL, trackingUrl);
                getContext(TrackingController.this).startService(postTrackingPixelIntent);
                // Each URL is removed only after it has been handed to the service.
                mTrackingBatch.remove(trackingUrl);
            }
        }
    }

    /**
     * Collects params and event data for one event; init seeds orientation, app name, app version
     * and device model into the event data. Both maps are passed by reference to
     * TrackingController.track, which adds its shared fields to them, so a reused Builder carries
     * those fields into its next event.
     */
    public static class Builder {

        private static final String TRACKING_PIXEL_PAGE = "edwpg";
        private static final String TRACKING_PIXEL_EVENTTYPE = "eventtype";
        private static final String TRACKING_PIXEL_PAGELOAD = "pageload";
        private static final String TRACKING_PIXEL_EVENTTYPE_LINK_CLICK = "link_click";
        private static final String TRACKING_PIXEL_EVENTTYPE_SWIPE = "swipe";
        private static final String TRACKING_PIXEL_EVENTTYPE_CHECK_UNCHECK = "check_uncheck";
        private static final String TRACKING_PIXEL_EVENTTYPE_DIAL = "dial";
        private static final String TRACKING_PIXEL_EVENTTYPE_SORT = "sort";
        private static final String TRACKING_PIXEL_EVENTTYPE_SUBMIT = "submit";
        private static final String TRACKING_PIXEL_EVENTTYPE_USER_SELECTION = "user_selection";
        private static final String TRACKING_PIXEL_EVENTTYPE_AB_TEST_UPDATE_TIME = "ab_test_response";
        private static final String TRACKING_PIXEL_EVENTTYPE_CARCODE_TEXT_MESSAGE_SUBMIT = "text_message_submit";
        private static final String TRACKING_PIXEL_EVENTTYPE_CARCODE_TEXT_MESSAGE_CANCEL = "text_message_cancel";
        private static final String TRACKING_PIXEL_EVENTTYPE_LIST = "list";
        private static final String TRACKING_PIXEL_EVENTTYPE_PAGINATE = "paginate";
        private static final String TRACKING_PIXEL_EVENTTYPE_PAGE_ENTER = "page_enter";
        private static final String TRACKING_PIXEL_EVENTTYPE_PAGE_LEAVE = "page_leave";
        private static final String TRACKING_PIXEL_EVENTTYPE_GOOGLE_PLAY_SERVICES_NOT_AVAILABLE
                = "mobile_app_google_play_services_not_available";
        private static final String TRACKING_PIXEL_EVENTTYPE_CARCODE_IMPRESSED = "link_impression";
        private static final String TRACKING_PIXEL_EVENTTYPE_CARCODE_CLICK = "link_click";
        private static final String TRACKING_PIXEL_ORIENTATION = "orientation";
        private static final String TRACKING_PIXEL_APP_NAME = "app_name";
        private static final String TRACKING_PIXEL_APP_VERSION = "app_version";
        private static final String TRACKING_PIXEL_MOBILE_DEVICE = "mobile_device";

        private Map<String, String> mParams = new HashMap<String, String>();
        private Map<String, String> mEventData = new HashMap<String, String>();

        private TrackingController mTracker;

        /**
         * Uses the application context for orientation and package info; the tracker is looked up
         * through Dagger.get.
         */
        public Builder() {
            mTracker = Dagger.get(TrackingController.class);
            init(Dagger.get(Application.class));
        }

        public Builder(Context context) {
            mTracker = Dagger.get(TrackingController.class);
            init(context);
        }

        private void init(Context context) {

            eventData(TRACKING_PIXEL_ORIENTATION,
                    getOrientationString(context.getResources().getConfiguration().orientation));

            eventData(TRACKING_PIXEL_APP_NAME, "mobile_app");

            PackageManager manager = context.getPackageManager();

            try {
                PackageInfo info = manager.getPackageInfo(
                        context.getPackageName(), 0);
                // The version is versionName.versionCode, e.g. name 2.1 and code 45 give 2.1.45;
                // if the package lookup fails, the key is left out.
                eventData(TRACKING_PIXEL_APP_VERSION, info.versionName + "." + info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                Log.d(TAG, "exception: " + e.getMessage(), e);
            }

            eventData(TRACKING_PIXEL_MOBILE_DEVICE, Build.MODEL);
        }

        /**
         * Null or empty values are skipped, so they leave no key at all.
         */
        public Builder paramIfNotEmpty(int edwKeyId, String value) {
            if (TextUtils.isEmpty(value)) {
                return this;
            }
            return param(edwKeyId, value);
        }

        /**
         * Unknown ids are ignored without error; a null value is stored but later dropped by
         * buildTrackingUrl.
         */
        public Builder param(int edwKeyId, String value) {
            if (getEdwKey(edwKeyId) != null) {
                mParams.put(getEdwKey(edwKeyId), value);
            }
            return this;
        }

        public Builder param(int edwKeyId, int value) {
            if (getEdwKey(edwKeyId) != null) {
                mParams.put(getEdwKey(edwKeyId), String.valueOf(value));
            }
            return this;
        }

        /**
         * Keys equal to make, model, submodel, submodelid or submodelname, in any case, are
         * renamed through Utils.getGeneratedFriendlyName before storing; a repeated key overwrites
         * the earlier value.
         */
        public Builder eventData(String key, String value) {

            if ("make".equalsIgnoreCase(key) ||
                    "model".equalsIgnoreCase(key) ||
                    "submodel".equalsIgnoreCase(key) ||
                    "submodelid".equalsIgnoreCase(key) ||
                    "submodelname".equalsIgnoreCase(key)) {
                key = Utils.getGeneratedFriendlyName(key);
            }

            mEventData.put(key, value);
            return this;
        }

        public Builder eventData(String key, int value) {
            return eventData(key, String.valueOf(value));
        }

        public Builder eventDataIfNotEmpty(String key, String value) {
            if (TextUtils.isEmpty(value)) {
                return this;
            }
            return eventData(key, value);
        }

        /**
         * Event type and page are set last, so they override earlier param calls with the same
         * ids.
         */
        public void track(String pageName, String eventType) {
            param(ID_EVENT_TYPE, eventType);
            param(ID_PAGE_NAME, pageName);
            mTracker.track(mParams, mEventData);
        }

        public void setTracker(TrackingController tracker) {
            mTracker = tracker;
        }

        public void trackList(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_LIST);
        }

        public void trackLinkClick(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_LINK_CLICK);
        }

        public void trackCheck(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_CHECK_UNCHECK);
        }

        public void trackDial(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_DIAL);
        }

        public void trackSort(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_SORT);
        }

        public void trackSwipe(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_SWIPE);
        }

        public void trackSubmit(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_SUBMIT);
        }

        public void trackUserSelect(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_USER_SELECTION);
        }

        public void trackPaginate(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_PAGINATE);
        }

        /**
         * Sets no page name here, so the page is only sent if param(ID_PAGE_NAME, ...) was called
         * earlier.
         */
        public void trackAbTestResponseTime() {
            param(ID_EVENT_TYPE, TRACKING_PIXEL_EVENTTYPE_AB_TEST_UPDATE_TIME);
            mTracker.track(mParams, mEventData);
        }

        /**
         * Sends the same event type value as trackLinkClick.
         */
        public void trackCarcodeClicked(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_CARCODE_CLICK);
        }

        public void trackCarcodeShown(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_CARCODE_IMPRESSED);
        }

        public void trackCarcodeTextMessageSent(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_CARCODE_TEXT_MESSAGE_SUBMIT);
        }

        public void trackCarcodeTextMessageCancel(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_CARCODE_TEXT_MESSAGE_CANCEL);
        }

        public void trackGooglePlayServicesNotAvailable(String page) {
            track(page, TRACKING_PIXEL_EVENTTYPE_GOOGLE_PLAY_SERVICES_NOT_AVAILABLE);
        }
    }

}
