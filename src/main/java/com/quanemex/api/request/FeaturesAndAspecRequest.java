/*
 * Requests the features of one style from the styleinfo path. createRequest adds the style id,
 * then the "features" segment, and builds a FeaturesAndAspecsResponse request.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.FeaturesAndAspecsResponse;

public class FeaturesAndAspecRequest extends BaseRequest<FeaturesAndAspecsResponse> {

    private static final String QUANEMEX_FEATURES_AND_SPECS = "/mobilerest/mobile-rest-styleinfo/";
    private String styleId;

    public FeaturesAndAspecRequest(String styleId) {
        super(QUANEMEX_FEATURES_AND_SPECS);
        // styleId is not checked, so a null value reaches addBaseExtension as is.
        this.styleId = styleId;

    }

    @Override
    public Request createRequest(RequestBuilder<FeaturesAndAspecsResponse> builder) {
        return builder
                .addBaseExtension(styleId)
                .addBaseExtension("features")
                .build(FeaturesAndAspecsResponse.class);
    }
}
