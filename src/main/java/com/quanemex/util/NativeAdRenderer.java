/*
 * Prepares and loads an ad into the Ad Manager view held by a NativeAd. It attaches a listener,
 * chooses the ad sizes, sets the unit id, places the view in the parent and then sends a request
 * targeted with the parameter map.
 */
package com.quanemex.util;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.Map;

public class NativeAdRenderer {

    public NativeAdRenderer() {
    }

    /**
     * Each map entry becomes one custom targeting key-value pair.
     */
    private AdManagerAdRequest buildPublisherAdRequest(@NonNull Map<String, String> params) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addCustomTargeting(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    public void initAdView(NativeAd nativeAd, ViewGroup parent) {
        AdManagerAdView adView = nativeAd.getAdView();
        adView.setAdListener(new QuanemexAdListener(adView, parent));
        // Checks values, not keys, so "mmrect" under any key selects a fixed 300x250 slot;
        // otherwise a fluid size is used, and 1x1 is also allowed in both cases.
        if (nativeAd.getNativeAdParams().getParams().containsValue("mmrect")) {
            adView.setAdSizes(new AdSize(300, 250), new AdSize(1, 1));
        } else {
            adView.setAdSizes(AdSize.FLUID, new AdSize(1, 1));
        }
        adView.setAdUnitId(nativeAd.getNativeAdParams().getAdUnitId());
        // The view is attached, and its sizes and unit id are set, before loadAd is called.
        parent.addView(adView);
        adView.loadAd(buildPublisherAdRequest(nativeAd.getNativeAdParams().getParams()));
    }

}
