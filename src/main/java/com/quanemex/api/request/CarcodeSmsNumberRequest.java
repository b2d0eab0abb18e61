/*
 * Asks a full external URL for a dealer's SMS number by adding the dealer id as a path segment.
 * One constructor takes only the dealer id; the other also takes vin, stock and invId. Those three
 * fields count in equals and hashCode, but createRequest never sends them. As a result, two
 * requests that send the same URL can still compare unequal.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.CarcodeSmsResponse;

public class CarcodeSmsNumberRequest extends BaseRequest<CarcodeSmsResponse> {

    public static final String CARCODE_GET_SMS_NUMBER = "https://api.carcode.com/carcode/v1/api/dealer/quanemex/";

    private String dealerId;

    private String vin;

    private String stock;

    private String invId;

    public CarcodeSmsNumberRequest(String dealerId) {
        super(CARCODE_GET_SMS_NUMBER, true);
        this.dealerId = dealerId;
    }

    public CarcodeSmsNumberRequest(String dealerId, String vin, String stock, String invId) {
        super(CARCODE_GET_SMS_NUMBER, true);
        this.dealerId = dealerId;
        this.vin = vin;
        this.stock = stock;
        this.invId = invId;
    }

    /**
     * Only dealerId shapes the outgoing request; no query parameters are added.
     */
    @Override public Request createRequest(RequestBuilder<CarcodeSmsResponse> builder) {
        builder.addBaseExtension(dealerId);
        return builder.build(CarcodeSmsResponse.class);
    }

    /**
     * Checks the exact class first, then the cookie through super.equals, then compares each of
     * the four strings in a null-safe way.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        CarcodeSmsNumberRequest that = (CarcodeSmsNumberRequest) o;

        if (dealerId != null ? !dealerId.equals(that.dealerId) : that.dealerId != null)
            return false;
        if (vin != null ? !vin.equals(that.vin) : that.vin != null) return false;
        if (stock != null ? !stock.equals(that.stock) : that.stock != null) return false;
        return invId != null ? invId.equals(that.invId) : that.invId == null;

    }

    /**
     * Null fields add 0. With no cookie and all four fields null the hash is 0, because each step
     * computes 31*0+0.
     */
    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (dealerId != null ? dealerId.hashCode() : 0);
        result = 31 * result + (vin != null ? vin.hashCode() : 0);
        result = 31 * result + (stock != null ? stock.hashCode() : 0);
        result = 31 * result + (invId != null ? invId.hashCode() : 0);
        return result;
    }
}
