/*
 * Keeps a single banner ad view and, on each resume, moves it into a given container, loading a
 * new ad only when the requested ad path differs from the last one. resume runs updateAdPath,
 * which sets the two flags; then getAdView, which rebuilds the view if told to; then reloadAd,
 * which loads if told to. pause detaches the view and restart clears the remembered path to force
 * a fresh view and load. AdParams carries the ad path, AdMob extras and targeting as a Parcelable,
 * and CustomTargetingParams builds the key/value targeting map from session and preference data.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AdViewHolder {
    /**
     * Passed as the test device list to the process-wide MobileAds request configuration, but only
     * when the test-ads preference is on at request time.
     */
    private static final String[] TEST_DEVICES_IDS = new String[] {
            "CF85A85F1A643DD46ED3E958FF41BB44",
            "DE81DCACEDF6981D07B264E2A95E3A8F",
            "6B5AB04324069263929B1F822E8F533B",
            "2AF64C2726C52582DC0BE91089B85E95",
            "BE4ACB64A8421C87616827A95077C822",
            "7DC527005DCF8DD9C70AD7FA53D2EE01",
            "C8CE1C8C2E344076121FE0BA85960BB8"
    };

    /**
     * Resolved once when the class loads, so the Dagger graph must be ready before any
     * AdViewHolder or CustomTargetingParams is first used; the nested classes read it directly.
     */
    private static AppPreferences appPreferences = Dagger.get(AppPreferences.class);

    private Application mApplication;
    private AdManagerAdView mAdView;
    /**
     * Path used on the last resume; null means none, so the next resume always counts as a path
     * change.
     */
    private String mCurrentAdPath;

    /**
     * Both flags start true so the first resume builds a view and loads an ad; updateAdPath sets
     * them together and each is cleared after its step has run.
     */
    private boolean shouldInvalidateView = true;
    private boolean shouldReloadAd = true;

    public AdViewHolder(Application application) {
        mApplication = application;
        initAdView(mApplication);
    }

    /**
     * Order matters: updateAdPath must run first, because getAdView and reloadAd act only on the
     * flags it sets. With the same path as last time, the existing view is just re-added and no
     * new request is sent.
     */
    private void attachIfNeededAndReloadAd(ViewGroup container, @NonNull AdParams params) {
        updateAdPath(params.getAdPath());
        container.addView(getAdView(params.getAdPath()));
        reloadAd(params.getCustomTargetingParams(), params.getAdmobExtras());
    }

    /**
     * AdMob extras go in as a network extras bundle for AdMobAdapter, the content URL comes from
     * the targeting map, and every map entry becomes one custom targeting pair.
     */
    private AdManagerAdRequest buildPublisherAdRequest(@NonNull CustomTargetingParams customTargetingParams,
                                                       @NonNull Bundle admobExtras) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        builder.addNetworkExtrasBundle(AdMobAdapter.class, admobExtras);
        builder.setContentUrl(getContentUrl(customTargetingParams));
        if (appPreferences.isEnableTestAds()) {
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(Arrays.asList(TEST_DEVICES_IDS))
                            .build();
            // This is a process-wide setting applied before the request is built; it is not stored
            // in this request's builder.
            MobileAds.setRequestConfiguration(configuration);
        }
        for (Map.Entry<String, String> entry : customTargetingParams.getParams().entrySet()) {
            builder.addCustomTargeting(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private void destroy() {
        mAdView.destroy();
    }

    /**
     * removeAllViews empties the whole parent, so any other children of that container are removed
     * along with the ad view.
     */
    private void detachIfExists() {
        if (mAdView.getParent() != null) {
            if (mAdView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mAdView.getParent()).removeAllViews();
            }
        }
    }

    /**
     * A view can have only one parent, so it is taken out of its old container before the caller
     * adds it to the new one.
     */
    private AdManagerAdView getAdView(@NonNull String adUnitId) {
        if (mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
        reinitAdViewIfNeeded(adUnitId);
        return mAdView;
    }

    /**
     * The path is added only when all four keys are present, in the order make, model, year, sub:
     * mk=a, mdl=b, year=y, sub=c gives the default URL plus /a/b/y/c. If any key is missing, the
     * bare default URL is returned.
     */
    private String getContentUrl(@NonNull CustomTargetingParams targetingParams) {
        String defaultContentUrl = "https://www.autosite.example";
        Map<String, String> params = targetingParams.getParams();
        if (params.containsKey("mk") &&
                params.containsKey("mdl") &&
                params.containsKey("sub") &&
                params.containsKey("year")) {
            return defaultContentUrl + "/" + params.get("mk")
                    + "/" + params.get("mdl") + "/" + params.get("year")
                    + "/" + params.get("sub");
        }
        return defaultContentUrl;
    }

    /**
     * The listener is bound to this exact view instance, so a rebuilt view gets its own listener.
     */
    private void initAdView(Application application) {
        mAdView = new AdManagerAdView(application);
        mAdView.setAdSizes(AdSize.BANNER);
        mAdView.setAdListener(new QuanemexAdListener(mAdView));
    }

    /**
     * The old view is destroyed before it is replaced, and the ad unit ID is set only on the new
     * view; here the ad path serves as the ad unit ID.
     */
    private void reinitAdViewIfNeeded(@NonNull String adUnitId) {
        if (shouldInvalidateView) {
            destroy();
            initAdView(mApplication);
            mAdView.setAdUnitId(adUnitId);
            shouldInvalidateView = false;
        }
    }

    /**
     * The request is built from the params of this call only, so targeting that changes while the
     * path stays the same is not sent until the path changes or the holder is reset or restarted.
     */
    private void reloadAd(@NonNull CustomTargetingParams customTargetingParams,
                          @NonNull Bundle admobExtras) {
        if (shouldReloadAd ) {
            mAdView.loadAd(buildPublisherAdRequest(customTargetingParams, admobExtras));
            shouldReloadAd = false;
        }
    }

    /**
     * Compares by value: resuming with "a" and then "a" again leaves both flags false, while "a"
     * then "b" sets both to true and stores "b".
     */
    private void updateAdPath(String adPath) {
        shouldInvalidateView = shouldReloadAd = !adPath.equals(mCurrentAdPath);
        mCurrentAdPath = adPath;
    }

    /**
     * The view is paused before it leaves the container; resume adds it back.
     */
    public void pause() {
        mAdView.pause();
        detachIfExists();
    }

    /**
     * Clearing the path already makes the next resume see a change; setting the flags as well
     * keeps that outcome explicit.
     */
    public void reset() {
        shouldReloadAd = true;
        shouldInvalidateView = true;
        mCurrentAdPath = null;
    }

    /**
     * With the path cleared, the following resume treats even an unchanged path as new, destroys
     * and rebuilds the view and loads a new ad.
     */
    public void restart(ViewGroup container,
                        @NonNull AdParams params) {
        pause();
        mCurrentAdPath = null;
        resume(container, params);
    }

    /**
     * The view is attached, and loaded if needed, before AdManagerAdView.resume is called.
     */
    public void resume(ViewGroup container,
                       @NonNull AdParams params) {
        attachIfNeededAndReloadAd(container, params);
        mAdView.resume();
    }

    static AppPreferences getAppPreferences() {
        return appPreferences;
    }

    /**
     * Travels through a Parcel with its three fields written and read in the same order. The
     * builder-style setters return this, so calls can be chained.
     */
    public static class AdParams implements Parcelable {
        public static final Creator<AdParams> CREATOR = new Creator<AdParams>() {
            @Override
            public AdParams createFromParcel(Parcel in) {
                return new AdParams(in);
            }

            @Override
            public AdParams[] newArray(int size) {
                return new AdParams[size];
            }
        };
        /**
         * The defaults are built when the object is created, so the targeting map captures the
         * zip, page name and session values of that moment.
         */
        private Bundle admobExtras = new Bundle();
        private CustomTargetingParams customTargetingParams = new CustomTargetingParams();
        /**
         * The default path is read from a string resource through the Application held by Dagger,
         * so Dagger must be set up before any AdParams is created.
         */
        private String adPath = Dagger.get(Application.class).getString(R.string.ad_landing);

        public AdParams() {
        }

        /**
         * Must read bundle, serializable and string in exactly the order writeToParcel writes
         * them.
         */
        private AdParams(Parcel in) {
            admobExtras = in.readBundle();
            customTargetingParams = (CustomTargetingParams) in.readSerializable();
            adPath = in.readString();
        }

        public AdParams adPath(String adPath) {
            this.adPath = adPath;
            return this;
        }

        /**
         * Replaces the whole targeting object, so any earlier targeting*IfNotEmpty calls are lost;
         * call this first and the single-key setters afterwards.
         */
        public AdParams addTargetingParams(@Nullable String year, @Nullable String make,
                                           @Nullable String model, @Nullable String subModel) {
            customTargetingParams = new CustomTargetingParams(year, make, model, subModel);
            return this;
        }

        public AdParams admobExtras(Bundle admobExtras) {
            this.admobExtras = admobExtras;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAdPath() {
            return adPath;
        }

        public Bundle getAdmobExtras() {
            return admobExtras;
        }

        public CustomTargetingParams getCustomTargetingParams() {
            return customTargetingParams;
        }

        /**
         * Changes the current targeting map in place. A null or empty value leaves any existing
         * "mdl" entry unchanged.
         */
        public AdParams targetingModelIfNotEmpty(String value) {
            CustomTargetingParams.putParamIfNotEmpty(customTargetingParams, "mdl", value);
            return this;
        }

        public AdParams targetingParams(CustomTargetingParams customTargetingParams) {
            this.customTargetingParams = customTargetingParams;
            return this;
        }

        public AdParams targetingSubModelIfNotEmpty(String value) {
            CustomTargetingParams.putParamIfNotEmpty(customTargetingParams, "sub", value);
            return this;
        }

        public AdParams targetingYearIfNotEmpty(String value) {
            CustomTargetingParams.putParamIfNotEmpty(customTargetingParams, "year", value);
            return this;
        }

        /**
         * The write order here must match the read order in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeBundle(admobExtras);
            dest.writeSerializable(customTargetingParams);
            dest.writeString(adPath);
        }
    }

    /**
     * A Serializable wrapper around a HashMap so AdParams can write it with writeSerializable. A
     * later put with the same key replaces the earlier value.
     */
    public static class CustomTargetingParams implements Serializable {
        private HashMap<String, String> mParams = new HashMap<>();

        /**
         * Every call takes a new snapshot: "tsp" is the current time in milliseconds, and the page
         * name, zip, state and session values are read right now. Only "dma" is skipped when it is
         * empty.
         */
        public CustomTargetingParams() {
            put("adname", "mab");
            put("scale", "2");
            put("vid", SessionManager.INSTANCE.getAdvertisingID());
            put("device", "android");
            put("edwcat", "mobile_android_app");
            put("edwpg", TrackingService.INSTANCE.getLastPageName());
            put("zip", appPreferences.getZip());
            put("tsp", String.valueOf(System.currentTimeMillis()));
            put("edw", SessionManager.INSTANCE.getSessionID());
            put("st", appPreferences.getLastLocationRequestStateAbbreviation());
            putIfNotEmpty("dma", QuanemexUtils.getDmaCode(appPreferences.getLastLocationDma()));
        }

        /**
         * Each vehicle value is added only if it is non-empty, so absent fields leave no key
         * behind. Because getContentUrl needs all four of mk, mdl, sub and year, a missing one
         * falls back to the default URL.
         */
        public CustomTargetingParams(@Nullable String year, @Nullable String make, @Nullable String model, @Nullable String subModel) {
            this();
            putIfNotEmpty("year", year);
            putIfNotEmpty("mk", NiceName.getLegacyNiceName(make, true));
            //mk & make is the same
            putIfNotEmpty("make", NiceName.getLegacyNiceName(make, true));
            putIfNotEmpty("mdl", NiceName.getLegacyNiceName(model, true));
            putIfNotEmpty("sub", NiceName.getLegacyNiceName(subModel, true));
        }

        static void putParamIfNotEmpty(CustomTargetingParams params, String key, String value) {
            params.putIfNotEmpty(key, value);
        }

        private void put(@NonNull String key, @NonNull String value) {
            mParams.put(key, value);
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so either one skips the put.
         */
        private void putIfNotEmpty(@NonNull String key, @Nullable String value) {
            if (!TextUtils.isEmpty(value)) {
                put(key, value);
            }
        }

        /**
         * Returns the live map rather than a copy, so changes made by a caller show up in later
         * requests.
         */
        public Map<String, String> getParams() {
            return mParams;
        }
    }
}
