/*
 * Holds a loan and lease calculator's state as string ObservableFields for data binding, seeded
 * with a default zip, term and money factor. Construction looks up the sales tax for the zip
 * through RegionService. A successful lookup stores the rate as a percent string and fires
 * recalculateTrigger so observers can recompute. Payments are not computed here: results come in
 * through updateLeaseResults and updateLoanResults, and parseCurrency and parsePercent turn the
 * formatted strings back into numbers.
 */
package com.quanemex.api.model

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quanemex.api.request.AprEntry
import com.quanemex.api.service.RegionService
import com.quanemex.dagger.Dagger

class NewCalculatorViewModel : ViewModel() {

    private val regionService: RegionService = Dagger.get(RegionService::class.java)

    /**
     * Set only after a non-null location, so a failed or empty lookup can be retried for the same
     * zip.
     */
    private var lastFetchedZip: String? = null

    private val zipCode = ObservableField<String>("90404")
    private val msrp = ObservableField<String>("")
    private val termMonths = ObservableField<String>("60")
    private val downPayment = ObservableField<String>("")
    private val tradeInValue = ObservableField<String>("")
    private val vehiclePrice = ObservableField<String>("")
    private val salesTax = ObservableField<String>("")
    private val interestRate = ObservableField<String>("")

    private val moneyFactor = ObservableField<String>("0.00183")
    private val residualValue = ObservableField<String>("")
    private val monthlyPaymentLease = ObservableField<String>("$0")
    private val monthlyPaymentLoan = ObservableField<String>("$0")
    private val totalCostLease = ObservableField<String>("$0")
    private val totalCostLoan = ObservableField<String>("$0")
    private val termMonthsLabel = ObservableField<String>("Estimated cost for 60 months:")
    
    /**
     * Used purely as an event: each call sets Unit again, so observers are notified even though
     * the value never changes.
     */
    private val recalculateTrigger = MutableLiveData<Unit>()

    init {
        fetchSalesTaxForZip()
    }

    fun fetchSalesTaxForZip() {
        val zip = zipCode.get()
        if (zip.isNullOrEmpty() || zip == lastFetchedZip || zip.length != 5) return
        regionService.getUserLocation(
            zip,
            { location ->
                if (location != null) {
                    val rate = location.salesTax
                    // The rate is treated as a fraction, so 0.1 is shown as "10.0%".
                    salesTax.set((rate * 100).toString() + "%")
                    lastFetchedZip = zip
                    triggerRecalculate()
                } else {
                    salesTax.set("")
                }
            },
            {
                salesTax.set("")
            }
        )
    }

    fun getDownPayment() = downPayment

    fun getInterestRate(): ObservableField<String> = interestRate

    fun getMoneyFactor(): ObservableField<String> = moneyFactor

    fun getMonthlyPaymentLease(): ObservableField<String> = monthlyPaymentLease

    fun getMonthlyPaymentLoan(): ObservableField<String> = monthlyPaymentLoan

    fun getMsrp() = msrp

    fun getRecalculateTrigger(): MutableLiveData<Unit> = recalculateTrigger

    fun getResidualValue() = residualValue

    fun getSalesTax() = salesTax

    fun getTermMonths() = termMonths

    fun getTermMonthsLabel(): ObservableField<String> = termMonthsLabel

    fun getTotalCostLease(): ObservableField<String> = totalCostLease

    fun getTotalCostLoan(): ObservableField<String> = totalCostLoan

    fun getTradeInValue() = tradeInValue

    fun getVehiclePrice() = vehiclePrice

    fun getZipCode() = zipCode

    /**
     * Keeps only digits and dots, then truncates: "$25,999.99" gives 25999. Text with no number,
     * or with two dots such as "1.2.3", gives 0.
     */
    internal fun parseCurrency(input: String): Int =
        input.replace("[^\\d.]".toRegex(), "").toDoubleOrNull()?.toInt() ?: 0

    /**
     * Same stripping without truncation: "6.5%" gives 6.5, and an empty field gives 0.0.
     */
    internal fun parsePercent(input: String): Double =
        input.replace("[^\\d.]".toRegex(), "").toDoubleOrNull() ?: 0.0

    fun triggerRecalculate() {
        recalculateTrigger.value = Unit
    }

    fun updateAprAndMoneyFactor(aprRates: Map<String, List<AprEntry>>) {
        if (aprRates.isEmpty()) return // No data yet, keep default values

        // Get APR for selected term
        val aprListForTerm = aprRates[termMonths.get()]
        // The map is looked up with the term text exactly as entered, such as "60", and only that
        // term's first entry is used.
        val fetchedApr = aprListForTerm?.first()?.apr ?: return // No rate for this term, keep current value

        interestRate.set("$fetchedApr%")
    }

    fun updateLeaseResults(monthlyPayment: Int, totalCost: Int) {
        // The doubled dollar sign puts a literal "$" before the value, so 350 is shown as "$350".
        // The total strings also keep a leading space.
        monthlyPaymentLease.set("$$monthlyPayment")
        totalCostLease.set(" $$totalCost")
    }

    fun updateLoanResults(monthlyPayment: Int, totalCost: Int) {
        monthlyPaymentLoan.set("$$monthlyPayment")
        totalCostLoan.set(" $$totalCost")
    }

    fun updateTermMonthsLabel() {
        termMonthsLabel.set("Estimated cost for ${termMonths.get()} months:")
    }

}
