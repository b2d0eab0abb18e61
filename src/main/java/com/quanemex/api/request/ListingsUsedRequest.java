/*
 * Builds one page of used-vehicle inventory. createRequest adds two fixed path segments, the zip
 * and range, the make, model, year, sort and paging values, and each non-empty filter from the
 * InventoryFilterParams, then builds a VehicleInventoryListingResponse request. Pages start at 1,
 * as isFirstPage shows, and the page size is the shared DEFAULT_PAGE_SIZE.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.InventoryFilterParams;
import com.quanemex.api.model.VehicleInventoryListingResponse;
import com.quanemex.util.Utils;

public class ListingsUsedRequest extends PagingBaseRequest<VehicleInventoryListingResponse> implements ZipAware {

    private int pageNumber;
    /**
     * The reference is final, but the filter values are read through getters on each createRequest
     * call, so they are taken when the request is built.
     */
    private final InventoryFilterParams filterParams;
    private String make;
    private String model;
    private int year;
    private String sort;

    @Override
    public Request createRequest(RequestBuilder<VehicleInventoryListingResponse> builder) {
        // Make, model, year and sort always go through addParam, while the filters use
        // addParamIfNotEmpty, so an unset filter is left out entirely. filterParams is read with
        // no null check and must be set. Trims and features are lists joined into one string by
        // Utils.getNoSpaceColonSeparatedList, and the other filters are passed as returned.
        return builder
                .addBaseExtension("upp")
                .addBaseExtension("getInventories")
                .addParamZip("zipcode")
                .addParamRange("range")
                .addParam("make", make)
                .addParam("model", model)
                .addParam("pageNumber", pageNumber)
                .addParam("pageSize", DEFAULT_PAGE_SIZE)
                .addParam("years", year)
                .addParam("sortBy", sort)
                .addParamIfNotEmpty("trims", Utils.getNoSpaceColonSeparatedList(filterParams.getTrims()))
                .addParamIfNotEmpty("extColors", filterParams.getExteriorColorRgb())
                .addParamIfNotEmpty("intColors", filterParams.getInteriorColorRgb())
                .addParamIfNotEmpty("transmission", filterParams.getTransmission())
                .addParamIfNotEmpty("engineSize", filterParams.getEngine())
                .addParamIfNotEmpty("driveTrain", filterParams.getDriveTrain())
                .addParamIfNotEmpty("bodyTypes", filterParams.getBodyType())
                .addParamIfNotEmpty("options", Utils.getNoSpaceColonSeparatedList(filterParams.getFeatures()))
                .build(VehicleInventoryListingResponse.class);
    }

    public ListingsUsedRequest(int pageNumber, String make, String model, int year, String sort,
                           InventoryFilterParams filterParams) {
        super(QuanemexEndpoint.INVENTORY_V3);
        this.pageNumber = pageNumber;
        this.filterParams = filterParams;
        this.make = make;
        this.model = model;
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
        return pageNumber == 1;
    }

}
