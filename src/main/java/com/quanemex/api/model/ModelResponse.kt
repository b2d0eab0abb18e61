/*
 * Gson wrapper for a response whose results map string keys to model results.
 */
package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

data class ModelResponse(
        @SerializedName("results") val results: Map<String, ModelResult>
)
