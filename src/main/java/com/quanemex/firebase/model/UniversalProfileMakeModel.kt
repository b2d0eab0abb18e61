/*
 * Holds one vehicle year, make and model entry that Gson reads from JSON, and carries it between
 * Android components as a Parcelable. The companion Parceler writes the Parcel by hand, so the
 * orders in write and create must match field for field. Equality and hashing compare the scalar
 * fields plus only the first carAge entry, so two entries that differ only in later ages count as
 * equal.
 */
package com.quanemex.firebase.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class UniversalProfileMakeModel : Parcelable {
    @SerializedName("year")
    var year: Int? = null

    @SerializedName("make")
    var make: String? = null

    @SerializedName("model")
    var model: String? = null

    @SerializedName("subModel")
    var subModel: String? = null

    @SerializedName("modelLinkCode")
    var modelLinkCode: String? = null

    @SerializedName("carAge")
    var carAge: List<String?>? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format: create reads the same six values in the same order,
     * so any new field must go into both at the same position.
     */
    companion object : Parceler<UniversalProfileMakeModel> {
        override fun UniversalProfileMakeModel.write(parcel: Parcel, flags: Int) {
            // writeValue keeps a null year distinct from 0, and readValue returns it boxed, which
            // is why create casts the result to Int?.
            parcel.writeValue(year)
            parcel.writeString(make)
            parcel.writeString(model)
            parcel.writeString(subModel)
            parcel.writeString(modelLinkCode)
            parcel.writeStringList(carAge)
        }

        override fun create(parcel: Parcel): UniversalProfileMakeModel = UniversalProfileMakeModel().apply {
            year = parcel.readValue(Int::class.java.classLoader) as Int?
            make = parcel.readString()
            model = parcel.readString()
            subModel = parcel.readString()
            modelLinkCode = parcel.readString()
            carAge = parcel.createStringArrayList()
        }
    }

    override fun hashCode(): Int {
        return listOf(make, model, year, subModel, carAge?.firstOrNull(), modelLinkCode).hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val makeModel = other as? UniversalProfileMakeModel
        val carAge = if (carAge != null) carAge!!.first() else null
        val remoteCarAge = if (makeModel?.carAge != null) makeModel.carAge!!.first() else null
        return make == makeModel?.make &&
                model == makeModel?.model &&
                year == makeModel?.year &&
                subModel == makeModel?.subModel &&
                carAge == remoteCarAge &&
                modelLinkCode == makeModel?.modelLinkCode
    }
}
