/*
 * Pairs a name with a formatted name, both optional, read by Gson and parcelable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CgfV5 (
    @SerializedName("formattedName") var formattedName : String? = null,
    @SerializedName("name") var name : String? = null
): Parcelable
