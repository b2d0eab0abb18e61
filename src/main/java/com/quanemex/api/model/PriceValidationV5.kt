/*
 * Holds a deal-type label, three maximum price values and a lower bound, each read by Gson from
 * the JSON key of the same name.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so keys missing from the JSON stay null.
 */
@Parcelize
data class PriceValidationV5(
    @SerializedName("dealType")
    var dealType: String? = null,
    @SerializedName("maxGreatPrice")
    var maxGreatPrice: Double? = null,
    @SerializedName("maxGoodPrice")
    var maxGoodPrice: Double? = null,
    @SerializedName("maxFairPrice")
    var maxFairPrice: Double? = null,
    @SerializedName("lowerBound")
    var lowerBound: Double? = null
) : Parcelable
