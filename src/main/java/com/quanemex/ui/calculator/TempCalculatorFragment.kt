/*
 * Runs a payment calculator screen with a buy (loan) tab and a lease tab. Every input is kept in
 * one mutable CalculatorDataHolder, which is sent to CalculatorService; the returned payment,
 * total and taxes are written into the view binding as whole-dollar US currency. onViewCreated
 * fills the holder from the "calcData" argument and from JSON stored in AppPreferences, highlights
 * the matching option buttons, wires every listener and then fires the first request. On BUY, a
 * term or credit change first asks for an APR, and that response stores the rate and then chains
 * submitLoanRequest; LEASE calls submitLeaseRequest directly. Each successful loan or lease
 * response writes the holder back to preferences, and every response callback guards _binding
 * because it may run after onDestroyView.
 */
package com.quanemex.ui.calculator

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.model.CalculatorAPRResponse
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.CalculatorLeaseResponse
import com.quanemex.api.model.CalculatorLoanResponse
import com.quanemex.api.service.CalculatorService
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentTempCalculatorBinding
import com.quanemex.location.LocationManager
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.calculator.CalculatorFragment.CalculatorTab
import com.quanemex.ui.preference.AppPreferences
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Locale

/**
 * Lifecycle order matters here: onCreate prepares the service and formatter, onCreateView inflates
 * the binding, and onViewCreated reads the binding and starts requests.
 */
class TempCalculatorFragment : Fragment() {

    /**
     * Holds the inflated binding from onCreateView until onDestroyView. It is null outside that
     * window, and response callbacks test for that null before touching any view.
     */
    private var _binding: FragmentTempCalculatorBinding? = null

    /**
     * Throws if read while _binding is null. Code that can run after onDestroyView therefore uses
     * _binding?. instead, as the error listeners do.
     */
    private val binding get() = _binding!!

    /**
     * Created in onCreate only when a context is present. While it is null, the ?. calls below
     * skip the request.
     */
    private var calculatorService: CalculatorService? = null

    /**
     * Chooses which calculation runs (the loan via APR, or the lease) and which layouts are
     * visible. It starts at BUY and may be replaced by the argument's currentCalcTab.
     */
    private var currentTab = CalculatorTab.BUY
    /**
     * The single input set shared by all listeners and passed as the payload of every
     * CalculatorService call. It is mutated in place and never replaced.
     */
    private var calculatorDataHolder = CalculatorDataHolder()

    /**
     * Supplies the stored user location for the zip field and validates zip codes that the user
     * types.
     */
    private val locationManager = Dagger.get(LocationManager::class.java)
    /**
     * US currency format. onCreate sets maximumFractionDigits to 0, so format(12345) gives
     * "$12,345" everywhere in this class.
     */
    private val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

    /**
     * prefCalculator holds the holder as JSON. It is read once in onViewCreated and rewritten on
     * every successful loan or lease response.
     */
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    /**
     * Serializes and parses CalculatorDataHolder for the prefCalculator preference.
     */
    private val gson = Gson()

    /**
     * Page name sent with the PageEnter event in trackPageEnter.
     */
    private val pageName = Analytics.buildPageName("_vdp_calculator")



    /**
     * Generic failure dialog shown by every request's error listener. Nothing is shown when the
     * fragment has no activity.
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
     * Shows the given text in a one-button dialog for the info icons. It is skipped when the
     * fragment has no activity.
     */
    private fun showInfo(string: String) {
        activity?.let {
            val builder = AlertDialog.Builder(it, android.R.style.Theme_Material_Light_Dialog_Alert)
            builder.setMessage(string)
            builder.setPositiveButton("OK", null)
            builder.show()
        }
    }

    /**
     * Asks the service for the APR table that matches the current holder, then picks the rate for
     * the selected loan term. The lookup key is the term as a string, so termLoan 60 reads
     * termLengths["60"].
     */
    private fun submitAPRRequest() {
        binding.progressBarCalculator?.visibility = View.VISIBLE
        calculatorService?.getLoanAPRResponse(Response.Listener<CalculatorAPRResponse> { response ->
            if (_binding == null) return@Listener
            // Runs only when a loan term is set. The term keys the lookup and is also needed by
            // the chained loan request; with no term, the response changes nothing except hiding
            // the spinner.
            calculatorDataHolder.termLoan?.let {
                val apr = response.termLengths?.get(it.toString())?.apr
                // A term missing from the table stores null and blanks the field, replacing any
                // earlier rate.
                calculatorDataHolder.interestRate = apr
                // Shows the raw Double with a percent sign, so 4.9 becomes "4.9%". The interest
                // focus listener strips the sign again before editing.
                binding.textViewCalculatorInterest?.setText(apr?.let { rate -> rate.toString() + "%" } ?: "")
                // The loan payment depends on the rate just stored, so the loan request starts
                // only inside this response and never runs in parallel with it. On LEASE the rate
                // is stored but no loan request follows.
                if (currentTab == CalculatorTab.BUY) {
                    submitLoanRequest()
                }
            }
            binding.progressBarCalculator?.visibility = View.GONE
        }, Response.ErrorListener {
            showError()
            // The error can arrive after the view is destroyed, hence _binding?. rather than
            // binding.
            _binding?.progressBarCalculator?.visibility = View.GONE
        }, calculatorDataHolder)
    }

