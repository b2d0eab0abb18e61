package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One region of type dma from the regions-by-zip lookup, of which only the id is used.
 */
public class Dma {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
