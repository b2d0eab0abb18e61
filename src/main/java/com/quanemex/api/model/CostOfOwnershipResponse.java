/*
 * Models a cost-of-ownership reply as two nested levels, results and then total, each mapped from
 * its JSON key by Gson's @SerializedName. The total holds the overall price, the average cost per
 * mile and one figure for each cost component, such as depreciation, fuel, insurance and repairs.
 * Every figure is a boxed Float, so it is null when its key is missing, and callers must check it
 * before unboxing. The getters and setters only read and write fields; nothing here is computed or
 * summed.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

public class CostOfOwnershipResponse {

    /**
     * Null when the reply has no "results" key, so a call chain like getResults().getTotal() needs
     * a null check at each step.
     */
    @SerializedName("results")
    private TCOResults results;

    public TCOResults getResults() {
        return results;
    }

    public void setResults(TCOResults results) {
        this.results = results;
    }

    public class TCOResults {
        @SerializedName("total")
        private TCOResultsTotal total;

        public TCOResultsTotal getTotal() {
            return total;
        }

        public void setTotal(TCOResultsTotal total) {
            this.total = total;
        }
    }

    public class TCOResultsTotal {
        /**
         * Boxed Float rather than float, so an absent key stays null instead of becoming 0.
         */
        @SerializedName("tcoPrice")
        private Float tcoPrice;
        @SerializedName("averageCostPerMile")
        private Float averageCostPerMile;
        @SerializedName("depreciation")
        private Float depreciation;
        @SerializedName("financeInterest")
        private Float financeInterest;
        @SerializedName("repairs")
        private Float repairs;
        @SerializedName("maintenance")
        private Float maintenance;
        @SerializedName("fuel")
        private Float fuel;
        @SerializedName("federalTaxCredit")
        private Float federalTaxCredit;
        @SerializedName("insurance")
        private Float insurance;
        @SerializedName("taxesAndFees")
        private Float taxesAndFees;

        public Float getAverageCostPerMile() {
            return averageCostPerMile;
        }

        public Float getDepreciation() {
            return depreciation;
        }

        public Float getFederalTaxCredit() {
            return federalTaxCredit;
        }

        public Float getFinanceInterest() {
            return financeInterest;
        }

        public Float getFuel() {
            return fuel;
        }

        public Float getInsurance() {
            return insurance;
        }

        public Float getMaintenance() {
            return maintenance;
        }

        public Float getRepairs() {
            return repairs;
        }

        public Float getTaxesAndFees() {
            return taxesAndFees;
        }

        public Float getTcoPrice() {
            return tcoPrice;
        }

        /**
         * These setters let figures be filled or changed outside JSON parsing, and each stores its
         * value as given, null included.
         */
        public void setAverageCostPerMile(Float averageCostPerMile) {
            this.averageCostPerMile = averageCostPerMile;
        }

        public void setDepreciation(Float depreciation) {
            this.depreciation = depreciation;
        }

        public void setFederalTaxCredit(Float federalTaxCredit) {
            this.federalTaxCredit = federalTaxCredit;
        }

        public void setFinanceInterest(Float financeInterest) {
            this.financeInterest = financeInterest;
        }

        public void setFuel(Float fuel) {
            this.fuel = fuel;
        }

        public void setInsurance(Float insurance) {
            this.insurance = insurance;
        }

        public void setMaintenance(Float maintenance) {
            this.maintenance = maintenance;
        }

        public void setRepairs(Float repairs) {
            this.repairs = repairs;
        }

        public void setTaxesAndFees(Float taxesAndFees) {
            this.taxesAndFees = taxesAndFees;
        }

        public void setTcoPrice(Float tcoPrice) {
            this.tcoPrice = tcoPrice;
        }
    }
}
