/*
 * Top-level shape of an inventory search response: aggregations beside the paged inventories
 * object. Each is read from its SerializedName key and is null when that key is missing, so
 * callers must check both before use.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class InventoryV5Response {
    @Nullable
    @SerializedName("aggregations")
    private InventoryV5Aggregations aggregations;

    @Nullable
    @SerializedName("inventories")
    private InventoryV5 inventories;

    @Nullable
    public final InventoryV5Aggregations getAggregations() {
        return this.aggregations;
    }

    public final void setAggregations(@Nullable InventoryV5Aggregations aggregations) {
        this.aggregations = aggregations;
    }

    @Nullable
    public final InventoryV5 getInventories() {
        return this.inventories;
    }

    public final void setInventories(@Nullable InventoryV5 inventories) {
        this.inventories = inventories;
    }


}
