/*
 * Carries optional guaranteedPrice and bestDealPrice values read from JSON by Gson, as a
 * Parcelable; both default to null.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransparentPricingCompliance(
        @SerializedName("guaranteedPrice")
        var guaranteedPrice: Double? = null,

        @SerializedName("bestDealPrice")
        var bestDealPrice: Double? = null
) : Parcelable
