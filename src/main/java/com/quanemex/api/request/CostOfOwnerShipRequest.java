/*
 * Asks for the five-year cost of ownership of a style at the user's zip. The request is built only
 * from path segments, in the order styleId, "zips", zip, "fiveyearstco". The location manager
 * comes from Dagger at construction.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.CostOfOwnershipResponse;
import com.quanemex.api.model.UserLocation;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;

public class CostOfOwnerShipRequest extends BaseRequest<CostOfOwnershipResponse> implements ZipAware {

    private String styleId;

    private LocationManager locationManager;

    public CostOfOwnerShipRequest(String styleID) {
        super(QuanemexEndpoint.TOTAL_COST_OF_OWN_V3);
        this.locationManager = Dagger.get(LocationManager.class);
        this.styleId = styleID;
    }

    @Override
    public Request createRequest(RequestBuilder<CostOfOwnershipResponse> builder) {
        builder.addBaseExtension(styleId);
        builder.addBaseExtension("zips");
        // The location is read on each call. When it is null the zip segment is left out, so
        // "zips" is followed directly by "fiveyearstco".
        final UserLocation userLocation = locationManager.getUserLocation();
        if (userLocation != null) {
            builder.addBaseExtension(userLocation.getZipCode());
        }
        builder.addBaseExtension("fiveyearstco");
        return builder.build(CostOfOwnershipResponse.class);
    }
}
