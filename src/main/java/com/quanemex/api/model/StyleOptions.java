/*
 * Gson fills a short name and three string lists for engines, transmissions and drive types from a
 * style's nested JSON object. The getters return the stored lists themselves, so callers that
 * change a list change this object. A missing key yields null.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StyleOptions {

    @SerializedName("shortName")
    private String mShortName;

    @SerializedName("engines")
    private List<String> mEngines;

    @SerializedName("transmissions")
    private List<String> mTransmissions;

    @SerializedName("driveTypes")
    private List<String> mDriveTypes;

    public List<String> getDriveTypes() {
        return mDriveTypes;
    }

    public List<String> getEngines() {
        return mEngines;
    }

    public String getShortName() {
        return mShortName;
    }

    public List<String> getTransmissions() {
        return mTransmissions;
    }
}
