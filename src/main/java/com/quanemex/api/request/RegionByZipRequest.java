/*
 * Looks up the city for a zip code and treats a zip with no region as invalid. The zip and a JSON
 * format flag are sent as parameters, and RegionsParser checks the parsed result before it reaches
 * the caller.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quanemex.api.QuanemexApiRequest;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.messenger.IncorrectZipVolleyError;
import com.quanemex.api.messenger.SubmitStrategy;
import com.quanemex.api.model.FindCityByZip;

/**
 * Request to check zip validity
 */
public class RegionByZipRequest extends BaseRequest<FindCityByZip> {

    private final String zip;

    public RegionByZipRequest(String zip) {
        super(QuanemexEndpoint.FIND_CITY_BY_ZIP);
        this.zip = zip;
        setSubmitStrategy(SubmitStrategy.CANCEL_PREVIOUS);
    }

    @Override
    public Request createRequest(RequestBuilder<FindCityByZip> builder) {
        return builder
                .addParam("zip", zip)
                .addParam("fmt", "json")
                .build(FindCityByZip.class,
                        true,
                        new RegionsParser());
    }

    public String getZip() {
        return zip;
    }

    /**
     * Turns a successful parse into a failure when the result has no first region, returning
     * Response.error with IncorrectZipVolleyError. Callers therefore get an unknown zip on the
     * error path rather than as an empty result.
     */
    private class RegionsParser
            implements QuanemexApiRequest.OnAfterParseInterceptor<FindCityByZip> {

        @Override
        public Response<FindCityByZip> intercept(Response<FindCityByZip> response) {
            if (response.result.getFirstRegionOrNull() != null) {
                return response;
            }
            return Response.error(new IncorrectZipVolleyError());
        }
    }
}
