/*
 * Looks up a vehicle submodel's identifier over Volley. getSubmodelIdentifier builds a query URL
 * from the endpoint base and the given Model, queues a JSON request carrying the same tag listed
 * in networkTags, then parses the reply with Gson and passes the first result's identifier to the
 * caller's listener. Collaborators default to Dagger lookups, but the constructor also accepts
 * them directly.
 */
package com.quanemex.api.service

import android.content.Context
import android.net.Uri
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.Model
import com.quanemex.api.model.SubmodelIdentifierResponse
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.google.gson.Gson

class VehicleSubmodelService @JvmOverloads constructor(
        override val context: Context,
        private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java),
        private val requestQueue: RequestQueue = Dagger.get(RequestQueue::class.java),
        private val gson: Gson = Dagger.get(Gson::class.java)

) : CancelingService() {

    override val networkTags: Array<String> = arrayOf(NETWORK_TAG.SUBMODEL_IDENTIFIER.tag)

    /**
     * Resolved once when the service is built, so a later change to appPreferences does not affect
     * URLs built by this instance.
     */
    private val baseUrl: String = QuanemexEndpoint.VEHICLE_SUBMODELS_V3.getFullUrl(appPreferences)

    enum class NETWORK_TAG(val tag: String) {
        SUBMODEL_IDENTIFIER("SubModelNiceId")
    }

    fun getSubmodelIdentifier(listener: Response.Listener<String>, errorListener: Response.ErrorListener, model: Model) {
        // Only makeName is URI-encoded; niceId and submodelIdentifier are appended as they are.
        // pageSize=1, pageNum=1 and fields=identifier ask for a single result carrying only its
        // identifier.
        val fullUrl = baseUrl + "?makeName=" + Uri.encode(model.make.name) + "&modelNiceId=" + model.niceId + "&niceId=" + model.submodelIdentifier + "&pageSize=1&pageNum=1&fields=identifier"
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
                fullUrl,
                Response.Listener { jsonObject ->
                    val identifierResponse = gson.fromJson(jsonObject.toString(), SubmodelIdentifierResponse::class.java)
                    // A null parse result, an empty results list or a null identifier all reach
                    // the listener as "" rather than an error; errorListener sees only request
                    // failures.
                    listener.onResponse(identifierResponse?.results?.firstOrNull()?.identifier ?: "")
                },
                errorListener)

        // The tag is set before queueing so the request matches the value exposed through
        // networkTags.
        jsonObjectRequest.tag = NETWORK_TAG.SUBMODEL_IDENTIFIER.tag
        requestQueue.add(jsonObjectRequest)
    }
}
