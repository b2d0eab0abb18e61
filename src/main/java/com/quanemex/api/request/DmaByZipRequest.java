/*
 * Builds a lookup of the DMA region for one zip code. The constructor fixes the endpoint and the
 * submit strategy, and createRequest adds the zip plus a fixed type and format before building a
 * DmaResponseHolder request.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.messenger.SubmitStrategy;
import com.quanemex.api.model.DmaResponseHolder;

public class DmaByZipRequest extends BaseRequest<DmaResponseHolder> {

    private final String zip;

    public DmaByZipRequest(String zip) {
        super(QuanemexEndpoint.FIND_REGION_BY_ZIP_TYPE);
        this.zip = zip;
        // The strategy is set in the constructor, so it is already in place before createRequest
        // is ever called.
        setSubmitStrategy(SubmitStrategy.CANCEL_PREVIOUS);
    }

    @Override
    public Request createRequest(RequestBuilder<DmaResponseHolder> builder) {
        return builder
                .addParam("zip", zip)
                .addParam("type", "dma")
                .addParam("fmt", "json")
                .build(DmaResponseHolder.class);
    }
}
