/*
 * Gson maps the JSON keys identifier, niceId and name into this Parcelable holder; every field is
 * nullable and defaults to null.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubmodelV5(
        @SerializedName("identifier")
        var identifier: String? = null,

        @SerializedName("niceId")
        var niceId: String? = null,

        @SerializedName("name")
        var name: String? = null
) : Parcelable
