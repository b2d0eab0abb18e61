/*
 * Fetches the ad body types for one vehicle trim from a REST endpoint. Callers pass make, model,
 * year, submodel and Volley callbacks; the service builds a path under a base URL, wraps it in a
 * JSON array request with headers and queues it, so results arrive asynchronously through the
 * listeners.
 */
package com.quanemex.api.service

import android.content.Context

import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil

import org.json.JSONArray

class AdService(
    private val context: Context,
    private val appPreferences: AppPreferences,
    private val requestQueue: RequestQueue
) {

    constructor(context: Context) : this(
        context,
        Dagger.get(AppPreferences::class.java),
        Dagger.get(RequestQueue::class.java)
    )

    /**
     * Resolved once at construction, so later preference changes do not affect an existing
     * instance.
     */
    private val baseUrl: String = QuanemexEndpoint.MOBILE_REST_VEHICLE_V1.getFullUrl(appPreferences)

    private fun createUrl(make: String, model: String, year: String, submodelType: String): String {
        // Only the submodel is normalized, e.g. "CREW_CAB" becomes "crew-cab"; the other segments
        // are inserted unchanged.
        val sanitizedSubmodel = submodelType.replace("_", "-").lowercase()
        return "$baseUrl/$make/$model/$year/$sanitizedSubmodel/ad-body-types"
    }

    fun getAdBodyTypeResponse(
        listener: Response.Listener<JSONArray>,
        errorListener: Response.ErrorListener,
        make: String,
        model: String,
        year: String,
        submodelType: String
    ) {
        val url = createUrl(make, model, year, submodelType)
        val req = QuanemexHeaderUtil.getJsonArrayRequestWithHeaders(url, listener, errorListener)
        requestQueue.add(req)
    }

    /**
     * Priorities run 0 to 9 in declaration order, matching each constant's ordinal.
     */
    enum class BodyType(val bodyType: String, val priority: Int) {
        SUV("suv", 0),
        SEDAN("sedan", 1),
        TRUCK("truck", 2),
        WAGON("wagon", 3),
        MINIVAN("minivan", 4),
        CONVERTIBLE("convertible", 5),
        COUPE("coupe", 6),
        ELECTRIC("electric", 7),
        HYBRID("hybrid", 8),
        HATCHBACK("hatchback", 9)
    }
}
