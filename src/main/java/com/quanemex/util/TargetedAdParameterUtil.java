/*
 * Builds ad targeting data for vehicle screens. The createParams overloads turn make, model, trim,
 * year and new/used state into parameter objects for the app's ad holders, pairing an ad unit path
 * from generateAdPath with an AdMob extras Bundle. The extras builders fill a fixed set of keys
 * and read zip, DMA and state code from the user's location, each null when no location is known.
 * Some builders return a raw Bundle for the caller to attach, while others wrap it in a ready
 * AdRequest. The context and the location manager are static fields looked up once, so both must
 * be obtainable before the class is first touched.
 */
package com.quanemex.util;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class TargetedAdParameterUtil {

    /**
     * Resolved during class initialization, so the Application must be obtainable from Dagger
     * before any method here runs; it is only used to read the account id string resource for ad
     * paths.
     */
    private static Context context = Dagger.get(Application.class);
    /**
     * Resolved once, but every location read below calls it at request time, so zip, DMA and state
     * reflect the user location when each Bundle is built.
     */
    private static LocationManager locationManager = Dagger.get(LocationManager.class);

    /**
     * A null vehiclePSS counts as used, so the ad gets the "used" path segment and the used-model
     * extras.
     */
    public static AdViewHolder.AdParams createParams(String make, String modelNiceName, String trim, int year,
                                                     VehiclePSS vehiclePSS) {
        boolean isNew = vehiclePSS != null && vehiclePSS.isNew();
        return createParams(make, modelNiceName, trim, year, isNew);
    }

    /**
     * Builds the same path and extras as the AdViewHolder overload below, except that the extras
     * come from the spotlight builders, which leave out the "sz" size key; the spotlight id goes
     * both into the params and into the custom targeting.
     */
    public static SpotlightAdRenderer.SpotlightAdParams createParams(String make, String modelNiceName, String trim,
                                                                     int year, boolean isNew, String spotlightId) {
        String vehicleType = isNew ? "new" : "used";
        String path = generateAdPath(make, modelNiceName, trim, year, vehicleType);
        return new SpotlightAdRenderer.SpotlightAdParams(spotlightId).adPath(path)
                .admobExtras(isNew ?
                        getNewModelTargetedSpotlightAd(modelNiceName, String.valueOf(year)) :
                        getUsedModelTargetedSpotlightAd(modelNiceName, String.valueOf(year))
                ).targetingParams(new SpotlightAdRenderer.SpotlightCustomTargetingParams(spotlightId, String.valueOf(year), make, modelNiceName, trim));
    }

    /**
     * The year is turned into a string for the extras and targeting, so a year of 0 is sent as "0"
     * even though generateAdPath leaves it out of the path.
     */
    public static AdViewHolder.AdParams createParams(String make, String modelNiceName, String trim, int year,
                                                     boolean isNew) {
        String vehicleType = isNew ? "new" : "used";
        String path = generateAdPath(make, modelNiceName, trim, year, vehicleType);

        return new AdViewHolder.AdParams().adPath(path)
                .admobExtras(isNew ?
                        getNewModelTargetedAd(modelNiceName, String.valueOf(year)) :
                        getUsedModelTargetedAd(modelNiceName, String.valueOf(year))
                ).targetingParams(new AdViewHolder.CustomTargetingParams(String.valueOf(year),
                        make, modelNiceName, trim));
    }

    private TargetedAdParameterUtil() {
    }

    /**
     * Starts from the editorial unit and switches to a vehicle unit only when a make is present.
     * For example, new with make "Honda" and year 2020 gives "/<account id>/app.new.mdl/2020/"
     * followed by the legacy nice name of the make. With year 0 the year segment is omitted, and
     * with a null or empty make the result stays "/<account id>/app.editorial".
     */
    private static String generateAdPath(String makeName, String modelNiceName, String trim, int year,
                                         String vehicleType) {
        String adPath = "/" + context.getString(R.string.google_account_id) + "/app.editorial";
        if (makeName != null && !makeName.isEmpty()) {
            adPath = "/" + context.getString(R.string.google_account_id) + "/app." + vehicleType + ".mdl";
            if (year > 0) {
                adPath += "/" + year + "/" + NiceName.getLegacyNiceName(makeName);
            } else if (modelNiceName != null && !modelNiceName.isEmpty()) {
                adPath += "/" + NiceName.getLegacyNiceName(makeName);
            } else {
                // if no model then only make should be used:
                adPath += "/" + NiceName.getLegacyNiceName(makeName);
            }
        }
        return adPath;
    }

    /**
     * Null when the location manager has no user location; Bundle accepts a null value, so the
     * "dma" key is still stored, with no value.
     */
    @Nullable
    private static String getDma() {
        String dma = null;
        if (locationManager.getUserLocation() != null) {
            dma = locationManager.getUserLocation().getDma();
        }
        return dma;
    }

    /**
     * Make-level request with no "mdl" key; the extras are attached as AdMobAdapter network extras
     * and a new AdRequest is built on every call.
     */
    public static AdRequest getNewMakeTargetedAd(String year) {
        Bundle extras = new Bundle();
        extras.putString("year", year);
        extras.putString("zip", getZip());
        extras.putString("dma", getDma());
        extras.putString("st", getStateCode());
        extras.putString("device", "android");
        extras.putString("sz", "320x50");
        extras.putString("edwpg", "mobile_app_new_model_year_index");

        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    /**
     * The label goes through sanitizeModelName before it becomes "mdl"; this builder differs from
     * getUsedModelTargetedAd only in the "edwpg" value.
     */
    public static Bundle getNewModelTargetedAd(String label, String year) {
        Bundle extras = new Bundle();
        extras.putString("mdl", sanitizeModelName(label));
        extras.putString("year", year);
        extras.putString("zip", getZip());
        extras.putString("dma", getDma());
        extras.putString("st", getStateCode());
        extras.putString("device", "android");
        extras.putString("sz", "320x50");
        extras.putString("edwpg", "mobile_app_new_model_year_index");

        return extras;
    }

    /**
     * Same keys and values as getNewModelTargetedAd, minus "sz".
     */
    public static Bundle getNewModelTargetedSpotlightAd(String label, String year) {
        Bundle extras = new Bundle();
        extras.putString("mdl", sanitizeModelName(label));
        extras.putString("year", year);
        extras.putString("zip", getZip());
        extras.putString("dma", getDma());
        extras.putString("st", getStateCode());
        extras.putString("device", "android");
        extras.putString("edwpg", "mobile_app_new_model_year_index");

        return extras;
    }

    /**
     * The settings request carries only device, page, state and zip: no vehicle, year or DMA keys.
     */
    public static AdRequest getSettingPageParam() {
        Bundle extras = new Bundle();
        extras.putString("device", "android");
        extras.putString("edwpg", "mobile_app_other_settings");
        extras.putString("st", getStateCode());
        extras.putString("zip", getZip());
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    /**
     * Same null rule as getDma, applied to the state code.
     */
    @Nullable
    private static String getStateCode() {
        String stateCode = null;
        if (locationManager.getUserLocation() != null) {
            stateCode = locationManager.getUserLocation().getStateCode();
        }
        return stateCode;
    }

    /**
     * Same as getNewMakeTargetedAd except for the "edwpg" value.
     */
    public static AdRequest getUsedMakeTargetedAd(String year) {
        Bundle extras = new Bundle();
        extras.putString("year", year);
        extras.putString("zip", getZip());
        extras.putString("dma", getDma());
        extras.putString("st", getStateCode());
        extras.putString("device", "android");
        extras.putString("sz", "320x50");
        extras.putString("edwpg", "mobile_app_used_model_year_index");

        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    /**
     * Same as getNewModelTargetedAd except for the "edwpg" value.
     */
    public static Bundle getUsedModelTargetedAd(String label, String year) {
        Bundle extras = new Bundle();
        extras.putString("mdl", sanitizeModelName(label));
        extras.putString("year", year);
        extras.putString("zip", getZip());
        extras.putString("dma", getDma());
        extras.putString("st", getStateCode());
        extras.putString("device", "android");
        extras.putString("sz", "320x50");
        extras.putString("edwpg", "mobile_app_used_model_year_index");

        return extras;
    }

    /**
     * Same as getUsedModelTargetedAd, minus "sz".
     */
    public static Bundle getUsedModelTargetedSpotlightAd(String label, String year) {
        Bundle extras = new Bundle();
        extras.putString("mdl", sanitizeModelName(label));
        extras.putString("year", year);
        extras.putString("zip", getZip());
        extras.putString("dma", getDma());
        extras.putString("st", getStateCode());
        extras.putString("device", "android");
        extras.putString("edwpg", "mobile_app_used_model_year_index");

        return extras;
    }

    /**
     * Same null rule as getDma, applied to the zip code.
     */
    @Nullable
    private static String getZip() {
        String zip = null;
        if (locationManager.getUserLocation() != null) {
            zip = locationManager.getUserLocation().getZipCode();
        }
        return zip;
    }

    /**
     * Drops only spaces and hyphens and keeps case and other punctuation, so "CR-V Hybrid" becomes
     * "CRVHybrid"; null stays null, and "mdl" is then stored with no value.
     */
    private static String sanitizeModelName(@Nullable String label) {

        if (label == null) {
            return null;
        }

        //remove spaces
        label = label.replace(" ", "");
        //remove hyphen
        label = label.replace("-", "");


        return label;
    }

    /**
     * Only derives the "new"/"used" string from isNew; every other argument, including the
     * nullable ones, goes to NativeAdParams unchanged and in the same order.
     */
    public static NativeAd.NativeAdParams createParams(
            String adName,
            String nativeStyle,
            String pageName,
            @Nullable String zip,
            @Nullable String make,
            @Nullable String model,
            @Nullable String year,
            @Nullable String submodel,
            boolean isNew,
            @Nullable String pos,
            boolean isExplicitZip) {
        String vehicleType = isNew ? "new" : "used";

        return new NativeAd.NativeAdParams(
                adName,
                nativeStyle,
                pageName,
                zip,
                make,
                model,
                year,
                submodel,
                vehicleType,
                pos,
                isExplicitZip);
    }

    public static BannerAd.BannerAdParams createParams(String pageName,
                                                       boolean isNew,
                                                       @Nullable String year) {
        // isNew selects "new"; everything else is sent as "used".
        String publicationState = isNew ? "new" : "used";

        return new BannerAd.BannerAdParams(pageName, publicationState, year);
    }
}
