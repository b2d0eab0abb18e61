/*
 * Retrieves price incentives for one vehicle style at the user's ZIP code and returns them as a
 * list. The base URL is resolved once in init from AppPreferences. createUrl reads the ZIP from
 * LocationManager on every request and joins it with the style id. getIncentiveResponse sends a
 * JSON array request built with the app's headers, tagged with the one tag in networkTags, and
 * maps the array through Gson.
 */
package com.quanemex.api.service

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.DealerPriceIncentiveResponse
import com.quanemex.dagger.Dagger
import com.quanemex.location.LocationManager
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.google.gson.Gson

class IncentiveService(
        override val context: Context,
        val requestQueue: RequestQueue,
        val locationManager: LocationManager
) : CancelingService() {

    enum class NETWORK_TAG(val tag: String) {
        INCENTIVES("DealerPriceIncentives")
    }

    private val appPreferences: AppPreferences
    private val baseUrl: String
    override val networkTags: Array<String>
    private val gson: Gson

    constructor(context: Context) : this(context, Dagger.get(RequestQueue::class.java),
            Dagger.get(LocationManager::class.java))

    init {
        // appPreferences must be assigned before the next line reads it to build baseUrl.
        appPreferences = Dagger.get(AppPreferences::class.java)
        // Resolved only at construction, so later preference changes don't reach an existing
        // instance.
        baseUrl = QuanemexEndpoint.INCENTIVES_V2.getFullUrl(appPreferences)
        networkTags = arrayOf(NETWORK_TAG.INCENTIVES.tag)
        gson = Gson()
    }

    private fun createUrl(styleId: String): String {
        // Read per call, so a changed user location is picked up without recreating the service.
        val zipCode = locationManager.getUserZipCode()
        // For ZIP 90210 and style 401 this gives
        // "<baseUrl>?zip=90210&styles=401&includeStyleTrim=false".
        return "$baseUrl?zip=$zipCode&styles=$styleId&includeStyleTrim=false"
    }

    fun getIncentiveResponse(listener: Response.Listener<List<DealerPriceIncentiveResponse>>, errorListener: Response.ErrorListener, styleId: String) {
        val url = createUrl(styleId)
        val request = QuanemexHeaderUtil.getJsonArrayRequestWithHeaders(url, Response.Listener {
            // Gson fills an array, which toList converts for the listener; an empty JSON array
            // yields an empty list.
            listener.onResponse(gson.fromJson(it.toString(), Array<DealerPriceIncentiveResponse>::class.java).toList())
        }, errorListener)
        request.tag = NETWORK_TAG.INCENTIVES.tag
        requestQueue.add(request)
    }
}
