/*
 * Gson shape holding a nullable map of string keys to year results.
 */
package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

data class ModelYearPartialResult(
        @SerializedName("years") val years: Map<String, ModelYearResult>?
)
