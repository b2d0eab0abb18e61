/*
 * Mutable, parcelable model record holding its make, submodel fields and publication states.
 */
package com.quanemex.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Model(
        var make: Make,
        var name: String,
        var modelName: String,
        var submodelIdentifier: String,
        var submodelName: String,
        var modelLinkCode: String,
        var publicationStates: Set<ModelPublicationState>,
        var niceId: String
) : Parcelable, Comparable<Model> {
    /**
     * Orders by name ignoring case, so equal names compare as 0 even when other fields differ.
     */
    override fun compareTo(other: Model): Int = name.compareTo(other.name, ignoreCase = true)
}
