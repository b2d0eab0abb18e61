/*
 * Asks for one page of dealership reviews. The dealer is identified by state code and location id
 * in the path, followed by the page number. Sort order and page size are sent as query parameters.
 * getPageNumber exposes the page that is sent.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.DrrReviewsDummy;

public class DealershipReviewRequest extends PagingBaseRequest<DrrReviewsDummy> {

    /**
     * This is a relative path, so the base server URL is put in front of it.
     */
    private static final String QUANEMEX_DEALERSHIP_REVIEW = "/mobilerest/mobile-rest-reviews/drr";

    private int mPageNumber;

    private int mPageSize;

    private String mSort;

    private String mDealerLocationId;

    private String mStateCode;

    public DealershipReviewRequest(int pageNum, int pageSize, String sort, String delearLocId, String stateCode) {
        super(QUANEMEX_DEALERSHIP_REVIEW);
        this.mPageNumber = pageNum;
        this.mPageSize = pageSize;
        this.mSort = sort;
        this.mDealerLocationId = delearLocId;
        this.mStateCode = stateCode;
    }

    @Override public Request createRequest(RequestBuilder<DrrReviewsDummy> builder) {
        // Segments are added in the order state code, dealer location id, page number. Changing
        // that order changes the path the server receives.
        return builder
                .addBaseExtension(mStateCode)
                .addBaseExtension(mDealerLocationId)
                .addBaseExtension(mPageNumber)
                .addParam("sort", mSort)
                .addParam("pageSize", mPageSize)
                .build(DrrReviewsDummy.class);
    }

    /**
     * Checks the exact class first, then the cookie through super.equals, then the two ints, and
     * then the three strings in a null-safe way.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DealershipReviewRequest that = (DealershipReviewRequest) o;
        if (mPageNumber != that.mPageNumber) return false;
        if (mPageSize != that.mPageSize) return false;
        if (mDealerLocationId != null ? !mDealerLocationId.equals(that.mDealerLocationId) : that.mDealerLocationId != null)
            return false;
        if (mSort != null ? !mSort.equals(that.mSort) : that.mSort != null) return false;
        return mStateCode != null ? mStateCode.equals(that.mStateCode) : that.mStateCode == null;
    }

    @Override
    public int getPageNumber() {
        return mPageNumber;
    }

    /**
     * Hashes the same five fields that equals compares, after the base cookie hash. Null strings
     * add 0, so requests equal under equals get equal hashes.
     */
    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mPageNumber;
        result = 31 * result + mPageSize;
        result = 31 * result + (mSort != null ? mSort.hashCode() : 0);
        result = 31 * result + (mDealerLocationId != null ? mDealerLocationId.hashCode() : 0);
        result = 31 * result + (mStateCode != null ? mStateCode.hashCode() : 0);
        return result;
    }
}
