/*
 * Groups two nullable lists of InventoryV5Incentive, read from the JSON keys estimateLeasePromise
 * and purchase, and either may be null on its own.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseIncentivesV5(
    @SerializedName("estimateLeasePromise")
    var estimateLeasePromise: List<InventoryV5Incentive>? = null,
    @SerializedName("purchase")
    var purchase: List<InventoryV5Incentive>? = null
) : Parcelable
