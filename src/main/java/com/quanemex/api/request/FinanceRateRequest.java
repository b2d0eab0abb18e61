/*
 * Requests the finance rate for the user's zip from the calculator path. createRequest adds the
 * "financeRate" segment and the zip under the name "zipcode", then builds a FinanceRate request.
 * The class keeps no fields of its own.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.model.FinanceRate;

public class FinanceRateRequest extends BaseRequest<FinanceRate> implements ZipAware {

    private static final String QUANEMEX_CALCULATOR = "/calculators/rest/calculator/getcalculatorresults/?";

    public FinanceRateRequest() {
        super(QUANEMEX_CALCULATOR);
    }

    @Override
    public Request createRequest(RequestBuilder<FinanceRate> builder) {
        return builder
                .addBaseExtension("financeRate")
                .addParamZip("zipcode")
                .build(FinanceRate.class);
    }
}
