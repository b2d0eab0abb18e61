/*
 * Builds Google Ad Manager requests for a list of SpotlightAd objects and loads each ad into its
 * own container view. SpotlightAdParams gathers, builder-style, a targeting map, AdMob extras and
 * an ad unit path, and can be written to a Parcel. SpotlightCustomTargetingParams fills its
 * key/value map from session, tracking and stored location data when it is constructed.
 * initAdViews walks the ads, attaches each view to its matching container, turns the ad's params
 * into a request with a content URL and custom targeting, and calls loadAd. The ad list must be
 * supplied through the constructor or setSpotlightAds before initAdViews runs.
 */
package com.quanemex.util;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.preference.AppPreferences;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class to manage AdMob Spotlight ads.
 */
public class SpotlightAdRenderer {
    /**
     * Targeting keys shared by getContentUrl and the targeting*IfNotEmpty setters.
     */
    private static final String KEY_MODEL = "mdl";
    private static final String KEY_YEAR = "year";
    private static final String KEY_SUBMODEL = "sub";

    private List<SpotlightAd> mSpotLightAds;
    /**
     * Resolved once when the class initializes, so the Dagger graph must exist before this class
     * or the targeting constructor is first used.
     */
    private static AppPreferences appPreferences = Dagger.get(AppPreferences.class);

    public SpotlightAdRenderer() {}

    public SpotlightAdRenderer(List<SpotlightAd> spotLightAds) {
        mSpotLightAds = spotLightAds;
    }

    static AppPreferences getAppPreferences() {
        return appPreferences;
    }

    /**
     * Creates a PublisherAdRequest that targets the given specification.
     * @param spotlightTargetingParams Defines the KV targeting parameters for the package.
     *                                 See
     *                                 {@link SpotlightCustomTargetingParams}
     *                                 for details on creation.
     * @return AdManagerAdRequest Targeted Publisher Ad Ad Request
     */
    private AdManagerAdRequest buildPublisherAdRequest(
            @NonNull SpotlightCustomTargetingParams spotlightTargetingParams,
            @NonNull Bundle admobExtras) {

        AdManagerAdRequest.Builder adManagerAdRequestBuilder = new AdManagerAdRequest.Builder();
        // The extras reach the AdMob adapter as network extras.
        adManagerAdRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, admobExtras);

        adManagerAdRequestBuilder.setContentUrl(getContentUrl(spotlightTargetingParams));

