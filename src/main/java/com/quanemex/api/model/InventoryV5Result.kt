/*
 * Models one inventory vehicle record as Gson reads it from JSON, with nested price, history and
 * computed sections, all Parcelable so a record can travel between Android components. Every
 * property is nullable with a null default, so a key that is absent from the JSON leaves null
 * instead of failing parsing, and isValid is the check for records that lack identifying fields.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Some property names differ from their JSON keys, such as publishDate read from
 * firstPublishedDate, so renaming a property is safe but changing a SerializedName value breaks
 * parsing.
 */
@Parcelize
class InventoryV5Result(

    @SerializedName("vid") var vid: String? = null,
    @SerializedName("vin") var vin: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("stockNumber") var stockNumber: String? = null,
    @SerializedName("firstPublishedDate") var publishDate: String? = null,
    @SerializedName("vehicleInfo") var vehicleInfo: InventoryV5VehicleInfo? = null,
    @SerializedName("dealerInfo") var dealerInfo: InventoryV5DealerInfo? = null,
    @SerializedName("thirdPartyInfo") var thirdPartyInfo: InventoryV5ThirdPartyInfo? = null,
    @SerializedName("historyInfo") var historyInfo: HistoryInfoV5? = null,
    @SerializedName("computedInfo") var computedInfo: ComputedInfoV5? = null,
    @SerializedName("prices") var prices: PricesV5? = null
) : Parcelable {

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * True when vid, vin, make, model, a positive year and the type are all present.
     */
    fun isValid(): Boolean {
        vid ?: return false
        vin ?: return false
        vehicleInfo?.styleInfo?.make ?: return false
        vehicleInfo?.styleInfo?.model ?: return false
        // Year must be non-null here, but its sign is checked only after type, so a record with
        // year 0 and null type fails on type first; either way the result is false.
        val year = vehicleInfo?.styleInfo?.year ?: return false
        type ?: return false
        return year > 0
    }

    /**
     * Being a data class, two price sets with equal fields compare equal and can be copied.
     */
    @Parcelize
    data class PricesV5(
        @SerializedName("guaranteedPrice") var guaranteedPrice: Double? = null,
        @SerializedName("guaranteedPriceExpireDate") var guaranteedPriceExpiredDate: String? = null,
        @SerializedName("displayPrice") var displayPrice: Double? = null,
        @SerializedName("tmv") var tmv: Double? = null,
        @SerializedName("loan") var loan: LoanV5? = null,
        @SerializedName("estimateLeasePromise") var estimateLeasePromise: EstimateLeasePromiseV5? = null,
        @SerializedName("docFee") var docFee: Double? = null,
        @SerializedName("destinationFee") var destinationFee: Double? = null,
        @SerializedName("pricePromise") var pricePromise: PricePromiseV5? = null,
        @SerializedName("usedPlus") var usedPlus: UsedPlusV5? = null
    ) : Parcelable

    /**
     * Null means the flag was not sent, which differs from an explicit false.
     */
    @Parcelize
    class HistoryInfoV5(
        @SerializedName("noAccidents")
        var noAccidents: Boolean? = null,
        @SerializedName("personalUseOnly")
        var personalUseOnly: Boolean? = null,
        @SerializedName("isOneOwner")
        var isOneOwner: Boolean? = null,
        @SerializedName("freeHistoryReport")
        var freeHistoryReport: Boolean? = null,
        @SerializedName("buyBackProtection")
        var buyBackProtection: Boolean? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }
    }

    @Parcelize
    class ComputedInfoV5(
        @SerializedName("bestDealPrice")
        var bestDealPrice: Double? = null
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }
    }
}
