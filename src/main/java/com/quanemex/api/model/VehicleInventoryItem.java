/*
 * Models one vehicle inventory listing, mostly as strings for dealer, price, color, style and
 * identity data, plus a Photo wrapper. Two transient flags, saved and unlocked, carry client state
 * outside standard serialization and outside equals and hashCode. A few getters derive their
 * values instead of returning a field: display trim falls back to trim, the photo getter unwraps
 * the Photo, the price getter converts to int, and the used-plus check reads a string flag.
 * Equality and hashing share one list of 25 fields.
 */
package com.quanemex.api.model;

import android.text.TextUtils;

import com.quanemex.util.Utils;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class VehicleInventoryItem {

    /**
     * True if this vehicle has been marked as saved
     */
    private transient boolean isSaved = false;
    /**
     * Transient and false by default like isSaved; it changes only through setIsUnlocked and takes
     * no part in equality.
     */
    private transient boolean isUnlocked = false;

    private String dealerDistance;
    private String dealerName;
    private String dealerPhone;
    private String displayTrim;
    private String extColor;
    private String extColorId;
    private String franchiseId;
    private String guaranteedPrice;
    private String guaranteedPriceExpireDate;
    private String id;
    private String intColor;
    private String intColorId;
    private String inventoryId;
    private String make;
    private String mileage;
    private String model;
    /**
     * Starts as Photo.empty() rather than null, so getPhotoUrl on a freshly built item has an
     * object to call getPhoto on.
     */
    private Photo photoUrl = Photo.empty();
    private String price;
    private String style;
    private String styleId;
    private String submodel;
    private String transmission;
    private String trim;
    private String type;
    /**
     * Read only by isUsedPlus and, like inventoryId, left out of equals and hashCode.
     */
    private String usedPromiseInventory;
    private String vin;
    private String year;

    // <editor-fold desc="Getters/Setters">
    public String getDealerDistance() {
        return dealerDistance;
    }

    public void setDealerDistance(String dealerDistance) {
        this.dealerDistance = dealerDistance;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerPhone() {
        return dealerPhone;
    }

    public void setDealerPhone(String dealerPhone) {
        this.dealerPhone = dealerPhone;
    }

    /**
     * Falls back only when displayTrim is null, so an empty string is returned as is. equals
     * compares the raw field, so an item with displayTrim null and trim "SE" does not equal one
     * with displayTrim "SE" and trim "SE", though both display "SE".
     */
    public String getDisplayTrim() {
        return displayTrim != null ? displayTrim : trim;
    }

    public void setDisplayTrim(String displayTrim) {
        this.displayTrim = displayTrim;
    }

    public String getExtColor() {
        return extColor;
    }

    public void setExtColor(String extColor) {
        this.extColor = extColor;
    }

    public String getExtColorId() {
        return extColorId;
    }

    public void setExtColorId(String extColorId) {
        this.extColorId = extColorId;
    }

    public String getFranchiseId() {
        return franchiseId;
    }

    public void setFranchiseId(String franchiseId) {
        this.franchiseId = franchiseId;
    }

    public String getGuaranteedPrice() {
        return guaranteedPrice;
    }

    public void setGuaranteedPrice(String guaranteedPrice) {
        this.guaranteedPrice = guaranteedPrice;
    }

    public String getGuaranteedPriceExpireDate() {
        return guaranteedPriceExpireDate;
    }

    public void setGuaranteedPriceExpireDate(String guaranteedPriceExpireDate) {
        this.guaranteedPriceExpireDate = guaranteedPriceExpireDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntColor() {
        return intColor;
    }

    public void setIntColor(String intColor) {
        this.intColor = intColor;
    }

    public String getIntColorId() {
        return intColorId;
    }

    public void setIntColorId(String intColorId) {
        this.intColorId = intColorId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    /**
     * Because the saved flag is transient and not in equals or hashCode, toggling it keeps the
     * item equal to its copies and leaves its hash unchanged, even while it sits in a hash set.
     */
    public void setIsSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public void setIsUnlocked(boolean isUnlocked) {
        this.isUnlocked = isUnlocked;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Unwraps the Photo held in photoUrl; this class has no setter for that field.
     */
    public String getPhotoUrl() {
        return photoUrl.getPhoto();
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Narrows the parsed double to int, so a fractional price such as 19999.99 becomes 19999. The
     * default passed here casts back to Integer.MAX_VALUE exactly, and any larger value clamps to
     * it.
     */
    public int getPriceDefaultMax() {
        return (int) Utils.parseDoubleWithDefault(price, Integer.MAX_VALUE);
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getSubmodel() {
        return submodel;
    }

    public void setSubmodel(String submodel) {
        this.submodel = submodel;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public String getTrim() {
        return trim;
    }

    public void setTrim(String trim) {
        this.trim = trim;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
    // </editor-fold>

    public boolean isUsedPlus() {
        // Only the exact lowercase string "true" counts; null, empty, "TRUE" or " true" all give
        // false.
        return !TextUtils.isEmpty(usedPromiseInventory) && "true".equals(usedPromiseInventory);
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal. All 25 compared fields must match
     * through EqualsBuilder, which handles nulls on either side. isSaved, isUnlocked, inventoryId
     * and usedPromiseInventory are ignored, so items differing only in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof VehicleInventoryItem))
            return false;

        VehicleInventoryItem that = (VehicleInventoryItem) o;

        //@formatter:off
        return new EqualsBuilder()
                .append(this.dealerDistance, that.dealerDistance)
                .append(this.transmission, that.transmission)
                .append(this.guaranteedPrice, that.guaranteedPrice)
                .append(this.guaranteedPriceExpireDate, that.guaranteedPriceExpireDate)
                .append(this.vin, that.vin)
                .append(this.make, that.make)
                .append(this.model, that.model)
                .append(this.submodel, that.submodel)
                .append(this.year, that.year)
                .append(this.price, that.price)
                .append(this.mileage, that.mileage)
                .append(this.photoUrl, that.photoUrl)
                .append(this.type, that.type)
                .append(this.id, that.id)
                .append(this.franchiseId, that.franchiseId)
                .append(this.trim, that.trim)
                .append(this.displayTrim, that.displayTrim)
                .append(this.styleId, that.styleId)
                .append(this.style, that.style)
                .append(this.extColor, that.extColor)
                .append(this.extColorId, that.extColorId)
                .append(this.intColor, that.intColor)
                .append(this.intColorId, that.intColorId)
                .append(this.dealerName, that.dealerName)
                .append(this.dealerPhone, that.dealerPhone)
                .isEquals();
        //@formatter:on
    }

    /**
     * Appends the same 25 fields in the same order as equals, seeded with 17 and 37; a field added
     * to one method must also go into the other, or equal items could hash differently.
     */
    @Override
    public int hashCode() {
        //@formatter:off
        return new HashCodeBuilder(17, 37)
                .append(this.dealerDistance)
                .append(this.transmission)
                .append(this.guaranteedPrice)
                .append(this.guaranteedPriceExpireDate)
                .append(this.vin)
                .append(this.make)
                .append(this.model)
                .append(this.submodel)
                .append(this.year)
                .append(this.price)
                .append(this.mileage)
                .append(this.photoUrl)
                .append(this.type)
                .append(this.id)
                .append(this.franchiseId)
                .append(this.trim)
                .append(this.displayTrim)
                .append(this.styleId)
                .append(this.style)
                .append(this.extColor)
                .append(this.extColorId)
                .append(this.intColor)
                .append(this.intColorId)
                .append(this.dealerName)
                .append(this.dealerPhone)
                .toHashCode();
        //@formatter:on
    }
}
