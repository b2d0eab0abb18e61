/*
 * Static helpers that turn vehicle and configurator data into display values: mileage text, body
 * type, RGB strings and color tiles, option titles, descriptions and prices, dealer photo lists,
 * DMA codes and estimated mileage. Four configurator getters walk the same chain of feature,
 * attribute group map, group, attribute map and option, returning null (or 0 for getPrice) at the
 * first missing level. Color values arrive as "name|r,g,b" or "r,g,b", and isColor gates
 * parseColor, parseColorTitleNullable and initColorTile. Class initialization fetches
 * FirebaseCrashlytics from Dagger, and parseColorTitle fetches the Application from Dagger on each
 * call.
 */
package com.quanemex.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.ConfiguratorResponse;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.SubmodelMediaResponse;
import com.quanemex.dagger.Dagger;
import com.quanemex.ui.preference.AppPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

public final class QuanemexUtils {

    private QuanemexUtils() {
    }

    /**
     * Parses as an int and adds US grouping, e.g. "123456" becomes "123,456"; text that is not an
     * int, such as "12.5" or a value beyond int range, comes back unchanged.
     */
    @NonNull
    public static String formatMiles(String miles) {
        if (TextUtils.isEmpty(miles)) {
            return "";
        }

        try {
            int mileageInt = Integer.parseInt(miles);
            NumberFormat mileageFormat = NumberFormat.getNumberInstance(Locale.US);
            return mileageFormat.format(mileageInt);
        } catch (NumberFormatException e) {
            return miles;
        }
    }

    /**
     * Returns the second space-separated word, e.g. "4dr Sedan" gives "Sedan", and returns a
     * single word unchanged; a double space yields an empty second token and so an empty result.
     */
    @NonNull
    public static String formatVehicleBodyType(@Nullable String bodyType) {
        String result;
        if (TextUtils.isEmpty(bodyType)) {
            result = "";
        } else {
            String[] words = bodyType.split(" ");
            if (words.length > 1) {
                result = words[1].trim();
            } else {
                result = bodyType;
            }
        }

        return result;
    }

    @Nullable
    public static String getColor(@Nullable ConfiguratorResponse.Feature feature) {
        if (feature == null) {
            return null;
        }

        Map<String, ConfiguratorResponse.AttributeGroup> attributeGroups = feature.getAttributeGroups();
        if (attributeGroups == null) {
            return null;
        }

        ConfiguratorResponse.AttributeGroup colorAttributeGroup = attributeGroups.get("COLOR_CHIPS");
        if (colorAttributeGroup == null) {
            return null;
        }

        Map<String, ConfiguratorResponse.OptionInfo> attributeGroupAttributes = colorAttributeGroup.getAttributes();
        if (attributeGroupAttributes == null) {
            return null;
        }

        ConfiguratorResponse.OptionInfo rValue = attributeGroupAttributes.get("PRIMARY_R_CODE");
        ConfiguratorResponse.OptionInfo gValue = attributeGroupAttributes.get("PRIMARY_G_CODE");
        ConfiguratorResponse.OptionInfo bValue = attributeGroupAttributes.get("PRIMARY_B_CODE");
        if (rValue == null || gValue == null || bValue == null
                || rValue.getValue() == null || gValue.getValue() == null || bValue.getValue() == null) {
            return null;
        }

        // Produces "r,g,b" with the values as stored, e.g. "200,16,46", which is the comma form
        // parseColor accepts.
        StringBuilder colorBuilder = new StringBuilder();
        colorBuilder.append(rValue.getValue()).append(",")
                .append(gValue.getValue()).append(",")
                .append(bValue.getValue());

        return colorBuilder.toString();
    }

    public static List<SubmodelMediaResponse> getDealerPhotosUrls(DealershipInventory inventory) {
        List<SubmodelMediaResponse> images = new ArrayList<>();
        // Returns an empty list unless there is an inventory, a photo count that parses to nonzero
        // and a template URL.
        if (isDealerPhotosAvailable(inventory)) {
            int imagesCount = Utils.parseIntDefaultZero(inventory.getPhotoCount());
            String f34PhotoUrl = inventory.getF34PhotoUrlE();
            String[] backupF34PhotoUrls = inventory.getBackupF34PhotoUrlEList();
            for (int i = 0; i < imagesCount; i++) {
                SubmodelMediaResponse response = new SubmodelMediaResponse();
                ArrayList<String> photos = new ArrayList<>(1);
                // When backup URLs are present they are used by position and the template is
                // ignored.
                if (backupF34PhotoUrls != null) {
                    photos.add(backupF34PhotoUrls[i]);
                } else {
                    // String.replace changes every "_1_"; at i = 2 it becomes "_3_".
                    photos.add(f34PhotoUrl.replace("_1_", "_" + (i + 1) + "_"));
                }
                response.setPhotos(photos);
                // Each response holds a single photo URL and is tagged PHOTOS.
                response.setType("PHOTOS");
                images.add(response);
            }
        }
        return images;
    }

