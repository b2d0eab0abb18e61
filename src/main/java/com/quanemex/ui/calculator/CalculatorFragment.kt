package com.quanemex.ui.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.model.CalculatorAPRResponse
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.CalculatorDisclaimerResponse
import com.quanemex.api.model.CalculatorLeaseResponse
import com.quanemex.api.model.CalculatorLeaseTerms
import com.quanemex.api.model.CalculatorLeaseTermsResponse
import com.quanemex.api.model.CalculatorLoanResponse
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.service.CalculatorService
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentCalculatorBinding
import com.quanemex.location.LocationManager
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.calculator.CalculatorPickerFragment.CalcPickerType
import com.quanemex.ui.preference.AppPreferences
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Locale

/**
 * Payment calculator for one vehicle. The screen shows a loan block and a lease block side by
 * side; the selected block is the current tab, which decides the inputs shown (credit score and
 * APR for a loan, annual mileage for a lease), the term shown and the figures of the pricing
 * summary. User choices accumulate in calculatorDataHolder, are sent to CalculatorService, and are
 * saved to preferences so the vehicle page and the next calculator start from them.
 */
class CalculatorFragment : Fragment() {

    /**
     * The two payment blocks. The selection travels in CalculatorDataHolder.currentCalcTab to the
     * picker, the payment details and the lead form.
     */
    enum class CalculatorTab {
        BUY, LEASE
    }

    private var _binding: FragmentCalculatorBinding? = null

    /**
     * This is only valid between onCreateView and onDestroyView. Request listeners check _binding
     * instead, because a response can arrive after the view is gone.
     */
    private val binding get() = _binding!!

    private var calculatorService: CalculatorService? = null

    private var currentTab = CalculatorTab.BUY

    /**
     * Filled once per fragment from the arguments, so edits survive a view recreated after the
     * payment details are closed.
     */
    private var calculatorDataHolder = CalculatorDataHolder()
    private var ctaVinResponse: InventoryV5CTAVinResponse? = null

    private val locationManager = Dagger.get(LocationManager::class.java)
    /**
     * Amounts always format in US dollars, whatever the device locale.
     */
    private val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    /**
     * Mileage is grouped with commas, e.g. 12000 shows as "12,000".
     */
    private val mileageFormatter: NumberFormat = NumberFormat.getNumberInstance(Locale.US)

    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    private val gson = Gson()

    private val pageName = Analytics.buildPageName("_vdp_calculator")

    // Lease terms per annual mileage, keyed by term length
    private val leaseTerms: HashMap<Int, HashMap<Int, CalculatorLeaseTerms>> =
            HashMap<Int, HashMap<Int, CalculatorLeaseTerms>>()

    /**
     * The last answers, kept so a tab switch can refill the pricing summary without a request.
     */
    private var loanResponse: CalculatorLoanResponse? = null
    private var leaseResponse: CalculatorLeaseResponse? = null
    private var leaseDisclaimer: String? = null

    /**
     * Loan and lease requests run side by side, so the spinner stays until the last one answers.
     */
    private var requestsInFlight = 0

    /**
     * The dialog is shown only while attached to an activity. Otherwise the error is silently
     * dropped.
     */
    private fun showError() {
        activity?.let {
            val builder = AlertDialog.Builder(it, android.R.style.Theme_Material_Light_Dialog_Alert)
            builder.setMessage("Error loading data. Please try again.")
            builder.setPositiveButton("OK", null)
            builder.show()
        }
    }

    /**
     * Info text is shown only while attached to an activity, with a single OK button.
     */
    private fun showInfo(string: String) {
        activity?.let {
            val builder = AlertDialog.Builder(it, android.R.style.Theme_Material_Light_Dialog_Alert)
            builder.setMessage(string)
            builder.setPositiveButton("OK", null)
            builder.show()
        }
    }

    private fun startRequest() {
        requestsInFlight++
        _binding?.progressBarCalculator?.visibility = View.VISIBLE
    }

    private fun finishRequest() {
        if (requestsInFlight > 0) {
            requestsInFlight--
        }
        if (requestsInFlight == 0) {
            _binding?.progressBarCalculator?.visibility = View.GONE
        }
    }

    /**
     * A lease needs an MSRP, and used vehicles are offered as a loan only.
     */
    private fun isLeaseAvailable(): Boolean {
        return calculatorDataHolder.type != "used" && calculatorDataHolder.leaseMSRP != null
    }

