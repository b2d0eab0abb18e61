package com.quanemex.ui.submodel.inventory.details

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.volley.Response
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.model.CalculatorAPRResponse
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.CalculatorLeaseResponse
import com.quanemex.api.model.CalculatorLeaseTerms
import com.quanemex.api.model.CalculatorLeaseTermsResponse
import com.quanemex.api.model.CalculatorLoanResponse
import com.quanemex.api.model.DealershipInventory
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.model.OptionsV5
import com.quanemex.api.model.PricePromiseV5
import com.quanemex.api.model.Type
import com.quanemex.api.service.CalculatorService
import com.quanemex.api.service.CarcodeService
import com.quanemex.api.service.InventoryV5Service
import com.quanemex.api.service.MediaV2Service
import com.quanemex.api.service.PricingService
import com.quanemex.api.viewmodels.InventoryItemCTAViewModel
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentVehicleDetailsBinding
import com.quanemex.firebase.IdentityService
import com.quanemex.firebase.model.UniversalProfile
import com.quanemex.firebase.model.UniversalProfileMakeModel
import com.quanemex.firebase.model.UniversalProfileVIN
import com.quanemex.location.LocationManager
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.calculator.CalculatorFragment
import com.quanemex.ui.calculator.CalculatorFragment.CalculatorTab
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.ImageHelper
import com.quanemex.util.IntentUtils
import com.quanemex.util.MutableListAdapter
import com.quanemex.util.NiceName
import com.quanemex.util.QuanemexFormattingUtils
import com.quanemex.util.QuanemexUtils
import com.quanemex.util.UiUtils
import com.quanemex.util.Utils
import com.google.common.collect.Lists
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * The host must implement OnVDPInteractionListener unless it is a MainNavigationActivity; onAttach
 * throws for any other host.
 */
class VehicleDetailsFragment : Fragment() {
    // Interfaces ////////////////////////////////////////////////////////////////////////////////////////////////////

    private var onVDPInteractionListener: OnVDPInteractionListener? = null

    /**
     * Interface for callbacks when important things happen on the VDP, such as the user starting
     * a lead.
     */
    interface OnVDPInteractionListener {
        /**
         * Called when the user starts a lead for a dealer.
         */
        fun onLeadInitiated(dealershipInventory: DealershipInventory)
    }

    // Internal state //////////////////////////////////////////////////////////////////////////////////////////////

    private var vin: String? = null
    /**
     * First photo URL, or a stock-photo path built from make, model and year when there are no
     * photos; initViewData and handlePhotosResponse set it and copy it into
     * viewModel.defaultVehiclePhoto.
     */
    private var imageUrl: String? = null


    /**
     * Whether the VIN is among the user's saved vehicles; read from UniversalProfile in
     * onViewCreated, flipped by toggleSave and used by onPrepareOptionsMenu to choose between the
     * save and unsave items.
     */
    private var isSaved = false
    private var inventorySearch: InventorySearch? = null
    /**
     * Read from the leadSubmitted argument; when true, onCtaVinLoaded saves the vehicle
     * automatically if it is not saved yet.
     */
    private var leadSubmitted = false

    /**
     * Assigned only in onCtaVinLoaded, so reading it before the vehicle loads throws; toggleSave
     * and clickShareButton check isInitialized for that reason.
     */
    private lateinit var viewModel: InventoryItemCTAViewModel
    /**
     * Raw vehicle response; null until the vehicle loads, which onStop uses to decide whether
     * onStart must request it again, and the disclaimer methods read prices, type and photo info
     * from it.
     */
    private var ctaVinResponse: InventoryV5CTAVinResponse? = null
    /**
     * Set in onStop when no vehicle has loaded, consumed by onStart and cleared in onDestroyView.
     */
    private var reloadVehicleOnStart = false

    /**
     * Last monthly lease and loan payments with negative values clamped to zero, written by the
     * payment listeners and reported by trackCalculatorOpen; 0.0 until a reply arrives.
     */
    private var leasePayment = 0.0
    private var loanPayment: Double = 0.0

    // Services ////////////////////////////////////////////////////////////////////////////////////////////////////

    private val locationManager = Dagger.get(
        LocationManager::class.java
    )

    /**
     * US currency format; onCreateView drops fraction digits, so formatting the Int 345 prints
     * $345 rather than $345.00.
     */
    private val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    /**
     * Created in onCreateView once a context exists; every call site uses ?. so no request is sent
     * while a service is null.
     */
    private var pricingService: PricingService? = null
    private var carcodeService: CarcodeService? = null
    private var calculatorService: CalculatorService? = null
    private var inventoryV5Service: InventoryV5Service? = null
    private var mediaV2Service: MediaV2Service? = null
    /**
     * Created in onCreate on the BUY tab, filled by setupPricingDataHolders and the payment
     * listeners, and handed to the calculator and deal lead form screens.
     */
    private lateinit var calculatorDataHolder: CalculatorDataHolder
    // Lease terms per annual mileage, keyed by term length
    private val leaseTerms: HashMap<String, HashMap<Int, CalculatorLeaseTerms>> =
        HashMap<String, HashMap<Int, CalculatorLeaseTerms>>()
    private val appPreferences: AppPreferences = Dagger.get(
        AppPreferences::class.java
    )
    private val gson = Gson()

    private var carcodeSms: String? = null
    private val analytics = Dagger.get(Analytics::class.java)
    /**
     * Page name attached to every TrackingEvent this fragment sends.
     */
    private val pageName = Analytics.buildPageName("_vdp")
    private val defaultZipCode = "90404"

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * asynchronous callbacks test _binding or context first.
     */
    private var _binding: FragmentVehicleDetailsBinding? = null
    private val binding get() = _binding!!


