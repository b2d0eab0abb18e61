package com.quanemex.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Answer of the loan payment calculator. Gson fills this through the no-arg constructor. Any key
 * missing from the JSON leaves its property null, so every value needs a null check.
 */
class CalculatorLoanResponse {
    @SerializedName("taxes")
    var taxes: CalculatorTaxes? = null

    @SerializedName("fees")
    var fees: CalculatorFees? = null

    @SerializedName("loanMonthlyPayment")
    var loanMonthlyPayment: Double? = null

    @SerializedName("loanMonthlyPaymentWithTaxes")
    var loanMonthlyPaymentWithTaxes: Double? = null

    /**
     * The amount financed, which the calculator shows as the total cost of a loan.
     */
    @SerializedName("loanAmount")
    var loanAmount: Double? = null

    @SerializedName("totalTaxesAndFees")
    var totalTaxesAndFees: Double? = null

    @SerializedName("calculationCriteria")
    var calculationCriteria: CalculationCriteria? = null

    /**
     * The inputs the calculator actually used, which may differ from the ones sent, e.g. a sales
     * price adjusted by the applied limits. CalculatorDataHolder keeps it, so its values are
     * constructor properties that Parcelize writes.
     */
    @Parcelize
    data class CalculationCriteria(
        @SerializedName("salesPrice") var salesPrice: Double? = null
    ) : Parcelable
}
