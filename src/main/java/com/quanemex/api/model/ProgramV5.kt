/*
 * Wraps one nullable program string, read from JSON key "program" and parcelable for Android
 * bundles.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgramV5(
    @SerializedName("program")
    var program: String? = null
) : Parcelable
