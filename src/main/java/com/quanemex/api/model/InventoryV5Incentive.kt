package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a key missing from the JSON stays null and callers must
 * null-check each one.
 */
@Parcelize
data class InventoryV5Incentive(

    //The incentive's amount
    @SerializedName("amount")
    var amount: Double? = null,

    //The expiration date for the incentive
    @SerializedName("expireDate")
    var expireDate: Long? = null,

    //Id assigned to the incentive
    @SerializedName("id")
    var id: Int? = null,

    //The name of the incentive
    @SerializedName("name")
    var name: String? = null

) : Parcelable
