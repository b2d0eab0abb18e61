/*
 * Builds a call to the bitly v3 shorten endpoint that sends an access token and the long URL as
 * parameters and parses the reply into BitLyShortenUrlResponse. Unlike the other requests here, it
 * hands the base class a full https URL rather than a path.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.BitLyShortenUrlResponse;

public class BitLyShortenUrlRequest extends BaseRequest<BitLyShortenUrlResponse> {
    private static final String SHORTEN_URL = "https://api-ssl.bitly.com/v3/shorten";

    private String url;

    public BitLyShortenUrlRequest(String pUrl) {
        super(SHORTEN_URL, true);
        url = pUrl;
    }

    @Override
    public Request createRequest(RequestBuilder<BitLyShortenUrlResponse> pBuilder) {
        return pBuilder.addParam("access_token", "YOUR_BITLY_ACCESS_TOKEN")
                .addParam("longUrl", url)
                .build(BitLyShortenUrlResponse.class);
    }
}
