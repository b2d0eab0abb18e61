/*
 * Holds a set of inventory search filters that can be passed between Android components as a
 * Parcelable or through Java serialization. The single-valued filters are nullable strings, and
 * features and trims are string lists. The no…Copy methods and pricePromiseOnlyCopy build a fresh
 * object with the copy constructor and then clear or set one filter on it, so the original is left
 * unchanged. equals and hashCode use all nine fields, while isNotDefault checks every field except
 * bodyType.
 */
package com.quanemex.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InventoryFilterParams implements Parcelable, Serializable {
    private boolean pricePromiseOnly;
    /**
     * The constructors here keep this list non-null, but setFeatures stores whatever list it is
     * given and getFeatures returns this same list, so a caller that changes it changes this
     * filter.
     */
    private ArrayList<String> features;
    private ArrayList<String> trims;
    private String interiorColorRgb;
    private String exteriorColorRgb;
    private String transmission;
    private String engine;
    private String driveTrain;
    private String bodyType;

    /**
     * Starts with empty lists and all strings null, which isNotDefault reports as false.
     */
    public InventoryFilterParams() {
        features = new ArrayList<>();
        trims = new ArrayList<>();
    }

    public InventoryFilterParams(String engine) {
        this();
        this.engine = engine;
    }

    /**
     * Copies into new lists, so adding to or clearing the copy's features or trims leaves params
     * untouched; the strings themselves are shared, which is harmless because strings are
     * immutable.
     */
    public InventoryFilterParams(InventoryFilterParams params) {
        pricePromiseOnly = params.pricePromiseOnly;
        features = Lists.newArrayList(params.features);
        trims = Lists.newArrayList(params.trims);
        interiorColorRgb = params.interiorColorRgb;
        exteriorColorRgb = params.exteriorColorRgb;
        transmission = params.transmission;
        engine = params.engine;
        driveTrain = params.driveTrain;
        bodyType = params.bodyType;
    }

    /**
     * Calls this() first so that readList has non-null lists to append into.
     */
    private InventoryFilterParams(Parcel in) {
        this();
        // Any non-zero byte reads as true; writeToParcel writes 1 or 0.
        pricePromiseOnly = in.readByte() != 0;
        in.readList(features, getClass().getClassLoader());
        in.readList(trims, getClass().getClassLoader());
        interiorColorRgb = in.readString();
        exteriorColorRgb = in.readString();
        transmission = in.readString();
        engine = in.readString();
        driveTrain = in.readString();
        bodyType = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild objects from a Parcel; createFromParcel
     * delegates to the private Parcel constructor.
     */
    public static final Creator<InventoryFilterParams> CREATOR = new Creator<InventoryFilterParams>() {
        @Override
        public InventoryFilterParams createFromParcel(Parcel in) {
            return new InventoryFilterParams(in);
        }

        @Override
        public InventoryFilterParams[] newArray(int size) {
            return new InventoryFilterParams[size];
        }
    };

    public String getBodyType() {
        return bodyType;
    }

    /**
     * Get a comma separated representation of the feaures. E.g., "Sun Roof, Navigation"
     *
     * @return comma separated features
     */
    public String getCommaSeparatedFeatues() {
        return TextUtils.join(", ", features);
    }

    /**
     * Get a comma separated representation of the trims. E.g., "4Dr Gt Coupe, 2Dr Cpe Tdi Premium"
     *
     * @return comma separated trims
     */
    public String getCommaSeparatedTrims() {
        return TextUtils.join(", ", trims);
    }

    public String getDriveTrain() {
        return driveTrain;
    }

    public String getEngine() {
        return engine;
    }

    public String getExteriorColorRgb() {
        return exteriorColorRgb;
    }

    public List<String> getFeatures() {
        return features;
    }

    public String getInteriorColorRgb() {
        return interiorColorRgb;
    }

    /**
     * Works like getCommaSeparatedTrims but without the space, so trims ["A", "B"] give "A,B" and
     * an empty list gives an empty string.
     */
    public String getNoSpaceCommaSeparatedTrims() {
        return TextUtils.join(",", trims);
    }

    public String getTransmission() {
        return transmission;
    }

    public List<String> getTrims() {
        return trims;
    }

    /**
     * True when any filter other than bodyType is active, so an object whose only set field is
     * bodyType counts as default. TextUtils.isEmpty treats null and "" alike, so a string filter
     * set to "" also counts as default.
     */
    public boolean isNotDefault() {
        return pricePromiseOnly ||
                !features.isEmpty() ||
                !trims.isEmpty() ||
                !TextUtils.isEmpty(interiorColorRgb) ||
                !TextUtils.isEmpty(exteriorColorRgb) ||
                !TextUtils.isEmpty(transmission) ||
                !TextUtils.isEmpty(engine) ||
                !TextUtils.isEmpty(driveTrain);
    }

    public boolean isPricePromiseOnly() {
        return pricePromiseOnly;
    }

    /**
     * Each no…Copy method works the same way: it clones through the copy constructor, then resets
     * one filter on the clone. String filters become null and list filters become a new empty
     * list.
     */
    public InventoryFilterParams noBodyTypeCopy() {
        InventoryFilterParams copy = new InventoryFilterParams(this);
        copy.setBodyType(null);
        return copy;
    }

    public InventoryFilterParams noDriveTrainCopy() {
        InventoryFilterParams copy = new InventoryFilterParams(this);
        copy.setDriveTrain(null);
        return copy;
    }

    public InventoryFilterParams noEngineCopy() {
        InventoryFilterParams copy = new InventoryFilterParams(this);
        copy.setEngine(null);
        return copy;
    }

    public InventoryFilterParams noExtColorCopy() {
        InventoryFilterParams copy = new InventoryFilterParams(this);
        copy.setExteriorColorRgb(null);
        return copy;
    }

    public InventoryFilterParams noFeaturesCopy() {
        InventoryFilterParams copy = new InventoryFilterParams(this);
        copy.setFeatures(Lists.newArrayList());
        return copy;
    }

    public InventoryFilterParams noIntColorCopy() {
        InventoryFilterParams copy = new InventoryFilterParams(this);
        copy.setInteriorColorRgb(null);
        return copy;
    }

    public InventoryFilterParams noTransmissionCopy() {
        InventoryFilterParams copy = new InventoryFilterParams(this);
        copy.setTransmission(null);
        return copy;
    }

    public InventoryFilterParams noTrimsCopy() {
        InventoryFilterParams copy = new InventoryFilterParams(this);
        copy.setTrims(Lists.newArrayList());
        return copy;
    }

    /**
     * Unlike the no…Copy methods, this sets a filter, turning pricePromiseOnly on in the clone.
     */
    public InventoryFilterParams pricePromiseOnlyCopy() {
        InventoryFilterParams copy = new InventoryFilterParams(this);
        copy.setPricePromiseOnly(true);
        return copy;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setDriveTrain(String driveTrain) {
        this.driveTrain = driveTrain;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public void setExteriorColorRgb(String exteriorColorRgb) {
        this.exteriorColorRgb = exteriorColorRgb;
    }

    /**
     * Stores the given list without copying it. The list must not be null, because isNotDefault,
     * equals and hashCode call methods on it.
     */
    public void setFeatures(ArrayList<String> features) {
        this.features = features;
    }

    public void setInteriorColorRgb(String interiorColorRgb) {
        this.interiorColorRgb = interiorColorRgb;
    }

    public void setPricePromiseOnly(boolean pricePromiseOnly) {
        this.pricePromiseOnly = pricePromiseOnly;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }

    public void setTrims(ArrayList<String> trims) {
        this.trims = trims;
    }

    @Override
    public int describeContents() {
        // Nothing special such as file descriptors is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor's read order: the flag byte, the two
        // lists, then six strings. Changing one side without the other would shift every later
        // field.
        dest.writeByte((byte) (pricePromiseOnly ? 1 : 0));
        dest.writeList(features);
        dest.writeList(trims);
        dest.writeString(interiorColorRgb);
        dest.writeString(exteriorColorRgb);
        dest.writeString(transmission);
        dest.writeString(engine);
        dest.writeString(driveTrain);
        dest.writeString(bodyType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof InventoryFilterParams)) {
            return false;
        }

        InventoryFilterParams that = (InventoryFilterParams) o;

        if (pricePromiseOnly != that.pricePromiseOnly) {
            return false;
        }
        // List equality depends on order, so the same features in a different order make two
        // filters unequal.
        if (!features.equals(that.features)) {
            return false;
        }
        if (!trims.equals(that.trims)) {
            return false;
        }
        // Each string is compared null-safely: two nulls are equal, but null and "" are not,
        // unlike in isNotDefault.
        if (interiorColorRgb != null ? !interiorColorRgb.equals(that.interiorColorRgb) : that
                .interiorColorRgb != null) {
            return false;
        }
        if (exteriorColorRgb != null ? !exteriorColorRgb.equals(that.exteriorColorRgb) : that
                .exteriorColorRgb != null) {
            return false;
        }
        if (transmission != null ? !transmission.equals(that.transmission) : that.transmission !=
                null) {
            return false;
        }
        if (engine != null ? !engine.equals(that.engine) : that.engine != null) {
            return false;
        }
        if (bodyType != null ? !bodyType.equals(that.bodyType) : that.bodyType != null) {
            return false;
        }
        return driveTrain != null ? driveTrain.equals(that.driveTrain) : that.driveTrain == null;
    }

    @Override
    public int hashCode() {
        // Combines the same nine fields as equals with the multiply-by-31 scheme, so equal objects
        // get equal hashes; a null string contributes 0.
        int result = (pricePromiseOnly ? 1 : 0);
        result = 31 * result + features.hashCode();
        result = 31 * result + trims.hashCode();
        result = 31 * result + (interiorColorRgb != null ? interiorColorRgb.hashCode() : 0);
        result = 31 * result + (exteriorColorRgb != null ? exteriorColorRgb.hashCode() : 0);
        result = 31 * result + (transmission != null ? transmission.hashCode() : 0);
        result = 31 * result + (engine != null ? engine.hashCode() : 0);
        result = 31 * result + (driveTrain != null ? driveTrain.hashCode() : 0);
        result = 31 * result + (bodyType != null ? bodyType.hashCode() : 0);
        return result;
    }
}
