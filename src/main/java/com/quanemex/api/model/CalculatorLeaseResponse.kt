/*
 * Holds one lease calculation result as Gson reads it from JSON and as it is passed between
 * Android components in a Parcel, with totals beside nested taxes, fees and limit criteria.
 */
package com.quanemex.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every parameter defaults to null, so a key missing from the JSON leaves its property null.
 */
@Parcelize
class CalculatorLeaseResponse(
    @SerializedName("taxes")
    var taxes: CalculatorTaxes? = null,

    @SerializedName("fees")
    var fees: CalculatorFees? = null,

    @SerializedName("monthlyPayment")
    var monthlyPayment: Double? = null,

    @SerializedName("monthlyPaymentWithTaxes")
    var monthlyPaymentWithTaxes: Double? = null,

    @SerializedName("apr")
    var apr: Double? = null,

    @SerializedName("totalLeaseCost")
    var totalLeaseCost: Double? = null,

    @SerializedName("totalTaxesAndFees")
    var totalTaxesAndFees: Double? = null,

    @SerializedName("dueAtSigning")
    var dueAtSigning: Double? = null,

    @SerializedName("limitCriteria")
    var limitCriteria: CalculatorLimitCriteria? = null
) : Parcelable
