/*
 * Reports page-enter events to the injected Google Analytics Tracker by setting the screen name
 * and, when the event has parameters, sending them; other event types are ignored.
 */
package com.quanemex.tracking.v2

import com.quanemex.dagger.Dagger
import com.google.android.gms.analytics.Tracker

object GATrackingService {

    fun trackEvent(event: TrackingEvent) {
        if (TrackingEventType.PageEnter == event.eventType) {
            val tracker = Dagger.get(Tracker::class.java)
            tracker.enableAdvertisingIdCollection(true)
            tracker.setScreenName(event.pageName)
            //Set data if available
            event.parameters?.let { tracker.send(it) }
        }
    }
}
