/*
 * Builds one page of vehicle listings by running other requests through the RequestProcessor
 * instead of calling one endpoint. process fetches an optional grouped listing and the paged
 * listing and merges them into one array. The constructor maps the NEW type to PP or NEWPP based
 * on the filter. The paging getters report a page number that starts at 1.
 */
package com.quanemex.api.request;

import com.android.volley.VolleyError;
import com.quanemex.api.messenger.RequestProcessor;
import com.quanemex.api.model.InventoryFilterParams;
import com.quanemex.api.model.Type;
import com.quanemex.api.model.VehicleInventoryItem;
import com.google.common.collect.Sets;

import java.util.Set;

public class ListingsRequest extends PagingBaseRequest<VehicleInventoryItem[]> {

    private int pageNumber;
    private final boolean showUniqueFirst;
    private final InventoryFilterParams filterParams;
    private Type type;
    private String make;
    private String model;
    private String submodel;
    private int year;
    private String sort;

    /**
     * With showUniqueFirst, the grouped listing comes first, then the requested page, 25 items
     * each. The linked set keeps that order and drops items that compare equal, so the result can
     * be under 50. Each getResult call waits up to a minute.
     */
    @Override
    public VehicleInventoryItem[] process(RequestProcessor processor, long originIdentityHashCode) throws VolleyError {
        Set result = Sets.newLinkedHashSet(); // keeps insertion order and drops duplicates
        if (showUniqueFirst) {
            // The grouped request is built with the same arguments whatever the page, and the set
            // drops any of its items that compare equal to items from the paged list.
            result.addAll(processor.getResult(new VehicleInventoryGroupedListingRequest(DEFAULT_PAGE_SIZE, type, make, model, submodel, year, sort, filterParams), originIdentityHashCode).getVehicleInventoryItems());
        }
        result.addAll(processor.getResult(new VehicleInventoryListingRequest(DEFAULT_PAGE_SIZE, pageNumber, type, make, model, submodel, year, sort, filterParams), originIdentityHashCode).getVehicleInventoryItems(true));
        // toArray gets a VehicleInventoryItem array, so the returned array has that runtime type
        // and the cast on the raw set's result holds.
        return (VehicleInventoryItem[]) result.toArray(new VehicleInventoryItem[result.size()]);
    }

    public ListingsRequest(int pageNumber, Type type, String make, String model, String submodel, int year, String sort,boolean showUniqueFirst,
                           InventoryFilterParams filterParams) {
        this.pageNumber = pageNumber;
        this.showUniqueFirst = showUniqueFirst;
        this.filterParams = filterParams;
        // Type.NEW.equals accepts a null type, but filterParams is dereferenced here, so a NEW
        // request needs non-null filter params. For example, NEW with price-promise-only set
        // becomes PP, and NEW without it becomes NEWPP.
        if (Type.NEW.equals(type)) {
            if (filterParams.isPricePromiseOnly()) {
                type = Type.PP;
            } else {
                type = Type.NEWPP;
            }
        }

        this.type = type;
        this.make = make;
        this.model = model;
        this.submodel = submodel;
        this.year = year;
        this.sort = sort;
    }

    public InventoryFilterParams getFilterParams() {
        return filterParams;
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public boolean isFirstPage() {
        // Pages count from 1, so a page number of 0 is not treated as the first page.
        return pageNumber == 1;
    }
}
