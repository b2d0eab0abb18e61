/*
 * Holds the style details of one inventory vehicle as parsed from JSON by Gson, where each field
 * is filled from the key named in its SerializedName annotation. Parcelize generates the
 * Parcelable code, so an instance can travel inside an Android Bundle or Intent.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a JSON
 * key that is missing leaves its field null. SubmodelV5 and FuelV5 must be types that Parcelize
 * can write.
 */
@Parcelize
data class InventoryV5StyleInfo(
    @SerializedName("bodyType")
    var bodyType: String? = null,

    @SerializedName("subModels")
    var subModels: List<SubmodelV5>? = null,

    @SerializedName("makeModel")
    var makeModel: String? = null,

    @SerializedName("trim")
    var trim: String? = null,

    @SerializedName("modelId")
    var modelId: String? = null,

    @SerializedName("year")
    var year: Int? = null,

    @SerializedName("fuel")
    var fuel: FuelV5? = null,

    @SerializedName("oemModelCode")
    var oemModelCode: String? = null,

    @SerializedName("model")
    var model: String? = null,

    @SerializedName("vehicleCategories")
    var vehicleCategories: List<String>? = null,

    @SerializedName("make")
    var make: String? = null,

    @SerializedName("styleId")
    var styleId: String? = null,

    @SerializedName("style")
    var style: String? = null,

    @SerializedName("manufacturerCabType")
    var manufacturerCabType: String? = null,

    @SerializedName("vehicleStyle")
    var vehicleStyle: String? = null

): Parcelable
