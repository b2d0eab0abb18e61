/*
 * Gson wrapper for a JSON object whose results array holds submodel identifiers.
 */
package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

data class SubmodelIdentifierResponse(
    @SerializedName("results")
    val results: List<SubmodelIdentifierResult>
)
