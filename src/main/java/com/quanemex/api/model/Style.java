/*
 * Gson fills one style's id, names, nested options, mileage, prices and year from JSON, and
 * afterwards only the name and trim can be changed through setters. Mileage values are kept as
 * strings while prices are doubles, so Submodel.fromSubmodelDetailResponse parses the mileage text
 * with Integer.valueOf when it copies a default style.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

public class Style {

    /**
     * Kept as a string; Submodel compares it with the response's int default style id turned into
     * text.
     */
    @SerializedName("styleId")
    private String mStyleId;

    @SerializedName("name")
    private String mName;

    @SerializedName("trim")
    private String mTrim;

    @SerializedName("styleNameWithOptions")
    private StyleOptions mStyleNameWithOptions;

    @SerializedName("combinedMpg")
    private String mCombinedMpg;

    @SerializedName("cityMpg")
    private String mCityMpg;

    @SerializedName("highwayMpg")
    private String mHighwayMpg;

    /**
     * A missing key leaves 0.0, because the primitive keeps its default.
     */
    @SerializedName("msrp")
    private double mMsrp;

    @SerializedName("usedTmvRetail")
    private double mUsedTmvRetail;

    @SerializedName("year")
    private int mYear;

    public Style() {
    }

    /**
     * Sets only the name; every other field stays null or zero.
     */
    public Style(String name) {
        mName = name;
    }

    public String getCityMpg() {
        return mCityMpg;
    }

    public String getCombinedMpg() {
        return mCombinedMpg;
    }

    public String getHighwayMpg() {
        return mHighwayMpg;
    }

    public double getMsrp() {
        return mMsrp;
    }

    public String getName() {
        return mName;
    }

    public String getStyleId() {
        return mStyleId;
    }

    public StyleOptions getStyleNameWithOptions() {
        return mStyleNameWithOptions;
    }

    public String getTrim() {
        return mTrim;
    }

    public double getUsedTmvRetail() {
        return mUsedTmvRetail;
    }

    public int getYear() {
        return mYear;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setTrim(String trim) {
        mTrim = trim;
    }
}
