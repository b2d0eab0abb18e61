/*
 * Models a style's colors and features mapped from JSON through Gson: colorsMap lists
 * FeaturesColor entries per string key, and featuresMap holds a second level of string keys over
 * string lists. Both maps are TreeMaps, so iteration follows natural key order.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FeaturesAndAspecsResponse {

    @SerializedName("colorsMap")
    private TreeMap<String, List<FeaturesColor>> colorsMap;

    @SerializedName("featuresMap")
    private TreeMap<String, ? extends Map<String, List<String>>> featuresMap;

    @SerializedName("styleId")
    private int styleId;

    /**
     * Returns the stored TreeMap itself, so callers see sorted keys, and any change they make
     * alters this object.
     */
    public Map<String, List<FeaturesColor>> getColorsMap() {
        return colorsMap;
    }

    public Map<String, ? extends Map<String, List<String>>> getFeaturesMap() {
        return featuresMap;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setColorsMap(Map<String, List<FeaturesColor>> colorsMap) {
        // Copies the argument into a new TreeMap, which re-sorts its keys and detaches this object
        // from later changes to the caller's map; a null argument throws from the TreeMap
        // constructor.
        this.colorsMap = new TreeMap<>(colorsMap);
    }

    public void setFeaturesMap(Map<String, ? extends Map<String, List<String>>> featuresMap) {
        this.featuresMap = new TreeMap<>(featuresMap);
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    /**
     * One named color with a primary and a secondary RGB value, both kept as strings.
     */
    public static class FeaturesColor {

        @SerializedName("primaryRgbValue")
        private String primaryRgbValue;

        @SerializedName("secondaryRgbValue")
        private String secondaryRgbValue;

        @SerializedName("title")
        private String title;

        public String getPrimaryRgbValue() {
            return primaryRgbValue;
        }

        public String getSecondaryRgbValue() {
            return secondaryRgbValue;
        }

        public String getTitle() {
            return title;
        }

        public void setPrimaryRgbValue(String primaryRgbValue) {
            this.primaryRgbValue = primaryRgbValue;
        }

        public void setSecondaryRgbValue(String secondaryRgbValue) {
            this.secondaryRgbValue = secondaryRgbValue;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
