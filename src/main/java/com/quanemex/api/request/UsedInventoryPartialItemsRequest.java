/*
 * Requests one page of used inventory for a make, model and year near the current zip and within
 * the current range. The path ends in upp/getInventoryPartialItems. The page size is fixed at 1000
 * while the caller picks the page number, and the year string is sent as the years parameter.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.UsedInventoryFacetResponse;

public class UsedInventoryPartialItemsRequest extends BaseRequest<UsedInventoryFacetResponse> {

    private String make;
    private String model;
    private String year;
    private int pageNumber;

    public UsedInventoryPartialItemsRequest(String make, String model, String year, int pageNumber) {
        super(QuanemexEndpoint.INVENTORY_V3);
        this.make = make;
        this.model = model;
        this.year = year;
        this.pageNumber = pageNumber;
    }

    @Override
    public Request createRequest(RequestBuilder<UsedInventoryFacetResponse> builder) {
        return builder.addBaseExtension("upp")
                .addBaseExtension("getInventoryPartialItems")
                .addParamZip("zipcode")
                .addParamRange("range")
                .addParam("make", make)
                .addParam("model", model)
                .addParam("pageNumber", pageNumber)
                .addParam("pageSize", 1000)
                .addParam("years", year)
                .build(UsedInventoryFacetResponse.class);
    }
}
