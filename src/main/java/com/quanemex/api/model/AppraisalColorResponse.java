/*
 * Gson-mapped model of a color list response, nested in three levels. The top level holds a list
 * of colors and a separate count. Each color carries text attributes and an optional chip. The
 * chip's primary entry gives the color both as r, g, b integers and as a hex string. Every field
 * is a nullable boxed type, so a key absent from the JSON leaves null rather than a default, and
 * callers must null-check at each level.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class AppraisalColorResponse {

  @SerializedName("colors")
  @Nullable
  private List<AppraisalColor> colors;

  /**
   * Read straight from its own JSON key; nothing here checks it against the size of colors, so the
   * two can differ, or one can be null while the other is set.
   */
  @SerializedName("colorsCount")
  @Nullable
  private Integer colorsCount;

  @Nullable
  public final List<AppraisalColor> getColors() {
    return colors;
  }

  @Nullable
  public final Integer getColorsCount() {
    return colorsCount;
  }

  public final void setColors(@Nullable List<AppraisalColor> colors) {
    this.colors = colors;
  }

  public final void setColorsCount(@Nullable Integer colorsCount) {
    this.colorsCount = colorsCount;
  }

  /**
   * Static nested, so an instance needs no enclosing AppraisalColorResponse and can be built or
   * set on its own; the chip classes below are the same.
   */
  public static final class AppraisalColor {

    @SerializedName("availability")
    @Nullable
    private String availability;

    @SerializedName("category")
    @Nullable
    private String category;

    /**
     * A nested object rather than flat values: reaching an actual color goes colorChips, then
     * primary, then r/g/b or hex, and any step may be null.
     */
    @SerializedName("colorChips")
    @Nullable
    private AppraisalColorChip colorChips;

    @SerializedName("equipmentType")
    @Nullable
    private String equipmentType;

    @SerializedName("id")
    @Nullable
    private String id;

    @SerializedName("manufactureOptionCode")
    @Nullable
    private String manufactureOptionCode;

    @SerializedName("manufactureOptionName")
    @Nullable
    private String manufactureOptionName;

    @SerializedName("name")
    @Nullable
    private String name;

    @Nullable
    public final String getAvailability() {
      return availability;
    }

    @Nullable
    public final String getCategory() {
      return category;
    }

    @Nullable
    public final AppraisalColorChip getColorChips() {
      return colorChips;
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
    public final String getManufactureOptionCode() {
      return manufactureOptionCode;
    }

    @Nullable
    public final String getManufactureOptionName() {
      return manufactureOptionName;
    }

    @Nullable
    public final String getName() {
      return name;
    }

    public final void setAvailability(@Nullable String availability) {
      this.availability = availability;
    }

    public final void setCategory(@Nullable String category) {
      this.category = category;
    }

    public final void setColorChips(@Nullable AppraisalColorChip colorChips) {
      this.colorChips = colorChips;
    }

    public final void setEquipmentType(@Nullable String equipmentType) {
      this.equipmentType = equipmentType;
    }

    public final void setId(@Nullable String id) {
      this.id = id;
    }

    public final void setManufactureOptionCode(@Nullable String manufactureOptionCode) {
      this.manufactureOptionCode = manufactureOptionCode;
    }

    public final void setManufactureOptionName(@Nullable String manufactureOptionName) {
      this.manufactureOptionName = manufactureOptionName;
    }

    public final void setName(@Nullable String name) {
      this.name = name;
    }

    /**
     * Wraps only a primary entry; Gson ignores any JSON keys under colorChips other than
     * "primary".
     */
    public static final class AppraisalColorChip {

      @SerializedName("primary")
      @Nullable
      private AppraisalPrimaryColorChip primary;

      @Nullable
      public final AppraisalPrimaryColorChip getPrimary() {
        return primary;
      }

      public final void setPrimary(@Nullable AppraisalPrimaryColorChip primary) {
        this.primary = primary;
      }

      /**
       * Holds the same color twice, as separate r, g, b components and as a hex string; they are
       * stored independently, and nothing here keeps them consistent or converts one into the
       * other.
       */
      public static final class AppraisalPrimaryColorChip {

        /**
         * Components are boxed Integers with no range check; the code neither clamps nor validates
         * them.
         */
        @SerializedName("b")
        @Nullable
        private Integer b;

        @SerializedName("g")
        @Nullable
        private Integer g;

        @SerializedName("hex")
        @Nullable
        private String hex;

        @SerializedName("r")
        @Nullable
        private Integer r;

        @Nullable
        public final Integer getB() {
          return b;
        }

        @Nullable
        public final Integer getG() {
          return g;
        }

        @Nullable
        public final String getHex() {
          return hex;
        }

        @Nullable
        public final Integer getR() {
          return r;
        }

        public final void setB(@Nullable Integer b) {
          this.b = b;
        }

        public final void setG(@Nullable Integer g) {
          this.g = g;
        }

        public final void setHex(@Nullable String hex) {
          this.hex = hex;
        }

        public final void setR(@Nullable Integer r) {
          this.r = r;
        }
      }

    }

  }

}
