// Stand-in for Google Ad Manager's AdManagerAdView (com.google.android.gms:play-services-ads),
// which no registry serves here: a real, empty view that loads nothing. Each loadAd is recorded
// and, on the main thread, reported to the AdListener as failed (no fill, or an invalid request
// when no ad unit id or size is set). As in the library, the ad unit id can be set only once.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdManagerAdView extends FrameLayout {
    private static final String TAG = "AdManagerAdView";
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AdManagerAdRequest> requests = new ArrayList<>();
    private AdListener adListener;
    private AdSize[] adSizes = new AdSize[0];
    private String adUnitId;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        if (adSizes == null || adSizes.length < 1) {
            throw new IllegalArgumentException("The supported ad sizes must contain at least one valid ad size.");
        }
        this.adSizes = adSizes.clone();
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdManagerAdView.");
        }
        this.adUnitId = adUnitId;
    }

    /** Null until set. */
    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (destroyed) {
            Log.w(TAG, "loadAd after destroy ignored");
            return;
        }
        requests.add(request);
        final LoadAdError error;
        if (adUnitId == null || adUnitId.isEmpty() || adSizes.length == 0) {
            error = new LoadAdError(ERROR_CODE_INVALID_REQUEST,
                    "Invalid request: the ad unit id and ad size must be set before loadAd.", ERROR_DOMAIN);
        } else {
            error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", ERROR_DOMAIN);
        }
        Log.d(TAG, "loadAd " + adUnitId + " " + Arrays.toString(adSizes) + " -> " + error.getMessage());
        mainHandler.post(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /** Stand-in only: every request passed to loadAd, oldest first. */
    public List<AdManagerAdRequest> getRequests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    public void pause() {
        Log.d(TAG, "pause " + adUnitId);
    }

    public void resume() {
        Log.d(TAG, "resume " + adUnitId);
    }

    /** After this the view loads nothing more and its listener is no longer called. */
    public void destroy() {
        destroyed = true;
        adListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
