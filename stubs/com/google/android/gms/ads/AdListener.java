// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms:play-services-ads), which no
// registry serves here: told when an ad view's load ends. Here no ad ever loads, so only
// onAdFailedToLoad is called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
