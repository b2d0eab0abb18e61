/*
 * Carries a vehicle's photo URLs and photo metadata, filled by Gson from the serialized names and
 * passed between Android components as a Parcelable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CTAPhotoUrlsV5(
    @SerializedName("largeVehiclePhotoUrls")
    var largeVehiclePhotoUrls: List<PhotoUrlV5>? = null,

    @SerializedName("defaultPhoto")
    var defaultPhoto: InventoryV5DefaultPhoto? = null,

    @SerializedName("validPhotoIndices")
    var validPhotoIndices: List<Int>? = null,

    ) : Parcelable {
    fun hasNoPhotos(): Boolean = !hasPhotos()

    /**
     * True only when the default photo reports a positive large photo count and the index list has
     * entries; a null default photo counts as zero.
     */
    fun hasPhotos(): Boolean = (defaultPhoto?.largePhotoCount ?: 0) > 0 && !validPhotoIndices.isNullOrEmpty()
}
