/*
 * Carries a limit percentage and the limits applied to a lease result, each pairing an amount with
 * a payment type.
 */
package com.quanemex.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class CalculatorLimitCriteria(
    @SerializedName("limitPercentage")
    var limitPercentage: Double? = null,

    @SerializedName("limits")
    var limits: List<CalculatorLimit>? = null
) : Parcelable {

    /**
     * The nested class is Parcelable too, so the limits list can be written into the parent's
     * Parcel.
     */
    @Parcelize
    class CalculatorLimit(
        @SerializedName("appliedAmount")
        var appliedAmount: Double? = null,

        @SerializedName("paymentType")
        var paymentType: String? = null
    ) : Parcelable
}
