/*
 * Base for paged requests, where subclasses supply the page number and page 0 counts as the first
 * page. Request state is saved only for the first page; later pages report false.
 */
package com.quanemex.api.request;

import com.quanemex.api.enums.QuanemexEndpoint;

public abstract class PagingBaseRequest<T> extends BaseRequest<T> {

    public static final int DEFAULT_PAGE_SIZE = 25;

    public PagingBaseRequest() {
    }

    public PagingBaseRequest(String extension) {
        super(extension);
    }

    public PagingBaseRequest(QuanemexEndpoint quanemexEndpoint) {
        super(quanemexEndpoint);
    }

    public boolean isFirstPage() {
        return getPageNumber() == 0;
    }

    public abstract int getPageNumber();

    @Override
    public boolean isSaveRequestState() {
        return isFirstPage();
    }
}
