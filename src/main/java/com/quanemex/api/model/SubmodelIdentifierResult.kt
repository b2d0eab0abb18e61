/*
 * Single submodel identifier parsed by Gson, null when the JSON omits it.
 */
package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

data class SubmodelIdentifierResult(
    @SerializedName("identifier")
    val identifier: String?
)
