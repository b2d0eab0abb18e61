/*
 * Gson model of the identifiers linked to one profile. coreId and firebase are single strings,
 * while the session, visitor, email, google and facebook keys hold lists.
 */
package com.quanemex.firebase.model

import com.google.gson.annotations.SerializedName

data class UniversalProfileIdentifiers(
        @SerializedName("coreId") val coreId: String,
        @SerializedName("firebase") val firebase: String,
        @SerializedName("edwSession") val edwSession: List<String>,
        @SerializedName("edwVisitor") val edwVisitor: List<String>,
        @SerializedName("email") val email: List<String>,
        @SerializedName("google") val google: List<String>,
        @SerializedName("facebook") val facebook: List<String>
)
