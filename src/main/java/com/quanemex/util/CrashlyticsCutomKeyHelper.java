package com.quanemex.util;

import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * Records what the user last looked at as Crashlytics custom keys, so crash reports carry that
 * context. Each key keeps its last value until a later call overwrites it.
 */
public final class CrashlyticsCutomKeyHelper {
    private static final String KEY_MODEL = "model";
    private static final String KEY_YEAR = "year";
    private static final String KEY_MAKE = "make";
    private static final String KEY_PSS = "pss";
    private static final String KEY_DEALER_ID = "dealerId";
    private static final String KEY_DEALER_LOCATION_ID = "dealerLocationId";
    private static final String KEY_DEALER_NAME = "dealerName";

    private static final String KEY_SUBMODEL_ID = "submodelId";
    private static final String KEY_SUBMODEL_NAME = "submodelName";

    private CrashlyticsCutomKeyHelper() {}

    public static void onSearchCardClick(@Nullable String make, @Nullable String model,
            @Nullable String year, @Nullable String pss) {
        // Every entry point and helper returns early when Fabric is not initialized, so nothing is
        // recorded before setup.
        if(!Fabric.isInitialized()) {
            return;
        }
        setModelInfo(make, model, year, pss);
    }

    public static void onListingCardClick(@Nullable String make, @Nullable String model,
            @Nullable String year, @Nullable String pss, String dealerId, String dealerLocationId,
            @Nullable String dealerName, int submodelId, @Nullable String submodelName) {
        if(!Fabric.isInitialized()) {
            return;
        }
        setModelInfo(make, model, year, pss);
        setDealerInfo(dealerId, dealerLocationId, dealerName);
        setSubmodelInfo(submodelId, submodelName);
    }

    public static void onDealerCardClick(@Nullable String make,
            String dealerId, String dealerLocationId, @Nullable String dealerName) {
        if(!Fabric.isInitialized()) {
            return;
        }
        // Only make is passed here, so model, year and pss keep whatever an earlier search or
        // listing call stored.
        setModelInfo(make, null, null, null);
        setDealerInfo(dealerId, dealerLocationId, dealerName);
    }

    public static void onListingDetailsEnter(@Nullable String make, @Nullable String model,
            @Nullable String year, @Nullable String pss, String dealerId, String dealerLocationId,
            @Nullable String dealerName, int submodelId, @Nullable String submodelName) {
        if(!Fabric.isInitialized()) {
            return;
        }
        // Entering listing details records exactly the same keys as a listing card click.
        onListingCardClick(
                make, model, year, pss, dealerId, dealerLocationId, dealerName, submodelId,
                submodelName);
    }

    private static void setModelInfo(@Nullable String make, @Nullable String model,
            @Nullable String year, @Nullable String pss) {
        if(!Fabric.isInitialized()) {
            return;
        }
        // A null argument leaves the key's earlier value in place rather than clearing it, so keys
        // can describe a previous screen.
        if(make != null) {
            Crashlytics.setString(KEY_MAKE, make);
        }

        if(model != null) {
            Crashlytics.setString(KEY_MODEL, model);
        }

        if(year != null) {
            Crashlytics.setString(KEY_YEAR, year);
        }

        if(pss != null) {
            Crashlytics.setString(KEY_PSS, pss);
        }
    }

    private static void setDealerInfo(String dealerId, String dealerLocationId,
            @Nullable String dealerName) {
        if(!Fabric.isInitialized()) {
            return;
        }
        // The dealer ids are not marked nullable but are still checked, and a null skips the key
        // like the other fields.
        if(dealerId != null) {
            Crashlytics.setString(KEY_DEALER_ID, dealerId);
        }

        if(dealerLocationId != null) {
            Crashlytics.setString(KEY_DEALER_LOCATION_ID, dealerLocationId);
        }

        if(dealerName != null) {
            Crashlytics.setString(KEY_DEALER_NAME, dealerName);
        }
    }

    /**
     * A zero or negative id leaves any earlier submodel id in place, while the name is still set
     * when non-null.
     */
    private static void setSubmodelInfo(int submodelId, @Nullable String submodelName) {
        if(!Fabric.isInitialized()) {
            return;
        }
        // Only a positive id is a real submodel
        if(submodelId > 0) {
            Crashlytics.setInt(KEY_SUBMODEL_ID, submodelId);
        }

        if(submodelName != null) {
            Crashlytics.setString(KEY_SUBMODEL_NAME, submodelName);
        }
    }
}
