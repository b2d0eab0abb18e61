package com.quanemex.ui.submodel.inventory.details

import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.quanemex.api.model.CalculatorAPRResponse
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.CalculatorLeaseResponse
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.service.CalculatorService
import com.quanemex.api.viewmodels.InventoryItemCTAViewModel
import com.quanemex.ui.calculator.CalculatorFragment.CalculatorTab
import com.quanemex.ui.preference.AppPreferences
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Locale

class VehicleDetailsFragment : Fragment() {
    private lateinit var viewModel: InventoryItemCTAViewModel

    private lateinit var calculatorDataHolder: CalculatorDataHolder
    private var calculatorService: CalculatorService? = null
    private val appPreferences = AppPreferences()
    private val gson = Gson()
    private var ctaVinResponse: InventoryV5CTAVinResponse? = null
    private var leasePayment = 0.0
    /**
     * Locale.US gives comma grouping, e.g. 1234 formats as "1,234".
     */
    private val numberFormatter: NumberFormat = NumberFormat.getInstance(Locale.US)

    //region UI setup
    private fun setupSuggestedPrice() {
        // A suggested price is only ever shown for "NEW" vehicles.
        if (viewModel.type != "NEW") {
            binding?.layoutVDPSuggestedPrice?.visibility = View.GONE
        } else if (viewModel.shouldShowSuggestedPrice) {
            binding?.layoutVDPSuggestedPrice?.visibility = View.VISIBLE
            binding?.textViewVDPSuggestedPrice?.text = viewModel.suggestedPrice
        } else {
            binding?.layoutVDPSuggestedPrice?.visibility = View.GONE
        }
    }

    private fun shouldShowStockPhotoDisclaimer(): Boolean {
        val hasNoPhotos = ctaVinResponse?.vehicleInfo?.photo?.photoUrls?.hasNoPhotos() ?: false
        val year = ctaVinResponse?.vehicleInfo?.styleInfo?.year ?: 0
        // This is false when the response is missing, because year defaults to 0.
        return hasNoPhotos && year >= 2012
    }

    //endregion

    private fun showFavoriteConfirmation() {
        var toast = Toast.makeText(context, "Saved to Dashboard", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.BOTTOM, 0, 0)
        toast.show()
    }

    private fun showVehicleError(text: String) {
        // No dialog is shown when the fragment has no activity.
        activity?.let {
            val builder =
                AlertDialog.Builder(it, android.R.style.Theme_Material_Light_Dialog_Alert)
            builder.setTitle(text)
            builder.setPositiveButton("OK", null)
            builder.show()
        }
    }

    // region: Calculator
    private fun submitAPRRequest() {
        val aprResponseListener = Response.Listener<CalculatorAPRResponse> { response ->
            val loanTerm = calculatorDataHolder.termLoan?.toInt() ?: return@Listener
            // termLengths is keyed by the term as a string, e.g. a 60 month term is looked up
            // under "60".
            val apr = response.termLengths?.get(loanTerm.toString())?.apr
            binding?.textViewVDPPaymentAPR?.text = "$apr%"
            submitLoanRequest()
        }

        // On failure the payment section is hidden. The summary falls back to the view model's
        // loan estimate, or the loan layout is hidden when there is none.
        val errorAPRListener = Response.ErrorListener {
            binding?.layoutVDPPaymentParent?.visibility = View.GONE

            if (viewModel.estimatedLoanText != null) {
                binding?.textViewVDPPaymentEstimate?.text = viewModel.estimatedLoanText
                binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
            } else {
                binding?.layoutVDPLoan?.visibility = View.GONE
            }
        }

        calculatorService?.getLoanAPRResponse(
            aprResponseListener,
            errorAPRListener,
            calculatorDataHolder
        )
    }

