/*
 * Builds Google Analytics event hits and sends them through the app's shared Tracker. Each factory
 * method returns a fresh EventBuilder preset with one category and one action. Callers then add
 * custom dimensions by the DIM_ indexes and a label made with EventLabelBuilder, and sendForScreen
 * names the screen on the tracker before sending the built map. EventLabelBuilder packs ordered
 * key/value pairs into one label string.
 */
package com.quanemex.tracking;

import android.text.TextUtils;

import com.quanemex.dagger.Dagger;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GATracking {

    /**
     * Custom dimension indexes for setCustomDimension. Some indexes are shared by two names: 1 by
     * make and page name, 4 by location id and submodel, and 5 by f id and submodel name. Setting
     * both names of a pair on one builder keeps only the value set last.
     */
    public static final int DIM_YEAR = 3;
    public static final int DIM_LOCATION_ID = 4;
    public static final int DIM_INV_ID_LIST = 13;
    public static final int DIM_INV_ID_START_INDEX = 14;
    public static final int DIM_PAGE_DIRECTION = 16;
    public static final int DIM_CRITERIA = 17;
    public static final int DIM_MAKE = 1;
    public static final int DIM_MODEL = 2;
    public static final int DIM_F_ID = 5;
    public static final int DIM_PAGE_NAME = 1;
    public static final int DIM_LOCATION = 8;
    public static final int DIM_NAME = 9;
    public static final int DIM_DISTANCE = 10;
    public static final int DIM_CHECKED_FLAG = 11;
    public static final int DIM_OPTION_ID = 12;
    public static final int DIM_MODEL_LINK_CODE = 20;
    public static final int DIM_SUBMODEL_ID = 6;
    public static final int DIM_PHONE_NUMBER = 19;
    public static final int DIM_TITLE = 21;
    public static final int DIM_INV_ID = 22;
    public static final int DIM_LINK_ACTION = 23;
    public static final int DIM_LINK_TYPE = 24;
    public static final int DIM_SUBMODEL = 4;
    public static final int DIM_SUBMODEL_NAME = 5;
    public static final int DIM_PAGE_NUM = 15;

    /**
     * Action and category names. The list and Play services factories use the data category; every
     * other factory uses user_action.
     */
    public static final String EVENT_ACTION_PAGINATE = "paginate";
    public static final String EVENT_ACTION_SORT = "sort";
    public static final String EVENT_ACTION_LIST = "list";
    public static final String EVENT_ACTION_GOOGLE_PLAY_SERVICES_NOT_AVAILABLE = "mobile_app_google_play_services_not_available";
    public static final String EVENT_ACTION_SUBMIT = "submit";
    public static final String EVENT_ACTION_DIAL = "dial";
    public static final String EVENT_ACTION_PAGE_ENTER = "page_enter";
    public static final String EVENT_ACTION_PAGE_LEAVE = "page_leave";
    public static final String EVENT_CATEGORY_DATA = "data";
    public static final String EVENT_CATEGORY_UA = "user_action";
    public static final String EVENT_ACTION_CHECK = "check_uncheck";
    public static final String EVENT_ACTION_SWIPE = "swipe";
    public static final String EVENT_ACTION_USER_SELECT = "user_selection";
    public static final String EVENT_ACTION_LINK_CLICK = "link_click";

    private GATracking() { }

    public static EventBuilder list() {
        return getEventBuilder(EVENT_CATEGORY_DATA, EVENT_ACTION_LIST);
    }

    public static EventBuilder pageEnter() {
        return getEventBuilder(EVENT_CATEGORY_UA, EVENT_ACTION_PAGE_ENTER);
    }

    public static EventBuilder pageLeave() {
        return getEventBuilder(EVENT_CATEGORY_UA, EVENT_ACTION_PAGE_LEAVE);
    }

    public static EventBuilder submit() {
        return getEventBuilder(EVENT_CATEGORY_UA, EVENT_ACTION_SUBMIT);
    }

    public static EventBuilder paginate() {
        return getEventBuilder(EVENT_CATEGORY_UA, EVENT_ACTION_PAGINATE);
    }

    public static EventBuilder sort() {
        return getEventBuilder(EVENT_CATEGORY_UA, EVENT_ACTION_SORT);
    }

    public static EventBuilder check() {
        return getEventBuilder(EVENT_CATEGORY_UA, EVENT_ACTION_CHECK);
    }

    public static EventBuilder linkClick() {
        return getEventBuilder(EVENT_CATEGORY_UA, EVENT_ACTION_LINK_CLICK);
    }

    public static EventBuilder swipe() {
        return getEventBuilder(EVENT_CATEGORY_UA, EVENT_ACTION_SWIPE);
    }

    public static EventBuilder userSelect() {
        return getEventBuilder(EVENT_CATEGORY_UA, EVENT_ACTION_USER_SELECT);
    }

    public static EventBuilder dial() {
        return getEventBuilder(EVENT_CATEGORY_UA, EVENT_ACTION_DIAL);
    }

    public static EventBuilder googlePlayServicesNotAvailable() {
        return getEventBuilder(EVENT_CATEGORY_DATA, EVENT_ACTION_GOOGLE_PLAY_SERVICES_NOT_AVAILABLE);
    }

    /**
     * Every factory goes through here and gets a new builder, so dimensions or labels added for
     * one event never carry into another.
     */
    private static EventBuilder getEventBuilder(String category, String action) {
        return new EventBuilder().setCategory(category).setAction(action);
    }

    /**
     * The Tracker comes from Dagger and is shared. The screen name is set on the tracker rather
     * than on the hit, so it must be set before send and stays in effect for later hits until the
     * next call changes it. Advertising id collection is switched on at every send.
     */
    public static void sendForScreen(String screenName, Map<String, String> params) {
        Tracker tracker = Dagger.get(Tracker.class);
        tracker.enableAdvertisingIdCollection(true);
        tracker.setScreenName(screenName);
        tracker.send(params);
    }

    /**
     * Encodes key/value pairs as one label string, writing key|value; for each pair.
     */
    public static class EventLabelBuilder {

        /**
         * LinkedHashMap keeps insertion order, so pairs appear in the label in call order. Putting
         * an existing key again replaces its value but keeps its first position.
         */
        private Map<String, String> mData;

        public EventLabelBuilder() {
            mData = new LinkedHashMap<>();
        }

        public EventLabelBuilder data(String key, String value) {
            mData.put(key, value);
            return this;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so either one skips the pair and returns the
         * builder unchanged.
         */
        public EventLabelBuilder dataIfNotEmpty(String key, String value) {
            if (TextUtils.isEmpty(value)) {
                return this;
            }
            return data(key, value);
        }

        /**
         * Every pair ends with a semicolon, including the last: name=reset then position=2 gives
         * "name|reset;position|2;", and no pairs give the empty string.
         */
        public String build() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : mData.entrySet()) {
                sb.append(entry.getKey());
                sb.append("|");
                sb.append(entry.getValue());
                sb.append(";");
            }
            return sb.toString();
        }
    }
}
