package com.quanemex.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date helpers for the notification and incentive texts. Dates given as strings are day stamps
 * in the form "yyyy-MM-dd" (the part of an ISO timestamp before "T"); dates given as longs are
 * milliseconds since the epoch. Days are counted in the device's time zone.
 */
class CalendarUtil {

    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }
    private val dayMonthFormat = SimpleDateFormat("MMM d", Locale.US)
    private val dayMonthYearFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    /**
     * Whole calendar days from the day stamp to the given date, e.g. "2020-03-01" to a date on
     * March 3rd gives 2. Returns -1 when the stamp cannot be parsed or lies after the date.
     */
    fun getDaysSinceDate(timestamp: String, date: Date): Int {
        val start = parseDay(timestamp) ?: return -1
        val end = startOfDay(date)
        if (start.after(end)) {
            return -1
        }
        // Rounding absorbs the hour lost or gained on a daylight saving change.
        return Math.round((end.time - start.time).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    /**
     * "today", "yesterday", "3 days ago" within a week, otherwise "on Mar 5". An unparsable stamp
     * gives an empty string.
     */
    fun getDateText(timestamp: String, date: Date): String {
        val days = getDaysSinceDate(timestamp, date)
        return when {
            days == -1 -> ""
            days == 0 -> "today"
            days == 1 -> "yesterday"
            days < 7 -> "$days days ago"
            else -> "on " + getDateDayMonthOnly(timestamp)
        }
    }

    /**
     * The day stamp as month and day, e.g. "2020-03-05" gives "Mar 5". An unparsable stamp gives
     * an empty string.
     */
    fun getDateDayMonthOnly(timestamp: String): String {
        val day = parseDay(timestamp) ?: return ""
        return dayMonthFormat.format(day)
    }

    /**
     * Month and day of the instant, e.g. "Mar 5".
     */
    fun getDayMonthFromLong(time: Long): String = dayMonthFormat.format(Date(time))

    /**
     * Month, day and year of the instant, e.g. "03/05/2020".
     */
    fun getDayMonthYearFromLong(time: Long): String = dayMonthYearFormat.format(Date(time))

    private fun parseDay(timestamp: String): Date? {
        return try {
            dayFormat.parse(timestamp.trim())
        } catch (e: ParseException) {
            null
        }
    }

    private fun startOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }
}
