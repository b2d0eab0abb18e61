/*
 * Parcelable, Gson-mapped phone number stored as three nullable strings: area code, prefix and
 * postfix.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneNumberV5(
    @SerializedName("areaCode") var areaCode: String? = null,
    @SerializedName("prefix") var prefix: String? = null,
    @SerializedName("postfix") var postfix: String? = null
) : Parcelable
