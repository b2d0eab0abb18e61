package com.quanemex.ui.submodel.inventory.details

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.CalculatorLeaseTerms
import com.quanemex.api.model.CalculatorLeaseTermsResponse
import com.quanemex.api.model.CalculatorLoanResponse
import com.quanemex.api.service.CalculatorService
import com.quanemex.api.viewmodels.InventoryItemCTAViewModel
import com.quanemex.ui.calculator.CalculatorFragment
import com.quanemex.ui.preference.AppPreferences
import com.google.gson.Gson
import java.text.NumberFormat

class VehicleDetailsFragment : Fragment() {
  
  /**
   * Holds the monthly loan payment after clamping negatives to zero.
   */
  private var loanPayment: Double = 0.0
  
  private var calculatorService: CalculatorService? = null
  private val appPreferences: AppPreferences = AppPreferences()
  /**
   * Uses the default locale's grouping, so 1234 formats as "1,234" in a US locale.
   */
  private val numberFormatter = NumberFormat.getNumberInstance()
  
  // Lease terms per annual mileage, keyed by term length
  private val leaseTerms: HashMap<String, HashMap<Int, CalculatorLeaseTerms>> =
      HashMap<String, HashMap<Int, CalculatorLeaseTerms>>()
  private val gson = Gson()
  private lateinit var calculatorDataHolder: CalculatorDataHolder
  private lateinit var viewModel: InventoryItemCTAViewModel
  
  private fun onLeaseRequestError(fragment: VehicleDetailsFragment, e: VolleyError) {
    if (fragment.calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.LEASE) {
      if (fragment.viewModel.estimatedLoanText != null) {
        fragment.binding?.textViewVDPPaymentEstimate?.text = fragment.viewModel.estimatedLoanText
        fragment.binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
      } else {
        fragment.binding?.layoutVDPLoan?.visibility = View.GONE
      }
    }
  }
  
  private fun submitLeaseTermsRequest() {
    val fragment = this
    val responseListener =
        Response.Listener<CalculatorLeaseTermsResponse> { response ->
          val annualMileage = response.annualMileage
          if (annualMileage != null) {
            annualMileage.mileage10k?.let {
              // Keys are mileage strings; only mileages present in the response are replaced, and
              // earlier entries stay.
              fragment.leaseTerms["10000"] = fragment.createLeaseTermMap(it)
            }
            annualMileage.mileage12k?.let {
              fragment.leaseTerms["12000"] = fragment.createLeaseTermMap(it)
            }
            annualMileage.mileage15k?.let {
              fragment.leaseTerms["15000"] = fragment.createLeaseTermMap(it)
            }
          }
          // Null when the holder's mileage is not 10000, 12000 or 15000, or when no terms exist
          // for its term length.
          fragment.calculatorDataHolder.leaseTerms =
              when (fragment.calculatorDataHolder.annualMileage) {
                10000 -> {
                  fragment.leaseTerms["10000"]?.get(fragment.calculatorDataHolder.termLease)
                }
                12000 -> {
                  fragment.leaseTerms["12000"]?.get(fragment.calculatorDataHolder.termLease)
                }
                15000 -> {
                  fragment.leaseTerms["15000"]?.get(fragment.calculatorDataHolder.termLease)
                }
                else -> {
                  null
                }
              }
  
          if (fragment.calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.LEASE) {
            fragment.submitLeaseRequest()
          }
        }
    val errorListener =
        Response.ErrorListener { e ->
          fragment.binding?.layoutVDPPaymentParent?.visibility = View.GONE
          if (fragment.viewModel.estimatedLoanText != null) {
            fragment.binding?.textViewVDPPaymentEstimate?.text = fragment.viewModel.estimatedLoanText
            fragment.binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
          } else {
            fragment.binding?.layoutVDPLoan?.visibility = View.GONE
          }
        }
    calculatorService?.getLeaseTermsCalculatorResponse(
        responseListener, errorListener, calculatorDataHolder)
  }
  
