/*
 * Requests one page of car finder listings for the selections and parses the reply into
 * CarFinderInflateResponse. It sends offset and resultsPerPage plus the same breadcrumbString that
 * CarFinderInflateRequest builds. Unlike that class, it defines no equals or hashCode of its own,
 * so comparing two requests falls to the base class.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.CarFinderInflateResponse;
import com.quanemex.ui.search.carfinder.CarFinderFragment;

public class CarFinderResultRequest extends BaseCarFinderRequest<CarFinderInflateResponse> {

    public static final String QUANEMEX_CAR_FINDER = "/api/finder/v1";

    private CarFinderFragment.CarFinderFacets carFinderFacets;
    private int offset;
    private int resultsPerPage;

    public CarFinderResultRequest(CarFinderFragment.CarFinderFacets pCarFinderFacets, int pOffset,
                                  int pResultsPerPage) {
        super(QUANEMEX_CAR_FINDER);
        carFinderFacets = pCarFinderFacets;
        offset = pOffset;
        resultsPerPage = pResultsPerPage;
    }

    @Override
    public Request createRequest(RequestBuilder<CarFinderInflateResponse> pRequestBuilder) {
        // offset and resultsPerPage are sent as given with no range check, so the caller controls
        // paging.
        pRequestBuilder.addParam("offset", offset);
        pRequestBuilder.addParam("resultsPerPage", resultsPerPage);
        pRequestBuilder.addParam("finderType", "true");
        // Breadcrumb building is a copy of CarFinderInflateRequest; keep the keys and their order
        // matched between the two.
        if (carFinderFacets != null) {
            StringBuilder breadCrumb = new StringBuilder();
            addCarFinderBreadcrumb(breadCrumb, "make", carFinderFacets.getMake());
            addCarFinderBreadcrumb(breadCrumb, "model", carFinderFacets.getModel());
            addCarFinderBreadcrumb(breadCrumb, "features", carFinderFacets.getFeatures());
            addCarFinderBreadcrumb(breadCrumb, "baseCylinder", carFinderFacets.getBaseCylinder());
            addCarFinderBreadcrumb(breadCrumb, "baseTransmissionType", carFinderFacets.getBaseTransmissionType());
            addCarFinderBreadcrumb(breadCrumb, "mpgRanges", carFinderFacets.getMPGRange());
            addCarFinderBreadcrumb(breadCrumb, "type", carFinderFacets.getType());
            addCarFinderBreadcrumb(breadCrumb, "price", carFinderFacets.getBasePrice());
            addCarFinderBreadcrumb(breadCrumb, "year", carFinderFacets.getYear());
            pRequestBuilder.addParam("breadcrumbString", breadCrumb.toString());
        }
        return pRequestBuilder.build(CarFinderInflateResponse.class);
    }
}
