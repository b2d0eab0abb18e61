/*
 * Formats one price-drop inventory entry for a result row. Missing type, price delta and price
 * become "N/A". A missing VIN or image URL is returned as null. Prices go through
 * QuanemexFormattingUtils after conversion to Double.
 */
package com.quanemex.ui.notifications.viewmodels

import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.util.QuanemexFormattingUtils

class PriceDropNotificationResultViewModel(private var inventory: NotificationDocument.NotificationDocumentInventory) {

    /**
     * Retrieves vin.
     */
    fun getVin(): String? {
        val value = inventory.vin

        return if (value != null) {
            value
        }
        else {
            null
        }
    }

    /**
     * Retrieves the type of vehicle.
     */
    fun getType(): String {
        val value = inventory.vehicleType

        return if (value != null) {
            value
        }
        else {
            "N/A"
        }
    }

    /**
     * Retrieves the image url.
     */
    fun getImageUrl(): String? {
        val photoUrl = inventory.photoUrl
        var url: String? = null

        photoUrl?.let {
            url = it
        }

        return url
    }

    /**
     * Retrieves the price drop amount.
     */
    fun getPriceDropAmount(): String {
        // Only a non-null delta is formatted, and the value is first turned into a Double for the
        // dollar formatter.
        val amount = inventory.listPriceDelta
        var dropText = "N/A"

        amount?.let {
            val formattedAmount = QuanemexFormattingUtils.formatStringDollarValue(it.toDouble())
            dropText = formattedAmount
        }

        return dropText
    }

    /**
     * Retrieves the price.
     */
    fun getDisplayPrice(): String {
        val price = inventory.displayPrice
        var displayPrice = "N/A"

        price?.let {
            val formattedPrice = QuanemexFormattingUtils.formatStringDollarValue(it.toDouble())
            displayPrice = formattedPrice
        }

        return displayPrice
    }

    /**
     * The year goes through toInt, so a fractional year loses its fraction. Each present part
     * before model adds a trailing space. For example, year 2020 and make X with no model give
     * "2020 X ", and all three missing give "".
     */
    fun getYearMakeModelText(): String {
        // Builds "<year> <make> <model>", skipping missing parts
        var text = ""
        val year = inventory.year

        year?.let {
            text += "${it.toInt()} "
        }

        val make = inventory.make
        make?.let {
            text += "$it "
        }

        val model = inventory.model
        model?.let {
            text += "$it"
        }

        return text
    }
}
