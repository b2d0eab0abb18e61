// Stand-in for the AdMob mediation adapter (com.google.android.gms:play-services-ads), which no
// registry serves here: only its class is used, as the key of an ad request's extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
