/*
 * Gson model of messaging data for a profile: prospect creation time, entry point and its detail,
 * login count and last login time, keyed by same-named JSON fields.
 */
package com.quanemex.firebase.model

import com.google.gson.annotations.SerializedName

data class UniversalProfileIntelligentMessaging(
        @SerializedName("prospectCreateTs") val prospectCreateTs: String,
        @SerializedName("prospectEntryPoint") val prospectEntryPoint: String,
        @SerializedName("loginCount") val loginCount: Int,
        @SerializedName("prospectEntryPointDetail") val prospectEntryPointDetail: String,
        @SerializedName("lastLoginTs") val lastLoginTs: String
)