    /**
     * The price a loan is computed on: an edited price wins over the vehicle's price, as in
     * CalculatorService.
     */
    private fun getLoanPrice(): Double? {
        return calculatorDataHolder.editedVehiclePriceLoan ?: calculatorDataHolder.vehiclePrice
    }

    /**
     * Negative amounts show as $0. Others are truncated by toInt before formatting, so 349.7 shows
     * as "$349".
     */
    private fun formatAmount(amount: Double): String {
        return if (amount < 0) numberFormatter.format(0) else numberFormatter.format(amount.toInt())
    }

    private fun getCreditScoreText(creditScore: Int?): String {
        // The ranges match the picker's labels. Any score other than 625, 675 or 725 counts as
        // Excellent, as the picker stores 800 for it.
        return when (creditScore) {
            625 -> "Poor (639 or less)"
            675 -> "Fair (640 - 699)"
            725 -> "Good (700 - 749)"
            else -> "Excellent (750 - 850)"
        }
    }

    private fun createLeaseTermMap(terms: List<CalculatorLeaseTerms>): HashMap<Int, CalculatorLeaseTerms> {
        val termMap = HashMap<Int, CalculatorLeaseTerms>()
        // Entries without a term cannot be looked up and are skipped.
        for (term in terms) {
            term.term?.let {
                termMap[it] = term
            }
        }
        return termMap
    }

    /**
     * Picks the lease terms for the chosen mileage and term. Until the lease terms answer arrives
     * the terms passed in with the holder are kept, provided they are for the chosen term.
     */
    private fun selectLeaseTerms() {
        if (leaseTerms.isEmpty()) {
            if (calculatorDataHolder.leaseTerms?.term != calculatorDataHolder.termLease) {
                calculatorDataHolder.leaseTerms = null
            }
            return
        }
        calculatorDataHolder.leaseTerms =
                leaseTerms[calculatorDataHolder.annualMileage]?.get(calculatorDataHolder.termLease)
    }

    private fun submitAPRRequest() {
        val service = calculatorService ?: return
        startRequest()
        // If termLoan is null, the response is ignored apart from hiding the spinner.
        service.getLoanAPRResponse(Response.Listener<CalculatorAPRResponse> { response ->
            finishRequest()
            if (_binding == null) return@Listener
            calculatorDataHolder.termLoan?.let {
                // The APR table is keyed by term as a string, so a 60-month loan looks up "60".
                // The rate found, or null if that term is absent, replaces the holder's
                // interestRate.
                val apr = response.termLengths?.get(it.toString())?.apr
                calculatorDataHolder.interestRate = apr
                binding.editTextCalculatorAPR.setText(apr?.let { rate -> "$rate%" } ?: "")
                submitLoanRequest()
            }
        }, Response.ErrorListener {
            finishRequest()
            showError()
        }, calculatorDataHolder)
    }

    /**
     * This needs a price. Without one the price field is marked "required" and nothing is sent.
     */
    private fun submitLoanRequest() {
        val service = calculatorService ?: return

        getLoanPrice()?.let {
            // The price fills marketValue only when nothing was set yet, so a marketValue passed
            // in the arguments is kept.
            if (calculatorDataHolder.marketValue == null) {
                calculatorDataHolder.marketValue = it
            }
            startRequest()
            service.getLoanCalculatorResponse(Response.Listener<CalculatorLoanResponse> { response ->
                finishRequest()
                appPreferences.prefCalculator = gson.toJson(calculatorDataHolder)

                // The holder keeps the raw values, which the payment details read.
                response.loanMonthlyPayment?.let { calculatorDataHolder.monthlyPaymentLoan = it }
                response.loanMonthlyPaymentWithTaxes?.let { calculatorDataHolder.monthlyPaymentWithTaxesLoan = it }
                response.taxes?.let { calculatorDataHolder.taxesLoan = it }
                response.fees?.let { calculatorDataHolder.feesLoan = it }
                response.calculationCriteria?.let { calculatorDataHolder.loanCalculationCriteria = it }
                loanResponse = response

                if (_binding == null) return@Listener
                updateLoanBlock()
                if (currentTab == CalculatorTab.BUY) {
                    updatePricingInfo()
                }
            }, Response.ErrorListener {
                finishRequest()
                showError()
            }, calculatorDataHolder)
        } ?: run {
            binding.editTextCalculatorVehiclePrice.error = "required"
        }
    }

