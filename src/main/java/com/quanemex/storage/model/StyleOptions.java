/*
 * One ORMLite row per style, keyed by styleId, holding the picked options, color, mileage and
 * condition position plus a timestamp. The column-name constants let queries refer to the key and
 * timestamp columns.
 */
package com.quanemex.storage.model;

import com.google.common.collect.Sets;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.HashSet;

public class StyleOptions implements Serializable {

    public static final String STYLE_ID_FIELD = "styleId";
    public static final String UPDATE_DATE_FIELD = "update_date";
    @DatabaseField
    String color;
    /**
     * Stored as one serialized value, so the set cannot be queried by column; it starts empty
     * rather than null.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    HashSet<String> selectedOptions = Sets.newHashSet();
    @DatabaseField(columnName = STYLE_ID_FIELD, id = true)
    String styleId;
    @DatabaseField(columnName = UPDATE_DATE_FIELD)
    long updateDate = System.currentTimeMillis();
    @DatabaseField
    int conditionPosition = -1;
    @DatabaseField
    String mileage;

    /**
     * ORMLite needs this no-argument constructor to build objects from rows.
     */
    public StyleOptions() {

    }

    public StyleOptions(String styleId, HashSet<String> selectedOptions, String mileage, String color, int conditionPosition) {
        this.styleId = styleId;
        this.selectedOptions = selectedOptions;
        this.mileage = mileage;
        this.color = color;
        this.conditionPosition = conditionPosition;
    }

    public String getColor() {
        return color;
    }

    public int getConditionPosition() {
        return conditionPosition;
    }

    public String getMileage() {
        return mileage;
    }

    public HashSet<String> getSelectedOptions() {
        return selectedOptions;
    }

    public String getStyleId() {
        return styleId;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setConditionPosition(int conditionPosition) {
        this.conditionPosition = conditionPosition;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setSelectedOptions(HashSet<String> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
