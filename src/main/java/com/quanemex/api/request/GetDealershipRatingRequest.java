/*
 * Builds the request for a dealership's average rating. createRequest adds the dealer location id,
 * then "ratings", then "average", and builds a DealershipRatingResponse request.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.DealershipRatingResponse;

/**
 * Requests the average rating of a dealership.
 */
public class GetDealershipRatingRequest extends BaseRequest<DealershipRatingResponse> {

    private String dealerLocationid;

    public GetDealershipRatingRequest(String dealerLocationid) {
        super(QuanemexEndpoint.DEALERS_REVIEW_V2);
        // The id is stored as given, so a null or empty id is not caught here.
        this.dealerLocationid = dealerLocationid;
    }

    @Override
    public Request createRequest(RequestBuilder<DealershipRatingResponse> builder) {
        return builder
                .addBaseExtension(dealerLocationid)
                .addBaseExtension("ratings")
                .addBaseExtension("average")
                .build(DealershipRatingResponse.class);
    }
}
