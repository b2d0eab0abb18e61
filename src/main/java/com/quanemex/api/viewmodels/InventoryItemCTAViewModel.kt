/*
 * Wraps one inventory vehicle response and turns its nested, mostly nullable fields into display
 * strings, flags and raw values for a vehicle detail and call-to-action screen. Each getter reads
 * the current ctaVinResponse on every call and nothing is cached, so replacing the response
 * changes every later result. Prices go through a per-instance US currency formatter with no
 * cents, and distances through a formatter with at most one decimal. getDealershipInventory
 * gathers many of the other getters into one DealershipInventory record, so defaultVehiclePhoto
 * should be set before it is called. The CTA enum ranks which call-to-action wins when the
 * response lists several.
 */
package com.quanemex.api.viewmodels

import android.location.Location
import com.quanemex.api.model.DealerPhoneNumbersV5
import com.quanemex.api.model.DealershipInventory
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.model.InventoryV5DealerInfo
import com.quanemex.api.model.OptionsV5
import com.quanemex.api.model.PhoneNumberV5
import com.quanemex.api.model.PurchaseIncentivesV5
import com.quanemex.api.model.UserLocation
import com.quanemex.dagger.Dagger
import com.quanemex.location.LocationManager
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.Utils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Takes a single response at construction; the class keeps no other state from it, and any getter
 * returns null, an empty string or false when the nested path it reads is missing.
 */
