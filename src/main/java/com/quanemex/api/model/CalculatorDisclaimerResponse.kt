package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Response class for calculator disclaimer response
 *
 * */
@Parcelize
data class CalculatorDisclaimerResponse(
    @SerializedName("vin")
    var vin: String? = null,

    @SerializedName("disclaimerText")
    var disclaimerText: String? = null,

) : Parcelable
