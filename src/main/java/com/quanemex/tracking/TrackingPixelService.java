/*
 * IntentService that takes one encoded query string per intent, appends it to a fixed base
 * tracking URL and queues a GET through a Volley RequestQueue. Success and failure are only
 * logged.
 */
package com.quanemex.tracking;

import android.app.IntentService;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.util.QuanemexHeaderUtil;

import org.slf4j.LoggerFactory;

public class TrackingPixelService extends IntentService {

    private static final String CONFIG_EDW_TRACKING_URL = "https://tracking.example/edw/edw1x1.gif?";

    private static final String SERVICE_PREFIX = "com.quanemex.tracking.TrackingPixelService.";

    public static final String EXTRA_BATCH = SERVICE_PREFIX + "batch";
    public static final String EXTRA_TRACKING_URL = SERVICE_PREFIX + "tracking_url";

    private static final org.slf4j.Logger LOG = LoggerFactory.getLogger("TrackingPixelService");
    /**
     * Set through the second constructor; the no-argument one used by the platform gets it from
     * Dagger.get.
     */
    private final RequestQueue requestQueue;

    public TrackingPixelService() {
        this(Dagger.get(RequestQueue.class));
    }

    public TrackingPixelService(RequestQueue requestQueue) {
        super(LOG.getName());
        this.requestQueue = requestQueue;
    }

    /**
     * The request is only enqueued, and its result arrives asynchronously in the listeners, so
     * onHandleIntent returns before the GET finishes.
     */
    private void post(final String url) {
        StringRequest request = QuanemexHeaderUtil.getStringRequestWithHeaders(Request.Method.GET, url,
                listener -> LOG.debug("EDW Tagging successfully posted."),
                error -> LOG.warn("tracking data: {}, error message: {}", url, error.getMessage(), error));
        requestQueue.add(request);
    }


    private void processBundle(String trackingData) {
        // The base URL ends with '?', so the query string built by TrackingController is appended
        // directly.
        final String edwUrl = CONFIG_EDW_TRACKING_URL + trackingData;

        LOG.debug("Posting: {}", edwUrl);

        post(edwUrl);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // batched intents are not handled
            if (!intent.hasExtra(EXTRA_BATCH)) {
                String trackingData = intent.getStringExtra(EXTRA_TRACKING_URL);
                processBundle(trackingData);
            }
        }
    }
}
