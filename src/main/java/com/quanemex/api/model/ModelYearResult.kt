/*
 * Gson-mapped result pairing an id and model year id with named boolean publication-state flags.
 */
package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

data class ModelYearResult(
    @SerializedName("id") val id: Long?,
    @SerializedName("modelYearId") val modelYearId: Long?,
    @SerializedName("pubStates") val publicationStates: Map<String, Boolean>?
)
