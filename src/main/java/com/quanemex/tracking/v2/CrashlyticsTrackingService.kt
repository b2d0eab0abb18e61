/*
 * Copies the page and vehicle fields of each page-enter event, plus the user's zip code from the
 * injected LocationManager, into crash-report debug keys; other event types are ignored.
 */
package com.quanemex.tracking.v2

import com.quanemex.dagger.Dagger
import com.quanemex.location.LocationManager
import com.quanemex.util.CrashlyticsCustomKeysHelper

object CrashlyticsTrackingService {

    private var locationManager: LocationManager = Dagger.get(LocationManager::class.java)

    fun trackEvent(event: TrackingEvent) {
        if (TrackingEventType.PageEnter == event.eventType) {
            CrashlyticsCustomKeysHelper.setDebugKeys(event.eventType.name, event.pageName, locationManager.getUserLocation()?.zipCode, event.make, event.model, event.year, event.publicationState, event.inventoryId, event.dealerId)
        }
    }
}
