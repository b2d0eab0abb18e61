/*
 * Gson fills one sub-model's detail from JSON: identity fields, default style id, photo names and
 * styles. Submodel.fromSubmodelDetailResponse then turns it into a Submodel. getSortedStyles
 * builds a copy of the styles in ascending MSRP order on first use and caches it in sortedStyles.
 * Both link-code accessor pairs read and write the single mModelLinkCode field.
 */
package com.quanemex.api.model;

import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SubmodelDetailResponse {

    @SerializedName("averageRating")
    private double mAverageRating;

    /**
     * Stored as an int; Submodel.getDefaultStyle turns it into decimal text to compare with each
     * Style's string styleId.
     */
    @SerializedName("defaultStyleId")
    private int mDefaultStyleId;

    @SerializedName("make")
    private String mMake;

    @SerializedName("model")
    private String mModel;

    @SerializedName("modelNiceId")
    private String modelNiceId;

    @SerializedName("modelLinkCode")
    private String mModelLinkCode;

    @SerializedName("photos")
    private List<String> mPhotos;

    /**
     * Starts as an empty list, so a response without this key gives an empty style list instead of
     * null. An explicit JSON null or setStyles(null) still replaces it with null.
     */
    @SerializedName("styles")
    private List<Style> mStyles = Lists.newArrayList();

    @SerializedName("subModel")
    private String mSubModel;

    @SerializedName("subModelId")
    private int mSubModelId;

    @SerializedName("subModelName")
    private String mSubModelName;

    @SerializedName("year")
    private int mYear;
    
    /**
     * Cache for getSortedStyles; while it is empty the sorted copy has not been built yet.
     */
    private List<Style> sortedStyles = Lists.newArrayList();

    public double getAverageRating() {
        return mAverageRating;
    }

    public int getDefaultStyleId() {
        return mDefaultStyleId;
    }

    public String getMake() {
        return mMake;
    }

    public String getModel() {
        return mModel;
    }

    public String getModelLinkCode() {
        return mModelLinkCode;
    }

    public String getModelNiceId() {
        return this.modelNiceId;
    }

    public List<String> getPhotos() {
        return mPhotos;
    }

    public List<Style> getSortedStyles() {
        // Builds the copy only when the cache is empty and styles exist, so empty styles return
        // the empty cache on every call. Once built, the cache keeps its contents even if
        // setStyles later supplies different styles.
        if(sortedStyles.isEmpty() && !mStyles.isEmpty()){
            sortedStyles = Lists.newArrayList(mStyles);
            // Double.compare sorts by MSRP ascending, e.g. 31000.0, 24000.0, 27500.0 become
            // 24000.0, 27500.0, 31000.0. Collections.sort is stable, so styles with equal prices
            // keep their original order.
            Collections.sort(sortedStyles, new Comparator<Style>() {
                public int compare(Style lhs, Style rhs) {
                    return Double.compare(lhs.getMsrp(), rhs.getMsrp());
                }
            });    
        }
        return sortedStyles;
    }
    
    public List<Style> getStyles() {
        return mStyles;
    }

    public String getSubModel() {
        return mSubModel;
    }

    public int getSubModelId() {
        return mSubModelId;
    }

    public String getSubModelName() {
        return mSubModelName;
    }

    /**
     * Returns the same field as getModelLinkCode, and setSubmodelLinkCode writes it too, so the
     * two pairs cannot hold different values.
     */
    public String getSubmodelLinkCode() {
        return mModelLinkCode;
    }

    public int getYear() {
        return mYear;
    }

    public void setAverageRating(double averageRating) {
        this.mAverageRating = averageRating;
    }

    public void setDefaultStyleId(int defaultStyleId) {
        this.mDefaultStyleId = defaultStyleId;
    }

    public void setMake(String make) {
        this.mMake = make;
    }

    public void setModel(String mModel) {
        this.mModel = mModel;
    }

    public void setModelLinkCode(String modelLinkCode) {
        this.mModelLinkCode = modelLinkCode;
    }

    public void setPhotos(List<String> photos) {
        this.mPhotos = photos;
    }

    /**
     * Replacing the list does not clear sortedStyles, so getSortedStyles keeps returning a cache
     * that was already built.
     */
    public void setStyles(List<Style> styles) {
        this.mStyles = styles;
    }

    public void setSubModel(String subModel) {
        this.mSubModel = subModel;
    }

    public void setSubModelId(int subModelId) {
        this.mSubModelId = subModelId;
    }

    public void setSubModelName(String subModelName) {
        this.mSubModelName = subModelName;
    }

    public void setSubmodelLinkCode(String modelLinkCode) {
        this.mModelLinkCode = modelLinkCode;
    }

    public void setYear(int year) {
        this.mYear = year;
    }
}
