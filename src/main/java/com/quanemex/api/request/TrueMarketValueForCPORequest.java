/*
 * Prices a certified pre-owned style through the certified-price endpoint and returns the raw
 * response body as a String. createRequest sends the condition, the style id, the current zip
 * through addParamZip, the mileage and a JSON format flag.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.util.QuanemexUtils;

import java.util.Locale;

/**
 * Prices a certified style for the current zip. The short constructor defaults the condition to
 * "AVERAGE" and passes the mileage through QuanemexUtils.getMiles first.
 */
public class TrueMarketValueForCPORequest extends BaseRequest<String> implements ZipAware {

    private String styleid;
    private String condition;
    private int mileage;

    public TrueMarketValueForCPORequest(String styleid, int mileage) {
        this(styleid, "AVERAGE", QuanemexUtils.getMiles(mileage));
    }

    public TrueMarketValueForCPORequest(String styleid, String condition, int mileage) {
        super(QuanemexEndpoint.TMV_FIND_CERTIFIED_PRICE_FOR_STYLE);

        this.styleid = styleid;
        this.condition = condition;
        this.mileage = mileage;
    }

    @Override
    public Request createRequest(RequestBuilder<String> builder) {
        // The condition is uppercased with Locale.US, so "average" becomes "AVERAGE" under any
        // device locale. A null condition is passed on as null instead of being dereferenced.
        return builder
                .addParamIfNotEmpty("condition", condition == null ? null : condition.toUpperCase(Locale.US))
                .addParam("styleid", styleid)
                .addParamZip("zip")
                .addParam("mileage", mileage, false)
                .addParam("fmt", "json")
                .build(String.class);
    }
}
