/*
 * Gson model that wraps the hits array as a list of TapstreamHit entries.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TapstreamHitsData {

    @SerializedName("hits")
    public List<TapstreamHit> mHits;

    public List<TapstreamHit> getHits() {
        return mHits;
    }
}
