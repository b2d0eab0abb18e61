/*
 * Fetches the editorial review for one make, model, year and submodel and hands the Gson-parsed
 * PreProdEditorialReviewResponse straight to the caller's listener. The request carries the single
 * NETWORK_TAG string, which is also the only entry this class exposes through networkTags to
 * CancelingService. Failed requests go to the error listener untouched.
 */
package com.quanemex.api.service

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.PreProdEditorialReviewResponse
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.google.gson.Gson

class ReviewService(
    override val context: Context,
    val requestQueue: RequestQueue
) : CancelingService() {

    enum class NETWORK_TAG(val tag: String) {
        EDITORIAL_REVIEW("EditorialReview"),
    }

    /**
     * Must stay above baseUrl, because property initializers run top to bottom and baseUrl's
     * initializer reads this value.
     */
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    override val networkTags: Array<String> = arrayOf(NETWORK_TAG.EDITORIAL_REVIEW.tag)
    private val baseUrl: String = QuanemexEndpoint.MOBILE_REST_MOBILE_REVIEWS.getFullUrl(appPreferences)
    private val editorialSuffix: String = "/editorial"

    constructor(context: Context) : this(context, Dagger.get(RequestQueue::class.java))

    private val gson = Gson()

    fun getPreProdEditorialReviewResponse(
        listener: Response.Listener<PreProdEditorialReviewResponse>,
        errorListener: Response.ErrorListener,
        make: String,
        model: String,
        year: String,
        submodelName: String
    ) {
        // Path parts are joined as given; for example honda, civic, 2020 and sedan give
        // baseUrl/honda/civic/2020/sedan/editorial.
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            "${baseUrl}/${make}/${model}/${year}/${submodelName}${editorialSuffix}",
            { response ->
                listener.onResponse(
                    gson.fromJson(
                        response.toString(), PreProdEditorialReviewResponse::class.java
                    )
                )
            },
            errorListener
        )
        jsonObjectRequest.tag = NETWORK_TAG.EDITORIAL_REVIEW.tag
        requestQueue.add(jsonObjectRequest)
    }
}
