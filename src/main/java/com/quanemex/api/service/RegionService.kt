/*
 * Looks up location details in two directions: from a zip code to coordinates and place data, or
 * from coordinates to a zip code and place data. Both methods build a request from the shared base
 * URL and queue it on the shared request queue. In the response callback each parses the JSON with
 * Gson into LocationResponse and copies its fields into a UserLocation. The listener gets null
 * instead when a required field is absent, while failed requests go to the error listener.
 */
package com.quanemex.api.service

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.LocationResponse
import com.quanemex.api.model.UserLocation
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RegionService(
    val context: Context,
    val appPreferences: AppPreferences,
    val requestQueue: RequestQueue
) {
    /**
     * Resolved once when the service is built, so this URL string stays fixed for the life of the
     * instance.
     */
    private val baseUrl: String = QuanemexEndpoint.ZIP_V2.getFullUrl(appPreferences)
    private val gson: Gson = Gson()

    /**
     * Gets preferences and the request queue through Dagger.get, so callers need only a Context.
     */
    constructor(context: Context) : this(
        context,
        Dagger.get(AppPreferences::class.java),
        Dagger.get(RequestQueue::class.java)
    )

    fun getUserLocation(
        zipCode: String,
        listener: Response.Listener<UserLocation>,
        errorListener: Response.ErrorListener
    ) {
        val request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            baseUrl + "/" + zipCode,
            { response ->
                val locationResponse = gson.fromJson(response.toString(), LocationResponse::class.java)
                // Both coordinates must be present, while city, state, market and tax fields are
                // passed as parsed, and the zip code comes from the caller, not the response.
                if (locationResponse.latitude != null && locationResponse.longitude != null) {
                    listener.onResponse(
                        UserLocation(
                            zipCode, locationResponse.latitude,
                            locationResponse.longitude, locationResponse.city,
                            locationResponse.state, locationResponse.stateCode,
                            locationResponse.dma, locationResponse.salesTax
                        )
                    )
                } else {
                    listener.onResponse(null)
                }
            },
            errorListener
        )
        requestQueue.add(request)
    }

    fun getUserLocation(
        latitude: Double,
        longitude: Double,
        listener: Response.Listener<UserLocation>,
        errorListener: Response.ErrorListener
    ) {
        // Coordinates enter the query as Double text; for example 40.7 and -74.0 give
        // ?latitude=40.7&longitude=-74.0.
        val request = QuanemexHeaderUtil.getJsonArrayRequestWithHeaders(
            "$baseUrl?latitude=$latitude&longitude=$longitude",
            { response ->
                val type = object : TypeToken<List<LocationResponse>>() {}.type
                val locationResponses: List<LocationResponse> = gson.fromJson(response.toString(), type)
                // Only the first element counts, and an empty array leads to a null result below.
                // The UserLocation carries the caller's coordinates, not any returned ones.
                val locationResponse = locationResponses.firstOrNull()
                if (locationResponse?.zipCode != null) {
                    listener.onResponse(
                        UserLocation(
                            locationResponse.zipCode, latitude, longitude,
                            locationResponse.city, locationResponse.state,
                            locationResponse.stateCode, locationResponse.dma,
                            locationResponse.salesTax
                        )
                    )
                } else {
                    listener.onResponse(null)
                }
            },
            errorListener
        )
        requestQueue.add(request)
    }
}
