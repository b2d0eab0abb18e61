/*
 * Parcelable contact that Gson fills from matching JSON keys, including an optional order number.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a missing JSON key leaves that property null.
 */
@Parcelize
data class SpecialContact(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("order")
    var order: Int? = null
) : Parcelable
