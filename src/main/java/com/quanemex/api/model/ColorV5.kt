/*
 * Describes a color by its r, g and b components plus name and id strings, parsed by Gson from
 * matching keys and parcelable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The components are nullable Ints, so a channel missing from the JSON stays null rather than
 * zero.
 */
@Parcelize
data class ColorV5 (
    @SerializedName("nameRGB") var nameRGB : String? = null,
    @SerializedName("r") var r : Int? = null,
    @SerializedName("b") var b : Int? = null,
    @SerializedName("g") var g : Int? = null,
    @SerializedName("genericName") var genericName : String? = null,
    @SerializedName("name") var name : String? = null,
    @SerializedName("id") var id : String? = null
): Parcelable
