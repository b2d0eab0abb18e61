// Part of the stand-in for the app's own backend (see BackendServer): the ad body types of a
// submodel (mobilerest vehicle v1), which BannerAdRenderer reads as a JSON array of names and
// matches against AdService.BodyType: the submodel's body type, then "hybrid" or "electric" when
// any style of that year runs on it.
package com.quanemex.backend;

import com.quanemex.backend.BackendData.Make;
import com.quanemex.backend.BackendData.Model;
import com.quanemex.backend.BackendData.Style;
import com.quanemex.backend.BackendData.SubmodelYear;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class AdApi {

    private static final List<String> POWERTRAIN_TYPES = List.of("hybrid", "electric");

    private final BackendData data;

    AdApi(BackendData data) {
        this.data = data;
    }

    /** GET /mobilerest/vehicle/v1/{make}/{model}/{year}/{submodel}/ad-body-types, e.g. ["suv", "hybrid"]. */
    Object adBodyTypes(Call call) throws ApiError {
        Make make = data.findMake(call.segment(0));
        Model model = make == null ? null : make.findModel(call.segment(1));
        if (model == null) {
            throw new ApiError(404, "No model " + call.segment(1) + " of " + call.segment(0));
        }
        int yearNumber = call.intSegment(2, "year");
        SubmodelYear year = model.findSubmodelYear(yearNumber, call.segment(3));
        if (year == null) {
            throw new ApiError(404, "No submodel " + call.segment(3) + " of the " + yearNumber + " " + make.name + " " + model.name);
        }
        List<String> types = new ArrayList<>();
        types.add(year.submodel.bodyType.toLowerCase(Locale.ROOT));
        for (Style style : year.styles) {
            String fuel = style.fuel.toLowerCase(Locale.ROOT);
            if (POWERTRAIN_TYPES.contains(fuel) && !types.contains(fuel)) {
                types.add(fuel);
            }
        }
        return types;
    }
}
