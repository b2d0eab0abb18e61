/*
 * Builds the paged dealer list call to the getlistdealer endpoint and parses the reply into
 * DealershipResponse. Three constructors chain into the last one. The short form fixes type ALL,
 * no sort and both flags true; the seven-argument form passes range 0. When createRequest runs, a
 * range of 0 or less falls back to the search range from AppPreferences, obtained through Dagger.
 * The preference is therefore read when the request is built, not when the object is constructed.
 */
package com.quanemex.api.request;

import android.text.TextUtils;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.model.DealershipResponse;
import com.quanemex.dagger.Dagger;
import com.quanemex.ui.preference.AppPreferences;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Request specialised for get the list of dealership
 */
public class DealershipListRequest extends PagingBaseRequest<DealershipResponse> implements
                                                                                 ZipAware {

    private final static String QUANEMEX_DEALERSHIP = "/api/inventory/dealer/getlistdealer?";

    private String make;
    private String type;
    private String sort;
    private int pageNumber;
    private int pageSize;
    private boolean eddirectonly;
    private boolean matchGeoDealers;

    /**
     * Final and set only by the full constructor; a value of 0 or below means the saved search
     * range is used.
     */
    private final int range;

    /**
     * Creates a dealerships list request.
     *
     * @param pMake       The make.
     * @param pPageNumber The page number.
     * @param pPageSize   The page size.
     * @param pRange      The search range.
     */
    public DealershipListRequest(String pMake, int pPageNumber, int pPageSize, int pRange) {
        // For example, (make, 1, 100, 100) gives type ALL, sort null, eddirectonly and
        // matchGeoDealers both true, and radius 100.
        this(pMake, "ALL", null, pPageNumber, pPageSize, true, true, pRange);
    }

    /**
     * Creates a dealerships list request using current user search range.
     *
     * @param pMake Car make.
     */
    public DealershipListRequest(String pMake, String pType, String pSort,
                                 int pPageNumber, int pPageSize, boolean pEddirectonly,
                                 boolean pMatchGeoDealers) {
        // Range 0 makes createRequest fall back to the saved search range.
        this(pMake, pType, pSort, pPageNumber, pPageSize, pEddirectonly, pMatchGeoDealers, 0);
    }

    /**
     * Creates a dealerships list request with a custom search range. If search range
     * is not specified (or is zero) then user's current search range will be used.
     */
    public DealershipListRequest(String pMake, String pType, String pSort,
                                 int pPageNumber, int pPageSize, boolean pEddirectonly,
                                 boolean pMatchGeoDealers, int pRange) {
        super(QUANEMEX_DEALERSHIP);
        make = pMake;
        type = pType;
        sort = pSort;
        pageNumber = pPageNumber;
        pageSize = pPageSize;
        eddirectonly = pEddirectonly;
        matchGeoDealers = pMatchGeoDealers;
        range = pRange;
    }

    @Override
    public Request createRequest(RequestBuilder<DealershipResponse> pRequestBuilder) {
        // Unlike DealerShipRequest, this sends the radius through plain addParam rather than
        // addParamRange: range 25 sends 25, and range 0 sends the AppPreferences search range.
        // sort and make go through addParamIfNotEmpty. make is upper-cased in the default locale,
        // so "abc" becomes "ABC", and a null or empty make is turned into "" first.
        return pRequestBuilder.addParam("pagesize", String.valueOf(pageSize))
                              .addParam("pagenumber", String.valueOf(pageNumber))
                              .addParamZip("zipcode")
                              .addParam("radius", range > 0 ? range :
                                        Dagger.get(AppPreferences.class).getSearchRange())
                              .addParam("type", type)
                              .addParamIfNotEmpty("sort", sort)
                              .addParamIfNotEmpty("make", TextUtils.isEmpty(make) ? "" : make.toUpperCase())
                              .addParam("eddirectonly", String.valueOf(eddirectonly))
                              .addParam("matchGeoDealers", String.valueOf(matchGeoDealers))
                              .build(DealershipResponse.class);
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
        if (this == pO) {
            return true;
        }
        // instanceof lets subclasses compare equal if their fields match.
        if (!(pO instanceof DealershipListRequest)) {
            return false;
        }

        final DealershipListRequest that = (DealershipListRequest) pO;

        // equals and hashCode cover the same eight fields plus super. Keep them matched so equal
        // requests hash alike.
        return new EqualsBuilder().appendSuper(super.equals(pO))
                                  .append(pageNumber, that.pageNumber)
                                  .append(pageSize, that.pageSize)
                                  .append(eddirectonly, that.eddirectonly)
                                  .append(matchGeoDealers, that.matchGeoDealers)
                                  .append(make, that.make)
                                  .append(type, that.type)
                                  .append(sort, that.sort)
                                  .append(range, that.range)
                                  .isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires both seeds, 17 and 37, to be odd. range is in both equals and
        // hashCode, so a request built with range 0 never equals one with an explicit range, even
        // when the saved range holds the same value.
        return new HashCodeBuilder(17, 37).appendSuper(super.hashCode())
                                          .append(make)
                                          .append(type)
                                          .append(sort)
                                          .append(pageNumber)
                                          .append(pageSize)
                                          .append(eddirectonly)
                                          .append(matchGeoDealers)
                                          .append(range)
                                          .toHashCode();
    }
}
