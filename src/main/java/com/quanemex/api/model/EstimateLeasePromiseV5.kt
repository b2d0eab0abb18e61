/*
 * Holds one lease estimate's payment, mileage, fee, cost, term and date values as mapped from
 * JSON, in a form Android can pass between components.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EstimateLeasePromiseV5(
    @SerializedName("monthlyPayment") var monthlyPayment: Double?=null,
        @SerializedName("downPayment") var downPayment: Double?=null,
        @SerializedName("mileage") var mileage: Int?=null,
        @SerializedName("endDate") var endDate: String?=null,
        @SerializedName("extendedEndDate") var extendedEndDate: String?=null,
        @SerializedName("capCost") var capCost: Double?=null,
        @SerializedName("acquisitionFee") var acquisitionFee: Double?=null,
        @SerializedName("mileageFee") var mileageFee: Double?=null,
        @SerializedName("netCapCost") var netCapCost: Double?=null,
        @SerializedName("term") var term: Int?=null
) : Parcelable
