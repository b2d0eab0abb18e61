/*
 * Holds one inventory item's attributes as plain strings, including mileage and price, plus a list
 * of option names. Every field is set and read only through its own getter and setter, with no
 * conversion or checks.
 */
package com.quanemex.api.model;

import java.util.List;

public class InventoryPartialItemDto {

    private String bodyType;
    private String driveTrain;
    private String engineSize;
    private String extColor;
    private String intColor;
    /**
     * Mileage and price are kept as text exactly as given, so any numeric use needs parsing by the
     * caller.
     */
    private String mileage;
    /**
     * setOptions keeps the caller's list itself and getOptions returns it, so both sides see later
     * changes; it stays null until set.
     */
    private List<String> options;
    private String price;
    private String transmission;
    private String trim;

    public String getBodyType() {
        return bodyType;
    }

    public String getDriveTrain() {
        return driveTrain;
    }

    public String getEngineSize() {
        return engineSize;
    }

    public String getExtColor() {
        return extColor;
    }

    public String getIntColor() {
        return intColor;
    }

    public String getMileage() {
        return mileage;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getPrice() {
        return price;
    }

    public String getTransmission() {
        return transmission;
    }

    public String getTrim() {
        return trim;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setDriveTrain(String driveTrain) {
        this.driveTrain = driveTrain;
    }

    public void setEngineSize(String engineSize) {
        this.engineSize = engineSize;
    }

    public void setExtColor(String extColor) {
        this.extColor = extColor;
    }

    public void setIntColor(String intColor) {
        this.intColor = intColor;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public void setTrim(String trim) {
        this.trim = trim;
    }
}
