/*
 * Gson wrapper mapping string result keys to partial year results.
 */
package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

data class ModelYearResponse(
        @SerializedName("results") val results: Map<String, ModelYearPartialResult>
)
