/*
 * Wraps one Inventory record and turns its raw fields into display strings, numbers and colors for
 * a list or detail view. Prices, loans and mileage go through formatters that the init block
 * configures once, so those settings are in place before any getter formats a value. Trim text is
 * built from the trim, an engine type looked up through EngineTypeMapping and, for pickups, a cab
 * description. Dealer distance asks the LocationManager, obtained through Dagger, for the user's
 * location on every read. Missing data comes back as "N/A", an empty string, zero or null,
 * depending on the getter.
 */
package com.quanemex.api.viewmodels

import android.graphics.Color
import android.location.Location

import com.quanemex.api.model.Inventory
import com.quanemex.api.model.LocationCoordinate2D
import com.quanemex.api.model.UserLocation
import com.quanemex.dagger.Dagger
import com.quanemex.location.LocationManager
import com.quanemex.util.Utils

import java.text.NumberFormat
import java.util.Locale

import kotlin.text.RegexOption

import com.quanemex.util.EngineTypeMapping

class InventoryItemViewModel(var inventory: Inventory) {

    /**
     * US-dollar currency formatter with no cents, shared by the price, loan, suggested price and
     * guaranteed price texts; for example, 24999 becomes "$24,999".
     */
    private val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    /**
     * Default-locale formatter for dealer distance, limited to one decimal place by init.
     */
    private val distanceFormatter: NumberFormat = NumberFormat.getInstance()
    /**
     * Default-locale formatter for rounded mileage, with no decimals but with grouping, as in
     * 13,000.
     */
    private val mileageFormatter: NumberFormat = NumberFormat.getInstance()

    /**
     * NumberFormat rounds digits beyond these limits using its default half-even mode.
     */
    init {
        numberFormatter.maximumFractionDigits = 0
        distanceFormatter.maximumFractionDigits = 1
        mileageFormatter.maximumFractionDigits = 0
    }

    fun getPhotoUrl(): String? {
        // With no large photo URL, builds a relative stock-photo path from the make and model
        // passed through Utils.toNiceName, so this getter never actually returns null.
        return this.inventory.largePhotoURL ?: ("/stockphotos/" + Utils.toNiceName(this.getMake()) + "/" + Utils.toNiceName(this.getModel()) + "/default-600x400.jpg")
    }

    fun getDealerDisplayText(): String {
        return this.inventory.dealerName ?: ""
    }

    fun getStyleDisplayText(): String {
        return this.inventory.style ?: ""
    }

    fun getPriceDisplayText(): String {
        // The price is cut to an Int before formatting, which drops any fraction.
        return if (this.inventory.displayPrice != null) this.numberFormatter.format(this.inventory.displayPrice!!.toInt()) else "N/A"
    }

    fun getMileageDisplayText(): String? {
        var drivenMiles: String? = null
        // Returns null for NEW stock or a missing mileage; a null type is not equal to "NEW", so
        // mileage is still shown in that case.
        if (this.inventory.mileage != null && !this.inventory.type.equals("NEW")) {
            var mileage = this.inventory.mileage
            // Round to the nearest thousand miles
            val roundedMileage = if (mileage!! % 1000 > 500) {
                val mileageModulus = mileage % 1000
                mileage + 1000 - mileageModulus
            } else {
                val mileageModulus = mileage % 1000
                mileage - mileageModulus
            }
            drivenMiles = this.mileageFormatter.format(roundedMileage) + " miles"
        }
        return drivenMiles
    }

    val type: String?
        get() = this.inventory.type

    val inventoryId: String?
        get() = this.inventory.id

    fun getLoanDisplayText(): String? {
        var loanText: String? = null
        if (this.inventory.loan != null) {
            // Returns null without a loan; a loan of 349.7 is cut to 349 and shown as "Est. Loan
            // $349/mo".
            loanText = "Est. Loan " + this.numberFormatter.format(this.inventory.loan!!
                    .toInt()) + "/mo"
        }
        return loanText
    }

    fun getRating(): Float {
        // A missing dealer rating reads as 0.
        return if (this.inventory.dealerRating != null) {
            this.inventory.dealerRating!!.toDouble().toFloat()
        } else {
            0.0f
        }
    }

    fun getYearMakeModelDisplayText(): String {

        return  "${this.inventory.year} ${this.inventory.make} ${this.inventory.model}"
    }