    /**
     * Handlers here take the fragment as a parameter; with(fragment) gives them its private
     * members, and each UI handler checks context or _binding first because Volley may deliver
     * after detach or after the view is destroyed.
     */
    companion object {
        /**
         * Argument keys; onViewCreated and requestVehicle read the same keys as string literals,
         * so a change here must be matched there.
         */
        const val ARG_INVENTORY_SEARCH = "search"
        const val ARG_VDP_VIN = "vin"
        const val ARG_IMG_URL = "imageUrl"
        const val ARG_LEAD_SUBMITTED = "leadSubmitted"
        /**
         * Builds the fragment with its arguments; leadSubmitted is not put here, so onViewCreated
         * reads it as false for fragments made this way.
         */
        fun newInstance(
            vin: String,
            imageUrl: String?,
            inventorySearch: InventorySearch?
        ): VehicleDetailsFragment {
            val vdpFragment = VehicleDetailsFragment()

            val args = Bundle()
            args.putString(ARG_VDP_VIN, vin)
            args.putString(ARG_IMG_URL, imageUrl)
            args.putParcelable(ARG_INVENTORY_SEARCH, inventorySearch)
            vdpFragment.arguments = args
            return vdpFragment
        }

        private fun onCtaVinLoaded(
            fragment: VehicleDetailsFragment,
            view: View,
            response: InventoryV5CTAVinResponse?
        ) {
            with(fragment) {
                // Stored even when the fragment is detached, so onStop then sees the vehicle as
                // loaded and does not request it again.
                ctaVinResponse = response
                if (context != null) {
                    // Builds the view model from the response; every later binding step and most
                    // click handlers read from it.
                    viewModel = InventoryItemCTAViewModel(response!!)
                    // A vehicle reached with leadSubmitted true is saved once, and only when it is
                    // not already saved, so a second load does not flip it back to unsaved.
                    if (!isSaved && leadSubmitted) {
                        toggleSave()
                    }
                    // initViewData needs viewModel and, for the disclaimers, ctaVinResponse, both
                    // set just above.
                    initViewData(view)
                }
            }
        }

        /**
         * A failed load leaves ctaVinResponse null, so the next onStop marks the vehicle for
         * another request in onStart.
         */
        private fun onCtaVinError(fragment: VehicleDetailsFragment, error: VolleyError) {
            with(fragment) {
                if (context != null) {
                    showVehicleError("Error Loading Vehicle.")
                }
            }
        }

        /**
         * Opens the full features and specs screen with the id from getAllFeaturesAndSpecs;
         * navigation only happens while this fragment is the current destination, so a repeated
         * tap after navigation has started does nothing.
         */
        private fun onFeaturesSpecsClick(dataId: String, fragment: VehicleDetailsFragment,
                                         view: View) {

            val action = VehicleDetailsFragmentDirections
                    .actionVehicleDetailsFragmentToVehicleDetailsFeaturesSpecsFragment(dataId)

            if (fragment.findNavController().currentDestination?.id == R.id.vehicleDetailsFragment) {
                fragment.findNavController().navigate(action)
            }
        }

        private fun onOptionPackagesLoaded(fragment: VehicleDetailsFragment,
                                           options: List<OptionsV5>?,
                                           optionPricingMap: Map<*, *>?) {
            with(fragment) {
                if (context != null) {
                    // An empty or missing price map hides the whole options section.
                    if (optionPricingMap.isNullOrEmpty()) {
                        binding.layoutVDPOptionsPackages?.visibility = View.GONE
                    } else {
                        // The total label text is replaced only when the view model supplies one.
                        viewModel.getOptionTotalDisplayText()?.let { binding.textViewVDPOptionsPackagesTotal?.text = it }
                        var total = 0
                        val items = mutableListOf<PricedOption>()
                        // Matches each priced option id to its option name; the sum covers all priced ids
                        for ((id, value) in optionPricingMap) {
                            // Option ids are turned into Int text before comparing, so a key "401"
                            // matches an option whose id converts to 401; an option without a name
                            // adds no row.
                            for (option in options!!) {
                                if (option.id != null && option.id!!.toInt().toString() == id) {
                                    option.name?.let {
                                        items.add(PricedOption(it, (value as Number).toInt()))
                                    }
                                }
                            }
                            // Every price in the map is summed even when no option matched, e.g.
                            // {"401": 500, "402": 250} with only 401 named gives one row but a
                            // total of 750.
                            total += (value as Number).toInt()
                        }
                        val adapter = VehicleDetailsOptionPackagesAdapter(items)
                        binding.listViewVDPOptionsPackages?.let {
                            it.adapter = adapter
                            // The height is set from the rows after the adapter is attached, so
                            // the list shows all rows at full height.
                            setListViewHeightBasedOnChildren(it)
                        }

                        // A zero total hides only the total row; the option rows stay.
                        if (total > 0) {
                            binding.textViewVDPOptionsPackagesSum?.text = QuanemexFormattingUtils.formatStringDollarValue(total.toDouble())
                        } else {
                            binding.layoutVDPOptionTotal?.visibility = View.GONE
                        }
                    }
                }
            }
        }

        /**
         * Any failure of the option price request hides the options section; the error is only
         * logged.
         */
        private fun onOptionPackagesError(fragment: VehicleDetailsFragment, error: VolleyError) {
            with(fragment) {
                if (context != null) {
                    Log.w("VDP", "no prices available")
                    binding.layoutVDPOptionsPackages?.visibility = View.GONE
                }
            }
        }

        /**
         * Both gallery handlers pass the photo URLs as one comma-joined string, the form the
         * gallery slider action takes.
         */
        private fun onGalleryClick(fragment: VehicleDetailsFragment, photoLinks: ArrayList<String>, view: View) {
            fragment.handleGalleryClick(photoLinks.joinToString(","))
        }

        private fun onGalleryPhotosClick(fragment: VehicleDetailsFragment, photoLinks: ArrayList<String>, view: View) {
            fragment.handleGalleryClick(photoLinks.joinToString(","))
        }

        /**
         * Tracks with the current tab's payment, then opens the calculator with the shared
         * calculatorDataHolder.
         */
        private fun onCalculatorClick(fragment: VehicleDetailsFragment, view: View) {
            with(fragment) {
                fragment.trackCalculatorOpen()

                val action =
                        VehicleDetailsFragmentDirections
                                .actionGlobalCalculatorFragment(calculatorDataHolder)
                if (fragment.findNavController().currentDestination?.id == R.id.vehicleDetailsFragment) {
                    fragment.findNavController().navigate(action)
                }
            }
        }

        /**
         * Parses the MediaV2 JSON: a photos array whose items each hold a sources array of objects
         * with link.href; every href gets the media host prefix and is collected in order, so two
         * photos with three sources each give six links.
         */
        private fun handlePhotosResponse(fragment: VehicleDetailsFragment, response: JSONObject) {
            with(fragment) {
                // The reply can arrive after the view is gone, so it stops before touching
                // binding.
                if (context == null || _binding == null) return

                // org.json get throws JSONException when photos is absent, and the cast below
                // expects an array.
                val photoItems = response.get("photos")

                val photoLinks = Lists.newArrayList<String>()

                if ((photoItems as JSONArray).length() > 0) {
                    for (i in 0 until photoItems.length()) {
                        val photoSources = photoItems.getJSONObject(i).getJSONArray("sources")
                        for (j in 0 until photoSources.length()) {
                            val href = "https://media.vehicle-photos.example"
                                            .plus(photoSources.getJSONObject(j).getJSONObject("link")
                                                    .getString("href"))
                            photoLinks.add(href)
                        }
                    }
                }

                // With no links nothing changes, and the gallery label stays hidden as
                // initViewData left it.
                if (photoLinks.isNotEmpty()) {
                    // Stored on the view model so the list is in place before getPhotos is read
                    // below.
                    viewModel.mediaV2Photos = photoLinks

                    val onClickListener = View.OnClickListener {
                        onGalleryPhotosClick(fragment, photoLinks, it)
                    }

                    binding.textViewVDPGallery?.visibility = View.VISIBLE
                    binding.layoutVDPGallery?.setOnClickListener(onClickListener)

                    // Re-applies the orientation sizing before a new image is loaded into the
                    // header.
                    fixImageScale(resources.configuration)

                    imageUrl = viewModel.getPhotos()?.first()

                    binding.imageViewVDPGallery?.let {
                        // Falls back to the stock photo for the make, model and year
                        if (imageUrl == null) {
                            imageUrl = "/stockphotos/" +
                                    Utils.toNiceName(viewModel.getMake()) + "/" +
                                    Utils.toNiceName(viewModel.getModel()) + "/" +
                                    viewModel.getYear() + "/default-1280x855.jpg"
                        }
                        viewModel.defaultVehiclePhoto = imageUrl
                        ImageHelper.load(imageUrl, it)
                    }
                }
            }
        }

        /**
         * Shared click handler for the dealer call, text and directions layouts, dispatched on the
         * clicked view's id.
         */
        private fun onDealerActionClick(fragment: VehicleDetailsFragment, view: View) {
            with(fragment) {
                when (view.id) {
                    R.id.layoutVDPCallDealer, R.id.layoutVDPDealerInfoCall -> {
                        trackCallDealer(true)
                        IntentUtils.launch(context, IntentUtils.ACTION_DIAL, viewModel.getDealerPhoneText())
                        analytics.trackSubmit("mobile_app_listing_detail_call_submit")
                    }
                    R.id.layoutVDPTextDealer -> {
                        // Texting only works after onCarcodeSmsLoaded stored a number; before that
                        // the tap does nothing.
                        if (carcodeSms != null) {
                            trackTextDealer()
                            fireTextIntent()
                            analytics.trackSubmit("mobile_app_listing_detail_carcode_text_submit")
                        }
                    }
                    R.id.layoutVDPDealerLocation -> {
                        val coords = viewModel.getDealerCoordinates()
                        val street = viewModel.getDealerStreetAddress()
                        val address = viewModel.getDealerStateAddress()

                        // Directions need coordinates and both address lines; if any is missing
                        // the tap does nothing. The map intent gets latitude, longitude and the
                        // two address parts joined with a space.
                        if (coords != null && street != null && address != null) {
                            IntentUtils.launch(context, IntentUtils.ACTION_MAP,
                                    coords["latitude"].toString(),
                                    coords["longitude"].toString(),
                                    "$street $address")
                            analytics.trackSubmit("mobile_app_listing_detail_dealer_directions")
                        }
                    }
                }
            }
        }

        /**
         * Receives the dealer's SMS number; only a non-blank number enables the text button, and
         * it also attaches the listener to the dealer info call row, which gets a listener nowhere
         * else.
         */
        private fun onCarcodeSmsLoaded(fragment: VehicleDetailsFragment,
                                       listener: View.OnClickListener?,
                                       response: String?) {
            with(fragment) {
                if (context != null) {
                    if (!response.isNullOrBlank()) {
                        carcodeSms = response
                        binding.layoutVDPTextDealer?.setOnClickListener(listener)
                        binding.layoutVDPDealerInfoCall?.setOnClickListener(listener)
                    } else {
                        binding.layoutVDPTextDealer?.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Any failure hides the text button; the dealer info call row then keeps no click
         * listener.
         */
        private fun onCarcodeSmsError(fragment: VehicleDetailsFragment, error: VolleyError) {
            with(fragment) {
                if (context != null) {
                    Log.w("VDP", "no carcode available")
                    binding.layoutVDPTextDealer?.visibility = View.GONE
                }
            }
        }

        /**
         * Opens dealer price details for the given style id; initViewData only wires this when
         * incentives and a style id exist.
         */
        private fun onDealerPriceClick(fragment: VehicleDetailsFragment, styleId: String, view: View) {
            val action =
                    VehicleDetailsFragmentDirections
                            .actionVehicleDetailsFragmentToDealerPriceDetailsFragment(
                                    fragment.viewModel.ctaVinResponse,
                                    styleId)

            if (fragment.findNavController().currentDestination?.id == R.id.vehicleDetailsFragment) {
                fragment.findNavController().navigate(action)
            }
        }

        // Switches the payment estimate between loan and lease
        private fun onPaymentToggleClick(fragment: VehicleDetailsFragment, view: View) {
            // The tab is switched before each request is sent, because the payment listeners only
            // write to the screen when the tab matches the one they serve.
            with(fragment) {
                if (calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                    calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.LEASE
                    // The lease request reads the leaseTerms picked by submitLeaseTermsRequest;
                    // with none it shows placeholder dashes.
                    submitLeaseRequest()
                    binding.textViewVDPPaymentSubtitle?.text = "ESTIMATED MONTHLY LEASE PAYMENT"
                    binding.textViewVDPPPaymentToggle?.text = "VIEW LOAN PAYMENT"
                    binding.textViewVDPPaymentTerm?.text = "${calculatorDataHolder.termLease} months"
                    calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.LEASE
                } else {
                    calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.BUY
                    submitLoanRequest()
                    binding.textViewVDPPaymentSubtitle?.text = "ESTIMATED MONTHLY LOAN PAYMENT"
                    binding.textViewVDPPPaymentToggle?.text = "VIEW LEASE PAYMENT"
                    binding.textViewVDPPaymentTerm?.text = "${calculatorDataHolder.termLoan} months"
                    calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.BUY
                }
            }
        }

        // Error handler of the loan request: hides the payment block, falling back to the estimated loan text
        private fun submitLoanRequestError(fragment: VehicleDetailsFragment, volleyError: VolleyError) {
            // Loan replies may land after onDestroyView, so nothing happens without a view.
            if (fragment._binding == null) return
            fragment.binding.layoutVDPPaymentParent?.visibility = View.GONE
            // Only the BUY tab replaces the estimate text; on the lease tab a loan failure leaves
            // it alone.
            if (fragment.calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                if (fragment.viewModel.getEstimatedLoanText() != null) {
                    fragment.binding.textViewVDPPaymentEstimate?.text = fragment.viewModel.getEstimatedLoanText()
                    fragment.binding.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
                } else {
                    fragment.binding.layoutVDPLoan?.visibility = View.GONE
                }
            }
        }
    }

    private fun clickShareButton() {
        // Sharing needs the loaded vehicle; before that the menu item does nothing. The link is
        // built from the make and model nice names, the year and the VIN, and sent as plain text
        // through a chooser.
        if (::viewModel.isInitialized) {
            val link =
                "https://www.autosite.example/" + NiceName.getNiceName(viewModel.getMake()) +
                    "/" + NiceName.getNiceName(viewModel.getModel()) +
                    "/" + viewModel.getYear() +
                    "/vin/" + viewModel.getVin() + "/"
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, link)
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, resources.getText(R.string.action_share)))
        }
    }

    private fun fireTextIntent() {
        if (activity != null) {
            // Opens an SMS app addressed to carcodeSms with a default message body; the check
            // above skips it when the fragment has no activity.
            val uri = Uri.parse("smsto:$carcodeSms")
            val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
            smsIntent.putExtra("sms_body", context!!.getString(R.string.dealer_contact_default_text))
            startActivity(smsIntent)
        }
    }

    private fun createLeaseTermMap(terms: List<CalculatorLeaseTerms>): HashMap<Int, CalculatorLeaseTerms> {
        val map: HashMap<Int, CalculatorLeaseTerms> = HashMap()
        for (term in terms) {
            // Keeps the first entry for each term length and skips entries with no term, e.g. [36
            // A, 36 B, 48 C] gives {36: A, 48: C}.
            val termNumber = term.term?.toInt() ?: continue
            if (!map.containsKey(termNumber)) {
                map[termNumber] = term
            }
        }
        return map
    }

    private fun fixImageScale(newConfig: Configuration) {
        val layoutParams = binding.imageViewVDPGallery.layoutParams
        // Landscape fixes the header to 300dp in pixels and fits the whole image; at density 2.0
        // that is (600 + 0.5).toInt() = 600 px. Portrait lets the height wrap and crops to fill.
        // Other orientations keep the current params.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.height = (300 * resources.displayMetrics.density + 0.5f).toInt()
            binding.imageViewVDPGallery.scaleType = ImageView.ScaleType.FIT_CENTER
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.imageViewVDPGallery.layoutParams = layoutParams
            binding.imageViewVDPGallery.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        binding.imageViewVDPGallery.layoutParams = layoutParams
    }

    // event handlers ////////////////////////////////////////////////////////////////////////////////////////////////
    private fun handleGalleryClick(images: String) {
        // images is the comma-joined URL list handed to the gallery slider.
        val action =
            VehicleDetailsFragmentDirections.actionVehicleDetailsFragmentToGallerySliderFragment(images)
        // Navigate only while this fragment is the current destination
        findNavController().currentDestination?.let { currentDestination ->
            if (currentDestination.id == R.id.vehicleDetailsFragment) {
                findNavController().navigate(action)
            }
        }
    }

    /**
     * Hides the bottom navigation and shows the action bar while this page is shown inside
     * MainNavigationActivity.
     */
    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity is MainNavigationActivity) {
            val activity = activity as? MainNavigationActivity
            activity?.hideNavMenu()
            activity?.showActionBar()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener check comes first, so an activity that is both a listener and a
        // MainNavigationActivity is stored; a MainNavigationActivity without the interface is
        // accepted with no listener, and any other host throws.
        when (context) {
            is OnVDPInteractionListener -> onVDPInteractionListener = context
            is MainNavigationActivity -> return
            else -> throw RuntimeException("$context must implement OnVDPInteractionListener")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resizes the header image when the orientation changes while the fragment stays alive.
        fixImageScale(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder starts on the BUY tab; setupPricingDataHolders may switch it to a saved tab
        // later.
        calculatorDataHolder = CalculatorDataHolder()
        calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.BUY
        // Clears any edited loan price left in the saved calculator JSON and writes it back, so
        // setupPricingDataHolders does not copy that price onto this vehicle.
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
        // Services need a context, so they are built here; with no context they stay null and
        // their calls are skipped.
        context?.let {
            inventoryV5Service = InventoryV5Service(it)
            carcodeService = CarcodeService(it)
            pricingService = PricingService(it)
            calculatorService = CalculatorService(it)
            mediaV2Service = MediaV2Service(it)
        }

        numberFormatter.maximumFractionDigits = 0

        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        _binding = FragmentVehicleDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Save and unsave both flip the state; while the show-sign-up preference is set, the
            // toggle also opens the sign-up page, and the preference is cleared first so that
            // happens only once.
            R.id.save, R.id.unsave -> {
                toggleSave()
                val appPreferences = Dagger.get(AppPreferences::class.java)
                if (appPreferences.getPrefShowSignUpPageOnSave()) {
                    appPreferences.setPrefShowSignUpPageOnSave(false)
                    val navigation = VehicleDetailsFragmentDirections.actionGlobalInsiderSignUpFragment()
                    val navController = findNavController()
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
        // Does nothing until the vehicle has loaded.
        if (this::viewModel.isInitialized) {
            // Flipped before tracking so the event reports the new state.
            isSaved = !isSaved
            trackSaved()
            if (isSaved) {
                trackSaveVIN()
                // Creates the shared IdentityService when none exists yet, before it is used
                // below.
                if (IdentityService.sharedInstance == null && context != null) {
                    IdentityService.getSharedInstance(context!!.applicationContext)
                }
                // The VIN profile is saved only with a VIN and year; the make and model entry
                // below is saved either way.
                if (!viewModel.getVin().isNullOrEmpty() && !viewModel.getYear().isNullOrEmpty()) {
                    val vinProfile = UniversalProfileVIN()
                    vinProfile.setData(viewModel.ctaVinResponse)
                    IdentityService.sharedInstance.saveInventory(viewModel.getVin(), vinProfile, "srp")
                    showFavoriteConfirmation()
                }
                val makeModel = UniversalProfileMakeModel()
                makeModel.make = viewModel.getMake()
                makeModel.model = viewModel.getModel()
                makeModel.year = viewModel.getYear().toInt()
                makeModel.subModel = viewModel.getSubmodelId()
                val type = viewModel.getType()
                // A type of "N/A" saves no car age; "cpo" in any letter case maps to "NearNew",
                // and any other type is saved through the capitalizing helper.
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
                // Unsaving removes only the VIN entry; the make and model entry stays in the
                // profile.
                IdentityService.sharedInstance.deleteInventory(viewModel.getVin())
            }
            // Rebuilds the menu so onPrepareOptionsMenu shows the item that matches isSaved.
            activity?.invalidateOptionsMenu()
        }
    }

    /****** TRACKING ******/

    private fun trackPageEnter() {
        // Sent from onViewCreated before the vehicle loads, so make, model and year come from the
        // search argument instead of the view model.
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.PageEnter,
            make = inventorySearch?.make,
            model = inventorySearch?.model,
            year = inventorySearch?.getLatestYear().toString(),
            vin = vin,
        )
        TrackingService.trackEvent(trackingEvent)
    }

    private fun trackSaved() {
        // The saved flag is sent in parameters as "true" or "false".
        val extraParams = HashMap<String, String?>().apply { put("saved", isSaved.toString()) }
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.Save,
            make = viewModel.getMake(),
            model = viewModel.getModel(),
            year = viewModel.getYear(),
            submodel = viewModel.getSubmodel(),
            publicationState = viewModel.getType(),
            vin = viewModel.getVin(),
            parameters = extraParams,
        )
        TrackingService.trackEvent(trackingEvent)
    }

    private fun trackCallDealer(isCallAction: Boolean) {
        val params = hashMapOf(
            "action_name" to "dealer_engagement",
            "subaction_name" to "call_dealer",
            "action_category" to "user",
            "loc_id" to viewModel.getDealerRooftopId().toString(),
            "f_id" to viewModel.getDealerFranchiseId().toString(),
            "action_cause" to "button_click",
            "creative_id" to "edm-entry-price-summary"
        )
        // The dealer call layouts pass true and the main call button passes false; only the
        // reported value differs.
        if (isCallAction) params["value"] = "Call Dealer"
        else params["value"] = "Im Interested"
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.ActionCompleted,
            parameters = params
        )
        TrackingService.trackEvent(trackingEvent)
    }

    private fun trackTextDealer() {
        val params = hashMapOf(
            "action_name" to "dealer_engagement",
            "subaction_name" to "chat_dealer",
            "action_category" to "user",
            "loc_id" to viewModel.getDealerRooftopId().toString(),
            "f_id" to viewModel.getDealerFranchiseId().toString(),
            "action_cause" to "button_click",
            "creative_id" to "edm-entry-price-summary",
            "value" to "Text Dealer"
        )
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.ActionCompleted,
            parameters = params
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
            parameters = params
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
            "value" to viewModel.getVinRaw().toString(),
        )
        val trackingEvent = TrackingEvent(
            pageName,
            TrackingEventType.ActionCompleted,
            parameters = params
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
        // Reports the payment for the tab that is showing, using the clamped values stored by the
        // loan and lease listeners.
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
            parameters = params
        )
        TrackingService.trackEvent(trackingEvent)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // mutate gives the icon its own drawable state, so the tint does not carry over to other
        // users of the same drawable.
        menu.findItem(R.id.save)?.icon?.let {
            it.mutate()
            it.setColorFilter(
                resources.getColor(R.color.quanemex_dark_dark_blue),
                PorterDuff.Mode.SRC_IN
            )
        }

        menu.findItem(R.id.unsave)?.icon?.let {
            it.mutate()
            it.setColorFilter(
                resources.getColor(R.color.quanemex_dark_dark_blue),
                PorterDuff.Mode.SRC_IN
            )
        }

        // Only the item for the current state is made visible; the other keeps whatever visibility
        // it already has.
        if (isSaved) {
            menu.findItem(R.id.unsave)?.let {
                it.isVisible = isSaved
            }
        } else {
            menu.findItem(R.id.save)?.let {
                it.isVisible = !isSaved
            }
        }
    }

