/*
 * Builds a request against a fixed full external URL. The flag true means the base server URL is
 * not put in front of it. The dealer id is added as a path segment and the reply is parsed as a
 * plain Object.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;

public class CarcodeCtaRequest extends BaseRequest<Object> {

    public static final String CARCODE_CTA = "https://api.carcodesms.com/v1/quanemex/cta/dealer-rooftops";


    private String dealerId;

    private String vin;

    private String stock;

    private String invId;

    public CarcodeCtaRequest(String dealerId, String vin, String stock, String invId) {
        super(CARCODE_CTA, true);
        this.dealerId = dealerId;
        this.vin = vin;
        this.stock = stock;
        this.invId = invId;
    }

    @Override public Request createRequest(RequestBuilder<Object> builder) {
        // The dealer id is always added. vin, stock and invId are each added only when non-null.
        // This class does not override equals, so requests with different dealers compare equal
        // when their cookies match.
        builder.addBaseExtension(dealerId);
        if (vin != null) {
            builder.addParam("vin", vin);
        }
        if (stock != null) {
            builder.addParam("stock", stock);
        }
        if (invId != null) {
            builder.addParam("inv_id", invId);
        }
        return builder.build(Object.class);
    }
}
