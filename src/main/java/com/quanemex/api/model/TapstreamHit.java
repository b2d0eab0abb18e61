/*
 * Gson model of one hit, holding just the tracker value.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

public class TapstreamHit {

    @SerializedName("tracker")
    private String mTracker;

    public String getTracker() {
        return mTracker;
    }

}
