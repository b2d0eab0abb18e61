/*
 * Parcelable, Gson-mapped option record with nullable code, name and id, all defaulting to null.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionsV5(
    @SerializedName("code") var code: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("id") var id: Int? = null,
) : Parcelable
