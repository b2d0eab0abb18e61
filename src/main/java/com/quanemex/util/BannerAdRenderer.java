/*
 * Fetches body types for a vehicle, picks one, stores it in the banner params, which also sets the
 * ad unit ID, then attaches the banner's view to the container and loads an ad. A failed fetch
 * goes through the same path with an empty list, so a view is added in either case. The listener
 * and the reloadEnabled flag set by the latest response are shared with reloadAd, which reloads
 * only after a response has been handled and only when no request is marked in flight.
 */
package com.quanemex.util;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.quanemex.api.service.AdService;
import com.quanemex.dagger.Dagger;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;

public class BannerAdRenderer {

    private final AdService adService;

    /**
     * Replaced on every handled response, so reloadAd checks the in-flight flag of the most recent
     * banner.
     */
    private QuanemexAdListener quanemexAdListener;

    /**
     * Stays false until the first body-type response or error has been handled, which keeps
     * reloadAd from acting before the view has an ad unit ID.
     */
    private boolean reloadEnabled;

    private final FirebaseCrashlytics firebaseCrashlytics;
    private final Gson gson;

    public BannerAdRenderer(Context context) {
        this(context, Dagger.get(FirebaseCrashlytics.class), Dagger.get(Gson.class));
    }

    public BannerAdRenderer(Context context, FirebaseCrashlytics firebaseCrashlytics, Gson gson) {
        adService = new AdService(context);
        this.firebaseCrashlytics = firebaseCrashlytics;
        this.gson = gson;
    }

