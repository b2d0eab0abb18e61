/*
 * Models a notification payload: an optional list of inventory entries plus lists keyed by string
 * under savedSearches. The companion Parceler moves the object through a Parcel as one Gson JSON
 * string, so create must read exactly the single string that write puts down.
 */
package com.quanemex.firebase.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class NotificationDocument : Parcelable {

    @SerializedName("inventories")
    var inventories: List<NotificationDocumentInventory>? = null

    /**
     * Starts as an empty HashMap, so a document from the no-argument constructor, or parsed from
     * JSON without this key, holds an empty map rather than null.
     */
    @SerializedName("savedSearches")
    var savedSearches: Map<String, List<NotificationDocumentInventory>> = HashMap()

    companion object : Parceler<NotificationDocument> {
        // Gson rebuilds the whole tree, including the nested inventory entries, from the string
        // written below.
        override fun create(parcel: Parcel): NotificationDocument =
            Gson().fromJson(parcel.readString(), NotificationDocument::class.java)

        override fun NotificationDocument.write(parcel: Parcel, flags: Int) {
            parcel.writeString(Gson().toJson(this))
        }
    }

    /**
     * Not Parcelable on its own; it crosses a Parcel only inside the parent's JSON string, and
     * every field is nullable so absent keys stay null.
     */
    class NotificationDocumentInventory {
        @SerializedName("dealType")
        var dealType: String? = null

        @SerializedName("discountPrice")
        var discountPrice: Double? = null

        @SerializedName("displayPrice")
        var displayPrice: Double? = null

        @SerializedName("guaranteedPrice")
        var guaranteedPrice: Double? = null

        @SerializedName("lastLeadDaysAgo")
        var lastLeadDaysAgo: Int? = null

        @SerializedName("leadCount")
        var leadCount: Int? = null

        @SerializedName("leadVin")
        var leadVin: Boolean? = null

        @SerializedName("listPriceDelta")
        var listPriceDelta: Double? = null

        @SerializedName("make")
        var make: String? = null

        @SerializedName("mileage")
        var mileage: Int? = null

        @SerializedName("model")
        var model: String? = null

        @SerializedName("photoUrl")
        var photoUrl: String? = null

        @SerializedName("savedCount")
        var savedCount: Int? = null

        @SerializedName("stockNumber")
        var stockNumber: String? = null

        @SerializedName("trim")
        var trim: String? = null

        @SerializedName("vehicleType")
        var vehicleType: String? = null

        @SerializedName("vin")
        var vin: String? = null

        @SerializedName("year")
        var year: Int? = null
    }
}
