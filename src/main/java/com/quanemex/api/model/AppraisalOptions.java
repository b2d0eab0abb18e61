/*
 * Gson-mapped appraisal options: a list of colors and a list of options, each option carrying an
 * id, a name and a price record. Unlike the other models here, the price fields are primitives, so
 * a missing JSON key reads back as 0.0 or false rather than null. VehicleColor also turns its
 * comma-separated RGB text into an Android color int, and VehicleOptionComparator sorts options by
 * name.
 */
package com.quanemex.api.model;

import android.graphics.Color;
import android.text.TextUtils;

import com.quanemex.util.Utils;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

public class AppraisalOptions {

    /**
     * Sorts by name with String.compareTo, which orders by UTF-16 code unit and is case-sensitive,
     * so "Z" comes before "a"; both names must be non-null.
     */
    public static class VehicleOptionComparator implements Comparator<VehicleOption> {

        @Override
        public int compare(VehicleOption option, VehicleOption anotherOption) {
            return option.getName().compareTo(anotherOption.getName());
        }
    }

    /**
     * A non-static inner class, as are VehicleColor and VehicleOption, so each instance is tied to
     * an enclosing AppraisalOptions.
     */
    public class OptionPrice {

        @SerializedName("baseInvoice")
        private double mBaseInvoice;

        public double getBaseInvoice() {
            return mBaseInvoice;
        }

        public double getBaseMSRP() {
            return baseMSRP;
        }

        public double getDeliveryCharge() {
            return mDeliveryCharge;
        }

        public boolean getEstimateTmv() {
            return mEstimateTmv;
        }

        public double getTmv() {
            return mTmv;
        }

        public double getTmvRecommendedRating() {
            return mTmvRecommendedRating;
        }

        public double getUsedPrivateParty() {
            return mUsedPrivateParty;
        }

        public double getUsedTmvRetail() {
            return mUsedTmvRetail;
        }

        public double getUsedTradeIn() {
            return mUsedTradeIn;
        }

        @SerializedName("baseMSRP")
        private double baseMSRP;

        @SerializedName("deliveryCharge")
        private double mDeliveryCharge;

        /**
         * Primitive boolean: an absent key and an explicit false cannot be told apart.
         */
        @SerializedName("estimateTmv")
        private boolean mEstimateTmv;

        @SerializedName("tmv")
        private double mTmv;

        @SerializedName("tmvRecommendedRating")
        private double mTmvRecommendedRating;

        @SerializedName("usedPrivateParty")
        private double mUsedPrivateParty;

        @SerializedName("usedTmvRetail")
        private double mUsedTmvRetail;

        @SerializedName("usedTradeIn")
        private double mUsedTradeIn;
    }

    /**
     * Null if the JSON has no "colors" key; getColors returns this list itself, not a copy, so a
     * caller's changes show up here.
     */
    @SerializedName("colors")
    private List<VehicleColor> mColors;
    @SerializedName("options")
    private List<VehicleOption> mOptions;

    /**
     * @return the mColors
     */
    public List<VehicleColor> getColors() {
        return mColors;
    }

    /**
     * @return the mOptions
     */
    public List<VehicleOption> getOptions() {
        return mOptions;
    }

    public class VehicleColor {
        /**
         * @return the mDisplayName
         */
        public String getDisplayName() {
            return mDisplayName;
        }

        /**
         * @return the mRGBValue
         */
        public String getRGBValue() {
            return mRGBValue;
        }

        /**
         * @return the mRGBValue ("r,g,b") as a color int, white if it is empty
         */
        public int getRGBValueAsColorInt() {

            // TextUtils.isEmpty is true for both null and "", so a missing rgbValue gives opaque
            // white instead of failing.
            if (TextUtils.isEmpty(mRGBValue)) {
                return Color.WHITE;
            }

            // The string must split into at least three parts or the index reads below fail; any
            // parts past the third are ignored.
            String[] rgbValues = mRGBValue.split(",");
            int valueR = Utils.parseIntDefaultZero(rgbValues[0]);
            int valueG = Utils.parseIntDefaultZero(rgbValues[1]);
            int valueB = Utils.parseIntDefaultZero(rgbValues[2]);

            // Color.rgb sets alpha to 255; for example, "12,34,56" gives components 12, 34 and 56
            // and the int 0xFF0C2238.
            return Color.rgb(valueR, valueG, valueB);
        }

        /**
         * @return the mValue
         */
        public String getValue() {
            return mValue;
        }

        @SerializedName("displayName")
        private String mDisplayName;

        @SerializedName("rgbValue")
        private String mRGBValue;


        @SerializedName("value")
        private String mValue;
    }

    public class VehicleOption {
        /**
         * @return the mId
         */
        public String getId() {
            return mId;
        }

        /**
         * @return the mName
         */
        public String getName() {
            return mName;
        }

        /**
         * @return the mPrice
         */
        public OptionPrice getPrice() {
            return mPrice;
        }

        @SerializedName("id")
        private String mId;


        @SerializedName("name")
        private String mName;


        @SerializedName("price")
        private OptionPrice mPrice;
    }
}
