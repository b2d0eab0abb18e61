package com.quanemex.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.quanemex.dagger.Dagger;

/**
 * Gives services the app's single Volley queue. It is the queue Dagger provides, the one every
 * service adds its requests to, so cancelling by tag here reaches those requests.
 */
public final class RequestQueueManager {

    private static RequestQueueManager instance;

    private RequestQueueManager() {
    }

    /**
     * Created on the first call and shared afterwards. The queue lives in the application graph,
     * so the context only names the caller's app and is not kept.
     */
    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager();
        }
        return instance;
    }

    /**
     * Looked up on each call rather than kept, so it is always the queue of the current graph.
     */
    public RequestQueue getRequestQueue() {
        return Dagger.get(RequestQueue.class);
    }
}
