// Part of the stand-in for the app's own backend (see BackendServer): what Can It Fit looks up
// once a car is picked. A submodel year's default style and ad body types (mobile-rest-vd by make
// and model), then that style's exterior measurements (vehiclefeatures v2 composite-features) as
// labelled strings in inches, from the submodel's "exterior" block in the data file. A submodel
// without that block has no published measurements: its features carry no Exterior group.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Exterior;
import com.quanemex.backend.BackendData.Make;
import com.quanemex.backend.BackendData.Model;
import com.quanemex.backend.BackendData.Style;
import com.quanemex.backend.BackendData.SubmodelYear;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class DimensionsApi {

    private final BackendData data;

    DimensionsApi(BackendData data) {
        this.data = data;
    }

    /**
     * GET /mobilerest/mobile-rest-vd/{make}/{model}?submodelId&year&ps: {"submodel": {...,
     * "defaultStyleId", "adBodyTypes": ["SEDAN"]}} for the make and model's submodel year of that
     * id and year. ps must name a publication state but does not narrow the answer: a car's size
     * is the same however it is sold (the app always asks for USED).
     */
    Object submodelStyle(Call call) throws ApiError {
        Make make = data.findMake(call.segment(0));
        Model model = make == null ? null : make.findModel(call.segment(1));
        if (model == null) {
            throw new ApiError(404, "No model " + call.segment(1) + " of " + call.segment(0));
        }
        call.requiredPss("ps");
        call.requiredParam("submodelId");
        int submodelId = call.intParam("submodelId", 0, 0, Integer.MAX_VALUE);
        call.requiredParam("year");
        int yearNumber = call.intParam("year", 0, 1900, 2100);
        SubmodelYear year = data.submodelYear(submodelId);
        if (year == null || year.model() != model || year.year != yearNumber) {
            throw new ApiError(404, "No submodel " + submodelId + " of the " + yearNumber + " " + make.name + " " + model.name);
        }
        return map("submodel", map("subModelId", year.id, "subModelName", year.submodel.fullName(),
                "make", make.name, "model", model.name, "year", year.year, "publicationState", year.pubState,
                "defaultStyleId", String.valueOf(year.defaultStyleId),
                "adBodyTypes", List.of(year.submodel.bodyType.toUpperCase(Locale.ROOT))));
    }

    /**
     * GET /api/vehiclefeatures/v2/composite-features?styleid: one entry for the style, with its
     * Exterior group's Measurements, e.g. "Length: 192.7 in.", when the submodel has them.
     */
    Object compositeFeatures(Call call) throws ApiError {
        Style style = data.requiredStyle(call.requiredParam("styleid"));
        Exterior exterior = style.submodelYear.submodel.exterior;
        if (exterior == null) {
            return List.of(map("styleId", style.id, "name", style.name));
        }
        List<String> measurements = new ArrayList<>();
        measurements.add("Length: " + inches(exterior.lengthIn));
        measurements.add("Overall width without mirrors: " + inches(exterior.widthIn));
        measurements.add("Overall width with mirrors: " + inches(exterior.widthWithMirrorsIn));
        measurements.add("Height: " + inches(exterior.heightIn));
        measurements.add("Wheelbase: " + inches(exterior.wheelbaseIn));
        return List.of(map("styleId", style.id, "name", style.name, "Exterior", map("Measurements", measurements)));
    }

    private static String inches(double value) {
        return String.format(Locale.US, "%.1f in.", value);
    }
}
