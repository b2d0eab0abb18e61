/*
 * Gson model that pairs an optional id string with an apr value.
 */
package com.quanemex.api.request

import com.google.gson.annotations.SerializedName

data class AprEntry(@SerializedName("id") val id: String?, @SerializedName("apr") val apr: Double)
