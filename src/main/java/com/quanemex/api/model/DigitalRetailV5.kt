/*
 * Pairs an optional lease and an optional loan ProgramV5, filled from JSON by Gson and passed
 * between components as a Parcelable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DigitalRetailV5(
    @SerializedName("lease")
    var lease: ProgramV5? = null,
    @SerializedName("loan")
    var loan: ProgramV5? = null
) : Parcelable
