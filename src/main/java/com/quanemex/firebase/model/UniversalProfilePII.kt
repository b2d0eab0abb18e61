/*
 * Read-only holder for a profile's personal data as parsed by Gson. The setters are private, so
 * values come only from deserialization.
 */
package com.quanemex.firebase.model

import com.google.gson.annotations.SerializedName

class UniversalProfilePII {

    @get:JvmName("getLastName")
    @SerializedName("lastName")
    var lastName: String? = null
        private set

    @SerializedName("contactInfo")
    var contactInfo: Map<String, ContactInfo>? = null
        private set

    @get:JvmName("getPhoneNumbers")
    @SerializedName("phoneNumbers")
    var phoneNumbers: List<UniversalProfilePhoneNumber>? = null
        private set

    /**
     * Returns the email of the first contact entry that has one, in the map's iteration order, or
     * null when contactInfo is null, empty, or has no entry with an email.
     */
    fun getFirstEmail(): String? = contactInfo
        ?.takeUnless { it.isEmpty() }
        ?.values
        ?.firstNotNullOfOrNull { it.email }

    class UniversalProfilePhoneNumber {

        @SerializedName("areaCode")
        var areaCode: String? = null

        @SerializedName("number")
        var number: String? = null
    }

    class ContactInfo {
        @SerializedName("email")
        var email: String? = null
    }
}
