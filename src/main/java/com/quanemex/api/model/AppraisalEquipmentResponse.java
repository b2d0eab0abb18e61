/*
 * Gson-mapped model of an equipment list response: a list of equipment items with a separately
 * reported count. Each item has identifying text and an optional price object holding used-vehicle
 * values and an estimate flag. All fields are nullable boxed types, so absent JSON keys stay null
 * and readers must null-check at each level.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AppraisalEquipmentResponse {

  @SerializedName("equipment")
  @Nullable
  private List<AppraisalEquipment> equipment;

  /**
   * Taken from its own JSON key, not computed from the equipment list, so it can disagree with
   * equipment.size() or be null while the list is present.
   */
  @SerializedName("equipmentCount")
  @Nullable
  private Integer equipmentCount;

  @Nullable
  public final List<AppraisalEquipment> getEquipment() {
    return equipment;
  }

  @Nullable
  public final Integer getEquipmentCount() {
    return equipmentCount;
  }

  public final void setEquipment(@Nullable List<AppraisalEquipment> equipment) {
    this.equipment = equipment;
  }

  public final void setEquipmentCount(@Nullable Integer equipmentCount) {
    this.equipmentCount = equipmentCount;
  }

  /**
   * Static nested, so it can be created and set without an enclosing response.
   */
  public static final class AppraisalEquipment {

    @SerializedName("availability")
    @Nullable
    private String availability;

    @SerializedName("equipmentType")
    @Nullable
    private String equipmentType;

    @SerializedName("id")
    @Nullable
    private String id;

    @SerializedName("name")
    @Nullable
    private String name;

    /**
     * Null when the item has no "price" object; the values inside may also be null even when the
     * object exists.
     */
    @SerializedName("price")
    @Nullable
    private AppraisalEquipmentPrice price;

    @Nullable
    public final String getAvailability() {
      return availability;
    }

    @Nullable
    public final String getEquipmentType() {
      return equipmentType;
    }

    @Nullable
    public final String getId() {
      return id;
    }

    @Nullable
    public final String getName() {
      return name;
    }

    @Nullable
    public final AppraisalEquipmentPrice getPrice() {
      return price;
    }

    public final void setAvailability(@Nullable String availability) {
      this.availability = availability;
    }

    public final void setEquipmentType(@Nullable String equipmentType) {
      this.equipmentType = equipmentType;
    }

    public final void setId(@Nullable String id) {
      this.id = id;
    }

    public final void setName(@Nullable String name) {
      this.name = name;
    }

    public final void setPrice(@Nullable AppraisalEquipmentPrice price) {
      this.price = price;
    }

    /**
     * Holds three used-vehicle figures side by side (private party, TMV retail and trade-in) as
     * independent nullable Doubles; no relation between them is enforced here.
     */
    public static final class AppraisalEquipmentPrice {

      /**
       * Boxed Boolean, so there are three states: true, false, or null when the key is missing;
       * treat null apart from false.
       */
      @SerializedName("estimateTmv")
      @Nullable
      private Boolean estimateTmv;

      @SerializedName("usedPrivateParty")
      @Nullable
      private Double usedPrivateParty;

      @SerializedName("usedTmvRetail")
      @Nullable
      private Double usedTmvRetail;

      @SerializedName("usedTradeIn")
      @Nullable
      private Double usedTradeIn;

      @Nullable
      public final Boolean getEstimateTmv() {
        return estimateTmv;
      }

      @Nullable
      public final Double getUsedPrivateParty() {
        return usedPrivateParty;
      }

      @Nullable
      public final Double getUsedTmvRetail() {
        return usedTmvRetail;
      }

      @Nullable
      public final Double getUsedTradeIn() {
        return usedTradeIn;
      }

      public final void setEstimateTmv(@Nullable Boolean estimateTmv) {
        this.estimateTmv = estimateTmv;
      }

      public final void setUsedPrivateParty(@Nullable Double usedPrivateParty) {
        this.usedPrivateParty = usedPrivateParty;
      }

      public final void setUsedTmvRetail(@Nullable Double usedTmvRetail) {
        this.usedTmvRetail = usedTmvRetail;
      }

      public final void setUsedTradeIn(@Nullable Double usedTradeIn) {
        this.usedTradeIn = usedTradeIn;
      }

    }

  }

}