        // create KV params
        Map<String, String> params = spotlightTargetingParams.getParams();
        // Each map entry becomes one custom targeting key/value pair.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            adManagerAdRequestBuilder.addCustomTargeting(entry.getKey(), entry.getValue());
        }

        return adManagerAdRequestBuilder.build();
    }

    /**
     * Get a content url based on the targeting params
     */
    private String getContentUrl(@NonNull SpotlightCustomTargetingParams spotlightTargetingParams) {
        Map<String, String> params = spotlightTargetingParams.getParams();
        // The path form is used only when all four keys are present. With mk=a, mdl=b, year=c and
        // sub=d, the path a/b/c/d follows the site root. If any one key is missing, such as sub,
        // the bare root is used instead.
        boolean hasAllTargetingParams = params.containsKey("mk") && params.containsKey(KEY_MODEL) &&
                params.containsKey(KEY_SUBMODEL) && params.containsKey(KEY_YEAR);

        return hasAllTargetingParams
                ? "https://www.carsite.example/" + params.get("mk") + "/"
                + params.get(KEY_MODEL) + "/" + params.get(KEY_YEAR) + "/"
                + params.get(KEY_SUBMODEL)
                : "https://www.carsite.example";
    }

    /**
     * Initialize and attach the AdManagerAdViews to the given container views.
     *
     * @param adContainerViews The container views that will contain the AdManagerAdViews of a
     *                         SpotlightAd list, one per ad in order
     */
    public void initAdViews(List<ViewGroup> adContainerViews) {
        // Containers are matched to ads by index, so the list needs at least as many containers as
        // there are ads; any extra containers stay empty.
        int adContainerViewPosition = 0;
        for (SpotlightAd spotLightAd : mSpotLightAds) {
            AdManagerAdView adView = spotLightAd.getAdView();
            adView.setAdSizes(new AdSize(300, 90));
            // The listener is set before loadAd so it receives the result of this load.
            adView.setAdListener(new QuanemexAdListener(adView, adContainerViews.get(adContainerViewPosition)));
            adContainerViews.get(adContainerViewPosition).addView(adView);
            adContainerViewPosition++;
            // Each ad gets its own request from its own params. The timestamp and session values
            // in that request were fixed when the params were created, not at load time.
            final AdManagerAdRequest adRequest = buildPublisherAdRequest(
                    spotLightAd.getSpotlightAdParams().getCustomTargetingParams(),
                    spotLightAd.getSpotlightAdParams().getAdmobExtras());
            adView.loadAd(adRequest);
        }
    }

    public void setSpotlightAds(List<SpotlightAd> spotlightAds) {
        mSpotLightAds = spotlightAds;
    }

    /**
     * Value object representing targeting params and admob extras for spotlight ads.
     */
    public static class SpotlightAdParams implements Parcelable {
        private SpotlightCustomTargetingParams customTargetingParams;
        /**
         * The defaults are an empty Bundle and the ad_landing string resource, so a params object
         * works without calling admobExtras or adPath.
         */
        private Bundle admobExtras = new Bundle();
        private String adPath = Dagger.get(Application.class).getString(R.string.ad_landing);

        /**
         * Starts with only the base targeting for the given slot position.
         */
        public SpotlightAdParams(String pos) {
            this.customTargetingParams = new SpotlightCustomTargetingParams(pos);
        }

        public SpotlightAdParams adPath(String adPath) {
            this.adPath = adPath;
            return this;
        }

        /**
         * Replaces the whole targeting map and drops values set earlier by the
         * targeting*IfNotEmpty methods, so call this first.
         */
        public SpotlightAdParams addTargetingParams(@Nullable String year, @Nullable String mk, @Nullable String model, @Nullable String submodel, String pos) {
            this.customTargetingParams = new SpotlightCustomTargetingParams(pos, year, mk, model, submodel);
            return this;
        }

        public SpotlightAdParams admobExtras(Bundle admobExtras) {
            this.admobExtras = admobExtras;
            return this;
        }

        public String getAdPath() {
            return adPath;
        }

        public Bundle getAdmobExtras() {
            return admobExtras;
        }

        public SpotlightCustomTargetingParams getCustomTargetingParams() {
            return customTargetingParams;
        }

        /**
         * Adds to the current map in place; a null or empty model leaves any existing mdl value
         * untouched.
         */
        public SpotlightAdParams targetingModelIfNotEmpty(String model) {
            SpotlightCustomTargetingParams.putTargetingIfNotEmpty(customTargetingParams, KEY_MODEL, model);
            return this;
        }

        public SpotlightAdParams targetingParams(SpotlightCustomTargetingParams customTargetingParams) {
            this.customTargetingParams = customTargetingParams;
            return this;
        }

        public SpotlightAdParams targetingSubModelIfNotEmpty(String submodel) {
            SpotlightCustomTargetingParams.putTargetingIfNotEmpty(customTargetingParams, KEY_SUBMODEL, submodel);
            return this;
        }

        public SpotlightAdParams targetingYearIfNotEmpty(String year) {
            SpotlightCustomTargetingParams.putTargetingIfNotEmpty(customTargetingParams, KEY_YEAR, year);
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor: Bundle, then serialized
            // targeting, then ad path.
            dest.writeBundle(admobExtras);
            dest.writeSerializable(customTargetingParams);
            dest.writeString(adPath);
        }

        /**
         * Field initializers still run first, including the resource lookup, and these reads then
         * overwrite them.
         */
        private SpotlightAdParams(Parcel source) {
            admobExtras = source.readBundle();
            customTargetingParams = (SpotlightCustomTargetingParams)source.readSerializable();
            adPath = source.readString();
        }

        public static final Creator<SpotlightAdParams> CREATOR =
                new Creator<SpotlightAdParams>() {
                    public SpotlightAdParams createFromParcel(Parcel in) {
                        return new SpotlightAdParams(in);
                    }

                    public SpotlightAdParams[] newArray(int size) {
                        return new SpotlightAdParams[size];
                    }
                };
    }

    /**
     * Value object for spotlight ad targeting params.
     */
    public static class SpotlightCustomTargetingParams implements Serializable {
        /**
         * This live map is what getParams returns, so callers that modify it change the targeting
         * that gets sent.
         */
        private HashMap<String, String> mParams = new HashMap();

        /**
         * Every value is captured at construction. tsp is the current time in milliseconds, and
         * the session, page and location values are whatever those sources hold at that moment.
         */
        public SpotlightCustomTargetingParams(String pos) {
            this.put("adname", "mspot");
            this.put("pos", pos);
            this.put("scale", "2");
            this.put("vid", SessionManager.INSTANCE.getAdvertisingID());
            this.put("device", "android");
            this.put("edwcat", "mobile_android_app");
            this.put("edwpg", TrackingService.INSTANCE.getLastPageName());
            this.put("zip", SpotlightAdRenderer.getAppPreferences().getZip());
            this.put("tsp", String.valueOf(System.currentTimeMillis()));
            this.put("edw", SessionManager.INSTANCE.getSessionID());
            this.put("st", SpotlightAdRenderer.getAppPreferences().getLastLocationRequestStateAbbreviation());
            // dma is left out when the derived code is null or empty.
            this.putIfNotEmpty("dma", QuanemexUtils.getDmaCode(SpotlightAdRenderer.getAppPreferences().getLastLocationDma()));
        }

        public SpotlightCustomTargetingParams(String pos, @Nullable String year, @Nullable String mk, @Nullable String model, @Nullable String submodel) {
            this(pos);
            this.putIfNotEmpty(KEY_YEAR, year);
            // mk and make both receive the same converted value, and only when the result is
            // non-empty.
            this.putIfNotEmpty("mk", NiceName.getLegacyNiceName(mk, true));
            this.putIfNotEmpty("make", NiceName.getLegacyNiceName(mk, true));
            this.putIfNotEmpty(KEY_MODEL, NiceName.getLegacyNiceName(model, true));
            this.putIfNotEmpty(KEY_SUBMODEL, NiceName.getLegacyNiceName(submodel, true));
        }

        static void putTargetingIfNotEmpty(SpotlightCustomTargetingParams customTargetingParams, String key, String value) {
            customTargetingParams.putIfNotEmpty(key, value);
        }

        private void put(@NonNull String key, @NonNull String value) {
            this.mParams.put(key, value);
        }

        private void putIfNotEmpty(@NonNull String key, @Nullable String value) {
            // TextUtils.isEmpty treats both null and the empty string as empty, so neither is
            // stored.
            if (!TextUtils.isEmpty(value)) {
                this.put(key, value);
            }
        }

        public Map<String, String> getParams() {
            return this.mParams;
        }
    }
}
