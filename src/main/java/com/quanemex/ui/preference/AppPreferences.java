/*
 * Wraps the app's default SharedPreferences file in typed getters and setters, so each stored
 * setting has one key string and one default in one place. Every read goes through the private get
 * helpers, which return the given default when the key is absent. Every write goes through a put
 * helper that opens an editor and applies it, except putLastLocationRequest, which batches six
 * values into one editor. The key strings are what is written to disk: renaming a constant is
 * harmless, but changing its string value leaves data already saved under the old text unread.
 * Callers can watch any key through the listener methods, which forward to the same
 * SharedPreferences instance.
 */
package com.quanemex.ui.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.quanemex.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Any number of instances may exist. getDefaultSharedPreferences returns the same cached object
 * for the package's default file, so a write through one instance is visible to reads through any
 * other.
 */
public class AppPreferences {

    /**
     * Kept as a String, so a zip code with leading zeros keeps them.
     */
    public static final String DEFAULT_ZIPCODE = "90404";

    /**
     * Limits offered to callers. setSearchRange never checks a value against
     * PREF_MAX_SEARCH_RANGE, so any bound must be enforced before storing.
     */
    public static final int PREF_MAX_SEARCH_RANGE = 500;
    /**
     * Returned by getSearchRange when no range has been stored.
     */
    public static final int PREF_DEFAULT_SEARCH_RANGE = 50;
    public static final int DEFAULT_MILEAGE = 15000;
    public static final int MAX_MILEAGE = 400000;
    /**
     * Fallback returned by getBaseServerUrl when PREF_BASE_SERVER_URL_INDEX holds no value.
     */
    public static final String QUANEMEX_DEFAULT_BASE_URL = "https://www.autosite.example";

    /**
     * Public so other code can name the same stored zip entry; the text is the on-disk key.
     */
    public static final String PREF_LAST_LOCATION_REQUEST_ZIP = "last_location_request_zip";

    private static final String PREF_DMA = "last_known_dma";
    /**
     * Used both as the storage key and as the default value, so getHelpEmail returns this same
     * text until setHelpEmail saves something else.
     */
    private static final String PREF_HELP_EMAIL = "app_feedback@autosite.example";
    /**
     * Also key and default at once; getHelpEmailSubject returns this text until a subject is
     * stored.
     */
    private static final String PREF_HELP_EMAILSUBJ = "Example Android App Feedback";
    /**
     * Also used as both key and default. The string is built once when the class loads and embeds
     * the device manufacturer, model and Android release. A body saved with setPrefHelpEmailbody
     * is therefore only found again while those Build values still match the ones inside the key.
     */
    private static final String PREF_HELP_EMAILBODY
        = "Please describe your feedback in as much detail as possible \n\n" +
        "What page were you using?\n" +
        "(ex. lease calculator)\n\n" +
        "Describe the issue in detail:\n\n" +
        "Any other suggestions or questions?\n\n" +
        "------------------------------------------\n" +
        "Phone: " + Build.MANUFACTURER + " " + Build.MODEL + "\n" +
        "Android " + Build.VERSION.RELEASE;