  private fun submitLoanRequest() {
    binding?.layoutVDPPaymentAPR?.visibility = View.VISIBLE
    // An edited loan price takes precedence over the vehicle's listed price.
    val price =
        calculatorDataHolder.editedVehiclePriceLoan?.toDouble()
            ?: calculatorDataHolder.vehiclePrice?.toDouble()
    price?.let {
      // Seeded once from the first known price; later price edits do not overwrite it.
      if (calculatorDataHolder.marketValue == null) {
        calculatorDataHolder.marketValue = it
      }
  
      val fragment = this
      val responseListener =
          Response.Listener<CalculatorLoanResponse> { response ->
            appPreferences.prefCalculator = gson.toJson(fragment.calculatorDataHolder)
            response.loanMonthlyPaymentWithTaxes?.toDouble()?.let {
              // The raw value is stored even when negative; only the displayed value is clamped to
              // zero.
              fragment.calculatorDataHolder.monthlyPaymentWithTaxesLoan = it
              val loanMonthlyPaymentWithTaxes = if (it < 0) 0.0 else it
              // The holder is updated on every tab, but text is written only while the Buy tab is
              // active.
              if (fragment.calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                fragment.binding?.textViewVDPPaymentTotalPayment?.text =
                    "${fragment.numberFormatter.format(loanMonthlyPaymentWithTaxes.toInt())}/mo"
              }
            }
            response.loanMonthlyPayment?.toDouble()?.let {
              fragment.calculatorDataHolder.monthlyPaymentLoan = it
              val loanMonthlyPayment = if (it < 0) 0.0 else it
              fragment.loanPayment = loanMonthlyPayment
              if (fragment.calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                val paymentParts = "${fragment.numberFormatter.format(loanMonthlyPayment.toInt())}/mo*"
                fragment.binding?.textViewVDPPaymentMonthlyPayment?.text = paymentParts
                fragment.binding?.textViewVDPPaymentEstimate?.text = paymentParts
                fragment.binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
              }
            }
            if (fragment.calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
              response.totalTaxesAndFees?.toDouble()?.let {
                fragment.binding?.textViewVDPPaymentTaxesFees?.text =
                    fragment.numberFormatter.format(it.toInt())
              } ?: fragment.run { fragment.binding?.textViewVDPPaymentTaxesFees?.text = "$0" }
            }
            response.taxes?.let { fragment.calculatorDataHolder.taxesLoan = it }
            response.fees?.let { fragment.calculatorDataHolder.feesLoan = it }
            response.calculationCriteria?.let {
              fragment.calculatorDataHolder.loanCalculationCriteria = it
            }
            // Shown after any successful response, whatever the active tab.
            fragment.binding?.layoutVDPPaymentParent?.visibility = View.VISIBLE
          }
      val errorListener =
          Response.ErrorListener { e -> fragment.submitLoanRequestError(fragment, e) }
  
      // The fallback runs whenever this call expression is null, which includes calculatorService
      // being null; it hides the payment panel and falls back to the loan estimate text.
      calculatorService?.getLoanCalculatorResponse(
          responseListener, errorListener, calculatorDataHolder)
          ?: run {
            binding?.layoutVDPPaymentParent?.visibility = View.GONE
            if (viewModel.estimatedLoanText != null) {
              binding?.textViewVDPPaymentEstimate?.text = viewModel.estimatedLoanText
              binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
            } else {
              binding?.layoutVDPLoan?.visibility = View.GONE
            }
          }
    }
        ?: run {
          binding?.layoutVDPPaymentParent?.visibility = View.GONE
          if (viewModel.estimatedLoanText != null) {
            binding?.textViewVDPPaymentEstimate?.text = viewModel.estimatedLoanText
            binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
          } else {
            binding?.layoutVDPLoan?.visibility = View.GONE
          }
        }
  }
}
