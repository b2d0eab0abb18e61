// Part of the stand-in for the app's own backend (see BackendServer): the ZIP endpoints (zip v2)
// that RegionService reads into LocationResponse: a ZIP code's place, and the ZIP code nearest to
// a latitude/longitude among those in the data file.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Zip;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.util.List;
import java.util.Map;

final class ZipApi {

    private final BackendData data;

    ZipApi(BackendData data) {
        this.data = data;
    }

    /** GET /gateway/api/zip/v2/{zip}: one LocationResponse object. */
    Object byZip(Call call) throws ApiError {
        return location(data.requiredZip(call.segment(0)));
    }

    /** GET /gateway/api/zip/v2?latitude&longitude: an array holding the nearest ZIP code. */
    Object byLocation(Call call) throws ApiError {
        double latitude = call.requiredDoubleParam("latitude", -90, 90);
        double longitude = call.requiredDoubleParam("longitude", -180, 180);
        Zip nearest = data.zipsByDistance(latitude, longitude).get(0);
        Map<String, Object> location = location(nearest);
        location.put("distance", Math.round(nearest.milesTo(latitude, longitude) * 10) / 10.0);
        return List.of(location);
    }

    /** salesTax is a fraction here (0.1025), as NewCalculatorViewModel reads it; the data holds percents. */
    private static Map<String, Object> location(Zip zip) {
        return map("zipCode", zip.zipCode, "latitude", zip.latitude, "longitude", zip.longitude, "dma", zip.dma,
                "stateCode", zip.stateCode, "city", zip.city, "state", zip.state, "salesTax", zip.salesTax / 100);
    }
}
