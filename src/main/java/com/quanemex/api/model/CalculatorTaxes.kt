/*
 * Carries six optional tax figures, filled by Gson from same-named JSON keys and passable between
 * Android components as a Parcelable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a key absent from the JSON stays null rather than zero.
 */
@Parcelize
data class CalculatorTaxes (
    @SerializedName("citySalesTax") var citySalesTax : Double? = null,
    @SerializedName("combinedSalesTax") var combinedSalesTax : Double? = null,
    @SerializedName("countySalesTax") var countySalesTax : Double? = null,
    @SerializedName("districtSalesTax") var districtSalesTax : Double? = null,
    @SerializedName("stateSalesTax") var stateSalesTax : Double? = null,
    @SerializedName("gasGuzzlerTax") var gasGuzzlerTax : Double? = null
): Parcelable
