/*
 * Maps a paged inventory result, with the item list and the total item and page counts, from JSON
 * through Gson's SerializedName keys. Every field is nullable and stays null when its key is
 * absent.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class InventoryV5 {
    @Nullable
    @SerializedName("results")
    private List<InventoryV5Result> results;

    /**
     * Boxed Integer rather than int, so a missing count reads as null instead of 0.
     */
    @Nullable
    @SerializedName("totalNumber")
    private Integer totalNumber;

    @Nullable
    @SerializedName("totalPages")
    private Integer totalPages;

    @Nullable
    public final List<InventoryV5Result> getResults() {
        return this.results;
    }

    public final void setResults(@Nullable List<InventoryV5Result> results) {
        this.results = results;
    }

    @Nullable
    public final Integer getTotalNumber() {
        return this.totalNumber;
    }

    public final void setTotalNumber(@Nullable Integer totalNumber) {
        this.totalNumber = totalNumber;
    }

    @Nullable
    public final Integer getTotalPages() {
        return this.totalPages;
    }

    public final void setTotalPages(@Nullable Integer totalPages) {
        this.totalPages = totalPages;
    }


}
