/*
 * Asks the car finder for facets and counts for the current selections. It requests zero listings
 * per page and folds every selection into one breadcrumbString parameter. The reply parses into
 * CarFinderInflateResponse. equals and hashCode add the facet selection to the base class
 * comparison, so two requests with equal selections compare equal.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.CarFinderInflateResponse;
import com.quanemex.ui.search.carfinder.CarFinderFragment;

public class CarFinderInflateRequest extends BaseCarFinderRequest<CarFinderInflateResponse> {

    public static final String QUANEMEX_CAR_FINDER = "/api/finder/v1";

    private CarFinderFragment.CarFinderFacets carFinderFacets;

    public CarFinderInflateRequest(CarFinderFragment.CarFinderFacets pCarFinderFacets) {
        super(QUANEMEX_CAR_FINDER);
        carFinderFacets = pCarFinderFacets;
    }

    @Override
    public Request createRequest(RequestBuilder<CarFinderInflateResponse> pRequestBuilder) {
        // Asks the server for zero vehicle entries per page.
        pRequestBuilder.addParam("resultsPerPage" ,0);
        pRequestBuilder.addParam("finderType" ,"true");
        // With null facets, the breadcrumbString parameter is left out entirely.
        if (carFinderFacets != null) {
            StringBuilder breadCrumb = new StringBuilder();
            // These keys match the facet names in CarFinderInflateResponse.Facets, including
            // mpgRanges for the MPG range and price for the base price.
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

    @Override
    public boolean equals(Object pO) {
        if (this == pO) return true;
        // getClass rather than instanceof, so a subclass instance never equals this one.
        if (pO == null || getClass() != pO.getClass()) return false;
        // The base class comparison must pass before the facets are compared.
        if (!super.equals(pO)) return false;

        CarFinderInflateRequest that = (CarFinderInflateRequest) pO;

        // Null-safe facet comparison: two nulls match, and a null and a value do not.
        return !(carFinderFacets != null ?
                !carFinderFacets.equals(that.carFinderFacets) : that.carFinderFacets != null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the facets hash into the base hash with multiplier 31, with null hashing as 0,
        // which keeps it consistent with equals.
        result = 31 * result + (carFinderFacets != null ? carFinderFacets.hashCode() : 0);
        return result;
    }
}
