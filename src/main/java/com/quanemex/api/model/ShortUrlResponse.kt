/*
 * Holds a URL-shortening reply whose nullable fields Gson fills from the matching JSON keys. The
 * class is Parcelable, so it can be passed between Android components.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShortUrlResponse (
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("shortId")
    var shortId: String? = null,
    @SerializedName("shortUrl")
    var shortUrl: String? = null,
    @SerializedName("ttl")
    var ttl: String? = null
) : Parcelable
