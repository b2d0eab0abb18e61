/*
 * Records user and data events for screens by sending each one to two sinks: first a Google
 * Analytics hit built through GATracking and sent with sendForScreen, then a
 * TrackingController.Builder event carrying the same values as params and event data. Most public
 * methods build a GA EventBuilder with custom dimensions and encode the remaining values into a
 * label with EventLabelBuilder before passing the values to the controller; trackCheck and
 * trackSwipe use the controller alone. Shorter overloads forward to a fuller form with nulls, and
 * the fuller forms leave those values out. The static buildPageName helpers compose screen names,
 * and the six-argument page-enter path also resets the controller's shared page timestamp.
 */
package com.quanemex.tracking;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;
import com.quanemex.tracking.GATracking.EventLabelBuilder;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.Utils;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;

public class Analytics {
    /**
     * Pieces of generated screen names; buildPageName shows how they join.
     */
    private static final String DEFAULT_SCREEN_PREFIX = "mobile_app";
    private static final String DEFAULT_SCREEN_SUBPOSTFIX = "model_";
    private static final String SCREEN_NEW = "_new_";
    private static final String SCREEN_USED = "_used_";

    /**
     * Keys for GA label pairs and controller event data. For example, trackSort writes CRITERIA
     * into the label as criteria|price; and into the controller under the same key.
     */
    private static final String CRITERIA = "criteria";
    private static final String AB_TEST_IS_FORCE_UPDATE = "is_force";
    private static final String AB_TEST_CAMPAIGNS_COUNT = "campaigns_count";
    private static final String AB_TEST_UPDATE_TIME = "upd_time_sec";
    private static final String SUBMODEL_ID = "submodel_id";
    private static final String SUBMODEL_NAME = "submodelname";
    private static final String SUBMODEL = "submodel";
    private static final String NAME = "name";
    private static final String BUTTON = "button";
    private static final String WIDGET = "widget";
    private static final String POSITION = "position";
    private static final String LATITUDE = "lat";
    private static final String LONGITUDE = "long";
    private static final String LOCATION_ID = "loc_id";
    private static final String INV_ID = "inv_id";
    private static final String INV_ID_LIST = "inv_id_list";
    private static final String INV_ID_START_INDEX = "inv_id_start_index";
    private static final String PAGELOAD = "pageload";
    private static final String LINK_ACTION = "link_action";
    private static final String LINK_TYPE = "link_type";
    private static final String PHONE_NUMBER = "phone_number";

    /**
     * Controller action for every page-enter event sent from this class; it has the same value as
     * GATracking.EVENT_ACTION_PAGE_ENTER.
     */
    public static final String EVENT_PAGE_ENTER = "page_enter";

    private LocationManager locationManager;

    /**
     * Resolves LocationManager through Dagger.get once, when the object is built.
     */
    public Analytics() {
        locationManager = Dagger.get(LocationManager.class);
    }

    /**
     * Joins prefix, condition and model with fixed separators: (true, "civic") gives
     * "mobile_app_new_model_civic", and (false, "civic") gives "mobile_app_used_model_civic".
     */
    public static String buildPageName(boolean isNewCar, String modelName) {
        return DEFAULT_SCREEN_PREFIX + (isNewCar ? SCREEN_NEW : SCREEN_USED) + DEFAULT_SCREEN_SUBPOSTFIX + modelName;
    }

    /**
     * Appends modelName straight after the prefix with no separator, so "_settings" yields
     * "mobile_app_settings".
     */
    public static String buildPageName(String modelName) {
        return DEFAULT_SCREEN_PREFIX + modelName;
    }

    /**
     * Year and model are appended as given, with nothing between them: (false, "2019", "_x") gives
     * "mobile_app_used_2019_x".
     */
    public static String buildPageName(boolean isNewCar, String year, String modelName) {
        return DEFAULT_SCREEN_PREFIX + (isNewCar ? SCREEN_NEW : SCREEN_USED) + year + modelName;
    }

    /**
     * Same joining as the year form, but with a caller-chosen prefix in place of mobile_app.
     */
    public static String buildPageName(String screenPrefix, boolean isNewCar, String year, String modelName) {
        return screenPrefix + (isNewCar ? SCREEN_NEW : SCREEN_USED) + year + modelName;
    }

