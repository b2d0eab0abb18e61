/*
 * Requests the estimated price of one style. createRequest adds the style id and the
 * "estimatedPrice" segment, adds the zip under the parameter name "zip" through addParamZip, and
 * builds an EstimatedPriceResponse request.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.EstimatedPriceResponse;

public class EstimatedPriceRequest extends BaseRequest<EstimatedPriceResponse> implements ZipAware {

    private final String styleId;

    public EstimatedPriceRequest(String styleId) {
        super(QuanemexEndpoint.INVENTORY_PRICING_STYLE_V1);
        this.styleId = styleId;
    }

    @Override
    public Request createRequest(RequestBuilder<EstimatedPriceResponse> builder) {
        return builder
                .addBaseExtension(styleId)
                .addBaseExtension("estimatedPrice")
                .addParamZip("zip")
                .build(EstimatedPriceResponse.class);
    }

    /**
     * The style id is final and set at construction, so this is the same value createRequest
     * sends.
     */
    public String getStyleId() {
        return styleId;
    }
}
