/*
 * Carries location details in a Parcel. Every field is nullable except salesTax, which is also the
 * only var, so it can change after construction.
 */
package com.quanemex.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationResponse(
    val zipCode: String?,
    val latitude: Double?,
    val longitude: Double?,
    val dma: String?,
    val stateCode: String?,
    val city: String?,
    val state: String?,
    var salesTax: Double,
) : Parcelable
