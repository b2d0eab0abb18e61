/*
 * Holds one page of franchise results with totals; every field is a nullable list or a boxed
 * Integer, so a value missing from the JSON stays null rather than 0 or empty.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class Franchise {
    @SerializedName("results")
    @Nullable
    private List<FranchiseResult> results;
    /**
     * The boxed Integer lets callers tell an absent total from a zero one; unboxing a null value
     * throws NullPointerException.
     */
    @SerializedName("totalNumber")
    @Nullable
    private Integer totalNumber;
    @SerializedName("totalPages")
    @Nullable
    private Integer totalPages;

    @Nullable
    public final List<FranchiseResult> getResults() {
        return this.results;
    }

    @Nullable
    public final Integer getTotalNumber() {
        return this.totalNumber;
    }

    @Nullable
    public final Integer getTotalPages() {
        return this.totalPages;
    }

    public final void setResults(@Nullable List<FranchiseResult> results) {
        this.results = results;
    }

    public final void setTotalNumber(@Nullable Integer totalNumber) {
        this.totalNumber = totalNumber;
    }

    public final void setTotalPages(@Nullable Integer totalPages) {
        this.totalPages = totalPages;
    }
}
