/*
 * Builds the loan payment calculator request for CALCULATORS_LOAN_PAYMENT_V2. The nested Builder
 * collects named parameters through chained setters. Calling build() requires salesPrice and
 * numberOfMonths before it invokes the private constructor. Then createRequest forwards every
 * stored entry to the RequestBuilder and builds a request that parses into LoanPaymentResponse.
 */
package com.quanemex.api.request

import com.android.volley.Request
import com.quanemex.api.RequestBuilder
import com.quanemex.api.enums.QuanemexEndpoint

class NewLoanPaymentRequest private constructor(builder: NewLoanPaymentRequest.Builder) : BaseRequest<LoanPaymentResponse>(QuanemexEndpoint.CALCULATORS_LOAN_PAYMENT_V2) {
    /**
     * Refers to the same map object the Builder filled, since no copy is taken here.
     */
    private val params: Map<String, Any> = builder.params

    override fun createRequest(builder: RequestBuilder<LoanPaymentResponse>): Request<LoanPaymentResponse> {
        for ((key, value) in params) {
            // Picks the addParam overload by runtime type. The setters store only Double, Int or
            // String, so any other type reaching here throws IllegalArgumentException.
            when (value) {
                is Double -> builder.addParam(key, value)
                is Int -> builder.addParam(key, value)
                is String -> builder.addParam(key, value)
                else -> throw IllegalArgumentException("Unsupported parameter type: ${value.javaClass.name}")
            }
        }
        return builder.build(LoanPaymentResponse::class.java)
    }

    class Builder {
        /**
         * Insertion-ordered map, so parameters are added in the order the setters ran, and a
         * repeated setter overwrites the earlier value.
         */
        internal val params: MutableMap<String, Any> = LinkedHashMap()

        /**
         * The Boolean is stored as the string "true" or "false" because createRequest accepts no
         * Boolean values.
         */
        fun applyLimits(value: Boolean) = apply { params["applyLimits"] = value.toString() }

        fun build(): NewLoanPaymentRequest {
            // Only salesPrice and numberOfMonths are required, and every other parameter is
            // optional and simply absent when unset.
            require(params.containsKey("salesPrice")) { "salesPrice is required" }
            require(params.containsKey("numberOfMonths")) { "numberOfMonths is required" }
            return NewLoanPaymentRequest(this)
        }

        fun conditionalIncentiveAmount(value: Int) = apply { params["conditionalIncentiveAmount"] = value }
        fun downPayment(value: Int) = apply { params["downPayment"] = value }
        fun financeRate(value: Double) = apply { params["financeRate"] = value }
        fun numberOfMonths(value: Int) = apply { params["numberOfMonths"] = value }
        fun salesPrice(value: Int) = apply { params["salesPrice"] = value }
        fun salesTaxRate(value: Double) = apply { params["salesTaxRate"] = value }
        fun titleFees(value: Int) = apply { params["titleFees"] = value }
        fun tradeIn(value: Int) = apply { params["tradeIn"] = value }
        fun tradeInOwedAmount(value: Int) = apply { params["tradeInOwedAmount"] = value }
        fun withTaxesAndFees(value: Boolean) = apply { params["withTaxesAndFees"] = value.toString() }
        fun zipCode(value: String) = apply { params["zipCode"] = value }
    }
}
