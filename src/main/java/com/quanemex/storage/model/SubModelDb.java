/*
 * An ORMLite row caching one vehicle submodel with its prices, EPA mileage figures, photos and a
 * VehiclePSS value. fromSubmodel copies an API Submodel into a new instance, leaving lastViewed,
 * isDeleted, lastSelectedStyleId and id at their defaults for callers or the database to set. The
 * column-name constants give queries the names of the columns that carry an explicit columnName.
 */
package com.quanemex.storage.model;

import com.quanemex.api.model.Submodel;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.storage.persister.QualityPhotosPersister;
import com.quanemex.util.NiceName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class SubModelDb implements Serializable {

    public static final String SUBMODEL_FIELD = "subModel";
    public static final String MAKE_FIELD = "make";
    public static final String MODEL_FIELD = "model";
    public static final String YEAR_FIELD = "year";
    public static final String LAST_VIEWED_FIELD = "lastViewed";
    public static final String MODEL_NICE_ID_FIELD = "modelNiceId";
    public static final String PSS_FIELD = "pss";
    public static final String IS_DELETED_FIELD = "isDeleted";

    /**
     * Flag column; queries can filter on it through IS_DELETED_FIELD.
     */
    @DatabaseField(columnName = IS_DELETED_FIELD)
    boolean isDeleted;

    @DatabaseField
    int highwayMpg;

    /**
     * Kept as text here, unlike the int submodelId of VehicleAppraisal.
     */
    @DatabaseField
    String subModelId;

    @DatabaseField
    int cityMpg;

    @DatabaseField
    int combinedMpg;

    /**
     * Price figures are doubles copied exactly as the Submodel reports them; nothing here rounds
     * them.
     */
    @DatabaseField
    double usedTmvRetail;

    @DatabaseField
    double cpo;

    @DatabaseField
    double usedTmv;

    @DatabaseField
    double lowestMSRP;

    @DatabaseField(columnName = SUBMODEL_FIELD)
    String subModel;

    @DatabaseField
    String subModelName;

    @DatabaseField(columnName = MAKE_FIELD)
    String make;

    @DatabaseField(columnName = MODEL_FIELD)
    String model;

    @DatabaseField(columnName = YEAR_FIELD)
    int year;

    /**
     * Written and read through QualityPhotosPersister rather than a built-in column type; it
     * starts as an empty QualityPhotos so a fresh instance yields a null URL instead of a null
     * object.
     */
    @DatabaseField(persisterClass = QualityPhotosPersister.class)
    QualityPhotos qualityPhotos = new QualityPhotos();

    /**
     * Not set by fromSubmodel; stays null until a style is recorded through the setter.
     */
    @DatabaseField
    String lastSelectedStyleId;

    /**
     * Zero until a caller sets it; fromSubmodel does not.
     */
    @DatabaseField(columnName = LAST_VIEWED_FIELD)
    long lastViewed;

    @DatabaseField(columnName = PSS_FIELD)
    VehiclePSS pss;

    @DatabaseField(columnName = MODEL_NICE_ID_FIELD)
    String modelNiceId;

    /**
     * Filled in by the database on insert; zero on a new instance.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    int id;

    /**
     * Copies each field one by one; photos go through the QualityPhotos List constructor, so their
     * qualities end up sorted and the template comes from the first photo URL.
     */
    public static SubModelDb fromSubmodel(Submodel submodel, VehiclePSS pss) {
        SubModelDb subModelDb = new SubModelDb();

        subModelDb.setSubModelId(submodel.getSubModelId());
        subModelDb.setSubModel(submodel.getSubModel());
        subModelDb.setSubModelName(submodel.getSubModelName());
        subModelDb.setMake(submodel.getMake());
        subModelDb.setModel(submodel.getModel());
        subModelDb.setYear(submodel.getYear());
        subModelDb.setLowestMSRP(submodel.getLowestMSRP());
        subModelDb.setUsedTmv(submodel.getUsedTmv());
        subModelDb.setUsedTmvRetail(submodel.getUsedTmvRetail());
        subModelDb.setCpo(submodel.getCpo());
        subModelDb.setCombinedMpg(submodel.getEpaCombinedMpg());
        subModelDb.setCityMpg(submodel.getEpaCityMpg());
        subModelDb.setHighwayMpg(submodel.getEpaHighwayMpg());
        // Throws if a photo URL has no '.' or a non-numeric quality, since the constructor parses
        // every URL.
        subModelDb.setQualityPhotos(new QualityPhotos(submodel.getPhotos()));
        subModelDb.setPss(pss);
        subModelDb.setModelNiceId(submodel.getModelNiceId());

        return subModelDb;
    }

    public int getCityMpg() {
        return cityMpg;
    }

    public int getCombinedMpg() {
        return combinedMpg;
    }

    public double getCpo() {
        return cpo;
    }

    public int getHighwayMpg() {
        return highwayMpg;
    }

    public int getId() {
        return id;
    }

    public String getLastSelectedStyleId() {
        return lastSelectedStyleId;
    }

    public long getLastViewed() {
        return lastViewed;
    }

    public double getLowestMSRP() {
        return lowestMSRP;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    /**
     * Derives the id from model via NiceName when none is stored or it is empty, and caches it in
     * the field; the cached value reaches the database only if the object is saved afterwards.
     */
    public String getModelNiceId() {
        if (modelNiceId == null || modelNiceId.isEmpty()) {
            modelNiceId = NiceName.getNiceName(model);
        }
        return modelNiceId;
    }

    public VehiclePSS getPss() {
        return pss;
    }

    public QualityPhotos getQualityPhotos() {
        return qualityPhotos;
    }

    public String getSubModel() {
        return subModel;
    }

    public String getSubModelId() {
        return subModelId;
    }

    public String getSubModelName() {
        return subModelName;
    }

    public double getUsedTmv() {
        return usedTmv;
    }

    public double getUsedTmvRetail() {
        return usedTmvRetail;
    }

    public int getYear() {
        return year;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setCityMpg(int cityMpg) {
        this.cityMpg = cityMpg;
    }

    public void setCombinedMpg(int combinedMpg) {
        this.combinedMpg = combinedMpg;
    }

    public void setCpo(double cpo) {
        this.cpo = cpo;
    }

    public void setHighwayMpg(int highwayMpg) {
        this.highwayMpg = highwayMpg;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLastSelectedStyleId(String lastSelectedStyleId) {
        this.lastSelectedStyleId = lastSelectedStyleId;
    }

    /**
     * Stores the caller's value unchanged; nothing here sets it from the clock.
     */
    public void setLastViewed(long lastViewed) {
        this.lastViewed = lastViewed;
    }

    public void setLowestMSRP(double lowestMSRP) {
        this.lowestMSRP = lowestMSRP;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelNiceId(String modelNiceId) {
        this.modelNiceId = modelNiceId;
    }

    public void setPss(VehiclePSS pss) {
        this.pss = pss;
    }

    public void setQualityPhotos(QualityPhotos qualityPhotos) {
        this.qualityPhotos = qualityPhotos;
    }

    public void setSubModel(String subModel) {
        this.subModel = subModel;
    }

    public void setSubModelId(String subModelId) {
        this.subModelId = subModelId;
    }

    public void setSubModelName(String subModelName) {
        this.subModelName = subModelName;
    }

    public void setUsedTmv(double usedTmv) {
        this.usedTmv = usedTmv;
    }

    public void setUsedTmvRetail(double usedTmvRetail) {
        this.usedTmvRetail = usedTmvRetail;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
