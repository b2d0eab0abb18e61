/*
 * Fetches stock photos for one vehicle style in one exterior color from the media endpoint and
 * passes the JSON reply to the caller's listener. Both public overloads return silently, without a
 * request, when the style or color is missing. Otherwise they call getResponse, which builds the
 * query URL from baseUrl, tags the request "MediaV2SRP" and queues it. Failures are only logged
 * and never reach the caller.
 */
package com.quanemex.api.service

import android.content.Context
import android.net.Uri
import android.util.Log

import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.Inventory
import com.quanemex.api.viewmodels.InventoryItemCTAViewModel
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil

import org.json.JSONObject

class MediaV2Service constructor(override val context: Context,
    val requestQueue: RequestQueue) : CancelingService() {

    override val networkTags: Array<String> = arrayOf("MediaV2SRP")

    private val appPreferences = Dagger.get(AppPreferences::class.java)
    /**
     * Resolved once, when the instance is built, from the preferences Dagger supplies.
     */
    private val baseUrl = QuanemexEndpoint.MEDIA_V2_STYLES.getFullUrl(appPreferences)

    constructor(context: Context) : this(context, Dagger.get(RequestQueue::class.java))

    fun getMediaV2Response(inventory: Inventory, listener: Response.Listener<JSONObject>) {
        // This overload checks only for null, so an empty exterior color name still triggers a
        // request.
        if (inventory.styleId == null) return
        if (inventory.exteriorColorName == null) return
        getResponse(inventory.styleId!!, inventory.exteriorColorName!!, listener)
    }

    fun getMediaV2Response(inventory: InventoryItemCTAViewModel, listener: Response.Listener<JSONObject>) {
        if (inventory.getStyleId() == null) return
        // Only call media v2 if a color was set.
        if (inventory.getExteriorColor().isEmpty()) return
        getResponse(inventory.getStyleId()!!, inventory.getExteriorColor(), listener)
    }

    private fun getResponse(styleId: String, colorName: String, listener: Response.Listener<JSONObject>) {
        // For example, styleId "12345" and color "Deep Blue" give baseUrl +
        // "12345/stockphotos?color=Deep%20Blue&extendedshottype=true&...", because Uri.encode
        // escapes the space.
        val url = baseUrl + styleId + "/stockphotos" +
            "?color=${Uri.encode(colorName)}" +
            "&extendedshottype=true" +
            "&useexactcoloronly=true" +
            "&mixedprovider=true" +
            "&width=600" +
            "&useexactstyleIdonly=true"

        // Errors are logged under the first network tag, and the success listener is simply never
        // called.
        val request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(url, listener,
            Response.ErrorListener { error -> Log.w(networkTags.first() + " Error: ", error.toString()) })
        request.setTag(networkTags.first())
        requestQueue.add(request)
    }
}
