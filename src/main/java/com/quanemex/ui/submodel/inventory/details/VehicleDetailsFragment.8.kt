package com.quanemex.ui.submodel.inventory.details

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.DealershipInventory
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.service.CalculatorService
import com.quanemex.api.service.CarcodeService
import com.quanemex.api.service.InventoryV5Service
import com.quanemex.api.service.MediaV2Service
import com.quanemex.api.service.PricingService
import com.quanemex.api.viewmodels.InventoryItemCTAViewModel
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentVehicleDetailsBinding
import com.quanemex.firebase.IdentityService
import com.quanemex.firebase.model.UniversalProfileMakeModel
import com.quanemex.firebase.model.UniversalProfileVIN
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.calculator.CalculatorFragment
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexFormattingUtils
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Locale

class VehicleDetailsFragment : Fragment() {

    interface OnVDPInteractionListener {
        fun onLeadInitiated(dealership: DealershipInventory)
    }

    private val numberFormatter: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    private val gson: Gson = Dagger.get(Gson::class.java)

    private var _binding: FragmentVehicleDetailsBinding? = null
    private var inventoryV5Service: InventoryV5Service? = null
    private var carcodeService: CarcodeService? = null
    private var pricingService: PricingService? = null
    private var calculatorService: CalculatorService? = null
    private var mediaV2Service: MediaV2Service? = null
    private var inventorySearch: InventorySearch? = null

    var vin: String? = null
        private set

    private var onVDPInteractionListener: OnVDPInteractionListener? = null

    private lateinit var calculatorDataHolder: CalculatorDataHolder

    private var loanPayment = 0.0
    private var leasePayment = 0.0

    private lateinit var viewModel: InventoryItemCTAViewModel

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The navigation menu is hidden and the action bar shown only under
        // MainNavigationActivity. Other hosts are left unchanged.
        if (activity is MainNavigationActivity) {
            val activity = activity as? MainNavigationActivity
            activity?.hideNavMenu()
            activity?.showActionBar()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A MainNavigationActivity host that does not implement OnVDPInteractionListener is
        // accepted, but onVDPInteractionListener then stays null. Any other host without the
        // listener fails at attach. The listener branch is checked first, so a host that is both
        // still gets registered.
        when (context) {
            is OnVDPInteractionListener -> onVDPInteractionListener = context
            is MainNavigationActivity -> return
            else -> throw RuntimeException("$context must implement OnVDPInteractionListener")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        fixImageScale(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts on the BUY tab, which decides whether loan or lease figures are tracked and used
        // on error.
        calculatorDataHolder = CalculatorDataHolder()
        calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.BUY
        // Clears only the edited loan price in the stored calculator state and writes it back, so
        // an edited price from an earlier screen is not carried into this vehicle. When nothing is
        // stored, Gson returns null and nothing is written.
        gson.fromJson(appPreferences.getPrefCalculator(), CalculatorDataHolder::class.java)?.let {
            it.editedVehiclePriceLoan = null
            appPreferences.setPrefCalculator(gson.toJson(it))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.submodel_listing, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The services are created only while a context is attached. Otherwise they stay null.
        context?.let {
            inventoryV5Service = InventoryV5Service(it)
            carcodeService = CarcodeService(it)
            pricingService = PricingService(it)
            calculatorService = CalculatorService(it)
            mediaV2Service = MediaV2Service(it)
        }

        // No decimals are shown, so with the US locale 23450.6 formats as "23,451".
        numberFormatter.maximumFractionDigits = 0

        setHasOptionsMenu(true)
        _binding = FragmentVehicleDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.save, R.id.unsave -> {
                toggleSave()
                val appPreferences = Dagger.get(AppPreferences::class.java)
                if (appPreferences.getPrefShowSignUpPageOnSave()) {
                    // The flag is cleared before navigating, so the sign-up page is offered on the
                    // first save or unsave only.
                    appPreferences.setPrefShowSignUpPageOnSave(false)
                    val navigation = VehicleDetailsFragmentDirections.actionGlobalInsiderSignUpFragment()
                    val navController = findNavController()
                    // Navigates only while this fragment is still the current destination. A
                    // second quick tap, arriving after the sign-up screen is already on top, then
                    // does nothing instead of pushing it again.
                    if (navController.currentDestination?.id == R.id.vehicleDetailsFragment) {
                        navController.navigate(navigation)
                    }
                }
                true
            }
            R.id.share -> {
                clickShareButton()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Flips the saved state and stores or removes the vehicle in the user's profile
    private fun toggleSave() {
        // Saving is ignored until the view model has been assigned.
        if (this::viewModel.isInitialized) {
            // The state is flipped before tracking, so the Save event reports the new value, e.g.
            // "true" right after saving.
            isSaved = !isSaved
            trackSaved()
            if (isSaved) {
                trackSaveVIN()
                // The shared identity instance is created on demand from the application context,
                // so it does not hold on to the activity.
                if (IdentityService.sharedInstance == null && context != null) {
                    IdentityService.getSharedInstance(context!!.applicationContext)
                }
                // The VIN is stored only when both VIN and year are present. The make and model
                // entry below is saved either way.
                if (!viewModel.vin.isNullOrEmpty() && !viewModel.year.isNullOrEmpty()) {
                    val vinProfile = UniversalProfileVIN()
                    vinProfile.data = viewModel.ctaVinResponse
                    IdentityService.sharedInstance.saveInventory(viewModel.vin, vinProfile, "srp")
                    showFavoriteConfirmation()
                }
                val makeModel = UniversalProfileMakeModel()
                makeModel.make = viewModel.make
                makeModel.model = viewModel.model
                makeModel.year = viewModel.year.toInt()
                makeModel.subModel = viewModel.submodelId
                val type = viewModel.type
                // "N/A" leaves carAge unset. "cpo" in any letter case becomes "NearNew", and other
                // types are capitalised, e.g. "used" becomes "Used".
                if (type != "N/A") {
                    val carAge = ArrayList<String>()
                    if (type.lowercase() == "cpo") {
                        carAge.add("NearNew")
                    } else {
                        carAge.add(QuanemexFormattingUtils.capitalizeFirstLetterOfString(type))
                    }
                    makeModel.carAge = carAge
                }
                IdentityService.sharedInstance.saveModel(makeModel, "srp")
            } else {
                if (IdentityService.sharedInstance == null && context != null) {
                    IdentityService.getSharedInstance(context!!.applicationContext)
                }
                IdentityService.sharedInstance.deleteInventory(viewModel.vin)
            }
            // Rebuilds the options menu so it reflects the new saved state.
            activity?.invalidateOptionsMenu()
        }
    }

    /****** TRACKING ******/
    private val pageName = "VDP"

    private fun trackPageEnter() {
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.PageEnter,
            make = inventorySearch?.make,
            model = inventorySearch?.model,
            modelYear = inventorySearch?.getLatestYear().toString(),
            vin = vin,
        )
        TrackingService.trackEvent(trackingEvent)
    }

    private var isSaved: Boolean = false

    private fun trackSaved() {
        val extraParams = HashMap<String, String?>().apply { put("saved", isSaved.toString()) }
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.Save,
            make = viewModel.make,
            model = viewModel.model,
            modelYear = viewModel.year,
            submodel = viewModel.submodel,
            carType = viewModel.type,
            vin = viewModel.vin,
            extraParams = extraParams,
        )
        TrackingService.trackEvent(trackingEvent)
    }

    private fun trackCallDealer(isCallAction: Boolean) {
        val params = hashMapOf(
            "action_name" to "dealer_engagement",
            "subaction_name" to "call_dealer",
            "action_category" to "user",
            "loc_id" to viewModel.dealerRooftopId.toString(),
            "f_id" to viewModel.dealerFranchiseId.toString(),
            "action_cause" to "button_click",
            "creative_id" to "edm-entry-price-summary"
        )
        // The same event is sent for both buttons, and only "value" tells them apart.
        if (isCallAction) params["value"] = "Call Dealer"
        else params["value"] = "Im Interested"
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.ActionCompleted,
            extraParams = params
        )
        TrackingService.trackEvent(trackingEvent)
    }

    private fun trackTextDealer() {
        val params = hashMapOf(
            "action_name" to "dealer_engagement",
            "subaction_name" to "chat_dealer",
            "action_category" to "user",
            "loc_id" to viewModel.dealerRooftopId.toString(),
            "f_id" to viewModel.dealerFranchiseId.toString(),
            "action_cause" to "button_click",
            "creative_id" to "edm-entry-price-summary",
            "value" to "Text Dealer"
        )
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.ActionCompleted,
            extraParams = params
        )
        TrackingService.trackEvent(trackingEvent)
    }

    private fun trackOpenLeadForm() {
        val params = hashMapOf(
            "action_name" to "view_pricing_details",
            "subaction_name" to "view_pricing_details",
            "action_category" to "user",
            "action_cause" to "link_click",
            "creative_id" to "edm-entry-price-summary",
            "value" to "Get Dealer Offer"
        )
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.ActionCompleted,
            extraParams = params
        )
        TrackingService.trackEvent(trackingEvent)
    }

