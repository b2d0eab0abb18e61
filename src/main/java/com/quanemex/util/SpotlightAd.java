package com.quanemex.util;

import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * A value object representing an Spotlight ad.
 */
public class SpotlightAd {
    private AdManagerAdView mAdView;
    private SpotlightAdRenderer.SpotlightAdParams mSpotlightAdParams;

    /**
     * Creates a spotlight ad
     * @param adView ad view that shows this ad; its ad unit id is set from the params' ad path.
     * @param adParams See {@link SpotlightAdRenderer} for details on construction.
     */
    public SpotlightAd(AdManagerAdView adView, SpotlightAdRenderer.SpotlightAdParams adParams) {
        this.mAdView = adView;
        // Only this constructor sets the ad unit id. setAdView and setSpotlightAdParams below do
        // not change it.
        adView.setAdUnitId(adParams.getAdPath());
        this.mSpotlightAdParams = adParams;
    }

    /**
     * Publisher ad view.
     *  @return AdManagerAdView
     */
    public AdManagerAdView getAdView() {
        return mAdView;
    }

    /** Get targeting params, admob extras, and the ad path. */
    public SpotlightAdRenderer.SpotlightAdParams getSpotlightAdParams() {
        return mSpotlightAdParams;
    }

    /** Set the ad view. */
    public void setAdView(AdManagerAdView adView) {
        this.mAdView = adView;
    }

    /** Set the spotlight ad params. */
    public void setSpotlightAdParams(SpotlightAdRenderer.SpotlightAdParams spotlightAdParams) {
        mSpotlightAdParams = spotlightAdParams;
    }
}