    static boolean isDealerPhotosAvailable(@Nullable DealershipInventory inventory) {
        return !(null == inventory || 0 == Utils.parseIntDefaultZero(inventory.getPhotoCount()) || null == inventory.getF34PhotoUrlE());
    }

    @Nullable
    public static String getDmaCode(@Nullable String zip) {
        String dma;
        // Takes everything after the first 'd', e.g. "12345d678" gives "678"; no 'd', or null
        // input, leaves dma null.
        int i = zip != null ? zip.indexOf('d') : -1;
        if (i != -1) {
            dma = zip.substring(i + 1);
        } else {
            dma = null;
        }
        // NumberUtils.isNumber returns false for null and for non-numeric text, so both cases end
        // as null.
        if (!NumberUtils.isNumber(dma)) {
            return null;
        }
        return dma;
    }

    /**
     * Follows OPTION_INFO to MANUFACTURER_OPTION_NAME; any missing level yields null, and the
     * option's own value may also be null.
     */
    @Nullable
    public static String getInfoTitle(@Nullable ConfiguratorResponse.Feature feature) {
        if (feature == null) {
            return null;
        }

        Map<String, ConfiguratorResponse.AttributeGroup> attributeGroups = feature.getAttributeGroups();
        if (attributeGroups == null) {
            return null;
        }

        ConfiguratorResponse.AttributeGroup infoAttributeGroup = attributeGroups.get("OPTION_INFO");
        if (infoAttributeGroup == null) {
            return null;
        }

        Map<String, ConfiguratorResponse.OptionInfo> attributeGroupAttributes = infoAttributeGroup.getAttributes();
        if (attributeGroupAttributes == null) {
            return null;
        }

        ConfiguratorResponse.OptionInfo title = attributeGroupAttributes.get("MANUFACTURER_OPTION_NAME");
        if (title == null) {
            return null;
        }
        return title.getValue();
    }

    /**
     * Same chain as getInfoTitle, but reads OPTION_DESCRIPTION.
     */
    @Nullable
    public static String getInfoDescription(@Nullable ConfiguratorResponse.Feature feature) {
        if (feature == null) {
            return null;
        }

        Map<String, ConfiguratorResponse.AttributeGroup> attributeGroups = feature.getAttributeGroups();
        if (attributeGroups == null) {
            return null;
        }

        ConfiguratorResponse.AttributeGroup infoAttributeGroup = attributeGroups.get("OPTION_INFO");
        if (infoAttributeGroup == null) {
            return null;
        }

        Map<String, ConfiguratorResponse.OptionInfo> attributeGroupAttributes = infoAttributeGroup.getAttributes();
        if (attributeGroupAttributes == null) {
            return null;
        }

        ConfiguratorResponse.OptionInfo description = attributeGroupAttributes.get("OPTION_DESCRIPTION");
        if (description == null) {
            return null;
        }
        return description.getValue();
    }

    /**
     * Follows PRICING to MSRP; every missing level returns 0, the same value as a real zero MSRP.
     */
    public static int getPrice(@Nullable ConfiguratorResponse.Feature feature) {
        if (feature == null) {
            return 0;
        }

        Map<String, ConfiguratorResponse.AttributeGroup> attributeGroups = feature.getAttributeGroups();
        if (attributeGroups == null) {
            return 0;
        }

        ConfiguratorResponse.AttributeGroup priceAttributeGroup = attributeGroups.get("PRICING");
        if (priceAttributeGroup == null) {
            return 0;
        }

        Map<String, ConfiguratorResponse.OptionInfo> priceAttributes = priceAttributeGroup.getAttributes();
        if (priceAttributes == null) {
            return 0;
        }

        ConfiguratorResponse.OptionInfo priceMsrp = priceAttributes.get("MSRP");
        if (priceMsrp == null) {
            return 0;
        }
        return Utils.parseIntDefaultZero(priceMsrp.getValue());
    }

    /**
     * Only checks for a separator, not for numbers, so "Red|" and "a,b" both count as colors.
     */
    public static boolean isColor(@Nullable String colorValue) {
        return !TextUtils.isEmpty(colorValue)
                && (colorValue.contains("|") || colorValue.contains(","));
    }

    public static int parseColor(@Nullable String colorValue) {
        int clearColor = Color.WHITE;
        if (isColor(colorValue)) {
            String[] valueTokens = colorValue.split("\\|");
            // E.g. "Red|200,16,46" takes its color from the second token; "Red|" splits to one
            // token without a comma and stays white.
            if (valueTokens.length == 2 && valueTokens[1].contains(",")) {
                clearColor = parseClearColor(valueTokens[1]);
            } else if (valueTokens.length == 1 && valueTokens[0].contains(",")) {
                clearColor = parseClearColor(valueTokens[0]);
            }
        }
        return clearColor;
    }

