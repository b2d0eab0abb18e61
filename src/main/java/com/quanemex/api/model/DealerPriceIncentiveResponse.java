/*
 * Holds one dealer price incentive as returned by the API, with each field mapped from the JSON
 * key named in its @SerializedName. Every field and accessor is marked @Nullable and uses a boxed
 * type, so a missing key reads back as null rather than as zero or false. The class is final, and
 * its methods only read or replace fields.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class DealerPriceIncentiveResponse {
    @SerializedName("contentType")
    @Nullable
    private String contentType;
    /**
     * Start and end dates are Long numbers, not date strings, and nothing here converts them.
     */
    @SerializedName("endDate")
    @Nullable
    private Long endDate;
    /**
     * Three states: true, false, or null when the key is absent. Unboxing null into a boolean
     * throws.
     */
    @SerializedName("expirationDateClose")
    @Nullable
    private Boolean expirationDateClose;
    @SerializedName("id")
    @Nullable
    private Integer id;
    @SerializedName("name")
    @Nullable
    private String name;
    /**
     * Null when absent, so check it before doing arithmetic.
     */
    @SerializedName("rebateAmount")
    @Nullable
    private Double rebateAmount;
    @SerializedName("restrictions")
    @Nullable
    private String restrictions;
    @SerializedName("startDate")
    @Nullable
    private Long startDate;
    @SerializedName("type")
    @Nullable
    private String type;

    @Nullable
    public final String getContentType() {
        return this.contentType;
    }

    @Nullable
    public final Long getEndDate() {
        return this.endDate;
    }

    @Nullable
    public final Boolean getExpirationDateClose() {
        return this.expirationDateClose;
    }

    @Nullable
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final Double getRebateAmount() {
        return this.rebateAmount;
    }

    @Nullable
    public final String getRestrictions() {
        return this.restrictions;
    }

    @Nullable
    public final Long getStartDate() {
        return this.startDate;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    /**
     * The setters store values as given; null is allowed, as the annotation says.
     */
    public final void setContentType(@Nullable String contentType) {
        this.contentType = contentType;
    }

    public final void setEndDate(@Nullable Long endDate) {
        this.endDate = endDate;
    }

    public final void setExpirationDateClose(@Nullable Boolean expirationDateClose) {
        this.expirationDateClose = expirationDateClose;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setRebateAmount(@Nullable Double rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public final void setRestrictions(@Nullable String restrictions) {
        this.restrictions = restrictions;
    }

    public final void setStartDate(@Nullable Long startDate) {
        this.startDate = startDate;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
