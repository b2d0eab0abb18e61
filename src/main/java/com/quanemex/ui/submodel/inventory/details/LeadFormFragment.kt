/*
 * Shows a vehicle lead form, checks the entered name, email and phone, and submits the lead for
 * the given inventory item. The flow runs in order: onAttach checks the host, onCreateView reads
 * the arguments and builds the services, and onViewCreated fills the header, disclaimer, title and
 * tracking page name. A valid submit sends the inventory lead, then a follow-up email lead. Either
 * result of that second call reaches showThankYouConfirmation, which may fetch a warranty code
 * first. saveLeadDataAndContinue then tracks the submit, stores the lead in the identity profile,
 * and either navigates or notifies the host.
 */
package com.quanemex.ui.submodel.inventory.details

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.model.DealershipInventory
import com.quanemex.api.model.InventoryLead
import com.quanemex.api.model.InventoryV5DealerInfo
import com.quanemex.api.model.LeadResponse
import com.quanemex.api.model.LeadUsedPlusThankYouResponse
import com.quanemex.api.model.LeadV2Response
import com.quanemex.api.model.MarketoLead
import com.quanemex.api.model.Type
import com.quanemex.api.service.LeadService
import com.quanemex.api.service.MarketoService
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentLeadFormBinding
import com.quanemex.firebase.IdentityService
import com.quanemex.firebase.model.UniversalProfileMakeModel
import com.quanemex.firebase.model.UniversalProfileVIN
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.LeadFormUtils
import com.quanemex.util.MaskTextWatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject

/**
 * The host must be a MainNavigationActivity or implement OnLeadSubmittedListener. Which one it is
 * decides, after a submit, between navigating to the confirmation screen and calling the listener.
 */
