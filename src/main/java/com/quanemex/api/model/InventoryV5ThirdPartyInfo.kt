/*
 * Wraps an optional price validation object from JSON so it can be parcelled between Android
 * components.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryV5ThirdPartyInfo(
        @SerializedName("priceValidation")
        var priceValidation: PriceValidationV5? = null
): Parcelable