    /**
     * A vehicle request is cancelled on every stop, and onStart asks again while no vehicle has
     * loaded (the request was pending or had failed); the Carcode and option price requests are
     * cancelled with the view. The listener is dropped until onStart sets it again.
     */
    override fun onStop() {
        super.onStop()
        reloadVehicleOnStart = ctaVinResponse == null
        inventoryV5Service?.cancelRequests()

        onVDPInteractionListener = null
    }

    override fun onStart() {
        super.onStart()
        // Picks the listener up again on each start; the safe cast yields null for a host without
        // the interface.
        onVDPInteractionListener = context as? OnVDPInteractionListener
        if (reloadVehicleOnStart) {
            reloadVehicleOnStart = false
            // requireView finds a view here because onDestroyView clears the flag whenever the
            // view goes away.
            requestVehicle(requireView())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view asks for the vehicle in onViewCreated.
        reloadVehicleOnStart = false
        // Calculator and media replies are not cancelled here; their listeners return when
        // _binding is null.
        carcodeService?.cancelRequests()
        pricingService?.cancelRequests()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the same keys as the companion constants; vin is required because it is cast to a
        // non-null String.
        inventorySearch = arguments?.get("search") as InventorySearch?
        vin = arguments?.get("vin") as String
        leadSubmitted = arguments?.get("leadSubmitted") as Boolean? ?: false

        trackPageEnter()

        // The saved state comes from the cached user profile before the vehicle loads, so the menu
        // can show it without waiting for the response.
        vin?.let {
            isSaved = UniversalProfile.isVehicleFavorited(it)
        }
        requestVehicle(view)

        // Makes links inside the disclaimer text clickable.
        val tos: TextView = view.findViewById(R.id.vdpDisclaimerVisitorAgreement)
        tos.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun requestVehicle(view: View) {
        // Both listeners hold this fragment and the view; onCtaVinLoaded passes the view on to
        // initViewData.
        val onResponseListener = Response.Listener<InventoryV5CTAVinResponse> { ctaVinResponse ->
            onCtaVinLoaded(this, view, ctaVinResponse)
        }
        val onErrorListener = Response.ErrorListener { e ->
            onCtaVinError(this, e)
        }

        // The VIN is read from arguments, not from the vin field, so setVin never changes which
        // vehicle is loaded.
        inventoryV5Service?.getInventoryVDPResponse(onResponseListener, onErrorListener, arguments?.get("vin") as String)
    }

    fun setVin(vin: String?) {
        // onViewCreated overwrites this field from the arguments, so a value set here lasts only
        // until then; tracking and the saved lookup read the field.
        this.vin = vin
    }

    // Binds the vehicle's photos, pricing, specs, features and dealer details to the layout.
    private fun initViewData(view: View) {
        // Runs once per loaded vehicle: it fills static text first, then starts follow-up requests
        // whose replies fill the gallery, text button, options and payment block later.
        val fragment = this

        // With static photos the gallery opens them; without, the label is hidden and MediaV2 may
        // still supply photos through handlePhotosResponse.
        viewModel.getPhotos()?.let {
            val clickListener = View.OnClickListener { clickedView: View -> onGalleryClick(fragment, it, clickedView) }
            binding.textViewVDPGallery?.visibility = View.VISIBLE
            binding.layoutVDPGallery?.setOnClickListener(clickListener)
        } ?: run {
            // If MediaV2 is enabled we need to offer Media if static gallery does not exist
            if (appPreferences.mediaV2VDPEnabled) {
                mediaV2Service?.getMediaV2Response(viewModel) { handlePhotosResponse(fragment, it) }
            }
            binding.textViewVDPGallery?.visibility = View.GONE
        }

        fixImageScale(resources.configuration)

        imageUrl = viewModel.getPhotos()?.first()

        // A null photo list takes the stock-photo path below, built from the make and model nice
        // names and the year.
        binding.imageViewVDPGallery?.apply {
            if (imageUrl == null) {
                val niceMake = Utils.toNiceName(viewModel.getMake())
                val niceModel = Utils.toNiceName(viewModel.getModel())
                imageUrl = "/stockphotos/$niceMake/$niceModel/${viewModel.getYear()}/default-1280x855.jpg"
            }
            viewModel.defaultVehiclePhoto = imageUrl
            ImageHelper.load(imageUrl, this)
        }

        // One listener serves the dealer location and call layouts; onCarcodeSmsLoaded later gives
        // it to the text and info-call rows too.
        val clickListener = View.OnClickListener { clickedView: View -> onDealerActionClick(fragment, clickedView) }
        binding.layoutVDPDealerLocation?.setOnClickListener(clickListener)

        val carcodeSmsListener = Response.Listener<String> { carcodeSms: String -> onCarcodeSmsLoaded(fragment, clickListener, carcodeSms) }
        val carcodeSmsErrorListener = Response.ErrorListener { error: VolleyError -> onCarcodeSmsError(fragment, error) }
        // Without a rooftop id no SMS number is requested and the text button is hidden.
        val dealerRooftopId = viewModel.getDealerRooftopId()

        if (dealerRooftopId != null) {
            carcodeService?.getDealerSms(carcodeSmsListener, carcodeSmsErrorListener, dealerRooftopId)
        } else {
            binding.layoutVDPTextDealer?.visibility = View.GONE
        }
        binding.textViewVDPPubState?.text = viewModel.getType()

        // Missing mileage hides both mileage views and the summary label.
        if (viewModel.getMileage() != null) {
            binding.textViewVDPMileage?.text = viewModel.getMileage()
            binding.textViewVDPSummaryMileage?.text = viewModel.getMileage()
        } else {
            binding.textViewVDPMileage?.visibility = View.GONE
            binding.textViewVDPSummaryMileage?.visibility = View.GONE
            binding.textViewVDPSummaryMileageLabel?.visibility = View.GONE
        }

        // Color chips are tinted only when an RGB value exists; the color names are set either
        // way.
        viewModel.getExteriorRGBValue()?.let {
            val exteriorView = view.findViewById<View>(R.id.vdpColorChipExterior)
            QuanemexUtils.initColorTile(exteriorView, it)
        }
        binding.textViewVDPColorChipExterior?.text = viewModel.getExteriorColor()

        viewModel.getInteriorRGBValue()?.let {
            val interiorView = view.findViewById<View>(R.id.vdpColorChipInterior)
            QuanemexUtils.initColorTile(interiorView, it)
        }
        binding.textViewVDPColorChipInterior?.text = viewModel.getInteriorColor()

        binding.textViewVDPMMY?.text = viewModel.getMakeModelYear()
        binding.textViewVDPStyle?.text = viewModel.getStyle()
        binding.textViewVDPPrice?.text = viewModel.getDisplayPrice()
        binding.textViewVDPPriceLabel?.text = viewModel.getPriceLabelText()

        // Crosses out the display price when the view model asks for it.
        if (viewModel.getShouldCrossOutPrice()) { binding.textViewVDPPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG }

        // Deal type is set up before the price analysis check below, which reads the visibility it
        // leaves.
        setupDealType(view)
        setupSuggestedPrice()

        // Dealer Price
        if (viewModel.isPriceGuaranteed() && viewModel.isGuaranteedPriceCompliant()) {
            // A guaranteed, compliant price shows the dealer price block and hides the
            // suggested-price block; otherwise the dealer block is hidden and the suggested block
            // shows only when the view model allows it.
            binding.textViewVDPDealerPrice?.text = viewModel.getGuaranteedPriceText()
            binding.textViewVDPDealerPriceExp?.text = viewModel.getGuaranteedPriceExpDateText()
            binding.layoutVDPPASuggestedPrice?.visibility = View.GONE
            binding.layoutVDPDealerPrice?.visibility = View.VISIBLE

            // Price details open only with incentives and a style id; otherwise the row is hidden.
            if (viewModel.getIncentives() != null && viewModel.getStyleId() != null) {
                binding.layoutVDPPriceDetails?.visibility = View.VISIBLE
                // Taken after the null check above, so the listener uses this value and the !!
                // holds even if viewModel.getStyleId() changes later.
                val styleId = viewModel.getStyleId()
                binding.layoutVDPPriceDetails?.setOnClickListener{view -> onDealerPriceClick(fragment, styleId!!, view)}
            } else {
                binding.layoutVDPPriceDetails?.visibility = View.GONE
            }
        } else {

            if (viewModel.getShouldShowSuggestedPrice()) {
                binding.layoutVDPPASuggestedPrice?.visibility = View.VISIBLE
                binding.textViewVDPPASuggestedPrice?.text = viewModel.getSuggestedPrice()
            }

            binding.layoutVDPDealerPrice?.visibility = View.GONE
        }

        // Discount setup
        if (viewModel.getDiscountText() != null) {
            binding.textViewVDPMarketAdj?.text = viewModel.getDiscountText()
        } else {
            binding.textViewVDPMarketAdj?.visibility = View.GONE
        }

        // Urgency setup
        if (viewModel.getEstimatedDaysToSellText() != null) {
            binding.textViewVDPDaysToSell?.text = viewModel.getEstimatedDaysToSellText()
        } else {
            binding.layoutVDPEstimatedDaysToSell?.visibility = View.GONE
        }
        // The fire icon is set visible or gone explicitly in both cases.
        if (viewModel.isUrgencyFireImageHidden()) {
            binding.imageViewVDPFire?.visibility = View.GONE
        } else {
            binding.imageViewVDPFire?.visibility = View.VISIBLE
        }

        // Price graph setup
        val fairRangePrice = viewModel.getPricingGraphFairPriceText()
        // The middle marker is the suggested price when that is shown, else the good price;
        // suggestedPriceTitle tells the graph page which one it got.
        val greatRangePrice = viewModel.getPricingGraphGreatPriceText()

        val suggestedRangePrice: String?
        var isSuggestedPrice = false
        if (viewModel.getShouldShowSuggestedPrice()) {
            suggestedRangePrice = viewModel.getSuggestedPrice()
            isSuggestedPrice = true
        } else {
            suggestedRangePrice = viewModel.getPricingGraphGoodPriceText()
        }

        // The graph is a local HTML asset that takes the three prices as query parameters and
        // needs JavaScript; it appears only for NEW vehicles with all three prices.
        if (viewModel.getType() == "NEW" && fairRangePrice != null && greatRangePrice != null && suggestedRangePrice != null) {
            binding.webviewVDP?.settings?.javaScriptEnabled = true
            binding.webviewVDP?.loadUrl("file:///android_asset/pricingGraphCode.html" +
                    "?fairPrice=$fairRangePrice" +
                    "&suggestedPrice=$suggestedRangePrice" +
                    "&greatPrice=$greatRangePrice" +
                    "&suggestedPriceTitle=$isSuggestedPrice")
        } else {
            binding.webviewVDP?.visibility = View.GONE
        }

        // When deal type, dealer price, suggested price and graph are all gone, the price analysis
        // heading and divider go too.
        if (binding.layoutVDPDealTypeNew?.visibility == View.GONE && binding.layoutVDPDealerPrice?.visibility == View.GONE
                && binding.layoutVDPPASuggestedPrice?.visibility == View.GONE && binding.webviewVDP?.visibility == View.GONE) {
            binding.textViewVDPPriceAnalysisTitle?.visibility = View.GONE
            binding.viewVDPPriceAnalysisDivider?.visibility = View.GONE
        }

        // The holder must be filled before the calculator requests read it; the APR reply then
        // triggers the loan request.
        setupPricingDataHolders()
        submitAPRRequest()

        // Lease terms are fetched unless setupPricingDataHolders typed the vehicle "used", i.e.
        // for anything but USED and CPO.
        if (calculatorDataHolder.type != "used") {
            submitLeaseTermsRequest()
        }

        binding.buttonVDPPaymentCustomize?.setOnClickListener { view: View -> onCalculatorClick(fragment, view) }

        // Used vehicles get no lease toggle, so they only show the loan estimate.
        if (calculatorDataHolder.type == "used") {
            binding.textViewVDPPPaymentToggle?.visibility = View.GONE
        }
        else {
            if (calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                binding.textViewVDPPaymentSubtitle?.text = "ESTIMATED MONTHLY LOAN PAYMENT"
                binding.textViewVDPPPaymentToggle?.text = "VIEW LEASE PAYMENT"
                binding.textViewVDPPaymentTerm?.text = calculatorDataHolder.termLoan.toString() + " months"
            } else {
                binding.textViewVDPPaymentSubtitle?.text = "ESTIMATED MONTHLY LEASE PAYMENT"
                binding.textViewVDPPPaymentToggle?.text = "VIEW LOAN PAYMENT"
                binding.textViewVDPPaymentTerm?.text = calculatorDataHolder.termLease.toString() + " months"
                calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.LEASE
            }

            binding.textViewVDPPPaymentToggle?.setOnClickListener { view: View -> onPaymentToggleClick(fragment, view) }
        }
        val engine = viewModel.getEngineType()
        val transmission = viewModel.getTransmission()
        binding.textViewVDPEngine?.text = engine
        binding.textViewVDPTransmission?.text = transmission
        binding.textViewVDPMPG?.text = viewModel.getMpgText()

        binding.textViewVDPSummaryPrice?.text = viewModel.getDisplayPrice()
        binding.textViewVDPSummaryExtColor?.text = viewModel.getExteriorColor()
        binding.textViewVDPSummaryIntColor?.text = viewModel.getInteriorColor()
        binding.textViewVDPSummaryEngine?.text = engine
        binding.textViewVDPSummaryDriveType?.text = viewModel.getDriveType()
        binding.textViewVDPSummaryTransmission?.text = transmission
        binding.textViewVDPSummaryVIN?.text = viewModel.getVin()
        binding.textViewVDPSummaryStock?.text = viewModel.getStockNumber()

        // Option prices for the vehicle's option codes
        val optionList = viewModel.getOptionList()
        // Option prices need a style id and a non-empty option list; the reply maps option ids as
        // text to prices.
        val optionsResponseListener = Response.Listener<Map<String, Int>> { priceMap: Map<String, Int> -> onOptionPackagesLoaded(fragment, optionList, priceMap) }
        val optionsErrorListener = Response.ErrorListener { error: VolleyError -> onOptionPackagesError(fragment, error) }
        val styleId: String? = viewModel.getStyleId()
        if (styleId != null && optionList != null && !optionList.isEmpty()) {
            pricingService?.getOptionPricesResponse(optionsResponseListener, optionsErrorListener, styleId, optionList)
        } else {
            binding.layoutVDPOptionsPackages?.visibility = View.GONE
        }
        // Empty or missing features text hides the section.
        val featuresText = viewModel.getFeaturesAndSpecsText()
        if (featuresText != null && featuresText.length != 0) {
            binding.textViewVDPFeaturesSpecs?.text = featuresText
        } else {
            binding.layoutVDPFeaturesSpecs?.visibility = View.GONE
        }

        val allFeaturesAndSpecs = viewModel.getAllFeaturesAndSpecs()
        binding.layoutVDPSeeAllFeatures?.setOnClickListener { view ->
            onFeaturesSpecsClick(allFeaturesAndSpecs, fragment, view)
        }
        if (viewModel.getDealerDistanceText() != null) {
            binding.textViewVDPDealerDistance?.text = viewModel.getDealerDistanceText()
        } else {
            binding.textViewVDPDealerDistance?.visibility = View.GONE
        }

        if (viewModel.getDealerName() != null) {
            binding.textViewVDPDealerName?.text = viewModel.getDealerName()
        } else {
            binding.textViewVDPDealerName?.visibility = View.GONE
        }

        if (viewModel.getDealerStreetAddress() != null) {
            binding.textViewVDPDealerInfoStreet?.text = viewModel.getDealerStreetAddress()
        } else {
            binding.textViewVDPDealerInfoStreet?.visibility = View.GONE
        }

        if (viewModel.getDealerStateAddress() != null) {
            binding.textViewVDPDealerInfoCityState?.text = viewModel.getDealerStateAddress()
        } else {
            binding.textViewVDPDealerInfoCityState?.visibility = View.GONE
        }

        val dealerPhoneNumber = viewModel.getDealerPhoneText()
        // The info-call row is hidden for a missing or blank phone number.
        if ((dealerPhoneNumber != null)&&(!dealerPhoneNumber.isNullOrBlank())) {
            binding.textViewVDPDealerInfoPhoneNumber?.text = dealerPhoneNumber
        } else {
            binding.layoutVDPDealerInfoCall?.visibility = View.GONE
        }

        binding.layoutVDPCallDealer?.setOnClickListener(clickListener)

        binding.textViewVDPRating?.text = viewModel.getRatingText()

        // The rating bar is set only with a rating; the rating text and count are set either way.
        if (viewModel.getRating() != null) { binding.ratingBarVDP?.rating = viewModel.getRating()!!.toFloat() }

        binding.textViewVDPReviewCount?.text = viewModel.getRatingCount()

        // Disclaimers, then the main button, come last; setupMainButton hides the progress bar,
        // which ends the loading state.
        processVdpDisclaimers()
        setupMainButton()
    }

    private fun processVdpDisclaimerForNewVehicle(inStock: Boolean, type: Type) {
        // Needs a new type and the flag passed in, which processVdpDisclaimers fills from whether
        // a display price exists; the purchase promise disclaimer is added only when non-blank.
        if (type.isNew && inStock) {
            var disclaimerTextPP = ""
            ctaVinResponse?.prices?.pricePromise?.let { pricePromise: PricePromiseV5 ->
                disclaimerTextPP = pricePromise.purchasePromiseDisclaimer ?: ""
            }
            UiUtils.showViews(binding.vdpDisclaimerForNewVehicle, binding.vdpDisclaimerAdditionalForNewVehicle)
            if (disclaimerTextPP.isNotBlank()) {
                binding.vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer.text = disclaimerTextPP
                UiUtils.showViews(binding.vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer)
            }
        }
    }

    /**
     * @param hasMsrp     Whether the response has a display price
     * @param vehicleType The type of the vehicle in the response
     */
    private fun processVdpDisclaimerForUsedVehicle(hasMsrp: Boolean, vehicleType: Type) {
        // Returns without change unless the vehicle is used and has a display price.
        if (!vehicleType.isUsed || !hasMsrp) {
            return
        }

        // A missing price object or disclaimer gives an empty string, which keeps the purchase
        // promise view hidden.
        val purchasePromiseDisclaimer = ctaVinResponse?.prices?.usedPlus?.purchasePromiseDisclaimer ?: ""

        // The used-vehicle text comes from a format string with the shared additional disclaimer
        // text as its argument.
        binding.vdpDisclaimerAdditionalForUsedVehicle.text = getString(
            R.string.vdp_disclaimer_additional_text_for_used_vehicle,
            getText(R.string.vdp_disclaimer_additional_text)
        )

        UiUtils.showViews(
            binding.vdpDisclaimerForUsedVehicle,
            binding.vdpDisclaimerAdditionalForUsedVehicle
        )

        if (!purchasePromiseDisclaimer.isNullOrBlank()) {
            binding.vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer.text = purchasePromiseDisclaimer
            UiUtils.showViews(binding.vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer)
        }
    }

    private fun processVdpDisclaimers() {
        // hasMsrp is true whenever the response has a display price; the new and used checks each
        // show views only for their own type, and the stock photo check runs for every type.
        val hasMsrp = ctaVinResponse?.prices?.displayPrice != null
        val vehicleType = Type.fromString(ctaVinResponse?.type)!!
        processVdpDisclaimerForNewVehicle(hasMsrp, vehicleType)
        processVdpDisclaimerForUsedVehicle(hasMsrp, vehicleType)
        processVdpStockPhotosDisclaimer()
    }

    private fun processVdpStockPhotosDisclaimer() {
        if (shouldShowStockPhotoDisclaimer()) {
            UiUtils.showViews(binding.vdpDisclaimerForStockPhotos)
        }
    }

    private fun setListViewHeightBasedOnChildren(listView: ListView) {
        // Sizes the list to the sum of its rows so every option shows without the list scrolling;
        // with no adapter it returns unchanged.
        val listAdapter = listView.adapter ?: return
        // Rows are measured at most the list's current width, with unbounded height.
        val desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST)
        var totalHeight = listView.paddingBottom
        // One row view is passed back in as the convert view for each position, so the adapter can
        // reuse it while measuring.
        var view: View? = null

        for (i in 0 until listAdapter.count) {
            view = listAdapter.getView(i, view, listView)

            // Group rows get wrap-content params before measuring.
            if (view is ViewGroup) {
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                view.layoutParams = layoutParams
            }

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
            totalHeight += view.measuredHeight
        }

        val params = listView.layoutParams
        // Dividers sit between rows, so there are count - 1; three rows of 48 px, 8 px bottom
        // padding and 2 px dividers give 8 + 144 + 4 = 156 px.
        params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1)
        listView.layoutParams = params
        listView.requestLayout()
    }

