/*
 * Requests one page of a dealer's vehicle inventory, filtered by make through a basicFilter value,
 * and parses the reply into DealershipInventoryResponse. Paging follows pageNumber, and page 1
 * counts as the first page. equals and hashCode use the same five fields plus the base class, so
 * equal requests hash alike.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.DealershipInventoryResponse;

/**
 * Request for the vehicle inventory of a dealer.
 */
public class DealershipInventoryRequest extends PagingBaseRequest<DealershipInventoryResponse> {

    private static final String EDMUDNS_DEALERSHIP_INVENTORY_NEW =
        "/api/uinventory/getvehicleinventory?";

    private String make;
    private String sort;
    private int pageNumber;
    private int pageSize;
    private String dealerId;

    public DealershipInventoryRequest(String pMake, String pSort, int pPageNumber,
                                      int pPageSize, String pDealerId) {
        super(EDMUDNS_DEALERSHIP_INVENTORY_NEW);
        make = pMake;
        sort = pSort;
        pageNumber = pPageNumber;
        pageSize = pPageSize;
        dealerId = pDealerId;
    }

    @Override
    public Request createRequest(RequestBuilder<DealershipInventoryResponse> pRequestBuilder) {
        // types is fixed at ALL. basicFilter wraps the make in quotes, so make ABC is sent as
        // make:"ABC".
        return pRequestBuilder.addParam("types", "ALL")
                .addParam("sort", sort)
                .addParam("pageNumber", String.valueOf(pageNumber))
                .addParam("pageSize", String.valueOf(pageSize))
                .addParam("basicFilter", "make:\"" + make + "\"")
                .addParam("dealerId", dealerId)
                .build(DealershipInventoryResponse.class);
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public boolean isFirstPage() {
        return pageNumber == 1;
    }

    @Override
    public boolean equals(Object pO) {
        if (this == pO) return true;
        // instanceof lets subclasses compare equal if their fields match.
        if (!(pO instanceof DealershipInventoryRequest)) return false;
        if (!super.equals(pO)) return false;

        DealershipInventoryRequest that = (DealershipInventoryRequest) pO;

        if (pageNumber != that.pageNumber) return false;
        if (pageSize != that.pageSize) return false;
        // Each nullable field compares null-safely: two nulls match, and a null and a value do
        // not.
        if (dealerId != null ? !dealerId.equals(that.dealerId) : that.dealerId != null) {
            return false;
        }
        if (make != null ? !make.equals(that.make) : that.make != null)
            return false;
        return !(sort != null ? !sort.equals(that.sort) : that.sort != null);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, with multiplier 31 and null as 0, so
        // equal requests give equal hashes.
        int result = super.hashCode();
        result = 31 * result + (make != null ? make.hashCode() : 0);
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        result = 31 * result + pageNumber;
        result = 31 * result + pageSize;
        result = 31 * result + (dealerId != null ? dealerId.hashCode() : 0);
        return result;
    }
}