    /**
     * Sends a bare list event: every optional value is null, so no dimension is set and the label
     * is the empty string.
     */
    public void trackList(@NonNull String screenName) {
        trackList(screenName, null, null, null, null);
    }

    /**
     * Only the inventory id list is sent; it goes into the GA label and into the controller event
     * data.
     */
    public void trackList(@NonNull String screenName, @NonNull String invIdList) {
        trackList(screenName, null, null, invIdList, null);
    }

    /**
     * Make and location id become GA custom dimensions only when non-null. The inventory list and
     * start index go into the label and are skipped when null or empty.
     */
    public void trackList(@NonNull String screenName, @Nullable String make, @Nullable String locId, @Nullable String invIdList, @Nullable String invIdStartIndex) {
        EventBuilder eventBuilder;

        eventBuilder = GATracking.list();
        if (make != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_MAKE, make);
        }
        if (locId != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_LOCATION_ID, locId);
        }

        // Example: invIdList "11,12" and invIdStartIndex "20" build
        // "inv_id_list|11,12;inv_id_start_index|20;"; with both null the label is empty.
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .dataIfNotEmpty(INV_ID_LIST, invIdList)
                .dataIfNotEmpty(INV_ID_START_INDEX, invIdStartIndex);

        eventBuilder.setLabel(labelBuilder.build());
        // The GA hit goes out first. The controller then receives make as a param and the other
        // three values as event data.
        GATracking.sendForScreen(screenName, eventBuilder.build());
        new TrackingController.Builder()
                .paramIfNotEmpty(TrackingController.ID_MAKE_NAME, make)
                .eventDataIfNotEmpty(LOCATION_ID, locId)
                .eventDataIfNotEmpty(INV_ID_LIST, invIdList)
                .eventDataIfNotEmpty(INV_ID_START_INDEX, invIdStartIndex)
                .trackList(screenName);
    }

    /**
     * Submit with no label or dimensions: only the action and the screen are recorded.
     */
    public void trackSubmit(@NonNull String screenName) {
        GATracking.sendForScreen(screenName, GATracking.submit().build());
        new TrackingController.Builder()
                .trackSubmit(screenName);
    }

    /**
     * Example: name "update_zip" gives the label "name|update_zip;" and the same pair as
     * controller event data.
     */
    public void trackSubmit(@NonNull String screenName, @NonNull String name) {
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .data(NAME, name);
        GATracking.sendForScreen(screenName, GATracking.submit().setLabel(labelBuilder.build()).build());
        new TrackingController.Builder()
                .eventData(NAME, name)
                .trackSubmit(screenName);
    }

    /**
     * Forwards with a null submodel name, which the full form leaves out of the GA label.
     */
    public void trackSubmit(@NonNull String screenName, @NonNull String make, @NonNull String model, @NonNull String year, @NonNull String submodelId) {
        trackSubmit(screenName, make, model, year, null, submodelId);
    }

    /**
     * Make, model and year always become GA dimensions here. Pageload and name are fixed at "1"
     * and "update_zip" whichever screen calls this.
     */
    public void trackSubmit(@NonNull String screenName, @NonNull String make, @NonNull String model, @NonNull String year, @Nullable String submodelName, @Nullable String submodelId) {
        // Example: submodelName null and submodelId "s9" give
        // "pageload|1;name|update_zip;submodel_id|s9;".
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .data(PAGELOAD, "1")
                .data(NAME, "update_zip")
                .dataIfNotEmpty("submodelName", submodelName)
                .dataIfNotEmpty(SUBMODEL_ID, submodelId);

        GATracking.sendForScreen(screenName, GATracking.submit()
                .setCustomDimension(GATracking.DIM_MAKE, make)
                .setCustomDimension(GATracking.DIM_MODEL, model)
                .setCustomDimension(GATracking.DIM_YEAR, year)
                .setLabel(labelBuilder.build())
                .build());
        // The controller gets make and model through Utils.getGeneratedFriendlyName, while GA
        // above got them raw, and pageload is passed as the int 1. The literal "submodelName" key
        // matches the one in the GA label.
        new TrackingController.Builder()
                .eventData(PAGELOAD, 1)
                .eventData(NAME, "update_zip")
                .param(TrackingController.ID_MAKE_NAME, Utils.getGeneratedFriendlyName(make))
                .param(TrackingController.ID_MODEL_NAME, Utils.getGeneratedFriendlyName(model))
                .param(TrackingController.ID_YEAR, year)
                .eventDataIfNotEmpty("submodelName", submodelName)
                .eventData(SUBMODEL_ID, submodelId)
                .trackSubmit(screenName);
    }

    /**
     * The overloads take their arguments in different orders, and each maps its values onto the
     * eight-argument form, which puts criteria second. This one sends only criteria and location
     * id.
     */
    public void trackSort(@NonNull String screenName, @NonNull String criteria, @NonNull String locationId) {
        trackSort(screenName, criteria, locationId, null, null, null, null, null);
    }

    /**
     * Order here is make, pageload, criteria; model, year, submodel and location id stay null.
     */
    public void trackSort(@NonNull String screenName, @NonNull String make, @NonNull String pageload, @NonNull String criteria) {
        trackSort(screenName, criteria, null, pageload, make, null, null, null);
    }

    /**
     * Order here is make, year, submodel id, criteria, pageload; submodelId fills the submodel
     * slot of the full form.
     */
    public void trackSort(@NonNull String screenName, @NonNull String make, @NonNull String year, @NonNull String submodelId, @NonNull String criteria, @NonNull String pageload) {
        trackSort(screenName, criteria, null, pageload, make, null, year, submodelId);
    }

    /**
     * Order here is make, model, year, submodel id, pageload, criteria, so criteria comes last.
     */
    public void trackSort(@NonNull String screenName, @NonNull String make, @NonNull String model, @NonNull String year, @NonNull String submodelId, @NonNull String pageload, @NonNull String criteria) {
        trackSort(screenName, criteria, null, pageload, make, model, year, submodelId);
    }

    /**
     * Location, make, model and year become GA dimensions only when non-null. Pageload is left out
     * of the label when null or empty, while submodel and criteria are always written.
     */
    public void trackSort(@NonNull String screenName, @NonNull String criteria, @Nullable String locationId, @Nullable String pageload, @Nullable String make, @Nullable String model, @Nullable String year, @Nullable String submodel) {
        EventBuilder eventBuilder = GATracking.sort();
        if (locationId != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_LOCATION_ID, locationId);
        }
        if (make != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_MAKE, make);
        }
        if (model != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_MODEL, model);
        }
        if (year != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_YEAR, year);
        }

        // Example: pageload "1", submodel "s9" and criteria "price" give
        // "pageload|1;submodel_id|s9;criteria|price;".
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .dataIfNotEmpty(PAGELOAD, pageload)
                .data(SUBMODEL_ID, submodel)
                .data(CRITERIA, criteria);

        eventBuilder.setLabel(labelBuilder.build());
        GATracking.sendForScreen(screenName, eventBuilder.build());
        // The submodel reaches the controller through Utils.getGeneratedFriendlyName, unlike the
        // raw value in the GA label.
        new TrackingController.Builder()
                .paramIfNotEmpty(TrackingController.ID_MAKE_NAME, make)
                .paramIfNotEmpty(TrackingController.ID_MODEL_NAME, model)
                .paramIfNotEmpty(TrackingController.ID_YEAR, year)
                .eventData(CRITERIA, criteria)
                .eventDataIfNotEmpty(LOCATION_ID, locationId)
                .eventDataIfNotEmpty(PAGELOAD, pageload)
                .eventDataIfNotEmpty(SUBMODEL_ID, Utils.getGeneratedFriendlyName(submodel))
                .trackSort(screenName);
    }

    /**
     * Only the controller receives check events; no GA hit is sent. isChecked becomes "1" or "0"
     * under checked_flag.
     */
    public void trackCheck(@NonNull String screenName, @NonNull String make, @NonNull String model, @NonNull String year, boolean isChecked, @NonNull String optionId) {
        new TrackingController.Builder()
                .param(TrackingController.ID_MAKE_NAME, Utils.getGeneratedFriendlyName(make))
                .param(TrackingController.ID_MODEL_NAME, Utils.getGeneratedFriendlyName(model))
                .param(TrackingController.ID_YEAR, year)
                .eventData("checked_flag", isChecked ? "1" : "0")
                .eventData("option_id", optionId)
                .trackCheck(screenName);
    }

    public void trackLinkClick(@NonNull String screenName, @NonNull String make, @NonNull String model, @NonNull String year, @NonNull String submodelId, @NonNull String linkAction) {
        // Example: submodelId "s9" and linkAction "open" give
        // "submodel_id|s9;link_action|open;link_type|display_toggle;".
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .data(SUBMODEL_ID, submodelId)
                .data(LINK_ACTION, linkAction)
                .data(LINK_TYPE, "display_toggle");

        // GA dimensions take the friendly forms of make and model, while the controller below
        // receives them raw.
        GATracking.sendForScreen(screenName, GATracking.linkClick()
                .setCustomDimension(GATracking.DIM_MAKE, Utils.getGeneratedFriendlyName(make))
                .setCustomDimension(GATracking.DIM_MODEL, Utils.getGeneratedFriendlyName(model))
                .setCustomDimension(GATracking.DIM_YEAR, year)
                .setLabel(labelBuilder.build())
                .build());
        new TrackingController.Builder()
                .param(TrackingController.ID_MAKE_NAME, make)
                .param(TrackingController.ID_MODEL_NAME, model)
                .eventData(SUBMODEL_ID, submodelId)
                .param(TrackingController.ID_YEAR, year)
                .eventData(LINK_ACTION, linkAction)
                .eventData(LINK_TYPE, "display_toggle")
                .trackLinkClick(screenName);
    }

    /**
     * Sends the chosen address as a one-pair label under the key email, and as controller event
     * data under the same key.
     */
    public void trackUserSelectEmail(@NonNull String screenName, @NonNull String email) {
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .data("email", email);
        GATracking.sendForScreen(screenName, GATracking.userSelect().setLabel(labelBuilder.build()).build());
        new TrackingController.Builder()
                .eventData("email", email)
                .trackUserSelect(screenName);
    }

    /**
     * Same shape as the email method, keyed sms_number.
     */
    public void trackUserSelectSms(@NonNull String screenName, @NonNull String phoneNumber) {
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .data("sms_number", phoneNumber);
        GATracking.sendForScreen(screenName, GATracking.userSelect().setLabel(labelBuilder.build()).build());
        new TrackingController.Builder()
                .eventData("sms_number", phoneNumber)
                .trackUserSelect(screenName);
    }

    /**
     * Records a reset as the fixed pair name|reset in both sinks.
     */
    public void trackUserSelectReset(@NonNull String screenName) {
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .data(NAME, "reset");
        GATracking.sendForScreen(screenName, GATracking.userSelect().setLabel(labelBuilder.build()).build());
        new TrackingController.Builder()
                .eventData(NAME, "reset")
                .trackUserSelect(screenName);
    }

    /**
     * The location text goes under the key location, not the loc_id key that carries location ids
     * elsewhere.
     */
    public void trackUserSelectLocation(@NonNull String screenName, @NonNull String location) {
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .data("location", location);
        GATracking.sendForScreen(screenName, GATracking.userSelect().setLabel(labelBuilder.build()).build());
        new TrackingController.Builder()
                .eventData("location", location)
                .trackUserSelect(screenName);
    }

    /**
     * Example: distance "50" gives "name|update_search_radius;distance|50;".
     */
    public void trackUserSelectSearchRadius(@NonNull String screenName, @NonNull String distance) {
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .data(NAME, "update_search_radius")
                .data("distance", distance);
        GATracking.sendForScreen(screenName, GATracking.userSelect().setLabel(labelBuilder.build()).build());
        new TrackingController.Builder()
                .eventData(NAME, "update_search_radius")
                .eventData("distance", distance)
                .trackUserSelect(screenName);
    }

    /**
     * Controller only, like trackCheck. isNew becomes "new" or "used" in the use-in param, and
     * make and model pass through Utils.getGeneratedFriendlyName.
     */
    public void trackSwipe(@NonNull String screenName, boolean isNew, @NonNull String make, @NonNull String model, @NonNull String year, @NonNull String submodelName, @NonNull String submodelId) {
        new TrackingController.Builder()
                .param(TrackingController.ID_MAKE_NAME, Utils.getGeneratedFriendlyName(make))
                .param(TrackingController.ID_MODEL_NAME, Utils.getGeneratedFriendlyName(model))
                .param(TrackingController.ID_YEAR, year)
                .param(TrackingController.ID_USE_IN, isNew ? "new" : "used")
                .eventData(SUBMODEL_NAME, submodelName)
                .eventData(SUBMODEL_ID, submodelId)
                .trackSwipe(screenName);
    }

    /**
     * Maps a changed preference key to one of three events on the fixed screen
     * mobile_app_other_settings. Any other key sends nothing, and a null key throws
     * NullPointerException from the string switch.
     */
    public void trackPreferenceChanged(String key, String location, SharedPreferences sharedPreferences) {
        switch (key) {
            case "last_location_request_zip":
                trackSubmit("mobile_app_other_settings", "update_zip");
                break;
            case "manual_location":
                trackUserSelectLocation("mobile_app_other_settings", location);
                break;
            case "search_range":
                // The radius is read back as an int, defaulting to
                // AppPreferences.PREF_DEFAULT_SEARCH_RANGE when unset, and then sent as text.
                trackUserSelectSearchRadius("mobile_app_other_settings", String.valueOf(sharedPreferences.getInt(key, AppPreferences.PREF_DEFAULT_SEARCH_RANGE)));
                break;
        }
    }

    /**
     * Sent to GA as a user-selection event, but to the controller as an event named after the
     * action itself.
     */
    public void trackAppraisalSaveOrUnsave(String modelLinkCode, boolean isSave) {
        String eventName = isSave ? "appraisal_save" : "appraisal_forget";
        // The screen is always built as a used-car page: modelLinkCode "x1" gives
        // "mobile_app_used_model_x1".
        String screenName = buildPageName(false, modelLinkCode);
        // The event name becomes a label key with an empty value, so saving yields
        // "appraisal_save|;".
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .data(eventName, "");
        GATracking.sendForScreen(screenName, GATracking.userSelect().setLabel(labelBuilder.build()).build());
        new TrackingController.Builder()
                .track(screenName, eventName);
    }

    /**
     * Unlike the six-argument overload, this one leaves the controller's page timestamp untouched.
     */
    public void trackPageEnter(@NonNull String screenName) {
        GATracking.sendForScreen(screenName, GATracking.pageEnter().build());
        new TrackingController.Builder()
                .track(screenName, EVENT_PAGE_ENTER);
    }

    /**
     * Slot 5 carries "new" or "used", as in trackSwipe.
     */
    public void trackPageEnter(@NonNull String screenName, boolean isNew, @NonNull String make, @NonNull String model, @NonNull String year) {
        // GA receives make, model and year raw, while the controller gets friendly names plus the
        // new/used param.
        GATracking.sendForScreen(screenName, GATracking.pageEnter()
                .setCustomDimension(GATracking.DIM_MAKE, make)
                .setCustomDimension(GATracking.DIM_MODEL, model)
                .setCustomDimension(GATracking.DIM_YEAR, year)
                .build());
        new TrackingController.Builder()
                .param(TrackingController.ID_MAKE_NAME, Utils.getGeneratedFriendlyName(make))
                .param(TrackingController.ID_MODEL_NAME, Utils.getGeneratedFriendlyName(model))
                .param(TrackingController.ID_YEAR, year)
                .param(TrackingController.ID_USE_IN, isNew ? "new" : "used")
                .track(screenName, EVENT_PAGE_ENTER);
    }

    /**
     * Forwards with model and year null, so only the make dimension is set.
     */
    public void trackUserSelectMake(@NonNull String screenName, @NonNull String make) {
        trackUserSelectVehicle(screenName, make, null, null);
    }

    /**
     * Forwards with year null.
     */
    public void trackUserSelectMakeModel(@NonNull String screenName, @NonNull String make, @NonNull String model) {
        trackUserSelectVehicle(screenName, make, model, null);
    }

    /**
     * Model and year are left out of both sinks when null, so one method serves the make, the
     * make/model and the make/model/year choices.
     */
    public void trackUserSelectVehicle(@NonNull String screenName, @NonNull String make, @Nullable String model, @Nullable String year) {
        // The make dimension is set unconditionally; model and year are added only when non-null.
        EventBuilder eventBuilder = GATracking.userSelect()
                .setCustomDimension(GATracking.DIM_MAKE, make);
        if (model != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_MODEL, model);
        }
        if (year != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_YEAR, year);
        }
        GATracking.sendForScreen(screenName, eventBuilder.build());
        new TrackingController.Builder()
                .param(TrackingController.ID_MAKE_NAME, Utils.getGeneratedFriendlyName(make))
                .paramIfNotEmpty(TrackingController.ID_MODEL_NAME, Utils.getGeneratedFriendlyName(model))
                .paramIfNotEmpty(TrackingController.ID_YEAR, year)
                .trackUserSelect(screenName);
    }

    /**
     * The page number is the one being requested. A null locationId leaves that dimension unset.
     */
    public void trackPaginate(@NonNull String screenName, @NonNull String make, @NonNull String pageNumber, @Nullable String locationId) {
        // Unlike the private paginate form, this one sets no label, and the page number goes to
        // the controller under the pageload key.
        EventBuilder eventBuilder = GATracking.paginate()
                .setCustomDimension(GATracking.DIM_MAKE, make)
                .setCustomDimension(GATracking.DIM_PAGE_NUM, pageNumber);
        if (locationId != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_LOCATION_ID, locationId);
        }
        GATracking.sendForScreen(screenName, eventBuilder.build());
        new TrackingController.Builder()
                .paramIfNotEmpty(TrackingController.ID_MAKE_NAME, make)
                .eventData(PAGELOAD, pageNumber)
                .eventDataIfNotEmpty(LOCATION_ID, locationId)
                .trackPaginate(screenName);
    }

    /**
     * Boxes isNew before forwarding. With a Boolean argument Java selects the private overload
     * without unboxing, whereas passing the primitive would resolve to this method again and
     * recurse.
     */
    public void trackPageEnter(@NonNull String screenName, boolean isNew, @Nullable String make, @Nullable String model, @Nullable String year, @Nullable String submodel) {
        trackPageEnter(screenName, Boolean.valueOf(isNew), make, model, year, submodel);
    }

    /**
     * Starts a new page for the controller's page timestamp. Null values are left out; a null
     * isNew leaves slot 5 ("new" or "used") unset.
     */
    private void trackPageEnter(@NonNull String screenName, @Nullable Boolean isNew, @Nullable String make, @Nullable String model, @Nullable String year, @Nullable String submodel) {
        // Resets the page timestamp on the controller instance obtained from Dagger, not on the
        // per-event Builder, before either event is sent.
        Dagger.get(TrackingController.class).setPageTimestamp(System.currentTimeMillis());

        EventBuilder eventBuilder = GATracking.pageEnter();
        if (make != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_MAKE, make);
        }
        if (model != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_MODEL, model);
        }
        if (year != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_YEAR, year);
        }
        // The label holds only the submodel; with a null or empty submodel it is the empty string.
        eventBuilder.setLabel(new EventLabelBuilder().dataIfNotEmpty(SUBMODEL, submodel).build());
        GATracking.sendForScreen(screenName, eventBuilder.build());

        TrackingController.Builder builder = new TrackingController.Builder()
                .paramIfNotEmpty(TrackingController.ID_MAKE_NAME, make)
                .paramIfNotEmpty(TrackingController.ID_MODEL_NAME, model)
                .paramIfNotEmpty(TrackingController.ID_YEAR, year)
                .eventDataIfNotEmpty(SUBMODEL, submodel);
        if (isNew != null) {
            builder.param(TrackingController.ID_USE_IN, isNew ? "new" : "used");
        }
        builder.track(screenName, EVENT_PAGE_ENTER);
    }

    /**
     * The controller action reuses GATracking.EVENT_ACTION_PAGE_LEAVE, so both sinks record
     * page_leave.
     */
    public void trackPageLeave(@NonNull String screenName) {
        GATracking.sendForScreen(screenName, GATracking.pageLeave().build());
        new TrackingController.Builder()
                .track(screenName, GATracking.EVENT_ACTION_PAGE_LEAVE);
    }

    /**
     * Order here is make, then the page number loaded.
     */
    public void trackPaginate(@NonNull String screenName, @NonNull String make, @NonNull String pageload) {
        // Forwards with year, submodel and location id null; the page number travels as pageload.
        trackPaginate(screenName, make, null, pageload, null, null);
    }

    /**
     * Order here is make, year, page number, then submodel.
     */
    public void trackPaginate(@NonNull String screenName, @NonNull String make, @NonNull String year, @NonNull String pageload, @Nullable String submodel) {
        // Location id stays null on this path.
        trackPaginate(screenName, make, year, pageload, submodel, null);
    }

    private void trackPaginate(@NonNull String screenName, @Nullable String make, @Nullable String year, @NonNull String pageload, @Nullable String submodel, @Nullable String locationId) {
        // The page dimension is always set; make, year and location are set only when non-null.
        // Example: make "m1" and pageload "2" with the rest null set dimensions 15 and 1 and give
        // the label "pageload|2;".
        EventBuilder eventBuilder = GATracking.paginate()
                .setCustomDimension(GATracking.DIM_PAGE_NUM, pageload);
        if (make != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_MAKE, make);
        }
        if (year != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_YEAR, year);
        }
        if (locationId != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_LOCATION_ID, locationId);
        }
        eventBuilder.setLabel(new EventLabelBuilder()
                .data(PAGELOAD, pageload)
                .dataIfNotEmpty(SUBMODEL, submodel)
                .build());
        GATracking.sendForScreen(screenName, eventBuilder.build());
        new TrackingController.Builder()
                .paramIfNotEmpty(TrackingController.ID_MAKE_NAME, make)
                .paramIfNotEmpty(TrackingController.ID_YEAR, year)
                .eventData(PAGELOAD, pageload)
                .eventDataIfNotEmpty(SUBMODEL, submodel)
                .eventDataIfNotEmpty(LOCATION_ID, locationId)
                .trackPaginate(screenName);
    }

    /**
     * The position is the row of the dealer in its list, as text.
     */
    public void trackDial(@NonNull String screenName, @NonNull String phoneNumber, @Nullable String locationId, @Nullable String dealerId, @NonNull String position) {
        // The phone number is always both a GA dimension and controller event data; location id
        // becomes a dimension only when non-null.
        EventBuilder eventBuilder = GATracking.dial()
                .setCustomDimension(GATracking.DIM_PHONE_NUMBER, phoneNumber);
        if (locationId != null) {
            eventBuilder.setCustomDimension(GATracking.DIM_LOCATION_ID, locationId);
        }
        // Example: dealerId null and position "3" give the label "position|3;".
        eventBuilder.setLabel(new EventLabelBuilder()
                .dataIfNotEmpty("dealer_id", dealerId)
                .data(POSITION, position)
                .build());
        GATracking.sendForScreen(screenName, eventBuilder.build());
        new TrackingController.Builder()
                .eventData(PHONE_NUMBER, phoneNumber)
                .eventDataIfNotEmpty(LOCATION_ID, locationId)
                .eventDataIfNotEmpty("dealer_id", dealerId)
                .eventData(POSITION, position)
                .trackDial(screenName);
    }

    /**
     * The location id is the first label pair when present: locationId "77", name "d1" and
     * position "2" give "loc_id|77;name|d1;position|2;".
     */
    public void trackUserSelectDealer(@NonNull String screenName, @Nullable String locationId, @NonNull String dealerName, @NonNull String position) {
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .dataIfNotEmpty(LOCATION_ID, locationId)
                .data(NAME, dealerName)
                .data(POSITION, position);
        GATracking.sendForScreen(screenName, GATracking.userSelect().setLabel(labelBuilder.build()).build());
        new TrackingController.Builder()
                .eventDataIfNotEmpty(LOCATION_ID, locationId)
                .eventData(NAME, dealerName)
                .eventData(POSITION, position)
                .trackUserSelect(screenName);
    }

    /**
     * A list event carrying the number of listings that the applied filters left.
     */
    public void trackInventoryFilterResults(@NonNull String screenName, int resultsCount) {
        // GA gets the count as text in the label, so 0 gives "results_count|0;", while the
        // controller receives the int.
        EventLabelBuilder labelBuilder = new EventLabelBuilder()
                .data("results_count", String.valueOf(resultsCount));
        GATracking.sendForScreen(screenName, GATracking.list().setLabel(labelBuilder.build()).build());
        new TrackingController.Builder()
                .eventData("results_count", resultsCount)
                .trackList(screenName);
    }
}
