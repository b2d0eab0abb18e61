/*
 * Looks up new-car dealer franchises near a ZIP code and radius and delivers one parsed Franchise
 * to the caller. getDealers resolves the franchise endpoint from AppPreferences and appends query
 * parameters. It sends a JSON object request built with the app's headers, tagged with the one tag
 * in networkTags, and converts the reply through Gson.
 */
package com.quanemex.api.service

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.Franchise
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.google.gson.Gson

class DealerService(
        override val context: Context,
        val requestQueue: RequestQueue
) : CancelingService() {

    enum class NETWORK_TAG(val tag: String) {
        FRANCHISES("Franchises")
    }

    override val networkTags: Array<String> = arrayOf(NETWORK_TAG.FRANCHISES.tag)

    private val appPreferences: AppPreferences

    private val gson = Gson()

    constructor(context: Context) : this(context, Dagger.get(RequestQueue::class.java))

    init {
        // AppPreferences always comes from Dagger, even when the primary constructor is given an
        // explicit RequestQueue.
        appPreferences = Dagger.get(AppPreferences::class.java)
    }

    fun getDealers(listener: Response.Listener<Franchise>, errorListener: Response.ErrorListener, zip: String, radius: Int, make: String?, page: Int, pageSize: Int) {
        // The endpoint is resolved on every call, so a preference change applies to the next
        // request.
        val url = QuanemexEndpoint.DEALER_FRANCHISES_V5.getFullUrl(appPreferences)
        // Without a make, paging falls back to the first page of 25 dealers
        val urlWithParams = when (make != null) {
            // Both branches sort by geographic distance and ask only for NEW inventory from direct
            // dealers.
            true -> "${url}?zip=${zip}&radius=${radius}&make=${make}&pagesize=${pageSize}&pagenum=${page}&sortby=_geo&type=NEW&productFeatures.directDealer=true"
            // Here page and pageSize are ignored, so page 3 with pageSize 10 still sends pagenum=1
            // and pagesize=25.
            false -> "${url}?zip=${zip}&radius=${radius}&pagesize=25&pagenum=1&sortby=_geo&type=NEW&productFeatures.directDealer=true"
        }

        val request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(urlWithParams, Response.Listener {
            listener.onResponse(gson.fromJson(it.toString(), Franchise::class.java))
        }, errorListener)
        request.tag = NETWORK_TAG.FRANCHISES.tag
        requestQueue.add(request)
    }
}
