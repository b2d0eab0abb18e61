/*
 * Runs a new-vehicle lease calculator screen: it reads the entered figures from an activity-scoped
 * NewCalculatorViewModel, builds a NewLeasePaymentRequest and submits it, then writes the monthly
 * payment and total cost back into the view model when a lease payment response arrives.
 * Recalculation starts on resume, on each emission of the view model's recalculate trigger and
 * whenever a calculator field loses focus. Losing focus first normalizes the field's text by its
 * group (whole number, currency or percentage), then runs the term or ZIP actions, then
 * recalculates. Pressing Done on the keyboard clears focus, which leads into that same path.
 */
package com.quanemex.ui.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.model.NewCalculatorViewModel
import com.quanemex.api.request.BaseRequest
import com.quanemex.api.request.LeasePaymentResponse
import com.quanemex.api.request.NewLeasePaymentRequest
import com.quanemex.databinding.FragCalculatorNewLeaseBinding
import com.quanemex.ui.BaseFragment
import java.text.NumberFormat
import java.text.ParseException

class NewLeaseCalculatorFragment : BaseFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding
        get() = _binding!!

    private lateinit var viewModel: NewCalculatorViewModel

    /**
     * Set in setUpEditTextListeners, so these lists must not be read before onViewCreated has run;
     * the focus listener uses membership in them to pick a formatter.
     */
    private lateinit var allCalculationEditTexts: List<EditText>
    private lateinit var numCalculationEditTexts: List<EditText>
    private lateinit var moneyCalculationEditTexts: List<EditText>
    private lateinit var percentCalculationEditTexts: List<EditText>
    private lateinit var floatCalculationEditTexts: List<EditText>

    private var _binding: FragCalculatorNewLeaseBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragCalculatorNewLeaseBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        // Scoped to the activity rather than the fragment, so the same instance is shared with
        // anything else in that activity that requests it and outlives this fragment's view.
        viewModel = ViewModelProvider(activity).get(NewCalculatorViewModel::class.java)
        binding.apply {
            viewModel = this@NewLeaseCalculatorFragment.viewModel
            // Setting the lifecycle owner lets the layout's bindings observe LiveData from the
            // view model for as long as the view lives.
            lifecycleOwner = viewLifecycleOwner
        }

        // Observed with the view's lifecycle, so the callback stops after onDestroyView.
        viewModel.getRecalculateTrigger().observe(viewLifecycleOwner, Observer {
            calculate()
        })

        setUpEditTextListeners()
        setupInfoButtons()
    }

    override fun onResume() {
        super.onResume()
        // Recomputes each time the screen returns to the foreground; with price or MSRP empty this
        // does nothing.
        calculate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSuccessResponse(request: BaseRequest<*>?, response: Any?) {
        super.onSuccessResponse(request, response)
        // Only lease payment responses update the results; any other response type is ignored
        // here.
        when(response) {
            is LeasePaymentResponse -> {
                viewModel.updateLeaseResults(
                    response.monthlyPayment.toInt(),
                    response.totalLeaseCost.toInt()
                )
            }
        }
    }

    override fun onErrorResponse(request: BaseRequest<*>?, error: VolleyError?) {
        super.onErrorResponse(request, error)
        // Any failed request zeroes both results rather than leaving the previous figures on
        // screen.
        viewModel.updateLeaseResults(0, 0)
    }

    private fun calculate() {
        // get values from view model
        val benchmarkPrice = viewModel.getVehiclePrice().get() ?: ""
        val msrp = viewModel.getMsrp().get() ?: ""

        // Vehicle price and MSRP are both required; without either, no request is sent and the
        // last results stay as they are.
        if ((benchmarkPrice.isEmpty()) || (msrp.isEmpty())) {
            return
        }

        // Missing optional fields reach the parsers as empty strings; the term falls back to 36
        // months when the field is empty or not an integer, e.g. "36.5" or "abc" both give 36.
        val request = NewLeasePaymentRequest.Builder()
            .msrp(viewModel.parseCurrency(msrp))
            .benchmarkPrice(viewModel.parseCurrency(benchmarkPrice))
            .residualValuePercentage(viewModel.parsePercent(viewModel.getResidualValue().get() ?: ""))
            .term(viewModel.getTermMonths().get()?.toIntOrNull() ?: 36)
            .downPayment(viewModel.parseCurrency(viewModel.getDownPayment().get() ?: ""))
            .zipCode((viewModel.getZipCode().get() ?: ""))
            .tradeInValue(viewModel.parseCurrency(viewModel.getTradeInValue().get() ?: ""))
            .moneyFactor(viewModel.parsePercent(viewModel.getMoneyFactor().get() ?: ""))
            .taxesAndFees(viewModel.parsePercent(viewModel.getSalesTax().get() ?: ""))
            .withTaxesAndFees(true)
            .build()
        submit(request)

    }

    private fun formatCurrencyField(editText: EditText) {
        val inputText = editText.text.toString().trim()

        try {
            // Keeps only digits, dots and commas and parses them with the locale's format, so
            // "$ 25,000" becomes 25000 and is shown as "$ 25,000" with locale grouping. Cents are
            // dropped, and input with no digits clears the field.
            val pattern = Regex("[^\\d.,]")
            // parse reads only the leading number it can, so with a dot decimal separator "1.2.3"
            // parses as 1.2 and then becomes 1 after toLong.
            val number = NumberFormat.getNumberInstance().parse(pattern.replace(inputText, ""))
                .toLong()
            val formattedText = "$ " + NumberFormat.getNumberInstance().format(number)
            editText.setText(formattedText)
            editText.setSelection(formattedText.length)
        } catch (e: ParseException) {
            editText.setText("")
        }
    }

    private fun formatNumericField(editText: EditText) {
        val inputText = editText.text.toString().trim()

        try {
            // Only plain integers survive: "036" becomes "36", while "12.5" or an empty field
            // throws and leaves the field empty.
            val number = inputText.toLong()
            val formattedText = number.toString()
            editText.setText(formattedText)
            editText.setSelection(editText.text.length)
        } catch (e: NumberFormatException) {
            editText.setText("")
        }
    }

    private fun formatFloatField(editText: EditText) {
        val inputText = editText.text.toString().trim()
        try {
            // toFloat always renders a decimal part, so "3" comes back as "3.0".
            val number = inputText.toFloat()
            val formattedText = number.toString()
            editText.setText(formattedText)
            editText.setSelection(editText.text.length)
        } catch (e: NumberFormatException) {
            editText.setText("")
        }
    }

    private fun formatPercentageField(editText: EditText) {
        val inputText = editText.text.toString().trim()
        // An empty field is left untouched, whereas the other formatters rewrite it to an empty
        // string.
        if (inputText.isNotEmpty()) {
            try {
                // Extract numeric value by removing "%"
                val cleanText = inputText.replace("%", "")
                // Every "%" is stripped first, so "7%" and "7" both become "7.0%", while "abc%"
                // throws and clears the field.
                val number = cleanText.toDouble()

                val formattedText = "$number%"
                editText.setText(formattedText)
                editText.setSelection(editText.text.length)
            } catch (e: NumberFormatException) {
                editText.setText("")
            }
        }
    }

    private fun handleAction(view: View) {
        with(view) {
            // Only the term and ZIP fields have extra actions; for every other field this does
            // nothing before the recalculation that follows.
            when (view.id) {
                binding.editTextCalculatorTerm.id -> {
                    viewModel.updateTermMonthsLabel()
                }
                binding.editTextCalculatorZip.id -> {
                    viewModel.fetchSalesTaxForZip()
                }
            }
        }
    }

    private fun setUpEditTextListeners() {
        numCalculationEditTexts = listOf(
            binding.editTextCalculatorTerm
        )

        moneyCalculationEditTexts = listOf(
            binding.editTextCalculatorDawnPayment,
            binding.editTextCalculatorTradeInValue,
            binding.editTextCalculatorMSRP,
            binding.editTextCalculatorPricePaid
        )

        percentCalculationEditTexts = listOf(
            binding.editTextCalculatorSalesTax,
            binding.editTextCalculatorResidualValue
        )

        floatCalculationEditTexts = listOf(
            binding.editTextCalculatorSalesTax
        )

        // The ZIP field gets listeners without being in any format group, so losing focus skips
        // formatting but still runs handleAction and calculate. A view listed in more than one
        // group is visited more than once below, and each setter call replaces the listener set
        // before it.
        allCalculationEditTexts = listOf(binding.editTextCalculatorZip) + numCalculationEditTexts + moneyCalculationEditTexts + percentCalculationEditTexts + floatCalculationEditTexts
        setUpFocusListeners()
    }

    private fun setUpFocusListeners() {
        allCalculationEditTexts.forEach { editText ->
            editText.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    if (!hasFocus) {
                        // The first matching group wins, checked in order: numeric, currency,
                        // percentage, float.
                        when (view) {
                            in numCalculationEditTexts -> formatNumericField(view as EditText)
                            in moneyCalculationEditTexts -> formatCurrencyField(view as EditText)
                            in percentCalculationEditTexts -> formatPercentageField(view as EditText)
                            in floatCalculationEditTexts -> formatFloatField(view as EditText)
                        }
                    }
                    // Runs after formatting and before calculate, so the term label update or ZIP
                    // tax lookup is started before the new request is built.
                    handleAction(view)
                    calculate()
                }
            }
        }

        allCalculationEditTexts.forEach { editText ->
            editText.setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Clearing focus fires the focus-change listener above, so Done formats and
                    // recalculates just like tapping away; returning true consumes the action,
                    // while other actions return false and keep their default handling.
                    view.clearFocus()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setupInfoButtons() {
        listOf<ImageView>(
            binding.imageViewCalculatorMSRPInfo,
            binding.imageViewCalculatorTermInfo,
            binding.imageViewCalculatorDownPaymentInfo,
            binding.imageViewCalculatorTradeInInfo,
            binding.imageViewCalculatorPricePaidInfo,
            binding.imageViewCalculatorMoneyFactorInfo,
            binding.imageViewCalculatorSaleTaxInfo,
            binding.imageViewCalculatorResidualValueInfo
        ).forEach { view ->
            view.setOnClickListener {
                // activity is null once the fragment is detached, in which case the tap does
                // nothing.
                activity?.let {
                    val builder: AlertDialog.Builder =
                        AlertDialog.Builder(it, R.style.DialogTheme)
                    // Each icon's content description doubles as its help text, so changing that
                    // text in the layout changes the dialog.
                    builder.setMessage(view.contentDescription.toString())
                    builder.setPositiveButton("OK", null)
                    builder.show()
                }
            }
        }
    }
}
