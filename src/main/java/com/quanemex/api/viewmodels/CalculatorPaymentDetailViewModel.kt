/*
 * Turns the loan or lease results stored in a CalculatorDataHolder into numbers and display
 * strings for a payment breakdown. The constructor picks LOAN or LEASE once, from the calculator's
 * current tab, and most getters branch on that choice to read the loan-side or lease-side fields
 * of the same holder. Text getters wrap numeric getters and format through one of three US-locale
 * formatters, so totals are computed as doubles and only formatted at the end. Purchase price,
 * price after rebates and total savings all build on getMsrp, getEstimatedSavings and
 * getIncentiveTotal, and the holder's fields are read again on every call.
 */
package com.quanemex.api.viewmodels

import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventoryV5Incentive
import com.quanemex.ui.calculator.CalculatorFragment
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * The holder is kept by reference, so changes to its fields after construction show up in later
 * results, while the mode set in init stays fixed.
 */
class CalculatorPaymentDetailViewModel(calculatorDataHolder: CalculatorDataHolder) {
    private enum class ResponseType {
        LOAN, LEASE
    }

    private var calcData = calculatorDataHolder
    private var responseType = ResponseType.LOAN
    /**
     * Currency output with at most two fraction digits, e.g. 1375.5 becomes "$1,375.50";
     * numberFormatterNoDecimal rounds to whole dollars and numberFormatterComma adds digit
     * grouping without a currency sign.
     */
    private val numberFormatter = NumberFormat.getCurrencyInstance(Locale.US)
    private val numberFormatterNoDecimal = NumberFormat.getCurrencyInstance(Locale.US)
    private val numberFormatterComma = NumberFormat.getNumberInstance(Locale.US)

    init {
        // Any tab other than BUY maps to LEASE.
        if (calcData.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
            responseType = ResponseType.LOAN
        } else {
            responseType = ResponseType.LEASE
        }
        // Lowering the maximum below the currency's default minimum also lowers the minimum, so
        // 31499.6 formats as "$31,500" with no cents.
        numberFormatterNoDecimal.maximumFractionDigits = 0
        numberFormatter.maximumFractionDigits = 2
    }

    /**
     * Adds the tax sum and the combined government fees; the doc fee and acquisition fee are not
     * part of this total.
     */
    fun getTotalTaxesAndFeesText(): String {
        return numberFormatter.format(getTaxesTotal() + getGovernmentFeesTotal())
    }

    /**
     * A missing tax block or a missing field shows as "$0.00", not as blank; the county, city and
     * district getters below follow the same pattern.
     */
    fun getStateTax(): String {
        return when (responseType) {
            ResponseType.LOAN -> {
                val taxData = calcData.taxesLoan
                if (taxData != null && taxData.stateSalesTax != null) {
                    numberFormatter.format(taxData.stateSalesTax)
                } else {
                    numberFormatter.format(0.0)
                }
            }
            ResponseType.LEASE -> {
                val taxData = calcData.taxesLease
                if (taxData != null && taxData.stateSalesTax != null) {
                    numberFormatter.format(taxData.stateSalesTax)
                } else {
                    numberFormatter.format(0.0)
                }
            }
        }
    }

    fun getCountyTax(): String {
        return when (responseType) {
            ResponseType.LOAN -> {
                val taxData = calcData.taxesLoan
                if (taxData != null && taxData.countySalesTax != null) {
                    numberFormatter.format(taxData.countySalesTax)
                } else {
                    numberFormatter.format(0.0)
                }
            }
            ResponseType.LEASE -> {
                val taxData = calcData.taxesLease
                if (taxData != null && taxData.countySalesTax != null) {
                    numberFormatter.format(taxData.countySalesTax)
                } else {
                    numberFormatter.format(0.0)
                }
            }
        }
    }

    fun getCityTax(): String {
        return when (responseType) {
            ResponseType.LOAN -> {
                val taxData = calcData.taxesLoan
                if (taxData != null && taxData.citySalesTax != null) {
                    numberFormatter.format(taxData.citySalesTax)
                } else {
                    numberFormatter.format(0.0)
                }
            }
            ResponseType.LEASE -> {
                val taxData = calcData.taxesLease
                if (taxData != null && taxData.citySalesTax != null) {
                    numberFormatter.format(taxData.citySalesTax)
                } else {
                    numberFormatter.format(0.0)
                }
            }
        }
    }

