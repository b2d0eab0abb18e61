package com.quanemex.tracking.v2

import com.quanemex.QuanemexApplication
import com.quanemex.dagger.Dagger
import org.slf4j.LoggerFactory

/**
 * Responsible for sending events based on the TrackingEvent object. This service delegates to the data providers
 * that the app wants to track events to.
 */
object TrackingService {

    var lastPageName: String? = null

    private val LOG = LoggerFactory.getLogger("TrackingService")

    /**
     * @param event the tracking event to add common parameters to.
     * @return The TrackingEvent object with common values set.
     */
    private fun addCommonParams(
        event: TrackingEvent,
    ): TrackingEvent {
        // Overwrites any timestamp the caller set with epoch milliseconds, e.g. "1700000000000".
        event.timestamp = "" + System.currentTimeMillis()
        return event
    }

    /**
     * Sends an event to all trackers for the current dimensions and pageName set in the event object.
     * @param event the tracking event to send.
     */
    fun trackEvent(event: TrackingEvent) {
        //Add mobile_app_ if it doesn't already exist...
        if (!event.pageName.startsWith("mobile_app") && event.pageName != "kAnyPage") {
            // For example, "search" becomes "mobile_app_search". The check has no underscore, so
            // any name beginning "mobile_app" is left as is.
            event.pageName = "mobile_app_${event.pageName}"
        }
        LOG.debug("Sending event for pageName: {}       type: {}        params: {}", event.pageName, event.eventType.type, event.parameters)
        // The same instance is mutated and returned, so every tracker and lastPageName see the
        // prefixed name.
        val eventWithCommonParams = addCommonParams(event)
        // If a tracker throws, the later trackers and the page-view count are skipped.
        EDWTrackingService.trackEvent(eventWithCommonParams)
        GATrackingService.trackEvent(eventWithCommonParams)
        CrashlyticsTrackingService.trackEvent(eventWithCommonParams)

        lastPageName = event.pageName
        // Every event type is counted as a page view, not just PageEnter.
        Dagger.get(QuanemexApplication::class.java).incrementPageViewsCount()
    }

}
