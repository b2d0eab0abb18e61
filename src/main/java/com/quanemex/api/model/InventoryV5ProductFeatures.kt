package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The dealer's product features of one listing. A flag absent from the JSON reads as false, and
 * digitalRetail stays null when the response omits it.
 */
@Parcelize
data class InventoryV5ProductFeatures(
    @SerializedName("ppStatus")
    var ppStatus: Boolean = false,
    @SerializedName("lpInventory")
    var lpInventory: Boolean = false,
    @SerializedName("verified")
    var verified: Boolean = false,
    @SerializedName("upInventory")
    var upInventory: Boolean = false,
    @SerializedName("onlineLeaseEligible")
    var onlineLeaseEligible: Boolean = false,
    @SerializedName("ppInventory")
    var ppInventory: Boolean = false,
    @SerializedName("hasGasCard")
    var hasGasCard: Boolean = false,
    @SerializedName("usedVehicleProtectionPlan")
    var usedVehicleProtectionPlan: Boolean = false,
    @SerializedName("directDealer")
    var directDealer: Boolean = false,
    @SerializedName("gpUseDlCoverage")
    var gpUseDlCoverage: Boolean = false,
    @SerializedName("upStatus")
    var upStatus: Boolean = false,
    @SerializedName("lpStatus")
    var lpStatus: Boolean = false,
    @SerializedName("simpleDisplay")
    var simpleDisplay: Boolean = false,
    @SerializedName("digitalRetail")
    var digitalRetail: DigitalRetailV5? = null
) : Parcelable
