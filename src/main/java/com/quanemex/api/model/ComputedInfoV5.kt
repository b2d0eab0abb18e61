/*
 * Holds two nullable prices that Gson fills from matching JSON keys.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Either price stays null when its key is absent.
 */
@Parcelize
data class ComputedInfoV5(
    @SerializedName("discountPrice")
    var discountPrice: Double? = null,

    @SerializedName("bestDealPrice")
    var bestDealPrice: Double? = null

) : Parcelable
