package com.quanemex.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Shows an ad view and its container once an ad has loaded, and hides both when loading fails,
 * so an empty slot takes no space. isAdRequestInFlight is set by the renderer before loadAd and
 * cleared here when the request ends either way.
 */
public class QuanemexAdListener extends AdListener {

    /**
     * Public so that a renderer can check and set it around loadAd, to avoid a second request
     * while one is running.
     */
    public boolean isAdRequestInFlight;

    private final AdManagerAdView adView;
    @Nullable
    private final ViewGroup container;

    /**
     * For a view that moves between containers: whatever parent it has when the request ends is
     * shown or hidden with it.
     */
    public QuanemexAdListener(@NonNull AdManagerAdView adView) {
        this(adView, null);
    }

    public QuanemexAdListener(@NonNull AdManagerAdView adView, @Nullable ViewGroup container) {
        this.adView = adView;
        this.container = container;
    }

    @Nullable
    private ViewGroup getContainer() {
        if (container != null) {
            return container;
        }
        final ViewParent parent = adView.getParent();
        return parent instanceof ViewGroup ? (ViewGroup) parent : null;
    }

    private void setVisibility(int visibility) {
        adView.setVisibility(visibility);
        final ViewGroup parent = getContainer();
        if (parent != null) {
            parent.setVisibility(visibility);
        }
    }

    @Override
    public void onAdLoaded() {
        isAdRequestInFlight = false;
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        isAdRequestInFlight = false;
        setVisibility(View.GONE);
    }
}
