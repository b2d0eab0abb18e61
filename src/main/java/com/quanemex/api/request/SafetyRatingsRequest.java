/*
 * Requests safety ratings for one style by appending the style id as a path segment after the
 * safety base path, with no query parameters, and parses the body into SafetyRatingsResponse.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.SafetyRatingsResponse;

public class SafetyRatingsRequest extends BaseRequest<SafetyRatingsResponse> {

    private static final String QUANEMEX_SAFETY_RATINGS = "/mobilerest/mobile-rest-safety/";

    private String styleId;

    public SafetyRatingsRequest(String styleId) {
        super(QUANEMEX_SAFETY_RATINGS);
        this.styleId = styleId;
    }

    @Override
    public Request createRequest(RequestBuilder<SafetyRatingsResponse> builder) {
        return builder
            .addBaseExtension(styleId)
            .build(SafetyRatingsResponse.class);
    }
}
