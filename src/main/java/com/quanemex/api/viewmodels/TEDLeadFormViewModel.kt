/*
 * Turns calculator figures and a vehicle's dealer data into display strings for a lead form. The
 * init block picks loan or lease mode once from the calculator's current tab, and each payment and
 * upfront-cost getter branches on that mode. Currency uses a US formatter set to show no fraction
 * digits. Missing data falls back to null, 0.0 or a dash placeholder.
 */
package com.quanemex.api.viewmodels

import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.ui.calculator.CalculatorFragment
import java.text.NumberFormat
import java.util.Locale

class TEDLeadFormViewModel(private var calcData: CalculatorDataHolder, private var ctaVinResponse: InventoryV5CTAVinResponse) {
    private var responseType : ResponseType = ResponseType.LOAN

    enum class ResponseType {
        LOAN,
        LEASE
    }

    private val numberFormatterNoDecimal: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

    init {
        // Any tab other than BUY counts as a lease.
        responseType = if (calcData.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) ResponseType.LOAN else ResponseType.LEASE
        // With no fraction digits, 412.6 formats as "$413" under the formatter's rounding.
        numberFormatterNoDecimal.maximumFractionDigits = 0
    }

    /**
     * Tries the ppTrackable, then the trackable, then the basic number, and returns the first
     * whose three parts are all non-null, such as "(555) 123-4567". Returns null if none
     * qualifies.
     */
    fun getDealerPhoneText() : String? {
        val dealerPhoneNumbers = ctaVinResponse.dealerInfo?.phoneNumbers

        if (dealerPhoneNumbers != null) {
            val ppTrackableNumber = dealerPhoneNumbers.ppTrackable
            if (ppTrackableNumber?.areaCode != null && ppTrackableNumber.prefix != null && ppTrackableNumber.postfix != null) {
                return "(${ppTrackableNumber.areaCode}) ${ppTrackableNumber.prefix}-${ppTrackableNumber.postfix}"
            }

            val trackableNumber = dealerPhoneNumbers.trackable
            if (trackableNumber?.areaCode != null && trackableNumber.prefix != null && trackableNumber.postfix != null) {
                return "(${trackableNumber.areaCode}) ${trackableNumber.prefix}-${trackableNumber.postfix}"
            }

            val basicNumber = dealerPhoneNumbers.basic
            if (basicNumber?.areaCode != null && basicNumber.prefix != null && basicNumber.postfix != null) {
                return "(${basicNumber.areaCode}) ${basicNumber.prefix}-${basicNumber.postfix}"
            }
        }

        return null
    }

    fun getMonthlyPaymentText() : String {
        return numberFormatterNoDecimal.format(getMonthlyPayment()) + "/mo*"
    }

    /**
     * Returns the taxed loan or lease monthly payment for the current mode.
     */
    fun getMonthlyPayment() : Double {
        when (responseType) {
            ResponseType.LOAN -> {
                val payment = calcData.monthlyPaymentWithTaxesLoan
                if (payment != null)
                    return payment
            }

            ResponseType.LEASE -> {
                val payment = calcData.monthlyPaymentWithTaxesLease
                if (payment != null)
                    return payment
            }
        }

        // Reached when the current mode's payment is null, so the payment text reads "$0/mo*".
        return 0.0
    }

    fun getPrivacyText() : String? {
        // The result is null when dealerInfo or its name is null.
        val dealerName = ctaVinResponse.dealerInfo?.name
        if (dealerName != null)
            return "Your name and number will only be shared with this dealer: $dealerName"
        else
            return null
    }

    /**
     * Pairs with getUpfrontCostText, which shows the down payment for a loan and the cash due at
     * signing for a lease.
     */
    fun getUpfrontCostLabelText() : String {
        return when (responseType) {
            ResponseType.LOAN -> "Down Payment"
            ResponseType.LEASE -> "Cash Due at Signing"
        }
    }

    fun getUpfrontCostText() : String {
        when (responseType) {
            ResponseType.LOAN -> {
                val downPayment = calcData.downPayment
                if (downPayment != null)
                    return numberFormatterNoDecimal.format(downPayment.toInt())
            }
            ResponseType.LEASE -> {
                val dueAtSigning = calcData.dueAtSigning
                if (dueAtSigning != null)
                    return numberFormatterNoDecimal.format(dueAtSigning.toInt())
            }
        }
        // Shown when the current mode's amount is null.
        return "$-"
    }
}
