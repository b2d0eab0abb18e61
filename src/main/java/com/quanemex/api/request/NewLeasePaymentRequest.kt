/*
 * Builds the lease payment calculator request for CALCULATORS_LEASE_PAYMENT_V2. Callers chain
 * setters on the nested Builder, and each setter stores one named parameter. Calling build()
 * checks the required keys and then hands the Builder to the private constructor. Later,
 * createRequest copies every entry into the supplied RequestBuilder and builds a request that
 * parses into LeasePaymentResponse.
 */
package com.quanemex.api.request

import com.android.volley.Request
import com.quanemex.api.RequestBuilder
import com.quanemex.api.enums.QuanemexEndpoint

class NewLeasePaymentRequest private constructor(builder: NewLeasePaymentRequest.Builder) : BaseRequest<LeasePaymentResponse>(QuanemexEndpoint.CALCULATORS_LEASE_PAYMENT_V2) {
    /**
     * Refers to the same map object the Builder filled, since no copy is taken here.
     */
    private val params: Map<String, Any> = builder.params

    override fun createRequest(builder: RequestBuilder<LeasePaymentResponse>): Request<LeasePaymentResponse> {
        for ((key, value) in params) {
            // Dispatches on runtime type so each value reaches the matching addParam overload. The
            // setters store only Double, Int or String, and booleans are turned into "true" or
            // "false".
            when (value) {
                is Double -> builder.addParam(key, value)
                is Int -> builder.addParam(key, value)
                is String -> builder.addParam(key, value)
                else -> throw IllegalArgumentException("Unsupported parameter type: ${value.javaClass.name}")
            }
        }
        return builder.build(LeasePaymentResponse::class.java)
    }

    class Builder {
        /**
         * A LinkedHashMap keeps parameters in the order they were set, and setting a key twice
         * keeps the last value.
         */
        internal val params: MutableMap<String, Any> = LinkedHashMap()

        fun benchmarkPrice(value: Int) = apply { params["benchmarkPrice"] = value }

        fun build(): NewLeasePaymentRequest {
            // Only msrp, residualValuePercentage and term are required, and a missing one throws
            // IllegalArgumentException.
            require(params.containsKey("msrp")) { "msrp is required" }
            require(params.containsKey("residualValuePercentage")) { "residualValuePercentage is required" }
            require(params.containsKey("term")) { "term is required" }
            return NewLeasePaymentRequest(this)
        }

        fun downPayment(value: Int) = apply { params["downPayment"] = value }
        fun moneyFactor(value: Double) = apply { params["moneyFactor"] = value }
        fun msrp(value: Int) = apply { params["msrp"] = value }
        fun residualValuePercentage(value: Double) = apply { params["residualValuePercentage"] = value }
        fun taxesAndFees(value: Double) = apply { params["taxesAndFees"] = value }
        fun term(value: Int) = apply { params["term"] = value }
        fun tradeInValue(value: Int) = apply { params["tradeInValue"] = value }
        fun withTaxesAndFees(value: Boolean) = apply { params["withTaxesAndFees"] = value.toString() }
        fun zipCode(value: String) = apply { params["zipCode"] = value }
    }
}
