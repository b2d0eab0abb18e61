/*
 * Groups three optional PhoneNumberV5 entries under the JSON keys Gson reads, and can be passed as
 * a Parcelable.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Any of the three stays null when its key is missing.
 */
@Parcelize
data class DealerPhoneNumbersV5(
    @SerializedName("basic")
    var basic: PhoneNumberV5? = null,

    @SerializedName("trackable")
    var trackable: PhoneNumberV5? = null,

    @SerializedName("ppTrackable")
    var ppTrackable: PhoneNumberV5? = null,

    ) : Parcelable
