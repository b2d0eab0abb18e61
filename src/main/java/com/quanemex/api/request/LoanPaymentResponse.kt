/*
 * Gson model for loan payment results; monthlyPayment and totalCost are computed getters that read
 * loanMonthlyPayment and loanAmount.
 */
package com.quanemex.api.request

import com.google.gson.annotations.SerializedName

data class LoanPaymentResponse(
        @SerializedName("loanMonthlyPayment") val loanMonthlyPayment: Double,
        @SerializedName("loanAmount") val loanAmount: Double) {
    val monthlyPayment: Double get() = loanMonthlyPayment
    val totalCost: Double get() = loanAmount
}
