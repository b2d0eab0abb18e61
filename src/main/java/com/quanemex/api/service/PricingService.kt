/*
 * Requests prices for a vehicle style's selected options and delivers them as a map of response
 * key to whole-number price. getOptionPricesResponse builds the query URL, queues a tagged JSON
 * request on the Volley queue and, on success, filters the JSON object into the map before calling
 * the listener; errors go straight to the error listener.
 */
package com.quanemex.api.service

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.OptionsV5
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import org.json.JSONObject

class PricingService(override val context: Context, val requestQueue: RequestQueue): CancelingService() {

    constructor(context: Context): this(context, Dagger.get(RequestQueue::class.java))

    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)

    /**
     * Resolved once at construction, so appPreferences must stay declared above it or it would be
     * read before it is set.
     */
    private val optionPricesUrl = QuanemexEndpoint.VEHICLE_CALCULATE_OPTION_PRICE_V3.getFullUrl(appPreferences)

    override val networkTags: Array<String> = arrayOf(NETWORK_TAG.OPTION_PRICES.tag)

    /**
     * Example: style "12" with option ids 4, null, 7 gives the base URL plus
     * ?style=12&options=4,7; options without an id are skipped, and an empty list leaves options=
     * with no value.
     */
    private fun createOptionPricesUrl(styleId: String, options: List<OptionsV5>): String {
        var url = optionPricesUrl
        url += "?style=$styleId"
        url += "&options="

        val optionIds = mutableListOf<Int>()
        options.forEach {
            it.id?.let { optionId -> optionIds.add(optionId) }
        }

        url += optionIds.joinToString(",")

        return url
    }

    fun getOptionPricesResponse(listener: Response.Listener<Map<String, Int>>,
                                errorListener: Response.ErrorListener,
                                styleId: String,
                                options: List<OptionsV5>) {
        val optionPricesRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(createOptionPricesUrl(styleId, options), Response.Listener<JSONObject> {
            val optionPrices = mutableMapOf<String, Int>()

            // Only keys whose value is a JSONObject holding a numeric "baseMSRP" make it into the
            // map; anything else is left out.
            it.keys().forEach { key ->
                if (it.get(key) is JSONObject) {
                    val priceObject = it.get(key) as JSONObject
                    // Non-numeric or missing values give null and are dropped; toInt truncates, so
                    // 1999.99 becomes 1999.
                    val optionPrice = (priceObject.opt("baseMSRP") as? Number)?.toInt()

                    optionPrice?.let {
                        optionPrices[key] = it
                    }
                }
            }

            listener.onResponse(optionPrices)
        }, errorListener)

        // Same string as the entry in networkTags, so Volley can find and cancel these requests by
        // that tag.
        optionPricesRequest.tag = NETWORK_TAG.OPTION_PRICES.tag
        requestQueue.add(optionPricesRequest)
    }

    enum class NETWORK_TAG (val tag: String) {
        OPTION_PRICES("OptionPrices")
    }
}