    private static final String PREF_CAN_IT_FIT_DEBUG_ENABLED = "PREF_CAN_IT_FIT_DEBUG_ENABLED";
    private static final String PREF_CAN_IT_FIT_SUPPORTED = "PREF_CAN_IT_FIT_SUPPORTED";
    private static final String PREF_LAST_LOCATION_REQUEST_TIME = "last_location_request_time";
    /**
     * Latitude and longitude are stored as long bit patterns, not as numbers; see
     * putLastLocationRequest.
     */
    private static final String PREF_LAST_LOCATION_REQUEST_LATITUDE = "last_location_request_latitude";
    private static final String PREF_LAST_LOCATION_REQUEST_LONGITUDE = "last_location_request_longitude";
    private static final String PREF_LAST_LOCATION_REQUEST_CITY = "last_location_city";
    private static final String PREF_LAST_LOCATION_REQUEST_STATE_ABBREVIATION = "last_location_state_abbreviation";
    private static final String PREF_FAKE_SEND_SMS_ENABLED = "PREF_FAKE_SEND_SMS_ENABLED";
    private static final String PREF_CUSTOM_DEALER_PHONE = "PREF_CUSTOM_DEALER_PHONE";
    private static final String PREF_SPLASH_SCREEN_DISPLAY_MILLIS = "PREF_SPLASH_SCREEN_DISPLAY_MILLIS";
    private static final String PREF_USER_LEARNED_DRAWER = "PREF_USER_LEARNED_DRAWER";
    private static final String PREF_ESTIMATED_PRICE_ENABLED = "PREF_ESTIMATED_PRICE_ENABLED";
    private static final String PREF_ENABLE_TEST_ADS = "PREF_ENABLE_TEST_ADS";
    private static final String PREF_SANDBOX_URL_ENABLED = "PREF_SANDBOX_URL_ENABLED";
    private static final String PREF_MOBILE_URL_ENABLED = "PREF_MOBILE_URL_ENABLED";
    private static final String PREF_GOOGLE_PLAY_SERVICES_UPDATE_DECLINED
        = "PREF_GOOGLE_PLAY_SERVICES_UPDATE_DECLINED";
    /**
     * The constant name and the stored text differ: the data lives under "PREF_USE_CACHE", and
     * that text is what must stay stable.
     */
    private static final String PREF_FAVORITES_CACHE_ENABLED = "PREF_USE_CACHE";
    /**
     * Despite the INDEX suffix, this key holds the full URL string written by setBaseServerUrl.
     */
    private static final String PREF_BASE_SERVER_URL_INDEX = "PREF_BASE_SERVER_URL_INDEX";
    private static final String PREF_LEAD_FORM_FIRST_NAME = "PREF_LEAD_FORM_FIRST_NAME";
    private static final String PREF_LEAD_FORM_LAST_NAME = "PREF_LEAD_FORM_LAST_NAME";
    private static final String PREF_LEAD_FORM_EMAIL = "PREF_LEAD_FORM_EMAIL";
    private static final String PREF_LEAD_FORM_PHONE = "PREF_LEAD_FORM_PHONE";
    private static final String PREF_CCPA_ENABLED = "ccpaEnabled";

    private static final String PREF_CALCULATOR = "calculatorPrefs";

    private static final String PREF_IS_OLD_LOCATION_MIGRATED_TO_NEW_LOCATION
        = "PREF_IS_OLD_LOCATION_MIGRATED_TO_NEW_LOCATION";

    private static final String PREF_IS_USE_CURRENT_LOCATION_ENABLED = "PREF_IS_USE_CURRENT_LOCATION_ENABLED";
    private static final String PREF_USER_SEARCH_LOCATION = "PREF_USER_SEARCH_LOCATION";

    private static final String PREF_USER_GEO_LOCATION = "PREF_USER_GEO_LOCATION";

    private static final String PREF_CAN_IT_FIT_POPUP_ENABLED = "PREF_CAN_IT_FIT_POPUP_ENABLED";
    private static final String PREF_CAN_IT_FIT_POPUP_COUNTER = "PREF_CAN_IT_FIT_POPUP_COUNTER";

    /**
     * Switches read through boxed-Boolean getters below, each false until something stores it.
     */
    private static final String AB_TESTING_ENABLED = "abTestingEnabled";
    private static final String NEW_CALCULATOR_ENABLED = "newCalculatorEnabled";
    private static final String MOBILE_REST_FILTER_CALL_ENABLED = "mobileRestFilterCallEnabled";
    private static final String LEADS_V2_ENABLED = "leadsV2Enabled";
    private static final String MEDIA_V2_SRP_ENABLED = "mediaV2SRPEnabled";
    private static final String MEDIA_V2_VDP_ENABLED = "mediaV2VDPEnabled";
    private static final String MEDIA_ENDPOINT_PHOTOS_ENABLED = "mediaEndpointPhotosEnabled";
    /**
     * Read and written as a long; writing it as an int anywhere would make getLong throw
     * ClassCastException.
     */
    private static final String MAX_SEARCHRESULTSPAGE_INVENTORY = "maxSearchresultspageInventory";
    private static final String NAV_MENU_FIX_ENABLED = "navMenuFixEnabled";
    /**
     * Public so other code can match the same stored key.
     */
    public static final String PREF_FLAG_MANUAL_LOCATION = "manual_location";

    private static final String PREF_SHOULD_SHOW_CARCODE_TEXT_BUTTON_POPUP
        = "PREF_SHOULD_SHOW_CARCODE_TEXT_BUTTON_POPUP";
    private static final String PREF_ALWAYS_SHOW_CARCODE_TEXT_BUTTON_POPUP
        = "PREF_ALWAYS_SHOW_CARCODE_TEXT_BUTTON_POPUP";

    private static final String INSIDER_NOTIFICATION_API_BASE_URL = "insiderNotificationApiBaseUrl";

    private static final String PREF_SIGN_IN_BANNER_SHOULD_SHOW = "showSignInBanner";
    private static final String PREF_SHOW_SIGN_UP_PAGE_ON_SAVE = "showSignUpOnSave";