    private fun submitLeaseTermsRequest() {
        val service = calculatorService ?: return
        startRequest()
        service.getLeaseTermsCalculatorResponse(Response.Listener<CalculatorLeaseTermsResponse> { response ->
            finishRequest()
            // Only mileages present in the response are replaced, and earlier entries stay.
            response.annualMileage?.let { annualMileage ->
                annualMileage.mileage10k?.let { leaseTerms[10000] = createLeaseTermMap(it) }
                annualMileage.mileage12k?.let { leaseTerms[12000] = createLeaseTermMap(it) }
                annualMileage.mileage15k?.let { leaseTerms[15000] = createLeaseTermMap(it) }
            }
            selectLeaseTerms()
            if (_binding == null) return@Listener
            submitLeaseRequest()
        }, Response.ErrorListener {
            finishRequest()
            showError()
            selectLeaseTerms()
            if (_binding != null) {
                submitLeaseRequest()
            }
        }, calculatorDataHolder)
    }

    /**
     * This needs an MSRP and the lease terms (residual and money factor) for the chosen mileage
     * and term. Without them the lease block shows placeholders and nothing is sent.
     */
    private fun submitLeaseRequest() {
        val service = calculatorService ?: return

        if (!isLeaseAvailable() || calculatorDataHolder.leaseTerms == null) {
            leaseResponse = null
            updateLeaseBlock()
            if (currentTab == CalculatorTab.LEASE) {
                updatePricingInfo()
            }
            return
        }

        startRequest()
        service.getLeaseCalculatorResponse(Response.Listener<CalculatorLeaseResponse> { response ->
            finishRequest()
            appPreferences.prefCalculator = gson.toJson(calculatorDataHolder)

            response.monthlyPayment?.let { calculatorDataHolder.monthlyPaymentLease = it }
            response.monthlyPaymentWithTaxes?.let { calculatorDataHolder.monthlyPaymentWithTaxesLease = it }
            response.taxes?.let { taxes ->
                calculatorDataHolder.taxesLease = taxes
                taxes.combinedSalesTax?.let { calculatorDataHolder.combinedSalesTaxLease = it }
            }
            response.fees?.let { calculatorDataHolder.feesLease = it }
            response.apr?.let { calculatorDataHolder.aprLease = it }
            response.dueAtSigning?.let { calculatorDataHolder.dueAtSigning = it }
            leaseResponse = response

            if (_binding == null) return@Listener
            updateLeaseBlock()
            if (currentTab == CalculatorTab.LEASE) {
                updatePricingInfo()
            }
            // The disclaimer is built from the lease figures just stored, so it follows the
            // response.
            submitDisclaimerRequest()
        }, Response.ErrorListener {
            finishRequest()
            showError()
        }, calculatorDataHolder)
    }

    /**
     * The offer disclaimer is per VIN. Without one, or on error, the general disclaimer stays.
     */
    private fun submitDisclaimerRequest() {
        val service = calculatorService ?: return
        if (calculatorDataHolder.vin == null) return

        service.getDisclaimerResponse(Response.Listener<CalculatorDisclaimerResponse> { response ->
            leaseDisclaimer = response.disclaimerText
            if (_binding == null) return@Listener
            updateDisclaimer()
        }, Response.ErrorListener {
            leaseDisclaimer = null
        }, calculatorDataHolder)
    }

    /**
     * Before the first answer, and when no loan can be computed, the block shows "$-/mo".
     */
    private fun updateLoanBlock() {
        val payment = loanResponse?.loanMonthlyPayment
        binding.textViewCalculatorLoanAmount.text = if (payment != null) "${formatAmount(payment)}/mo" else "$-/mo"

        val interestRate = calculatorDataHolder.interestRate
        binding.textViewCalculatorLoanDetails.text = if (interestRate != null) {
            "${calculatorDataHolder.termLoan} months at $interestRate% APR"
        } else {
            "${calculatorDataHolder.termLoan} months"
        }
    }

    private fun updateLeaseBlock() {
        val payment = leaseResponse?.monthlyPayment
        binding.textViewCalculatorLeaseAmount.text = if (payment != null) "${formatAmount(payment)}/mo" else "$-/mo"

        val annualMileage = calculatorDataHolder.annualMileage?.let { mileageFormatter.format(it) } ?: "-"
        binding.textViewCalculatorLeaseDetails.text =
                "${calculatorDataHolder.termLease} months, $annualMileage miles/year"
    }

