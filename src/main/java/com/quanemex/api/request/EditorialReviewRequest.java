/*
 * Builds the editorial review request for one vehicle. It passes make, model, year, one submodel
 * segment and the fixed "editorial" segment to addBaseExtension in that order, then builds an
 * EditorialReviewResponse request.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.EditorialReviewResponse;
import com.quanemex.util.NiceName;

public class EditorialReviewRequest extends BaseRequest<EditorialReviewResponse> {

    private static final String QUANEMEX_SUBMODEL_REVIEWS = "/mobilerest/mobile-rest-reviews/";
    private String make;
    private String model;
    private int year;
    private int submodelId;
    private String submodelName;

    public EditorialReviewRequest(int submodelId, String submodelName, String make, String model, int year) {
        super(QUANEMEX_SUBMODEL_REVIEWS);
        this.make = make;
        this.model = model;
        this.year = year;
        this.submodelId = submodelId;
        this.submodelName = submodelName;

    }

    @Override
    public Request createRequest(RequestBuilder<EditorialReviewResponse> builder) {
        // Spaces become hyphens, so a make of "Land Rover" is sent as "Land-Rover". Make and model
        // must be non-null, or replace throws a NullPointerException.
        builder.addBaseExtension(make.replace(" ", "-"));
        builder.addBaseExtension(model.replace(" ", "-"));
        builder.addBaseExtension(year);
        // A positive id wins over the name. With an id of 0 and a null name, no submodel segment
        // is added at all and "editorial" follows the year directly.
        if (submodelId > 0) {
            builder.addBaseExtension(submodelId);
        } else if (submodelName != null) {
            builder.addBaseExtension(NiceName.getNiceName(submodelName, false, false));
        }
        builder.addBaseExtension("editorial");
        return builder.build(EditorialReviewResponse.class);
    }
}
