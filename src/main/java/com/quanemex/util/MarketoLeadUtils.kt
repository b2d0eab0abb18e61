/*
 * Builds a trust-date sentence from a date by stepping back to a Monday one or two weeks earlier
 * and formatting it as a US month name and day with an English ordinal suffix.
 */
package com.quanemex.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object MarketoLeadUtils {

    /**
     * Teens get "th" before the last-digit rule, so 12 gives "th" but 22 gives "nd".
     */
    private fun getDayOfMonthSuffix(dayOfMonth: Int): String {
        if (dayOfMonth in 11..13) return "th"
        return when (dayOfMonth % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

    /**
     * The result is always a Monday: Sunday through Wednesday step back to the Monday two weeks
     * earlier, Thursday through Saturday to the previous week's Monday; e.g. Wednesday
     * (DAY_OF_WEEK 4) gives offset -14, day 3, shift -16, and Thursday (5) gives -7+1-4 = -10.
     */
    fun getEspTrustDate(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        var day = cal[Calendar.DAY_OF_WEEK]
        val offset = if (day < 5) -14 else -7
        // Calendar.DAY_OF_WEEK starts at 1 for Sunday; shift it to start at 0
        day--
        cal.add(Calendar.DAY_OF_MONTH, offset + (1 - day))

        val prev = cal.time
        val dateFormat = SimpleDateFormat("MMMM d", Locale.US)

        // The suffix uses the shifted day of the month, so a result falling on the 3rd reads
        // "March 3rd".
        return "Based on nearby sales up through " +
                dateFormat.format(prev) + getDayOfMonthSuffix(cal[Calendar.DAY_OF_MONTH])
    }
}
