/*
 * Drives a filter screen for an inventory search: it takes an InventorySearch and its aggregations
 * from navigation arguments, shows a list header holding zip code, distance slider, price and
 * mileage ranges, sort order and New/Used/CPO toggles, and below it a list of facet rows built by
 * buildFacets. Each user change, whether a toggle, a checkable row, a slider release or an applied
 * zip, mutates the shared currentSearch and calls networkRequest. The response replaces
 * aggregations and refreshes the row counts and the apply button's total. Expander rows, the sort
 * row and the range rows open other filter screens with currentSearch. The apply button returns to
 * the results screen, first validating a changed zip, while onStop cancels in-flight requests and
 * onStart reissues one that was cut off.
 */
package com.quanemex.ui.submodel.inventory.listing.filter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5Response
import com.quanemex.api.model.RecentSearch
import com.quanemex.api.model.UserLocation
import com.quanemex.api.service.InventoryV5Service
import com.quanemex.api.service.RecentSearchService
import com.quanemex.api.service.RegionService
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentSearchResultsFilterBinding
import com.quanemex.databinding.SrpFilterHeaderBinding
import com.quanemex.location.LocationManager
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.util.QuanemexFormattingUtils
import com.quanemex.util.LogSliderUtil
import com.quanemex.util.UiUtils
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Gson is only used to parse search responses in networkRequest. The fragment is its own click
 * listener for the apply button and the sort row, and its own checked-change listener for the
 * three inventory-type toggles.
 */
