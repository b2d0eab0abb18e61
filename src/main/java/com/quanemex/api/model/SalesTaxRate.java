/*
 * Holds one rate, NaN until set, so callers can tell unset from zero.
 */
package com.quanemex.api.model;

public class SalesTaxRate {
    private double salesTaxRate = Double.NaN;

    public double getSalesTaxRate() {
        return salesTaxRate;
    }

    public void setSalesTaxRate(double salesTax) {
        this.salesTaxRate = salesTax;
    }
}
