/*
 * Immutable pair of client and server timestamps, both kept as raw strings from the JSON.
 */
package com.quanemex.firebase.model

import com.google.gson.annotations.SerializedName

data class UniversalProfileSync(
    @SerializedName("clientTs")
    val clientTs: String,

    @SerializedName("serverTs")
    val serverTs: String,
)
