/*
 * Describes the JSON of an incentives response so that Gson can fill it by reflection. categoryMap
 * maps a category id to a RootIncentive, whose SubCategoryMap maps subcategory ids to
 * Subcategories, and each of those holds a list of Incentives. Nothing is computed here: getters
 * return the parsed objects as they are, and the few setters let callers replace the category map,
 * a name, a comment or a type after parsing. An absent key leaves an object field null and a
 * numeric field 0, so code that walks the nesting has to check every level for null.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The incentives of a style grouped by category (groupby=CATEGORY), then by subcategory. Each
 * category is keyed by its id and carries a display name.
 */
public class IncentivesResponse {

    /**
     * Null when the response has no categoryMap key; an empty JSON object gives an empty map
     * instead.
     */
    @SerializedName("categoryMap")
    private Map<String, RootIncentive> categoryMap;

    public Map<String, RootIncentive> getCategoryMap() {
        return categoryMap;
    }

    /**
     * Stores the reference exactly as given, null included, replacing everything that was parsed.
     */
    public void setCategoryMap(Map<String, RootIncentive> categoryMap) {
        this.categoryMap = categoryMap;
    }

    /**
     * One category, such as "REBATES" or "LEASING".
     */
    public static class RootIncentive {

        @SerializedName("name")
        private String name;

        /**
         * An object that wraps the subcategory map rather than the map itself, which matches one
         * more level of nesting in the JSON.
         */
        @SerializedName("subCategoryMap")
        private SubCategoryMap subCategoryMap;

        public String getName() {
            return name;
        }

        public SubCategoryMap getSubCategoryMap() {
            return subCategoryMap;
        }

        /**
         * Overwrites the parsed display name; the category's key in categoryMap stays as it was.
         */
        public void setName(String name) {
            this.name = name;
        }
    }

    public static class SubCategoryMap {

        /**
         * Keyed by subcategory id, and null when the key is absent.
         */
        @SerializedName("subcategories")
        private Map<String, Subcategories> subcategories;

        public Map<String, Subcategories> getSubcategories() {
            return subcategories;
        }
    }

    public static class Subcategories {

        /**
         * Null when the key is absent; an empty JSON array gives an empty list.
         */
        @SerializedName("incentives")
        private List<Incentives> incentives;

        public List<Incentives> getIncentives() {
            return incentives;
        }
    }

    /**
     * One incentive. Which fields are set depends on the type: LEASE has the payment terms,
     * LOW_APR the rate and term, CASH_REBATE the amount, and MISCELLANEOUS a name and message.
     * Missing numbers read as 0.
     */
    public static class Incentives {

        @SerializedName("annualMileage")
        private int annualMileage;

        @SerializedName("apr")
        private double apr;

        @SerializedName("comments")
        private String comments;

        @SerializedName("contentType")
        private String contentType;

        @SerializedName("downPayment")
        private double downPayment;

        /**
         * Milliseconds since the epoch.
         */
        @SerializedName("endDate")
        private long endDate;

        @SerializedName("leasePurchaseOptionAmount")
        private double leasePurchaseOptionAmount;

        @SerializedName("monthlyPayment")
        private double monthlyPayment;

        @SerializedName("name")
        private String name;

        @SerializedName("rebateAmount")
        private double rebateAmount;

        @SerializedName("restrictions")
        private String restrictions;

        @SerializedName("securityDeposit")
        private double securityDeposit;

        @SerializedName("sourceType")
        private String sourceType;

        /**
         * A fractional value such as 36.5 does not fit this int, so Gson rejects it with an
         * exception rather than rounding.
         */
        @SerializedName("termMonths")
        private int termMonths;

        /**
         * LEASE, LOW_APR, CASH_REBATE, MISCELLANEOUS or DEALER_CASH; the list adds TITLE rows of
         * its own.
         */
        @SerializedName("type")
        private String type;

        @SerializedName("userMessaging")
        private String userMessaging;

        public int getAnnualMileage() {
            return annualMileage;
        }

        public double getApr() {
            return apr;
        }

        public String getComments() {
            return comments;
        }

        public String getContentType() {
            return contentType;
        }

        public double getDownPayment() {
            return downPayment;
        }

        public long getEndDate() {
            return endDate;
        }

        public double getLeasePurchaseOptionAmount() {
            return leasePurchaseOptionAmount;
        }

        public double getMonthlyPayment() {
            return monthlyPayment;
        }

        public String getName() {
            return name;
        }

        public double getRebateAmount() {
            return rebateAmount;
        }

        public String getRestrictions() {
            return restrictions;
        }

        public double getSecurityDeposit() {
            return securityDeposit;
        }

        public String getSourceType() {
            return sourceType;
        }

        public int getTermMonths() {
            return termMonths;
        }

        public String getType() {
            return type;
        }

        public String getUserMessaging() {
            return userMessaging;
        }

        /**
         * Besides Gson, this is the only way to change the comments after parsing.
         */
        public void setComments(String comments) {
            this.comments = comments;
        }

        /**
         * Accepts any string; nothing checks it against the type values named on the field.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