    /**
     * The summary follows the current tab: for a loan the price, its taxes and fees and their sum;
     * for a lease the MSRP, its taxes and fees and the total lease cost.
     */
    private fun updatePricingInfo() {
        if (currentTab == CalculatorTab.BUY) {
            val price = loanResponse?.calculationCriteria?.salesPrice ?: getLoanPrice()
            val taxesAndFees = loanResponse?.totalTaxesAndFees

            binding.textViewCalculatorInitialPriceSubtitle.text = "Vehicle price"
            binding.textViewCalculatorTaxesFeesSubtitle.text = "Taxes & fees"
            binding.textViewCalculatorTotalPriceSubtitle.text = "Total price"
            binding.textViewCalculatorInitialPrice.text = price?.let { formatAmount(it) } ?: "-"
            binding.textViewCalculatorTaxesFees.text = taxesAndFees?.let { formatAmount(it) } ?: "-"
            binding.textViewCalculatorTotalPrice.text =
                    if (price != null && taxesAndFees != null) formatAmount(price + taxesAndFees) else "-"
        } else {
            val msrp = calculatorDataHolder.leaseMSRP
            val taxesAndFees = leaseResponse?.totalTaxesAndFees
            val totalLeaseCost = leaseResponse?.totalLeaseCost

            binding.textViewCalculatorInitialPriceSubtitle.text = "MSRP"
            binding.textViewCalculatorTaxesFeesSubtitle.text = "Taxes & fees"
            binding.textViewCalculatorTotalPriceSubtitle.text =
                    "Total lease cost for ${calculatorDataHolder.termLease} months"
            binding.textViewCalculatorInitialPrice.text = msrp?.let { formatAmount(it) } ?: "-"
            binding.textViewCalculatorTaxesFees.text = taxesAndFees?.let { formatAmount(it) } ?: "-"
            binding.textViewCalculatorTotalPrice.text = totalLeaseCost?.let { formatAmount(it) } ?: "-"
        }
    }

    /**
     * A lease shows the offer disclaimer once it has arrived. Otherwise the general text is shown.
     */
    private fun updateDisclaimer() {
        val disclaimer = if (currentTab == CalculatorTab.LEASE) leaseDisclaimer else null
        binding.textViewCalculatorDisclaimer.text = disclaimer
                ?: "*Actual monthly payments will vary. Does not represent a financing offer or guarantee of credit."
    }

    /**
     * The warning shows on the loan tab when the price is outside the range known for the
     * vehicle: below priceLowerBound or above maxGreatPrice.
     */
    private fun updateVehiclePriceWarning() {
        val price = getLoanPrice()
        val lowerBound = calculatorDataHolder.priceLowerBound
        val upperBound = calculatorDataHolder.maxGreatPrice

        val warning = when {
            currentTab != CalculatorTab.BUY || price == null -> null
            lowerBound != null && price < lowerBound ->
                "This price is below the range expected for this vehicle (${formatAmount(lowerBound)})."
            upperBound != null && price > upperBound ->
                "This price is above a great price for this vehicle (${formatAmount(upperBound)})."
            else -> null
        }

        if (warning != null) {
            binding.textViewCalculatorVehiclePriceWarning.text = warning
            binding.textViewCalculatorVehiclePriceWarning.visibility = View.VISIBLE
        } else {
            binding.textViewCalculatorVehiclePriceWarning.visibility = View.GONE
        }
    }

    private fun setVisibility(visibility: Int, vararg views: View) {
        for (view in views) {
            view.visibility = visibility
        }
    }

