// Part of the stand-in for the app's own backend (see BackendServer): the list of every make with
// its models and, per model, the years it is published in for each publication state
// (mobile-rest-vd getallmakemodelsforyears), in the shape of QuanemexMMYList[]. The app reads it on
// its base host (MmyListRequest) and, for Can It Fit, on a host written out in full.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Make;
import com.quanemex.backend.BackendData.Model;
import com.quanemex.backend.BackendData.SubmodelYear;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

final class MmyListApi {

    /** The states a year is listed under ("ps"); a NEW_USED year is listed as new and as used. */
    private static final List<String> LISTED_STATES = List.of("NEW", "USED", "CPO", "PRE_PROD");

    private final BackendData data;

    MmyListApi(BackendData data) {
        this.data = data;
    }

    /**
     * GET /mobilerest/mobile-rest-vd/getallmakemodelsforyears?fromYear: every make that has a
     * model year from fromYear on, each model with its years per state, newest first, e.g.
     * {"make": "Toyota", "niceName": "toyota", "models": [{"model": "Camry", "niceName": "camry",
     * "pss": [{"ps": "NEW", "y": [2024, 2023]}, ...]}]}. CPO years are the used years of a make
     * that certifies cars.
     */
    Object allMakeModelsForYears(Call call) throws ApiError {
        call.requiredParam("fromYear");
        int fromYear = call.intParam("fromYear", 0, 1900, 2100);
        List<Object> makes = new ArrayList<>();
        for (Make make : data.makes) {
            List<Object> models = new ArrayList<>();
            for (Model model : make.models) {
                List<Object> pss = new ArrayList<>();
                for (String state : LISTED_STATES) {
                    if (state.equals("CPO") && make.cpoCost <= 0) {
                        continue;
                    }
                    TreeSet<Integer> years = new TreeSet<>();
                    for (SubmodelYear year : model.allYears()) {
                        if (year.year >= fromYear && BackendData.offers(year.pubState, state)) {
                            years.add(year.year);
                        }
                    }
                    if (!years.isEmpty()) {
                        pss.add(map("ps", state, "y", new ArrayList<>(years.descendingSet())));
                    }
                }
                if (!pss.isEmpty()) {
                    models.add(map("model", model.name, "niceName", model.niceId, "pss", pss));
                }
            }
            if (!models.isEmpty()) {
                makes.add(map("make", make.name, "niceName", make.niceName, "models", models));
            }
        }
        return makes;
    }
}
