/*
 * Pairs small and large photo URL objects with a count per size, read from JSON by Gson and
 * parcelable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A count stays null, not zero, when its key is absent.
 */
@Parcelize
data class InventoryV5DefaultPhoto(
    @SerializedName("small")
    var small: PhotoUrlV5? = null,
    @SerializedName("smallPhotoCount")
    var smallPhotoCount: Int? = null,
    @SerializedName("largePhotoCount")
    var largePhotoCount: Int? = null,
    @SerializedName("large")
    var large: PhotoUrlV5? = null
) : Parcelable
