/*
 * Groups lease options by annual mileage, mapping a JSON object keyed by mileage to lists of
 * CalculatorLeaseTerms.
 */
package com.quanemex.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class CalculatorLeaseTermsResponse : Parcelable {

    @SerializedName("annualMileage")
    var annualMileage: CalculatorAnnualMileage? = null

    /**
     * Gson fills only the keys 10000, 12000 and 15000, so any other mileage key is dropped and an
     * absent one leaves its list null.
     */
    class CalculatorAnnualMileage {
        @SerializedName("10000")
        var mileage10k: List<CalculatorLeaseTerms>? = null

        @SerializedName("12000")
        var mileage12k: List<CalculatorLeaseTerms>? = null

        @SerializedName("15000")
        var mileage15k: List<CalculatorLeaseTerms>? = null
    }
}