    fun getDistrictTax(): String {
        return when (responseType) {
            ResponseType.LOAN -> {
                val taxData = calcData.taxesLoan
                if (taxData != null && taxData.districtSalesTax != null) {
                    numberFormatter.format(taxData.districtSalesTax)
                } else {
                    numberFormatter.format(0.0)
                }
            }
            ResponseType.LEASE -> {
                val taxData = calcData.taxesLease
                if (taxData != null && taxData.districtSalesTax != null) {
                    numberFormatter.format(taxData.districtSalesTax)
                } else {
                    numberFormatter.format(0.0)
                }
            }
        }
    }

    /**
     * Trade-in and down payment come from the same fields in both modes.
     */
    fun getTradeIn(): String {
        return if (calcData.tradeInValue != null) numberFormatter.format(calcData.tradeInValue) else numberFormatter.format(
            0.0
        )
    }

    fun getDownPayment(): String {
        return if (calcData.downPayment != null) numberFormatter.format(calcData.downPayment) else numberFormatter.format(
            0.0
        )
    }

    /**
     * A loan always shows $0.00 due at signing; only lease data carries this value.
     */
    fun getDueAtSigning(): String {
        return when (responseType) {
            ResponseType.LOAN -> {
                numberFormatter.format(0.0)
            }
            ResponseType.LEASE -> {
                if (calcData.dueAtSigning != null) {
                    numberFormatter.format(calcData.dueAtSigning)
                } else {
                    numberFormatter.format(0.0)
                }
            }
        }
    }

    /**
     * The acquisition fee exists only on the lease side, so the loan case is always $0.00.
     */
    fun getAcquisitionFee(): String {
        return when (responseType) {
            ResponseType.LOAN -> {
                numberFormatter.format(0.0)
            }
            ResponseType.LEASE -> {
                val feesData = calcData.feesLease
                if (feesData != null && feesData.acquisitionFee != null) {
                    numberFormatter.format(feesData.acquisitionFee)
                } else {
                    numberFormatter.format(0.0)
                }
            }
        }
    }

    fun getTaxesTotalText(): String {
        return numberFormatter.format(getTaxesTotal())
    }

    /**
     * Adds the four tax parts and skips the null ones, e.g. state 1,200 + county 150 + district 25
     * with no city tax gives 1,375.0. If the mode's tax block is missing, the result is 0.0.
     */
    fun getTaxesTotal(): Double {
        var taxes = 0.0
        when (responseType) {
            ResponseType.LOAN -> {
                val taxData = calcData.taxesLoan ?: return taxes
                if (taxData.citySalesTax != null) taxes += taxData.citySalesTax!!
                if (taxData.countySalesTax != null) taxes += taxData.countySalesTax!!
                if (taxData.districtSalesTax != null) taxes += taxData.districtSalesTax!!
                if (taxData.stateSalesTax != null) taxes += taxData.stateSalesTax!!
            }
            ResponseType.LEASE -> {
                val taxData = calcData.taxesLease ?: return taxes
                if (taxData.citySalesTax != null) taxes += taxData.citySalesTax!!
                if (taxData.countySalesTax != null) taxes += taxData.countySalesTax!!
                if (taxData.districtSalesTax != null) taxes += taxData.districtSalesTax!!
                if (taxData.stateSalesTax != null) taxes += taxData.stateSalesTax!!
            }
        }
        return taxes
    }

    /**
     * DMV, title and registration fees are read only from loan fees, so a lease shows $0.00 for
     * each of them.
     */
    fun getDmvFee(): String {
        return when (responseType) {
            ResponseType.LOAN -> {
                val feesData = calcData.feesLoan
                if (feesData != null && feesData.dmvFee != null) {
                    numberFormatter.format(feesData.dmvFee)
                } else {
                    numberFormatter.format(0.0)
                }
            }
            ResponseType.LEASE -> {
                numberFormatter.format(0.0)
            }
        }
    }

    fun getTitleFee(): String {
        return when (responseType) {
            ResponseType.LOAN -> {
                val feesData = calcData.feesLoan
                if (feesData != null && feesData.titleFee != null) {
                    numberFormatter.format(feesData.titleFee)
                } else {
                    numberFormatter.format(0.0)
                }
            }
            ResponseType.LEASE -> {
                numberFormatter.format(0.0)
            }
        }
    }

    fun getRegistrationFee(): String {
        return when (responseType) {
            ResponseType.LOAN -> {
                val feesData = calcData.feesLoan
                if (feesData != null && feesData.registrationFee != null) {
                    numberFormatter.format(feesData.registrationFee)
                } else {
                    numberFormatter.format(0.0)
                }
            }
            ResponseType.LEASE -> {
                numberFormatter.format(0.0)
            }
        }
    }