class LeadFormFragment(
    private val firebaseCrashlytics: FirebaseCrashlytics
) : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding?. call after the view is
     * destroyed does nothing.
     */
    private var _binding: FragmentLeadFormBinding? = null
    private val binding get() = _binding

    private lateinit var inventory: DealershipInventory
    private lateinit var dealerInfo: InventoryV5DealerInfo
    private lateinit var pageName: String
    /**
     * Replaced in onCreateView by the required ARG_CTA_TYPE argument. It selects the lead type,
     * the form title, the tracking page name, the creative_id and whether a warranty code is
     * fetched.
     */
    private var ctaType: String = "newBase"
    /**
     * A string passed to IdentityService.saveLeadData. getInventoryLead shadows it with a local of
     * a different type.
     */
    private var leadType = "NewInventory"
    private var onLeadSubmittedListener: OnLeadSubmittedListener? = null
    private var leadService: LeadService? = null
    private var marketoService: MarketoService? = null
    private lateinit var universalProfileMakeModel: UniversalProfileMakeModel
    private lateinit var universalProfileVIN: UniversalProfileVIN

    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    /**
     * Order matters: getTcpaDisclaimerInfo takes the first entry whose dealerName appears in the
     * parent dealership name. The first entry covers every inventory type through Type.ALL; the
     * second covers only USED and CPO.
     */
    private val tcpaDisclaimerInfos = listOf(
        TcpaDisclaimerInfo(
            "CarMax", R.string.lead_form_carmax_tcpa_disclaimer,
            listOf(Type.ALL)
        ),
        TcpaDisclaimerInfo(
            "AMSI", R.string.lead_form_amsi_tcpa_disclaimer,
            listOf(Type.USED, Type.CPO)
        )
    )

    /**
     * Lets the fragment be created through a no-argument constructor, as the default fragment
     * factory does on recreation, with Crashlytics taken from Dagger.
     */
    constructor() : this(Dagger.get(FirebaseCrashlytics::class.java))

    /**
     * Builds the lead sent to leadService and updates the stored contact details. onClick calls it
     * only after validateInputData returned true. The name is split on single spaces and only the
     * first two parts are used, so "Ann Lee Smith" gives "Ann" and "Lee".
     */
    private fun getInventoryLead(): InventoryLead {
        val name = binding?.editTextLeadFormName?.text
        val arr = name!!.split(" ")
        val firstName = arr[0]
        val lastName = arr[1]

        val preferenceFirstName = appPreferences.firstName
        val preferenceLastName = appPreferences.lastName
        // Stored names are kept once both exist; they are written only when either one is missing.
        if (preferenceFirstName == null || preferenceLastName == null) {
            appPreferences.firstName = firstName
            appPreferences.lastName = lastName
        }

        val phoneNumber = binding?.editTextLeadFormPhone?.text
        // The preference gets the normalized phone number, while the lead below carries the field
        // text as typed, with the mask applied.
        appPreferences.phoneNumber = LeadFormUtils.normalizePhoneNumber(phoneNumber.toString())

        val email = binding?.editTextLeadFormEmail?.text
        appPreferences.email = email.toString()

        // This local hides the leadType field; the lead's type comes from ctaType, and ctaType
        // values without a match fall back to the new-vehicle type.
        val leadType = getInventoryLeadType()

        return InventoryLead(
            firstName,
            lastName,
            phoneNumber.toString(),
            email.toString(),
            leadType,
            inventory
        )
    }

    private fun getInventoryLeadType(): InventoryLead.InventoryLeadType =
        InventoryLead.InventoryLeadType.getByCtaTypeOrNewByDefault(ctaType)

    /**
     * Builds the follow-up lead from the inventory and the email field, and saves the email to
     * preferences as well.
     */
    private fun getMarketoLead(): MarketoLead {
        val name = binding?.editTextLeadFormName?.text
        val arr = name!!.split(" ")
        val firstName = arr[0]
        val lastName = arr[1]
        val email = binding?.editTextLeadFormEmail?.text
        appPreferences.email = email.toString()
        return MarketoLead(inventory, "", email.toString())
    }

    /**
     * Matches the dealer by a case-insensitive substring of the parent dealership name. With no
     * parent name the empty string matches no entry, and the default info is returned.
     */
    private fun getTcpaDisclaimerInfo(): TcpaDisclaimerInfo {
        val dealerName = dealerInfo.displayInfo?.parentDealershipName ?: ""
        return tcpaDisclaimerInfos.find { dealerName.contains(it.dealerName, true) }
            ?: TcpaDisclaimerInfo()
    }

    /**
     * Returns true when the info lists Type.ALL or the inventory's own type. The default info has
     * no types, so it is never supported and its -1 resource id never reaches setText.
     */
    private fun isTcpaDisclaimerInfoSupported(tcpaDisclaimerInfo: TcpaDisclaimerInfo): Boolean {
        val supportedInventoryTypes = tcpaDisclaimerInfo.supportedInventoryTypes
        if (supportedInventoryTypes.isEmpty()) return false
        supportedInventoryTypes.forEach {
            if (it == Type.fromString(inventory.inventoryType) || it == Type.ALL) {
                return true
            }
        }
        return false
    }

    private fun processTcpaDisclaimerWidget(
        tcpaDisclaimerInfo: TcpaDisclaimerInfo,
        isTcpaDisclaimerInfoSupported: Boolean
    ) {
        // Only a supported disclaimer changes the view; otherwise the text view keeps its state
        // from the layout.
        if (isTcpaDisclaimerInfoSupported) {
            binding?.textViewLeadFormTcpaDislcaimer?.setText(tcpaDisclaimerInfo.resourceId)
            binding?.textViewLeadFormTcpaDislcaimer?.visibility = View.VISIBLE
        }
    }

    /**
     * Final step of a submit, reached from showThankYouConfirmation with or without a warranty
     * code. The profile is saved before the context check, so it happens even if the fragment has
     * already detached.
     */
    private fun saveLeadDataAndContinue(leadID: String?, warrantyCode: String?) {
        trackSubmitLeadForm()
        // Creates the shared identity instance from the application context when none exists yet,
        // so saveLeadData below has an instance to use.
        if (IdentityService.sharedInstance == null && context != null) {
            IdentityService.getSharedInstance(context!!.applicationContext)
        }
        IdentityService.sharedInstance!!.saveLeadData(
            leadID,
            universalProfileMakeModel,
            inventory.vin,
            universalProfileVIN,
            leadType,
            warrantyCode,
            "srp"
        )

        // Past this point every step needs an attached fragment: hiding the keyboard, navigating
        // or calling the host.
        if (context == null) {
            return
        }
        activity?.currentFocus?.let {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }

        if (activity is MainNavigationActivity) {
            val destination = LeadFormFragmentDirections.actionLeadFormFragmentToLeadFormConfirmationFragment(inventory)
            val currentDestination = findNavController().currentDestination
            // Navigates only while this form is still the current destination. A second completion
            // after the confirmation screen opened would otherwise try this action from a
            // destination that does not own it.
            if (currentDestination != null && currentDestination.id == R.id.leadFormFragment) {
                findNavController().navigate(destination)
            }
        } else {
            onLeadSubmittedListener?.onLeadSubmit(inventory)
        }
    }

    private fun setShieldIconVisibility(isTcpaDisclaimerSupported: Boolean) {
        // The shield icon is hidden only when a disclaimer is shown; otherwise it keeps its layout
        // visibility.
        if (isTcpaDisclaimerSupported) {
            binding?.leadFormIconShield?.visibility = View.GONE
        }
    }

    /**
     * Logs the failure to Crashlytics and shows an OK dialog, but only while an activity is
     * attached.
     */
    private fun showVehicleError(message: String) {
        activity?.let {
            firebaseCrashlytics.recordException(
                RuntimeException("LeadFormFragment - LeadSubmit Failed: $message")
            )

            // The message TextView exists only once the dialog is shown, so the bold typeface is
            // applied in the show listener.
            val showListener = DialogInterface.OnShowListener { dialogInterface ->
                (dialogInterface as AlertDialog)
                    .findViewById<TextView>(android.R.id.message)?.apply {
                        this.setTypeface(null, Typeface.BOLD)
                    }
            }

            AlertDialog.Builder(it, R.style.DialogTheme)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create()
                .apply {
                    setOnShowListener(showListener)
                    show()
                }
        }
    }

    /**
     * Sends one ActionCompleted event under pageName. pageName is set in onViewCreated, so this
     * relies on the view having been created before any submit.
     */
    private fun trackSubmitLeadForm() {
        val trackingData = HashMap<String, String>()
        trackingData.put("action_name", "lead_submission")
        trackingData.put("subaction_name", "processed_submit")
        trackingData.put("action_category", "system")
        trackingData.put("action_cause", "button_click")
        trackingData.put("isBlended", "n")
        trackingData.put("total", "1")
        // Both used-plus types share the "up" creative id and "usedBase" gets "uci". Any other
        // value, including the default "newBase", gets "nci".
        when (ctaType) {
            "usedPlusNoDiscount" ->
                trackingData.put(
                    "creative_id",
                    "up_single_vdp_lead_form"
                )
            "usedBase" ->
                trackingData.put(
                    "creative_id",
                    "uci_single_vdp_lead_form"
                )
            "usedPlusDiscount" ->
                trackingData.put(
                    "creative_id",
                    "up_single_vdp_lead_form"
                )
            else ->
                trackingData.put(
                    "creative_id",
                    "nci_single_vdp_lead_form"
                )
        }
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.ActionCompleted,
            null,
            trackingData
        )
        TrackingService.trackEvent(trackingEvent)
    }

    /**
     * Splits the name like getInventoryLead. A single word gives an empty last name, and "Ann
     * Lee" with two spaces gives ["Ann", "", "Lee"], so the last name is empty too. Each known
     * failure code sets an error on the field it concerns and returns false; any other code
     * returns true.
     */
    private fun validateInputData(): Boolean {
        val firstName: String
        val lastName: String
        val nameText = binding?.editTextLeadFormName?.text
        val nameParts = nameText!!.split(" ")
        val nameSize = nameParts.size
        if (nameSize > 1) {
           firstName = nameParts[0]
           lastName = nameParts[1]
        } else {
            firstName = nameParts[0]
            lastName = ""
        }
        val email = binding?.editTextLeadFormEmail?.text
        val phone = binding?.editTextLeadFormPhone?.text
        // Result codes 1-8 concern the name field, 9-10 the email field, 11-12 the phone field
        val validationResult =
            LeadFormUtils.validateLeadFormInputData(firstName, lastName, email, phone)
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_EMPTY) {
            binding?.editTextLeadFormName?.setError(getString(R.string.lead_form_error_empty_field))
            return false
        }
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_SPACES_ONLY) {
            binding?.editTextLeadFormName
                ?.setError(getString(R.string.lead_form_error_empty_field_after_trim))
            return false
        }
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_TOO_SHORT) {
            binding?.editTextLeadFormName
                ?.setError(getString(R.string.lead_form_error_field_too_short))
            return false
        }
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_CONTAINS_SPECIAL_CHARS) {
            binding?.editTextLeadFormName
                ?.setError(getString(R.string.lead_form_error_contains_special_chars))
            return false
        }
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_EMPTY) {
            binding?.editTextLeadFormName?.setError(getString(R.string.lead_form_error_empty_field))
            return false
        }
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_SPACES_ONLY) {
            binding?.editTextLeadFormName
                ?.setError(getString(R.string.lead_form_error_empty_field_after_trim))
            return false
        }
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_TOO_SHORT) {
            binding?.editTextLeadFormName
                ?.setError(getString(R.string.lead_form_error_field_too_short))
            return false
        }
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_CONTAINS_SPECIAL_CHARS) {
            binding?.editTextLeadFormName
                ?.setError(getString(R.string.lead_form_error_contains_special_chars))
            return false
        }
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_EMAIL_EMPTY) {
            binding?.editTextLeadFormEmail?.setError(getString(R.string.lead_form_error_empty_field))
            return false
        }
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_EMAIL_INVALID) {
            binding?.editTextLeadFormEmail
                ?.setError(getString(R.string.lead_form_error_invalid_email))
            return false
        }
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_PHONE_EMPTY) {
            binding?.editTextLeadFormPhone?.setError(getString(R.string.lead_form_error_empty_field))
            return false
        }
        if (validationResult == LeadFormUtils.CODE_LEAD_FORM_PHONE_INVALID) {
            binding?.editTextLeadFormPhone
                ?.setError(getString(R.string.lead_form_error_invalid_phone))
            return false
        }
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Adds the "(###) ###-####" mask watcher to the phone field.
        binding?.editTextLeadFormPhone
            ?.addTextChangedListener(MaskTextWatcher("(###) ###-####"))
        // Inside the main navigation host the action bar title becomes "Listings" and the
        // navigation menu is hidden while the form is shown.
        if (activity is MainNavigationActivity) {
            val activity = activity as? MainNavigationActivity
            activity?.setActionBarTitle("Listings")
            activity?.hideNavMenu()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host other than a MainNavigationActivity must implement the listener, or attaching
        // fails at once with a RuntimeException.
        if (context is OnLeadSubmittedListener) {
            onLeadSubmittedListener = context
        } else if (context !is MainNavigationActivity) {
            throw RuntimeException(
                context.toString() + " must implement OnLeadSubmittedListener"
            )
        }
    }

    override fun onClick(view: View?) {
        view?.let {
            // Nothing is sent unless the submit button was clicked and every field passed
            // validation.
            if (it.id == R.id.buttonLeadFormSubmit && validateInputData()) {
                // Read from the form now: the view can be gone when the lead's answer arrives.
                val marketoLead = getMarketoLead()
                // After the inventory lead succeeds, the follow-up lead is sent. Both its success
                // and its error pass the first call's response to showThankYouConfirmation, so the
                // second call's outcome does not change the result.
                val listener =
                    Response.Listener<JSONObject> { response ->
                        val marketoListener =
                            Response.Listener<JSONObject> { showThankYouConfirmation(response!!) }
                        val marketoErrorListener =
                            Response.ErrorListener { showThankYouConfirmation(response!!) }
                        marketoService?.getLeadResponse(
                            marketoListener,
                            marketoErrorListener,
                            marketoLead
                        )
                    }
                // A failed inventory lead shows the error dialog only while a context is still
                // attached.
                val errorListener =
                    Response.ErrorListener {
                        context?.run {
                            showVehicleError(
                                getText(R.string.lead_form_error_message)
                                    .toString()
                            )
                        }
                    }

                val inventoryLead = getInventoryLead()
                leadService?.getLeadResponse(listener, errorListener, inventoryLead)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The casts are non-null, so each required argument must be present and of the right type.
        // The last three keys are string literals rather than companion constants.
        inventory =
            arguments?.get(ARG_INVENTORY) as DealershipInventory
        dealerInfo = arguments?.get(ARG_DEALER_INFO) as InventoryV5DealerInfo
        ctaType = arguments?.getString(ARG_CTA_TYPE) as String
        leadType = arguments?.getString("leadType") as String
        universalProfileVIN = arguments?.getParcelable<UniversalProfileVIN?>(
            "universalProfileVIN"
        ) as UniversalProfileVIN
        universalProfileMakeModel = arguments?.getParcelable<UniversalProfileMakeModel>(
            "universalProfileMakeModel"
        ) as UniversalProfileMakeModel
        // Makes the fragment take part in the options menu, which is how onPrepareOptionsMenu gets
        // called.
        setHasOptionsMenu(true)

        // The services are created only when a context is available; otherwise both stay null and
        // the ?. calls in onClick and showThankYouConfirmation do nothing.
        context?.let {
            leadService = LeadService(it)
            marketoService = MarketoService(it)
        }

        _binding = FragmentLeadFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Drops the host listener so a response that arrives late cannot call a detached host.
     */
    override fun onDetach() {
        super.onDetach()
        onLeadSubmittedListener = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the save and unsave items for as long as this form is shown.
        menu.findItem(R.id.save)?.isVisible = false
        menu.findItem(R.id.unsave)?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the header; for example, year 2020, make "Ford" and model "Focus" give "2020 Ford
        // Focus".
        binding?.textViewLeadFormMMY
            ?.text = "${inventory.year} ${inventory.make} ${inventory.model}"
        binding?.textViewLeadFormVin?.text = "VIN# ${inventory.vin}"
        // Makes the links in the disclaimers text view respond to clicks.
        binding?.textViewLeadFormDisclaimers?.movementMethod = LinkMovementMethod.getInstance()

        val tcpaDisclaimerInfo = getTcpaDisclaimerInfo()
        val isTcpaDisclaimerInfoSupported = isTcpaDisclaimerInfoSupported(tcpaDisclaimerInfo)
        processTcpaDisclaimerWidget(tcpaDisclaimerInfo, isTcpaDisclaimerInfoSupported)
        setShieldIconVisibility(isTcpaDisclaimerInfoSupported)

        // The three used types share the used page name and differ only in title; every other
        // ctaType gets the new-vehicle page name and the price-quote title.
        when (ctaType) {
            "usedPlusDiscount" -> {
                pageName = Analytics.buildPageName("_used_model_car_inventory_form")
                binding?.textViewLeadFormTitle?.text = "Special Offer"
            }
            "usedBase" -> {
                pageName = Analytics.buildPageName("_used_model_car_inventory_form")
                binding?.textViewLeadFormTitle?.text = "Check Availability"
            }
            "usedPlusNoDiscount" -> {
                pageName = Analytics.buildPageName("_used_model_car_inventory_form")
                binding?.textViewLeadFormTitle?.text = "Activate Your Perks"
            }
            else -> {
                pageName = Analytics.buildPageName("_new_model_car_inventory_form")
                binding?.textViewLeadFormTitle?.text = "Request a Free Price Quote"
            }
        }
        binding?.buttonLeadFormSubmit?.setOnClickListener(this)
    }

    /**
     * The lead id comes from the first entry of leadIds when leadsV2Enabled is set, and from
     * uniqueId otherwise; an empty list gives null. Only the two used-plus types fetch a warranty
     * code before continuing.
     */
    fun showThankYouConfirmation(response: JSONObject) {
        val gson = Gson()
        val leadId: String? =
            if (appPreferences.leadsV2Enabled) {
                gson.fromJson(response.toString(), LeadV2Response::class.java).leadIds?.firstOrNull()
            } else {
                gson.fromJson(response.toString(), LeadResponse::class.java).uniqueId
            }

        if (ctaType == "usedPlusDiscount" ||
            ctaType == "usedPlusNoDiscount") {
            val listener =
                Response.Listener<JSONArray> {
                    // Only the first element of the returned array is parsed. Its
                    // incentives.warrantyCode, or null, goes into the saved lead data.
                    val thankYouResponse: LeadUsedPlusThankYouResponse =
                        gson.fromJson(
                            it.get(0).toString(),
                            LeadUsedPlusThankYouResponse::class.java
                        )
                    val warrantyCode = thankYouResponse.incentives?.warrantyCode
                    saveLeadDataAndContinue(leadId, warrantyCode)
                }
            // A failed warranty lookup still completes the submit, only without a code.
            val errorListener = Response.ErrorListener { saveLeadDataAndContinue(leadId, null) }

            leadService?.getUsedPlusThankYouResponse(listener, errorListener, leadId)
        } else {
            saveLeadDataAndContinue(leadId, null)
        }
    }

    /**
     * The defaults describe "no disclaimer": an invalid resource id and no supported types.
     */
    class TcpaDisclaimerInfo(
        val dealerName: String = "DEFAULT",
        @StringRes val resourceId: Int = -1,
        val supportedInventoryTypes: List<Type> = emptyList()
    )

    /**
     * Argument keys read in onCreateView; the caller must supply all three.
     */
    companion object {
        const val ARG_INVENTORY = "inventory"
        const val ARG_DEALER_INFO = "dealerInfo"
        const val ARG_CTA_TYPE = "ctaType"
    }

    /**
     * Called with the submitted inventory when the host is not a MainNavigationActivity.
     */
    interface OnLeadSubmittedListener {
        fun onLeadSubmit(inventory: DealershipInventory)
    }
}
