/*
 * Gson fills these fields from matching JSON keys, and Parcelize lets the object be passed as a
 * Parcelable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All three fields default to null, so an absent JSON key leaves its field null.
 */
@Parcelize
data class ComputedDisplayInfoV5(
    @SerializedName("ctas")
    var ctas: List<String>? = null,

    @SerializedName("estimatedDaysToSell")
    var estimatedDaysToSell: Int? = null,

    @SerializedName("transparentPricingCompliance")
    var transparentPricingCompliance: TransparentPricingCompliance? = null,
): Parcelable
