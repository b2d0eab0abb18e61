/*
 * Holds one zip code string, mapped from the JSON key zipcode.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

public class FindZipResponse {

    @SerializedName("zipcode")
    private String mZipCode;

    public String getZipCode() {
        return mZipCode;
    }

}
