/*
 * Pairs a list of InventoryPartialItemDto entries with a separate totalCount.
 */
package com.quanemex.api.model;

import java.util.List;

public class UsedInventoryFacetResponse {
    private List<InventoryPartialItemDto> inventoryPartialItemDtoList;
    /**
     * No setter exists, so this stays 0 unless deserialization fills it; it is not derived from
     * the list's size.
     */
    private int totalCount;

    /**
     * @return the inventoryPartialItemDtoList
     */
    public List<InventoryPartialItemDto> getInventoryPartialItemDtoList() {
        return inventoryPartialItemDtoList;
    }

    /**
     * @return the totalCount
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * @param inventoryPartialItemDtoList
     *            the inventoryPartialItemDtoList to set
     */
    public void setInventoryPartialItemDtoList(
            List<InventoryPartialItemDto> inventoryPartialItemDtoList) {
        // Stores the caller's list reference as given, null included.
        this.inventoryPartialItemDtoList = inventoryPartialItemDtoList;
    }

}