    /**
     * Shows the inputs and figures of the current tab. The selected block is the one drawn with
     * its borders.
     */
    private fun updateTabViews() {
        calculatorDataHolder.currentCalcTab = currentTab

        if (currentTab == CalculatorTab.BUY) {
            setVisibility(View.VISIBLE,
                    binding.layoutCalculatorCreditScoreAndAPR,
                    binding.layoutCalculatorCreditScoreTitle,
                    binding.layoutCalculatorCreditScorePicker,
                    binding.layoutCalculatorAPRTitle,
                    binding.editTextCalculatorAPR,
                    binding.viewCalculatorLoanBorderTop,
                    binding.viewCalculatorLoanBorderBottom,
                    binding.viewCalculatorLoanBorderLeft,
                    binding.viewCalculatorLoanBorderRight)
            setVisibility(View.GONE,
                    binding.layoutCalculatorAnnualMileage,
                    binding.layoutCalculatorAnnualMileageTitle,
                    binding.layoutCalculatorAnnualMileagePicker)
            setVisibility(View.INVISIBLE,
                    binding.viewCalculatorLeaseBorderTop,
                    binding.viewCalculatorLeaseBorderBottom,
                    binding.viewCalculatorLeaseBorderLeft,
                    binding.viewCalculatorLeaseBorderRight)

            binding.textViewCalculatorTermMonths.text = "${calculatorDataHolder.termLoan} months"
            // Only the loan price can be edited. The lease is always computed on the MSRP.
            binding.editTextCalculatorVehiclePrice.isFocusableInTouchMode = true
            binding.editTextCalculatorVehiclePrice.setText(getLoanPrice()?.let { formatAmount(it) } ?: "")
            binding.imageViewCalculatorVehiclePriceInfo.visibility = View.VISIBLE
        } else {
            setVisibility(View.VISIBLE,
                    binding.layoutCalculatorAnnualMileage,
                    binding.layoutCalculatorAnnualMileageTitle,
                    binding.layoutCalculatorAnnualMileagePicker,
                    binding.viewCalculatorLeaseBorderTop,
                    binding.viewCalculatorLeaseBorderBottom,
                    binding.viewCalculatorLeaseBorderLeft,
                    binding.viewCalculatorLeaseBorderRight)
            setVisibility(View.GONE,
                    binding.layoutCalculatorCreditScoreAndAPR,
                    binding.layoutCalculatorCreditScoreTitle,
                    binding.layoutCalculatorCreditScorePicker,
                    binding.layoutCalculatorAPRTitle,
                    binding.editTextCalculatorAPR)
            setVisibility(View.INVISIBLE,
                    binding.viewCalculatorLoanBorderTop,
                    binding.viewCalculatorLoanBorderBottom,
                    binding.viewCalculatorLoanBorderLeft,
                    binding.viewCalculatorLoanBorderRight)

            binding.textViewCalculatorTermMonths.text = "${calculatorDataHolder.termLease} months"
            binding.editTextCalculatorVehiclePrice.clearFocus()
            binding.editTextCalculatorVehiclePrice.isFocusableInTouchMode = false
            binding.editTextCalculatorVehiclePrice.setText(calculatorDataHolder.leaseMSRP?.let { formatAmount(it) } ?: "")
            // INVISIBLE, not GONE, so the icon keeps its space while the lease tab is shown.
            binding.imageViewCalculatorVehiclePriceInfo.visibility = View.INVISIBLE
        }

        binding.textViewCalculatorCreditScore.text = getCreditScoreText(calculatorDataHolder.creditScore)
        binding.textViewCalculatorAnnualMileage.text =
                calculatorDataHolder.annualMileage?.let { "${mileageFormatter.format(it)} miles/year" } ?: ""

        updateVehiclePriceWarning()
        updatePricingInfo()
        updateDisclaimer()
    }

    /**
     * Tapping the selected block does nothing. A switch only redraws, since both payments are
     * computed all along; the tab is saved so the vehicle page opens on it next time.
     */
    private fun selectTab(tab: CalculatorTab) {
        if (tab == currentTab) return
        currentTab = tab
        updateTabViews()
        appPreferences.prefCalculator = gson.toJson(calculatorDataHolder)
    }

    /**
     * The tab travels with the holder, and the picker brings the holder back to a new calculator.
     */
    private fun openPicker(pickerType: CalcPickerType) {
        calculatorDataHolder.currentCalcTab = currentTab
        val direction = CalculatorFragmentDirections.actionCalculatorFragmentToCalculatorPickerFragment(
                calculatorDataHolder, pickerType)
        navigate(direction)
    }

    private fun openPaymentDetails() {
        calculatorDataHolder.currentCalcTab = currentTab
        val direction = CalculatorFragmentDirections.actionCalculatorFragmentToCalculatorPaymentDetailFragment(
                calculatorDataHolder)
        navigate(direction)
    }

