/*
 * Holds one dealer's details as Gson reads them from the JSON keys named in each SerializedName
 * annotation, and can pass between Android components as a Parcelable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so a missing key leaves it null; Parcelize
 * writes all ten, so each nested type must be parcelable too.
 */
@Parcelize
data class InventoryV5DealerInfo(
    @SerializedName("distance")
    var distance: Float? = null,
    @SerializedName("rooftopId")
    var rooftopId: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("franchiseId")
    var franchiseId: String? = null,
    @SerializedName("productFeatures")
    var productFeatures: InventoryV5ProductFeatures? = null,
    @SerializedName("location")
    var location: LocationV5? = null,
    @SerializedName("address")
    var address: AddressV5? = null,
    @SerializedName("phoneNumbers")
    var phoneNumbers: DealerPhoneNumbersV5? = null,
    @SerializedName("displayInfo")
    var displayInfo: DealerDisplayInfoV5? = null,
    @SerializedName("specialContacts")
    var specialContacts: List<SpecialContact>? = null
) : Parcelable