    private fun submitLeaseRequest() {
        // APR is a loan figure, so its row is hidden for every lease outcome.
        binding?.layoutVDPPaymentAPR?.visibility = View.GONE

        // Without an MSRP no lease request is made. The loan estimate fallback is applied only
        // when the lease tab is active.
        if (calculatorDataHolder.leaseMSRP == null) {
            binding?.layoutVDPPaymentParent?.visibility = View.GONE
            if (calculatorDataHolder.currentCalcTab === CalculatorTab.LEASE) {
                if (viewModel.estimatedLoanText != null) {
                    binding?.textViewVDPPaymentEstimate?.text = viewModel.estimatedLoanText
                    binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
                } else {
                    binding?.layoutVDPLoan?.visibility = View.GONE
                }
            }
            return
        }

        if (calculatorDataHolder.leaseTerms != null) {
            val leaseResponseListener = Response.Listener<CalculatorLeaseResponse> { response ->
                appPreferences.prefCalculator = gson.toJson(calculatorDataHolder)
                response.monthlyPaymentWithTaxes?.let {
                    // Only the displayed total is clamped to zero. The holder keeps the raw value,
                    // negative included. toInt() truncates, so 412.87 shows as "412/mo".
                    val tempPayment = if (it.toDouble() < 0) {
                        0.0
                    } else {
                        it.toDouble()
                    }

                    calculatorDataHolder.monthlyPaymentWithTaxesLease = it.toDouble()
                    binding?.textViewVDPPaymentTotalPayment?.text =
                        "${numberFormatter.format(tempPayment.toInt())}/mo"
                }
                response.monthlyPayment?.let {
                    calculatorDataHolder.monthlyPaymentLease = it.toDouble()
                    // leasePayment is clamped the same way as the total, and the holder keeps the
                    // unclamped monthly payment.
                    leasePayment = if (it.toDouble() < 0) {
                        0.0
                    } else {
                        it.toDouble()
                    }

                    if (calculatorDataHolder.currentCalcTab == CalculatorTab.LEASE) {
                        val paymentConcat =
                            "${numberFormatter.format(leasePayment.toInt())}/mo*"
                        binding?.textViewVDPPaymentMonthlyPayment?.text = paymentConcat
                        binding?.textViewVDPPaymentEstimate?.text = paymentConcat
                        binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. lease"
                    }
                }
                if (calculatorDataHolder.currentCalcTab === CalculatorTab.LEASE) {
                    response.totalTaxesAndFees?.let {
                        binding?.textViewVDPPaymentTaxesFees?.text = numberFormatter.format(it.toInt())
                    }
                        ?: run { binding?.textViewVDPPaymentTaxesFees?.text = "$0" }
                }
                response.taxes?.let { taxes -> calculatorDataHolder.setTaxesLease(taxes) }
                response.fees?.let { fees -> calculatorDataHolder.setFeesLease(fees) }
                response.apr?.let { apr -> calculatorDataHolder.aprLease = apr.toDouble() }
                response.dueAtSigning?.let { das ->
                    calculatorDataHolder.dueAtSigning = das.toDouble()
                }
                response.taxes?.let { taxes ->
                    taxes.combinedSalesTax?.let { cst ->
                        calculatorDataHolder.combinedSalesTaxLease = cst.toDouble()
                    }
                }

                // The payment section becomes visible only after a successful lease response.
                binding?.layoutVDPPaymentParent?.visibility = View.VISIBLE
            }

            val errorLeaseListener = Response.ErrorListener {
                binding?.layoutVDPPaymentParent?.visibility = View.GONE

                if (viewModel.estimatedLoanText != null) {
                    binding?.textViewVDPPaymentEstimate?.text = viewModel.estimatedLoanText
                    binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
                } else {
                    binding?.layoutVDPLoan?.visibility = View.GONE
                }
            }

            // The early return only happens when a service exists. With a null service, or null
            // leaseTerms, execution falls through to the placeholder block below.
            calculatorService?.let { service ->
                service.getLeaseCalculatorResponse(
                    leaseResponseListener,
                    errorLeaseListener,
                    calculatorDataHolder
                )
                return
            }
        }

        // No lease request was sent, so show placeholder values on the lease tab
        if (calculatorDataHolder.currentCalcTab === CalculatorTab.LEASE) {
            binding?.textViewVDPPaymentMonthlyPayment?.text = "$-/mo"
            binding?.textViewVDPPaymentTaxesFees?.text = "-"
            binding?.textViewVDPPaymentTotalPayment?.text = "$-/mo"
        }
    }

}
