/*
 * Gson model that maps each key under terms to a list of AprEntry.
 */
package com.quanemex.api.request

import com.google.gson.annotations.SerializedName

data class UsedAprsResponse(
        @SerializedName("terms") val terms: Map<String, List<AprEntry>>
)
