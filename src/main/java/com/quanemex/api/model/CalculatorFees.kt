/*
 * Holds calculator fee amounts as nullable Doubles, read by Gson from the serialized names and
 * passed between Android components as a Parcelable; any fee the response omits stays null rather
 * than becoming zero.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalculatorFees(
    @SerializedName("titleFee")
    var titleFee: Double? = null,
    @SerializedName("registrationFee")
    var registrationFee: Double? = null,
    @SerializedName("dmvFee")
    var dmvFee: Double? = null,
    @SerializedName("combinedFees")
    var combinedFees: Double? = null,
    @SerializedName("acquisitionFee")
    var acquisitionFee: Double? = null,
    @SerializedName("docFee")
    var docFee: Double? = null,
) : Parcelable
