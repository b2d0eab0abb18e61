/*
 * Immutable record of one registered mobile device and its notification data, with the JSON keys
 * fixed by the SerializedName annotations.
 */
package com.quanemex.firebase.model

import com.google.gson.annotations.SerializedName

data class UniversalProfileMobileDevice(
    @SerializedName("deviceType")
    val deviceType: String,

    @SerializedName("deviceIdentifier")
    val deviceIdentifier: String,

    @SerializedName("badgeCount")
    val badgeCount: Int,

    @SerializedName("notificationIdentifier")
    val notificationIdentifier: String,
)
