/*
 * Maps a Gson response listing regions, each a RegionsHolder with an id, coordinates, names,
 * population, state code and type. The list starts empty, so getFirstRegionOrNull returns null
 * instead of throwing when no region is present, and otherwise returns the first entry.
 */
package com.quanemex.api.model;

import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindCityByZip {
    @SerializedName("regionsHolder")
    private List<RegionsHolder> mRegionsHolder = Lists.newArrayList();

    public RegionsHolder getFirstRegionOrNull() {
        return mRegionsHolder.isEmpty() ? null : mRegionsHolder.get(0);
    }

    public List<RegionsHolder> getRegionsHolder() {
        return mRegionsHolder;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing FindCityByZip; it exposes
     * getters only, and its fields carry Gson names for filling from JSON.
     */
    public class RegionsHolder {
        @SerializedName("id")
        private String mId;

        /**
         * Coordinates stay 0.0 when they are absent from the JSON.
         */
        @SerializedName("latitude")
        private double mLatitude;

        @SerializedName("longitude")
        private double mLongitude;

        @SerializedName("name")
        private String mName;

        @SerializedName("niceName")
        private String mNiceName;

        @SerializedName("niceType")
        private String mNiceType;

        /**
         * Population is text, not a number.
         */
        @SerializedName("population")
        private String mPopulation;

        @SerializedName("stateCode")
        private String mStateCode;

        @SerializedName("type")
        private String mType;

        //Getter
        public String getId() {
            return mId;
        }

        public double getLatitude() {
            return mLatitude;
        }

        public double getLongitude() {
            return mLongitude;
        }

        public String getName() {
            return mName;
        }

        public String getNiceName() {
            return mNiceName;
        }

        public String getNiceType() {
            return mNiceType;
        }

        public String getPopulation() {
            return mPopulation;
        }

        public String getStateCode() {
            return mStateCode;
        }

        public String getType() {
            return mType;
        }



    }
}