    /**
     * Takes combinedFees as given and does not add up the DMV, title and registration line items;
     * a missing fee block or field yields 0.0.
     */
    fun getGovernmentFeesTotal(): Double {
        var fees = 0.0
        when (responseType) {
            ResponseType.LOAN -> {
                val feesData = calcData.feesLoan ?: return fees
                if (feesData.combinedFees != null) fees = feesData.combinedFees!!
            }
            ResponseType.LEASE -> {
                val feesData = calcData.feesLease ?: return fees
                if (feesData.combinedFees != null) fees = feesData.combinedFees!!
            }
        }
        return fees
    }

    fun getGovernmentFeesTotalText(): String {
        return numberFormatter.format(getGovernmentFeesTotal())
    }

    /**
     * Unlike the other line items, a missing doc fee shows the literal text "not provided" instead
     * of "$0.00".
     */
    fun getDocFee(): String {
        return when (responseType) {
            ResponseType.LOAN, ResponseType.LEASE -> {
                if (calcData.docFee != null) {
                    numberFormatter.format(calcData.docFee)
                } else {
                    "not provided"
                }
            }
        }
    }

    /**
     * MSRP minus market value, which may be negative, e.g. 35,000 − 33,500 = 1,500; 0.0 when
     * either side is missing.
     */
    fun getMarketAdjustment(): Double {
        val dealerPrice = getMsrp()
        val quanemexPrice = calcData.marketValue

        if (dealerPrice != null && quanemexPrice != null) return dealerPrice - quanemexPrice

        return 0.0
    }

    /**
     * Uses the MSRP of the current mode minus market value. The negated comparison also rejects
     * NaN, so a result of 0, a negative result such as 35,000 − 36,000, or NaN gives null.
     */
    fun getEstimatedSavings(): Double? {
        val msrp = when (responseType) {
            ResponseType.LOAN -> calcData.loanMSRP
            ResponseType.LEASE -> calcData.leaseMSRP
        }

        if (msrp == null || calcData.marketValue == null) return null
        val savings = msrp - calcData.marketValue!!
        if (!(savings > 0.0)) {
            // only positive savings are reported
            return null
        }
        return savings
    }

    /**
     * Shows positive savings as a whole-dollar discount with a leading minus, e.g. 1,500 becomes
     * "-$1,500".
     */
    fun getEstimatedSavingsText(): String? =
        getEstimatedSavings()?.let { "-" + numberFormatterNoDecimal.format(it) }

    fun getMsrp(): Double? = when (responseType) {
        ResponseType.LOAN -> {
            calcData.loanMSRP
        }
        ResponseType.LEASE -> {
            calcData.leaseMSRP
        }
    }

    /**
     * The MSRP is shown in whole dollars, or "N/A" when the current mode has none.
     */
    fun getMsrpText(): String {
        val msrp = getMsrp()
        return if (msrp != null) numberFormatterNoDecimal.format(msrp)
        else "N/A"
    }

    /**
     * Subtracting the savings from the MSRP leaves the market value, e.g. 35,000 − 1,500 = 33,500.
     * It is null whenever the savings are not positive, even if a market value exists.
     */
    fun getPriceBeforeRebates(): Double? {
        val est = getEstimatedSavings() ?: return null
        // loan and lease modes take the MSRP from different response sources
        return when (responseType) {
            ResponseType.LOAN -> {
                if (calcData.loanMSRP != null) calcData.loanMSRP!! - est else null
            }
            ResponseType.LEASE -> {
                if (calcData.leaseMSRP != null) calcData.leaseMSRP!! - est else null
            }
        }
    }

    fun getPriceBeforeRebatesText(): String? {
        return getPriceBeforeRebates()?.let { numberFormatterNoDecimal.format(it) }
    }

    /**
     * With a price before rebates, incentives are subtracted, e.g. 33,500 − 1,000 = "$32,500".
     * Otherwise this falls back to the MSRP text, with no incentives subtracted, or to "N/A".
     */
    fun getPriceAfterRebatesText(): String {
        val priceBefore = getPriceBeforeRebates()
        val rebates = getIncentiveTotal()
        return if (priceBefore != null) numberFormatterNoDecimal.format(priceBefore - rebates)
        else getMsrpText()
    }