    fun getMakeModelYearTypeDisplayText(): String {
        return  "${this.inventory.type} ${this.inventory.year} ${this.inventory.make} ${this.inventory.model}"
    }

    fun getTrimDisplayText(): String {

        // Without both a trim and an engine type, returns the bare trim (or empty) and skips the
        // cab text as well.
        if (this.inventory.trim == null || this.inventory.trim!!.isEmpty() ||
                this.inventory.engineType == null || this.inventory.engineType!!.isEmpty()) {
            return this.inventory.trim ?: ""
        }


        // Both lookups use the raw engine type: the model value is searched for inside the trim,
        // and the display value is what gets appended.
        val engineTypeModelValue: String?
        engineTypeModelValue = EngineTypeMapping.getEngineTypeModelValue(this.inventory.engineType!!)
        val engineTypeDisplay: String? = EngineTypeMapping.getEngineTypeDisplay(this.inventory.engineType!!)


        val builder = StringBuilder()
        builder.append(this.inventory.trim)

        // Append the engine type only when the trim does not already mention it
        if (engineTypeModelValue != null && !engineTypeModelValue.isEmpty() &&
                engineTypeDisplay != null && !engineTypeDisplay.isEmpty() &&
                !this.inventory.trim!!.contains(engineTypeModelValue)) {
            builder.append(" ").append(engineTypeDisplay)
        }

        // The cab text comes last, and getCabTypeEnhancements is evaluated twice here.
        if (this.getCabTypeEnhancements() != null && !this.getCabTypeEnhancements()!!.isEmpty()) {
            builder.append(" ").append(this.getCabTypeEnhancements())
        }


        // The final trim removes stray spaces, such as the one left when "Crew Cab Pickup" is
        // stripped to "Crew Cab ".
        return builder.toString().trim()
    }

    /**
     * Gives cab text only for pickups: a non-empty manufacturer cab type wins; otherwise the
     * vehicle style is used with a trailing "pickup" (in any case) removed; otherwise null.
     */
    private fun getCabTypeEnhancements() : String? {
        if (this.inventory.isPickup) {
            if (this.inventory.manufacturerCabType != null && this.inventory.manufacturerCabType!!.isNotEmpty()) {
                return this.inventory.manufacturerCabType
            }
            if (this.inventory.vehicleStyle != null && this.inventory.vehicleStyle!!.isNotEmpty()) {
                return this.inventory.vehicleStyle!!.replace("pickup$".toRegex(RegexOption.IGNORE_CASE), "")
            }
        }

        return null
    }

    fun getYearTrimDisplayText(): String {

        // With a trim, gives year, make, model and trim; without one, gives only the year.
        if (this.inventory.trim != null) {
            return  "${this.inventory.year} ${this.inventory.make} ${this.inventory.model} ${this.inventory.trim}"
        }

        return  "${this.inventory.year}"
    }

    fun getMakeModelDisplayText(): String {
        return  "${this.inventory.make} ${this.inventory.model}"
    }

    fun getSuggestedPriceText(): String? {
        var suggestedPriceText: String? = null
        if (this.inventory.suggestedPrice != null) {
            suggestedPriceText = this.numberFormatter.format(this.inventory.suggestedPrice!!.toInt())
        }
        return suggestedPriceText
    }

    fun getDealerDetailDisplayText(): String {
        return if (this.inventory.dealerName != null) this.inventory.dealerName!! else ""
    }

    val dealerDistanceDisplayText : String
    get() {
        // Gives an empty string when the dealer coordinates are missing, or when the user latitude
        // or longitude is null or exactly 0.0.
        val dealerLocationCoordinate : LocationCoordinate2D? = this.inventory.dealerLocationCoordinate

        val userLocation : UserLocation? = Dagger.get(LocationManager::class.java).getUserLocation()
        val userLatitude = userLocation?.latitude
        val userLongitude = userLocation?.longitude

        val dealerLatitude = dealerLocationCoordinate?.latitude
        val dealerLongitude = dealerLocationCoordinate?.longitude
        if (dealerLatitude != null && dealerLongitude != null) {
            val dealerLocation : Location = Location("Dealer")
            dealerLocation.latitude = dealerLatitude
            dealerLocation.longitude = dealerLongitude
            if (userLatitude != null && userLatitude != 0.0 && userLongitude != null && userLongitude != 0.0) {

                val userLocation : Location = Location("User")
                userLocation.latitude = userLatitude
                userLocation.longitude = userLongitude

                // distanceTo returns meters; 2414.01 m / 1609.34 = 1.5, shown as "(1.5mi away)".
                val distance : Float = dealerLocation.distanceTo(userLocation)
                // Meters to miles
                val miles = distance / 1609.34
                return "(" + this.distanceFormatter.format(miles) + "mi away)"
            }

        }

        return ""
    }

