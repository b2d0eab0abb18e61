/*
 * Seven-value vehicle category set: the six CanItFitVehicleType names plus UNKNOWN.
 */
package com.quanemex.ui.canitfit;

public enum CanItFitVirtualVehicleType {
    SEDAN,
    MINIVAN,
    TRUCK,
    SUV,
    COMPACT,
    COUPE,
    UNKNOWN
}
