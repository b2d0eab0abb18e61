/*
 * Asks for one page of customer reviews for a submodel. The submodel id is a path segment, and
 * page number, sort and page size are query parameters. getPageNumber and isFirstPage report the
 * page position to the paging base class.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.CustomerReviewResponse;

public class CustomerReviewRequest extends PagingBaseRequest<CustomerReviewResponse> {

    private int submodelId;

    private int currentPage;

    private String sort;

    private int pageSize;

    public CustomerReviewRequest(int submodelId, int currentPage, String sort, int pageSize) {
        super(QuanemexEndpoint.SUBMODELS_REVIEWS_V2);
        this.submodelId = submodelId;
        this.currentPage = currentPage;
        this.sort = sort;
        this.pageSize = pageSize;
    }

    @Override
    public Request createRequest(RequestBuilder<CustomerReviewResponse> builder) {
        // The page size is turned into a String before it is added, while the page number is
        // passed as an int.
        return builder
                .addBaseExtension(submodelId)
                .addParam("pagenum", currentPage)
                .addParam("sortby", sort)
                .addParam("pagesize", String.valueOf(pageSize))
                .build(CustomerReviewResponse.class);
    }

    /**
     * super.equals adds the exact-class and cookie check. The three ints are compared next, then
     * the sort string in a null-safe way.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomerReviewRequest)) return false;
        if (!super.equals(o)) return false;
        CustomerReviewRequest that = (CustomerReviewRequest) o;
        return currentPage == that.currentPage && pageSize == that.pageSize && submodelId == that.submodelId
                && (sort != null ? sort.equals(that.sort) : that.sort == null);
    }

    @Override
    public int getPageNumber() {
        return currentPage;
    }

    /**
     * For example, with no cookie, submodel 5, page 1, sort null and size 20: 5, then 5*31+1=156,
     * then 156*31+0=4836, then 4836*31+20=149936.
     */
    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + submodelId;
        result = 31 * result + currentPage;
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        result = 31 * result + pageSize;
        return result;
    }

    /**
     * Pages count from 1 here. A request built with page 0 is not treated as the first page.
     */
    @Override
    public boolean isFirstPage() {
        return getPageNumber() == 1;
    }
}
