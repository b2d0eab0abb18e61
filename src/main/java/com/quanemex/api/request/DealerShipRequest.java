/*
 * Builds a paged dealer list call to the getlistdealer endpoint and parses the reply into
 * DealershipResponse. The zip code and radius come from the builder's addParamZip and
 * addParamRange. Page size, page number, type, sort, make and the two flags are sent exactly as
 * given. equals and hashCode cover the same seven fields plus the base class, so equal requests
 * hash alike.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.model.DealershipResponse;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Request specialised for get the list of dealership
 */
public class DealerShipRequest extends PagingBaseRequest<DealershipResponse> implements
                                                                            ZipAware {
    /**
     * The path ends with a question mark; DealershipListRequest uses the same path.
     */
    private final static String QUANEMEX_DEALERSHIP = "/api/inventory/dealer/getlistdealer?";

    private int pageSize;
    private int pageNumber;
    private String type;
    private String sort;
    private String make;
    private boolean eddirectonly;
    private boolean matchGeoDealers;

    public DealerShipRequest(int pPageSize, int pPageNumber, String pType, String pSort, String pMake,
                             boolean pEddirectonly, boolean pMatchGeoDealers) {
        super(QUANEMEX_DEALERSHIP);
        pageSize = pPageSize;
        pageNumber = pPageNumber;
        type = pType;
        sort = pSort;
        make = pMake;
        eddirectonly = pEddirectonly;
        matchGeoDealers = pMatchGeoDealers;
    }

    @Override
    public Request createRequest(RequestBuilder<DealershipResponse> pRequestBuilder) {
        // Ints and booleans become strings through String.valueOf, so page 2 is sent as "2" and
        // true as "true". type, sort and make go through plain addParam, unlike
        // DealershipListRequest, which upper-cases make and skips an empty sort or make.
        return pRequestBuilder.addParam("pagesize", String.valueOf(pageSize))
                              .addParam("pagenumber", String.valueOf(pageNumber))
                              .addParamZip("zipcode")
                              .addParamRange("radius")
                              .addParam("type", type)
                              .addParam("sort", sort)
                              .addParam("make", make)
                              .addParam("eddirectonly", String.valueOf(eddirectonly))
                              .addParam("matchGeoDealers", String.valueOf(matchGeoDealers))
                              .build(DealershipResponse.class);
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public boolean equals(Object pO) {
        if (this == pO) {
            return true;
        }
        // instanceof also accepts subclasses, unlike the getClass check in
        // CarFinderInflateRequest.
        if (!(pO instanceof DealerShipRequest)) {
            return false;
        }

        final DealerShipRequest that = (DealerShipRequest) pO;

        // The field order differs from hashCode, but both cover the same set; appendSuper folds in
        // the base class result first.
        return new EqualsBuilder().appendSuper(super.equals(pO))
                                  .append(pageSize, that.pageSize)
                                  .append(pageNumber, that.pageNumber)
                                  .append(eddirectonly, that.eddirectonly)
                                  .append(matchGeoDealers, that.matchGeoDealers)
                                  .append(type, that.type)
                                  .append(sort, that.sort)
                                  .append(make, that.make)
                                  .isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires both seeds, 17 and 37, to be odd. Changing them changes every
        // hash this request produces.
        return new HashCodeBuilder(17, 37)
                                .appendSuper(super.hashCode())
                                .append(pageSize)
                                .append(pageNumber)
                                .append(type)
                                .append(sort)
                                .append(make)
                                .append(eddirectonly)
                                .append(matchGeoDealers)
                                .toHashCode();
    }
}
