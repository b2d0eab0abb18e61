package com.quanemex.util;

import android.text.TextUtils;
import android.widget.EditText;

import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

/**
 * Static helpers for money, integer and label formatting; all amounts use US formatting whatever
 * the device locale.
 */
public final class QuanemexFormattingUtils {

    private QuanemexFormattingUtils() {
        // should not be instantiated
    }

    /**
     * NumberFormat is not thread-safe, so calls sharing these two instances must not run
     * concurrently.
     */
    public static final NumberFormat DOLLAR_NUMBER_FORMAT = NumberFormat.getCurrencyInstance(Locale.US);
    public static final NumberFormat INTEGER_NUMBER_FORMAT = NumberFormat.getIntegerInstance(Locale.US);

    static {
        // Whole dollars only: 1234.56 is shown as "$1,235".
        DOLLAR_NUMBER_FORMAT.setMaximumFractionDigits(0);
        INTEGER_NUMBER_FORMAT.setMaximumFractionDigits(0);
    }

    // Code cleaning methods
    public static String capitalizeFirstLetterOfString(String string) {
        // The string must be non-null and non-empty; "" throws StringIndexOutOfBoundsException.
        return string.substring(0, 1).toUpperCase() + string.substring(1).toLowerCase();
    }

    // price value methods
    public static String formatStringDollarValue(double number) {
        return DOLLAR_NUMBER_FORMAT.format(number);
    }

    // formatting number to display with commas
    public static String formatNumberWithCommas(double amount) {
        return INTEGER_NUMBER_FORMAT.format(amount);
    }

    /**
     * If {@link EditText}'s {@link EditText#getText()} returns empty string, then it return -1 and does nothing, otherwise it will take the string inside the {@link EditText}
     * clean it of the $ and commas, and then reset the the value to an appropriate
     * format and return a double of the non-formatted string
     *
     * @param editText
     * @return double value of the clean {@link EditText}, returns -1 if {@link EditText#getText()} returns ""
     */
    public static double formatEditTextForDollars(EditText editText) {
        if (editText.getText().length() > 0) {
            double d = getCleanDoubleValue(editText.getText().toString(), 0D);
            // Rewrites the field in place, e.g. "1,500" becomes "$1,500" and 1500 is returned.
            editText.setText(DOLLAR_NUMBER_FORMAT.format(d));
            return d;
        }

        return -1;
    }

    public static double formatEditTextForInt(EditText editText) {
        if (editText.getText().length() > 0) {
            double d = getCleanDoubleValue(editText.getText().toString(), 0D);
            editText.setText(INTEGER_NUMBER_FORMAT.format(d));
            return d;
        }

        return -1;
    }

    public static String formatStringIntValue(String number) {
        if (!TextUtils.isEmpty(number)) {
            double d = getCleanDoubleValue(number, 0D);
            return INTEGER_NUMBER_FORMAT.format(d);
        }

        return "";
    }

    public static String getCleanStringValue(String input) {
        // Underscores become spaces before title-casing: "EXTERIOR_COLOR" gives "Exterior Color".
        return WordUtils.capitalize(input.replaceAll("_", " ").toLowerCase());
    }

    public static Double getCleanDoubleValue(String doubleString, double returnDoubleIfEmpty) {
        if (!TextUtils.isEmpty(doubleString)) {
            // Only "$" and "," are stripped, so "$1,200" parses as 1200 but "1200 USD" does not.
            String p = doubleString.replaceAll("[$,]", "");
            return Utils.parseDoubleDefaultZero(p);
        }

        return returnDoubleIfEmpty;
    }

    /**
     * strips letters, whitespace and commas from the string first, some times the string will say "17 Gal" or something of that nature
     *
     * @param doubleString
     * @param returnIntIfEmpty int to return if string is empty/null
     * @return cleaned number value for the int type
     */
    public static int getCleanIntValueThatHasStrings(String doubleString, int returnIntIfEmpty) {
        if (!TextUtils.isEmpty(doubleString)) {
            try {
                // Drops letters, whitespace and commas, so "17 Gal" becomes "17" and "1,024"
                // becomes "1024".
                String p = doubleString.replaceAll("[a-zA-Z\\s,]", "");
                return Utils.parseIntDefaultZero(p);
            } catch (NumberFormatException nfe) {
                // Text that still does not parse, such as "1.5", gives 0, not returnIntIfEmpty.
                return 0;
            }
        }

        return returnIntIfEmpty;
    }

    // get additional features methods
    public static String getNameFromAdditionalFeaturesString(String additionalFeature) {
        if (!additionalFeature.contains("|")) {
            return additionalFeature;
        }

        // "X|OPT_heated_seats" keeps "OPT_heated_seats", drops up to the first '_' and gives
        // "Heated seats"; with no '_' indexOf is -1 and the whole part is kept.
        String s = additionalFeature.split("\\|")[1];
        s = s.substring(s.indexOf('_') + 1);
        s = s.replace('_', ' ');

        // Only the first character is upper-cased; the rest keeps its case.
        return StringUtils.capitalize(s);
    }

    /**
     * this is used for parsing the v5 color gotten from the configurator, because its a pipe delimited string that contains the color and then it's rgb value
     *
     * @param colorStringValue
     * @return String
     */
    public static String getNameFromV5ColorString(String colorStringValue) {
        // Without a pipe the whole string is returned as the name.
        return colorStringValue.split("\\|")[0];
    }

    public static String getRGBFromV5ColorString(String colorStringValue) {
        String[] split = colorStringValue.split("\\|");
        if (split.length < 2) {
            // No pipe means no RGB part, so callers must handle null.
            return null;
        }
        return split[1];
    }
}
