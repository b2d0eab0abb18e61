/*
 * Pairs an ad view with the targeting data for its request. BannerAdParams fills a map with fixed
 * keys and preference values, adds page and year in the second constructor, and builds the ad unit
 * ID once setBodyType is called.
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

public class BannerAd {
    private AdManagerAdView adView;
    private BannerAdParams adParams;

    public BannerAd(AdManagerAdView adView, BannerAdParams adParams) {
        this.adParams = adParams;
        this.adView = adView;
    }

    public BannerAdParams getAdParams() {
        return adParams;
    }

    public AdManagerAdView getAdView() {
        return adView;
    }

    public static class BannerAdParams {

        /**
         * Stays null until setBodyType is called.
         */
        private String adUnitId;
        private String publicationState;
        private AppPreferences appPreferences;

        private HashMap<String, String> params;

        /**
         * The timestamp and the zip, DMA and state values are read once, when this object is
         * built.
         */
        public BannerAdParams() {
            appPreferences = Dagger.get(AppPreferences.class);

            params = new HashMap<>();
            put("RefererId", "https://www.autosite.example");
            put("tsp", String.valueOf(System.currentTimeMillis()));
            put("device", "android");
            put("scale", "2");
            put("edwcat", "mobileapp");
            put("adname", "mab");
            put("zip", appPreferences.getZip());
            put("dma", appPreferences.getLastLocationDma());
            put("st", appPreferences.getLastLocationRequestStateAbbreviation());
        }

        public BannerAdParams(String edwpg, @Nullable String publicationState, @Nullable String year) {
            this();
            this.publicationState = publicationState;
            put("edwpg", edwpg);
            putIfNotEmpty("year", year);
        }

        /**
         * Gives the resource prefix plus publicationState, ".type/" and bodyType, for example
         * prefix + "used.type/suv"; if either part is null the result is an empty string.
         */
        private String createAdUnitId(String publicationState, String bodyType) {
            String adUnitId = "";

            String prefix = Dagger.get(Application.class).getString(R.string.native_ad_unit_id_prefix);

            if (publicationState != null && bodyType != null) {
                adUnitId = prefix + publicationState + ".type/" + bodyType;
            }

            return adUnitId;
        }

        private void put(@NonNull String key, @NonNull String value) {
            params.put(key, value);
        }

        private void putIfNotEmpty(@NonNull String key, @Nullable String value) {
            if (!TextUtils.isEmpty(value)) {
                put(key, value);
            }
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public Map<String, String> getParams() {
            return params;
        }

        /**
         * Must be called before getAdUnitId returns a usable ID. With the no-argument constructor,
         * publicationState stays null, so the ID comes out empty.
         */
        public void setBodyType(String bodyType) {
            put("type", bodyType);
            adUnitId = createAdUnitId(publicationState, bodyType);
        }
    }

}
