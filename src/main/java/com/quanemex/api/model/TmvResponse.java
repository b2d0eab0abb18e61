/*
 * Gson-mapped holder for a true-market-value payload: TmvResponse wraps one TrueMarketValue, whose
 * pricing fields are text or doubles and whose base-price and adjustment fields each reuse the
 * TmvValues shape. Fields with @SerializedName bind to those JSON keys, and the rest bind by field
 * name under the naming policy in use. Keys absent from the JSON leave objects null, doubles at
 * 0.0 and booleans false, so a missing value reads the same as a real zero.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

public class TmvResponse {
    /**
     * Null until setTmv or deserialization fills it; getTmv does no null check.
     */
    private TrueMarketValue tmv;
    public TrueMarketValue getTmv() {
        return tmv;
    }
    public void setTmv(TrueMarketValue tmv) {
        this.tmv = tmv;
    }
    /**
     * A non-static inner class, so code creating one directly needs an enclosing TmvResponse, as
     * in response.new TrueMarketValue().
     */
    public class TrueMarketValue {
        private TmvValues colorAdjustment;
        /**
         * These amounts are kept as raw strings, unlike offerPrice, which is a double; turning
         * them into numbers is left to callers.
         */
        @SerializedName("certifiedUsedPrice")
        private String mCertifiedusedprice;
        @SerializedName("destinationCharge")
        private String mDestinationcharge;
        /**
         * The key here is estimatedTmv, while TmvValues reads estimateTmv; the two flags come from
         * different JSON objects.
         */
        @SerializedName("estimatedTmv")
        private boolean mEstimatedtmv;
        @SerializedName("gasGuzzlerTax")
        private String mGasguzzlertax;
        @SerializedName("incentivesAndRebates")
        private String mIncentivesandrebates;
        @SerializedName("offerPrice")
        private double mOfferprice;
        @SerializedName("optionTMVPrices")
        private TmvValues mOptiontmvprices;
        @SerializedName("predictedChange")
        private String mPredictedchange;
        @SerializedName("predictedChangeIndicator")
        private String mPredictedchangeindicator;
        @SerializedName("regionalAdFee")
        private String mRegionaladfee;
        private TmvValues mileageAdjustment;
        private TmvValues nationalBasePrice;
        private TmvValues regionalAdjustment;
        private TmvValues totalWithOptions;

        public TrueMarketValue() {
        }

        public String getCertifiedusedprice() {
            return mCertifiedusedprice;
        }

        public TmvValues getColorAdjustment() {
            return colorAdjustment;
        }

        public String getDestinationcharge() {
            return mDestinationcharge;
        }

        public String getGasguzzlertax() {
            return mGasguzzlertax;
        }

        public String getIncentivesandrebates() {
            return mIncentivesandrebates;
        }

        public TmvValues getMileageAdjustment() {
            return mileageAdjustment;
        }

        public TmvValues getNationalBasePrice() {
            return nationalBasePrice;
        }

        public double getOfferprice() {
            return mOfferprice;
        }

        public TmvValues getOptiontmvprices() {
            return mOptiontmvprices;
        }

        public String getPredictedchange() {
            return mPredictedchange;
        }

        public String getPredictedchangeindicator() {
            return mPredictedchangeindicator;
        }

        public TmvValues getRegionalAdjustment() {
            return regionalAdjustment;
        }

        public String getRegionaladfee() {
            return mRegionaladfee;
        }

        public TmvValues getTotalWithOptions() {
            return totalWithOptions;
        }

        public boolean isEstimatedtmv() {
            return mEstimatedtmv;
        }

        /**
         * Only this field and offerPrice can be changed here after creation; the rest come from
         * deserialization or keep their defaults.
         */
        public void setNationalBasePrice(TmvValues nationalBasePrice) {
            this.nationalBasePrice = nationalBasePrice;
        }

        public void setOfferprice(double offerprice) {
            this.mOfferprice = offerprice;
        }
    }

    /**
     * Also a non-static inner class; this one shape serves the base price, color, mileage,
     * regional, option and total fields of TrueMarketValue.
     */
    public class TmvValues {
        @SerializedName("baseInvoice")
        private double mBaseInvoice;
        @SerializedName("baseMSRP")
        private double mBaseMSRP;
        @SerializedName("deliveryCharges")
        private double mDeliveryCharges;
        @SerializedName("estimateTmv")
        private boolean mEstimateTmv;
        @SerializedName("tmv")
        private double mTmv;
        @SerializedName("tmvRecommendedRating")
        private String mTmvRecommendedRating;
        @SerializedName("usedPrivateParty")
        private double mUsedPrivateParty;
        @SerializedName("usedTmvRetail")
        private double mUsedTmvRetail;
        @SerializedName("usedTradeIn")
        private double mUsedTradeIn;

        public TmvValues() { }

        public double getBaseInvoice() {
            return mBaseInvoice;
        }

        public double getBaseMSRP() {
            return mBaseMSRP;
        }

        public double getDeliveryCharges() {
            return mDeliveryCharges;
        }

        public double getTmv() {
            return mTmv;
        }

        public String getTmvRecommendedRating() {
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

        public boolean isEstimateTmv() {
            return mEstimateTmv;
        }

        /**
         * The only setter on this class; every other value comes from deserialization or stays
         * 0.0, false or null.
         */
        public void setBaseMSRP(double baseMSRP) {
            this.mBaseMSRP = baseMSRP;
        }
    }
}