    // Setup deal type for new or used vehicles
    private fun setupDealType(view: View?) = when {
        // Other types, such as CPO, leave both deal layouts untouched.
        viewModel.getType() == "NEW" -> setupDealTypeNew(view)
        viewModel.getType() == "USED" -> setupDealTypeUsed(view)
        else -> {
        }
    }

    private fun setupDealTypeNew(view: View?) {
        binding.layoutVDPDealTypeUsed?.visibility = View.GONE
        binding.layoutVDPDealTypeNew?.visibility = View.VISIBLE
        // Great, Good and Fair set text, color and icon; any other value hides the new-vehicle
        // deal block.
        when (viewModel.getDealType()) {
            "Great" -> {
                binding.textViewVDPDealTypeNew?.setText(R.string.great_deal_text)
                binding.textViewVDPDealTypeNew?.setTextColor(view!!.resources.getColor(R.color.great_deal))
                binding.imageViewVDPDealTypeNew?.setImageResource(R.drawable.ic_lrg_great_deal)
            }

            "Good" -> {
                binding.textViewVDPDealTypeNew?.setText(R.string.good_deal_text)
                binding.textViewVDPDealTypeNew?.setTextColor(view!!.resources.getColor(R.color.good_deal))
                binding.imageViewVDPDealTypeNew?.setImageResource(R.drawable.lrg_good_deal)
            }

            "Fair" -> {
                binding.textViewVDPDealTypeNew?.setText(R.string.fair_deal_text)
                binding.textViewVDPDealTypeNew?.setTextColor(view!!.resources.getColor(R.color.fair_deal))
                binding.imageViewVDPDealTypeNew?.setImageResource(R.drawable.ic_lrg_fair_deal)
            }

            else -> {
                binding.layoutVDPDealTypeNew?.visibility = View.GONE
            }
        }
    }

