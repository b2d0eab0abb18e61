package com.quanemex.ui.submodel.inventory.details

import androidx.fragment.app.Fragment
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.viewmodels.InventoryItemCTAViewModel
import com.quanemex.dagger.Dagger
import com.quanemex.location.LocationManager
import com.quanemex.ui.calculator.CalculatorFragment
import com.quanemex.ui.preference.AppPreferences
import com.google.gson.Gson
import java.text.NumberFormat

class VehicleDetailsFragment : Fragment() {
    private val gson: Gson = Gson()

    private lateinit var viewModel: InventoryItemCTAViewModel
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    private val locationManager: LocationManager = Dagger.get(LocationManager::class.java)
    /**
     * This must be assigned before setupPricingDataHolders runs, since every step writes into it.
     */
    private lateinit var calculatorDataHolder: CalculatorDataHolder

    /**
     * This uses the currency format of the device's default locale.
     */
    private val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance()

    // Fills the calculator data holder with pricing, payment and vehicle values taken from the
    // saved preferences and the inventory view model, and pushes them into the payment text views.
    private fun setupPricingDataHolders() {
        // Gson returns null when the preference holds no JSON, which sends every field down the
        // fallback branch below.
        val calculatorDataHolderPref: CalculatorDataHolder? =
            gson.fromJson(appPreferences.prefCalculator, CalculatorDataHolder::class.java)

        val downPaymentFallback = 0.0
        val creditScoreFallback = 800
        val annualMileageFallback = 10000
        val termLeaseFallback = 36
        val termLoanFallback = 60

        if (calculatorDataHolderPref != null) {
            calculatorDataHolderPref.editedVehiclePriceLoan?.let {
                calculatorDataHolder.editedVehiclePriceLoan = it
            }

            if (calculatorDataHolderPref.termLoan != null) {
                calculatorDataHolder.termLoan = calculatorDataHolderPref.termLoan!!
            } else{
                calculatorDataHolder.termLoan = termLoanFallback
            }

            if (calculatorDataHolderPref.termLease != null) {
                calculatorDataHolder.termLease = calculatorDataHolderPref.termLease!!
            } else{
                calculatorDataHolder.termLease = termLeaseFallback
            }

            // This reads the tab already held by calculatorDataHolder; the saved tab is only
            // copied in further down.
            if (calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                binding.textViewVDPPaymentTerm?.text = "${calculatorDataHolder.termLoan} months"
            } else {
                binding.textViewVDPPaymentTerm?.text = "${calculatorDataHolder.termLease} months"
            }

            if (calculatorDataHolderPref.annualMileage != null) {
                calculatorDataHolder.annualMileage = calculatorDataHolderPref.annualMileage!!
            } else {
                calculatorDataHolder.annualMileage = annualMileageFallback
            }

            if (calculatorDataHolderPref.creditScore != null) {
                calculatorDataHolder.creditScore = calculatorDataHolderPref.creditScore!!
            } else {
                calculatorDataHolder.creditScore = creditScoreFallback
            }

            if (calculatorDataHolderPref.downPayment != null) {
                calculatorDataHolder.downPayment = calculatorDataHolderPref.downPayment!!
                // toInt drops the fraction before formatting, so 2500.75 shows as the currency
                // form of 2500.
                binding.textViewVDPPaymentDownPayment?.text = numberFormatter.format(calculatorDataHolderPref.downPayment!!.toInt())
            } else {
                calculatorDataHolder.downPayment = downPaymentFallback
                binding.textViewVDPPaymentDownPayment?.text = "$0"
            }

            if (calculatorDataHolderPref.tradeInValue != null) {
                calculatorDataHolder.tradeInValue = calculatorDataHolderPref.tradeInValue!!
                binding.textViewVDPPaymentTradeIn?.text = numberFormatter.format(calculatorDataHolderPref.tradeInValue!!.toInt())
            } else {
                binding.textViewVDPPaymentTradeIn?.text = "$0"
            }

            calculatorDataHolderPref.currentCalcTab?.let {
                calculatorDataHolder.currentCalcTab = it
            }

            // With no saved rate, neither interestRate nor the APR label is touched.
            if (calculatorDataHolderPref.interestRate != null) {
                calculatorDataHolder.interestRate = calculatorDataHolderPref.interestRate!!
                binding.textViewVDPPaymentAPR?.text = "${calculatorDataHolderPref.interestRate}%"
            }
        } else {
            // With nothing saved, the term label always shows the loan term (60 months), and the
            // tab and interest rate stay as they were.
            calculatorDataHolder.termLoan = termLoanFallback
            calculatorDataHolder.termLease = termLeaseFallback
            calculatorDataHolder.downPayment = downPaymentFallback
            calculatorDataHolder.annualMileage = annualMileageFallback
            binding.textViewVDPPaymentTerm?.text = "${calculatorDataHolder.termLoan} months"
            calculatorDataHolder.creditScore = creditScoreFallback
            binding.textViewVDPPaymentDownPayment?.text = "$0"
            binding.textViewVDPPaymentTradeIn?.text = "$0"
        }

        // The zip always comes from the current location, even when preferences were saved.
        calculatorDataHolder.zip = locationManager.getUserZipCode()

        viewModel.styleId?.let {
            calculatorDataHolder.styleId = it.toInt()
        }

        viewModel.vinRaw?.let {
            calculatorDataHolder.vin = it
        }

        // One display price seeds both MSRPs and is the fallback for market value and vehicle
        // price.
        val displayPriceRaw = viewModel.displayPriceRaw
        calculatorDataHolder.loanMSRP = displayPriceRaw
        calculatorDataHolder.leaseMSRP = displayPriceRaw

        // tmv is preferred. If both it and displayPriceRaw are null, marketValue keeps its current
        // value.
        viewModel.tmv?.let {
            calculatorDataHolder.marketValue = it
        } ?: run {
            displayPriceRaw?.let {
                calculatorDataHolder.marketValue = it
            }
        }

        viewModel.suggestedPriceRaw?.let {
            calculatorDataHolder.vehiclePrice = it
        } ?: run {
            displayPriceRaw?.let {
                calculatorDataHolder.vehiclePrice = it
            }
        }

        viewModel.primaryIncentiveAmount?.let {
            calculatorDataHolder.primaryIncentiveAmount = it.toDouble()
        }

        viewModel.docFeeRaw?.let {
            calculatorDataHolder.docFee = it.toDouble()
        }

        viewModel.acquisitionFeeRaw?.let {
            calculatorDataHolder.acquisitionFee = it.toDouble()
        }

        viewModel.mileageRaw?.let {
            calculatorDataHolder.mileage = it
        }

        viewModel.grossCapCost?.let{
            calculatorDataHolder.grossCapCost = it
        }

        viewModel.netCapCost?.let{
            calculatorDataHolder.netCapCost = it
        }

        // Only "USED" and "CPO" count as used, and only then is vehicleAge copied. Any other type,
        // null included, becomes "new".
        if (viewModel.type == "USED" || viewModel.type == "CPO") {
            calculatorDataHolder.vehicleAge = viewModel.vehicleAge
            calculatorDataHolder.type = "used"
        } else {
            calculatorDataHolder.type = "new"
        }

        viewModel.incentives?.let {
            calculatorDataHolder.incentives = it
        }

        viewModel.maxGreatPrice?.let {
            calculatorDataHolder.maxGreatPrice = it
        }

        viewModel.priceLowerBound?.let {
            calculatorDataHolder.priceLowerBound = it
        }
    }
}
