/*
 * Wraps the nullable purchasePromiseDisclaimer text, parsed by Gson, in a Parcelable for passing
 * between Android components.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsedPlusV5(
        @SerializedName("purchasePromiseDisclaimer")
        var purchasePromiseDisclaimer: String? = null
) : Parcelable
