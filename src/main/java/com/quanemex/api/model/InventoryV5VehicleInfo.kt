package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class InventoryV5VehicleInfo : Parcelable {
    /**
     * Each field stays null when its key is absent; this class is not a data class, so instances
     * compare by reference.
     */
    @SerializedName("mileage")
    var mileage: Int? = null
    @SerializedName("photo")
    var photo: InventoryV5Photo? = null
    @SerializedName("vehicleColors")
    var vehicleColors: InventoryV5VehicleColors? = null
    @SerializedName("styleInfo")
    var styleInfo: InventoryV5StyleInfo? = null
    @SerializedName("partsInfo")
    var partsInfo: InventoryV5PartsInfo? = null
}