class InventoryItemCTAViewModel(
        response: InventoryV5CTAVinResponse) {
    /**
     * Mutable, and read live by every getter, so assigning a new response switches all outputs at
     * once.
     */
    var ctaVinResponse: InventoryV5CTAVinResponse = response
    /**
     * Set from outside; getDealershipInventory copies it and prefixes baseMediaUrl when it does
     * not already start with it.
     */
    var defaultVehiclePhoto: String? = null
    /**
     * Fallback list returned by getPhotos only when the response has no photo indices and a large
     * photo count of zero.
     */
    var mediaV2Photos: ArrayList<String> = ArrayList()

    /**
     * Prefix for built photo URLs in getPhotos and for relative default photo paths in
     * getDealershipInventory.
     */
    val baseMediaUrl = "https://media.example"

    /**
     * Currency formatter for whole-dollar display; callers truncate with toInt first, so 1234.99
     * becomes "$1,234".
     */
    private val numberFormatter = NumberFormat.getCurrencyInstance(Locale.US)
    /**
     * Uses the default locale, unlike the US-only currency formatter.
     */
    private val distanceFormatter = NumberFormat.getInstance()

    /**
     * Without these limits the currency instance would print cents and the distance would print up
     * to three decimals.
     */
    init {
        numberFormatter.maximumFractionDigits = 0
        distanceFormatter.maximumFractionDigits = 1
    }

    fun getAcquisitionFeeRaw() = ctaVinResponse.prices?.estimateLeasePromise?.acquisitionFee

    /**
     * Joins the option descriptions with '|' and drops the final separator, so ["A", "B"] gives
     * "A|B"; empty descriptions are kept, and no options gives "".
     */
    fun getAllFeaturesAndSpecs(): String {
        var s = ""

        ctaVinResponse.vehicleInfo?.partsInfo?.optionDescriptions?.forEach { s += "$it|" }

        // Guard so an empty result stays empty instead of losing a character.
        if (s.isNotEmpty()) {
            s = s.dropLast(1)
        }

        return s
    }

    fun getBestDealPrice(): String? {

        val value: Number? = ctaVinResponse.computedDisplayInfo
                ?.transparentPricingCompliance
                ?.bestDealPrice

        if (value != null) {

            return String.format("", value.toDouble())
        }


        return null
    }

    /**
     * Picks the action type of the highest-ranked CTA in the response's list; the check order must
     * stay the same as in getCtaType so the type and action type always describe the same CTA.
     */
    fun getCtaActionType(): String {
        // A missing list gives "none"; an empty list falls through every check and also reaches
        // "none".
        when (ctaVinResponse.computedDisplayInfo?.ctas) {
            null -> {
                return "none"
            }
            else -> {
                val ctas: List<String>? = ctaVinResponse.computedDisplayInfo?.ctas

                if (ctas != null) {
                    // Ranking: price promise, used-plus without discount, used-plus with discount,
                    // new base, used base, then call dealer. For ["usedBase", "newPricePromise"]
                    // the result is "newSpecialOffer".
                    if (ctas.contains(CTA.NEW_PRICE_PROMISE.type))
                        return CTA.NEW_PRICE_PROMISE.actionType

                    if (ctas.contains(CTA.USED_PLUS_NO_DISCOUNT.type))
                        return CTA.USED_PLUS_NO_DISCOUNT.actionType

                    if (ctas.contains(CTA.USED_PLUS_DISCOUNT.type))
                        return CTA.USED_PLUS_DISCOUNT.actionType

                    if (ctas.contains(CTA.NEW_BASE.type))
                        return CTA.NEW_BASE.actionType

                    if (ctas.contains(CTA.USED_BASE.type))
                        return CTA.USED_BASE.actionType

                    // Call dealer only counts when a complete phone number can be formatted;
                    // otherwise the method falls through to "none".
                    if (ctas.contains(CTA.CALL_DEALER.type)) {
                        when (getDealerPhoneText()) {
                            null -> {
                            }
                            else -> {
                                return CTA.CALL_DEALER.actionType
                            }
                        }
                    }
                }
            }
        }

        return "none"
    }

    /**
     * Same ranking as getCtaActionType but returns the CTA's type string, e.g. ["callDealer"] with
     * a usable phone gives "callDealer".
     */
    fun getCtaType(): String {
        when (ctaVinResponse.computedDisplayInfo?.ctas) {
            null -> return "none"
            else -> {
                val ctas: List<String>? = ctaVinResponse.computedDisplayInfo?.ctas

                if (ctas != null) {
                    if (ctas.contains(CTA.NEW_PRICE_PROMISE.type))
                        return CTA.NEW_PRICE_PROMISE.type

                    if (ctas.contains(CTA.USED_PLUS_NO_DISCOUNT.type))
                        return CTA.USED_PLUS_NO_DISCOUNT.type

                    if (ctas.contains(CTA.USED_PLUS_DISCOUNT.type))
                        return CTA.USED_PLUS_DISCOUNT.type

                    if (ctas.contains(CTA.NEW_BASE.type))
                        return CTA.NEW_BASE.type

                    if (ctas.contains(CTA.USED_BASE.type))
                        return CTA.USED_BASE.type

                    if (ctas.contains(CTA.CALL_DEALER.type)) {
                        when (getDealerPhoneText()) {
                            null -> {
                            }
                            else -> {
                                return CTA.CALL_DEALER.type
                            }
                        }
                    }
                }
            }
        }

        return "none"
    }

    fun getDealType(): String? = ctaVinResponse.thirdPartyInfo?.priceValidation?.dealType

    /**
     * Returns both coordinates as a map keyed "latitude" and "longitude", or null when either one
     * is missing.
     */
    fun getDealerCoordinates(): Map<String, Double>? {
        val lat: Double? = ctaVinResponse.dealerInfo?.location?.lat
        val lon: Double? = ctaVinResponse.dealerInfo?.location?.lon

        if (lat != null && lon != null) {
            return hashMapOf(
                    "latitude" to lat,
                    "longitude" to lon)
        }

        return null
    }

    /**
     * Straight-line distance in miles from the user's stored location to the dealer, formatted
     * with one decimal at most; null when any coordinate is missing.
     */
    fun getDealerDistance(): String? {
        val lat: Double? = ctaVinResponse.dealerInfo?.location?.lat
        val lon: Double? = ctaVinResponse.dealerInfo?.location?.lon
        // Pulls the shared LocationManager from Dagger on every call, so the distance reflects the
        // user location at call time.
        val locationManager: LocationManager = Dagger.get(LocationManager::class.java)
        val currentUserLocation: UserLocation? = locationManager.getUserLocation()
        var userLatitude: Double? = currentUserLocation?.latitude
        val userLongitude: Double? = currentUserLocation?.longitude

        if (lat != null && lon != null) {

            val dealerLocation = Location("Dealer")
            dealerLocation.latitude = lat
            dealerLocation.longitude = lon

            // A user coordinate of exactly 0.0 counts as no location, so a user on the equator or
            // prime meridian gets no distance.
            if (userLatitude != null && userLatitude != 0.0 && userLongitude != null && userLongitude != 0.0) {
                val userLocation = Location("User")
                userLocation.latitude = userLatitude
                userLocation.longitude = userLongitude

                // Location.distanceTo returns meters as a Float; widened to Double before the mile
                // conversion.
                var distanceMeters = dealerLocation.distanceTo(userLocation).toDouble()
                // 1609.34 meters per mile
                var distanceMiles = distanceMeters / 1609.34
                // Example: 16093.4 meters gives 10 miles and formats as "10"; 5632.69 meters gives
                // about 3.5.
                return this.distanceFormatter.format(distanceMiles)
            }
        }

        return null

    }

    /**
     * Builds "Name (3.5 mi away)" when both a dealer name and a distance exist; otherwise null.
     */
    fun getDealerDistanceText(): String? {
        when (ctaVinResponse.dealerInfo?.name) {
            null -> {
                return null
            }
            else -> {
                when (getDealerDistance()) {
                    null -> {
                        return null
                    }
                    else -> {
                        // getDealerDistance runs a second time here, reading the user location
                        // again.
                        return "${ctaVinResponse.dealerInfo!!.name!!} (${getDealerDistance()} mi away)"

                    }
                }
            }
        }
    }

    fun getDealerFranchiseId(): String? = ctaVinResponse.dealerInfo?.franchiseId

    /**
     * Never null: a missing dealer block yields a freshly constructed InventoryV5DealerInfo.
     */
    fun getDealerInfo(): InventoryV5DealerInfo = ctaVinResponse.dealerInfo ?: InventoryV5DealerInfo()

    fun getDealerName(): String? {
        when (ctaVinResponse.dealerInfo?.name) {
            null -> {
                return null
            }
        }

        return ctaVinResponse.dealerInfo?.name!!
    }

    /**
     * Tries the phone sources in order ppTrackable, trackable, basic and formats the first one
     * with all three parts as "(area) prefix-postfix"; a source with any part missing is skipped.
     */
    fun getDealerPhoneText(): String? {
        // No phoneNumbers block means no phone text, which also disables the call-dealer CTA.
        val phoneNumbers: DealerPhoneNumbersV5 = ctaVinResponse.dealerInfo?.phoneNumbers ?: return null

        val ppTrackable: PhoneNumberV5? = phoneNumbers.ppTrackable
        if (ppTrackable != null && ppTrackable.areaCode != null && ppTrackable.prefix != null && ppTrackable.postfix != null) {
            return "(${ppTrackable.areaCode}) ${ppTrackable.prefix}-${ppTrackable.postfix}"
        }

        val trackable: PhoneNumberV5? = phoneNumbers.trackable
        if (trackable != null && trackable.areaCode != null && trackable.prefix != null && trackable.postfix != null) {
            return "(${trackable.areaCode}) ${trackable.prefix}-${trackable.postfix}"
        }

        val basic: PhoneNumberV5? = phoneNumbers.basic
        if (basic != null && basic.areaCode != null && basic.prefix != null && basic.postfix != null) {
            return "(${basic.areaCode}) ${basic.prefix}-${basic.postfix}"
        }

        return null
    }

    fun getDealerRooftopId(): Int? = ctaVinResponse.dealerInfo?.rooftopId

    /**
     * Builds "City, ST " from city and state code only when both exist, then appends the zip, e.g.
     * "Springfield, IL 62701"; without a zip the trailing space remains, and an address with none
     * of these parts returns "".
     */
    fun getDealerStateAddress(): String? {
        when (ctaVinResponse.dealerInfo?.address) {
            null -> {
                return null
            }
            else -> {
                var address: String = ""

                // City and state are added together or not at all, so a lone city never appears.
                if (ctaVinResponse.dealerInfo?.address?.city != null && ctaVinResponse.dealerInfo?.address?.stateCode != null) {
                    address += "${ctaVinResponse.dealerInfo?.address?.city}, ${ctaVinResponse.dealerInfo?.address?.stateCode} "
                }

                if (ctaVinResponse.dealerInfo?.address?.zipCode != null) {
                    address += "${ctaVinResponse.dealerInfo?.address?.zipCode}"
                }
                return address
            }
        }

    }

    /**
     * Null when either the address block or its street is missing.
     */
    fun getDealerStreetAddress(): String? {
        when (ctaVinResponse.dealerInfo?.address) {
            null -> {
                return null
            }
            else -> {
                when (ctaVinResponse.dealerInfo?.address?.street) {
                    null -> {
                        return null
                    }
                    else -> {
                        return ctaVinResponse.dealerInfo?.address?.street!!
                    }
                }
            }
        }
    }

    /**
     * Copies identity, vehicle, dealer and price fields into a new DealershipInventory, replacing
     * most missing strings with "" and reusing the formatting getters above.
     */
    fun getDealershipInventory(): DealershipInventory {
        val inventoryInformation = DealershipInventory()

        inventoryInformation.inventoryId = ctaVinResponse.vid
        inventoryInformation.inventoryType = ctaVinResponse.type
        inventoryInformation.vin = ctaVinResponse.vin
        inventoryInformation.make = ctaVinResponse.vehicleInfo?.styleInfo?.make ?: ""
        inventoryInformation.model = ctaVinResponse.vehicleInfo?.styleInfo?.model ?: ""
        inventoryInformation.year = ctaVinResponse.vehicleInfo?.styleInfo?.year?.toString() ?: ""
        inventoryInformation.trim = ctaVinResponse.vehicleInfo?.styleInfo?.trim ?: ""
        // Dealer name, exterior color, stock number and phone come straight from their getters;
        // only the phone can stay null here.
        inventoryInformation.dealerName = getDealerName()

        // The combined address is set only when both parts exist, as "street|city, ST zip";
        // otherwise the field keeps its default.
        when (getDealerStreetAddress() != null && getDealerStateAddress() != null) {
            true -> {
                inventoryInformation.dealerAddress = "${getDealerStreetAddress()}|${getDealerStateAddress()}"

            }
            else -> {}
        }

        inventoryInformation.dealerStreetAddress = getDealerStreetAddress() ?: ""
        inventoryInformation.dealerCity = ctaVinResponse.dealerInfo?.address?.city ?: ""
        inventoryInformation.dealerState = ctaVinResponse.dealerInfo?.address?.stateCode ?: ""
        inventoryInformation.dealerZip = ctaVinResponse.dealerInfo?.address?.zipCode ?: ""
        inventoryInformation.dealerRooftopId = ctaVinResponse.dealerInfo?.rooftopId?.toString() ?: ""
        inventoryInformation.dealerDistance = getDealerDistance() ?: ""
        inventoryInformation.msrpPrice = getMsrp() ?: ""
        inventoryInformation.mileage = ctaVinResponse.vehicleInfo?.mileage?.toString() ?: ""
        inventoryInformation.exteriorColor = getExteriorColor()
        inventoryInformation.styleName = ctaVinResponse.vehicleInfo?.styleInfo?.style ?: ""
        inventoryInformation.stockNumber = getStockNumber()
        inventoryInformation.dealerPhone = getDealerPhoneText()
        inventoryInformation.dealerLocationId = ctaVinResponse.dealerInfo?.rooftopId?.toString() ?: ""
        // The stored expiry is the response value times 1000, as a string; it is left unset when
        // there is no expiry.
        ctaVinResponse.prices?.pricePromise?.guaranteedPriceExpireDate?.let {
            inventoryInformation.gpexperiationDate = (it * 1000).toString()
        }
        inventoryInformation.guaranteedPrice = getGuaranteedPrice() ?: ""
        inventoryInformation.isHasUsedVehicleProtectionPlan = getHasUsedVehicleProtectionPlan()
        inventoryInformation.destinationFee = getDestinationFeeRaw() ?: ""
        // The destination fee is hidden exactly when the response has no fee.
        inventoryInformation.hideDestinationFee = when (ctaVinResponse.prices?.destinationFee) {
            null -> true
            else -> false
        }
        inventoryInformation.bestDealPrice = getBestDealPrice() ?: ""
        inventoryInformation.inventoryType = ctaVinResponse.type
        inventoryInformation.defaultVehiclePhoto = defaultVehiclePhoto

        // A null photo makes this check null and takes the else branch, so no prefix is added to a
        // missing photo.
        when (defaultVehiclePhoto?.startsWith(baseMediaUrl, ignoreCase = true)) {
            false -> {
                inventoryInformation.defaultVehiclePhoto = baseMediaUrl + defaultVehiclePhoto
            }
            else -> {}
        }

        return inventoryInformation
    }

    /**
     * Formats the destination fee as whole dollars, e.g. 1095.5 gives "$1,095"; null when there is
     * no fee.
     */
    fun getDestinationFee(): String? {
        when (ctaVinResponse.prices?.destinationFee?.toDouble()) {
            null -> {
                return null
            }
            else -> {
                return numberFormatter.format(ctaVinResponse.prices?.destinationFee!!.toDouble().toInt())
            }
        }
    }

    fun getDestinationFeeRaw(): String? {
        val value: Number? = ctaVinResponse.prices?.destinationFee

        if (value != null) {
            return String.format("", value.toDouble())
        }

        return null
    }

    /**
     * Only positive discounts produce text: 1500.7 gives "$1,500 below market", while 0 or a
     * negative value gives null.
     */
    fun getDiscountText(): String? {
        ctaVinResponse.computedInfo?.discountPrice?.toDouble()?.let {
            if (it > 0) {
                return numberFormatter.format(it.toInt()) + " below market"
            }
        }

        return null
    }

    /**
     * Whole-dollar display price, or "" rather than null when the price is missing.
     */
    fun getDisplayPrice(): String {
        val value: Number? = ctaVinResponse.prices?.displayPrice

        if (value != null) {
            return numberFormatter.format(value.toDouble().toInt())
        }

        return ""
    }

    fun getDisplayPriceRaw(): Double? = ctaVinResponse.prices?.displayPrice

    /**
     * Prefixes the formatted doc fee with '+', e.g. 499 gives "+$499".
     */
    fun getDocFee(): String? {
        val value: Number? = ctaVinResponse.prices?.docFee

        if (value != null) {
            return "+${numberFormatter.format(value.toDouble().toInt())}"
        }

        return null
    }

    fun getDocFeeRaw(): Double? = ctaVinResponse.prices?.docFee

    /**
     * Capitalizes the first letter of each piece returned by split and joins them with spaces; a
     * missing drivetrain gives "".
     */
    fun getDriveType(): String = ctaVinResponse.vehicleInfo?.partsInfo?.driveTrain?.split(*charArrayOf())?.map { it.capitalize() }?.joinToString(" ") ?: ""

    fun getEngineType(): String = ctaVinResponse.vehicleInfo?.partsInfo?.engineType?.capitalize() ?: ""

    /**
     * Only values from 1 through 75 days produce a sentence; anything else, including 0, gives
     * null.
     */
    fun getEstimatedDaysToSellText(): String? {
        ctaVinResponse.computedDisplayInfo?.estimatedDaysToSell?.toInt()?.let {
            if (1 <= it && it < 76) {
                return "This car is likely to sell in $it days"
            }
        }

        return null
    }

    /**
     * Whole-dollar monthly loan payment, or null when there is no loan payment.
     */
    fun getEstimatedLoanText(): String? {
        ctaVinResponse.prices?.loan?.payment?.let {
            return numberFormatter.format(it.toDouble().toInt()) + ""
        } ?: run {
            return null
        }
    }

    fun getExteriorColor(): String = ctaVinResponse.vehicleInfo?.vehicleColors?.exterior?.name ?: ""

    /**
     * Returns "r,g,b" only when all three channels are present, e.g. "255,0,0"; a partial color
     * gives null.
     */
    fun getExteriorRGBValue(): String? {
        var rgb: String? = null

        if (ctaVinResponse.vehicleInfo?.vehicleColors?.exterior?.r != null && ctaVinResponse.vehicleInfo?.vehicleColors?.exterior?.g != null && ctaVinResponse.vehicleInfo?.vehicleColors?.exterior?.b != null) {
            val red: Int = ctaVinResponse.vehicleInfo?.vehicleColors?.exterior?.r!!
            val green: Int = ctaVinResponse.vehicleInfo?.vehicleColors?.exterior?.g!!
            val blue: Int = ctaVinResponse.vehicleInfo?.vehicleColors?.exterior?.b!!
            rgb = "$red,$green,$blue"
        }


        return rgb
    }

    /**
     * Keeps at most the first six non-empty option descriptions, each separated by a blank line;
     * null only when the option list itself is missing.
     */
    fun getFeaturesAndSpecsText(): String? {
        ctaVinResponse.vehicleInfo?.partsInfo?.optionDescriptions?.let {

            var options: MutableList<String> = mutableListOf()

            for (option in it) {
                if (option.isNotEmpty()) {
                    options.add(option)
                }
            }

            // With three options this is 3, with ten it is capped at 6.
            val numberOfOptions = minOf(6, options.size)


            return options.take(numberOfOptions).joinToString("\n\n")
        }

        return null
    }

    fun getGrossCapCost(): Double? = ctaVinResponse.prices?.estimateLeasePromise?.capCost

    fun getGuaranteedPrice(): String? {
        val value: Number? = ctaVinResponse.prices?.pricePromise?.guaranteedPrice

        if (value != null) {
            return String.format("", value.toDouble())
        }

        return null
    }

    fun getGuaranteedPriceExpDateText(): String {
        val value: Number? = ctaVinResponse.prices?.pricePromise?.guaranteedPriceExpireDate

        if (value != null) {
            val date = Date(value.toLong())
            val simpleDateFormat = SimpleDateFormat("", Locale.US)
            val dateFormat = simpleDateFormat.format(date)
            return "Expires $dateFormat"
        }

        return ""
    }

    /**
     * Whole-dollar guaranteed price, or "" when there is no price promise price.
     */
    fun getGuaranteedPriceText(): String {
        val value: Number? = ctaVinResponse.prices?.pricePromise?.guaranteedPrice

        if (value != null) {
            return numberFormatter.format(value.toDouble().toInt())
        }

        return ""
    }

    /**
     * A missing used-vehicle protection flag is treated as false.
     */
    fun getHasUsedVehicleProtectionPlan(): Boolean {

        ctaVinResponse.dealerInfo?.productFeatures?.usedVehicleProtectionPlan?.let {
            return it
        } ?: run {
            return false
        }
    }

    /**
     * Collects incentive ids as Ints, skipping null ids; returns null for a missing or empty list,
     * but an empty array when every id is null.
     */
    fun getIncentiveIds(): IntArray? {
        if (ctaVinResponse.incentives?.purchase != null && ctaVinResponse.incentives?.purchase?.isNotEmpty()!!) {
            var ids = mutableListOf<Int>()
            for (incentive in ctaVinResponse.incentives?.purchase!!) {
                when (incentive.id) {
                    null -> {
                    }
                    else -> {
                        // toInt truncates any fractional id.
                        ids.add(incentive.id!!.toInt())
                    }
                }
            }

            return ids.toIntArray()
        }

        return null
    }

    /**
     * Returns the incentives object unchanged, including every category in it.
     */
    fun getIncentives(): PurchaseIncentivesV5? {
        when (ctaVinResponse.incentives) {
            null -> {
                return null
            }
            else -> {
                return ctaVinResponse.incentives!!
            }
        }
    }

    fun getInteriorColor(): String = ctaVinResponse.vehicleInfo?.vehicleColors?.interior?.name ?: ""

    /**
     * Same rule as getExteriorRGBValue, applied to the interior color.
     */
    fun getInteriorRGBValue(): String? {
        var rgb: String? = null

        if (ctaVinResponse.vehicleInfo?.vehicleColors?.interior?.r != null && ctaVinResponse.vehicleInfo?.vehicleColors?.interior?.g != null && ctaVinResponse.vehicleInfo?.vehicleColors?.interior?.b != null) {
            val red: Int = ctaVinResponse.vehicleInfo?.vehicleColors?.interior?.r!!
            val green: Int = ctaVinResponse.vehicleInfo?.vehicleColors?.interior?.g!!
            val blue: Int = ctaVinResponse.vehicleInfo?.vehicleColors?.interior?.b!!

            rgb = "$red,$green,$blue"
        }


        return rgb
    }

    /**
     * Used vehicles, and vehicles with no type, get "SPECIAL OFFER" when a used-plus discount CTA
     * exists, or a no-discount used-plus CTA together with a protection plan; otherwise "I'M
     * INTERESTED". Every other type gets "REQUEST QUOTE".
     */
    fun getLeadButtonText(): String {
        when (getType()) {
            "USED", "" -> {
                ctaVinResponse.computedDisplayInfo?.ctas?.let {
                    if (it.contains(CTA.USED_PLUS_DISCOUNT.type) || (it.contains(CTA.USED_PLUS_NO_DISCOUNT.type) && getHasUsedVehicleProtectionPlan())) {
                        return "SPECIAL OFFER"
                    }
                }

                return "I'M INTERESTED"
            }
            else -> return "REQUEST QUOTE"
        }
    }

    /**
     * Lead type comes first from the stored first name preference, then from the CTA list in the
     * order new base, used base, used plus; this order differs from getCtaType's ranking.
     */
    fun getLeadType(): String {
        var leadType: String? = null

        // A first name of exactly "SendTestLead" forces a test lead before any CTA is considered.
        Dagger.get(AppPreferences::class.java).firstName?.let {
            when (it) {
                "SendTestLead" -> {
                    leadType = "Test"
                    return leadType!!
                }
            }
        }

        ctaVinResponse.computedDisplayInfo?.ctas?.let {
            if (it.contains(CTA.NEW_BASE.type)) {
                leadType = "NewInventory"
                return leadType!!
            }

            if (it.contains(CTA.USED_BASE.type)) {
                leadType = "UsedInventory"
                return leadType!!
            }

            if (it.contains(CTA.USED_PLUS_DISCOUNT.type) || it.contains(CTA.USED_PLUS_NO_DISCOUNT.type)) {
                leadType = "UsedPlus"
                return leadType!!
            }
        }

        // Reached when there is no CTA list or none of the three checked CTAs is in it.
        leadType = "Test"
        return leadType!!
    }

    fun getLeaseProgram(): String? = ctaVinResponse.dealerInfo?.productFeatures?.digitalRetail?.lease?.program

    fun getLoanProgram(): String? = ctaVinResponse.dealerInfo?.productFeatures?.digitalRetail?.loan?.program

    fun getMake(): String = ctaVinResponse.vehicleInfo?.styleInfo?.make ?: ""

    /**
     * Joins year, make and model with spaces; a missing year leaves a leading space, e.g. " Make
     * Model", and no style info gives "".
     */
    fun getMakeModelYear(): String {
        var makeModelYear = ""

        ctaVinResponse.vehicleInfo?.styleInfo?.let {
            if (it.year != null) {
                makeModelYear = "${it.year}"
            }
            if (it.make != null) {
                makeModelYear += " ${it.make}"
            }
            if (it.model != null) {
                makeModelYear += " ${it.model}"
            }
        }
        return makeModelYear

    }

    fun getMaxGreatPrice(): Double? = ctaVinResponse.thirdPartyInfo?.priceValidation?.maxGreatPrice

    /**
     * New vehicles and vehicles with no type never show mileage; otherwise the mileage gets a "
     * miles" suffix, e.g. "42000 miles".
     */
    fun getMileage(): String? {
        when (getType()) {
            "NEW", "" -> {
                return null
            }
        }

        when (ctaVinResponse.vehicleInfo?.mileage) {
            null -> {
                return null
            }
            else -> {
                return ctaVinResponse.vehicleInfo?.mileage!!.toString() + " miles"
            }
        }
    }

    /**
     * Raw counterpart of getMileage with the same NEW and empty-type exclusion.
     */
    fun getMileageRaw(): Int? {
        when (getType()) {
            "NEW", "" -> {
                return null
            }
            else -> {
                return ctaVinResponse.vehicleInfo?.mileage
            }
        }

    }

    fun getModel(): String = ctaVinResponse.vehicleInfo?.styleInfo?.model ?: ""

    /**
     * Builds "highway/city/combined" with '-' for each missing figure, e.g. highway 30, no city
     * value and combined 28 give "30/-/28"; no fuel block at all gives "".
     */
    fun getMpgText(): String {
        var mpg: String = ""

        if (ctaVinResponse.vehicleInfo?.styleInfo?.fuel == null) {
            return mpg
        }

        when (ctaVinResponse.vehicleInfo?.styleInfo?.fuel?.epaHighwayMPG) {
            null -> {
                mpg += "-/"
            }
            else -> {
                mpg += "${ctaVinResponse.vehicleInfo?.styleInfo!!.fuel!!.epaHighwayMPG!!}/"
            }
        }


        when (ctaVinResponse.vehicleInfo?.styleInfo?.fuel?.epaCityMPG) {
            null -> {
                mpg += "-/"
            }
            else -> {
                mpg += "${ctaVinResponse.vehicleInfo?.styleInfo!!.fuel!!.epaCityMPG!!}/"
            }
        }

        when (ctaVinResponse.vehicleInfo?.styleInfo?.fuel?.epaCombinedMPG) {
            null -> {
                mpg += "-"
            }
            else -> {
                mpg += "${ctaVinResponse.vehicleInfo?.styleInfo!!.fuel!!.epaCombinedMPG!!}"
            }
        }

        return mpg
    }

    fun getMsrp(): String? {
        val value: Number? = ctaVinResponse.prices?.displayPrice

        if (value != null) {

            return String.format("", value.toDouble())
        }


        return null
    }

    fun getNetCapCost(): Double? = ctaVinResponse.prices?.estimateLeasePromise?.netCapCost

    fun getOptionList(): List<OptionsV5>? = ctaVinResponse.vehicleInfo?.partsInfo?.options

    /**
     * Matches the type case-sensitively, so "new" in lowercase gets null here, unlike
     * isTEDEligible.
     */
    fun getOptionTotalDisplayText(): String? {
        when (getType()) {
            "NEW" -> return "Total"
            "USED" -> return "Value at time of build"
        }

        return null
    }

    /**
     * Builds photo URLs from the VIN and the sorted valid photo indices, falling back to
     * mediaV2Photos, or null, only when there are no indices and the large photo count is zero.
     */
    fun getPhotos(): ArrayList<String>? {
        val photoUrls = this.ctaVinResponse.vehicleInfo?.photo?.photoUrls
        val largePhotoCount = photoUrls?.defaultPhoto?.largePhotoCount ?: 0
        val photoIndices = this.ctaVinResponse.vehicleInfo?.photo?.photoUrls?.validPhotoIndices ?: emptyList()
        // When indices are empty but the large photo count is above zero, the method continues and
        // returns an empty list.
        if (photoIndices.isEmpty() && largePhotoCount == 0) {
            return if (mediaV2Photos.isNotEmpty()) mediaV2Photos else null
        }

        // Sorting makes the URLs follow index order, e.g. [3, 1, 2] yields img-1, img-2, img-3.
        val photoNumbers = photoIndices.sorted()
        val vin = getVin().toLowerCase(Locale.ROOT)
        // The directory is the first two characters of Utils.MD5 of the lowercased VIN; a null
        // hash throws here.
        val md5Hash = Utils.MD5(vin)!!
        val dir = md5Hash.take(2)
        val urls = ArrayList<String>()
        photoNumbers.forEach {
            urls.add(this.baseMediaUrl + "/for-sale/$dir-$vin/img-$it-600x.jpg")
        }
        return urls
    }

    /**
     * New vehicles get no label; every other type, including an empty one, gets "List".
     */
    fun getPriceLabelText(): String {
        when (getType()) {
            "NEW" -> return ""
        }

        return "List"
    }

    fun getPriceLowerBound(): Double? = ctaVinResponse.thirdPartyInfo?.priceValidation?.lowerBound

    /**
     * The three pricing graph getters format the fair, good and great price ceilings the same way,
     * each null when its value is missing.
     */
    fun getPricingGraphFairPriceText(): String? {
        val value: Number? = ctaVinResponse.thirdPartyInfo?.priceValidation?.maxFairPrice

        if (value != null) {
            return numberFormatter.format(value.toDouble().toInt())
        }

        return null
    }

    fun getPricingGraphGoodPriceText(): String? {
        val value: Number? = ctaVinResponse.thirdPartyInfo?.priceValidation?.maxGoodPrice

        if (value != null) {
            return numberFormatter.format(value.toDouble().toInt())
        }

        return null
    }

    fun getPricingGraphGreatPriceText(): String? {
        val value: Number? = ctaVinResponse.thirdPartyInfo?.priceValidation?.maxGreatPrice

        if (value != null) {
            return numberFormatter.format(value.toDouble().toInt())
        }

        return null
    }

    fun getPrimaryIncentiveAmount(): Double? = ctaVinResponse.prices?.pricePromise?.customerIncentive

    /**
     * Rating as a Float for star display, or null when the dealer has no overall rating.
     */
    fun getRating(): Float? {

        val value: Number? = ctaVinResponse.dealerInfo?.displayInfo?.salesOverallRating

        if (value != null) {
            return value.toFloat()
        }

        return null
    }

    /**
     * Singular only for exactly one review: 1 gives "1 Sales Review", 0 gives "0 Sales Reviews",
     * and a missing count gives "No Sales Reviews".
     */
    fun getRatingCount(): String {
        val value: Number? = ctaVinResponse.dealerInfo?.displayInfo?.salesReviewCount

        if (value != null) {
            val numberOfReviews = value.toInt()
            if (numberOfReviews == 1) {
                return "$numberOfReviews Sales Review"
            }
            return "$numberOfReviews Sales Reviews"
        }

        return "No Sales Reviews"
    }

    /**
     * At most one decimal with no trailing zero, e.g. 4.67 gives "4.7" and 4.0 gives "4"; "" when
     * there is no rating.
     */
    fun getRatingText(): String {

        val value: Number? = ctaVinResponse.dealerInfo?.displayInfo?.salesOverallRating

        if (value != null) {
            return DecimalFormat("#.#").format(value.toDouble())
        }


        return ""
    }

    /**
     * The makes listed are compared ignoring case and never get a crossed-out price; for other
     * makes the price is crossed out only when a guaranteed price exists and its expiry is later
     * than the current time in milliseconds.
     */
    fun getShouldCrossOutPrice(): Boolean {
        ctaVinResponse.vehicleInfo?.styleInfo?.make?.let {
            if (it.equals("acura", true) || it.equals("audi", true) || it.equals("infiniti", true)
                    || it.equals("lexus", true) || it.equals("mercedes-benz", true)) {
                return false
            }
        }
        when (ctaVinResponse.prices?.pricePromise?.guaranteedPrice) {
            null -> return false
            else -> {
                val value: Number? = ctaVinResponse.prices?.pricePromise?.guaranteedPriceExpireDate
                if (value != null && value.toLong() > System.currentTimeMillis()) {
                    return true
                }
                return false
            }
        }
    }

    /**
     * True when the customer incentive is larger than the savings, each missing value counting as
     * 0, e.g. incentive 2000 and savings 1500 give true; no price promise gives false.
     */
    fun getShouldShowIncentivesLast(): Boolean {
        when (ctaVinResponse.prices?.pricePromise) {
            null -> return false
            else -> {
                var savings = ctaVinResponse.prices?.pricePromise?.savings ?: 0.0
                var customerIncentive = ctaVinResponse.prices?.pricePromise?.customerIncentive ?: 0.0
                if (customerIncentive > savings) {
                    return true
                }
                return false
            }
        }
    }

    /**
     * True only for a suggested price above zero; a missing value is treated as 0.
     */
    fun getShouldShowSuggestedPrice(): Boolean {
        val base = when (ctaVinResponse.prices?.tmv) {
            null -> 0.0
            else -> ctaVinResponse.prices?.tmv?.toDouble()
        }
        if (base!! > 0.0) {
            return true
        }
        return false
    }

    /**
     * Needs savings above zero and both a display price and a guaranteed price that differ;
     * savings of 500 with equal prices still gives false.
     */
    fun getShouldShowYourSavings(): Boolean {
        val base = ctaVinResponse.prices?.pricePromise?.savings ?: 0.0
        if (ctaVinResponse.prices?.displayPrice != null && ctaVinResponse.prices?.pricePromise?.guaranteedPrice != null) {
            val current = ctaVinResponse.prices?.displayPrice!!.toDouble()
            val newPrice = ctaVinResponse.prices?.pricePromise?.guaranteedPrice!!.toDouble()
            if (base > 0 && current != newPrice) {
                return true
            }
        }

        return false
    }

    fun getStockNumber(): String = ctaVinResponse.stockNumber ?: ""

    fun getStyle(): String = ctaVinResponse.vehicleInfo?.styleInfo?.style ?: ""

    fun getStyleId(): String? = ctaVinResponse.vehicleInfo?.styleInfo?.styleId ?: null

    fun getSubmodel(): String = ctaVinResponse.vehicleInfo?.styleInfo?.subModels?.firstOrNull()?.name ?: ""

    fun getSubmodelId(): String = ctaVinResponse.vehicleInfo?.styleInfo?.subModels?.firstOrNull()?.identifier ?: ""

    /**
     * Suggested price minus any customer incentive, in whole dollars, e.g. 30000 and 1500 give
     * "$28,500"; without an incentive the suggested price is shown as is.
     */
    fun getSuggestedPrice(): String {
        when (ctaVinResponse.prices?.tmv) {
            null -> return ""
            else -> {
                ctaVinResponse.prices?.tmv?.toDouble()?.let {
                    // The inner it is the incentive, which shadows the outer suggested price
                    // value.
                    ctaVinResponse.prices?.pricePromise?.customerIncentive?.toDouble()?.let {
                        return numberFormatter.format((ctaVinResponse.prices?.tmv?.toDouble()!! - it).toInt())
                    }

                    return numberFormatter.format(ctaVinResponse.prices?.tmv?.toDouble()!!.toInt())
                }
                return ""
            }
        }
    }

    /**
     * Raw counterpart of getSuggestedPrice: 30000 with a 1500 incentive gives 28500.0, and no
     * suggested price gives null.
     */
    fun getSuggestedPriceRaw(): Double? {
        ctaVinResponse.prices?.tmv?.toDouble()?.let {
            ctaVinResponse.prices?.pricePromise?.customerIncentive?.toDouble()?.let {
                return (ctaVinResponse.prices?.tmv?.toDouble()!! - it)
            }

            return ctaVinResponse.prices?.tmv?.toDouble()!!
        }

        return null
    }

    fun getTmv(): Double? = ctaVinResponse.prices?.tmv

    /**
     * Guaranteed price plus doc fee when both exist, e.g. 25000 and 499 give "$25,499"; the
     * guaranteed price alone when there is no doc fee; "" when there is no guaranteed price.
     */
    fun getTotalPriceText(): String {
        ctaVinResponse.prices?.pricePromise?.guaranteedPrice?.toDouble()?.let {
            ctaVinResponse.prices?.docFee?.toDouble()?.let {
                return numberFormatter.format((ctaVinResponse.prices?.pricePromise?.guaranteedPrice?.toDouble()!! + it).toInt())
            }

            return numberFormatter.format(ctaVinResponse.prices?.pricePromise?.guaranteedPrice?.toDouble()!!.toInt())
        }

        return ""
    }

    /**
     * Replaces underscores with spaces and lowercases before capitalizing, so the result does not
     * depend on the source casing.
     */
    fun getTransmission(): String {

        val transmission = ctaVinResponse.vehicleInfo?.partsInfo?.transmission?.replace("_", " ")?.toLowerCase(Locale.ROOT)

        return transmission?.split(*charArrayOf())?.map { it.capitalize() }?.joinToString(" ") ?: ""
    }

    fun getType(): String = ctaVinResponse.type ?: ""

    /**
     * Current calendar year minus model year, never below zero; no model year gives 0.
     */
    fun getVehicleAge(): Int {
        when (ctaVinResponse.vehicleInfo?.styleInfo?.year?.toInt()) {
            null -> return 0
        }

        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        val carYear = ctaVinResponse.vehicleInfo!!.styleInfo!!.year!!.toInt()
        val age = currentYear - carYear
        // A model year later than the current year would make a negative age, so it is clamped to
        // 0.
        return when {
            age < 0 -> 0
            else -> age
        }
    }

    fun getVid(): String = ctaVinResponse.vid ?: ""

    fun getVin(): String = ctaVinResponse.vin ?: ""

    fun getVinRaw(): String? = ctaVinResponse.vin

    /**
     * Drops any fraction from the year through toInt; a missing year gives "".
     */
    fun getYear(): String {
        ctaVinResponse.vehicleInfo?.styleInfo?.year?.let {
            return it.toInt().toString()
        } ?: run {
            return ""
        }
    }

    /**
     * Shows savings as a negative whole-dollar amount, e.g. 750 gives "-$750"; "" when there are
     * no savings.
     */
    fun getYourSavingsText(): String {
        ctaVinResponse.prices?.pricePromise?.savings?.toDouble()?.let {
            return "-" + numberFormatter.format(ctaVinResponse.prices?.pricePromise?.savings?.toDouble()!!.toInt())
        }

        return ""
    }

    /**
     * True whenever the compliance block carries a guaranteed price, whatever its value.
     */
    fun isGuaranteedPriceCompliant(): Boolean {
        ctaVinResponse.computedDisplayInfo?.transparentPricingCompliance?.guaranteedPrice?.let {
            return true
        }

        return false
    }

    /**
     * A missing expiry counts as expired, so the result is true only with a guaranteed price, an
     * expiry after the current time in milliseconds, and a make other than the two excluded ones
     * (compared in lowercase).
     */
    fun isPriceGuaranteed(): Boolean {
        var priceExpired: Boolean = true

        var expiredDate: Number? = ctaVinResponse.prices?.pricePromise?.guaranteedPriceExpireDate

        if (expiredDate != null) {
            priceExpired = !(expiredDate.toLong() > System.currentTimeMillis())
        }
        ctaVinResponse.prices?.pricePromise?.guaranteedPrice?.let {
            if (!priceExpired && getMake().toLowerCase(Locale.ROOT) != "acura" && getMake().toLowerCase(Locale.ROOT) != "honda") {
                return true
            }
        }

        return false
    }

    /**
     * The type is lowercased, so "USED" and "used" behave the same; any other type is never
     * eligible.
     */
    fun isTEDEligible(): Boolean {
        when (getType().toLowerCase(Locale.ROOT)) {
            "used" -> {
                // Used vehicles need a display price above zero and a loan program of "free" or
                // "paid".
                ctaVinResponse.prices?.displayPrice?.let {
                    if (it.toDouble() > 0) {
                        when (getLoanProgram()) {
                            "free", "paid" -> return true
                        }
                    } else {
                        return false
                    }
                }

                return false
            }
            "new" -> {
                // New vehicles need a suggested price above zero and a loan or a lease program of
                // "free" or "paid"; the loan program is checked first.
                getTmv()?.let {
                    if (it > 0) {
                        when (getLoanProgram()) {
                            "free", "paid" -> return true
                        }

                        when (getLeaseProgram()) {
                            "free", "paid" -> return true
                        }
                    } else {
                        return false
                    }
                }

                return false
            }
            else -> return false
        }
    }

    /**
     * The image shows only when the estimate is from -14 to 14 days inclusive; a missing estimate
     * hides it.
     */
    fun isUrgencyFireImageHidden(): Boolean {
        when (ctaVinResponse.computedDisplayInfo?.estimatedDaysToSell?.toInt()) {
            null -> return true
            in -14..14 -> return false
            else -> return true
        }
    }

    /**
     * A missing status counts as not used-plus.
     */
    fun isUsedPlus(): Boolean {
        when (ctaVinResponse.dealerInfo?.productFeatures?.upStatus) {
            null -> return false
            else -> {}
        }

        return ctaVinResponse.dealerInfo?.productFeatures?.upStatus!!
    }

    /**
     * type is the string matched against the response's CTA list and actionType is what callers
     * act on; both used-plus entries share one action type and both base entries share another.
     */
    enum class CTA(val type: String, val actionType: String) {
        NEW_PRICE_PROMISE("newPricePromise", "newSpecialOffer"),
        NEW_BASE("newBase", "standardLead"),
        USED_PLUS_DISCOUNT("usedPlusDiscount", "usedSpecialOffer"),
        USED_PLUS_NO_DISCOUNT("usedPlusNoDiscount", "usedSpecialOffer"),
        USED_BASE("usedBase", "standardLead"),
        CALL_DEALER("callDealer", "call")
    }
}
