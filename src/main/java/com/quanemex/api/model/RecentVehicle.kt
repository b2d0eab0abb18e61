/*
 * Parcelable record of a vehicle the user viewed, passed between Android components through the
 * code Parcelize generates from its constructor properties, and compared by a custom identity.
 */
package com.quanemex.api.model

import android.os.Parcelable
import java.util.Objects
import kotlinx.parcelize.Parcelize

/**
 * Stores information about a users recently viewed vehicle
 * this is a minimal data model for keeping track purposes
 */
@Parcelize
data class RecentVehicle(
    var make: String,
    var model: String,
    var modelFullName: String,
    var year: String,
    var publicationState: ModelPublicationState,
    var submodel: String,
    var submodelIdentifier: String,
    var submodelId: Long,
    var averageRating: Float,
    var defaultPhotoURL: String?,
    var modelLinkCode: String?,
    var modelNiceId: String?,
) : Parcelable {
    /**
     * Average rating, photo URL and link code are ignored, so entries differing only in those
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RecentVehicle) {
            return (make == other.make) &&
                (model == other.model) &&
                (modelFullName == other.modelFullName) &&
                (year == other.year) &&
                (publicationState == other.publicationState) &&
                (submodel == other.submodel) &&
                (submodelIdentifier == other.submodelIdentifier) &&
                (submodelId == other.submodelId) &&
                (modelNiceId == other.modelNiceId)
        }
        return false
    }

    /**
     * Hashes a subset of the fields that equals checks, so equal objects always share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(make, model, modelFullName, year, submodel, submodelIdentifier, submodelId)
    }
}
