/*
 * An ORMLite row of two per-inventory flags, looked up by inventoryId through INVENTORY_ID_FIELD,
 * with a database-generated primary key in the standard Android _id column.
 */
package com.quanemex.storage.model;

import android.provider.BaseColumns;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class UnlockedInventory implements Serializable {

    public static final String INVENTORY_ID_FIELD = "inventoryId";

    /**
     * Both flags start false on a new object, which has only the implicit no-argument constructor.
     */
    @DatabaseField
    boolean isPriceUnlocked;

    @DatabaseField
    boolean isUnlockBubbleShown;

    /**
     * A plain column, not the key; the generated id is the key.
     */
    @DatabaseField(columnName = INVENTORY_ID_FIELD)
    String inventoryId;

    @DatabaseField(columnName = BaseColumns._ID, generatedId = true)
    int id;

    public String getInventoryId() {
        return inventoryId;
    }

    public boolean isPriceUnlocked() {
        return isPriceUnlocked;
    }

    public boolean isUnlockBubbleShown() {
        return isUnlockBubbleShown;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setIsPriceUnlocked(boolean isPriceUnlocked) {
        this.isPriceUnlocked = isPriceUnlocked;
    }

    public void setIsUnlockBubbleShown(boolean isUnlockBubbleShown) {
        this.isUnlockBubbleShown = isUnlockBubbleShown;
    }

}
