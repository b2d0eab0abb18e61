/*
 * Groups a vehicle's mileage, photo, colors, style and parts data. Gson fills it from JSON, and
 * Parcelize lets it travel in a Parcel. The photo goes through a custom parceler that stores it as
 * one JSON string. It is a plain class rather than a data class, so it gets no generated equals or
 * copy.
 */
package com.quanemex.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
class InventoryV5VehicleInfo(
    @SerializedName("mileage")
    var mileage: Int? = null,
    @SerializedName("photo")
    var photo: @WriteWith<InventoryV5PhotoParceler> InventoryV5Photo? = null,
    @SerializedName("vehicleColors")
    var vehicleColors: InventoryV5VehicleColors? = null,
    @SerializedName("styleInfo")
    var styleInfo: InventoryV5StyleInfo? = null,
    @SerializedName("partsInfo")
    var partsInfo: InventoryV5PartsInfo? = null
) : Parcelable

/** InventoryV5Photo is a plain Java class, so it is parcelled as its JSON. */
object InventoryV5PhotoParceler : Parceler<InventoryV5Photo?> {
    /**
     * Reads the single string that write stored. A null string gives a null photo; otherwise Gson
     * rebuilds the object from the JSON.
     */
    override fun create(parcel: Parcel): InventoryV5Photo? =
        parcel.readString()?.let { Gson().fromJson(it, InventoryV5Photo::class.java) }

    override fun InventoryV5Photo?.write(parcel: Parcel, flags: Int) {
        // A null photo is stored as a null string so that create returns null. A new Gson instance
        // is built on each call.
        parcel.writeString(this?.let { Gson().toJson(it) })
    }
}
