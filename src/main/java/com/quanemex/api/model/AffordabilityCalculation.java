/*
 * Read-only holder of an affordability result: a price, a minimum and maximum price, and a vehicle
 * count.
 */
package com.quanemex.api.model;

public class AffordabilityCalculation {

    /**
     * No setters exist, so each field keeps its initial zero unless it is set reflectively.
     */
    private double affordablePrice = 0.0;

    private double affordableMinimumPrice = 0.0;

    private double affordableMaximumPrice = 0.0;

    private int affordableVehiclesCount = 0;

    public double getAffordableMaximumPrice() {
        return affordableMaximumPrice;
    }

    public double getAffordableMinimumPrice() {
        return affordableMinimumPrice;
    }

    public double getAffordablePrice() {
        return affordablePrice;
    }

    public int getAffordableVehiclesCount() {
        return affordableVehiclesCount;
    }

}
