/*
 * Read-only person data that Gson fills, with the location and last geolocation nested inside it.
 * The private setters on the outer fields leave deserialization as the only way to set them.
 */
package com.quanemex.firebase.model

import com.google.gson.annotations.SerializedName

class UniversalProfilePerson {

    @get:JvmName("getLocation")
    @SerializedName("location")
    var location: UniversalProfileLocation? = null
        private set

    @get:JvmName("getFirstName")
    @SerializedName("firstName")
    var firstName: String? = null
        private set

    /**
     * accountVerified is a nullable Boolean, so null means the JSON gave no value, which is not
     * the same as false.
     */
    @get:JvmName("getAccountVerified")
    @SerializedName("accountVerified")
    var accountVerified: Boolean? = null
        private set

    class UniversalProfileLocation {

        @get:JvmName("getLastGeoLocation")
        @SerializedName("lastGeoLocation")
        var lastGeoLocation: UniversalProfileLastGeoLocation? = null
            private set

        /**
         * postalCode, state and dma are constructor values with no setters, so an instance keeps
         * whatever it was built with.
         */
        data class UniversalProfileLastGeoLocation(
            @SerializedName("postalCode")
            val postalCode: String,

            @SerializedName("state")
            val state: String,

            @SerializedName("dma")
            val dma: Int
        )
    }
}
