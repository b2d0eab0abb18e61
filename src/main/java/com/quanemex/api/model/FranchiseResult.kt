/*
 * Holds one franchise dealership read from JSON by Gson, with nested types for its address,
 * coordinates and phone numbers, and converts it into a Dealership. Every field is nullable and
 * starts as null, so a key missing from the JSON stays null. createLegacyDealershipObject reads
 * the fields after they are filled, turns numbers into strings, and builds display strings for the
 * address and phone. It only reads this object and returns a new Dealership on each call.
 */
package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

class FranchiseResult {
    @SerializedName("rooftopId")
    var rooftopId: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("logicalName")
    var logicalName: String? = null

    @SerializedName("parentDealershipName")
    var parentDealershipName: String? = null

    @SerializedName("rooftopLogicalName")
    var rooftopLogicalName: String? = null

    @SerializedName("address")
    var address: FranchiseAddress? = null

    @SerializedName("location")
    var location: FranchiseLocation? = null

    @SerializedName("phoneNumbers")
    var phoneNumbers: FranchisePhoneNumbers? = null

    /**
     * The converter does not read this list; dealerPhone is built from phoneNumbers instead.
     */
    @SerializedName("phones")
    var phones: List<String>? = null

    @SerializedName("make")
    var make: String? = null

    /**
     * Becomes dealerId in the converted Dealership, while rooftopId becomes dealerLocationId.
     */
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("distance")
    var distance: Float? = null

    @SerializedName("salesRating")
    var salesRating: Double? = null

    @SerializedName("salesReviewCount")
    var salesReviewCount: Int? = null


    class FranchiseAddress {
        @SerializedName("street")
        var street: String? = null

        @SerializedName("city")
        var city: String? = null

        @SerializedName("stateCode")
        var stateCode: String? = null

        @SerializedName("zip")
        var zip: String? = null

        @SerializedName("country")
        var country: String? = null

        @SerializedName("county")
        var county: String? = null

        @SerializedName("stateName")
        var stateName: String? = null

        @SerializedName("apartment")
        var apartment: String? = null
    }

    class FranchiseLocation {
        @SerializedName("lat")
        var lat: Double? = null

        @SerializedName("lon")
        var lon: Double? = null
    }

    class FranchisePhoneNumbers {
        @SerializedName("basic")
        var basic: FranchisePhoneNumber? = null

        @SerializedName("trackable")
        var trackable: FranchisePhoneNumber? = null

        @SerializedName("basicTrackable")
        var basicTrackable: FranchisePhoneNumber? = null

        @SerializedName("ppTrackable")
        var ppTrackable: FranchisePhoneNumber? = null

        /**
         * The converter joins these parts as "(areaCode) prefix-postfix", but it checks only
         * areaCode for null.
         */
        class FranchisePhoneNumber {
            @SerializedName("areaCode")
            var areaCode: String? = null

            @SerializedName("prefix")
            var prefix: String? = null

            @SerializedName("postfix")
            var postfix: String? = null
        }
    }

    // Maps the franchise data to the legacy Dealership shape.
    fun createLegacyDealershipObject(): Dealership {
        val newDealership = Dealership()

        // A present number becomes its toString text and a null stays null, so id 42 gives "42".
        newDealership.dealerId = id?.toString()
        // A coordinate is set only when both location and that coordinate are non-null, so lon
        // -87.6 gives "-87.6".
        newDealership.dealerLongitude = if (location != null && location!!.lon != null) location!!.lon.toString() else null
        newDealership.dealerLatitude = if (location != null && location!!.lat != null) location!!.lat.toString() else null
        // distance is a Float, so 3.5f becomes "3.5".
        newDealership.dealerDistance = distance?.toString()
        newDealership.dealerSalesReviewsCount = salesReviewCount?.toString()
        newDealership.dealerName = name
        newDealership.dealerLocationId = rooftopId?.toString()
        newDealership.dealerMake = make
        newDealership.dealerSaleRating = salesRating?.toString()

        // Address format: "street city|stateCode zip", or empty when a part is missing.
        address?.let {
            // All four parts are required, and apartment, county, country and stateName are never
            // used, so street "A", city "B", stateCode "C" and zip "D" give "A B|C D".
            if (it.street != null && it.city != null && it.stateCode != null && it.zip != null) {
                newDealership.dealerAddress = "${it.street} ${it.city}|${it.stateCode} ${it.zip}"
            } else {
                newDealership.dealerAddress = ""
            }
        }

        // Use the first phone number type with an area code other than "111".
        phoneNumbers?.let {
            // The types are tried in the order ppTrackable, trackable, basicTrackable, basic, and
            // each needs a non-null areaCode. If none qualifies, dealerPhone is never assigned.
            // For example, areaCode "312", prefix "555" and postfix "0100" give "(312) 555-0100".
            if(it.ppTrackable != null && it.ppTrackable!!.areaCode != null && it.ppTrackable!!.areaCode != "111") {
                newDealership.dealerPhone = "(${it.ppTrackable!!.areaCode}) ${it.ppTrackable!!.prefix}-${it.ppTrackable!!.postfix}"
            } else if(it.trackable != null && it.trackable!!.areaCode != null && it.trackable!!.areaCode != "111") {
                newDealership.dealerPhone = "(${it.trackable!!.areaCode}) ${it.trackable!!.prefix}-${it.trackable!!.postfix}"
            } else if(it.basicTrackable != null && it.basicTrackable!!.areaCode != null && it.basicTrackable!!.areaCode != "111") {
                newDealership.dealerPhone = "(${it.basicTrackable!!.areaCode}) ${it.basicTrackable!!.prefix}-${it.basicTrackable!!.postfix}"
            } else if(it.basic != null && it.basic!!.areaCode != null && it.basic!!.areaCode != "111") {
                newDealership.dealerPhone = "(${it.basic!!.areaCode}) ${it.basic!!.prefix}-${it.basic!!.postfix}"
            }
        }

        return newDealership
    }
}
