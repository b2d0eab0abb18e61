/*
 * Pairs an optional exterior and interior color, filled by Gson from the same JSON keys and
 * passable in a Parcel.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryV5VehicleColors(
    @SerializedName("exterior")
    var exterior: ColorV5? = null,
    @SerializedName("interior")
    var interior: ColorV5? = null,
) : Parcelable
