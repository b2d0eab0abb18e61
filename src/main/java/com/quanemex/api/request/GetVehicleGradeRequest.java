/*
 * Builds a vehicle grade lookup. Make and model pass through NiceName before being added as base
 * extensions, and the year string is added unchanged. The submodel also passes through NiceName
 * but is sent as a "submodel" query parameter, not a path segment.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.GetVehicleGradeResponse;
import com.quanemex.util.NiceName;

/**
 * Requests the grade of a vehicle by make, model, year and submodel.
 */
public class GetVehicleGradeRequest extends BaseRequest<GetVehicleGradeResponse> {

    private String make;
    private String model;
    private String year;
    private String submodel;

    public GetVehicleGradeRequest(String make, String model, String year, String submodel) {
        super(QuanemexEndpoint.VEHICLE_GRADE_V2);
        this.make = make;
        this.model = model;
        this.year = year;
        this.submodel = submodel;
    }

    @Override
    public Request createRequest(RequestBuilder<GetVehicleGradeResponse> builder) {
        // All three text values go through the same one-argument NiceName.getNiceName call, while
        // EditorialReviewRequest uses the three-argument form.
        return builder
                .addBaseExtension(NiceName.getNiceName(make))
                .addBaseExtension(NiceName.getNiceName(model))
                .addBaseExtension(year)
                .addParam("submodel", NiceName.getNiceName(submodel))
                .build(GetVehicleGradeResponse.class);
    }
}