    /**
     * Public so other code can match the search-range key.
     */
    public static final String PREF_SEARCH_RANGE = "search_range";

    /**
     * Three seconds, that is 3000 ms, returned when no splash duration has been stored.
     */
    public static final long DEFAULT_SPLASH_SCREEN_DISPLAY_MILLIS
        = TimeUnit.SECONDS.toMillis(3);

    /**
     * Profile keys; their getters return null when nothing is stored.
     */
    private static final String EMAIL = "email";
    private static final String FAVORITE_VEHICLES = "favorite_vehicles";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String PHONE_NUMBER = "phoneNumber";
    private static final String RECENT_VEHICLES = "recent_vehicles";
    private static final String RECENT_SEARCH_DATA = "recent_search_data";
    private static final String BRANCH_HANDOFF_DATA = "branchHandoffData";
    private static final String SANDBOX_URL = "sandboxUrl";
    private static final String UP_DEVICE_ID = "deviceId";
    private static final String UNIVERSAL_PROFILE_DATA = "universalProfileData";
    private static final String UNREAD_NOTIFICATIONS = "unreadNotifications";
    private static final String MARKETO_NEW_LEADS_CAMPAIGN = "marketoNewLeadsCampaign";
    private static final String MARKETO_USED_LEADS_CAMPAIGN = "marketoUsedLeadsCampaign";

    private static final String FIREBASE_ID = "firebaseId";


    /**
     * The package's default preferences file. Other code using that default file reads and writes
     * the same map, so key strings here must not collide with theirs.
     */
    private SharedPreferences mSharedPrefs;
    /**
     * Kept only to resolve R.string.unknown as the city and state fallback.
     */
    private Context mContext;

    /**
     * The context must be non-null; only its default preferences file and its string resources are
     * used.
     */
    public AppPreferences(Context context) {
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        mContext = context;
    }

    /**
     * Returns defaultValue when the key is absent. A null default lets callers tell "never stored"
     * from a stored empty string. If the key holds a value of another type, SharedPreferences
     * throws ClassCastException, so each key must keep one type.
     */
    private String getString(final String key, final String defaultValue) {
        return mSharedPrefs.getString(key, defaultValue);
    }

    /**
     * As with getString, a key holding another type throws rather than returning the default.
     */
    private boolean getBoolean(final String key, final boolean defaultValue) {
        boolean value = mSharedPrefs.getBoolean(key, defaultValue);
        return value;
    }

    private int getInt(final String key, final int defaultValue) {
        int value = mSharedPrefs.getInt(key, defaultValue);
        return value;
    }

    private long getLong(final String key, final long defaultValue) {
        long value = mSharedPrefs.getLong(key, defaultValue);
        return value;
    }

    private void putString(final String key, final String value) {
        // apply() updates the in-memory map at once and writes to disk in the background. A read
        // right after sees the new value, but no success or failure is reported to the caller. The
        // same holds for every put helper below.
        mSharedPrefs.edit().putString(key, value).apply();
    }

    private void putBoolean(final String key, final boolean value) {
        mSharedPrefs.edit().putBoolean(key, value).apply();
    }

    private void putInt(final String key, final int value) {
        mSharedPrefs.edit().putInt(key, value).apply();
    }

    private void putLong(final String key, final long value) {
        mSharedPrefs.edit().putLong(key, value).apply();
    }

