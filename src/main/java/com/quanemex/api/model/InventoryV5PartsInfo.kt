package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes out every property, so CgfV5 and OptionsV5 must be Parcelable too. A missing
 * JSON key leaves its list null rather than empty.
 */
@Parcelize
data class InventoryV5PartsInfo(

    // A list of CgfV5 entries
    @SerializedName("cgf")
    var cgf: List<CgfV5>? = null,

    // A list of options
    @SerializedName("options")
    var options: List<OptionsV5>? = null,

    // Engine Type
    @SerializedName("engineType")
    var engineType: String? = null,

    // Drive Train
    @SerializedName("driveTrain")
    var driveTrain: String? = null,

    // Cylinders
    @SerializedName("cylinders")
    var cylinders: Int? = null,

    // Transmission
    @SerializedName("transmission")
    var transmission: String? = null,

    // Option Descriptions
    @SerializedName("optionDescriptions")
    var optionDescriptions: List<String>? = null
) : Parcelable