    public static String parseColorTitle(@Nullable String colorValue) {
        String title = parseColorTitleNullable(colorValue);
        // Empty or null titles fall back to the not_available string from the Application supplied
        // by Dagger.
        if (TextUtils.isEmpty(title)) {
            title = Dagger.get(Application.class).getString(R.string.not_available);
        }

        return title;
    }

    /**
     * Returns the text before the first pipe; a plain "200,16,46" comes back whole as the title,
     * and "|" splits to no tokens, giving null.
     */
    public static String parseColorTitleNullable(@Nullable String colorValue) {
        String title = null;
        if (isColor(colorValue)) {
            String[] valueTokens = colorValue.split("\\|");
            if (valueTokens.length > 0) {
                title = valueTokens[0];
            }
        }

        return title;
    }

    public static void initColorTile(View colorTile, int color) {
        // mutate gives this view its own drawable state, so other views using the same resource
        // keep their color; the cast requires a GradientDrawable background.
        GradientDrawable drawible = (GradientDrawable) colorTile.getBackground().mutate();
        drawible.setColor(color);
    }

    public static int getMiles(int year) {
        Calendar calendar = Calendar.getInstance();
        // Uses the device clock and default time zone.
        int currentYear = calendar.get(Calendar.YEAR);
        return getMiles(currentYear, year);
    }

    static int getMiles(int year, int modelYear) {
        // Allows 15000 per year of age, e.g. a five-year-old model gives 75000; same-year or newer
        // models rise to the 15000 floor, and large ages are capped at AppPreferences.MAX_MILEAGE.
        int miles = (year - modelYear) * 15000;
        if (miles < 15000) {
            miles = 15000;
        } else if (miles > AppPreferences.MAX_MILEAGE) {
            miles = AppPreferences.MAX_MILEAGE;
        }
        return miles;
    }

    public static void initColorTile(View colorTile, @Nullable String colorValue) {
        // Resetting to color_tile first clears any earlier not-available background before the
        // type check.
        colorTile.setBackgroundResource(R.drawable.color_tile);
        // Only a GradientDrawable background is recolored or swapped; any other type is left as
        // color_tile.
        if (colorTile.getBackground() instanceof GradientDrawable) {
            if (isColor(colorValue)) {
                initColorTile(colorTile, parseColor(colorValue));
            } else {
                colorTile.setBackgroundResource(R.drawable.color_tile_not_available);
            }
        }

    }

    private static int parseClearColor(@NonNull String colorValue) {
        String[] rgbTokens = colorValue.split(",");

        // Needs exactly three numeric tokens; spaces fail isNumber, so "200, 16, 46" gives white.
        if (rgbTokens.length != 3
                || !NumberUtils.isNumber(rgbTokens[0])
                || !NumberUtils.isNumber(rgbTokens[1])
                || !NumberUtils.isNumber(rgbTokens[2])) {
            return Color.WHITE;
        }

        int r = Utils.parseIntDefaultZero(rgbTokens[0]);
        int g = Utils.parseIntDefaultZero(rgbTokens[1]);
        int b = Utils.parseIntDefaultZero(rgbTokens[2]);

        return Color.rgb(r, g, b);
    }

    /**
     * False for null, empty, or "N/A" in any letter case.
     */
    public static boolean isDisplayTrimAvailable(@Nullable String displayTrim) {
        return !TextUtils.isEmpty(displayTrim) && !"N/A".equalsIgnoreCase(displayTrim);
    }

    public static void showGeneralError(Context context) {
        Toast.makeText(context, R.string.general_error_message, Toast.LENGTH_SHORT).show();
    }

    // crashlytics utilities
    public static void trackCrashlyticsEvent(String tag, int message) {
        // Setting the same tag again replaces its value on the Crashlytics instance fetched at
        // class init.
        FIREBASE_CRASHLYTICS.setCustomKey(tag, message);
    }

    private static final FirebaseCrashlytics FIREBASE_CRASHLYTICS;
    static {
        // Runs on first use of any QuanemexUtils member, so Dagger must already provide
        // FirebaseCrashlytics by then.
        FIREBASE_CRASHLYTICS = Dagger.get(FirebaseCrashlytics.class);
    }

    /**
     * Updates the background resource of a view but keeps the previously set padding value
     *
     * @param view
     * @param backgroundResId
     */
    public static void updateBackgroundResourceWithRetainedPadding(View view, int backgroundResId) {
        // Padding is read first because setBackgroundResource can replace the view's padding with
        // the new drawable's own padding.
        int oldBottom = view.getPaddingBottom();
        int oldTop = view.getPaddingTop();
        int oldRight = view.getPaddingRight();
        int oldLeft = view.getPaddingLeft();

        view.setBackgroundResource(backgroundResId);
        view.setPadding(oldLeft, oldTop, oldRight, oldBottom);
    }
}
