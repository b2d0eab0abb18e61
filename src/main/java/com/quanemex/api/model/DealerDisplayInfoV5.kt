/*
 * Holds a dealer's rating, review count and parent name, read by Gson and passable as a
 * Parcelable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field stays null when its key is absent.
 */
@Parcelize
data class DealerDisplayInfoV5(
    @SerializedName("salesOverallRating")
    var salesOverallRating: Double? = null,

    @SerializedName("salesReviewCount")
    var salesReviewCount: Int? = null,

    @SerializedName("parentDealershipName")
    var parentDealershipName: String? = null
) : Parcelable
