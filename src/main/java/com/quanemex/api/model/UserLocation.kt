/*
 * Parcelable user location: zipCode, coordinates and salesTax are required non-null values, while
 * city, state, stateCode and dma may be null.
 */
package com.quanemex.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLocation (
        var zipCode: String,
        var latitude: Double,
        var longitude: Double,
        var city: String?,
        var state: String?,
        var stateCode: String?,
        // Designated Market Area
        var dma: String?,

        var salesTax: Double
): Parcelable