    private fun setupDealTypeUsed(view: View?) {
        // Used vehicles never show the suggested price block.
        binding.layoutVDPSuggestedPrice?.visibility = View.GONE
        binding.layoutVDPDealTypeNew?.visibility = View.GONE
        binding.layoutVDPDealTypeUsed?.visibility = View.VISIBLE

        when (viewModel.getDealType()) {
            "Great" -> {
                binding.textViewVDPDealTypeUsed?.setText(R.string.great_deal_text)
                binding.textViewVDPDealTypeUsed?.setTextColor(view!!.resources.getColor(R.color.great_deal))
                binding.imageViewVDPDealTypeUsed?.setImageResource(R.drawable.ic_lrg_great_deal)
            }
            "Good" -> {
                binding.textViewVDPDealTypeUsed?.setText(R.string.good_deal_text)
                binding.textViewVDPDealTypeUsed?.setTextColor(view!!.resources.getColor(R.color.good_deal))
                binding.imageViewVDPDealTypeUsed?.setImageResource(R.drawable.lrg_good_deal)
            }
            "Fair" -> {
                binding.textViewVDPDealTypeUsed?.setText(R.string.fair_deal_text)
                binding.textViewVDPDealTypeUsed?.setTextColor(view!!.resources.getColor(R.color.fair_deal))
                binding.imageViewVDPDealTypeUsed?.setImageResource(R.drawable.ic_lrg_fair_deal)
            }
            else -> {
                // No known deal type: hide the deal layout and show the spacer instead
                binding.layoutVDPDealTypeUsed?.visibility = View.GONE
                binding.spaceVDPPricingLayout?.visibility = View.VISIBLE
            }
        }
    }

