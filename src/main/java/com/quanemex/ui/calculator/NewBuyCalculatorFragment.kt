/*
 * Runs the new-vehicle loan calculator screen: it reads the inputs held in an activity-scoped
 * NewCalculatorViewModel, builds a NewLoanPaymentRequest from them, and writes the payment results
 * back into that view model. When an input field loses focus, the field is reformatted by its
 * category, then term and zip fields trigger a view-model action, and then a new calculation is
 * submitted. Responses come back through onSuccessResponse and onErrorResponse, which route by
 * request or response type. viewModel must be assigned in onViewCreated before calculate() first
 * runs from the trigger, a focus change or onResume.
 */
package com.quanemex.ui.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.model.NewCalculatorViewModel
import com.quanemex.api.request.BaseRequest
import com.quanemex.api.request.LoanPaymentResponse
import com.quanemex.api.request.NewLoanPaymentRequest
import com.quanemex.api.request.UsedAprsRequest
import com.quanemex.api.request.UsedAprsResponse
import com.quanemex.databinding.FragCalculatorNewBuyBinding
import com.quanemex.ui.BaseFragment
import java.text.NumberFormat

class NewBuyCalculatorFragment : BaseFragment() {

    private var _binding: FragCalculatorNewBuyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: NewCalculatorViewModel

    /**
     * Filled in setUpEditTextListeners; the focus listener picks a formatter by checking which of
     * these lists holds the view.
     */
    private lateinit var numCalculationEditTexts: List<EditText>
    private lateinit var moneyCalculationEditTexts: List<EditText>
    private lateinit var percentCalculationEditTexts: List<EditText>
    private lateinit var allCalculationEditTexts: List<EditText>

    private fun fetchInterestRate() {
        submit(UsedAprsRequest.Builder().build())
    }

    /**
     * Skips the request entirely while the vehicle price is blank; a missing or non-numeric term
     * falls back to 60 months, and the other blank fields reach the parse functions as empty
     * strings.
     */
    private fun calculate() {
        val vehiclePrice = viewModel.getVehiclePrice().get() ?: ""

        if (vehiclePrice.isEmpty()) {
            return
        }

        val loanRequest = NewLoanPaymentRequest.Builder()
            .salesPrice(viewModel.parseCurrency(vehiclePrice))
            .numberOfMonths(viewModel.getTermMonths().get()?.toIntOrNull() ?: 60)
            .downPayment(viewModel.parseCurrency(viewModel.getDownPayment().get() ?: ""))
            .financeRate(viewModel.parsePercent(viewModel.getInterestRate().get() ?: ""))
            .tradeIn(viewModel.parseCurrency(viewModel.getTradeInValue().get() ?: ""))
            .salesTaxRate(viewModel.parsePercent(viewModel.getSalesTax().get() ?: ""))
            .zipCode(viewModel.getZipCode().get() ?: "")
            .conditionalIncentiveAmount(0)
            .titleFees(0)
            .tradeInOwedAmount(0)
            .applyLimits(false)
            .withTaxesAndFees(false)
            .build()

        submit(loanRequest)
    }

    private fun formatCurrencyField(editText: EditText) {
        val input = editText.text.toString().trim()
        try {
            // Strips all but digits and dots, then parses as a whole number: "$ 12,500" becomes
            // 12500 and shows as "$ 12,500" with default-locale grouping. "12500.75" or an empty
            // field fails toLong and clears the field.
            val inputValue = input.replace("[^\\d.]".toRegex(), "").toLong()
            val formattedValue = "$ ${NumberFormat.getNumberInstance().format(inputValue)}"
            editText.setText(formattedValue)
            editText.setSelection(formattedValue.length)
        } catch (e: NumberFormatException) {
            editText.setText("")
        }
    }

    private fun formatNumericField(editText: EditText) {
        val input = editText.text.toString().trim()
        try {
            // Rejects decimals and blanks by clearing the field; leading zeros are dropped, so
            // "060" becomes "60".
            val numericValue = input.toLong().toString()
            editText.setText(numericValue)
            editText.setSelection(editText.text.length)
        } catch (_: NumberFormatException) {
            editText.setText("")
        }
    }

