/*
 * Parcelable, Gson-mapped wrapper around a single nullable photo URL string.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoUrlV5(
    @SerializedName("url") var url: String? = null
) : Parcelable
