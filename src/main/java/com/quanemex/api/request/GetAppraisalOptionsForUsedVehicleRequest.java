/*
 * Requests used-vehicle appraisal options for one style. createRequest adds the style id and, when
 * a user location is known, its zip code as path segments, then the JSON format parameter, and
 * builds an AppraisalOptions request.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.model.AppraisalOptions;
import com.quanemex.api.model.UserLocation;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;

public class GetAppraisalOptionsForUsedVehicleRequest extends BaseRequest<AppraisalOptions> implements ZipAware {
    private static final String QUANEMEX_USED_APPRAISAL = "/mobilerest/mobile-rest-usedappraisal/styleconfig";

    /**
     * This is fetched from Dagger when the request object is created, but the location itself is
     * read only inside createRequest.
     */
    private LocationManager locationManager = Dagger.get(LocationManager.class);

    private String styleId;

    public GetAppraisalOptionsForUsedVehicleRequest(String styleId) {
        super(QUANEMEX_USED_APPRAISAL);
        this.styleId = styleId;
    }

    @Override
    public Request createRequest(RequestBuilder<AppraisalOptions> builder) {
        builder.addBaseExtension(styleId);

        UserLocation userLocation = locationManager.getUserLocation();
        // Without a location, the zip segment is left out and the request is still built with the
        // style id alone.
        if (userLocation != null) {
            builder.addBaseExtension(userLocation.getZipCode());
        }

        return builder.addParam("fmt", "json").build(AppraisalOptions.class);
    }
}
