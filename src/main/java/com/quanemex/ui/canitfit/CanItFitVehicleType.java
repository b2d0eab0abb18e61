package com.quanemex.ui.canitfit;

/**
 * Base dimensions of each vehicle model. Measured sizes are divided by these to get the per-axis
 * scale.
 */
public enum CanItFitVehicleType {
  // Base length, width and height, converted to meters in the constructor
  COMPACT(168.8f, 80.4f, 51.0f),
  COUPE(176.1f, 77.4f, 55.2f),
  MINIVAN(202.9f, 89.7f, 67.9f),
  SEDAN(190.3f, 81.5f, 57.0f),
  SUV(189.6f, 81.6f, 67.6f),
  TRUCK(227.7f, 89.2f, 72.3f);

  private float baseLengthInMeters;
  private float baseWidthInMeters;
  private float baseHeightInMeters;

  CanItFitVehicleType(float length, float width, float height) {
    // Any zero would make the scale division divide by zero. The check throws while the enum class
    // loads.
    if (length == 0 || width == 0 || height == 0) { throw new NullPointerException("Car type dimension(s) cannot be 0."); }

    this.baseLengthInMeters = CanItFitMath.toMeters(length);
    this.baseWidthInMeters = CanItFitMath.toMeters(width);
    this.baseHeightInMeters = CanItFitMath.toMeters(height);
  }

  /**
   * Get base height in meters of {@link CanItFitVehicleType}.
   *
   * @return base height in meters as <type>float</type>
   */
  public float getBaseHeightInMeters() {
    return baseHeightInMeters;
  }

  /**
   * Get base length in meters of {@link CanItFitVehicleType}.
   *
   * @return base length in meters as <type>float</type>
   */
  public float getBaseLengthInMeters() {
    return baseLengthInMeters;
  }

  /**
   * Get base width in meters of {@link CanItFitVehicleType}.
   *
   * @return base width in meters as <type>float</type>
   */
  public float getBaseWidthInMeters() {
    return baseWidthInMeters;
  }
}
