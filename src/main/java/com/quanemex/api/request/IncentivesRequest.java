/*
 * Requests incentives for one style, grouped by category. createRequest sends the style id as
 * "styles", the fixed "groupby" value, and the user's zip when a location is known, then builds an
 * IncentivesResponse request.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.IncentivesResponse;
import com.quanemex.api.model.UserLocation;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;

public class IncentivesRequest extends BaseRequest<IncentivesResponse> implements ZipAware {

    private LocationManager locationManager = Dagger.get(LocationManager.class);
    private String styleId;

    public IncentivesRequest(String styleId) {
        super(QuanemexEndpoint.INCENTIVES_V2);
        this.styleId = styleId;
    }

    @Override
    public Request createRequest(RequestBuilder<IncentivesResponse> builder) {
        builder.addParam("styles", styleId);
        builder.addParam("groupby", "CATEGORY");

        // The location is read at build time, not at construction. When there is none, the zip
        // parameter is left out rather than failing.
        UserLocation userLocation = locationManager.getUserLocation();
        if (null != userLocation) {
            builder.addParam("zip", userLocation.getZipCode());
        }
        return builder.build(IncentivesResponse.class);
    }
}
