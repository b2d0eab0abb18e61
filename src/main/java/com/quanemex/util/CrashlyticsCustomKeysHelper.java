/*
 * Records what the user was last looking at (page, zip code, vehicle, dealer, submodel, listing)
 * as Crashlytics custom keys, so a crash report carries that context. The public methods are
 * called on page entry and on card clicks; each one first checks that Crashlytics can be reached
 * and then writes through the private setters. Keys build up across calls rather than being reset
 * per screen: a later call that lacks a value leaves the key from an earlier screen as it was, so
 * a report can mix values from different pages.
 */
package com.quanemex.util;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsCustomKeysHelper {
    /**
     * These names are what a crash report shows; renaming one starts a new key, and older reports
     * keep the old name.
     */
    private static final String KEY_MODEL = "model";
    private static final String KEY_YEAR = "year";
    private static final String KEY_MAKE = "make";
    private static final String KEY_PSS = "pss";
    private static final String KEY_DEALER_ID = "dealerId";
    private static final String KEY_DEALER_LOCATION_ID = "dealerLocationId";
    private static final String KEY_DEALER_NAME = "dealerName";

    private static final String KEY_SUBMODEL_ID = "submodelId";
    private static final String KEY_SUBMODEL_NAME = "submodelName";

    private static final String KEY_EVENT_TYPE = "eventType";
    private static final String KEY_PAGE_NAME = "pageName";
    private static final String KEY_ZIP_CODE = "zipCode";
    private static final String KEY_INVENTORY_ID = "inventoryId";

    /**
     * Only static members; the class is never instantiated.
     */
    private CrashlyticsCustomKeysHelper() {}

    /**
     * The default FirebaseApp must exist before Crashlytics can be reached; until then
     * getInstance throws IllegalStateException.
     */
    private static boolean isInitialized() {
        try {
            // The returned instance is not used; the call is made only to see whether it throws.
            FirebaseCrashlytics.getInstance();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Called on every page enter with what the tracking event knows about the page. Like the other
     * entry points, a null value leaves the key's earlier value in place.
     */
    public static void setDebugKeys(String eventType, @Nullable String pageName,
            @Nullable String zipCode, @Nullable String make, @Nullable String model,
            @Nullable String year, @Nullable String pss, @Nullable String inventoryId,
            @Nullable String dealerId) {
        if(!isInitialized()) {
            return;
        }
        setString(KEY_EVENT_TYPE, eventType);
        setString(KEY_PAGE_NAME, pageName);
        setString(KEY_ZIP_CODE, zipCode);
        setModelInfo(make, model, year, pss);
        setString(KEY_INVENTORY_ID, inventoryId);
        setString(KEY_DEALER_ID, dealerId);
    }

    public static void onSearchCardClick(@Nullable String make, @Nullable String model,
            @Nullable String year, @Nullable String pss) {
        // Every entry point and helper returns early when Crashlytics is not initialized, so
        // nothing is recorded before setup.
        if(!isInitialized()) {
            return;
        }
        setModelInfo(make, model, year, pss);
    }

    /**
     * submodelId is a plain int, so "no submodel" has to come as a value of 0 or below rather than
     * as null.
     */
    public static void onListingCardClick(@Nullable String make, @Nullable String model,
            @Nullable String year, @Nullable String pss, String dealerId, String dealerLocationId,
            @Nullable String dealerName, int submodelId, @Nullable String submodelName) {
        if(!isInitialized()) {
            return;
        }
        setModelInfo(make, model, year, pss);
        setDealerInfo(dealerId, dealerLocationId, dealerName);
        setSubmodelInfo(submodelId, submodelName);
    }

    public static void onDealerCardClick(@Nullable String make,
            String dealerId, String dealerLocationId, @Nullable String dealerName) {
        if(!isInitialized()) {
            return;
        }
        // A dealer card knows only the make, so the model, year and pss set by an earlier screen
        // stay in the report.
        setModelInfo(make, null, null, null);
        setDealerInfo(dealerId, dealerLocationId, dealerName);
    }

    public static void onListingDetailsEnter(@Nullable String make, @Nullable String model,
            @Nullable String year, @Nullable String pss, String dealerId, String dealerLocationId,
            @Nullable String dealerName, int submodelId, @Nullable String submodelName) {
        if(!isInitialized()) {
            return;
        }
        // Entering listing details writes exactly the same keys as a click on a listing card.
        onListingCardClick(
                make, model, year, pss, dealerId, dealerLocationId, dealerName, submodelId,
                submodelName);
    }

    private static void setModelInfo(@Nullable String make, @Nullable String model,
            @Nullable String year, @Nullable String pss) {
        if(!isInitialized()) {
            return;
        }
        if(make != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_MAKE, make);
        }

        if(model != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_MODEL, model);
        }

        if(year != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_YEAR, year);
        }

        if(pss != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_PSS, pss);
        }
    }

    private static void setDealerInfo(String dealerId, String dealerLocationId,
            @Nullable String dealerName) {
        if(!isInitialized()) {
            return;
        }
        // dealerId and dealerLocationId are not marked @Nullable, yet they are null-checked like
        // the rest, so a null here also keeps the earlier value.
        if(dealerId != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEALER_ID, dealerId);
        }

        if(dealerLocationId != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEALER_LOCATION_ID, dealerLocationId);
        }

        if(dealerName != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_DEALER_NAME, dealerName);
        }
    }

    private static void setSubmodelInfo(int submodelId, @Nullable String submodelName) {
        if(!isInitialized()) {
            return;
        }
        // Only a positive id is a real submodel
        if(submodelId > 0) {
            // This goes through the int overload of setCustomKey. An id of 0 or below leaves any
            // earlier id in place, while the name beside it may still change.
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_SUBMODEL_ID, submodelId);
        }

        if(submodelName != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(KEY_SUBMODEL_NAME, submodelName);
        }
    }

    /**
     * setString has no initialization check of its own. Only setDebugKeys calls it, and only after
     * its own check has passed.
     */
    private static void setString(String key, @Nullable String value) {
        if(value != null) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        }
    }
}
