/*
 * Records a vehicle the user saved or viewed. It can be filled by Gson from JSON, by either of two
 * API responses, or from a Parcel. Each setData overload overwrites only the fields whose source
 * value is non-null, so earlier values survive when the source lacks them, and when both overloads
 * are called the later call wins. The companion writes and reads the Parcel by hand, and its write
 * and create orders must stay aligned.
 */
package com.quanemex.firebase.model

import android.os.Parcel
import android.os.Parcelable

import com.quanemex.api.model.Inventory
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.util.Utils
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class UniversalProfileVIN : Parcelable {
    @SerializedName("savedTs")
    var savedTs: String? = null

    @SerializedName("lastViewedTs")
    var lastViewedTs: String? = null

    @SerializedName("year")
    var year: Int? = null

    @SerializedName("niceMake")
    var niceMake: String? = null

    @SerializedName("niceModel")
    var niceModel: String? = null

    @SerializedName("franchiseId")
    var franchiseId: String? = null

    @SerializedName("locationId")
    var locationId: String? = null

    @SerializedName("styleId")
    var styleId: Int? = null

    /**
     * Fills make, model, year and styleId from the vehicle's style info and the two dealer ids
     * from dealerInfo. savedTs and lastViewedTs are never touched here.
     */
    fun setData(ctaVinResponse: InventoryV5CTAVinResponse) {
        if (ctaVinResponse.vehicleInfo?.styleInfo?.make != null) {
            niceMake = ctaVinResponse.vehicleInfo!!.styleInfo!!.make
        }
        if (ctaVinResponse.vehicleInfo?.styleInfo?.model != null) {
            niceModel = ctaVinResponse.vehicleInfo!!.styleInfo!!.model
        }
        if (ctaVinResponse.vehicleInfo?.styleInfo?.year != null) {
            year = ctaVinResponse.vehicleInfo!!.styleInfo!!.year!!.toInt()
        }
        if (ctaVinResponse.vehicleInfo?.styleInfo?.styleId != null) {
            styleId = ctaVinResponse.vehicleInfo!!.styleInfo!!.styleId!!.toInt()
        }

        if (ctaVinResponse.dealerInfo?.franchiseId != null) {
            franchiseId = ctaVinResponse.dealerInfo!!.franchiseId
        }
        if (ctaVinResponse.dealerInfo?.rooftopId != null) {
            // rooftopId goes through toInt() before it becomes text, so locationId holds its
            // whole-number form.
            locationId = ctaVinResponse.dealerInfo!!.rooftopId!!.toInt().toString()
        }
    }

    /**
     * Works the same way as the other overload but reads from an Inventory item. Make and model
     * pass through Utils.toNiceName here, while the other overload stores them as given.
     */
    fun setData(inventory: Inventory) {
        if (inventory.make != null) {
            niceMake = Utils.toNiceName(inventory.make)
        }
        if (inventory.model != null) {
            niceModel = Utils.toNiceName(inventory.model)
        }
        if (inventory.year != null) {
            year = inventory.year!!.toInt()
        }
        if (inventory.styleId != null) {
            styleId = inventory.styleId!!.toInt()
        }

        if (inventory.dealerFranchiseId != null) {
            franchiseId = inventory.dealerFranchiseId
        }
        if (inventory.dealerRooftopId != null) {
            locationId = inventory.dealerRooftopId!!.toInt().toString()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Eight values are written and read in the same order. year and styleId use writeValue and
     * readValue, so a null survives the round trip.
     */
    companion object : Parceler<UniversalProfileVIN> {
        override fun UniversalProfileVIN.write(parcel: Parcel, flags: Int) {
            parcel.writeString(savedTs)
            parcel.writeString(lastViewedTs)
            parcel.writeValue(year)
            parcel.writeString(niceMake)
            parcel.writeString(niceModel)
            parcel.writeString(franchiseId)
            parcel.writeString(locationId)
            parcel.writeValue(styleId)
        }

        override fun create(parcel: Parcel): UniversalProfileVIN = UniversalProfileVIN().apply {
            savedTs = parcel.readString()
            lastViewedTs = parcel.readString()
            year = parcel.readValue(Int::class.java.classLoader) as Int?
            niceMake = parcel.readString()
            niceModel = parcel.readString()
            franchiseId = parcel.readString()
            locationId = parcel.readString()
            styleId = parcel.readValue(Int::class.java.classLoader) as Int?
        }
    }
}
