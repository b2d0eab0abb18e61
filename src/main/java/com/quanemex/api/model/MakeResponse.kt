package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

/**
 * Map of response results based on [MakeResult]
 *
 */
data class MakeResponse(
    @SerializedName("results")
    val results: Map<String, MakeResult>
)
