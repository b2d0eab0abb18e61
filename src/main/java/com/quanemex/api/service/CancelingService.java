package com.quanemex.api.service;

import android.content.Context;

import com.quanemex.api.RequestQueueManager;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply the context and tags; cancelRequests cancels every queued or running request
 * carrying one of those tags.
 */
public abstract class CancelingService {

    private final Logger LOG = LoggerFactory.getLogger("NetworkService");

    ////
    // Abstract methods
    ////

    @NotNull
    public abstract Context getContext();

    @NotNull
    public abstract String[] getNetworkTags();

    ////
    // Public API
    ////

    public final void cancelRequests() {
        LOG.debug("Canceling Network Requests");
        // An empty tag array cancels nothing. A null tag makes Volley's cancelAll throw
        // IllegalArgumentException.
        for (String requestTag : getNetworkTags()) {
            RequestQueueManager.getInstance(getContext()).getRequestQueue().cancelAll(requestTag);
        }
    }

    ////
    // Utilities
    ////

    protected final Logger getLOG() {
        return LOG;
    }

}
