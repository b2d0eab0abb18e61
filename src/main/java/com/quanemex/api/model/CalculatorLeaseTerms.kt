/*
 * Describes one lease option for a style: term, residual, deposit, fees, money factor and start
 * and end times, read by Gson and passed in Parcels.
 */
package com.quanemex.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * As a data class, equals, hashCode and copy cover all nine properties; the epoch-millisecond
 * times are held as Double, not Long.
 */
@Parcelize
data class CalculatorLeaseTerms(
        @SerializedName("styleId")
        var styleId : Int? = null,
        @SerializedName("residual")
        var residual: Double? = null,
        @SerializedName("term")
        var term: Int? = null,
        @SerializedName("securityDeposit")
        var securityDeposit: Double? = null,
        @SerializedName("acquisitionFee")
        var acquisitionFee: Double? = null,
        @SerializedName("docFee")
        var docFee: Double? = null,
        @SerializedName("moneyFactor")
        var moneyFactor: Double? = null,
        @SerializedName("startDateEpochMillis")
        var startDateEpochMillis: Double? = null,
        @SerializedName("endDateEpochMillis")
        var endDateEpochMillis: Double? = null
) : Parcelable
