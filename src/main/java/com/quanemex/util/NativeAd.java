/*
 * Bundles an Ad Manager view with the targeting parameters and ad unit id used to request an ad
 * into it. NativeAdParams first fills common keys, then adds vehicle details, session or zip data,
 * and derives the unit id from the use context, make and year. NativeAdRenderer reads both values
 * back when it loads the ad.
 */
package com.quanemex.util;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.ui.preference.AppPreferences;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.HashMap;
import java.util.Map;

public class NativeAd {

    private AdManagerAdView mAdView;
    private NativeAdParams mNativeAdParams;

    public NativeAd(AdManagerAdView adView, NativeAdParams nativeAdParams) {
        mAdView = adView;
        mNativeAdParams = nativeAdParams;
    }

    public AdManagerAdView getAdView() {
        return mAdView;
    }

    public NativeAdParams getNativeAdParams() {
        return mNativeAdParams;
    }

    public static class NativeAdParams {

        private HashMap<String, String> mParams;
        private String mAdUnitId;

        private AppPreferences appPreferences;

        /**
         * Every instance starts with these four keys; the timestamp is taken once, at
         * construction.
         */
        public NativeAdParams() {
            appPreferences = Dagger.get(AppPreferences.class);
            mParams = new HashMap<>();
            put("RefererId", "https://www.carsite.example");
            put("tsp", String.valueOf(System.currentTimeMillis()));
            put("device", "android");
            put("scale", "2");
        }

        public NativeAdParams(String adName, String nativeStyle, String edwpg,
                              @Nullable String zip, @Nullable String mk,
                              @Nullable String mdl, @Nullable String year,
                              @Nullable String sub, @Nullable String usein,
                              @Nullable String pos, boolean isExplicitZip) {
            // The no-argument constructor must run first, because it creates mParams and
            // appPreferences, which the puts below and the zip lookup use.
            this();
            // Becomes an empty string unless usein, mk and year are all non-null.
            mAdUnitId = createAdUnitId(usein, mk, year);
            put("adName", adName);
            put("nativeStyle", nativeStyle);
            put("edwpg", edwpg);
            // The make is sent under two keys, "mk" and "make".
            putIfNotEmpty("mk", mk);
            putIfNotEmpty("make", mk);
            putIfNotEmpty("mdl", mdl);
            putIfNotEmpty("year", year);
            putIfNotEmpty("sub", sub);
            putIfNotEmpty("usein", usein);
            putIfNotEmpty("pos", pos);
            // Without an explicit zip, the advertising id, session id and stored preference zip
            // are sent, and the zip argument is ignored; with one, only the given zip is added,
            // and nothing is added if it is empty.
            if (!isExplicitZip) {
                SessionManager sessionManager = SessionManager.INSTANCE;
                put("vid", sessionManager.getAdvertisingID());
                put("edw", sessionManager.getSessionID());
                put("zip", appPreferences.getZip());
            } else {
                putIfNotEmpty("zip", zip);
            }
        }

        private String createAdUnitId(String usein, String mk, String year) {
            final String path = Dagger.get(Application.class).getString(R.string.native_ad_unit_id_prefix);
            // With usein "new" and year "2020" this builds prefix + "new.mdl/2020/" + the legacy
            // nice name of mk.
            if (usein != null && mk != null && year != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(path);
                builder.append(usein);
                builder.append(".mdl/");
                builder.append(year);
                builder.append("/");
                builder.append(NiceName.getLegacyNiceName(mk, true));
                return builder.toString();
            }
            return "";
        }

        private void put(@NonNull String key, @NonNull String val) {
            mParams.put(key, val);
        }

        /**
         * Null and "" are both skipped, so optional fields never appear as empty targeting values.
         */
        private void putIfNotEmpty(@NonNull String key, @Nullable String val) {
            if (!TextUtils.isEmpty(val)) {
                put(key, val);
            }
        }

        public String getAdUnitId() {
            return mAdUnitId;
        }

        /**
         * Returns the live map, so changes made by the caller alter the parameters of this object.
         */
        public Map<String, String> getParams() {
            return mParams;
        }
    }

}
