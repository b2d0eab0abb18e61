/*
 * Turns a dealer incentive response into display text. Every getter reads incentiveResponse on
 * each call, so assigning a new response changes all values at once. A missing field falls back to
 * "N/A", "Incentive" or "Expires N/A" instead of throwing.
 */
package com.quanemex.api.viewmodels

import com.quanemex.api.model.DealerPriceIncentiveResponse
import com.quanemex.util.CalendarUtil
import java.text.NumberFormat
import java.util.Locale

class IncentiveViewModel constructor(
        response: DealerPriceIncentiveResponse
) {
    var incentiveResponse: DealerPriceIncentiveResponse = response
    /**
     * Fixed to US currency format, whatever the device locale; the init block below drops the
     * cents.
     */
    private val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    private val calendarUtil: CalendarUtil = CalendarUtil()

    // Public api

    val id: Int?
        get() = incentiveResponse.id

    val name: String
        get() = if (incentiveResponse.name != null) incentiveResponse.name!! else "Incentive"

    val incentiveAmount: String
        get() = if (incentiveResponse.rebateAmount != null) "-${numberFormatter.format(incentiveResponse.rebateAmount!!.toDouble().toInt())}" else "N/A"

    val expirationDateText: String
        get() = if (incentiveResponse.endDate != null) "Expires " + calendarUtil.getDayMonthFromLong(incentiveResponse.endDate!!.toLong()) else "Expires N/A"

    val startDateText: String
        get() = if (incentiveResponse.startDate != null) calendarUtil.getDayMonthYearFromLong(incentiveResponse.startDate!!.toLong()) else "N/A"

    val endDateText: String
        get() = if (incentiveResponse.endDate != null) calendarUtil.getDayMonthYearFromLong(incentiveResponse.endDate!!.toLong()) else "N/A"

    val restrictions: String
        get() = if (incentiveResponse.restrictions != null) incentiveResponse.restrictions!! else "N/A"

    val isExpired: Boolean
        get() = incentiveResponse.endDate == null || incentiveResponse.endDate!!.toLong() <= System.currentTimeMillis()

    init {
        // Runs after the property initializers, so the formatter already exists here.
        numberFormatter.maximumFractionDigits = 0
    }
}
