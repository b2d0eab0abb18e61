/*
 * Fetches the make-model-year list from a fixed starting year of 1990 and sorts the parsed array
 * by make before it is delivered. The no-argument constructor chooses a case-sensitive sort, and
 * the boolean constructor lets callers ask for a case-insensitive one.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quanemex.api.QuanemexApiRequest;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.QuanemexMMYList;

import java.util.Arrays;
import java.util.Comparator;

public class MmyListRequest extends BaseRequest<QuanemexMMYList[]> {
    private static final String MMY_LIST = "/mobilerest/mobile-rest-vd/getallmakemodelsforyears";

    private final boolean sortByMakeIgnoreCase;

    public MmyListRequest() {
        this(false);
    }

    public MmyListRequest(boolean sortByMakeIgnoreCase) {
        super(MMY_LIST);

        this.sortByMakeIgnoreCase = sortByMakeIgnoreCase;
    }

    @Override
    public Request createRequest(RequestBuilder<QuanemexMMYList[]> builder) {
        return builder
                .addParam("fromYear", 1990)
                .build(QuanemexMMYList[].class,
                        true,
                        new AfterParseInterceptor());
    }

    /**
     * Sorts response.result in place and returns the same response. With case-sensitive compareTo,
     * uppercase letters sort before lowercase, so "Zeta" comes ahead of "alpha";
     * compareToIgnoreCase puts "alpha" first. Arrays.sort on objects is stable, so entries with
     * the same make keep their parsed order.
     */
    private class AfterParseInterceptor
            implements QuanemexApiRequest.OnAfterParseInterceptor<QuanemexMMYList[]> {

        @Override
        public Response<QuanemexMMYList[]> intercept(Response<QuanemexMMYList[]> response) {
            Arrays.sort(response.result, new Comparator<QuanemexMMYList>() {
                @Override
                public int compare(QuanemexMMYList lhs, QuanemexMMYList rhs) {
                    return isSortByMakeIgnoreCase()
                            ? lhs.getMake().compareToIgnoreCase(rhs.getMake())
                            : lhs.getMake().compareTo(rhs.getMake());
                }
            });
            return response;
        }
    }

    private boolean isSortByMakeIgnoreCase() {
        return sortByMakeIgnoreCase;
    }
}