    fun getExteriorColorDisplayText(): String {
        // Returns a label rather than the color name: "Exterior" for NEW, "Ext." otherwise, and
        // "N/A" when the name is missing or is literally "N/A".
        return if (this.inventory.exteriorColorName != null && this.inventory.exteriorColorName != "N/A") if (this.inventory.type.equals("NEW")) "Exterior" else "Ext." else "N/A"
    }

    val isExteriorColorNotAvailableViewHidden: Boolean
        get() = this.inventory.exteriorColorRGB != null

    fun getExteriorColorBorderWidth(): Double {
        if (this.inventory.exteriorColorRGB == null) {
            return 0.0
        }
        val rgb = this.inventory.exteriorColorRGB
        val r = rgb!!.r
        val g = rgb!!.g
        val b = rgb!!.b
        // Each channel must exceed 0.9 × 255 = 229.5, so (255,255,255) gets a 1.0 border and
        // (230,230,229) gets 0.0; near-white swatches get an outline.
        return if (r != null && g != null && b != null && r.toDouble() / 255.0 > 0.9 && g.toDouble() / 255.0 > 0.9 && b.toDouble() / 255.0 > 0.9) {
            1.0
        } else 0.0
    }

    val exteriorColor: Int?
        get() {
            val rgb = this.inventory.exteriorColorRGB
            return if (rgb != null && rgb.r != null && rgb.g != null && rgb.b != null) {
                // Packs the channels into an opaque Android color int; null if any channel is
                // missing.
                Color.rgb(rgb.r!!.toInt(), rgb.g!!.toInt(), rgb.b!!.toInt())
            } else null
        }

    fun getInteriorColorDisplayText(): String {
        // Same rules as the exterior label, using "Interior" and "Int.".
        return if (this.inventory.interiorColorName != null && this.inventory.interiorColorName != "N/A") if (this.inventory.type.equals("NEW")) "Interior" else "Int." else "N/A"
    }

    val isInteriorColorNotAvailableViewHidden: Boolean
        get() = this.inventory.interiorColorRGB != null

    fun getInteriorColorBorderWidth(): Double {
        if (this.inventory.interiorColorRGB == null) {
            return 0.0
        }
        val rgb = this.inventory.interiorColorRGB
        val r = rgb!!.r
        val g = rgb!!.g
        val b = rgb!!.b
        // Uses the same near-white threshold as the exterior border.
        return if (r != null && g != null && b != null && r.toDouble() / 255.0 > 0.9 && g.toDouble() / 255.0 > 0.9 && b.toDouble() / 255.0 > 0.9) {
            1.0
        } else 0.0
    }

    val interiorColor: Int?
        get() {
            val rgb = this.inventory.interiorColorRGB
            return if (rgb != null && rgb.r != null && rgb.g != null && rgb.b != null) {
                Color.rgb(rgb.r!!.toInt(), rgb.g!!.toInt(), rgb.b!!.toInt())
            } else null
        }

    fun getMake(): String? {
        return this.inventory.make
    }

    fun getModel(): String? {
        return this.inventory.model
    }

    val year: Int?
        get() {
            var year: Int? = null
            if (this.inventory.year != null) {
                // Null when the inventory has no year.
                year = this.inventory.year!!.toInt()
            }
            return year
        }

    val subModel: String?
        get() = this.inventory.submodelId

    val vin: String?
        get() = this.inventory.vin

    val isPriceGuaranteed: Boolean
        get() = this.inventory.isPriceGuaranteed()

    fun getGuaranteedPriceText(): String {
        // Gives "N/A" when there is no guaranteed price; otherwise the price is cut to an Int and
        // formatted as currency.
        return if (this.inventory.guaranteedPrice != null) this.numberFormatter.format(this.inventory.guaranteedPrice!!.toInt()) else "N/A"
    }
}