    /**
     * Runs the lease calculation for the current holder. It needs both a vehicle price and a
     * created service; without them no request is sent, and the price field shows a "required"
     * error.
     */
    private fun submitLeaseRequest() {
        binding.progressBarCalculator?.visibility = View.VISIBLE

        if (calculatorDataHolder.vehiclePrice != null && calculatorService != null) {
            calculatorService?.getLeaseCalculatorResponse(Response.Listener<CalculatorLeaseResponse> { response ->
                appPreferences.prefCalculator = gson.toJson(calculatorDataHolder)
                if (_binding == null) return@Listener

                // Negative payments are shown as "$0". Other values are truncated toward zero by
                // toInt, so 412.87 shows as "$412".
                response.monthlyPayment?.let {
                    if (it < 0) {
                        binding.textViewCalculatorPaymentAmount?.text = numberFormatter.format(0)
                    } else {
                        binding.textViewCalculatorPaymentAmount?.text = numberFormatter.format(it.toInt())
                    }
                }

                // The total shown on LEASE is totalLeaseCost, with the same clamp at zero and the
                // same truncation as the payment.
                response.totalLeaseCost?.let {
                    if (it < 0) {
                        binding.textViewCalculatorTotalCost?.text = numberFormatter.format(0)
                    } else {
                        binding.textViewCalculatorTotalCost?.text = numberFormatter.format(it.toInt())
                    }
                    // The heading uses the lease term, so termLease 36 gives "Estimated cost for
                    // 36 months: ". It is updated only when a total is present.
                    binding.textViewCalculatorTermMainDisplay?.text = "Estimated cost for " + calculatorDataHolder.termLease.toString() + " months: "
                }

                response.totalTaxesAndFees?.let {
                    // Truncated to whole dollars, so 1234.6 shows as "$1,234".
                    binding.textViewCalculatorTaxesFees?.setText(numberFormatter.format(it.toInt()).toString())
                }
                binding.progressBarCalculator?.visibility = View.GONE
            }, Response.ErrorListener {
                showError()
                _binding?.progressBarCalculator?.visibility = View.GONE
            }, calculatorDataHolder)
        } else {
            binding.progressBarCalculator?.visibility = View.GONE
            binding.textViewCalculatorVehiclePrice?.error = "required"
        }
    }

    /**
     * Runs the loan calculation and requires a vehicle price. If the holder has no market value
     * yet, the price is copied into it first, so a price of 25000.0 is also sent as market value
     * 25000.0.
     */
    private fun submitLoanRequest() {
        binding.progressBarCalculator?.visibility = View.VISIBLE

        calculatorDataHolder.vehiclePrice?.let {
            if (calculatorDataHolder.marketValue == null) {
                calculatorDataHolder.marketValue = it.toDouble()
            }
            calculatorService?.getLoanCalculatorResponse(Response.Listener<CalculatorLoanResponse> { response ->
                appPreferences.prefCalculator = gson.toJson(calculatorDataHolder)
                if (_binding == null) return@Listener

                // Same clamp at zero and truncation as the lease payment.
                response.loanMonthlyPayment?.let {
                    if (it < 0) {
                        binding.textViewCalculatorPaymentAmount?.text = numberFormatter.format(0)
                    } else {
                        binding.textViewCalculatorPaymentAmount?.text = numberFormatter.format(it.toInt())
                    }
                }

                // The total shown on BUY is the response's loanAmount, with negatives shown as
                // "$0".
                response.loanAmount?.let {
                    if (it < 0) {
                        binding.textViewCalculatorTotalCost?.text = numberFormatter.format(0)
                    } else {
                        binding.textViewCalculatorTotalCost?.text = numberFormatter.format(it.toInt())
                    }

                    // The heading uses the loan term, so termLoan 72 gives "Estimated cost for 72
                    // months: ".
                    binding.textViewCalculatorTermMainDisplay?.text = "Estimated cost for " + calculatorDataHolder.termLoan.toString() + " months: "
                }

                response.totalTaxesAndFees?.let {
                    binding.textViewCalculatorTaxesFees?.setText(numberFormatter.format(it.toInt()).toString())
                }
                binding.progressBarCalculator?.visibility = View.GONE
            }, Response.ErrorListener {
                showError()
                _binding?.progressBarCalculator?.visibility = View.GONE
            }, calculatorDataHolder)
        } ?: run {
            // With no price, the spinner is hidden and the price field is flagged without calling
            // the service.
            binding.progressBarCalculator?.visibility = View.GONE
            binding.textViewCalculatorVehiclePrice?.error = "required"
        }
    }

