/*
 * Holds an estimated price and an estimated savings amount as doubles.
 */
package com.quanemex.api.model;

public class EstimatedPriceResponse {

    private double estimatedPrice;
    private double estimatedSavings;

    public double getEstimatedPrice() {
        return estimatedPrice;
    }

    public double getEstimatedSavings() {
        return estimatedSavings;
    }

    public boolean isEstimatedValuesDefined() {
        // Both values must be strictly positive; for example, a price of 20000 with savings of 0
        // counts as undefined.
        return estimatedSavings > 0 && estimatedPrice > 0;
    }

    public void setEstimatedPrice(int estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public void setEstimatedSavings(int estimatedSavings) {
        this.estimatedSavings = estimatedSavings;
    }
}