    /**
     * The listener fires for changes to any key in the default file, not only those defined here.
     * SharedPreferences keeps listeners by weak reference, so the caller must hold its own
     * reference or callbacks can stop arriving.
     */
    public void registerOnSharedPreferenceChangeListener(
        SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mSharedPrefs.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Must receive the same listener instance that was registered in order to remove it.
     */
    public void unregisterOnSharedPreferenceChangeListener(
        SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mSharedPrefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void setUserManualLocationFlag(boolean manual) {
        putBoolean(PREF_FLAG_MANUAL_LOCATION, manual);
    }

    /**
     * Defaults to true: until setUserManualLocationFlag has been called, the location is treated
     * as manual only.
     */
    public boolean getIsManualUserLocationOnly() {
        return getBoolean(PREF_FLAG_MANUAL_LOCATION, true);
    }

    /**
     * Passing null removes the key, after which getLastLocationDma returns an empty string.
     */
    public void putLastLocationDma(String dma) {
        putString(PREF_DMA, dma);
    }

    public String getLastLocationDma() {
        // Returns an empty string, not null, when no DMA was stored.
        return getString(PREF_DMA, "");
    }

    /**
     * Writes all six values through a single editor, so one apply puts them into the stored map in
     * one step. A listener or reader therefore never sees a new zip next to an old city or old
     * coordinates. The time is stamped here, so it records when this method ran.
     */
    public void putLastLocationRequest(
        String zip, String city, String stateAbbreviation, double latitude, double longitude) {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putString(PREF_LAST_LOCATION_REQUEST_ZIP, zip);
        editor.putString(PREF_LAST_LOCATION_REQUEST_CITY, city);
        editor.putString(PREF_LAST_LOCATION_REQUEST_STATE_ABBREVIATION, stateAbbreviation);
        // SharedPreferences has no double type, and a float would lose precision. doubleToLongBits
        // keeps the exact 64-bit value: 34.0 is stored as its IEEE bit pattern and comes back from
        // longBitsToDouble as exactly 34.0.
        editor.putLong(PREF_LAST_LOCATION_REQUEST_LATITUDE, Double.doubleToLongBits(latitude));
        editor.putLong(PREF_LAST_LOCATION_REQUEST_LONGITUDE, Double.doubleToLongBits(longitude));
        editor.putLong(PREF_LAST_LOCATION_REQUEST_TIME, System.currentTimeMillis());
        editor.apply();
    }

    public String getZip() {
        // Empty string when no location request has been saved.
        return getString(PREF_LAST_LOCATION_REQUEST_ZIP, "");
    }

    public long getLastLocationRequestTime() {
        // 0 when nothing was stored. Compared with System.currentTimeMillis(), that reads as a
        // request made at the epoch.
        return getLong(PREF_LAST_LOCATION_REQUEST_TIME, 0);
    }

    public double getLastLocationRequestLatitude() {
        // The default bits 0 decode to 0.0, so an unset latitude looks the same as a stored 0.0.
        // Test getLastLocationRequestTime for 0 to tell them apart.
        return Double.longBitsToDouble(getLong(PREF_LAST_LOCATION_REQUEST_LATITUDE, 0));
    }

    public double getLastLocationRequestLongitude() {
        // Same decoding as the latitude; unset also yields 0.0.
        return Double.longBitsToDouble(getLong(PREF_LAST_LOCATION_REQUEST_LONGITUDE, 0));
    }

    public String getLastLocationRequestCity() {
        // Falls back to the localized R.string.unknown text, not null, when no city was stored.
        String lastLocationRequestCity = getString(PREF_LAST_LOCATION_REQUEST_CITY,
            mContext.getString(R.string.unknown));
        return lastLocationRequestCity;
    }

    public String getLastLocationRequestStateAbbreviation() {
        String lastLocationRequestStateAbbreviation = getString(PREF_LAST_LOCATION_REQUEST_STATE_ABBREVIATION,
            mContext.getString(R.string.unknown));
        return lastLocationRequestStateAbbreviation;
    }

    public String getLastLocationRequestCityState() {
        // Joins city and state with a comma, and Locale.US keeps the format independent of the
        // device locale. City "Denver" and state "CO" give "Denver, CO". With nothing stored, both
        // sides are the R.string.unknown text.
        return String.format(Locale.US,
            "%s, %s",
            getLastLocationRequestCity(),
            getLastLocationRequestStateAbbreviation());
    }

    /**
     * Returns null when unset, as do the other profile and JSON getters that pass a null default.
     */
    public String getEmail() {
        return getString(EMAIL, null);
    }

    /**
     * Passing null removes the key, so getEmail returns null again.
     */
    public void setEmail(String email) {
        putString(EMAIL, email);
    }

    /**
     * Holds whatever string the caller serialized; nothing is parsed or checked here.
     */
    public String getFavoriteVehicles() {
        return getString(FAVORITE_VEHICLES, null);
    }

    public void setFavoriteVehicles(String favVehicles) {
        putString(FAVORITE_VEHICLES, favVehicles);
    }

    public String getFirstName() {
        return getString(FIRST_NAME, null);
    }

    public void setFirstName(String firstName) {
        putString(FIRST_NAME, firstName);
    }

    public String getLastName() {
        return getString(LAST_NAME, null);
    }

    public void setLastName(String lastName) {
        putString(LAST_NAME, lastName);
    }

    public String getPhoneNumber() {
        return getString(PHONE_NUMBER, null);
    }

    public void setPhoneNumber(String phoneNumber) {
        putString(PHONE_NUMBER, phoneNumber);
    }

    public String getPrefCalculator() {
        return getString(PREF_CALCULATOR, null);
    }

    public void setPrefCalculator(String calculatorPrefs) {
        putString(PREF_CALCULATOR, calculatorPrefs);
    }

    public String getHelpEmail() {
        // Key and default are the same constant, so an unset address reads back as that constant's
        // text.
        return getString(PREF_HELP_EMAIL, PREF_HELP_EMAIL);
    }

    public void setHelpEmail(String emailAddress) {
        putString(PREF_HELP_EMAIL, emailAddress);
    }

    public String getHelpEmailSubject() {
        return getString(PREF_HELP_EMAILSUBJ, PREF_HELP_EMAILSUBJ);
    }

    public void setHelpEmailSubject(String emailSubject) {
        putString(PREF_HELP_EMAILSUBJ, emailSubject);
    }

    public String getPrefHelpEmailbody() {
        return getString(PREF_HELP_EMAILBODY, PREF_HELP_EMAILBODY);
    }

    public void setPrefHelpEmailbody(String emailBody) {
        putString(PREF_HELP_EMAILBODY, emailBody);
    }

    public int getSearchRange() {
        return getInt(PREF_SEARCH_RANGE, PREF_DEFAULT_SEARCH_RANGE);
    }

    /**
     * Stored as given with no range check, so negative or oversized values persist.
     */
    public void setSearchRange(int range) {
        putInt(PREF_SEARCH_RANGE, range);
    }

    /**
     * Raw JSON text exactly as the caller wrote it; null when unset.
     */
    public String getRecentVehiclesJSON() {
        return getString(RECENT_VEHICLES, null);
    }

    public void setRecentVehiclesJSON(String jsonStringOfVehicles) {
        putString(RECENT_VEHICLES, jsonStringOfVehicles);
    }

    public String getRecentSearchData() {
        return getString(RECENT_SEARCH_DATA, null);
    }

    public void setRecentSearchData(String jsonStringOfRecentSearchData) {
        putString(RECENT_SEARCH_DATA, jsonStringOfRecentSearchData);
    }

    public String getBranchHandoffData() {
        return getString(BRANCH_HANDOFF_DATA, null);
    }
    public void setBranchHandoffData(String jsonStringOfBranchHandoffData) {
        putString(BRANCH_HANDOFF_DATA, jsonStringOfBranchHandoffData);
    }

    public void setIsGooglePlayServicesUpdateDeclined(final boolean isDeclined) {
        putBoolean(PREF_GOOGLE_PLAY_SERVICES_UPDATE_DECLINED, isDeclined);
    }

    public boolean isGooglePlayServicesUpdateDeclined() {
        // False until setIsGooglePlayServicesUpdateDeclined stores true.
        return getBoolean(PREF_GOOGLE_PLAY_SERVICES_UPDATE_DECLINED, false);
    }

    public void setPrefCanItFitSupported(boolean value) {
        putBoolean(PREF_CAN_IT_FIT_SUPPORTED, value);
    }

    public boolean isCanItFitSupported() {
        return getBoolean(PREF_CAN_IT_FIT_SUPPORTED, false);
    }

    public void setPrefCanItFitDebugEnabled(boolean value) {
        putBoolean(PREF_CAN_IT_FIT_DEBUG_ENABLED, value);
    }

    public boolean isCanItFitDebugEnabled() {
        return getBoolean(PREF_CAN_IT_FIT_DEBUG_ENABLED, false);
    }

    public void setFakeSendSmsEnabled(boolean value) {
        putBoolean(PREF_FAKE_SEND_SMS_ENABLED, value);
    }

    public boolean isFakeSendSmsEnabled() {
        return getBoolean(PREF_FAKE_SEND_SMS_ENABLED, false);
    }

    public void setCustomDealerPhone(String value) {
        putString(PREF_CUSTOM_DEALER_PHONE, value);
    }

    /**
     * Empty string when unset, so callers test for emptiness rather than null.
     */
    public String getCustomDealerPhone() {
        return getString(PREF_CUSTOM_DEALER_PHONE, "");
    }

    /**
     * Any long is accepted, including zero or negative, and getSplashScreenDisplayMillis returns
     * it unchanged.
     */
    public void setSplashScreenDisplayMillis(long lengthInMilliSeconds) {
        putLong(PREF_SPLASH_SCREEN_DISPLAY_MILLIS, lengthInMilliSeconds);
    }

    public long getSplashScreenDisplayMillis() {
        // Returns 3000 when no duration has been stored.
        return getLong(PREF_SPLASH_SCREEN_DISPLAY_MILLIS, DEFAULT_SPLASH_SCREEN_DISPLAY_MILLIS);
    }

    public void setUserLearnedDrawer(boolean wasUserLearnedDrawer) {
        putBoolean(PREF_USER_LEARNED_DRAWER, wasUserLearnedDrawer);
    }

    public boolean isUserLearnedDrawer() {
        return getBoolean(PREF_USER_LEARNED_DRAWER, false);
    }

    public boolean isEstimatedPriceEnabled() {
        return getBoolean(PREF_ESTIMATED_PRICE_ENABLED, false);
    }

    public void setEstimatedPriceEnabled(boolean enabled) {
        putBoolean(PREF_ESTIMATED_PRICE_ENABLED, enabled);
    }

    public void setEnableTestAds(boolean enabled) {
        putBoolean(PREF_ENABLE_TEST_ADS, enabled);
    }

    public boolean isEnableTestAds() {
        return getBoolean(PREF_ENABLE_TEST_ADS, false);
    }

    public void setSandboxUrlEnabled(boolean enabled) {
        putBoolean(PREF_SANDBOX_URL_ENABLED, enabled);
    }

    public boolean isSandboxUrlEnabled() {
        return getBoolean(PREF_SANDBOX_URL_ENABLED, false);
    }

    public void setSandboxUrl(String sandboxUrl) {
        putString(SANDBOX_URL, sandboxUrl);
    }

    /**
     * Empty when unset. Whether the URL is used is a separate flag, read by isSandboxUrlEnabled.
     */
    public String getSandboxUrl() {
        return getString(SANDBOX_URL, "");
    }

    /**
     * Empty string, not null, until setUpDeviceId stores an id.
     */
    public String getUpDeviceId() {
        return getString(UP_DEVICE_ID, "");
    }

    public void setUpDeviceId(String deviceId) {
        putString(UP_DEVICE_ID, deviceId);
    }

    public void setMobileUrlEnabled(boolean enabled) {
        putBoolean(PREF_MOBILE_URL_ENABLED, enabled);
    }

    /**
     * Reads the same key as getPrefMobileUrlEnabled; the two getters differ only in returning a
     * primitive or a boxed Boolean.
     */
    public boolean isMobileUrlEnabled() {
        return getBoolean(PREF_MOBILE_URL_ENABLED, false);
    }

    /**
     * False until setIsOldLocationMigratedToNewLocation stores true.
     */
    public boolean getIsOldLocationMigratedToNewLocation() {
        return getBoolean(PREF_IS_OLD_LOCATION_MIGRATED_TO_NEW_LOCATION, false);
    }

    public void setIsOldLocationMigratedToNewLocation(boolean value) {
        putBoolean(PREF_IS_OLD_LOCATION_MIGRATED_TO_NEW_LOCATION, value);
    }

    public boolean getIsUseCurrentLocationEnabled() {
        return getBoolean(PREF_IS_USE_CURRENT_LOCATION_ENABLED, false);
    }

    public void setIsUseCurrentLocationEnabled(boolean value) {
        putBoolean(PREF_IS_USE_CURRENT_LOCATION_ENABLED, value);
    }

    public String getUserSearchLocation() {
        return getString(PREF_USER_SEARCH_LOCATION, null);
    }

    public void setUserSearchLocation(String userSearchLocation) {
        putString(PREF_USER_SEARCH_LOCATION, userSearchLocation);
    }

    /**
     * Null when no geo location string has been stored.
     */
    public String getUserGeoLocation() {
        return getString(PREF_USER_GEO_LOCATION, null);
    }

    public void setUserGeoLocation(String userGeoLocation) {
        putString(PREF_USER_GEO_LOCATION, userGeoLocation);
    }

    public void setUseCache(boolean useCache) {
        putBoolean(PREF_FAVORITES_CACHE_ENABLED, useCache);
    }

    // True by default
    public boolean isUseCache() {
        return getBoolean(PREF_FAVORITES_CACHE_ENABLED, true);
    }

    /**
     * Returns QUANEMEX_DEFAULT_BASE_URL until a URL is saved. Storing null removes the key, so the
     * default comes back.
     */
    public String getBaseServerUrl() {
        return getString(PREF_BASE_SERVER_URL_INDEX, QUANEMEX_DEFAULT_BASE_URL);
    }

    public void setBaseServerUrl(String urlString) {
        putString(PREF_BASE_SERVER_URL_INDEX, urlString);
    }

    /**
     * Null until setFirebaseId stores an id.
     */
    public String getFirebaseId() {
        return getString(FIREBASE_ID, null);
    }
    public void setFirebaseId(String firebaseId) {
        putString(FIREBASE_ID, firebaseId);
    }

    public boolean getUnreadNotifications() {
        return getBoolean(UNREAD_NOTIFICATIONS, false);
    }

    public void setUnreadNotifications(boolean unreadNotifications) {
        putBoolean(UNREAD_NOTIFICATIONS, unreadNotifications);
    }

    /**
     * Each field goes through its own putString, so four separate applies run and a change
     * listener fires once per key. A null argument removes that field, and its getter then returns
     * an empty string.
     */
    public void setLeadFormData(String firstName, String lastName, String email, String phoneNumber) {
        putString(PREF_LEAD_FORM_FIRST_NAME, firstName);
        putString(PREF_LEAD_FORM_LAST_NAME, lastName);
        putString(PREF_LEAD_FORM_EMAIL, email);
        putString(PREF_LEAD_FORM_PHONE, phoneNumber);
    }

    /**
     * Empty-string default, unlike the profile getters above, which return null.
     */
    public String getLeadFormFirstName() {
        return getString(PREF_LEAD_FORM_FIRST_NAME, "");
    }

    public String getLeadFormLastName() {
        return getString(PREF_LEAD_FORM_LAST_NAME, "");
    }

    public String getLeadFormEmail() {
        return getString(PREF_LEAD_FORM_EMAIL, "");
    }

    public String getLeadFormPhone() {
        return getString(PREF_LEAD_FORM_PHONE, "");
    }

    /**
     * Boxes a primitive read, so the result is never null.
     */
    public Boolean getCCPAEnabled() {
        return getBoolean(PREF_CCPA_ENABLED, false);
    }

    /**
     * ccpaEnabled is unboxed for putBoolean, so passing null throws NullPointerException. The same
     * holds for every setter below that takes a Boolean or a Long.
     */
    public void setCCPAEnabled(Boolean ccpaEnabled) {
        putBoolean(PREF_CCPA_ENABLED, ccpaEnabled);
    }

    /**
     * Empty string until a base URL is stored.
     */
    public String getInsiderNotificationApiBaseUrl() {
        return getString(INSIDER_NOTIFICATION_API_BASE_URL, "");
    }
    public void setInsiderNotificationApiBaseUrl(String insiderNotificationApiBaseUrl) {
        putString(INSIDER_NOTIFICATION_API_BASE_URL, insiderNotificationApiBaseUrl);
    }

    /**
     * Null when no profile data has been stored.
     */
    public String getUniversalProfileData() {
        return getString(UNIVERSAL_PROFILE_DATA, null);
    }
    public void setUniversalProfileData(String data) {
        putString(UNIVERSAL_PROFILE_DATA, data);
    }

    public Boolean getMobileRestFilterCallEnabled() {
        return getBoolean(MOBILE_REST_FILTER_CALL_ENABLED, false);
    }
    public void setMobileRestFilterCallEnabled(Boolean mobileRestFilterCallEnabled) {
        putBoolean(MOBILE_REST_FILTER_CALL_ENABLED, mobileRestFilterCallEnabled);
    }

    public Boolean getLeadsV2Enabled() {
        return getBoolean(LEADS_V2_ENABLED, false);
    }
    public void setLeadsV2Enabled(Boolean leadsV2Enabled) {
        putBoolean(LEADS_V2_ENABLED, leadsV2Enabled);
    }

    public Boolean getAbTestingEnabled() {
        return getBoolean(AB_TESTING_ENABLED, false);
    }
    public void setAbTestingEnabled(Boolean abTestingEnabled) {
        putBoolean(AB_TESTING_ENABLED, abTestingEnabled);
    }

    public Boolean getMediaV2SRPEnabled() {
        return getBoolean(MEDIA_V2_SRP_ENABLED, false);
    }

    public void setMediaV2SRPEnabled(Boolean mediaV2SRPEnabled) {
        putBoolean(MEDIA_V2_SRP_ENABLED, mediaV2SRPEnabled);
    }

    public Boolean getMediaV2VDPEnabled() {
        return getBoolean(MEDIA_V2_VDP_ENABLED, false);
    }

    public void setMediaV2VDPEnabled(Boolean mediaV2VDPEnabled) {
        putBoolean(MEDIA_V2_VDP_ENABLED, mediaV2VDPEnabled);
    }

    public Boolean getNavMenuFixEnabled() {
        return getBoolean(NAV_MENU_FIX_ENABLED, false);
    }

    public void setNavMenuFixEnabled(Boolean navMenuFixEnabled) {
        putBoolean(NAV_MENU_FIX_ENABLED, navMenuFixEnabled);
    }

    public Boolean getMediaEndpointPhotosEnabled() {
        return getBoolean(MEDIA_ENDPOINT_PHOTOS_ENABLED, false);
    }

    public void setMediaEndpointPhotosEnabled(Boolean mediaEndpointPhotosEnabled) {
        putBoolean(MEDIA_ENDPOINT_PHOTOS_ENABLED, mediaEndpointPhotosEnabled);
    }

    public String getMarketoNewLeadsCampaign() {
        return getString(MARKETO_NEW_LEADS_CAMPAIGN, "");
    }

    public void setMarketoNewLeadsCampaign(String marketoNewLeadsCampaign) {
        putString(MARKETO_NEW_LEADS_CAMPAIGN, marketoNewLeadsCampaign);
    }

    public String getMarketoUsedLeadsCampaign() {
        return getString(MARKETO_USED_LEADS_CAMPAIGN, "");
    }

    public void setMarketoUsedLeadsCampaign(String marketoUsedLeadsCampaign) {
        putString(MARKETO_USED_LEADS_CAMPAIGN, marketoUsedLeadsCampaign);
    }

    public Boolean getNewCalculatorEnabled() {
        return getBoolean(NEW_CALCULATOR_ENABLED, false);
    }

    public void setNewCalculatorEnabled(Boolean newCalculatorEnabled) {
        putBoolean(NEW_CALCULATOR_ENABLED, newCalculatorEnabled);
    }

    public Long getMaxSearchresultspageInventory() {
        // Defaults to 10000 when nothing is stored; the boxed Long returned is never null.
        return getLong(MAX_SEARCHRESULTSPAGE_INVENTORY, 10000);
    }

    public void setMaxSearchresultspageInventory(Long maxInventory) {
        putLong(MAX_SEARCHRESULTSPAGE_INVENTORY, maxInventory);
    }

    /**
     * Defaults to true, so the popup shows until this is stored as false.
     */
    public boolean isShouldShowCarcodeTextButtonPopup() {
        return getBoolean(PREF_SHOULD_SHOW_CARCODE_TEXT_BUTTON_POPUP, true);
    }

    public void setShouldShowCarcodeTextButtonPopup(boolean enabled) {
        putBoolean(PREF_SHOULD_SHOW_CARCODE_TEXT_BUTTON_POPUP, enabled);
    }

    /**
     * Defaults to false. This key is separate from the should-show flag, and the two are never
     * combined here.
     */
    public boolean isShouldAlwaysShowCarcodeTextButtonPopup() {
        return getBoolean(PREF_ALWAYS_SHOW_CARCODE_TEXT_BUTTON_POPUP, false);
    }

    public void setShouldAlwaysShowCarcodeTextButtonPopup(boolean enabled) {
        putBoolean(PREF_ALWAYS_SHOW_CARCODE_TEXT_BUTTON_POPUP, enabled);
    }

    /**
     * Same key as isMobileUrlEnabled, returned boxed.
     */
    public Boolean getPrefMobileUrlEnabled() {
        return getBoolean(PREF_MOBILE_URL_ENABLED, false);
    }

    /**
     * Defaults to true until the banner is turned off.
     */
    public boolean getSignInBannerShouldShow() {
        return getBoolean(PREF_SIGN_IN_BANNER_SHOULD_SHOW, true);
    }

    public void setPrefSignInBannerShouldShow(Boolean show) {
        putBoolean(PREF_SIGN_IN_BANNER_SHOULD_SHOW, show);
    }

    /**
     * Defaults to true until setPrefShowSignUpPageOnSave stores false.
     */
    public boolean getPrefShowSignUpPageOnSave() {
        return getBoolean(PREF_SHOW_SIGN_UP_PAGE_ON_SAVE, true);
    }

    public void setPrefShowSignUpPageOnSave(Boolean show) {
        putBoolean(PREF_SHOW_SIGN_UP_PAGE_ON_SAVE, show);
    }

    /**
     * Defaults to true until setPrefCanItFitPopupEnabled stores false.
     */
    public boolean getCanItFitPopupEnabled(){
        return getBoolean(PREF_CAN_IT_FIT_POPUP_ENABLED, true);
    }

    public void setPrefCanItFitPopupEnabled(boolean popupEnabled) {
        putBoolean(PREF_CAN_IT_FIT_POPUP_ENABLED, popupEnabled);
    }

    /**
     * Starts at 0 when the counter has never been incremented.
     */
    public int getCanItFitPopupCounter() {
        return getInt(PREF_CAN_IT_FIT_POPUP_COUNTER, 0);
    }

    /**
     * Caps the counter at 2: from 0 it goes to 1, then to 2, and later calls leave it at 2.
     * Nothing in this class lowers it again.
     */
    public void incrementCanItFitPopupCounter() {
        if (getCanItFitPopupCounter() < 2) {
            putInt(PREF_CAN_IT_FIT_POPUP_COUNTER, (getCanItFitPopupCounter() + 1));
        }
    }

}
