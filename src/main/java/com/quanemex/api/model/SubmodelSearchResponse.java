package com.quanemex.api.model;

import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubmodelSearchResponse {
    @SerializedName("resultsCount")
    private int mResultsCount = 0;

    /**
     * Starts as an empty list, and Gson keeps this default when the "subModels" key is absent.
     * getSubModels therefore returns non-null unless null is set explicitly.
     */
    private  ArrayList<Submodel> subModels = Lists.newArrayList();

    /**
     * @return the results count
     */
    public int getResultsCount() {
        return mResultsCount;
    }

    /**
     * @param totalCount the results count to set
     */
    public void setResultsCount(int totalCount) {
        this.mResultsCount = totalCount;
    }

    /**
     * @return the subModels
     */
    public ArrayList<Submodel> getSubModels() {
        return subModels;
    }

    /**
     * @param subModels the subModels to set
     */
    public void setSubModels(ArrayList<Submodel> subModels) {
        this.subModels = subModels;
    }

    public class Style {

    }
}