    private fun setupMainButton() {
        // The action type picks the button's behavior; a value not listed keeps the text but gets
        // no click listener.
        val ctaActionType = viewModel.getCtaActionType()
        binding.buttonVDPPrice?.text = viewModel.getLeadButtonText()
        when (ctaActionType) {
            "standardLead", "usedSpecialOffer" -> {
                binding.buttonVDPPrice?.setOnClickListener { v: View? ->
                    trackOpenLeadForm()
                    // Outside MainNavigationActivity the lead goes to the host's listener, which
                    // onStop clears and onStart restores; with a null listener the tap only
                    // tracks.
                    val mainNav = activity is MainNavigationActivity
                    if (!mainNav) {
                        if (onVDPInteractionListener != null) {
                            onVDPInteractionListener!!.onLeadInitiated(viewModel.getDealershipInventory())
                        }
                    } else {
                        // Inside MainNavigationActivity the lead form gets a VIN profile and a
                        // make and model profile built the same way toggleSave builds them.
                        val vinProfile = UniversalProfileVIN()
                        vinProfile.setData(viewModel.ctaVinResponse)
                        val makeModel = UniversalProfileMakeModel()
                        makeModel.make = viewModel.getMake()
                        makeModel.model = viewModel.getModel()
                        makeModel.year = viewModel.getYear().toInt()
                        makeModel.subModel = viewModel.getSubmodelId()
                        val type = viewModel.getType()
                        if (type != "N/A") {
                            val carAge = ArrayList<String>()
                            when (type.lowercase()) {
                                "cpo" -> carAge.add("NearNew")
                                else -> carAge.add(QuanemexFormattingUtils.capitalizeFirstLetterOfString(type))
                            }
                            makeModel.carAge = carAge
                        }
                        val navDirections = VehicleDetailsFragmentDirections.actionVehicleDetailsFragmentToLeadFormFragment(
                            viewModel.getDealershipInventory(), viewModel.getCtaType(), vinProfile, makeModel,
                            viewModel.getLeadType(), viewModel.getDealerInfo(),
                        )
                        // Navigate only while this fragment is the current destination
                        if ((findNavController().currentDestination != null) && (findNavController().currentDestination!!.id == R.id.vehicleDetailsFragment)) findNavController().navigate(navDirections)
                    }
                }
            }
            "newSpecialOffer" -> {
                binding.buttonVDPPrice?.setOnClickListener { v: View? ->
                    trackOpenLeadForm()
                    // Special offers on new vehicles open the deal lead form with the calculator
                    // holder, so it works from the same payment settings.
                    val navDirections = QuanemexDealLeadFormFragmentDirections.actionGlobalQuanemexDealLeadFormFragment(calculatorDataHolder, viewModel.ctaVinResponse)
                    if (findNavController().currentDestination?.id == R.id.vehicleDetailsFragment) findNavController().navigate(navDirections)
                }
            }
            "call" -> {
                binding.buttonVDPPrice?.setOnClickListener { v: View? ->
                    val number = viewModel.getDealerPhoneText()
                    // A missing or blank number shows an error dialog instead of dialing.
                    if (number == null || number.isBlank()) {
                        showVehicleError("Number unavailable")
                    } else {
                        trackCallDealer(false)
                        IntentUtils.launch(context, IntentUtils.ACTION_DIAL, viewModel.getDealerPhoneText())
                        analytics.trackSubmit("mobile_app_listing_detail_call_submit")
                    }
                }
            }
            "none" -> binding.buttonVDPPrice?.visibility = View.GONE
        }
        // Hiding the progress bar here ends loading once the button is configured.
        binding.progressBarVDP?.visibility = View.GONE
    }

