/*
 * Holds the inputs and results of a vehicle loan and lease calculation as one Parcelable object,
 * so the whole state can be put in a Bundle. Loan and lease values sit in parallel fields, such as
 * termLoan and termLease, beside values both share. Every property is a nullable var defaulting to
 * null, so a holder can start empty and be filled step by step, and readers must handle unset
 * fields.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.quanemex.ui.calculator.CalculatorFragment
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary constructor properties, so new fields must go there to survive
 * parcelling, and every nested type must itself be parcelable to compile.
 */
@Parcelize
data class CalculatorDataHolder(
    var zip: String? = null,
    var vehiclePrice: Double? = null,
    var editedVehiclePriceLoan: Double? = null,
    var marketValue: Double? = null,
    var maxGreatPrice: Double? = null,
    var priceLowerBound: Double? = null,
    var loanMSRP: Double? = null,
    var leaseMSRP: Double? = null,
    var monthlyPaymentLoan: Double? = null,
    var monthlyPaymentWithTaxesLoan: Double? = null,
    var monthlyPaymentLease: Double? = null,
    var monthlyPaymentWithTaxesLease: Double? = null,
    var combinedSalesTaxLease: Double? = null,
    var termLoan: Int? = null,
    var termLease: Int? = null,
    var downPayment: Double? = null,
    var tradeInValue: Double? = null,
    var pricePaid: Double? = null,

    var interestRate: Double? = null, // loan
    var aprLease: Double? = null,
    var styleId: Int? = null,
    var vin: String? = null,
    var creditScore: Int? = null,
    var primaryIncentiveAmount: Double? = null,

    var docFee: Double? = null,
    var acquisitionFee: Double? = null,
    var dueAtSigning: Double? = null,
    var mileage: Int? = null,
    var annualMileage: Int? = null,
    var vehicleAge: Int? = null,
    var type: String? = null,

    var grossCapCost: Double? = null,
    var netCapCost: Double? = null,
    var incentives: PurchaseIncentivesV5? = null,
    var taxesLoan: CalculatorTaxes? = null,
    var taxesLease: CalculatorTaxes? = null,
    var feesLoan: CalculatorFees? = null,
    var feesLease: CalculatorFees? = null,
    var loanCalculationCriteria: CalculatorLoanResponse.CalculationCriteria? = null,
    var leaseTerms: CalculatorLeaseTerms? = null,

    // current calculator tab
    var currentCalcTab: CalculatorFragment.CalculatorTab? = null
) : Parcelable
