/*
 * Builds Volley requests that fetch a vehicle style's color options, its used-equipment options
 * and its used total market value, and parses each JSON reply into a model with Gson. Each public
 * method builds a URL from base URLs fixed at construction, wraps it with QuanemexHeaderUtil, tags
 * it with its NETWORK_TAG and adds it to the request queue. Results and failures reach the caller
 * only through the listeners it passes in, asynchronously.
 */
package com.quanemex.api.service

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.AppraisalColorResponse
import com.quanemex.api.model.AppraisalEquipmentResponse
import com.quanemex.api.model.AppraisalTotalResponse
import com.quanemex.api.model.TMVCondition
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.google.gson.Gson

class AppraisalService(override val context: Context, val requestQueue: RequestQueue) : CancelingService() {

    /**
     * Each kind of request has one tag, so every queued request of that kind can be cancelled
     * together.
     */
    enum class NETWORK_TAG(val tag: String) {
        COLORS("Colors"),
        EQUIPMENT("Equipment"),
        APPRAISAL_TOTAL("AppraisalTotal")
    }

    /**
     * Lists every tag this class sets on its requests, given to CancelingService through this
     * override.
     */
    override val networkTags: Array<String> = arrayOf(
        NETWORK_TAG.COLORS.tag,
        NETWORK_TAG.EQUIPMENT.tag,
        NETWORK_TAG.APPRAISAL_TOTAL.tag
    )

    private val gson: Gson = Gson()
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    /**
     * Resolved once from preferences when the service is built, so a later preference change does
     * not reach an existing instance.
     */
    private val baseOptionsUrl: String = QuanemexEndpoint.VEHICLE_STYLES_V2.getFullUrl(appPreferences)
    private val baseTotalValueUrl: String = QuanemexEndpoint.TMV_USED_V2.getFullUrl(appPreferences)

    /**
     * Convenience constructor that takes the RequestQueue from Dagger.
     */
    constructor(context: Context) : this(context, Dagger.get(RequestQueue::class.java))

    private fun createColorUrl(styleId: String): String {
        return baseOptionsUrl + "/" + styleId + "/colors/?fmt=json"
    }

    private fun createEquipmentUrl(styleId: String): String {
        return baseOptionsUrl + "/" + styleId + "/equipment?availability=USED"
    }

    /**
     * Appends only the non-null optional parameters, unencoded, after the required styleId and
     * zipCode, and always ends with view=full. Example: styleId 123, zipCode 90210, mileage 50000,
     * optionIds [a, b] and the rest null gives
     * base?styleId=123&zipCode=90210&mileage=50000&optionIds=a,b&view=full. An empty optionIds
     * list still adds optionIds with an empty value.
     */
    private fun createTotalValueUrl(
        styleId: String,
        zipCode: String,
        mileage: Int?,
        tmvCondition: TMVCondition?,
        colorId: String?,
        optionIds: List<String>?
    ): String {
        var url = baseTotalValueUrl + "?styleId=" + styleId + "&zipCode=" + zipCode

        if (mileage != null) {
            url += "&mileage=$mileage"
        }
        if (tmvCondition != null) {
            url += "&tmvCondition=" + tmvCondition.condition
        }
        if (colorId != null) {
            url += "&colordId=$colorId"
        }
        if (optionIds != null) {
            val optionsIdsString = optionIds.joinToString(",")
            url += "&optionIds=$optionsIdsString"
        }
        url += "&view=full"
        return url
    }

    fun getAppraisalColorOptionsResponse(
        listener: Response.Listener<AppraisalColorResponse>,
        errorListener: Response.ErrorListener,
        styleId: String
    ) {
        // The JSON object is turned back into a string and parsed by Gson into the response model
        // before it reaches the listener.
        val appraisalColorOptionsRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            createColorUrl(styleId),
            {
                jsonObjectResponse ->
                listener.onResponse(gson.fromJson(jsonObjectResponse.toString(), AppraisalColorResponse::class.java))
            },
            errorListener
        )
        // The tag is set before the request is queued, so cancelling by tag can find it.
        appraisalColorOptionsRequest.tag = NETWORK_TAG.COLORS.tag
        requestQueue.add(appraisalColorOptionsRequest)
    }

    fun getAppraisalEquipmentOptionsResponse(
        listener: Response.Listener<AppraisalEquipmentResponse>,
        errorListener: Response.ErrorListener,
        styleId: String
    ) {
        val appraisalEquipmentOptionsRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            createEquipmentUrl(styleId),
            {
                jsonObjectResponse ->
                listener.onResponse(gson.fromJson(jsonObjectResponse.toString(), AppraisalEquipmentResponse::class.java))
            },
            errorListener
        )
        appraisalEquipmentOptionsRequest.tag = NETWORK_TAG.EQUIPMENT.tag
        requestQueue.add(appraisalEquipmentOptionsRequest)
    }

    fun getAppraisalTotalValueResponse(
        listener: Response.Listener<AppraisalTotalResponse>,
        errorListener: Response.ErrorListener,
        styleId: String,
        zipCode: String,
        mileage: Int?,
        tmvCondition: TMVCondition?,
        colorId: String?,
        optionIds: List<String>?
    ) {
        // Follows the same request pattern as the option lookups and differs only in its URL and
        // target model.
        val appraisalTotalRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            createTotalValueUrl(styleId, zipCode, mileage, tmvCondition, colorId, optionIds),
            {
                jsonObjectResponse ->
                listener.onResponse(gson.fromJson(jsonObjectResponse.toString(), AppraisalTotalResponse::class.java))
            },
            errorListener
        )
        appraisalTotalRequest.tag = NETWORK_TAG.APPRAISAL_TOTAL.tag
        requestQueue.add(appraisalTotalRequest)
    }
}