    /**
     * Only custom targeting pairs go into this request; no content URL or extras are added.
     */
    private AdManagerAdRequest buildPublisherAdRequest(@NonNull Map<String, String> params) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addCustomTargeting(entry.getKey(), entry.getValue());
        }

        return builder.build();
    }

    public void initAdView(final BannerAd banner, final ViewGroup container, final String modelYear,
                           final String make, final String model, final String trim) {
        Response.Listener<JSONArray> listener = response -> {
            // Gson turns the JSON array into an ArrayList; each element is then read as a String.
            ArrayList<String> bodyTypesArray = gson.fromJson(response.toString(), ArrayList.class);
            String bodyType = "";
            // -1 means no known type found yet. Each recognized type wins if no type is chosen yet
            // or if its priority number is lower than the current one, so the lowest number wins:
            // a type with priority 3 followed by one with priority 1 ends on the second.
            // Unrecognized strings are skipped.
            int priority = -1;

            for (String type : bodyTypesArray) {
                if (AdService.BodyType.SUV.getBodyType().equals(type)) {
                    if (priority == -1 || priority > AdService.BodyType.SUV.getPriority()) {
                        priority = AdService.BodyType.SUV.getPriority();
                        bodyType = AdService.BodyType.SUV.getBodyType();
                    }
                } else if (AdService.BodyType.SEDAN.getBodyType().equals(type)) {
                    if (priority == -1 || priority > AdService.BodyType.SEDAN.getPriority()) {
                        priority = AdService.BodyType.SEDAN.getPriority();
                        bodyType = AdService.BodyType.SEDAN.getBodyType();
                    }
                } else if (AdService.BodyType.TRUCK.getBodyType().equals(type)) {
                    if (priority == -1 || priority > AdService.BodyType.TRUCK.getPriority()) {
                        priority = AdService.BodyType.TRUCK.getPriority();
                        bodyType = AdService.BodyType.TRUCK.getBodyType();
                    }
                } else if (AdService.BodyType.WAGON.getBodyType().equals(type)) {
                    if (priority == -1 || priority > AdService.BodyType.WAGON.getPriority()) {
                        priority = AdService.BodyType.WAGON.getPriority();
                        bodyType = AdService.BodyType.WAGON.getBodyType();
                    }
                } else if (AdService.BodyType.MINIVAN.getBodyType().equals(type)) {
                    if (priority == -1 || priority > AdService.BodyType.MINIVAN.getPriority()) {
                        priority = AdService.BodyType.MINIVAN.getPriority();
                        bodyType = AdService.BodyType.MINIVAN.getBodyType();
                    }
                } else if (AdService.BodyType.CONVERTIBLE.getBodyType().equals(type)) {
                    if (priority == -1 || priority > AdService.BodyType.CONVERTIBLE.getPriority()) {
                        priority = AdService.BodyType.CONVERTIBLE.getPriority();
                        bodyType = AdService.BodyType.CONVERTIBLE.getBodyType();
                    }
                } else if (AdService.BodyType.COUPE.getBodyType().equals(type)) {
                    if (priority == -1 || priority > AdService.BodyType.COUPE.getPriority()) {
                        priority = AdService.BodyType.COUPE.getPriority();
                        bodyType = AdService.BodyType.COUPE.getBodyType();
                    }
                } else if (AdService.BodyType.ELECTRIC.getBodyType().equals(type)) {
                    if (priority == -1 || priority > AdService.BodyType.ELECTRIC.getPriority()) {
                        priority = AdService.BodyType.ELECTRIC.getPriority();
                        bodyType = AdService.BodyType.ELECTRIC.getBodyType();
                    }
                } else if (AdService.BodyType.HYBRID.getBodyType().equals(type)) {
                    if (priority == -1 || priority > AdService.BodyType.HYBRID.getPriority()) {
                        priority = AdService.BodyType.HYBRID.getPriority();
                        bodyType = AdService.BodyType.HYBRID.getBodyType();
                    }
                } else if (AdService.BodyType.HATCHBACK.getBodyType().equals(type)) {
                    if (priority == -1 || priority > AdService.BodyType.HATCHBACK.getPriority()) {
                        priority = AdService.BodyType.HATCHBACK.getPriority();
                        bodyType = AdService.BodyType.HATCHBACK.getBodyType();
                    }
                }
            }

            // Fallbacks: if no known type matched, use the first raw entry; if the list is empty,
            // record a warning in Crashlytics and use "truck".
            if (bodyType.isEmpty()) {
                if (bodyTypesArray.size() > 0) {
                    bodyType = bodyTypesArray.get(0);
                } else {
                    // report a missing body type to Crashlytics
                    try {
                        // The exception is thrown and caught at once only to give Crashlytics an
                        // exception object with this message.
                        throw new Exception("WARNING - No body types for: " + modelYear + " " + make + " " + model + " " + trim);
                    } catch (Exception e) {
                        firebaseCrashlytics.recordException(e);
                    }

                    // fallback to truck if body_type not present in API response
                    bodyType = "truck";
                }
            }
            // Must run before setAdUnitId below, because setBodyType is what builds the ad unit
            // ID.
            banner.getAdParams().setBodyType(bodyType);
            reloadEnabled = true;

            AdManagerAdView adView = banner.getAdView();

            quanemexAdListener = new QuanemexAdListener(adView, container);
            adView.setAdListener(quanemexAdListener);
            adView.setAdSizes(AdSize.BANNER);
            adView.setAdUnitId(banner.getAdParams().getAdUnitId());

            container.addView(adView);

            // The in-flight flag is set before loadAd, and a load is skipped if it is already set.
            if (!quanemexAdListener.isAdRequestInFlight) {
                quanemexAdListener.isAdRequestInFlight = true;
                adView.loadAd(buildPublisherAdRequest(banner.getAdParams().getParams()));
            }
        };

        Response.ErrorListener errorListener = error -> {
            Log.e("BannerAdRenderer", "Body type request failed", error);
            firebaseCrashlytics.recordException(error);
            // Passing an empty array sends the error into the empty-list branch, so the banner
            // still gets the "truck" ad unit and is attached.
            listener.onResponse(new JSONArray());
        };
        adService.getAdBodyTypeResponse(listener, errorListener, modelYear, make, model, trim);
    }

    /**
     * Uses the targeting map already held by the given banner, so values read at construction,
     * such as the timestamp, are not refreshed.
     */
    public void reloadAd(BannerAd ad) {
        if (this.reloadEnabled && this.quanemexAdListener != null) {
            AdManagerAdView adView = ad.getAdView();
            if (!quanemexAdListener.isAdRequestInFlight) {
                quanemexAdListener.isAdRequestInFlight = true;
                adView.loadAd(buildPublisherAdRequest(ad.getAdParams().getParams()));
            }
        }
    }
}
