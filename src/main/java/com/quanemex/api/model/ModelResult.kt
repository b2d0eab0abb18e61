/*
 * Gson shape of one raw model entry; publication flags arrive as a string-to-boolean map, and
 * every field is nullable.
 */
package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

data class ModelResult(
        @SerializedName("name") val name: String?,
        @SerializedName("pubStates") val publicationStates: Map<String, Boolean>?,
        @SerializedName("modelLinkCode") val modelLinkCode: String?,
        @SerializedName("submodels") val submodels: Map<String, SubmodelResult>?
)
