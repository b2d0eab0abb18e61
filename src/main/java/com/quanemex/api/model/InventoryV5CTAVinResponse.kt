/*
 * Holds one vehicle's record as Gson maps it from JSON, where each property's key is fixed by its
 * SerializedName. Every property is nullable and defaults to null, so a key absent from the JSON
 * stays null and callers must check for it.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so every nested model
 * type here must itself be parcelable.
 */
@Parcelize
data class InventoryV5CTAVinResponse(
    @SerializedName("vid")
    var vid: String? = null,
    @SerializedName("vehicleInfo")
    var vehicleInfo: InventoryV5CTAVehicleInfo? = null,
    @SerializedName("prices")
    var prices: InventoryV5Result.PricesV5? = null,
    @SerializedName("thirdPartyInfo")
    var thirdPartyInfo: InventoryV5ThirdPartyInfo? = null,
    @SerializedName("incentives")
    var incentives: PurchaseIncentivesV5? = null,
    @SerializedName("computedInfo")
    var computedInfo: ComputedInfoV5? = null,
    @SerializedName("computedDisplayInfo")
    var computedDisplayInfo: ComputedDisplayInfoV5? = null,
    @SerializedName("dealerInfo")
    var dealerInfo: InventoryV5DealerInfo? = null,
    @SerializedName("vin")
    var vin: String? = null,
    @SerializedName("stockNumber")
    var stockNumber: String? = null,
    @SerializedName("type")
    var type: String? = null
) : Parcelable