    /**
     * The incentive total is computed up front, but only the lease branch subtracts it. For a loan
     * the order is the criteria sales price, then market value, then MSRP, and each is returned as
     * is.
     */
    fun getPurchasePrice(): Double? {
        // if loan response provided a sales price, use that value
        val incentives = getIncentiveTotal()
        when (responseType) {
            ResponseType.LOAN -> {
                // first check if sales price is provided
                val calcCriteria = calcData.loanCalculationCriteria
                if (calcCriteria?.salesPrice != null) {
                    return calcCriteria.salesPrice
                }
                // next, check if the market value vehicle price exists
                return if (calcData.marketValue != null) {
                    calcData.marketValue
                } else {
                    // as a last resort, return the MSRP
                    getMsrp()
                }
            }
            ResponseType.LEASE -> {
                // subtract rebates from the market value, or from the MSRP if there is none
                val calcData = this.calcData
                // For a lease, e.g. market value 33,500 with 1,000 in customer cash gives 32,500.
                // The MSRP minus incentives is used when there is no market value, and the result
                // is null when both are missing.
                return if (calcData.marketValue != null) (calcData.marketValue!! - incentives)
                else getMsrp()?.minus(incentives)
            }
        }
    }

    /**
     * Returns null when the current mode has no MSRP; each branch clamps its result to 0.0 when it
     * is negative or equal to the full MSRP.
     */
    fun getTotalSavings(): Double? {
        // total savings is the msrp minus the 'real' purchase price (which may have incentives previously subtracted)
        val msrp = getMsrp() ?: return null
        when (responseType) {
            ResponseType.LOAN -> {
                // For a loan the holder's vehiclePrice is used, e.g. 35,000 − 33,000 = 2,000. A
                // price of 36,000 gives 0.0, and a price of 0 gives a result equal to the MSRP,
                // which is also shown as 0.0.
                val salesPrice = calcData.vehiclePrice
                return if (salesPrice != null) {
                    val ret = msrp - salesPrice
                    if (ret == msrp || ret < 0.0) 0.0 else ret
                } else null
            }
            ResponseType.LEASE -> {
                // subtract rebates from MSRP
                val incentives = getIncentiveTotal()
                // market value used instead of sales price
                return if (calcData.marketValue != null) {
                    // For a lease, e.g. 35,000 − 33,500 − 1,000 = 500; with no market value the
                    // result is null.
                    val ret = msrp - (calcData.marketValue!!) - incentives
                    if (ret == msrp || ret < 0.0) 0.0 else ret
                } else null
            }
        }
    }

    fun getIncentiveTotal(): Double {
        var total = 0.0
        val incentives = getIncentives() ?: return 0.0
        for (incentive: InventoryV5Incentive in incentives) {
            incentive.amount?.let {
                total += it.toDouble()
            }
        }
        return total
    }

    /**
     * For a loan, purchase incentives are kept except unnamed ones and CUSTOMER_BONUS_CASH; for a
     * lease, only CUSTOMER_CASH entries from estimateLeasePromise are kept. An empty filter result
     * returns null, so callers treat "no incentives" and "no data" the same way.
     */
    fun getIncentives(): List<InventoryV5Incentive>? {
        when (responseType) {
            ResponseType.LOAN -> {
                val incentives = calcData.incentives ?: return null
                val purchaseIncentives = incentives.purchase ?: return null
                // return all incentives except customer bonus cash
                val withoutBonusCash =
                    purchaseIncentives.filter { it.name != null && it.name != "CUSTOMER_BONUS_CASH" }
                if (withoutBonusCash.isNotEmpty()) return withoutBonusCash
            }
            ResponseType.LEASE -> {
                val incentives = calcData.incentives ?: return null
                val leaseIncentives = incentives.estimateLeasePromise ?: return null
                // return only customer cash incentives
                val filtered = leaseIncentives.filter { it.name != null && it.name == "CUSTOMER_CASH" }
                if (filtered.isNotEmpty()) return filtered
            }
        }
        return null
    }

    /**
     * The APR is given only when a term exists too. Parsing the number's string form into
     * BigDecimal rounds the printed decimal upward to two places, e.g. 4.991 becomes 5.0, and 3.2
     * stays 3.2.
     */
    fun getApr(): Double? = when (responseType) {
        ResponseType.LOAN -> {
            if (calcData.interestRate != null && getTerm() != null) {
                BigDecimal("${calcData.interestRate}").setScale(2, RoundingMode.CEILING)
                    .toDouble()
            } else null
        }
        ResponseType.LEASE -> {
            if (calcData.aprLease != null && getTerm() != null) {
                BigDecimal("${calcData.aprLease}").setScale(2, RoundingMode.CEILING)
                    .toDouble()
            } else null
        }
    }

