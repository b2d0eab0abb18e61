/*
 * An ORMLite row for one vehicle appraisal: make, model, year, submodel details, a VehiclePSS
 * value, a style id and a photo, plus a saved flag and an update time. The nine-argument
 * constructor fills the vehicle details, while isSaved, updateDate and id keep their defaults
 * until setters or the database change them. The column-name constants let queries refer to the
 * saved flag, timestamp and vehicle columns.
 */
package com.quanemex.storage.model;

import com.quanemex.api.model.VehiclePSS;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class VehicleAppraisal implements Serializable {
    public static final String IS_SAVED_FIELD = "saved";
    public static final String PSS_FIELD = "pss";
    public static final String SUBMODEL_FIELD = "submodel";
    public static final String MAKE_FIELD = "make";
    public static final String MODEL_FIELD = "model";
    public static final String YEAR_FIELD = "year";
    public static final String UPDATE_DATE_FIELD = "update_date";

    @DatabaseField(columnName = MAKE_FIELD)
    String make;

    @DatabaseField(columnName = MODEL_FIELD)
    String model;

    @DatabaseField(columnName = YEAR_FIELD)
    int year;

    @DatabaseField
    String submodelName;

    /**
     * An int here, so a caller holding a text submodel id, such as SubModelDb's, must convert it
     * first.
     */
    @DatabaseField
    int submodelId;

    @DatabaseField(columnName = SUBMODEL_FIELD)
    String submodel;

    @DatabaseField(columnName = PSS_FIELD)
    VehiclePSS pss;

    /**
     * Defaults to the construction time in milliseconds; when ORMLite loads a row, the stored
     * value replaces it.
     */
    @DatabaseField(columnName = UPDATE_DATE_FIELD)
    long updateDate = System.currentTimeMillis();

    /**
     * False until setIsSaved(true); the constructor never sets it.
     */
    @DatabaseField(columnName = IS_SAVED_FIELD)
    boolean isSaved;

    @DatabaseField(columnName = "_id", generatedId = true)
    int id;

    @DatabaseField
    String vehicleStyleId;

    /**
     * A single photo string, not a QualityPhotos, so no width is chosen here.
     */
    @DatabaseField
    String photo;

    /**
     * ORMLite builds rows through this no-argument constructor.
     */
    public VehicleAppraisal() {
    }

    /**
     * Takes no updateDate or saved flag, so a new appraisal is unsaved and stamped with its
     * creation time.
     */
    public VehicleAppraisal(String make, String model, int year, String submodelName,
                            int submodelId, String submodel, VehiclePSS pss,
                            String vehicleStyleId, String photo) {
        this.make = make;
        this.model = model;
        this.year = year;
        this.submodelName = submodelName;
        this.submodelId = submodelId;
        this.submodel = submodel;
        this.pss = pss;
        this.vehicleStyleId = vehicleStyleId;
        this.photo = photo;
    }

    public int getId() {
        return id;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getPhoto() {
        return photo;
    }

    public VehiclePSS getPss() {
        return pss;
    }

    public String getSubmodel() {
        return submodel;
    }

    public int getSubmodelId() {
        return submodelId;
    }

    public String getSubmodelName() {
        return submodelName;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public String getVehicleStyleId() {
        return vehicleStyleId;
    }

    public int getYear() {
        return year;
    }

    public boolean isSaved() {
        return isSaved;
    }

    /**
     * Overwrites the key the database generated; the row ORMLite updates or deletes follows this
     * value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIsSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPss(VehiclePSS pss) {
        this.pss = pss;
    }

    public void setSubmodel(String submodel) {
        this.submodel = submodel;
    }

    public void setSubmodelId(int submodelId) {
        this.submodelId = submodelId;
    }

    public void setSubmodelName(String submodelName) {
        this.submodelName = submodelName;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setVehicleStyleId(String vehicleStyleId) {
        this.vehicleStyleId = vehicleStyleId;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
