package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Vehicle info for an inventory CTA
 */
@Parcelize
data class InventoryV5CTAVehicleInfo(
    @SerializedName("mileage")
    var mileage: Int? = null,

    @SerializedName("photo")
    var photo: InventoryV5CTAPhoto?= null,

    @SerializedName("styleInfo")
    var styleInfo: InventoryV5StyleInfo?= null,

    @SerializedName("partsInfo")
    var partsInfo: InventoryV5PartsInfo?= null,

    @SerializedName("vehicleColors")
    var vehicleColors: InventoryV5VehicleColors?= null
) : Parcelable
