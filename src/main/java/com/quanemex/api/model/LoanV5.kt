/*
 * Holds a loan's payment, amounts, annual rate and term in months, filled by Gson and passable in
 * a Parcel. Any field may be null.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanV5(
    @SerializedName("payment")
    var payment: Double? = null,
    @SerializedName("principle")
    var principle: Double? = null,
    @SerializedName("downPayment")
    var downPayment: Double? = null,
    @SerializedName("annualInterestRate")
    var annualInterestRate: Double? = null,
    @SerializedName("termInMonths")
    var termInMonths: Int? = null,
) : Parcelable
