/*
 * Builds a request for the appraisal options of one style. The style id and, when a location is
 * known, the user's zip code become path segments, then fmt=json and ps=cpo are added. The
 * location manager is taken from Dagger once, at construction, but it is asked for the location
 * each time createRequest runs.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.model.CpoAppraisal;
import com.quanemex.api.model.UserLocation;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;

public class AppraisalOptionsForCPOVehicleRequest extends BaseRequest<CpoAppraisal> implements ZipAware {
    private static final String QUANEMEX_USED_APPRAISAL = "/mobilerest/mobile-rest-usedappraisal/styleconfig";

    private final String styleid;

    private LocationManager locationManager;

    public AppraisalOptionsForCPOVehicleRequest(String styleid) {
        super(QUANEMEX_USED_APPRAISAL);
        this.locationManager  = Dagger.get(LocationManager.class);
        this.styleid = styleid;
    }

    @Override
    public Request createRequest(RequestBuilder<CpoAppraisal> builder) {
        // The style id segment must come before the zip segment. With no user location the zip
        // segment is left out, so the path ends at the style id.
        builder.addBaseExtension(styleid);
        UserLocation location = locationManager.getUserLocation();
        if (null != location) {
            builder.addBaseExtension(location.getZipCode());
        }
        return builder
                .addParam("fmt", "json")
                .addParam("ps", "cpo")
                .build(CpoAppraisal.class)
                ;
    }
}
