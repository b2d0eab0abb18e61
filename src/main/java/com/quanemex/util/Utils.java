/*
 * Static helpers for formatting, parsing and device checks. They cover fallbacks that return a
 * given string resource when a value is zero or empty, lenient number parsing that falls back to a
 * default, name normalisation, an MD5 hex digest, plural lookups, and screen, location and network
 * queries. Resources and system services come from the Application fetched through Dagger by
 * getContext on each call, so every resource-backed method needs that Application to be
 * obtainable.
 */
package com.quanemex.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.quanemex.api.model.VehiclePSS;
import com.quanemex.dagger.Dagger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.apache.commons.lang3.text.WordUtils;

public final class Utils {

    public static String getNaIfValueIsZero(@StringRes int resId, int value) {
        // Any non-zero int, negative ones included, is printed as is; only 0 switches to the
        // resource string.
        if (value != 0) {
            return String.valueOf(value);
        }
        return getContext().getString(resId);
    }

    public static String getNaIfValueIsZero(@StringRes int resId, double value, String valueStr) {
        // Uses Double.compare, so -0.0 and NaN count as non-zero and return valueStr; only
        // positive 0.0 gives the resource string.
        if (Utils.isNotZero(value)) {
            return valueStr;
        }
        return getContext().getString(resId);
    }

    public static Spanned getNaIfValueIsZero(@StringRes int resId, double value, Spanned valueStr) {
        if (Utils.isNotZero(value)) {
            return valueStr;
        }
        // Wrapped in SpannedString so both branches return a Spanned.
        return new SpannedString(getContext().getString(resId));
    }

    private Utils() {
    }

    /**
     * Hex-encodes the digest of the text's UTF-8 bytes into a 32-character lowercase string, and
     * returns null when the algorithm or encoding is unavailable.
     */
    public static String MD5(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // OR-ing in 0x100 forces three hex digits and substring(1, 3) keeps the last two,
                // so byte 0x0A becomes "10a" and then "0a", keeping the leading zero.
                sb.append(Integer.toHexString((bytes[i] & 0xFF) | 0x100).substring(1, 3));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // ignore;
        }
        return null;
    }

    public static void assertMethodExist(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        try {
            // getDeclaredMethod looks only at methods declared on clazz itself, so an inherited
            // method counts as missing and leads to the RuntimeException.
            clazz.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Method doesn't exist: " + methodName, e);
        }
    }

    @NonNull
    public static String capitalizeFirstChar(@Nullable String s) {
        String result = "";
        if (!TextUtils.isEmpty(s)) {
            // The rest is lowercased with the default locale, so "hELLO" becomes "Hello"; null or
            // empty input gives "".
            result = Character.toUpperCase(s.charAt(0)) + s.substring(1).toLowerCase();
        }
        return result;
    }

    /**
     * If value is CPO - return it in upper case, otherwise capitalize just first letter
     *
     * @param pssValue value for PSS to format
     * @return formatted PSS value
     */
    public static String formatPss(String pssValue) {
        String formattedPss = "";

        if (!TextUtils.isEmpty(pssValue)) {
            // Matches the CPO enum constant's name ignoring case, so "cpo" becomes "CPO" while
            // "used" becomes "Used".
            if (VehiclePSS.CPO.name().equalsIgnoreCase(pssValue)) {
                formattedPss = pssValue.toUpperCase();
            } else {
                formattedPss = capitalizeFirstChar(pssValue);
            }
        }

        return formattedPss;
    }

    /**
     * Looked up on every call rather than cached.
     */
    private static Application getContext() {
        return Dagger.get(Application.class);
    }

    @Nullable
    public static String getGeneratedFriendlyName(String label) {
        // \W removes everything except letters, digits and underscores, then the result is
        // lowercased with Locale.US: "Model S-Plus 2" becomes "modelsplus2".
        return label == null ? null :
                label.replaceAll("\\W", "").toLowerCase(Locale.US);
    }

    public static int getLargestDeviceDimension() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);

        // Taking the max of width and height keeps the result the same in either orientation;
        // getSmallestDeviceDimension below does the same with min.
        return Math.max(size.x, size.y);
    }

    /**
     * When stringToCheck is non-empty this returns trueValue, not stringToCheck.
     */
    public static String getNaIfEmpty(@StringRes int resId, @NonNull String stringToCheck, String trueValue) {
        if (TextUtils.isEmpty(stringToCheck)) {
            return getContext().getString(resId);
        }
        return trueValue;
    }

    public static String getNoSpaceColonSeparatedList(@Nullable List<String> items) {
        String list = "";

        if (items != null) {
            // ["a", "b"] gives "a:b"; a null or empty list gives "".
            list = TextUtils.join(":", items);
        }

        return list;
    }

    public static String getQuantityString(@PluralsRes int pluralsRes, int quantity) {
        // quantity is passed both to pick the plural form and as its format argument, so a "%d" in
        // the plural string shows the number.
        return getContext().getResources().getQuantityString(pluralsRes, quantity, quantity);
    }

    public static String getQuantityStringWithZero(@PluralsRes int pluralsRes, @StringRes int zeroRes, int quantity) {
        // Zero uses its own string resource instead of the plural's zero form.
        return quantity == 0 ? getContext().getResources().getString(zeroRes) :
                getContext().getResources().getQuantityString(pluralsRes, quantity, quantity);
    }

    public static int getSmallestDeviceDimension() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);

        return Math.min(size.x, size.y);
    }

    public static boolean isDouble(@Nullable String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        try {
            // Double.parseDouble also accepts forms such as "1e3", "NaN" and surrounding
            // whitespace, so those return true.
            Double.parseDouble(number);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isFloat(@Nullable String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        try {
            Float.parseFloat(number);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isLocationServicesAvailable() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only the presence of an active network entry is checked; its connected state is not
        // read.
        return activeNetworkInfo != null;
    }

    public static boolean isNotZero(double value) {
        return Double.compare(value, 0.0) != 0;
    }

    public static boolean isZero(double value) {
        return Double.compare(value, 0.0) == 0;
    }

    public static double parseDoubleDefaultZero(@Nullable String value) {
        return parseDoubleWithDefault(value, 0);
    }

    /**
     * Null, empty and unparseable input all give defaultValue, so "abc" returns defaultValue
     * instead of throwing.
     */
    public static double parseDoubleWithDefault(@Nullable String value, double defaultValue) {
        try {
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloatDefaultZero(@Nullable String value) {
        return parseFloatWithDefault(value, 0);
    }

    public static float parseFloatWithDefault(@Nullable String value, float defaultValue) {
        try {
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseIntDefaultZero(@Nullable String value) {
        return parseIntWithDefault(value, 0);
    }

    /**
     * Integer.parseInt rejects decimals and surrounding spaces, so "2.5" and " 5" both give
     * defaultValue.
     */
    public static int parseIntWithDefault(@Nullable String value, int defaultValue) {
        try {
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * "HYBRID_PLUG_IN" becomes "Hybrid Plug In"; null gives "".
     */
    public static String replaceUnderscoresWithSpacesAndCapitalizeFully(String text) {
        return Optional.ofNullable(text)
                .map(value -> value.replace("_", " "))
                .map(WordUtils::capitalizeFully)
                .orElse("");
    }

    public static String toNiceName(String name) {
        // name must be non-null, and an empty name is returned unchanged; "Grand Cherokee_L 4.0"
        // becomes "grand-cherokee-l-40", lowercased with the default locale.
        return (!name.isEmpty()
                ? name
                .replace(" ", "-")
                .replace("_", "-")
                .replace(".", "")
                .toLowerCase() : name);
    }
}
