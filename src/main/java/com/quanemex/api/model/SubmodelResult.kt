/*
 * Gson model pairing a submodel name with a pubStates map of boolean flags.
 */
package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

data class SubmodelResult(
    @SerializedName("name")
    val name: String?,
    @SerializedName("pubStates")
    val publicationStates: Map<String, Boolean>?
)
