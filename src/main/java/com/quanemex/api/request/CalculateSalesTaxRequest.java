/*
 * Asks the calculator path for a sales tax rate. When a user location is known, the zip is sent as
 * salesTaxRate=zipcode:<zip>; for zip 12345 the value is "zipcode:12345".
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.model.SalesTaxRate;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;

public class CalculateSalesTaxRequest extends BaseRequest<SalesTaxRate> implements ZipAware {
    private static final String CALCULATE_SALES_TAX = "/calculators/rest/calculator/getcalculatorresults/";
    private LocationManager locationManager;

    public CalculateSalesTaxRequest() {
        super(CALCULATE_SALES_TAX);
        locationManager = Dagger.get(LocationManager.class);
    }

    @Override
    public Request createRequest(RequestBuilder<SalesTaxRate> builder) {
        // With no user location the request is built with no parameters at all.
        if (locationManager.getUserLocation() != null) {
            return builder
                    .addParam("salesTaxRate", String.format("zipcode:%s", locationManager.getUserLocation().getZipCode()))
                    .build(SalesTaxRate.class);
        } else {
            return builder.build(SalesTaxRate.class);
        }
    }
}
