/*
 * Holds a page of dealership inventory results plus a total count. The list starts empty, so
 * getFirst returns null instead of throwing when there are no results.
 */
package com.quanemex.api.model;

import java.util.Collections;
import java.util.List;

public class DealershipInventoryResponse {

    /**
     * Collections.emptyList() cannot be added to; replace it through setResultsList.
     */
    private List<DealershipInventory> resultsList = Collections.emptyList();
    private int totalCount;


    public DealershipInventory getFirst() {
        if (resultsList.isEmpty()) return null;

        return resultsList.get(0);
    }

    public List<DealershipInventory> getResultsList() {
        return resultsList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setResultsList(List<DealershipInventory> resultsList) {
        this.resultsList = resultsList;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