    private fun trackSaveVIN() {
        val params = hashMapOf(
            "action_name" to "save_vehicle",
            "subaction_name" to "save_vin",
            "action_category" to "user",
            "action_cause" to "link_click",
            "creative_id" to "authenticated_save_vin",
            "value" to viewModel.vinRaw.toString(),
        )
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.ActionCompleted,
            extraParams = params
        )
        TrackingService.trackEvent(trackingEvent)
    }

    private fun trackCalculatorOpen() {
        val params = hashMapOf(
            "action_name" to "tool_select",
            "action_category" to "user",
            "action_cause" to "link_click",
            "creative_id" to "edm-entry-payment-calculator"
        )
        // The reported payment and sub-action follow the calculator tab. BUY reports the loan
        // payment, and any other tab reports the lease payment.
        if (calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
            params["value"] = loanPayment.toString()
            params["subaction_name"] = "edit_loan_payment"
        } else {
            params["value"] = leasePayment.toString()
            params["subaction_name"] = "edit_lease_payment"
        }
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.ActionCompleted,
            extraParams = params
        )
        TrackingService.trackEvent(trackingEvent)
    }

    companion object {

        // Error handler of the loan request: hides the payment block, falling back to the estimated loan text
        private fun submitLoanRequestError(fragment: VehicleDetailsFragment, volleyError: VolleyError) {
            // The payment block is hidden on every failure. Only the BUY tab then falls back to
            // the estimated loan text, or hides the loan row when there is none. Views are reached
            // with ?. because these binding fields are nullable.
            fragment.binding.layoutVDPPaymentParent?.visibility = View.GONE
            if (fragment.calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                if (fragment.viewModel.estimatedLoanText != null) {
                    fragment.binding.textViewVDPPaymentEstimate?.text = fragment.viewModel.estimatedLoanText
                    fragment.binding.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
                } else {
                    fragment.binding.layoutVDPLoan?.visibility = View.GONE
                }
            }
        }
    }
}