    /**
     * Repeated taps can arrive after navigation has already left this screen, so the call is
     * skipped unless the calculator is still the current destination.
     */
    private fun navigate(direction: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.id == R.id.calculatorFragment) {
            navController.navigate(direction)
        }
    }

    /**
     * Reads an amount typed as a plain number. The focus listener strips "$" and "," for that.
     * Text that still does not parse gives null.
     */
    private fun readAmount(editText: EditText): Double? {
        return editText.text.toString().replace("$", "").replace(",", "").trim().toDoubleOrNull()
    }

    /**
     * The down payment and the trade-in together may not exceed the price financed. Each field
     * shows its own error under it; true means both are fine.
     */
    private fun validateDownPaymentAndTradeIn(): Boolean {
        val price = if (currentTab == CalculatorTab.BUY) getLoanPrice() else calculatorDataHolder.leaseMSRP
        val downPayment = calculatorDataHolder.downPayment ?: 0.0
        val tradeIn = calculatorDataHolder.tradeInValue ?: 0.0

        var valid = true
        if (price != null && downPayment > price) {
            binding.textViewCalculatorDownPaymentError.text = "Down payment can't be more than the vehicle price"
            binding.textViewCalculatorDownPaymentError.visibility = View.VISIBLE
            valid = false
        } else {
            binding.textViewCalculatorDownPaymentError.visibility = View.GONE
        }

        if (price != null && tradeIn > price) {
            binding.textViewCalculatorTradeInError.text = "Trade-in value can't be more than the vehicle price"
            binding.textViewCalculatorTradeInError.visibility = View.VISIBLE
            valid = false
        } else if (price != null && downPayment <= price && downPayment + tradeIn > price) {
            binding.textViewCalculatorTradeInError.text = "Down payment and trade-in can't be more than the vehicle price"
            binding.textViewCalculatorTradeInError.visibility = View.VISIBLE
            valid = false
        } else {
            binding.textViewCalculatorTradeInError.visibility = View.GONE
        }
        return valid
    }

    /**
     * Down payment and trade-in change both payments, so both are recalculated.
     */
    private fun submitPaymentRequests() {
        if (!validateDownPaymentAndTradeIn()) return
        submitLoanRequest()
        submitLeaseRequest()
    }

    /**
     * This runs from onViewCreated, so a page-enter event is sent each time the view is recreated,
     * not once per fragment.
     */
    private fun trackPageEnter() {
        val pageEvent = TrackingEvent(
                pageName,
                TrackingEventType.PageEnter)

        TrackingService.trackEvent(pageEvent)
    }

    /**
     * The arguments give the vehicle and the current choices. Choices they lack come from the
     * saved preferences, then from the defaults: a 60-month loan, a 36-month lease, 10,000 miles a
     * year, an excellent credit score and no down payment.
     */
    private fun setupCalculatorDataHolder() {
        val args: CalculatorFragmentArgs by navArgs()
        // A copy, so the arguments stay as they came in.
        calculatorDataHolder = args.calcData.copy()
        ctaVinResponse = args.ctaVinResponse

        ctaVinResponse?.let {
            if (calculatorDataHolder.vin == null) {
                calculatorDataHolder.vin = it.vin
            }
            if (calculatorDataHolder.incentives == null) {
                calculatorDataHolder.incentives = it.incentives
            }
        }

        val prefCalculatorDataHolder: CalculatorDataHolder? =
                gson.fromJson(appPreferences.prefCalculator, CalculatorDataHolder::class.java)

        with(calculatorDataHolder) {
            termLoan = termLoan ?: prefCalculatorDataHolder?.termLoan ?: 60
            termLease = termLease ?: prefCalculatorDataHolder?.termLease ?: 36
            annualMileage = annualMileage ?: prefCalculatorDataHolder?.annualMileage ?: 10000
            creditScore = creditScore ?: prefCalculatorDataHolder?.creditScore ?: 800
            downPayment = downPayment ?: prefCalculatorDataHolder?.downPayment ?: 0.0
            tradeInValue = tradeInValue ?: prefCalculatorDataHolder?.tradeInValue
            interestRate = interestRate ?: prefCalculatorDataHolder?.interestRate
            // The zip given with the vehicle wins, then the user's location.
            zip = zip ?: locationManager.getUserLocation()?.zipCode
        }

        currentTab = calculatorDataHolder.currentCalcTab ?: CalculatorTab.BUY
        // A vehicle that cannot be leased always opens on the loan.
        if (!isLeaseAvailable()) {
            currentTab = CalculatorTab.BUY
        }
        calculatorDataHolder.currentCalcTab = currentTab
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            // If the fragment has no context here, calculatorService stays null and every request
            // call is skipped.
            calculatorService = CalculatorService(it)
        }
        // Lowering the maximum to 0 also lowers the currency instance's minimum of 2, so 25000
        // formats as "$25,000" rather than "$25,000.00".
        numberFormatter.maximumFractionDigits = 0

        setupCalculatorDataHolder()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCalculatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        calculatorService?.cancelRequests()
        requestsInFlight = 0
        // This drops the view references so the fragment does not hold the destroyed view.
        _binding = null
    }

    /**
     * Setup order matters: fields from the holder, then the tab layout, then listeners, and
     * finally the first requests.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackPageEnter()

        binding.progressBarCalculator.visibility = View.GONE

        calculatorDataHolder.zip?.let {
            binding.editTextCalculatorZip.setText(it)
        } ?: run {
            // holder.zip stays unset until the user enters a valid zip.
            binding.editTextCalculatorZip.error = "Enter zip code"
        }
        calculatorDataHolder.downPayment?.let {
            binding.editTextCalculatorDownPayment.setText(formatAmount(it))
        }
        calculatorDataHolder.tradeInValue?.let {
            binding.editTextCalculatorTradeIn.setText(formatAmount(it))
        }
        calculatorDataHolder.interestRate?.let {
            binding.editTextCalculatorAPR.setText("$it%")
        }
        binding.textViewCalculatorDownPaymentError.visibility = View.GONE
        binding.textViewCalculatorTradeInError.visibility = View.GONE

        binding.textViewCalculatorLoanBlockTitle.text = "Buy"
        binding.textViewCalculatorLeaseBlockTitle.text = "Lease"
        if (!isLeaseAvailable()) {
            binding.layoutCalculatorLeaseBlock.visibility = View.GONE
        }

        updateTabViews()
        updateLoanBlock()
        updateLeaseBlock()

        binding.layoutCalculatorLoanBlock.setOnClickListener {
            selectTab(CalculatorTab.BUY)
        }

        binding.layoutCalculatorLeaseBlock.setOnClickListener {
            selectTab(CalculatorTab.LEASE)
        }

        // The term picker edits the loan or the lease term, following the tab.
        binding.layoutCalculatorTermMonthsPicker.setOnClickListener {
            if (currentTab == CalculatorTab.BUY) {
                openPicker(CalcPickerType.TERM_LOAN)
            } else {
                openPicker(CalcPickerType.TERM_LEASE)
            }
        }

        binding.layoutCalculatorAnnualMileagePicker.setOnClickListener {
            openPicker(CalcPickerType.MILEAGE)
        }

        binding.layoutCalculatorCreditScorePicker.setOnClickListener {
            openPicker(CalcPickerType.CREDIT_SCORE)
        }

        binding.textViewCalculatorViewPaymentDetails.setOnClickListener {
            openPaymentDetails()
        }

        binding.imageViewCalculatorClose.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.imageViewCalculatorTaxesFeesInfo.setOnClickListener {
            val text = getString(R.string.calc_taxes_fees_info)
            showInfo(text)
        }

        binding.imageViewCalculatorVehiclePriceInfo.setOnClickListener {
            // The icon responds only on the buy tab, and the text depends on whether the vehicle
            // type is "used".
            if (currentTab == CalculatorTab.BUY) {
                if (calculatorDataHolder.type == "used") {
                    val text = getString(R.string.calc_vehicle_price_info_buy_used)
                    showInfo(text)
                } else {
                    val text = getString(R.string.calc_vehicle_price_info_buy)
                    showInfo(text)
                }
            }
        }

        binding.editTextCalculatorZip.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val zipText = binding.editTextCalculatorZip.text.toString().trim()
                // The holder's zip changes only after validateAndSetZipCode reports success.
                val callback = Response.Listener<Boolean> {
                    if (_binding == null) return@Listener
                    if (it) {
                        calculatorDataHolder.zip = zipText
                        binding.editTextCalculatorZip.error = null
                        binding.editTextCalculatorZip.clearFocus()

                        // The APR and the lease terms both depend on the zip, and each answer
                        // starts its payment request.
                        submitAPRRequest()
                        if (isLeaseAvailable()) {
                            submitLeaseTermsRequest()
                        }
                    } else {
                        // A rejected zip leaves the previous holder.zip in place and sends no
                        // request.
                        binding.editTextCalculatorZip.error = "Invalid zipcode"
                    }
                }

                locationManager.validateAndSetZipCode(zipText, callback)
            }
            // Returning false leaves the Done action unconsumed, so the keyboard's default
            // handling still runs. The same applies to the other fields.
            false
        }

        binding.editTextCalculatorVehiclePrice.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE && currentTab == CalculatorTab.BUY) {
                // An empty or unreadable field restores the current price. A typed price is kept
                // as the edited loan price, which the vehicle page also reads.
                val vehiclePrice = readAmount(binding.editTextCalculatorVehiclePrice)
                if (vehiclePrice != null) {
                    calculatorDataHolder.editedVehiclePriceLoan = vehiclePrice
                }
                binding.editTextCalculatorVehiclePrice.setText(getLoanPrice()?.let { formatAmount(it) } ?: "")
                binding.editTextCalculatorVehiclePrice.clearFocus()

                updateVehiclePriceWarning()
                if (validateDownPaymentAndTradeIn()) {
                    submitLoanRequest()
                }
            }
            false
        }

        binding.editTextCalculatorDownPayment.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // An empty field means no down payment, stored as 0.0. "2500.75" is stored as
                // 2500.75 but redisplayed as "$2,500".
                val downPayment = readAmount(binding.editTextCalculatorDownPayment) ?: 0.0
                calculatorDataHolder.downPayment = downPayment
                binding.editTextCalculatorDownPayment.setText(formatAmount(downPayment))
                binding.editTextCalculatorDownPayment.clearFocus()

                submitPaymentRequests()
            }
            false
        }

        binding.editTextCalculatorTradeIn.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // An empty trade-in is stored as 0.0. Otherwise the same parse and format rules as
                // the down payment apply.
                val tradeIn = readAmount(binding.editTextCalculatorTradeIn) ?: 0.0
                calculatorDataHolder.tradeInValue = tradeIn
                binding.editTextCalculatorTradeIn.setText(formatAmount(tradeIn))
                binding.editTextCalculatorTradeIn.clearFocus()

                submitPaymentRequests()
            }
            false
        }

        binding.editTextCalculatorAPR.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // "4.9" is stored as 4.9 and shown as "4.9%". An empty rate stores null, and the
                // next APR lookup fills it again.
                val interestRate = binding.editTextCalculatorAPR.text.toString().replace("%", "").trim().toDoubleOrNull()
                calculatorDataHolder.interestRate = interestRate
                binding.editTextCalculatorAPR.setText(interestRate?.let { "$it%" } ?: "")
                binding.editTextCalculatorAPR.clearFocus()

                if (interestRate != null) {
                    submitLoanRequest()
                } else {
                    submitAPRRequest()
                }
            }
            false
        }

        // These turn the formatted "$2,500" back into "2500" so Done can parse it.
        binding.editTextCalculatorDownPayment.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val string = binding.editTextCalculatorDownPayment.text.toString().replace("$", "").replace(",", "")
                binding.editTextCalculatorDownPayment.setText(string)
            }
        }

        binding.editTextCalculatorTradeIn.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val string = binding.editTextCalculatorTradeIn.text.toString().replace("$", "").replace(",", "")
                binding.editTextCalculatorTradeIn.setText(string)
            }
        }

        binding.editTextCalculatorVehiclePrice.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && currentTab == CalculatorTab.BUY) {
                val string = binding.editTextCalculatorVehiclePrice.text.toString().replace("$", "").replace(",", "")
                binding.editTextCalculatorVehiclePrice.setText(string)
            }
        }

        binding.editTextCalculatorAPR.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Removing "%" leaves the bare number for parsing on Done.
                val string = binding.editTextCalculatorAPR.text.toString().replace("%", "")
                binding.editTextCalculatorAPR.setText(string)
            }
        }

        // This runs last so the requests see the holder already filled. The loan goes through
        // the APR lookup, which then starts the loan request; the lease goes through the lease
        // terms, which then start the lease request.
        submitAPRRequest()
        if (isLeaseAvailable()) {
            selectLeaseTerms()
            submitLeaseTermsRequest()
        }
    }

}
