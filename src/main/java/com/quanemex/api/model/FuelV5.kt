/*
 * Holds EPA combined, city and highway MPG figures that Gson reads from JSON keys of the same
 * names, and parcels them between Android components.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every figure defaults to null, so a missing value reads as null rather than zero.
 */
@Parcelize
data class FuelV5(

    @SerializedName("epaCombinedMPG")
    var epaCombinedMPG: Int? = null,

    @SerializedName("epaCityMPG")
    var epaCityMPG: Int? = null,

    @SerializedName("epaHighwayMPG")
    var epaHighwayMPG: Int? = null

) : Parcelable
