/*
 * Holds an address read by Gson, where the JSON key "zip" fills zipCode. Every field is a nullable
 * var that defaults to null, and @Parcelize makes the class Parcelable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressV5(
    @SerializedName("city") var city: String? = null,
    @SerializedName("stateCode") var stateCode: String? = null,
    @SerializedName("stateName") var stateName: String? = null,
    @SerializedName("street") var street: String? = null,
    @SerializedName("zip") var zipCode: String? = null
) : Parcelable
