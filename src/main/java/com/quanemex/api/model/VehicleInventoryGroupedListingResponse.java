/*
 * Holds two counts and an array of VehicleInventoryGroup objects, each wrapping its own item
 * array, and exposes all items as one flat list.
 */
package com.quanemex.api.model;

import java.util.ArrayList;
import java.util.List;

public class VehicleInventoryGroupedListingResponse {

    private int groupItemsTotalCount;
    private int totalCount;
    private VehicleInventoryGroup[] vehicleInventoryGroups = new VehicleInventoryGroup[0];

    public int getGroupItemsTotalCount() {
        return groupItemsTotalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Builds a new list on each call, keeping group order and then item order within each group;
     * empty groups add nothing.
     */
    public List<VehicleInventoryItem> getVehicleInventoryItems() {
        List<VehicleInventoryItem> vehicleInventoryItems = new ArrayList<>();
        for (VehicleInventoryGroup vehicleInventoryGroup : vehicleInventoryGroups) {
            for (VehicleInventoryItem vehicleInventoryItem : vehicleInventoryGroup.vehicleInventoryItems) {
                vehicleInventoryItems.add(vehicleInventoryItem);
            }
        }
        return vehicleInventoryItems;
    }

    public static class VehicleInventoryGroup {

        private VehicleInventoryItem[] vehicleInventoryItems = new VehicleInventoryItem[0];
    }
}
