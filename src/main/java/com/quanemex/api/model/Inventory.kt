/*
 * Flattens one nested InventoryV5Result into a flat set of nullable vehicle, price, colour and
 * dealer fields, all filled once in the constructor. Each nested block is read only when its
 * parent is present, so a missing branch leaves its fields null, or false for isPickup. Dates from
 * the result pass through Joda DateTime and become java.util.Date. isPriceGuaranteed then reads
 * the stored guaranteed price and expiration date against the current time.
 */
package com.quanemex.api.model

import java.util.Date
import org.joda.time.DateTime

class Inventory(result: InventoryV5Result) {
    var vin: String? = null
    var id: String? = null
    var make: String? = null
    var model: String? = null
    var year: Int? = null
    var trim: String? = null
    var style: String? = null
    var styleId: String? = null
    var modelId: String? = null
    var submodelId: String? = null
    var bodyType: String? = null
    var isPickup: Boolean = false
    var manufacturerCabType: String? = null
    var vehicleStyle: String? = null
    var stockNumber: String? = null
    var guaranteedPrice: Int? = null
    var displayPrice: Int? = null
    var suggestedPrice: Int? = null
    var loan: Int? = null
    var guaranteedPriceExpirationDate: Date? = null
    var publishDate: Date? = null
    var type: String? = null
    var mileage: Int? = null
    var largePhotoURL: String? = null
    var consumerGenericFeatures: List<String>? = null
    var options: List<String>? = null
    var engineType: String? = null
    var cylinders: Int? = null
    var exteriorColorName: String? = null
    var exteriorColorRGB: RGB? = null
    var exteriorColorGenericName: String? = null
    var interiorColorName: String? = null
    var interiorColorRGB: RGB? = null
    var interiorColorGenericName: String? = null
    var dealerName: String? = null
    var dealerRooftopId: Int? = null
    var dealerFranchiseId: String? = null
    var dealerLocationCoordinate: LocationCoordinate2D? = null
    var productFeatures: Map<String, Boolean>? = null
    var dealerRating: Double? = null
    var pricingValidation: String? = null

    init {
        vin = result.vin
        id = result.vid

        result.vehicleInfo?.styleInfo?.let {
            make = it.make
            model = it.model
            year = it.year

            trim = it.trim
            style = it.style
            styleId = it.styleId
            modelId = it.modelId
            // submodelId is still null at this point, so the fallback means null when no submodel
            // is listed. Only the first submodel's identifier is kept.
            submodelId = it.subModels?.firstOrNull()?.identifier ?: submodelId

            bodyType = it.bodyType
            // The match ignores case, so "pickup" or "PICKUP" also sets true. A null bodyType
            // gives false.
            isPickup = bodyType.equals("Pickup", true)
            manufacturerCabType = it.manufacturerCabType

            vehicleStyle = it.vehicleStyle
        }

        stockNumber = result.stockNumber

        guaranteedPrice = result.prices?.guaranteedPrice?.toInt()
        displayPrice = result.prices?.displayPrice?.toInt()
        suggestedPrice = result.computedInfo?.bestDealPrice?.toInt()
        loan = result.prices?.loan?.payment?.toInt()
        // The value is checked before DateTime is built from it, so a missing expiry leaves the
        // field null instead of being handed to the DateTime constructor.
        if (result.prices?.guaranteedPriceExpiredDate != null) {
            guaranteedPriceExpirationDate = DateTime(result.prices?.guaranteedPriceExpiredDate).toDate()
        }

        if (result.publishDate != null) {
            publishDate = DateTime(result.publishDate).toDate()
        }

        type = result.type

        result.vehicleInfo?.let {
            mileage = it.mileage
            largePhotoURL = it.photo?.defaultPhoto?.large?.url

            // Entries without a name are dropped rather than mapped to null. If every name is null
            // the result is an empty list, but it is null when partsInfo or cgf is absent.
            consumerGenericFeatures = it.partsInfo?.cgf?.filter { it.name != null }?.map { it.name!! }?.toList()
            options = it.partsInfo?.options?.filter { it.name != null }?.map { it.name!! }?.toList()
            engineType = it.partsInfo?.engineType
            cylinders = it.partsInfo?.cylinders

            it.vehicleColors?.let {
                it.exterior?.let {
                    exteriorColorName = it.name
                    // The RGB is created whenever an exterior colour block exists, even if some of
                    // its components are null.
                    exteriorColorRGB = RGB(r = it.r, g = it.g, b = it.b)
                    exteriorColorGenericName = it.genericName
                }
                it.interior?.let {
                    interiorColorName = it.name
                    interiorColorRGB = RGB(r = it.r, g = it.g, b = it.b)
                    interiorColorGenericName = it.genericName
                }
            }
        }

        result.dealerInfo?.let {
            dealerName = it.name
            dealerRooftopId = it.rooftopId
            dealerFranchiseId = it.franchiseId

            // The coordinate is built whenever dealerInfo exists. A missing location yields a
            // coordinate whose latitude and longitude are both null, not a null coordinate.
            dealerLocationCoordinate = LocationCoordinate2D(latitude = it.location?.lat, longitude = it.location?.lon)

            it.productFeatures?.let {
                // The 13 dealer flags are copied under fixed string keys, so a caller looks a flag
                // up by these key names.
                val productFeatures = HashMap<String, Boolean>()
                productFeatures["ppStatus"] = it.ppStatus
                productFeatures["lpInventory"] = it.lpInventory
                productFeatures["verified"] = it.verified
                productFeatures["upInventory"] = it.upInventory
                productFeatures["onlineLeaseEligible"] = it.onlineLeaseEligible
                productFeatures["ppInventory"] = it.ppInventory
                productFeatures["hasGasCard"] = it.hasGasCard
                productFeatures["usedVehicleProtectionPlan"] = it.usedVehicleProtectionPlan
                productFeatures["directDealer"] = it.directDealer
                productFeatures["gpUseDlCoverage"] = it.gpUseDlCoverage
                productFeatures["upStatus"] = it.upStatus
                productFeatures["lpStatus"] = it.lpStatus
                productFeatures["simpleDisplay"] = it.simpleDisplay

                this.productFeatures = HashMap(productFeatures)
            }

            it.displayInfo?.let {
                it.salesOverallRating?.let {
                    // The rating is set only when salesOverallRating is present, and it is widened
                    // to Double.
                    dealerRating = it.toDouble()
                }
            }
        }

        pricingValidation = result.thirdPartyInfo?.priceValidation?.dealType
    }

    /**
     * Returns true only when a guaranteed price exists and its expiration date is now or later. A
     * guaranteed price with no expiration date counts as not guaranteed.
     */
    fun isPriceGuaranteed(): Boolean =
        guaranteedPrice != null && guaranteedPriceExpirationDate?.let { Date() <= it } ?: false
}
