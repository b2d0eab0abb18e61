package com.quanemex.api.model;

import java.io.Serializable;

/**
 * The few values a web link gives for a vehicle: make, model and year, and optionally the
 * submodel, the publication state and the style. Make, model and submodel are the link's nice
 * names, not display names.
 */
public class BasicSubModel implements Serializable {

    private final String make;
    private final String model;
    private final int year;
    private final String subModel;
    private final String pss;
    private final String style;

    public BasicSubModel(String make, String model, int year, String subModel, String pss, String style) {
        this.make = make;
        this.model = model;
        this.year = year;
        this.subModel = subModel;
        this.pss = pss;
        this.style = style;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    /**
     * A missing or unknown state reads as NEW.
     */
    public VehiclePSS getPss() {
        return VehiclePSS.fromStringDefaultNew(pss);
    }

    /**
     * A missing or unknown state reads as USED.
     */
    public VehiclePSS getPssDefaultUsed() {
        return VehiclePSS.fromStringDefaultUsed(pss);
    }

    /**
     * The style id, or null when the link names none.
     */
    public String getStyle() {
        return style;
    }

    /**
     * The submodel, or null when the link names none.
     */
    public String getSubModel() {
        return subModel;
    }

    public int getYear() {
        return year;
    }
}
