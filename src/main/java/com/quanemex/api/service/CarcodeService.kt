/*
 * Fetches a dealer's SMS number from an external dealer API and hands it to the caller as a plain
 * string. getDealerSms sends a JSON object request built with the app's headers. It parses the
 * reply into CarcodeSmsResponse through Gson and passes only getSmsNumber() to the listener. Each
 * request carries the same tag that networkTags reports to CancelingService.
 */
package com.quanemex.api.service

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.model.CarcodeSmsResponse
import com.quanemex.dagger.Dagger
import com.quanemex.util.QuanemexHeaderUtil
import com.google.gson.Gson

class CarcodeService(
        override val context: Context,
        private val requestQueue: RequestQueue
) : CancelingService() {

    enum class NETWORK_TAG(val tag: String) {
        DEALER_SMS("dealerSms")
    }

    private val baseUrl = "https://api.carcode.com/carcode/v1/api/dealer/quanemex/"

    private val gson = Gson()

    override val networkTags: Array<String> = arrayOf(NETWORK_TAG.DEALER_SMS.tag)

    /**
     * Secondary constructor takes the shared RequestQueue from Dagger, so callers need only a
     * Context.
     */
    constructor(context: Context) : this(context, Dagger.get(RequestQueue::class.java))

    fun getDealerSms(listener: Response.Listener<String>, errorListener: Response.ErrorListener, dealerId: Int) {
        // The dealer id is appended straight onto the base URL, so dealer 4521 requests
        // ".../dealer/quanemex/4521".
        val request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders("${baseUrl}${dealerId}", Response.Listener {
            // The JSON object is turned back into text and parsed by Gson into the model before
            // the number is extracted.
            listener.onResponse(gson.fromJson(it.toString(), CarcodeSmsResponse::class.java).getSmsNumber())
        }, errorListener)
        request.tag = NETWORK_TAG.DEALER_SMS.tag
        requestQueue.add(request)
    }
}
