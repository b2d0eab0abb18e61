/*
 * Carries a total count and two item arrays, and the caller picks which array to read by passing a
 * flag.
 */
package com.quanemex.api.model;

import com.google.common.collect.Lists;

import java.util.List;

@SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
public class VehicleInventoryListingResponse {

    private int totalCount;
    private VehicleInventoryItem[] vehicleInventoryItems = new VehicleInventoryItem[0];
    private VehicleInventoryItem[] inventory = new VehicleInventoryItem[0];

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * True reads vehicleInventoryItems and false reads inventory; either way a new mutable list
     * comes back, and it is empty if the chosen array is null.
     */
    public List<VehicleInventoryItem> getVehicleInventoryItems(boolean useVehicleInventoryItems) {
        if (useVehicleInventoryItems) {
            return vehicleInventoryItems != null ? Lists.newArrayList(vehicleInventoryItems) : Lists
                    .newArrayList();
        } else return inventory != null ? Lists.newArrayList(inventory) : Lists.newArrayList();
    }
}
