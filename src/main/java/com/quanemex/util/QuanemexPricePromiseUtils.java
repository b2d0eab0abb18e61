package com.quanemex.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Decides whether a guaranteed price and its expiry are shown, using the server's time zone for
 * the expiry date.
 */
public final class QuanemexPricePromiseUtils {

    public static final String NOT_AVAILABLE = "N/A";
    public static final String TIMEZONE_SERVER = "US/Hawaii";
    public static final String DATE_FORMAT_GUARANTEED_PRICE_EXPIRATION = "yyyy-MM-dd";
    public static final String DATE_FORMAT_VIN_EXPIRATION = "MM/dd/yy";

    private QuanemexPricePromiseUtils() {
        // should not be instantiated
    }

    /**
     * Check to see if the guaranteed price and the expiration date is valid or not
     *
     * @param guaranteedPrice
     * @param guaranteedPriceExpirationDateString
     * @return true if the guaranteed price is valid and the expiration date is after the current date, false otherwise.
     */
    public static boolean shouldShowPricePromise(String guaranteedPrice, String guaranteedPriceExpirationDateString) {
        //validate price
        if (!isGuaranteedPriceValid(guaranteedPrice)) {
            return false;
        }

        //if the expiration date format is bad then invalidate it
        return isGuaranteedPriceExpirationDateValid(guaranteedPriceExpirationDateString);
    }

    static boolean isGuaranteedPriceValid(String guaranteedPrice) {
        // Only "N/A" in any case is rejected; null and "" count as valid prices.
        return !NOT_AVAILABLE.equalsIgnoreCase(guaranteedPrice);
    }

    static boolean isGuaranteedPriceExpirationDateValid(String guaranteedPriceExpirationDateString) {
        if (!isGuaranteedPriceExpirationDateAvailable(guaranteedPriceExpirationDateString)) {
            return false;
        }

        Date currentDate = getCurrentDate();
        Date guaranteedPriceExpirationDate = parseGuaranteedPriceExpirationDate(guaranteedPriceExpirationDateString);

        // A missing, unparseable or past date all give false.
        return isCurrentDateBeforeExpirationDate(currentDate, guaranteedPriceExpirationDate);
    }

    static boolean isGuaranteedPriceExpirationDateAvailable(String guaranteedPriceExpirationDateString) {
        // Checked before parsing so "N/A" and empty values never reach the parser.
        return !TextUtils.isEmpty(guaranteedPriceExpirationDateString) && !NOT_AVAILABLE.equalsIgnoreCase(guaranteedPriceExpirationDateString);
    }

    static Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    //Need to pass expiration date in locale us (not necessarily by device's locale)
    static Date parseGuaranteedPriceExpirationDate(String guaranteedPriceExpirationDateString) {
        DateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_GUARANTEED_PRICE_EXPIRATION, Locale.US);
        // "yyyy-MM-dd" parses to midnight at the start of that day in US/Hawaii, so the promise
        // ends when the expiration day begins there, not at its end.
        dateFormat.setTimeZone(getServerTimeZone());

        Date date = null;
        if (guaranteedPriceExpirationDateString != null) {
            try {
                // An unparseable string leaves date null, which the callers treat as invalid or
                // empty.
                date = dateFormat.parse(guaranteedPriceExpirationDateString);
            } catch (ParseException e) {
                //Catch unsupported date format
            }
        }

        return date;
    }

    static boolean isCurrentDateBeforeExpirationDate(Date currentDate, Date guaranteedPriceExpirationDate) {
        // Strictly before: a current time equal to the expiration instant is already expired.
        return currentDate != null && guaranteedPriceExpirationDate != null && currentDate.before(guaranteedPriceExpirationDate);
    }

    static TimeZone getServerTimeZone() {
        return TimeZone.getTimeZone(TIMEZONE_SERVER);
    }

    public static String formatDateForVin(String guaranteedPriceExpirationDateString) {
        String vinDate;
        Date date = parseGuaranteedPriceExpirationDate(guaranteedPriceExpirationDateString);
        if (date == null) {
            vinDate = "";
        } else {
            // Formats in the device's default time zone, not the server one; "2030-01-31" gives
            // "01/31/30".
            SimpleDateFormat outputFormat = new SimpleDateFormat(DATE_FORMAT_VIN_EXPIRATION, Locale.US);
            vinDate = outputFormat.format(date);
        }
        return vinDate;
    }
}