    private fun formatPercentageField(editText: EditText) {
        val input = editText.text.toString().trim()
        // Unlike the other formatters, an empty field is left as is; "7" becomes "7.0%" and "7.5%"
        // stays "7.5%".
        if (input.isNotEmpty()) {
            try {
                val percentageValue = input.replace("%", "").toDouble()
                editText.setText("$percentageValue%")
                editText.setSelection(editText.text.length)
            } catch (_: NumberFormatException) {
                editText.setText("")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragCalculatorNewBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A failed loan request zeroes both results, and a failed APR request passes an empty rate
     * map, so neither result shows stale values.
     */
    override fun onErrorResponse(request: BaseRequest<*>?, error: VolleyError?) {
        super.onErrorResponse(request, error)
        if (request is NewLoanPaymentRequest) {
            viewModel.updateLoanResults(0, 0)
        }
        if (request is UsedAprsRequest) {
            viewModel.updateAprAndMoneyFactor(emptyMap())
        }
    }

    /**
     * Recalculates whenever the page returns to the foreground, using whatever the shared view
     * model currently holds.
     */
    override fun onResume() {
        super.onResume()
        calculate()
    }

    override fun onSuccessResponse(request: BaseRequest<*>?, response: Any?) {
        super.onSuccessResponse(request, response)
        // Payment and total cost are truncated to whole numbers, not rounded.
        if (response is LoanPaymentResponse) {
            viewModel.updateLoanResults(response.monthlyPayment.toInt(), response.totalCost.toInt())
        }
        if (response is UsedAprsResponse) {
            viewModel.updateAprAndMoneyFactor(response.terms)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope means other fragments in the same activity share this state.
        viewModel = ViewModelProvider(requireActivity()).get(NewCalculatorViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.getRecalculateTrigger().observe(viewLifecycleOwner, {
            calculate()
        })

        fetchInterestRate()
        setUpEditTextListeners()
        setupInfoButtons()
    }

    /**
     * The term and zip fields need a view-model update before calculating; other fields need none.
     */
    private fun handleAction(view: View) {
        when (view.id) {
            binding.editTextCalculatorTerm.id -> viewModel.updateTermMonthsLabel()
            binding.editTextCalculatorZip.id -> viewModel.fetchSalesTaxForZip()
            else -> { }
        }
    }

    private fun setUpEditTextListeners() {
        numCalculationEditTexts = listOf(binding.editTextCalculatorTerm)
        moneyCalculationEditTexts = listOf(binding.editTextCalculatorDawnPayment, binding.editTextCalculatorTradeInValue, binding.editTextCalculatorVehiclePrice)
        percentCalculationEditTexts = listOf(binding.editTextCalculatorSalesTax, binding.editTextCalculatorInterestRate)
        // Zip belongs to no format category, so it gets the action and recalculation but no
        // reformatting.
        allCalculationEditTexts = listOf(binding.editTextCalculatorZip) + numCalculationEditTexts + moneyCalculationEditTexts + percentCalculationEditTexts

        setUpFocusListeners()
    }

    private fun setUpFocusListeners() {
        for (et in allCalculationEditTexts) {
            et.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    when {
                        numCalculationEditTexts.contains(view) -> formatNumericField(view as EditText)
                        moneyCalculationEditTexts.contains(view) -> formatCurrencyField(view as EditText)
                        percentCalculationEditTexts.contains(view) -> formatPercentageField(view as EditText)
                    }
                    // Formatting runs first, then the field action, then calculate(), so the
                    // request is built after the field's text has been normalised.
                    handleAction(view)
                    calculate()
                }
            }
        }

        for (et in allCalculationEditTexts) {
            // Clearing focus on Done fires the focus listener above, so pressing Done formats and
            // recalculates just as moving to another field does.
            et.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    view.clearFocus()
                    true   // consume the event
                } else {
                    false  // not consumed
                }
            }
        }
    }

    private fun setupInfoButtons() {
        val infoButtons = listOf(
            binding.imageViewCalculatorTermInfo,
            binding.imageViewCalculatorDownPaymentInfo,
            binding.imageViewCalculatorTradeInInfo,
            binding.imageViewCalculatorVehiclePriceInfo,
            binding.imageViewCalculatorSaleTaxInfo,
            binding.imageViewCalculatorInterestRateInfo
        )

        infoButtons.forEach { icon ->
            icon.setOnClickListener {
                // Shows each icon's content description as the dialog message; if the fragment is
                // detached, the tap does nothing.
                activity?.let {
                    val builder = AlertDialog.Builder(it, R.style.DialogTheme)
                    builder.setMessage(icon.contentDescription.toString())
                    builder.setPositiveButton("OK", null)
                    builder.show()
                }
            }
        }
    }
}
