/*
 * Builds the request for USED_APRS_V1, whose only parameter is an integer creditScore. Calling
 * build() makes sure that key is present. Then createRequest forwards it to the RequestBuilder and
 * builds a request that parses into UsedAprsResponse.
 */
package com.quanemex.api.request

import com.android.volley.Request
import com.quanemex.api.RequestBuilder
import com.quanemex.api.enums.QuanemexEndpoint

class UsedAprsRequest private constructor(builder: UsedAprsRequest.Builder) : BaseRequest<UsedAprsResponse>(QuanemexEndpoint.USED_APRS_V1) {
    private val params: Map<String, Any> = builder.params

    override fun createRequest(builder: RequestBuilder<UsedAprsResponse>): Request<UsedAprsResponse> {
        for ((key, value) in params) {
            // Only Int values are accepted, which matches what creditScore() and the build()
            // default store.
            when (value) {
                is Int -> builder.addParam(key, value)
                else -> throw IllegalArgumentException("Unsupported parameter type: ${value.javaClass.name}")
            }
        }
        return builder.build(UsedAprsResponse::class.java)
    }

    class Builder {
        internal val params: MutableMap<String, Any> = LinkedHashMap()

        /**
         * The default is written into this Builder's own map, so an empty map becomes
         * {creditScore=800}.
         */
        fun build(): UsedAprsRequest {
            // Falls back to a credit score of 800 when none was set
            params["creditScore"] = params.getOrDefault("creditScore", 800)
            return UsedAprsRequest(this)
        }

        fun creditScore(value: Int) = apply { params["creditScore"] = value }
    }
}