    /**
     * Sends one PageEnter event each time onViewCreated runs, so every recreation of the view
     * sends another.
     */
    private fun trackPageEnter() {
        val pageEvent = TrackingEvent(
                pageName,
                TrackingEventType.PageEnter)

        TrackingService.trackEvent(pageEvent)
    }

    /**
     * Runs before the view exists, so the service and formatter are ready when onViewCreated fires
     * its first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            calculatorService = CalculatorService(it)
        }
        // Changes the shared formatter, so every later format call in this class drops cents.
        numberFormatter.maximumFractionDigits = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false; the fragment framework adds the returned root to the container
        // itself.
        _binding = FragmentTempCalculatorBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding is what lets pending callbacks detect the destroyed view through
        // their _binding checks.
        _binding = null
    }

    /**
     * Builds the screen in a fixed order: tracking, argument values, stored preferences, location,
     * tab layout, listeners, credit labels and finally the first request. The request must come
     * last because it reads everything the earlier steps put into the holder.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackPageEnter()

        // The "calcData" argument carries the vehicle data. Only its non-null fields are copied,
        // so the holder keeps its own values for anything missing.
        val args = arguments?.get("calcData") as CalculatorDataHolder?

        args?.let {
            // Lets the caller open the screen on the LEASE tab. The layout setup and the first
            // request further down both read this value.
            it.currentCalcTab?.let {
                currentTab = it
            }
            // Fields are copied one by one, so an absent value never overwrites the holder's value
            // with null.
            it.styleId?.let {
                calculatorDataHolder.styleId = it
            }
            it.vehiclePrice?.let {
                // The price is also shown formatted; 31999.5 is truncated to "$31,999".
                calculatorDataHolder.vehiclePrice = it
                binding.textViewCalculatorVehiclePrice?.setText(numberFormatter.format(it.toInt()).toString())
            }

            // A market value passed in is kept. submitLoanRequest fills it from the price only
            // while it is still null.
            it.marketValue?.let {
                calculatorDataHolder.marketValue = it
            }
            it.primaryIncentiveAmount?.let {
                calculatorDataHolder.primaryIncentiveAmount = it
            }
            it.docFee?.let {
                calculatorDataHolder.docFee = it
            }
            it.type?.let {
                calculatorDataHolder.type = it
                // A "used" vehicle hides the tab strip, so the user stays on whichever tab was
                // passed in.
                if (it == "used") {
                    binding.layoutCalculatorTabStrip?.visibility = View.GONE
                }
            }
            it.vehicleAge?.let {
                calculatorDataHolder.vehicleAge = it
            }
            it.mileage?.let {
                calculatorDataHolder.mileage = it
            }
            it.netCapCost?.let {
                calculatorDataHolder.netCapCost = it
            }
            it.grossCapCost?.let {
                calculatorDataHolder.grossCapCost = it
            }
            it.vin?.let {
                calculatorDataHolder.vin = it
            }
            it.acquisitionFee?.let {
                calculatorDataHolder.acquisitionFee = it
            }
            it.leaseMSRP?.let {
                calculatorDataHolder.leaseMSRP = it
            }
        }

        // Restores the user's choices from the last successful calculation. Vehicle fields come
        // only from the argument; term, mileage, credit, down payment, trade-in and rate come from
        // this stored JSON.
        val prefCalculatorDataHolder = gson.fromJson(appPreferences.prefCalculator, CalculatorDataHolder::class.java)

        prefCalculatorDataHolder?.let {
            // A stored loan term is restored and its button highlighted. Any value other than 36,
            // 48, 60 or 72 highlights the 84 button.
            it.termLoan?.let {
                calculatorDataHolder.termLoan = it
                when (it) {
                    36 -> {
                        binding.buttonCalculatorTerm36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorTerm36?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                    48 -> {
                        binding.buttonCalculatorTerm48?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorTerm48?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                    60 -> {
                        binding.buttonCalculatorTerm60?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorTerm60?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                    72 -> {
                        binding.buttonCalculatorTerm72?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorTerm72?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                    else -> {
                        binding.buttonCalculatorTerm84?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorTerm84?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                }
            } ?: run {
                // When no loan term was stored, it defaults to 60 months.
                calculatorDataHolder.termLoan = 60
                binding.buttonCalculatorTerm60?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                binding.buttonCalculatorTerm60?.setTextColor(resources.getColor(R.color.quanemex_while))
            }

            // A stored lease term other than 24, 36 or 39 highlights the 48 button.
            it.termLease?.let {
                calculatorDataHolder.termLease = it

                when (it) {
                    24 -> {
                        binding.buttonCalculatorTermLease24?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorTermLease24?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                    36 -> {
                        binding.buttonCalculatorTermLease36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorTermLease36?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                    39 -> {
                        binding.buttonCalculatorTermLease39?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorTermLease39?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                    else -> {
                        binding.buttonCalculatorTermLease48?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorTermLease48?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                }
            } ?: run {
                // When no lease term was stored, it defaults to 36 months.
                calculatorDataHolder.termLease = 36
                binding.buttonCalculatorTermLease36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                binding.buttonCalculatorTermLease36?.setTextColor(resources.getColor(R.color.quanemex_while))
            }

            // 10000 and 12000 map to their own buttons. Every other value, 15000 or not, lights
            // the 15 button.
            it.annualMileage?.let {
                calculatorDataHolder.annualMileage = it
                when (it) {
                    10000 -> {
                        binding.buttonCalculatorAnnualMiles10?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorAnnualMiles10?.setTextColor(resources.getColor(R.color.quanemex_while))

                    }
                    12000 -> {
                        binding.buttonCalculatorAnnualMiles12?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorAnnualMiles12?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                    else -> {
                        binding.buttonCalculatorAnnualMiles15?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorAnnualMiles15?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                }
            } ?: run {
                // When no mileage was stored, it defaults to 10000.
                calculatorDataHolder.annualMileage = 10000
                binding.buttonCalculatorAnnualMiles10?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                binding.buttonCalculatorAnnualMiles10?.setTextColor(resources.getColor(R.color.quanemex_while))
            }

            // Credit is stored as one value per tier: 625, 675, 725 and 800. Any other value
            // highlights Excellent.
            it.creditScore?.let {
                calculatorDataHolder.creditScore = it
                when (it) {
                    625 -> {
                        binding.buttonCalculatorCreditPoor?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorCreditPoor?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                    675 -> {
                        binding.buttonCalculatorCreditFair?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorCreditFair?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                    725 -> {
                        binding.buttonCalculatorCreditGood?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorCreditGood?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                    else -> {
                        binding.buttonCalculatorCreditExcellent?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                        binding.buttonCalculatorCreditExcellent?.setTextColor(resources.getColor(R.color.quanemex_while))
                    }
                }

            } ?: run {
                // When no credit score was stored, it defaults to Excellent (800).
                calculatorDataHolder.creditScore = 800
                binding.buttonCalculatorCreditExcellent?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
                binding.buttonCalculatorCreditExcellent?.setTextColor(resources.getColor(R.color.quanemex_while))
            }

            // A restored down payment is shown formatted, so 2500.0 appears as "$2,500". When
            // absent, the holder gets 0.0 and the field is left as it is.
            it.downPayment?.let {
                calculatorDataHolder.downPayment = it
                binding.textViewCalculatorDownPayment?.setText(
                        numberFormatter.format(it.toInt()).toString())
            } ?: run {
                calculatorDataHolder.downPayment = 0.0
            }

            // Trade-in has no default here. When none is stored, the holder keeps its own value.
            it.tradeInValue?.let {
                calculatorDataHolder.tradeInValue = it
                binding.textViewCalculatorTradeIn?.setText(numberFormatter.format(it.toInt()).toString())
            }


            // On BUY, this restored rate is overwritten when the initial APR response arrives,
            // since a loan term is always set by this point.
            it.interestRate?.let {
                calculatorDataHolder.interestRate = it
                binding.textViewCalculatorInterest?.setText(it.toString() + "%")
            }
        } ?: run {
            // Nothing could be parsed from preferences, so the same defaults are applied for
            // credit, loan term, lease term and mileage. This branch does not set a down payment.
            calculatorDataHolder.creditScore = 800
            binding.buttonCalculatorCreditExcellent?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorCreditExcellent?.setTextColor(resources.getColor(R.color.quanemex_while))
            calculatorDataHolder.termLoan = 60
            binding.buttonCalculatorTerm60?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorTerm60?.setTextColor(resources.getColor(R.color.quanemex_while))
            calculatorDataHolder.termLease = 36
            binding.buttonCalculatorTermLease36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorTermLease36?.setTextColor(resources.getColor(R.color.quanemex_while))
            calculatorDataHolder.annualMileage = 10000
            binding.buttonCalculatorAnnualMiles10?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorAnnualMiles10?.setTextColor(resources.getColor(R.color.quanemex_while))
        }

        // Prefills the zip from the stored user location. Without a location, the field shows an
        // error and the holder's zip is not assigned here.
        val location = locationManager.getUserLocation()

        location?.let {
            val zipCode = it.zipCode

            binding.textViewCalculatorZip?.setText(zipCode)


            // Putting the zip into the holder means the first request already carries it.
            calculatorDataHolder.zip = zipCode
        } ?: run {
            binding.textViewCalculatorZip?.error = "Enter zip code"
        }

        // Applies the layout for currentTab. BUY shows interest, loan terms and credit score;
        // LEASE shows lease terms and annual miles. The price field takes touch focus only on BUY.
        if(currentTab == CalculatorTab.BUY) {
            binding.buttonCalculatorBuy?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorLease?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_gray_230))
            binding.layoutCalculatorPricePaid?.visibility = View.GONE
            binding.layoutCalculatorMoneyFactor?.visibility = View.GONE
            binding.layoutCalculatorInterest?.visibility = View.VISIBLE
            binding.layoutTermMonthsLoan?.visibility = View.VISIBLE
            binding.textViewCalculatorAnnualMilesTitle?.visibility = View.GONE
            binding.layoutCalculatorAnnualMiles?.visibility = View.GONE
            binding.layoutCalculatorCreditScoreTitle?.visibility = View.VISIBLE
            binding.layoutCalculatorCreditScore?.visibility = View.VISIBLE
            binding.layoutCalculatorInterest?.visibility = View.VISIBLE
            binding.textViewCalculatorVehiclePrice?.isFocusableInTouchMode = true

        } else {
            binding.buttonCalculatorLease?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorBuy?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_gray_230))
            binding.layoutCalculatorInterest?.visibility = View.GONE
            binding.layoutCalculatorPricePaid?.visibility = View.GONE
            binding.layoutCalculatorMoneyFactor?.visibility = View.GONE
            binding.layoutTermMonthsLease?.visibility = View.VISIBLE
            binding.textViewCalculatorAnnualMilesTitle?.visibility = View.VISIBLE
            binding.layoutCalculatorAnnualMiles?.visibility = View.VISIBLE
            binding.layoutCalculatorCreditScoreTitle?.visibility = View.GONE
            binding.layoutCalculatorCreditScore?.visibility = View.GONE
            binding.layoutCalculatorInterest?.visibility = View.GONE
            binding.textViewCalculatorVehiclePrice?.isFocusableInTouchMode = false
        }


        // Ignored when BUY is already active. Otherwise it swaps the layouts and recalculates
        // directly with submitLoanRequest, reusing the stored rate instead of fetching a new APR.
        binding.buttonCalculatorBuy?.setOnClickListener {
            if(currentTab != CalculatorTab.BUY) {
                currentTab = CalculatorTab.BUY
                binding.buttonCalculatorBuy?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
                binding.buttonCalculatorLease?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_gray_230))
                binding.layoutCalculatorPricePaid?.visibility = View.GONE
                binding.layoutCalculatorMoneyFactor?.visibility = View.GONE
                binding.layoutCalculatorInterest?.visibility = View.VISIBLE
                binding.layoutTermMonthsLoan?.visibility = View.VISIBLE
                binding.layoutTermMonthsLease?.visibility = View.GONE
                binding.textViewCalculatorAnnualMilesTitle?.visibility = View.GONE
                binding.layoutCalculatorAnnualMiles?.visibility = View.GONE
                binding.layoutCalculatorCreditScoreTitle?.visibility = View.VISIBLE
                binding.layoutCalculatorCreditScore?.visibility = View.VISIBLE
                binding.layoutCalculatorInterest?.visibility = View.VISIBLE
                binding.textViewCalculatorVehiclePrice?.isFocusableInTouchMode = true
                binding.imageViewCalculatorVehiclePriceInfo?.visibility = View.VISIBLE

                submitLoanRequest()
            }
        }

        // Switching to LEASE hides the rate and credit controls, stops the price field taking
        // touch focus, hides the price info icon without collapsing its space, and runs
        // submitLeaseRequest.
        binding.buttonCalculatorLease?.setOnClickListener {
            if(currentTab != CalculatorTab.LEASE) {
                currentTab = CalculatorTab.LEASE
                binding.buttonCalculatorLease?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
                binding.buttonCalculatorBuy?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_gray_230))
                binding.layoutCalculatorInterest?.visibility = View.GONE
                binding.layoutCalculatorPricePaid?.visibility = View.GONE
                binding.layoutCalculatorMoneyFactor?.visibility = View.GONE
                binding.layoutTermMonthsLoan?.visibility = View.GONE
                binding.layoutTermMonthsLease?.visibility = View.VISIBLE
                binding.textViewCalculatorAnnualMilesTitle?.visibility = View.VISIBLE
                binding.layoutCalculatorAnnualMiles?.visibility = View.VISIBLE
                binding.layoutCalculatorCreditScoreTitle?.visibility = View.GONE
                binding.layoutCalculatorCreditScore?.visibility = View.GONE
                binding.layoutCalculatorInterest?.visibility = View.GONE
                binding.textViewCalculatorVehiclePrice?.isFocusableInTouchMode = false
                binding.imageViewCalculatorVehiclePriceInfo?.visibility = View.INVISIBLE

                submitLeaseRequest()
            }
        }

        // Each loan term button stores its term and, on BUY, refetches the APR for that term,
        // which then reruns the loan request. On LEASE the term is only stored for later. Each
        // handler highlights its own button and resets the other four.
        binding.buttonCalculatorTerm36?.setOnClickListener {
            calculatorDataHolder.termLoan = 36

            if (currentTab == CalculatorFragment.CalculatorTab.BUY) {
                submitAPRRequest()
            }

            // Selected buttons get the dark blue tint with light text; the others go back to a
            // light tint with dark gray text.
            binding.buttonCalculatorTerm36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorTerm36?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm48?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm48?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm60?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm60?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm72?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm72?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm84?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm84?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorTerm48?.setOnClickListener {
            calculatorDataHolder.termLoan = 48
            if (currentTab == CalculatorFragment.CalculatorTab.BUY) {
                submitAPRRequest()
            }
            binding.buttonCalculatorTerm48?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorTerm48?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm36?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm60?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm60?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm72?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm72?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm84?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm84?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorTerm60?.setOnClickListener {
            calculatorDataHolder.termLoan = 60
            if (currentTab == CalculatorFragment.CalculatorTab.BUY) {
                submitAPRRequest()
            }
            binding.buttonCalculatorTerm60?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorTerm60?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm36?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm48?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm48?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm72?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm72?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm84?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm84?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorTerm72?.setOnClickListener {
            calculatorDataHolder.termLoan = 72
            if (currentTab == CalculatorFragment.CalculatorTab.BUY) {
                submitAPRRequest()
            }
            binding.buttonCalculatorTerm72?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorTerm72?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm36?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm48?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm48?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm60?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm60?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm84?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm84?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorTerm84?.setOnClickListener {
            calculatorDataHolder.termLoan = 84
            if (currentTab == CalculatorFragment.CalculatorTab.BUY) {
                submitAPRRequest()
            }
            binding.buttonCalculatorTerm84?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorTerm84?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm36?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm48?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm48?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm60?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm60?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTerm72?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTerm72?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        // Each lease term button recalculates the lease whatever the current tab. The tab handlers
        // show the lease term layout only on LEASE.
        binding.buttonCalculatorTermLease24?.setOnClickListener {
            calculatorDataHolder.termLease = 24
            submitLeaseRequest()
            binding.buttonCalculatorTermLease24?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorTermLease24?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease36?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTermLease39?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease39?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTermLease48?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease48?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorTermLease36?.setOnClickListener {
            calculatorDataHolder.termLease = 36
            submitLeaseRequest()
            binding.buttonCalculatorTermLease36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorTermLease36?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease24?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease24?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTermLease39?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease39?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTermLease48?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease48?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorTermLease39?.setOnClickListener {
            calculatorDataHolder.termLease = 39
            submitLeaseRequest()
            binding.buttonCalculatorTermLease39?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorTermLease39?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease24?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease24?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTermLease36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease36?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTermLease48?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease48?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorTermLease48?.setOnClickListener {
            calculatorDataHolder.termLease = 48
            submitLeaseRequest()
            binding.buttonCalculatorTermLease48?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorTermLease48?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease24?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease24?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTermLease36?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease36?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorTermLease39?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorTermLease39?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        // Each mileage button stores miles per year (10000, 12000 or 15000) and recalculates the
        // lease.
        binding.buttonCalculatorAnnualMiles10?.setOnClickListener {
            calculatorDataHolder.annualMileage = 10000
            submitLeaseRequest()
            binding.buttonCalculatorAnnualMiles10?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorAnnualMiles10?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorAnnualMiles12?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorAnnualMiles12?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorAnnualMiles15?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorAnnualMiles15?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorAnnualMiles12?.setOnClickListener {
            calculatorDataHolder.annualMileage = 12000
            submitLeaseRequest()
            binding.buttonCalculatorAnnualMiles12?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorAnnualMiles12?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorAnnualMiles10?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorAnnualMiles10?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorAnnualMiles15?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorAnnualMiles15?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorAnnualMiles15?.setOnClickListener {
            calculatorDataHolder.annualMileage = 15000
            submitLeaseRequest()
            binding.buttonCalculatorAnnualMiles15?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorAnnualMiles15?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorAnnualMiles10?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorAnnualMiles10?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorAnnualMiles12?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorAnnualMiles12?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        // On BUY, the stored rate is cleared before the APR request, so no previously typed rate
        // stays in the holder that request sends. The term buttons do not clear it. On LEASE only
        // the score is stored.
        binding.buttonCalculatorCreditPoor?.setOnClickListener {
            calculatorDataHolder.creditScore = 625

            if (currentTab == CalculatorFragment.CalculatorTab.BUY) {
                calculatorDataHolder.interestRate = null
                submitAPRRequest()
            }

            binding.buttonCalculatorCreditPoor?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorCreditPoor?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditFair?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditFair?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorCreditGood?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditGood?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorCreditExcellent?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditExcellent?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorCreditFair?.setOnClickListener {
            calculatorDataHolder.creditScore = 675

            if (currentTab == CalculatorFragment.CalculatorTab.BUY) {
                calculatorDataHolder.interestRate = null
                submitAPRRequest()
            }

            binding.buttonCalculatorCreditFair?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorCreditFair?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditPoor?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditPoor?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorCreditGood?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditGood?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorCreditExcellent?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditExcellent?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorCreditGood?.setOnClickListener {
            calculatorDataHolder.creditScore = 725

            if (currentTab == CalculatorFragment.CalculatorTab.BUY) {
                calculatorDataHolder.interestRate = null
                submitAPRRequest()
            }

            binding.buttonCalculatorCreditGood?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorCreditGood?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditPoor?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditPoor?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorCreditFair?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditFair?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorCreditExcellent?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditExcellent?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        binding.buttonCalculatorCreditExcellent?.setOnClickListener {
            calculatorDataHolder.creditScore = 800

            if (currentTab == CalculatorFragment.CalculatorTab.BUY) {
                calculatorDataHolder.interestRate = null
                submitAPRRequest()
            }

            binding.buttonCalculatorCreditExcellent?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_dark_blue))
            binding.buttonCalculatorCreditExcellent?.setTextColor(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditPoor?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditPoor?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorCreditFair?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditFair?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
            binding.buttonCalculatorCreditGood?.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.quanemex_while))
            binding.buttonCalculatorCreditGood?.setTextColor(resources.getColor(R.color.quanemex_dark_dark_gray))
        }

        // The down payment help text differs between the two tabs.
        binding.imageViewCalculatorDownPaymentInfo?.setOnClickListener {
            if(currentTab == CalculatorTab.LEASE) {
                val text = getString(R.string.calc_down_payment_info_lease)
                showInfo(text)
            } else {
                val text = getString(R.string.calc_down_payment_info_buy)
                showInfo(text)
            }
        }

        // Each of the remaining info icons, except the vehicle price one, shows one fixed string
        // resource whatever the tab.
        binding.imageViewCalculatorTradeInInfo?.setOnClickListener {
            val text = getString(R.string.calc_trade_in_info)
            showInfo(text)
        }

        binding.imageViewCalculatorPricePaidInfo?.setOnClickListener {
            val text = getString(R.string.calc_price_paid_info_lease)
            showInfo(text)
        }

        // Acts only on BUY. Used vehicles get their own help text.
        binding.imageViewCalculatorVehiclePriceInfo?.setOnClickListener {
            if(currentTab == CalculatorTab.BUY) {
                binding.imageViewCalculatorVehiclePriceInfo?.visibility = View.VISIBLE
                if(calculatorDataHolder.type == "used") {
                    val text = getString(R.string.calc_vehicle_price_info_buy_used)
                    showInfo(text)
                } else {
                    val text = getString(R.string.calc_vehicle_price_info_buy)
                    showInfo(text)
                }
            }
        }

        binding.imageViewCalculatorCreditInfo?.setOnClickListener {
            val text = getString(R.string.calc_credit_score_info)
            showInfo(text)
        }

        binding.imageViewCalculatorInterestInfo?.setOnClickListener {
            val text = getString(R.string.calc_interest_rate_info_buy)
            showInfo(text)
        }

        binding.imageViewCalculatorTaxesFeesInfo?.setOnClickListener {
            val text = getString(R.string.calc_taxes_fees_info)
            showInfo(text)
        }

        // When the user presses Done, the trimmed zip is validated by the location manager, which
        // answers through the Boolean callback below.
        binding.textViewCalculatorZip?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.textViewCalculatorZip?.text?.let {
                    val callback = Response.Listener<Boolean> {
                        // The answer may arrive after the view is gone.
                        if (_binding == null) return@Listener
                        if (it) {
                            // The field is read again here, so any edit made while validation was
                            // pending is what gets stored.
                            val zip = binding.textViewCalculatorZip?.text.toString().trim()

                            calculatorDataHolder.zip = zip

                            if (currentTab == CalculatorTab.BUY) {
                                submitLoanRequest()
                            } else {
                                submitLeaseRequest()
                            }
                        } else {
                            // A rejected zip only shows an error; the holder keeps its previous
                            // zip.
                            binding.textViewCalculatorZip?.error = "Invalid zipcode"
                        }
                    }

                    locationManager.validateAndSetZipCode(it.toString().trim(), callback)
                }
            }
            // Returning false leaves the action unconsumed, so the default Done handling still
            // runs.
            false
        }

        // Empty text stores 0.0. Otherwise the text must parse as a plain number, which the focus
        // listener arranges by removing "$" and ",". Typing "5000" stores 5000.0 and redisplays
        // "$5,000".
        binding.textViewCalculatorDownPayment?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(binding.textViewCalculatorDownPayment?.text.isNullOrEmpty()) {
                    calculatorDataHolder.downPayment = 0.0
                    binding.textViewCalculatorDownPayment?.clearFocus()
                } else {
                    val downPayment = binding.textViewCalculatorDownPayment?.text.toString().trim().toDouble()
                    calculatorDataHolder.downPayment = downPayment
                    binding.textViewCalculatorDownPayment?.setText(numberFormatter.format(downPayment.toInt()).toString())
                    binding.textViewCalculatorDownPayment?.clearFocus()
                }

                // Recalculates on the active tab. On BUY this reuses the stored rate without a new
                // APR request.
                if (currentTab == CalculatorTab.BUY) {
                    submitLoanRequest()
                } else {
                    submitLeaseRequest()
                }
            }
            false
        }

        // On focus, the formatted value is turned back into digits ("$5,000" becomes "5000") so
        // the Done handler can parse it, and the soft keyboard is forced open.
        binding.textViewCalculatorDownPayment?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val string = binding.textViewCalculatorDownPayment?.text.toString().replace("$", "").replace(",", "")
                binding.textViewCalculatorDownPayment?.setText(string)

                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }

        // The trade-in field follows the same parse, store, format and recalculate steps as the
        // down payment, with 0.0 for empty text.
        binding.textViewCalculatorTradeIn?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(binding.textViewCalculatorTradeIn?.text.isNullOrEmpty()) {
                    calculatorDataHolder.tradeInValue = 0.0
                    binding.textViewCalculatorTradeIn?.clearFocus()
                } else {
                    val tradeIn = binding.textViewCalculatorTradeIn?.text.toString().trim().toDouble()
                    calculatorDataHolder.tradeInValue = tradeIn
                    binding.textViewCalculatorTradeIn?.setText(numberFormatter.format(tradeIn.toInt()).toString())
                    binding.textViewCalculatorTradeIn?.clearFocus()
                }

                if (currentTab == CalculatorTab.BUY) {
                    submitLoanRequest()
                } else {
                    submitLeaseRequest()
                }
            }
            false
        }

        binding.textViewCalculatorTradeIn?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val string = binding.textViewCalculatorTradeIn?.text.toString().replace("$", "").replace(",", "")
                binding.textViewCalculatorTradeIn?.setText(string)

                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }

        // Empty text restores the last stored price, or blank, and leaves the holder unchanged; a
        // number replaces the price. Only BUY recalculates here.
        binding.textViewCalculatorVehiclePrice?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(binding.textViewCalculatorVehiclePrice?.text.isNullOrEmpty()) {
                    binding.textViewCalculatorVehiclePrice?.setText(calculatorDataHolder.vehiclePrice?.let { numberFormatter.format(it.toInt()) } ?: "")
                    binding.textViewCalculatorVehiclePrice?.clearFocus()
                } else {
                    val vehiclePrice = binding.textViewCalculatorVehiclePrice?.text.toString().trim().toDouble()
                    calculatorDataHolder.vehiclePrice = vehiclePrice
                    binding.textViewCalculatorVehiclePrice?.setText(numberFormatter.format(vehiclePrice.toInt()).toString())
                    binding.textViewCalculatorVehiclePrice?.clearFocus()
                }

                if (currentTab == CalculatorTab.BUY) {
                    submitLoanRequest()
                }
            }
            false
        }

        binding.textViewCalculatorVehiclePrice?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val string = binding.textViewCalculatorVehiclePrice?.text.toString().replace("$", "").replace(",", "")
                binding.textViewCalculatorVehiclePrice?.setText(string)

                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }

        // Empty text clears the rate to null. A number such as "4" is stored as 4.0 and shown as
        // "4.0%". Only BUY recalculates.
        binding.textViewCalculatorInterest?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(binding.textViewCalculatorInterest?.text.isNullOrEmpty()) {
                    calculatorDataHolder.interestRate = null
                } else {
                    val interestRate = binding.textViewCalculatorInterest?.text.toString().trim().toDouble()

                    binding.textViewCalculatorInterest?.setText(interestRate.toString() + "%")
                    calculatorDataHolder.interestRate = interestRate
                    binding.textViewCalculatorInterest?.clearFocus()
                }

                if (currentTab == CalculatorTab.BUY) {
                    submitLoanRequest()
                }
            }
            false
        }

        // Strips the "%" added for display so the Done handler can parse the value.
        binding.textViewCalculatorInterest?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val string = binding.textViewCalculatorInterest?.text.toString().replace("%", "")
                binding.textViewCalculatorInterest?.setText(string)

                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }

        // Each credit button shows a bold tier name above its score range. The scores stored by
        // the click handlers (625, 675, 725 and 800) each fall inside their button's range.
        val spannablePoor = SpannableStringBuilder("Poor\n639 or less")
        spannablePoor.setSpan(StyleSpan(Typeface.BOLD), 0, "Poor".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.buttonCalculatorCreditPoor?.text = spannablePoor

        val spannableFair = SpannableStringBuilder("Fair\n640 - 699")
        spannableFair.setSpan(StyleSpan(Typeface.BOLD), 0, "Fair".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.buttonCalculatorCreditFair?.text = spannableFair

        val spannableGood = SpannableStringBuilder("Good\n700 - 749")
        spannableGood.setSpan(StyleSpan(Typeface.BOLD), 0, "Good".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.buttonCalculatorCreditGood?.text = spannableGood

        val spannableExcellent = SpannableStringBuilder("Excellent\n750 - 850")
        spannableExcellent.setSpan(StyleSpan(Typeface.BOLD), 0, "Excellent".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.buttonCalculatorCreditExcellent?.text = spannableExcellent

        // The first calculation runs only after the holder has the argument, preference and zip
        // values. BUY goes through the APR request, which chains the loan request; LEASE calls the
        // lease request directly.
        if (currentTab == CalculatorTab.BUY) {
            submitAPRRequest()
        } else {
            submitLeaseRequest()
        }
    }

}