    // Fills the calculator data holder with pricing, payment and vehicle values taken from the
    // saved preferences and the inventory view model, and pushes them into the payment text views.
    private fun setupPricingDataHolders() {
        // Saved values win over the fallbacks one field at a time; e.g. saved JSON with termLoan
        // 72 and no termLease gives 72 for the loan and 36 for the lease.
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

            // The term label follows the tab the holder is on at this point, before the saved tab
            // is copied below.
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
                binding.textViewVDPPaymentDownPayment?.text = numberFormatter.format(calculatorDataHolderPref.downPayment!!.toInt())
            } else {
                calculatorDataHolder.downPayment = downPaymentFallback
                binding.textViewVDPPaymentDownPayment?.text = "$0"
            }

            // Without a saved trade-in, the holder's trade-in value is left as it was and the
            // label shows $0.
            if (calculatorDataHolderPref.tradeInValue != null) {
                calculatorDataHolder.tradeInValue = calculatorDataHolderPref.tradeInValue!!
                binding.textViewVDPPaymentTradeIn?.text = numberFormatter.format(calculatorDataHolderPref.tradeInValue!!.toInt())
            } else {
                binding.textViewVDPPaymentTradeIn?.text = "$0"
            }

            // The saved tab replaces the default BUY tab, so the page reopens on the last used
            // tab.
            calculatorDataHolderPref.currentCalcTab?.let {
                calculatorDataHolder.currentCalcTab = it
            }