    /**
     * Produces text such as "5.0% for 60 mo"; since the APR is a Double, trailing zeros beyond one
     * decimal place are dropped.
     */
    fun getAprText(): String {
        val apr = getApr()
        val term = getTerm()
        return if (apr != null && term != null) "${apr}% for ${term.toInt()} mo"
        else "N/A"
    }

    fun getTermText(): String {
        val term = getTerm()
        if (term != null) {
            return "${term.toInt()} months"
        } else return "N/A"
    }

    /**
     * The term comes from termLoan or termLease according to the mode and is converted with toInt.
     */
    fun getTerm(): Int? =
        when (responseType) {
            ResponseType.LOAN -> {
                calcData.termLoan?.toInt()
            }
            ResponseType.LEASE -> {
                calcData.termLease?.toInt()
            }
        }

    /**
     * Converts to an integer before grouping, e.g. 12000 becomes "12,000"; it reads the same field
     * in both modes.
     */
    fun getMileage(): String {
        return if (calcData.annualMileage != null) {
            numberFormatterComma.format(calcData.annualMileage!!.toInt())
        } else {
            "N/A"
        }
    }

    /**
     * Rounds upward to five places from the decimal string, e.g. 0.001234 becomes "0.00124". The
     * result is null when there are no lease terms or no money factor, whatever the mode.
     */
    fun getMoneyFactor(): String? {
        val leaseTerms = calcData.leaseTerms ?: return null
        return if (leaseTerms.moneyFactor != null) {
            BigDecimal("${leaseTerms.moneyFactor}").setScale(5, RoundingMode.CEILING).toString()
        } else {
            null
        }
    }

    /**
     * Treats the residual as a fraction and truncates it to a whole percent, e.g. 0.587 becomes
     * "58%".
     */
    fun getResidualPercentage(): String? {
        val leaseTerms = calcData.leaseTerms
        if (leaseTerms != null && leaseTerms.residual != null) {
            val res = leaseTerms.residual!!
            return "${BigDecimal("$res").movePointRight(2).setScale(0, RoundingMode.DOWN).toInt()}%"
        } else {
            return null
        }
    }

    /**
     * The MSRP of the current mode times the residual fraction, e.g. 35,000 × 0.58 = 20,300.0;
     * null if either is missing.
     */
    fun getResidualValue(): Double? {
        val leaseTerms = calcData.leaseTerms
        if (leaseTerms != null && leaseTerms.residual != null) {
            val res = leaseTerms.residual!!
            val msrp = getMsrp()
            if (msrp != null) {
                return msrp * res
            } else {
                return null
            }
        } else {
            return null
        }
    }

    fun getResidualValueText(): String? {
        val resval = getResidualValue()
        return if (resval != null) {
            numberFormatter.format(resval)
        } else {
            null
        }
    }

    /**
     * A missing payment for the current mode counts as 0.0, so the text shows "$0.00/mo".
     */
    fun getMonthlyPayment(): Double =
        when (responseType) {
            ResponseType.LOAN -> {
                calcData.monthlyPaymentLoan?.toDouble() ?: 0.0
            }
            ResponseType.LEASE -> {
                calcData.monthlyPaymentLease?.toDouble() ?: 0.0
            }
        }

    fun getMonthlyPaymentText(): String = numberFormatter.format(getMonthlyPayment()) + "/mo"

    /**
     * Uses the same per-mode choice as getMonthlyPayment, but reads the figures that include
     * taxes.
     */
    fun getMonthlyPaymentWithTax(): Double =
        when (responseType) {
            ResponseType.LOAN -> {
                calcData.monthlyPaymentWithTaxesLoan?.toDouble() ?: 0.0
            }
            ResponseType.LEASE -> {
                calcData.monthlyPaymentWithTaxesLease?.toDouble() ?: 0.0
            }
        }

    fun getMonthlyPaymentWithTaxText(): String {
        return numberFormatter.format(getMonthlyPaymentWithTax()) + "/mo"
    }

    /**
     * The monthly tax is the difference between the two payments, e.g. 612.40 − 575.00 gives
     * "$37.40/mo". Each missing payment counts as 0.0 in this subtraction.
     */
    fun getMonthlyTaxText(): String {
        val paymentDiff = getMonthlyPaymentWithTax() - getMonthlyPayment()
        return numberFormatter.format(paymentDiff) + "/mo"
    }
}
