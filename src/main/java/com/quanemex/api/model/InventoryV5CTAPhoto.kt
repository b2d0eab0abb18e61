/*
 * Wraps one CTAPhotoUrlsV5, which Gson reads from the "photoUrls" key; it is null when that key is
 * absent.
 */
package com.quanemex.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryV5CTAPhoto (
        @SerializedName("photoUrls")
        var photoUrls: CTAPhotoUrlsV5? = null
) : Parcelable
