/*
 * Cancels this service's outstanding network requests: each subclass supplies a context and its
 * request tags, and cancelRequests cancels every request carrying any of those tags in the shared
 * Volley queue.
 */
package com.quanemex.api.service

import android.content.Context

import com.quanemex.api.RequestQueueManager

import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class CancelingService {

    private val LOG: Logger = LoggerFactory.getLogger("NetworkService")

    ////
    // Abstract methods
    ////

    abstract val context: Context

    abstract val networkTags: Array<String>

    ////
    // Public API
    ////

    fun cancelRequests() {
        LOG.debug("Canceling Network Requests")
        // An empty tag array cancels nothing.
        for (requestTag in networkTags) {
            RequestQueueManager.getInstance(context).requestQueue.cancelAll(requestTag)
        }
    }

    ////
    // Utilities
    ////

    protected fun getLOG(): Logger {
        return LOG
    }

}
