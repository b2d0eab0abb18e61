// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms:play-services-ads), which no
// registry serves here: keeps the extras for each mediation adapter and the content URL.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;
    private final String contentUrl;

    protected AdRequest(Map<Class<?>, Bundle> networkExtras, String contentUrl) {
        this.networkExtras = new HashMap<>(networkExtras);
        this.contentUrl = contentUrl;
    }

    /** Null when none was added for that adapter. */
    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    /** Null when none was set. */
    public String getContentUrl() {
        return contentUrl;
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(networkExtras, null);
        }
    }
}