class SearchResultsFilterFragment(private val gson: Gson) : Fragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    /**
     * Both bindings exist only from onCreateView until onDestroyView. Callbacks that can fire
     * after the view is gone, such as network and zip lookups, reach views through these nullable
     * accessors with safe calls, so they do nothing instead of touching a destroyed view.
     */
    private var _binding: FragmentSearchResultsFilterBinding? = null
    private val binding get() = _binding
    private var _headerBinding: SrpFilterHeaderBinding? = null
    private val headerBinding get() = _headerBinding

    /**
     * Supplies the user's location, zip code and saved search radius, and validates a changed zip
     * in onClick.
     */
    private val locationManager: LocationManager = Dagger.get(LocationManager::class.java)
    /**
     * Used only as the page name of the PageEnter event in trackPageEnter.
     */
    private var pageName = "mobile_app_inventory_srp_filter"
    private var inventoryV5Service: InventoryV5Service? = null
    private lateinit var filterAdapter: SearchResultsFilterAdapter
    private lateinit var currentSearch: InventorySearch
    /**
     * Holds the zip the user typed. onClick compares it with appZip to decide whether the zip must
     * be validated before navigating.
     */
    private var currentZip: String? = null
    /**
     * Overwritten in onViewCreated by the search radius or the saved radius, then updated on each
     * slider release. It is written back to locationManager.searchRadius only on the changed-zip
     * path of onClick.
     */
    private var currentSearchRange = 50
    /**
     * Keeps the aggregations passed in the arguments and is never reassigned. It is what the
     * detail, sort and results screens receive.
     */
    private lateinit var generalAggregations: InventoryV5Aggregations
    /**
     * Reassigned by each network response that carries aggregations. It drives the row counts in
     * updateFacetsCount and is passed to the price and mileage range pickers.
     */
    private lateinit var aggregations: InventoryV5Aggregations

    private var regionService: RegionService? = null
    private var appZip: String? = null
    private lateinit var logSliderUtil: LogSliderUtil
    /**
     * True from the start of networkRequest until its success or error callback. While it is set,
     * checkable rows ignore taps, and onStop uses it to tell whether a request was cut off.
     */
    private var isLoading = false
    /**
     * Set by onStop when it cancels a request that was still loading, so onStart knows to send
     * currentSearch again.
     */
    private var requestCancelled = false
    private lateinit var headerView: ViewGroup
    /**
     * True when the search has no model. It switches the colour rows to their generic facet types
     * and shows Body Type instead of Model Type and Trim. It also leaves out Options & Packages.
     */
    private var isBodyTypeSearch = false

    /**
     * Provides the no-argument constructor that the framework uses to re-create the fragment,
     * getting the Gson instance from Dagger.
     */
    @Suppress("unused")
    constructor() : this(Dagger.get(Gson::class.java))

    /**
     * Services and logSliderUtil are created here so they exist before onViewCreated uses the
     * slider and sends the first request. All of them are skipped when no context is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { context ->
            inventoryV5Service = InventoryV5Service(context)
            regionService = RegionService(context)
            logSliderUtil = LogSliderUtil()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchResultsFilterBinding.inflate(inflater, container, false)
        // The header is inflated with the list as parent so its layout params fit the list, but it
        // is not attached (false). buildHeaderView adds it with addHeaderView.
        _headerBinding = SrpFilterHeaderBinding.inflate(inflater, binding?.listViewSrpFilter, false)
        // Kept as a non-null reference for addHeaderView and as the context source for showing and
        // hiding the keyboard.
        headerView = headerBinding!!.root
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        _headerBinding = null
    }

    /**
     * Cancelling on stop keeps a response from arriving while the screen is hidden. Marking the
     * cancelled request lets the screen recover its counts when it returns.
     */
    override fun onStop() {
        super.onStop()
        if (isLoading) requestCancelled = true
        inventoryV5Service?.cancelRequests()
    }

    /**
     * requestCancelled can only be true after networkRequest has run, and that first happens at
     * the end of onViewCreated, so currentSearch is already initialized here.
     */
    override fun onStart() {
        super.onStart()
        if (requestCancelled) {
            requestCancelled = false
            networkRequest(currentSearch)
        }
    }

    /**
     * The order matters here. currentSearch must be set before tracking and header setup read it,
     * the adapter must exist before buildHeaderView attaches the header to the list, and
     * buildFacets runs last because it fills the adapter and fires the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: SearchResultsFilterFragmentArgs by navArgs()
        // The search object from the arguments is mutated in place by every filter change on this
        // screen.
        currentSearch = args.search
        trackPageEnter()
        generalAggregations = args.aggregations
        aggregations = args.aggregations
        // Invalid categories are stripped before any counting, so the Body Type row counts only
        // the categories that remain. For example, a map with three keys, one of them listed as
        // invalid, gives a count of 2.
        aggregations.vehicleCategories?.let {
            aggregations.vehicleCategories = getValidVehicleCategories(it)
        }
        // A search without a model is treated as a body-type search, which changes which facet
        // rows buildFacets creates.
        if (currentSearch.model == null) {
            isBodyTypeSearch = true
        }
        setHasOptionsMenu(true)

        // The adapter starts empty and is handed currentSearch. buildFacets then fills it row by
        // row.
        filterAdapter = SearchResultsFilterAdapter(
                ArrayList<FilterItem>(), currentSearch
        )
        binding?.listViewSrpFilter?.adapter = filterAdapter
        buildHeaderView()

        binding?.buttonSrpFilterApply?.setOnClickListener(this)

        val userLocation: UserLocation?
        currentZip = ""
        // appZip remembers the app's zip at entry. A later difference from currentZip means the
        // user typed a new zip that onClick must validate.
        userLocation = locationManager.getUserLocation()
        currentZip = locationManager.getUserZipCode()
        appZip = locationManager.getUserZipCode()

        // Zip Code Functionality
        // If the search zip differs from the app zip then show the search zip in the change zip edit text
        if (currentSearch.zipCode != null && currentSearch.zipCode != currentZip) {
            headerBinding?.zipChangeTextBox?.setText(currentSearch.zipCode)

            regionService?.getUserLocation(currentSearch.zipCode!!, { searchZipLocation ->
                if (null != searchZipLocation && searchZipLocation.city != null && searchZipLocation.stateCode != null) {
                    headerBinding?.textViewCurrentCIty?.text =
                        searchZipLocation.city + "," + searchZipLocation.stateCode
                }
            }, {
                // set "" when not able to fetch the location
                headerBinding?.textViewCurrentCIty?.text = ""
            })
        } else {
            // Otherwise the app zip is shown when it is non-empty, and the city label comes from
            // the stored user location when it has both city and state.
            if (currentZip != null && currentZip!!.isNotEmpty()) {
                headerBinding?.zipChangeTextBox?.setText(currentZip)
            }

            if (null != userLocation && userLocation.city != null && userLocation.stateCode != null) {

                headerBinding?.textViewCurrentCIty?.text =
                    userLocation.city + "," + userLocation.stateCode
            }
        }

        // On the Done action, the trimmed text becomes currentZip. An empty entry shows an error
        // and leaves the apply button hidden. A non-empty one brings the button back. Returning
        // false leaves the editor's default handling of the action in place.
        headerBinding?.zipChangeTextBox?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                currentZip = headerBinding?.zipChangeTextBox?.text.toString().trim()
                if (TextUtils.isEmpty(currentZip)) {
                    headerBinding?.zipChangeTextBox?.error = getString(R.string.empty_zip)
                } else {
                    binding?.buttonSrpFilterApply?.visibility = View.VISIBLE
                }
            }
            false
        }

        // Touching the zip box moves the caret to the end, opens the keyboard and hides the apply
        // button until Done is pressed with a non-empty zip. Returning true consumes the touch, so
        // the box's own touch handling does not run.
        headerBinding?.zipChangeTextBox?.setOnTouchListener { _: View, _: MotionEvent? ->
            val editText = headerBinding?.zipChangeTextBox
            editText?.setSelection(headerBinding!!.zipChangeTextBox.text.length)
            UiUtils.showKeyBoard(headerView.context, headerBinding!!.zipChangeTextBox)
            binding?.buttonSrpFilterApply?.visibility = View.GONE
            true
        }

        setupPricePicker()
        setupMileagePicker()

        headerBinding?.layoutSrpFilterSort?.setOnClickListener(this)
        // Shows the current sort order's display name. The sort row opens the sort screen through
        // onClick.
        headerBinding?.textViewSortType?.text = currentSearch.sortOrder?.displayName
        // The search's own radius wins; otherwise the saved radius is used. For example, a null
        // radius with a saved radius of 100 gives 100.
        currentSearchRange = currentSearch.radius?.let {
            currentSearch.radius!!.toInt()
        } ?: locationManager.searchRadius
        headerBinding?.filterDistanceSlider?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Dragging only updates the label. The distance comes from logSliderUtil, not from the
            // raw progress.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                headerBinding?.textViewCurrentDistance?.text =
                    logSliderUtil.calculateDistance(progress).toString() + " mi"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Only releasing the slider commits the distance to currentSearch.radius and sends a
            // request, so a drag sends one request rather than one per step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                currentSearchRange = logSliderUtil.calculateDistance(seekBar.progress)
                currentSearch.radius = currentSearchRange
                networkRequest(currentSearch)
            }
        })
        // The listener is already attached, so if setting the progress changes it,
        // onProgressChanged rewrites this label from the slider position.
        headerBinding?.textViewCurrentDistance?.text = "$currentSearchRange mi"
        headerBinding?.filterDistanceSlider?.progress =
            logSliderUtil.calculateSliderDistance(currentSearchRange)

        // Toggle listeners are attached only after buildHeaderView has set the initial checks, so
        // that setup neither fires requests nor edits currentSearch.types.
        initializeListeners()
        buildFacets()
    }

    /**
     * Fills the adapter in a fixed order. Each facet row's count is the size of its aggregation,
     * or 0 when that aggregation is missing. A body-type search gives: Year, spacer, generic
     * Interior and Exterior Color, spacer, Body Type, Features, Comfort & Convenience, Engine &
     * Exterior, Safety, Entertainment, spacer, Special Offers, the ENGINE & MECHANICS label,
     * Engine, Cylinders, Transmission, Drive Train, Fuel Type, spacer, History, spacer. A model
     * search swaps in the specific colours and adds Model Type, Trim, a spacer and Options &
     * Packages before Features.
     */
    private fun buildFacets() {
        var count: Int
        // The count used when an aggregation is absent. For example, a null year map gives the
        // Year row 0, while a map with five years gives 5.
        val facetSize = 0
        // A single spacer row with no facet type is added at every break in the list.
        val spacer = FilterItem("", null)
        val year =
                FilterItem("Year", InventorySearch.InventoryFacetType.YEAR)
        count = facetSize
        if (aggregations.year != null) {
            count = aggregations.year!!.size
        }
        year.count = count
        filterAdapter.addObject(year)
        filterAdapter.addObject(spacer)
        if (!isBodyTypeSearch) {
            val interiorColor =
                    FilterItem("Interior Color", InventorySearch.InventoryFacetType.INTERIOR_COLOR)
            count = facetSize
            if (aggregations.interiorName != null) {
                count = aggregations.interiorName!!.size
            }
            interiorColor.count = count
            filterAdapter.addObject(interiorColor)
        } else {
            val interiorColor =
                    FilterItem(
                            "Interior Color",
                            InventorySearch.InventoryFacetType.INTERIOR_COLOR_GENERIC
                    )
            count = facetSize
            if (aggregations.interiorGenericName != null) {
                count = aggregations.interiorGenericName!!.size
            }
            interiorColor.count = count
            filterAdapter.addObject(interiorColor)
        }
        if (!isBodyTypeSearch) {
            val exteriorColor =
                    FilterItem("Exterior Color", InventorySearch.InventoryFacetType.EXTERIOR_COLOR)
            count = facetSize
            if (aggregations.exteriorName != null) {
                count = aggregations.exteriorName!!.size
            }
            exteriorColor.count = count
            filterAdapter.addObject(exteriorColor)
        } else {
            val exteriorColor =
                    FilterItem(
                            "Exterior Color",
                            InventorySearch.InventoryFacetType.EXTERIOR_COLOR_GENERIC
                    )
            count = facetSize
            if (aggregations.exteriorGenericName != null) {
                count = aggregations.exteriorGenericName!!.size
            }
            exteriorColor.count = count
            filterAdapter.addObject(exteriorColor)
        }
        filterAdapter.addObject(spacer)
        if (!isBodyTypeSearch) {
            val modelType =
                    FilterItem("Model Type", InventorySearch.InventoryFacetType.BODYTYPE)
            count = facetSize
            if (aggregations.identifier != null) {
                count = aggregations.identifier!!.size
            }
            modelType.count = count
            filterAdapter.addObject(modelType)
            val trim = FilterItem("Trim", InventorySearch.InventoryFacetType.TRIM)
            count = facetSize
            if (aggregations.trim != null) {
                count = aggregations.trim!!.size
            }
            trim.count = count
            filterAdapter.addObject(trim)
            filterAdapter.addObject(spacer)
        } else {
            val vehicleCategories =
                    FilterItem("Body Type", InventorySearch.InventoryFacetType.VEHICLE_CATEGORIES)
            count = facetSize
            if (aggregations.vehicleCategories != null) {
                count = aggregations.vehicleCategories!!.size
            }
            vehicleCategories.count = count
            filterAdapter.addObject(vehicleCategories)
        }
        if (!isBodyTypeSearch) {
            val optionsPackages =
                    FilterItem("Options & Packages", InventorySearch.InventoryFacetType.OPTIONS)
            count = facetSize
            if (aggregations.options != null) {
                count = aggregations.options!!.size
            }
            optionsPackages.count = count
            filterAdapter.addObject(optionsPackages)
        }
        val features = FilterItem("Features", InventorySearch.InventoryFacetType.CONSUMER_GENERIC_FEATURE)
        count = facetSize
        if (aggregations.standardFacets != null) {
            count = aggregations.standardFacets!!.size
        }
        features.count = count
        filterAdapter.addObject(features)
        val comfortConvenience =
                FilterItem(
                        "Comfort & Convenience",
                        InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES
                )
        count = facetSize
        if (aggregations.comfortConvenienceFeatures != null) {
            count = aggregations.comfortConvenienceFeatures!!.size
        }
        comfortConvenience.count = count
        filterAdapter.addObject(comfortConvenience)
        val engineExterior =
                FilterItem(
                        "Engine & Exterior",
                        InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES
                )
        count = facetSize
        if (aggregations.engineExteriorFeatures != null) {
            count = aggregations.engineExteriorFeatures!!.size
        }
        engineExterior.count = count
        filterAdapter.addObject(engineExterior)
        val safety =
                FilterItem("Safety", InventorySearch.InventoryFacetType.SAFETY_FEATURES)
        count = facetSize
        if (aggregations.safetyFeatures != null) {
            count = aggregations.safetyFeatures!!.size
        }
        safety.count = count
        filterAdapter.addObject(safety)
        val entertainment =
                FilterItem("Entertainment", InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES)
        count = facetSize
        if (aggregations.entertainmentFeatures != null) {
            count = aggregations.entertainmentFeatures!!.size
        }
        entertainment.count = count
        filterAdapter.addObject(entertainment)
        filterAdapter.addObject(spacer)

        val plan =
                FilterItem(
                        "Quanemex Special Offers",
                        InventorySearch.InventoryFacetType.PRODUCT_FEATURES
                )
        count = facetSize
        if (aggregations.usedVehicleProtectionPlan != null) {
            // The offers row counts 1 for any non-empty plan map, whatever its keys.
            count = if (aggregations.usedVehicleProtectionPlan!!.isNotEmpty()) 1 else 0
        }
        plan.count = count
        filterAdapter.addObject(plan)

        // A section label with no facet type. Item clicks only act on expander and checkable view
        // types, so it carries no action of its own.
        val engineMech = FilterItem("ENGINE & MECHANICS", null)
        filterAdapter.addObject(engineMech)

        val engine = FilterItem("Engine", InventorySearch.InventoryFacetType.ENGINE_TYPE)
        count = facetSize
        if (aggregations.engineTypes != null) {
            count = aggregations.engineTypes!!.size
        }
        engine.count = count
        filterAdapter.addObject(engine)
        val cylinders = FilterItem("Cylinders", InventorySearch.InventoryFacetType.CYLINDER_COUNT)
        count = facetSize
        if (aggregations.cylinders != null) {
            count = aggregations.cylinders!!.size
        }
        cylinders.count = count
        filterAdapter.addObject(cylinders)
        val transmission =
                FilterItem("Transmission", InventorySearch.InventoryFacetType.TRANSMISSION)
        count = facetSize
        if (aggregations.transmission != null) {
            count = aggregations.transmission!!.size
        }
        transmission.count = count
        filterAdapter.addObject(transmission)
        val driveTrain =
                FilterItem("Drive Train", InventorySearch.InventoryFacetType.DRIVE_TRAIN)
        count = facetSize
        if (aggregations.driveTrain != null) {
            count = aggregations.driveTrain!!.size
        }
        driveTrain.count = count
        filterAdapter.addObject(driveTrain)
        val fuelType =
                FilterItem("Fuel Type", InventorySearch.InventoryFacetType.FUEL_TYPE)
        count = facetSize
        if (aggregations.fuelType != null) {
            count = aggregations.fuelType!!.size
        }
        fuelType.count = count
        filterAdapter.addObject(fuelType)
        filterAdapter.addObject(spacer)
        // History counts how many of its five sub-aggregations are non-empty, from 0 to 5. For
        // example, non-empty noAccidents and isOneOwner with the rest empty or null gives 2.
        val history = FilterItem("History", InventorySearch.InventoryFacetType.HISTORY_GENERAL)
        count = 0
        if (aggregations.noAccidents != null) {
            count += if (aggregations.noAccidents!!.isNotEmpty()) 1 else 0
        }
        if (aggregations.freeHistoryReport != null) {
            count += if (aggregations.freeHistoryReport!!.isNotEmpty()) 1 else 0
        }
        if (aggregations.isOneOwner != null) {
            count += if (aggregations.isOneOwner!!.isNotEmpty()) 1 else 0
        }
        if (aggregations.buyBackProtection != null) {
            count += if (aggregations.buyBackProtection!!.isNotEmpty()) 1 else 0
        }
        if (aggregations.personalUseOnly != null) {
            count += if (aggregations.personalUseOnly!!.isNotEmpty()) 1 else 0
        }
        history.count = count
        filterAdapter.addObject(history)
        filterAdapter.addObject(spacer)
        // Checked states need the rows to exist first. The request then replaces these
        // argument-based counts with server counts.
        updateFacetCheckedStates()
        networkRequest(currentSearch)
    }

    /**
     * Attaches the header and mirrors currentSearch.types onto the three toggles. Any combination
     * of toggles can be checked, and USED also reveals the mileage range. No request is sent here,
     * because the checked-change listeners are attached later in initializeListeners.
     */
    private fun buildHeaderView() {
        binding?.listViewSrpFilter?.addHeaderView(headerView)

        currentSearch.types?.let {
            if (currentSearch.types!!.contains(
                            InventorySearch.InventoryType.NEW
                    )
            ) {
                headerBinding?.filterNewButton?.isChecked = true
            }
            if (currentSearch.types!!.contains(
                            InventorySearch.InventoryType.USED
                    )
            ) {
                headerBinding?.filterUsedButton?.isChecked = true
                headerBinding?.srpMileageRangeLayout?.visibility = View.VISIBLE
                headerBinding?.mileageRangeDivider?.visibility = View.VISIBLE
            }
            if (currentSearch.types!!.contains(
                            InventorySearch.InventoryType.CPO
                    )
            ) {
                headerBinding?.filterCpoButton?.isChecked = true
            }
        } ?:run{
            headerBinding?.filterNewButton?.isChecked = false
            headerBinding?.filterUsedButton?.isChecked = false
            headerBinding?.filterCpoButton?.isChecked = false
        }
    }

    /**
     * Every facet type except USED_VEHICLE_PROTECTION_PLAN counts as expandable.
     * updateFacetCheckedStates uses this to decide whether a row must also match on title.
     */
    private fun isExpandableType(item: FilterItem): Boolean {
        return item.itemType !== InventorySearch.InventoryFacetType.USED_VEHICLE_PROTECTION_PLAN
    }

    private fun initializeListeners() {
        binding?.listViewSrpFilter?.onItemClickListener =
            AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
                // The list header takes position 0
                if (position == 0) return@OnItemClickListener
                // The adapter index is one less than the list position because of the header row.
                val item =
                    filterAdapter.getObject(position - 1)

                // Only expander and checkable rows respond. Spacers, labels and any other view
                // type fall through and do nothing.
                when (filterAdapter.getItemViewType(position - 1)) {
                    EXPANDER_TYPE -> {
                        // Opens the detail screen for this facet, passing the facet type as its
                        // ordinal and the original generalAggregations rather than the latest
                        // ones.
                        item.itemType?.let {
                            val directions =
                                SearchResultsFilterFragmentDirections.actionSearchResultsFilterFragmentToSearchResultsFilterDetailFragment(
                                    currentSearch, generalAggregations, it.ordinal
                                )
                            val navcontroller = findNavController()
                            // Navigating only while this fragment is the current destination means
                            // a second quick tap, landing after navigation has already moved on,
                            // does nothing instead of trying this action from the new destination.
                            navcontroller.currentDestination?.let {
                                if (it.id == R.id.searchResultsFilterFragment) {
                                    navcontroller.navigate(directions)
                                }
                            }
                        }
                    }
                    CHECKABLE_TYPE -> {
                        // Taps are ignored while a request is running, so selections and responses
                        // cannot interleave.
                        if (!isLoading) {
                            item.isChecked = !item.isChecked
                            if (item.isChecked && item.itemType != null) {
                                // Adds a facet built from the row's type, title and count. If
                                // userSelectedFacets is null, nothing is recorded, although the
                                // row still shows as checked.
                                currentSearch.userSelectedFacets?.add(
                                    InventorySearch
                                        .InventoryFacetItem(
                                            item.itemType!!, item.title, item.count
                                        )
                                )
                            } else {
                                if (currentSearch.userSelectedFacets != null && item.itemType != null) {
                                    // Unchecking removes every selected facet whose type and name
                                    // match this row, so duplicates of the same entry are removed
                                    // too.
                                    val iterator = currentSearch.userSelectedFacets!!.iterator()
                                    while (iterator.hasNext()) {
                                        val facet = iterator.next()
                                        if (facet.type === item.itemType && facet.name == item.title) {
                                            iterator.remove()
                                        }
                                    }
                                }
                            }
                            // Re-queries with the new selection and redraws the row so its
                            // checkbox reflects isChecked.
                            networkRequest(currentSearch)
                            filterAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        headerBinding?.filterNewButton?.setOnCheckedChangeListener(this)
        headerBinding?.filterUsedButton?.setOnCheckedChangeListener(this)
        headerBinding?.filterCpoButton?.setOnCheckedChangeListener(this)
    }

    /**
     * Writes the zip into the search before the request is sent. The city label then comes from
     * locationManager's current user location, shown as "city, state", or blank when either part
     * is missing.
     */
    private fun applyZip(zip: String) {
        currentSearch.zipCode = zip
        val userLocation = locationManager.getUserLocation()
        if (userLocation != null && null != userLocation.city && null != userLocation.stateCode) {
            headerBinding?.textViewCurrentCIty?.text =
                userLocation.city + ", " + userLocation.stateCode
        } else {
            headerBinding?.textViewCurrentCIty?.text = ""
        }

        networkRequest(currentSearch)
        UiUtils.hideKeyboard(headerView.context, headerBinding?.zipChangeTextBox)
    }

    /**
     * Sends the PageEnter event with make, model and the search's latest year as text. It must run
     * after currentSearch is set.
     */
    private fun trackPageEnter() {
        val event = TrackingEvent(
            pageName, TrackingEventType.PageEnter, null, null,
            currentSearch.make, currentSearch.model,
            currentSearch.getLatestYear().toString()
        )
        TrackingService.trackEvent(event)
    }

    /**
     * Each bound is shown only when present, with the minimum carrying a " - " suffix. Clicking
     * the row opens the range picker for "price".
     */
    private fun setupPricePicker() {
        currentSearch.minDisplayPrice?.let {
            headerBinding?.textViewMinPrice?.text =
                QuanemexFormattingUtils.formatStringDollarValue(currentSearch.minDisplayPrice!!.toDouble()) + " - "
        }
        currentSearch.maxDisplayPrice?.let {
            headerBinding?.textViewMaxPrice?.text =
                QuanemexFormattingUtils.formatStringDollarValue(currentSearch.maxDisplayPrice!!.toDouble())
        }
        headerBinding?.srpPriceRangeLayout?.setOnClickListener {
            // Both bounds are passed as strings only when both are set. For example, min 10000
            // with a null max makes the inner let return null, so the elvis branch passes null for
            // both.
            val directions =
                (currentSearch.minDisplayPrice?.let {
                    currentSearch.maxDisplayPrice?.let { it1 ->
                        SearchResultsFilterFragmentDirections.actionSearchResultsFilterFragmentToSearchResultsFilterRangePickerFragment(
                            currentSearch, aggregations, "price",
                            it.toString(), it1.toString()
                        )
                    }
                } ?: run {
                    SearchResultsFilterFragmentDirections.actionSearchResultsFilterFragmentToSearchResultsFilterRangePickerFragment(
                        currentSearch, aggregations, "price",
                        null, null
                    )
                })
            val navcontroller = findNavController()
            navcontroller.currentDestination?.let {
                if (it.id == R.id.searchResultsFilterFragment) {
                    navcontroller.navigate(directions)
                }
            }
        }
    }

    /**
     * Works like the price picker but for "mileage". The maximum label carries a " mi" suffix, and
     * the row is visible only while USED is selected.
     */
    private fun setupMileagePicker() {
        currentSearch.minMileage?.let {
            headerBinding?.textViewMinMileage?.text =
                QuanemexFormattingUtils.formatNumberWithCommas(currentSearch.minMileage!!.toDouble()) + " - "
        }
        currentSearch.maxMileage?.let {
            headerBinding?.textViewMaxMileage?.text =
                QuanemexFormattingUtils.formatNumberWithCommas(currentSearch.maxMileage!!.toDouble()) + " mi"
        }
        headerBinding?.srpMileageRangeLayout?.setOnClickListener {
            // As with price, a single missing bound sends both bounds as null to the picker.
            val directions: NavDirections =
                (currentSearch.minMileage?.let {
                    currentSearch.maxMileage?.let { it1 ->
                        SearchResultsFilterFragmentDirections.actionSearchResultsFilterFragmentToSearchResultsFilterRangePickerFragment(
                            currentSearch, aggregations, "mileage",
                            it.toString(), it1.toString()
                        )
                    }
                } ?: run {
                    SearchResultsFilterFragmentDirections.actionSearchResultsFilterFragmentToSearchResultsFilterRangePickerFragment(
                        currentSearch, aggregations, "mileage",
                        null, null
                    )
                })
            val navcontroller = findNavController()
            navcontroller.currentDestination?.let {
                if (it.id == R.id.searchResultsFilterFragment) {
                    navcontroller.navigate(directions)
                }
            }
        }
    }

    /**
     * Copies the map, dropping every key whose lowercase form appears in
     * InventoryV5Service.invalidVehicleCategories. The LinkedHashMap keeps the input's iteration
     * order, and an empty input gives an empty map.
     */
    private fun getValidVehicleCategories(map: Map<String, Int>): LinkedHashMap<String, Int> {
        val updatedVehicleCategories = LinkedHashMap<String, Int>()
        for ((key, value) in map) {
            if ((!InventoryV5Service.invalidVehicleCategories
                    .contains(key.lowercase()))
            ) {
                updatedVehicleCategories[key] = value
            }
        }
        return updatedVehicleCategories
    }

    private fun showProgressBar() {
        binding?.progressBarSrpFilter?.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding?.progressBarSrpFilter?.visibility = View.GONE
    }

    /**
     * Recomputes every row's isChecked from currentSearch.userSelectedFacets. For example, a
     * selected (YEAR, "2020") facet checks the Year row even though the titles differ.
     */
    private fun updateFacetCheckedStates() {
        for (vm in filterAdapter.objects) {
            var isSelected = false
            for (facet in currentSearch.userSelectedFacets!!) {
                // Expandable items match on facet type, the others on their title as well
                if (vm.itemType === facet.type && (isExpandableType(vm) || vm.title == facet.name)) {
                    isSelected = true
                }
            }
            // A row with no matching facet is explicitly unchecked, so earlier checks never
            // linger.
            vm.isChecked = isSelected
        }
    }

    /**
     * A missing aggregation counts as 0. Rows
     * without a case (spacers, the section label, null types) get a count of 0. Here Quanemex
     * Special Offers counts 1 only when the plan map is non-empty and has a "true" key, while
     * buildFacets counts any non-empty map.
     */
    private fun updateFacetsCount() {
        for (filterItem in filterAdapter.objects) {
            val itemCount: Int? = when (filterItem.itemType) {
                InventorySearch.InventoryFacetType.EXTERIOR_COLOR_GENERIC -> aggregations.exteriorGenericName?.size
                InventorySearch.InventoryFacetType.EXTERIOR_COLOR -> aggregations.exteriorName?.size
                InventorySearch.InventoryFacetType.INTERIOR_COLOR_GENERIC -> aggregations.interiorGenericName?.size
                InventorySearch.InventoryFacetType.INTERIOR_COLOR -> aggregations.interiorName?.size
                InventorySearch.InventoryFacetType.YEAR -> aggregations.year?.size
                InventorySearch.InventoryFacetType.BODYTYPE -> aggregations.identifier?.size
                InventorySearch.InventoryFacetType.ENGINE_TYPE -> aggregations.engineTypes?.size
                InventorySearch.InventoryFacetType.CYLINDER_COUNT -> aggregations.cylinders?.size
                InventorySearch.InventoryFacetType.TRIM -> aggregations.trim?.size
                InventorySearch.InventoryFacetType.CONSUMER_GENERIC_FEATURE -> aggregations.standardFacets?.size
                InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES -> aggregations.comfortConvenienceFeatures?.size
                InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES -> aggregations.engineExteriorFeatures?.size
                InventorySearch.InventoryFacetType.SAFETY_FEATURES -> aggregations.safetyFeatures?.size
                InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES -> aggregations.entertainmentFeatures?.size
                InventorySearch.InventoryFacetType.OPTIONS -> aggregations.options?.size
                InventorySearch.InventoryFacetType.TRANSMISSION -> aggregations.transmission?.size
                InventorySearch.InventoryFacetType.DRIVE_TRAIN -> aggregations.driveTrain?.size
                InventorySearch.InventoryFacetType.FUEL_TYPE -> aggregations.fuelType?.size
                // This check is stricter than the one in buildFacets, so the offers count can drop
                // from 1 to 0 after the first response even when the map is non-empty.
                InventorySearch.InventoryFacetType.PRODUCT_FEATURES -> if (aggregations.usedVehicleProtectionPlan?.isNotEmpty() == true && aggregations.usedVehicleProtectionPlan?.containsKey(
                        "true"
                    ) == true
                ) 1 else 0
                // Uses the same 0-to-5 tally as buildFacets, with null sub-aggregations counting
                // as empty.
                InventorySearch.InventoryFacetType.HISTORY_GENERAL -> {
                    var historyFacetCount = 0
                    historyFacetCount += if (aggregations.noAccidents?.isNotEmpty() == true) 1 else 0
                    historyFacetCount += if (aggregations.freeHistoryReport?.isNotEmpty() == true) 1 else 0
                    historyFacetCount += if (aggregations.isOneOwner?.isNotEmpty() == true) 1 else 0
                    historyFacetCount += if (aggregations.buyBackProtection?.isNotEmpty() == true) 1 else 0
                    historyFacetCount += if (aggregations.personalUseOnly?.isNotEmpty() == true) 1 else 0
                    historyFacetCount
                }
                else -> null
            }
            if (itemCount == null)
                filterItem.count = 0
            else
                filterItem.count = itemCount

        }
        // Counts live on the row objects, so the list has to be told to redraw them.
        filterAdapter.notifyDataSetChanged()
    }

    /**
     * The success callback parses the response, updates the apply button's total and refreshes the
     * counts. Both callbacks clear isLoading and the progress bar. The search is passed as is, so
     * later edits to currentSearch are not part of a request already sent.
     */
    private fun networkRequest(search: InventorySearch) {
        isLoading = true
        showProgressBar()
        inventoryV5Service?.getInventoryResponse(
            inventoryV5ResponseListener@{ response: JSONObject ->
                // Fragment may be detached.
                activity ?: return@inventoryV5ResponseListener

                // Parses the JSON object by converting it back to a string and reading it with
                // Gson into InventoryV5Response.
                val vehicles: InventoryV5Response =
                    gson.fromJson<InventoryV5Response>(
                        response.toString(),
                        InventoryV5Response::class.java
                    )
                // The apply button shows the response's total number of inventories through a
                // formatted string resource.
                binding?.buttonSrpFilterApply?.text =
                    getString(
                        R.string.apply_filter_button_text,
                        vehicles.inventories?.totalNumber.toString()
                    )
                // A response without aggregations leaves the previous ones in place, and the
                // counts are then recomputed from those.
                vehicles.aggregations?.let { aggregations = it }
                // Fresh aggregations carry the unfiltered categories again, so they are stripped
                // the same way as in onViewCreated.
                aggregations.vehicleCategories?.let {
                    aggregations.vehicleCategories = getValidVehicleCategories(it)
                }
                // Only counts are refreshed here. Checked states stay as the click handlers left
                // them.
                updateFacetsCount()
                filterAdapter.notifyDataSetChanged()
                hideProgressBar()
                isLoading = false
            }, { _: VolleyError? ->
                hideProgressBar()
                isLoading = false
            }, search
        )

    }

    /**
     * Maps the three toggles to inventory types and ignores any other button. Each change edits
     * currentSearch.types and sends a new request.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val type = when (buttonView.id) {
            R.id.filterNewButton -> InventorySearch.InventoryType.NEW
            R.id.filterUsedButton -> InventorySearch.InventoryType.USED
            R.id.filterCpoButton -> InventorySearch.InventoryType.CPO
            else -> null
        }

        if (type != null) {
            if (buttonView.isChecked) {
                // A null types set is created on the first check, so the add below has a set to go
                // into.
                if (null == currentSearch.types) {
                    currentSearch.types = HashSet<InventorySearch.InventoryType>()
                }
                (currentSearch.types as MutableSet<InventorySearch.InventoryType>?)?.add(type)
                // Selecting USED reveals the mileage range and its divider, and unselecting it
                // hides them again.
                if (type === InventorySearch.InventoryType.USED) {
                    headerBinding?.srpMileageRangeLayout?.visibility = View.VISIBLE
                    headerBinding?.mileageRangeDivider?.visibility = View.VISIBLE
                }

            } else {
                (currentSearch.types as MutableSet<InventorySearch.InventoryType>?)?.remove(type)
                if (type === InventorySearch.InventoryType.USED) {
                    headerBinding?.srpMileageRangeLayout?.visibility = View.GONE
                    headerBinding?.mileageRangeDivider?.visibility = View.GONE
                }
            }
            networkRequest(currentSearch)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.buttonSrpFilterApply -> {
                // The results screen starts again from page 1 with the filtered search.
                currentSearch.pageNumber = 1

                // The results screen gets make, model, the edited search and the original
                // generalAggregations.
                val directions =
                    SearchResultsFilterFragmentDirections.actionSearchResultsFilterFragmentToSearchResultsFragment(
                        currentSearch.make,
                        currentSearch.model,
                        null,
                        null,
                        currentSearch, generalAggregations
                    )
                val navcontroller = findNavController()
                // When the zip is unchanged, the screen navigates directly and the slider distance
                // is not saved to locationManager.
                if (currentZip == appZip) {
                    navcontroller.currentDestination?.let {
                        if (it.id == R.id.searchResultsFilterFragment) {
                            navcontroller.navigate(directions)
                        }
                    }
                } else {
                    currentZip?.let {
                        // A changed zip is validated first. The zip and saved radius are written
                        // and the screen navigates only when the zip is valid; otherwise an error
                        // appears on the zip box.
                        locationManager.validateAndSetZipCode(
                            currentZip!!,
                            { valid ->
                                if (valid) {
                                    currentZip?.let {
                                        applyZip(currentZip!!)
                                        // A search with a local id is recorded as a recent search
                                        // with the new zip already applied.
                                        currentSearch.localSearchId?.let { searchId ->
                                            RecentSearchService.addRecentSearch(
                                                RecentSearch(currentSearch, searchId)
                                            )
                                        }
                                        locationManager.searchRadius = currentSearchRange
                                        navcontroller.currentDestination?.let {
                                            if (it.id == R.id.searchResultsFilterFragment) {
                                                navcontroller.navigate(directions)
                                            }
                                        }
                                    }
                                } else {
                                    headerBinding?.zipChangeTextBox?.error =
                                        getString(R.string.invalid_zip)
                                }
                            })
                    }
                }
            }
            // The sort screen gets the edited search and the original generalAggregations.
            R.id.layoutSrpFilterSort -> {
                val directions =
                    SearchResultsFilterFragmentDirections.actionSearchResultsFilterFragmentToSearchResultsFilterSortFragment(
                        currentSearch, generalAggregations
                    )
                val navcontroller = findNavController()
                navcontroller.currentDestination?.let {
                    if (it.id == R.id.searchResultsFilterFragment) {
                        navcontroller.navigate(directions)
                    }
                }
            }
        }
    }

    /**
     * The list click handler compares filterAdapter.getItemViewType against EXPANDER_TYPE and
     * CHECKABLE_TYPE, so these values decide which rows navigate and which toggle.
     */
    companion object {
        private const val HEADER_TYPE = 0
        private const val EXPANDER_TYPE = 1
        private const val CHECKABLE_TYPE = 2
    }

}
