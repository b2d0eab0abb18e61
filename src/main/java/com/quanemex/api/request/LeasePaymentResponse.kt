/*
 * Gson model holding three lease figures: monthly payment, monthly payment with taxes, and total
 * lease cost.
 */
package com.quanemex.api.request

import com.google.gson.annotations.SerializedName

data class LeasePaymentResponse(@SerializedName("monthlyPayment") val monthlyPayment: Double,
                                @SerializedName("monthlyPaymentWithTaxes") val monthlyPaymentWithTaxes: Double,
                                @SerializedName("totalLeaseCost") val totalLeaseCost: Double
)