            // A saved rate is shown right away; submitAPRRequest later replaces it with the APR
            // for the loan term.
            if (calculatorDataHolderPref.interestRate != null) {
                calculatorDataHolder.interestRate = calculatorDataHolderPref.interestRate!!
                binding.textViewVDPPaymentAPR?.text = "${calculatorDataHolderPref.interestRate}%"
            }
        } else {
            // No saved JSON: every fallback applies and the label shows the loan term.
            calculatorDataHolder.termLoan = termLoanFallback
            calculatorDataHolder.termLease = termLeaseFallback
            calculatorDataHolder.downPayment = downPaymentFallback
            calculatorDataHolder.annualMileage = annualMileageFallback
            binding.textViewVDPPaymentTerm?.text = "${calculatorDataHolder.termLoan} months"
            calculatorDataHolder.creditScore = creditScoreFallback
            binding.textViewVDPPaymentDownPayment?.text = "$0"
            binding.textViewVDPPaymentTradeIn?.text = "$0"
        }

        // The zip comes from the location manager on every call, not from the saved JSON.
        calculatorDataHolder.zip = locationManager.getUserZipCode()

        viewModel.getStyleId()?.let {
            calculatorDataHolder.styleId = it.toInt()
        }

        viewModel.getVinRaw()?.let {
            calculatorDataHolder.vin = it
        }

        // The display price feeds both MSRP fields and is the fallback for market value and
        // vehicle price.
        val displayPriceRaw = viewModel.getDisplayPriceRaw()
        calculatorDataHolder.loanMSRP = displayPriceRaw
        calculatorDataHolder.leaseMSRP = displayPriceRaw

        // Market value prefers TMV; vehicle price below prefers the suggested price.
        viewModel.getTmv()?.let {
            calculatorDataHolder.marketValue = it
        } ?: run {
            displayPriceRaw?.let {
                calculatorDataHolder.marketValue = it
            }
        }

        viewModel.getSuggestedPriceRaw()?.let {
            calculatorDataHolder.vehiclePrice = it
        } ?: run {
            displayPriceRaw?.let {
                calculatorDataHolder.vehiclePrice = it
            }
        }

        viewModel.getPrimaryIncentiveAmount()?.let {
            calculatorDataHolder.primaryIncentiveAmount = it.toDouble()
        }

        viewModel.getDocFeeRaw()?.let {
            calculatorDataHolder.docFee = it.toDouble()
        }

        viewModel.getAcquisitionFeeRaw()?.let {
            calculatorDataHolder.acquisitionFee = it.toDouble()
        }

        viewModel.getMileageRaw()?.let {
            calculatorDataHolder.mileage = it
        }

        viewModel.getGrossCapCost()?.let{
            calculatorDataHolder.grossCapCost = it
        }

        viewModel.getNetCapCost()?.let{
            calculatorDataHolder.netCapCost = it
        }

        // USED and CPO count as used and carry the vehicle age; every other type counts as new,
        // and initViewData reads this type to decide whether to fetch lease terms.
        if (viewModel.getType() == "USED" || viewModel.getType() == "CPO") {
            calculatorDataHolder.vehicleAge = viewModel.getVehicleAge()
            calculatorDataHolder.type = "used"
        } else {
            calculatorDataHolder.type = "new"
        }

        viewModel.getIncentives()?.let {
            calculatorDataHolder.incentives = it
        }

        viewModel.getMaxGreatPrice()?.let {
            calculatorDataHolder.maxGreatPrice = it
        }

        viewModel.getPriceLowerBound()?.let {
            calculatorDataHolder.priceLowerBound = it
        }
    }

    //region UI setup
    private fun setupSuggestedPrice() {
        // Only NEW vehicles that allow a suggested price show the block.
        if (viewModel.getType() != "NEW") {
            binding?.layoutVDPSuggestedPrice?.visibility = View.GONE
        } else if (viewModel.getShouldShowSuggestedPrice()) {
            binding?.layoutVDPSuggestedPrice?.visibility = View.VISIBLE
            binding?.textViewVDPSuggestedPrice?.text = viewModel.getSuggestedPrice()
        } else {
            binding?.layoutVDPSuggestedPrice?.visibility = View.GONE
        }
    }

    private fun shouldShowStockPhotoDisclaimer(): Boolean {
        // Missing photo or style info gives false or 0, so the disclaimer stays hidden; it needs
        // both no photos and a style year of 2012 or later.
        val hasNoPhotos = ctaVinResponse?.vehicleInfo?.photo?.photoUrls?.hasNoPhotos() ?: false
        val year = ctaVinResponse?.vehicleInfo?.styleInfo?.year ?: 0
        return hasNoPhotos && year >= 2012
    }

    //endregion

    private fun showFavoriteConfirmation() {
        // Confirms a save with a long toast at the bottom of the screen.
        var toast = Toast.makeText(context, "Saved to Dashboard", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.BOTTOM, 0, 0)
        toast.show()
    }

    private fun showVehicleError(text: String) {
        // Needs an attached activity; shows a dialog titled with the text and a single OK button
        // that only closes it.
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
        // The APR is looked up by the loan term as a string, e.g. termLoan 60 reads
        // termLengths["60"]; a missing entry clears interestRate and the label, and the loan
        // request is sent anyway.
        val aprResponseListener = Response.Listener<CalculatorAPRResponse> { response ->
            if (_binding == null) return@Listener
            // Without a loan term nothing is updated and no loan request follows.
            val loanTerm = calculatorDataHolder.termLoan?.toInt() ?: return@Listener
            val apr = response.termLengths?.get(loanTerm.toString())?.apr
            calculatorDataHolder.interestRate = apr
            binding?.textViewVDPPaymentAPR?.text = apr?.let { rate -> "$rate%" } ?: ""
            submitLoanRequest()
        }

        // An APR failure hides the payment block and falls back to the view model's estimated loan
        // text, or hides the loan area when there is none.
        val errorAPRListener = Response.ErrorListener {
            if (_binding == null) return@ErrorListener
            binding?.layoutVDPPaymentParent?.visibility = View.GONE

            if (viewModel.getEstimatedLoanText() != null) {
                binding?.textViewVDPPaymentEstimate?.text = viewModel.getEstimatedLoanText()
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
        // The APR row belongs to the loan view, so the lease view hides it and submitLoanRequest
        // shows it again.
        binding?.layoutVDPPaymentAPR?.visibility = View.GONE

        // No lease MSRP means no request; on the lease tab the estimate falls back to the
        // estimated loan text.
        if (calculatorDataHolder.leaseMSRP == null) {
            binding?.layoutVDPPaymentParent?.visibility = View.GONE
            if (calculatorDataHolder.currentCalcTab === CalculatorTab.LEASE) {
                if (viewModel.getEstimatedLoanText() != null) {
                    binding?.textViewVDPPaymentEstimate?.text = viewModel.getEstimatedLoanText()
                    binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
                } else {
                    binding?.layoutVDPLoan?.visibility = View.GONE
                }
            }
            return
        }

        // A request needs the terms chosen by submitLeaseTermsRequest for the current mileage and
        // lease term.
        if (calculatorDataHolder.leaseTerms != null) {
            val leaseResponseListener = Response.Listener<CalculatorLeaseResponse> { response ->
                if (_binding == null) return@Listener
                // Each reply writes the holder to preferences as JSON, which onCreate and
                // setupPricingDataHolders read next time.
                appPreferences.prefCalculator = gson.toJson(calculatorDataHolder)
                response.monthlyPaymentWithTaxes?.let {
                    // Negative amounts display as zero while the holder keeps the raw value; 345.7
                    // shows as $345/mo because toInt truncates.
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
                    leasePayment = if (it.toDouble() < 0) {
                        0.0
                    } else {
                        it.toDouble()
                    }

                    // Screen text changes only on the lease tab, so a reply that lands after
                    // switching to BUY does not overwrite the loan figures.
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
                response.taxes?.let { taxes -> calculatorDataHolder.taxesLease = taxes }
                response.fees?.let { fees -> calculatorDataHolder.feesLease = fees }
                response.apr?.let { apr -> calculatorDataHolder.aprLease = apr.toDouble() }
                response.dueAtSigning?.let { das ->
                    calculatorDataHolder.dueAtSigning = das.toDouble()
                }
                response.taxes?.let { taxes ->
                    taxes.combinedSalesTax?.let { cst ->
                        calculatorDataHolder.combinedSalesTaxLease = cst.toDouble()
                    }
                }

                // The payment block becomes visible after any successful reply, whichever tab is
                // showing.
                binding?.layoutVDPPaymentParent?.visibility = View.VISIBLE
            }

            val errorLeaseListener = Response.ErrorListener {
                if (_binding == null) return@ErrorListener
                binding?.layoutVDPPaymentParent?.visibility = View.GONE

                if (viewModel.getEstimatedLoanText() != null) {
                    binding?.textViewVDPPaymentEstimate?.text = viewModel.getEstimatedLoanText()
                    binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
                } else {
                    binding?.layoutVDPLoan?.visibility = View.GONE
                }
            }

            // Returns once the request is sent; the placeholders below are reached only without
            // lease terms or without a service.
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
  
  private fun onLeaseRequestError(fragment: VehicleDetailsFragment, e: VolleyError) {
    if (fragment.calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.LEASE) {
      if (fragment.viewModel.getEstimatedLoanText() != null) {
        fragment.binding?.textViewVDPPaymentEstimate?.text = fragment.viewModel.getEstimatedLoanText()
        fragment.binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
      } else {
        fragment.binding?.layoutVDPLoan?.visibility = View.GONE
      }
    }
  }
  
  private fun submitLeaseTermsRequest() {
    val fragment = this
    // Builds a term map for each mileage group present in the reply, then stores in the holder the
    // terms matching its annual mileage and lease term; e.g. 12000 miles and 36 months read
    // leaseTerms["12000"][36]. Any other mileage leaves leaseTerms null, so the lease view shows
    // placeholders.
    val responseListener =
        Response.Listener<CalculatorLeaseTermsResponse> { response ->
          if (fragment._binding == null) return@Listener
          val annualMileage = response.annualMileage
          if (annualMileage != null) {
            annualMileage.mileage10k?.let {
              fragment.leaseTerms["10000"] = fragment.createLeaseTermMap(it)
            }
            annualMileage.mileage12k?.let {
              fragment.leaseTerms["12000"] = fragment.createLeaseTermMap(it)
            }
            annualMileage.mileage15k?.let {
              fragment.leaseTerms["15000"] = fragment.createLeaseTermMap(it)
            }
          }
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
  
          // The lease payment is requested now only on the lease tab; otherwise the toggle
          // requests it when the user switches.
          if (fragment.calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.LEASE) {
            fragment.submitLeaseRequest()
          }
        }
    // A failure hides the payment block and falls back to the estimated loan text, or hides the
    // loan area.
    val errorListener =
        Response.ErrorListener { e ->
          if (fragment._binding == null) return@ErrorListener
          fragment.binding?.layoutVDPPaymentParent?.visibility = View.GONE
          if (fragment.viewModel.getEstimatedLoanText() != null) {
            fragment.binding?.textViewVDPPaymentEstimate?.text = fragment.viewModel.getEstimatedLoanText()
            fragment.binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
          } else {
            fragment.binding?.layoutVDPLoan?.visibility = View.GONE
          }
        }
    calculatorService?.getLeaseTermsCalculatorResponse(
        responseListener, errorListener, calculatorDataHolder)
  }
  
  private fun submitLoanRequest() {
    // The loan view shows the APR row that the lease view hides.
    binding?.layoutVDPPaymentAPR?.visibility = View.VISIBLE
    // The price is the user's edited loan price if any, else the vehicle price; with neither, no
    // request is sent and the fallback at the end runs.
    val price =
        calculatorDataHolder.editedVehiclePriceLoan?.toDouble()
            ?: calculatorDataHolder.vehiclePrice?.toDouble()
    price?.let {
      // Market value defaults to that price when setupPricingDataHolders found neither TMV nor a
      // display price.
      if (calculatorDataHolder.marketValue == null) {
        calculatorDataHolder.marketValue = it
      }
  
      val fragment = this
      val responseListener =
          Response.Listener<CalculatorLoanResponse> { response ->
            if (fragment._binding == null) return@Listener
            // Saves the holder so later screens and visits start from these settings.
            appPreferences.prefCalculator = gson.toJson(fragment.calculatorDataHolder)
            response.loanMonthlyPaymentWithTaxes?.toDouble()?.let {
              fragment.calculatorDataHolder.monthlyPaymentWithTaxesLoan = it
              // Negative payments display as zero, while the holder keeps the raw amount.
              val loanMonthlyPaymentWithTaxes = if (it < 0) 0.0 else it
              if (fragment.calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                fragment.binding?.textViewVDPPaymentTotalPayment?.text =
                    "${fragment.numberFormatter.format(loanMonthlyPaymentWithTaxes.toInt())}/mo"
              }
            }
            response.loanMonthlyPayment?.toDouble()?.let {
              fragment.calculatorDataHolder.monthlyPaymentLoan = it
              val loanMonthlyPayment = if (it < 0) 0.0 else it
              // Stored for trackCalculatorOpen.
              fragment.loanPayment = loanMonthlyPayment
              if (fragment.calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                val paymentParts = "${fragment.numberFormatter.format(loanMonthlyPayment.toInt())}/mo*"
                fragment.binding?.textViewVDPPaymentMonthlyPayment?.text = paymentParts
                fragment.binding?.textViewVDPPaymentEstimate?.text = paymentParts
                fragment.binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
              }
            }
            // Taxes and fees show only on the BUY tab, as $0 when the reply has none.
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
            // Any successful reply reveals the payment block.
            fragment.binding?.layoutVDPPaymentParent?.visibility = View.VISIBLE
          }
      val errorListener =
          Response.ErrorListener { e -> submitLoanRequestError(fragment, e) }
  
      // A null service sends nothing, so the same fallback as an error runs.
      calculatorService?.getLoanCalculatorResponse(
          responseListener, errorListener, calculatorDataHolder)
          ?: run {
            binding?.layoutVDPPaymentParent?.visibility = View.GONE
            if (viewModel.getEstimatedLoanText() != null) {
              binding?.textViewVDPPaymentEstimate?.text = viewModel.getEstimatedLoanText()
              binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
            } else {
              binding?.layoutVDPLoan?.visibility = View.GONE
            }
          }
    }
        ?: run {
          binding?.layoutVDPPaymentParent?.visibility = View.GONE
          if (viewModel.getEstimatedLoanText() != null) {
            binding?.textViewVDPPaymentEstimate?.text = viewModel.getEstimatedLoanText()
            binding?.textViewVDPPaymentEstimateSubtitle?.text = "Est. loan"
          } else {
            binding?.layoutVDPLoan?.visibility = View.GONE
          }
        }
  }

    /**
     * One row in the options list: the option name and its price in whole dollars.
     */
    data class PricedOption(val name: String, val value: Int)

    /**
     * Adapter for the options list; setListViewHeightBasedOnChildren measures its rows to size the
     * list.
     */
    class VehicleDetailsOptionPackagesAdapter(var list: List<PricedOption>) : MutableListAdapter<PricedOption>(list) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val vehiclesOption = getObject(position)
            // The row is inflated or reused from convertView through UiUtils, then filled with the
            // name and the dollar-formatted price.
            val row: View = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.item_vdp_options_packages)
            val optionsName: TextView = row.findViewById(R.id.textViewVDPOptionName)
            val optionValue: TextView = row.findViewById(R.id.textViewVDPOptionValue)

            optionsName.text = vehiclesOption.name
            optionValue.text = QuanemexFormattingUtils.formatStringDollarValue(vehiclesOption.value.toDouble())

            return row
        }
    }
}
