// Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics), whose
// implementation isn't on this build's class path: hands out in-memory Trackers, one
// GoogleAnalytics per application context.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context application;

    private GoogleAnalytics(Context application) {
        this.application = application;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.application != application) {
            instance = new GoogleAnalytics(application);
        }
        return instance;
    }

    /** The configuration resource (tracking id, sampling, ...) is kept, not read: nothing is sent. */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
