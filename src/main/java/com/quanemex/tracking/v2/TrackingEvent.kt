/*
 * Holds one analytics event as a mutable Parcelable record: page, event type, optional timestamp
 * and parameters, vehicle and dealer details, and two flags. Its hand-written equals and hashCode
 * use the same thirteen properties, leaving out submodel, modelLinkCode and both Boolean flags, so
 * events that are equal always hash alike.
 */
package com.quanemex.tracking.v2

import android.os.Parcelable
import java.util.Objects
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrackingEvent(
    var pageName: String,
    var eventType: TrackingEventType,
    var timestamp: String? = null,
    var parameters: Map<String, String?>? = null,
    var make: String? = null,
    var model: String? = null,
    var year: String? = null,
    var submodel: String? = null,
    var publicationState: String? = null,
    var bodyType: String? = null,
    var inventoryId: String? = null,
    var vin: String? = null,
    var dealerName: String? = null,
    var dealerId: String? = null,
    var modelLinkCode: String? = null,
    var isPriceGuaranteed: Boolean = false,
    var isUsedPlusInventory: Boolean = false,
) : Parcelable {

    @Suppress("ComplexCondition")
    override fun equals(other: Any?): Boolean {
        if (other is TrackingEvent) {
            // Map equality compares parameter entries rather than identity, and two events that
            // differ only in isPriceGuaranteed or submodel still compare equal here.
            return other.pageName == pageName && other.eventType == eventType && other.timestamp == timestamp && other.make == make && other.model == model && other.year == year && other.publicationState == publicationState && other.inventoryId == inventoryId && other.bodyType == bodyType && other.vin == vin && other.dealerId == dealerId && other.dealerName == dealerName && other.parameters == parameters
        }
        return false
    }

    /**
     * Objects.hash treats null properties as zero, so events with absent optional fields still
     * hash consistently.
     */
    override fun hashCode(): Int = Objects
        .hash(pageName, eventType, timestamp, make, model, year, publicationState, inventoryId, bodyType, vin, dealerId, dealerName, parameters)

}
