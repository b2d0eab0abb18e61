/*
 * Shows a lead form for a calculated vehicle deal, fills it with payment figures built from the
 * calculator data passed in as navigation arguments, and sends the user's contact details as a
 * lead. Tapping Submit validates the fields, saves them to preferences, then asks for a short URL;
 * for lease deals a disclaimer request also starts when the view is created. Both requests enter
 * the shared dispatchGroup and leave it in both their success and error listeners. The block
 * registered with dispatchGroup.notify reads the stored shortUrlResponse, plus disclaimerResponse
 * for leases, to send the final lead request. A successful lead swaps the form for a confirmation
 * state, and failures show an alert dialog.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.CalculatorDisclaimerResponse
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.model.ShortUrlResponse
import com.quanemex.api.model.TEDLeadResponse
import com.quanemex.api.service.CalculatorService
import com.quanemex.api.service.LeadService
import com.quanemex.api.viewmodels.TEDLeadFormViewModel
import com.quanemex.dagger.Dagger
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.calculator.CalculatorFragment
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.DispatchGroup
import com.quanemex.util.IntentUtils
import com.quanemex.util.LeadFormUtils
import com.quanemex.util.MaskTextWatcher

import java.util.HashMap

class QuanemexDealLeadFormFragment : Fragment() {

    /**
     * Coordinates the short URL request and the optional disclaimer request; every enter() in this
     * class is paired with one leave() in each of that request's success and error listeners.
     */
    private val dispatchGroup = DispatchGroup()
    private val args: QuanemexDealLeadFormFragmentArgs by navArgs()
    /**
     * Null until onCreateView runs with a context; calls made through it are skipped while it is
     * null.
     */
    private var leadService: LeadService? = null
    private var calculatorService: CalculatorService? = null
    /**
     * Written by the short URL success listener and cleared by the notify block once it is read,
     * so one response is used for at most one lead submission.
     */
    private var shortUrlResponse: ShortUrlResponse? = null
    /**
     * Filled only by the lease disclaimer request; it stays null for other tabs or when that
     * request fails.
     */
    private var disclaimerResponse: CalculatorDisclaimerResponse? = null
    private lateinit var viewModel: TEDLeadFormViewModel
    /**
     * Assigned from the navigation args in onViewCreated; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var calcData: CalculatorDataHolder
    private lateinit var ctaVinResponse: InventoryV5CTAVinResponse
    /**
     * Holds the contact details stored on earlier submissions, which the populate-from-contacts
     * link reads back.
     */
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    private val pageName = Analytics.buildPageName("_ted_lead_form")

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The services need a context, so they are only built when one is attached.
        if (context != null) {
            leadService = LeadService(requireContext())
            calculatorService = CalculatorService(requireContext())
        }
        return inflater.inflate(R.layout.fragment_quanemex_deal_lead_form, container, false)
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // These assignments must come before trackPageEnter and the view model, because both read
        // calcData and would throw on an unset lateinit.
        calcData = args.calcData
        ctaVinResponse = args.ctaVinResponse
        trackPageEnter()
        viewModel = TEDLeadFormViewModel(calcData, ctaVinResponse)
        // The payment and upfront texts come from the view model, which is built from the same
        // calcData and ctaVinResponse passed to this screen.
        requireView().findViewById<TextView>(R.id.textViewTEDLeadFormMonthlyPayment)?.also { it.text = viewModel.getMonthlyPaymentText() }
        requireView().findViewById<TextView>(R.id.textViewTEDLeadFormUpfrontPayment)?.also { it.text = viewModel.getUpfrontCostText() }
        requireView().findViewById<TextView>(R.id.textViewTEDLeadFormUpfrontPaymentLabel)?.also {
            it.text = viewModel.getUpfrontCostLabelText()
        }
        // The privacy text view is only overwritten when the view model returns text; otherwise
        // the layout's own content stays.
        viewModel.getPrivacyText()?.also { privacyText ->
            requireView().findViewById<TextView>(R.id.textViewTEDLeadFormPrivacy)?.also {
                it.text = privacyText
            }
        }
        // LinkMovementMethod makes links inside the CCPA disclaimer text clickable.
        requireView().findViewById<TextView>(R.id.textViewTEDLeadFormCCPADisclaimer)?.also { it.movementMethod = LinkMovementMethod.getInstance() }
        // Buy deals get a fixed disclaimer here, while lease deals get theirs from the disclaimer
        // request started at the end of this method.
        when (calcData.currentCalcTab) {
            CalculatorFragment.CalculatorTab.LEASE -> {
            }
            CalculatorFragment.CalculatorTab.BUY -> {
                requireView().findViewById<TextView>(R.id.textViewTEDLeadFormOfferDisclaimer)?.also {
                    it.text = "*Actual monthly payments will vary. Does not represent a financing offer or guarantee of credit."
                }
            }
            else -> {
            }
        }
        // Consumes the results gathered through dispatchGroup. Clearing shortUrlResponse before
        // submitting means a later run of this block with no new short URL does nothing. Only the
        // lease branch passes the disclaimer, a null tab sends no lead, and every other tab sends
        // the lead with no disclaimer.
        dispatchGroup.notify {
            shortUrlResponse?.let { shortUrl ->
                shortUrlResponse = null
                when (calcData.currentCalcTab) {
                    CalculatorFragment.CalculatorTab.LEASE -> {
                        submitTEDLeadRequest(
                                calcData,
                                ctaVinResponse,
                                shortUrl,
                                disclaimerResponse
                        )
                    }
                    null -> {
                    }
                    else -> submitTEDLeadRequest(
                            calcData,
                            ctaVinResponse,
                            shortUrl,
                            null
                    )
                }
            }
        }
        // Submission happens only after validation passes, so invalid input sets an error on a
        // field and sends nothing.
        requireView().findViewById<Button>(R.id.buttonTEDLeadFormSubmit)?.also {
            it.setOnClickListener {
                if (validateInputData()) {
                    saveDataToPreferences()
                    submitShortUrlRequest()
                }
            }
        }
        requireView().findViewById<Button>(R.id.buttonTEDLeadFormCallDealer)?.also {
            it.setOnClickListener {
                // The tap is tracked even when the view model has no dealer phone and no dialer
                // opens.
                trackCallDealer()
                viewModel.getDealerPhoneText()?.also { tel ->
                    IntentUtils.launch(
                            context,
                            IntentUtils.ACTION_DIAL,
                            tel
                    )
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.layoutTEDLeadFormViewPaymentDetails)?.also { view ->
            view.setOnClickListener {
                // Either branch builds the payment-detail action from the same calcData.
                val newPaymentDetailAction = if (calcData.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                    QuanemexDealLeadFormFragmentDirections.actionQuanemexDealLeadFormFragmentToCalculatorPaymentDetailFragment(calcData = calcData)
                } else {
                    QuanemexDealLeadFormFragmentDirections.actionQuanemexDealLeadFormFragmentToCalculatorPaymentDetailFragment(calcData = calcData)
                }
                val navController = findNavController()
                // Navigating only while this fragment is the current destination stops a second
                // quick tap from running the action from a destination that does not have it,
                // which Navigation rejects with an exception.
                if (navController.currentDestination?.id == R.id.quanemexDealLeadFormFragment) {
                    navController.navigate(newPaymentDetailAction)
                }
            }
        }
        requireView().findViewById<TextView>(R.id.textViewTEDLeadFormPopulateFromContacts)?.also { view ->
            view.setOnClickListener {
                val firstName = appPreferences.firstName
                val lastName = appPreferences.lastName
                val email = appPreferences.email
                val phone = appPreferences.phoneNumber
                // The name field is filled only when both stored names exist, written as first and
                // last name joined by one space. Email and phone are filled separately whenever
                // each exists.
                if (firstName != null && lastName != null) {
                    requireView().findViewById<EditText>(R.id.editTextTEDLeadFormName)?.also {
                        it.setText("$firstName $lastName")
                    }
                }
                if (email != null) {
                    requireView().findViewById<EditText>(R.id.editTextTEDLeadFormEmail)?.also {
                        it.setText(email)
                    }
                }
                if (phone != null) {
                    requireView().findViewById<EditText>(R.id.editTextTEDLeadFormPhone)?.also {
                        it.setText(phone)
                    }
                }
            }
        }
        // Returns to the calculator with the current deal data, guarded against repeat taps in the
        // same way as the payment details link.
        requireView().findViewById<TextView>(R.id.textViewTEDLeadFormEdit)?.setOnClickListener {
            val calculatorAction = QuanemexDealLeadFormFragmentDirections.actionGlobalCalculatorFragment(
                    calcData = calcData,
                    ctaVinResponse = ctaVinResponse
            )
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.quanemexDealLeadFormFragment) {
                navController.navigate(calculatorAction)
            }
        }
        requireView().findViewById<ImageView>(R.id.imageViewTEDLeadFormClose)?.also { view ->
            view.setOnClickListener {
                // Closing goes through the activity's back handling, and only inside
                // MainNavigationActivity.
                if (activity is MainNavigationActivity) {
                    activity?.also { activity ->
                        (activity as MainNavigationActivity).onBackPressed()
                    }
                }
            }
        }
        // Only lease deals fetch a disclaimer; its result is shown on the disclaimer text view and
        // later passed into the lead request.
        when (calcData.currentCalcTab) {
            CalculatorFragment.CalculatorTab.LEASE -> {
                submitDisclaimerRequest()
            }
            else -> {
            }
        }
    }

    /**
     * Splits the name field on single spaces and checks only the first two words. "Ann Marie
     * Smith" gives first "Ann" and last "Marie" with "Smith" ignored, and "Ann" gives an empty
     * last name.
     */
    private fun validateInputData(): Boolean {
        val fullName = (requireView().findViewById(R.id.editTextTEDLeadFormName) as EditText).text
        var firstName = fullName.split(" ")[0]
        var lastName = ""
        if (fullName.split(" ").size > 1) {
            lastName = fullName.split(" ")[1]
        }
        val email = (requireView().findViewById(R.id.editTextTEDLeadFormEmail) as EditText).text
        val phone = (requireView().findViewById(R.id.editTextTEDLeadFormPhone) as EditText).text
        // A single error code comes back, so at most one field shows an error per tap. Every
        // first- and last-name error is shown on the one name field.
        val errorCode = LeadFormUtils.validateLeadFormInputData(firstName, lastName, email, phone)
        when (errorCode) {
            LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_EMPTY -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormName) as EditText).error = getString(R.string.lead_form_error_empty_field)
            }
            LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_SPACES_ONLY -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormName) as EditText).error = getString(R.string.lead_form_error_empty_field_after_trim)
            }
            LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_TOO_SHORT -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormName) as EditText).error = getString(R.string.lead_form_error_field_too_short)
            }
            LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_CONTAINS_SPECIAL_CHARS -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormName) as EditText).error = getString(R.string.lead_form_error_contains_special_chars)
            }
            LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_EMPTY -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormName) as EditText).error = getString(R.string.lead_form_error_empty_field)
            }
            LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_SPACES_ONLY -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormName) as EditText).error = getString(R.string.lead_form_error_empty_field_after_trim)
            }
            LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_TOO_SHORT -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormName) as EditText).error = getString(R.string.lead_form_error_field_too_short)
            }
            LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_CONTAINS_SPECIAL_CHARS -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormName) as EditText).error = getString(R.string.lead_form_error_contains_special_chars)
            }
            LeadFormUtils.CODE_LEAD_FORM_EMAIL_EMPTY -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormEmail) as EditText).error = getString(R.string.lead_form_error_empty_field)
            }
            LeadFormUtils.CODE_LEAD_FORM_EMAIL_INVALID -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormEmail) as EditText).error = getString(R.string.lead_form_error_invalid_email)
            }
            LeadFormUtils.CODE_LEAD_FORM_PHONE_EMPTY -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormPhone) as EditText).error = getString(R.string.lead_form_error_empty_field)
            }
            LeadFormUtils.CODE_LEAD_FORM_PHONE_INVALID -> {
                (requireView().findViewById(R.id.editTextTEDLeadFormPhone) as EditText).error = getString(R.string.lead_form_error_invalid_phone)
            }
        }
        // Codes 1..12 are validation errors; anything else counts as valid
        return errorCode !in LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_EMPTY..LeadFormUtils.CODE_LEAD_FORM_PHONE_INVALID
    }

    /**
     * The phone mask formats typed digits as "(###) ###-####". saveDataToPreferences runs the
     * masked text through LeadFormUtils.normalizePhoneNumber before storing it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<EditText>(R.id.editTextTEDLeadFormPhone)?.also { editText ->
            editText.addTextChangedListener(MaskTextWatcher("(###) ###-####"))
        }
        // This screen hides the action bar and the navigation menu while it is shown.
        if (activity is MainNavigationActivity) {
            (activity as? MainNavigationActivity)?.hideActionBar()
            (activity as? MainNavigationActivity)?.hideNavMenu()
        }
    }

    /**
     * Enters the group before the request is sent, and each listener leaves it exactly once. A
     * failure shows the error dialog and leaves shortUrlResponse null, so the notify block sends
     * no lead.
     */
    private fun submitShortUrlRequest() {
        val successListener = Response.Listener<ShortUrlResponse> {
            shortUrlResponse = it
            dispatchGroup.leave()
        }
        val errorListener = Response.ErrorListener {
            Log.w(
                    "LeadSubmit",
                    "Error getting Short URL $it"
            )
            showError()
            dispatchGroup.leave()
        }
        // Calling enter after the request was sent could let a response leave the group before it
        // was entered.
        dispatchGroup.enter()
        leadService?.getLeadShortUrlResponse(
                successListener,
                errorListener,
                calcData
        )
    }

    /**
     * On success the returned disclaimer text replaces the offer disclaimer and is kept for the
     * lead request. On failure that text view is hidden and disclaimerResponse stays null. The
     * view is reached through the nullable view because the response may arrive after the view is
     * destroyed.
     */
    private fun submitDisclaimerRequest() {
        val successListener = Response.Listener<CalculatorDisclaimerResponse> { response ->
            view?.findViewById<TextView>(R.id.textViewTEDLeadFormOfferDisclaimer)?.also {
                it.text = response.disclaimerText
            }
            disclaimerResponse = response
            dispatchGroup.leave()
        }
        val errorListener = Response.ErrorListener {
            view?.findViewById<TextView>(R.id.textViewTEDLeadFormOfferDisclaimer)?.also {
                it.visibility = View.GONE
            }
            dispatchGroup.leave()
        }
        dispatchGroup.enter()
        calculatorService?.getDisclaimerResponse(
                successListener,
                errorListener,
                calcData
        )
    }

    /**
     * Shows the progress bar while the lead is sent and hides it on either outcome. A null tab
     * still sends the request, but success is then neither tracked nor reported in the UI.
     */
    private fun submitTEDLeadRequest(
            calculatorDataHolder: CalculatorDataHolder,
            ctaVinResponse: InventoryV5CTAVinResponse,
            shortUrlResponse: ShortUrlResponse?,
            disclaimerResponse: CalculatorDisclaimerResponse?
    ) {
        val successListener = Response.Listener<TEDLeadResponse> {
            view?.findViewById<ProgressBar>(R.id.progressBarTEDLeadForm)?.also {
                it.visibility = View.GONE
            }
            when (calculatorDataHolder.currentCalcTab) {
                CalculatorFragment.CalculatorTab.LEASE -> {
                    trackLeadSuccessfullySubmitted()
                }
                null -> {
                }
                else -> {
                    trackLeadSuccessfullySubmitted()
                }
            }
            // switchToConfirmationUI uses requireView, which throws once the view is gone, so a
            // response arriving after the view is destroyed changes no UI.
            if (view != null) {
                switchToConfirmationUI()
            }
        }
        val errorListener = Response.ErrorListener {
            Log.w(
                    "LeadSubmit",
                    "Error submitting TED lead $it"
            )
            view?.findViewById<ProgressBar>(R.id.progressBarTEDLeadForm)?.also {
                it.visibility = View.GONE
            }
            showError()
        }
        view?.findViewById<ProgressBar>(R.id.progressBarTEDLeadForm)?.also {
            it.visibility = View.VISIBLE
        }
        leadService?.getTEDLeadResponse(
                successListener,
                errorListener,
                calculatorDataHolder,
                ctaVinResponse,
                shortUrlResponse,
                disclaimerResponse
        )
    }

    /**
     * Used for both short URL and lead failures. The dialog needs an activity, so when the
     * fragment is detached nothing but the log line happens.
     */
    private fun showError() {
        Log.w(
                "LeadSubmit",
                "Showing error after TED lead submit"
        )
        activity?.also {
            val dialogBuilder = AlertDialog.Builder(
                    it,
                    android.R.style.Theme_Material_Light_Dialog_Alert
            )
            dialogBuilder.setMessage("Error submitting lead. Please try again.")
            dialogBuilder.setPositiveButton("OK", null)
            dialogBuilder.show()
        }
    }

    /**
     * Hides all inputs and the Submit button, then shows the call-dealer button and next-step
     * text, so the lead cannot be resent from this state without reopening the screen.
     */
    private fun switchToConfirmationUI() {
        requireView().findViewById<EditText>(R.id.editTextTEDLeadFormName)?.also { it.visibility = View.GONE }
        requireView().findViewById<EditText>(R.id.editTextTEDLeadFormEmail)?.also { it.visibility = View.GONE }
        requireView().findViewById<EditText>(R.id.editTextTEDLeadFormPhone)?.also { it.visibility = View.GONE }
        requireView().findViewById<TextView>(R.id.textViewTEDLeadFormPopulateFromContacts)?.also { it.visibility = View.GONE }
        requireView().findViewById<Button>(R.id.buttonTEDLeadFormSubmit)?.also { it.visibility = View.GONE }
        requireView().findViewById<Button>(R.id.buttonTEDLeadFormCallDealer)?.also { it.visibility = View.VISIBLE }
        requireView().findViewById<TextView>(R.id.textViewTEDLeadFormNextStep)?.also { it.visibility = View.VISIBLE }
        requireView().findViewById<TextView>(R.id.textViewTEDLeadFormTitle)?.also { it.text = "Deal sent!" }
    }

    /**
     * Reads the name by splitting on single spaces, as validateInputData does; the second word
     * becomes the last name.
     */
    private fun saveDataToPreferences() {
        // Save data entered into lead form to AppPreferences so that we can populate the form from contacts on subsequent views
        val fullName = (requireView().findViewById(R.id.editTextTEDLeadFormName) as EditText).text
        val firstName = fullName.split(" ")[0]
        val lastName = fullName.split(" ")[1]
        // Stored names are replaced only while either is missing, but phone and email are
        // overwritten on every submission.
        if (appPreferences.firstName == null || appPreferences.lastName == null) {
            // Only store firstname/lastname if they aren't already set
            appPreferences.firstName = firstName
            appPreferences.lastName = lastName
        }
        val phone = (requireView().findViewById(R.id.editTextTEDLeadFormPhone) as EditText).text
        appPreferences.phoneNumber = LeadFormUtils.normalizePhoneNumber(phone.toString())
        val email = (requireView().findViewById(R.id.editTextTEDLeadFormEmail) as EditText).text
        appPreferences.email = email.toString()
    }

    /**
     * Records entry to this screen. The sub-action tells lease from buy, and other tabs send no
     * sub-action.
     */
    private fun trackPageEnter() {
        val properties = HashMap<String, String>(9)
        properties["action_name"] = "view_pricing_details"
        when (calcData.currentCalcTab) {
            CalculatorFragment.CalculatorTab.LEASE -> properties["subaction_name"] = "view_lease_details"
            CalculatorFragment.CalculatorTab.BUY -> properties["subaction_name"] = "view_loan_details"
            else -> {
            }
        }
        properties["action_category"] = "user"
        properties["action_cause"] = "link_click"
        properties["creative_id"] = "edm-entry-price-summary"
        properties["value"] = "GET THIS DEAL"
        val event = TrackingEvent(pageName, TrackingEventType.ActionCompleted, null, properties)
        TrackingService.trackEvent(event)
    }

    /**
     * Called from the lead success listener for every non-null tab, with the same fixed properties
     * whether the deal is a lease or a buy.
     */
    private fun trackLeadSuccessfullySubmitted() {
        val properties = HashMap<String, String>(9)
        properties["action_name"] = "lead_submission"
        properties["subaction_name"] = "submit_for_credit_score"
        properties["action_category"] = "user"
        properties["action_cause"] = "button_click"
        properties["creative_id"] = "prequalify"
        val event = TrackingEvent(pageName, TrackingEventType.ActionCompleted, null, properties)
        TrackingService.trackEvent(event)
    }

    /**
     * Sends only the action name, with none of the other properties the other events carry.
     */
    private fun trackCallDealer() {
        val properties = HashMap<String, String>(9)
        properties["action_name"] = "ted_call_dealer"
        val event = TrackingEvent(pageName, TrackingEventType.ActionCompleted, null, properties)
        TrackingService.trackEvent(event)
    }
}
