/*
 * Shows one facet type of an inventory search as a checkable list, lets the user toggle options
 * and re-queries the inventory service after every toggle so the counts stay current.
 * onViewCreated reads the navigation arguments and copies the search into workingCopySearch. It
 * then wires the listeners and calls buildCheckableFacets, which fills the adapter and sends the
 * first request. Each response replaces aggregations, when present, and updateCheckableFacets
 * recounts and reorders the existing rows. Toggles change only the working copy and
 * numOptionsSelected until Apply writes it back and navigates with it. isLoading gates clicks and
 * Retry, and onStop and onStart cancel a pending request and send it again.
 */
package com.quanemex.ui.submodel.inventory.listing.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5Response
import com.quanemex.api.service.InventoryV5Service
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentSearchResultsFilterDetailBinding
import com.quanemex.location.LocationManager
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.util.QuanemexFormattingUtils
import com.quanemex.util.GenericColorRGBMapping
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import org.json.JSONObject
import java.util.Collections
import java.util.TreeSet

class SearchResultsFilterDetailFragment (
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val gson: Gson,
) :
    Fragment(), View.OnClickListener {
    /**
     * Fragments are recreated by the framework through a no-argument constructor, so this one
     * pulls both dependencies from Dagger and delegates to the primary constructor.
     */
    constructor() : this(
        Dagger.get(FirebaseCrashlytics::class.java),
        Dagger.get(Gson::class.java)
    )

    /**
     * Counts used for recounting; each response with aggregations replaces it, whereas
     * generalAggregations keeps the navigation-argument value and is what Apply passes back.
     */
    private lateinit var aggregations: InventoryV5Aggregations
    /**
     * The search as received; it changes only when Apply assigns the working copy to it.
     */
    private lateinit var currentSearch: InventorySearch
    private lateinit var errorListener: Response.ErrorListener
    private lateinit var filterDetailAdapter: SearchResultsFilterDetailAdapter
    private lateinit var fragmentItemType: InventorySearch.InventoryFacetType
    private lateinit var generalAggregations: InventoryV5Aggregations
    /**
     * A separate object made by a Gson round trip, so toggling facets never touches currentSearch
     * before Apply.
     */
    private lateinit var workingCopySearch: InventorySearch

    private var binding: FragmentSearchResultsFilterDetailBinding? = null
    private var inventoryV5Service: InventoryV5Service? = null
    private lateinit var listener: Response.Listener<JSONObject>
    /**
     * True from networkRequest until the listener or errorListener runs; while true, list clicks
     * and Retry are ignored.
     */
    private var isLoading: Boolean = false
    /**
     * Set by onStop when a request was in flight, so onStart sends it again.
     */
    private var requestCancelled: Boolean = false
    /**
     * Row most recently toggled by a click; Cancel in the error dialog toggles it back.
     */
    private var lastClickedItem: FilterItem? = null
    /**
     * Selected-option count shown in the header; buildCheckableFacets seeds it and
     * modifyUserSelectedFacets moves it by one per change.
     */
    private var numOptionsSelected = 0
    private var pageName: String = "mobile_app_inventory_srp_filter_detail"
    /**
     * Rekeys a count map as "name|rgb", with the suffix from GenericColorRGBMapping, keeping each
     * count. A null map gives an empty map.
     */
    private fun addRGBValuesToColorsStrings(facet: Map<String, Int>?): Map<String, Int> {
        val updatedMap = HashMap<String, Int>()
        facet?.forEach {
            updatedMap[it.key + "|" + GenericColorRGBMapping.getColorRGB(it.key)] =
                it.value
        }
        return updatedMap
    }

    /**
     * Picks the count map for fragmentItemType and turns its keys, sorted, into FilterItem rows.
     * It then ticks the rows the working copy already selects, shows the selection count and sends
     * a request so counts come from a live response. Keys that match neither branch of the when
     * below get no row.
     */
    private fun buildCheckableFacets() {
        val facet: Map<String, Int>? = when (fragmentItemType) {
            InventorySearch.InventoryFacetType.YEAR -> aggregations.year
            InventorySearch.InventoryFacetType.BODYTYPE -> aggregations.identifier
            InventorySearch.InventoryFacetType.VEHICLE_CATEGORIES -> aggregations.vehicleCategories
            InventorySearch.InventoryFacetType.INTERIOR_COLOR -> aggregations.interiorName
            InventorySearch.InventoryFacetType.INTERIOR_COLOR_GENERIC -> aggregations.interiorGenericName
            InventorySearch.InventoryFacetType.EXTERIOR_COLOR -> aggregations.exteriorName
            InventorySearch.InventoryFacetType.EXTERIOR_COLOR_GENERIC -> aggregations.exteriorGenericName
            InventorySearch.InventoryFacetType.TRIM -> aggregations.trim
            InventorySearch.InventoryFacetType.ENGINE_TYPE -> aggregations.engineTypes
            InventorySearch.InventoryFacetType.CYLINDER_COUNT -> aggregations.cylinders
            InventorySearch.InventoryFacetType.CONSUMER_GENERIC_FEATURE -> aggregations.standardFacets
            InventorySearch.InventoryFacetType.OPTIONS -> aggregations.options
            // Offer and history facets have no ready map; they are derived from boolean
            // aggregations keyed by "true".
            InventorySearch.InventoryFacetType.PRODUCT_FEATURES -> setupSpecialOffersMap(aggregations)
            InventorySearch.InventoryFacetType.HISTORY_GENERAL -> setupHistoryMap(aggregations)
            InventorySearch.InventoryFacetType.TRANSMISSION -> aggregations.transmission
            InventorySearch.InventoryFacetType.DRIVE_TRAIN -> aggregations.driveTrain
            InventorySearch.InventoryFacetType.FUEL_TYPE -> aggregations.fuelType
            InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES -> aggregations.comfortConvenienceFeatures
            InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES -> aggregations.engineExteriorFeatures
            InventorySearch.InventoryFacetType.SAFETY_FEATURES -> aggregations.safetyFeatures
            InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES -> aggregations.entertainmentFeatures
            else -> null
        }
        // For color types the row keys come from this map instead of facet; for generic colors it
        // is the same map as facet.
        val numbersForColors: Map<String, Int>? = when (fragmentItemType) {
            InventorySearch.InventoryFacetType.INTERIOR_COLOR -> aggregations.interiorNameRGB
            InventorySearch.InventoryFacetType.INTERIOR_COLOR_GENERIC -> aggregations.interiorGenericName
            InventorySearch.InventoryFacetType.EXTERIOR_COLOR -> aggregations.exteriorNameRGB
            InventorySearch.InventoryFacetType.EXTERIOR_COLOR_GENERIC -> aggregations.exteriorGenericName
            else -> null
        }

        // Sorted facet keys; color types use their RGB-suffixed keys
        val sortedFacet = if (fragmentItemType != InventorySearch.InventoryFacetType.INTERIOR_COLOR
            && fragmentItemType != InventorySearch.InventoryFacetType.EXTERIOR_COLOR
            && fragmentItemType != InventorySearch.InventoryFacetType.INTERIOR_COLOR_GENERIC
            && fragmentItemType != InventorySearch.InventoryFacetType.EXTERIOR_COLOR_GENERIC
        ) {
            // TreeSet sorts keys in natural string order and drops duplicates; a null map yields
            // an empty set and so an empty list.
            TreeSet(facet?.keys ?: setOf())
        } else {
            TreeSet(numbersForColors?.keys ?: setOf())
        }

        val filters =
            if (fragmentItemType == InventorySearch.InventoryFacetType.YEAR) {
                // Years are listed newest first. For example, {"2019","2021","2020"} iterates as
                // 2021, 2020, 2019, which string order gives correctly for four-digit years.
                getDescendingTreeSet(sortedFacet)
            } else sortedFacet

        for (key in filters) {
            facet?.let {
                // True only for the four additional-feature types, whose keys may not match after
                // conversion and are handled by the second when branch.
                val removeColorStringRGB =
                    listOf(
                        InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES,
                        InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES,
                        InventorySearch.InventoryFacetType.SAFETY_FEATURES,
                        InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES
                    )
                        .contains(fragmentItemType)
                // The count lookup uses the converted key, while the FilterItem below keeps the
                // raw key as its identity.
                val formattedKey = QuanemexFormattingUtils.getNameFromV5ColorString(key)

                val item = FilterItem(key, fragmentItemType)

                when {
                    it.containsKey(formattedKey) -> {
                        if (fragmentItemType == InventorySearch.InventoryFacetType.INTERIOR_COLOR
                            || fragmentItemType == InventorySearch.InventoryFacetType.EXTERIOR_COLOR
                            || fragmentItemType == InventorySearch.InventoryFacetType.INTERIOR_COLOR_GENERIC
                            || fragmentItemType == InventorySearch.InventoryFacetType.EXTERIOR_COLOR_GENERIC
                        ) {
                            // Two row keys can convert to the same name; containsColor keeps only
                            // the first, so no color appears twice.
                            if (!filterDetailAdapter.containsColor(formattedKey!!)) {
                                item.count = it[formattedKey] ?: 0
                                filterDetailAdapter.addObject(item)
                            }
                        } else {
                            item.count = it[formattedKey] ?: 0
                            filterDetailAdapter.addObject(item)
                        }
                    }
                    // Feature keys that failed the converted lookup are still listed, counted by
                    // their raw key and titled through getNameFromAdditionalFeaturesString.
                    removeColorStringRGB -> {
                        item.count = it[key] ?: 0
                        item.title = QuanemexFormattingUtils.getNameFromAdditionalFeaturesString(key)
                        filterDetailAdapter.addObject(item)
                    }
                }
            }
        }

        // Check the user's selected facets in the new list
        workingCopySearch.userSelectedFacets?.forEach { itemFacet ->
            if (itemFacet.type == fragmentItemType) {
                filterDetailAdapter.objects?.forEach { item ->
                    if (item.universalProfileName == itemFacet.universalProfileName) {
                        item.isChecked = true
                    }
                }
                filterDetailAdapter.objects?.find {
                    it.universalProfileName == itemFacet.universalProfileName
                }?.isChecked = true
                numOptionsSelected++
            }
        }

        binding?.textViewSrpFilterDetailNumOptions?.text =
            getString(R.string.num_options_selected_text, numOptionsSelected)
        // The list so far reflects the navigation-argument aggregations; this request refreshes
        // the counts against the working copy.
        networkRequest(workingCopySearch)

    }

    /**
     * Copies the keys into a reverse-order TreeSet, so iteration runs from the highest to the
     * lowest string.
     */
    private fun getDescendingTreeSet(sortedFacet: Set<String>): TreeSet<String> {
        val set = TreeSet(Collections.reverseOrder<String>())
        set.addAll(sortedFacet)
        return set
    }

    private fun hideProgressBar() {
        binding?.progressBarSrpFilterDetail?.visibility = View.GONE
    }

    /**
     * Must run before buildCheckableFacets, because networkRequest passes the lateinit listener
     * and errorListener, and reading them unset throws.
     */
    private fun initializeListeners() {
        binding?.buttonSrpFilterDetailApply?.setOnClickListener(this)
        // Parses the response through Gson via its string form and keeps the previous aggregations
        // when the response has none. It then recounts rows and clears the loading state.
        listener = Response.Listener<JSONObject> { response ->
            val inventoryV5Response =
                gson.fromJson(
                    response.toString(),
                    InventoryV5Response::class.java
                )
            inventoryV5Response.aggregations?.let {
                aggregations = it
            }
            updateCheckableFacets()
            filterDetailAdapter.notifyDataSetChanged()
            hideProgressBar()
            isLoading = false
        }
        // Clears the loading state first, so Retry in the dialog is accepted.
        errorListener = Response.ErrorListener {
            isLoading = false
            hideProgressBar()
            showErrorDialog()
        }
        // Clicks during a request are dropped, so the user can make only one toggle per response;
        // item!! throws if the adapter returns null for the position.
        binding?.listViewSrpFilterDetail?.setOnItemClickListener { _, _, position, _ ->
            if (!isLoading) {
                val item = filterDetailAdapter.getObject(position)
                lastClickedItem = item
                modifyUserSelectedFacets(item!!)
                networkRequest(workingCopySearch)
            }
        }
    }

    /**
     * Flips the row's check state and then syncs the working copy's facet list. A newly checked
     * row with no match is added, and an unchecked row with a match is removed. Calling it twice
     * on the same row undoes the first call, which is what Cancel relies on. For example, with 2
     * selected, checking an absent row adds a facet and shows 3, and unchecking it removes that
     * facet and shows 2. A null item or null facet list changes nothing.
     */
    private fun modifyUserSelectedFacets(item: FilterItem?) {
        item?.let {
            it.isChecked = !it.isChecked
            val universalProfileName =
                QuanemexFormattingUtils.getNameFromV5ColorString(it.universalProfileName)
            // Determines what type of string trimming is necessary when adding to the new list
            val nameForList = if (listOf(
                    InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES,
                    InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES,
                    InventorySearch.InventoryFacetType.SAFETY_FEATURES,
                    InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES
                ).contains(it.itemType)
            ) {
                it.universalProfileName // doesn't have RGB values
            } else {
                universalProfileName
            }
            val facets = workingCopySearch.userSelectedFacets
            // Matches on the same type and either the stored profile name or the display name, so
            // entries created under either form are found.
            val filterItemFacetInWorkingCopy = facets?.firstOrNull { facetItem ->
                facetItem.type == fragmentItemType && (facetItem.universalProfileName == nameForList || facetItem.name == it.title)
            }

            // If Facet is selected and it's checkbox wasn't already checked
            if (facets != null && filterItemFacetInWorkingCopy == null && it.isChecked) {
                val isAdditionalFeature = listOf(
                    InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES,
                    InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES,
                    InventorySearch.InventoryFacetType.SAFETY_FEATURES,
                    InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES
                )
                    .contains(fragmentItemType)

                // Feature facets are stored under the raw profile name and all others under the
                // display title, which are the two forms the match above checks.
                val itemFacet: InventorySearch.InventoryFacetItem =
                    if (isAdditionalFeature) {
                        InventorySearch.InventoryFacetItem(
                            it.itemType!!,
                            it.universalProfileName,
                            1
                        )
                    } else {
                        InventorySearch.InventoryFacetItem(
                            it.itemType!!,
                            it.title, 1
                        )
                    }
                facets.add(itemFacet)
                numOptionsSelected++
            } else {
                // If the filterDetail item was already selected and checked
                if (filterItemFacetInWorkingCopy != null && !it.isChecked) {
                    facets!!.remove(filterItemFacetInWorkingCopy)
                    numOptionsSelected--
                }
            }
            binding?.textViewSrpFilterDetailNumOptions?.text =
                getString(R.string.num_options_selected_text, numOptionsSelected)
        }
    }

    /**
     * Marks the fragment loading and shows the progress bar before asking the service. A null
     * search falls back to a new one built from the working copy's make and model and the user's
     * zip code.
     */
    private fun networkRequest(previousSearch: InventorySearch?) {
        isLoading = true
        val search = previousSearch
            ?: InventorySearch(
                workingCopySearch.make,
                workingCopySearch.model,
                Dagger.get(LocationManager::class.java).getUserZipCode(), InventorySearch
                    .SortOrder.BEST_MATCH, null, null, null, null,
                null, null, null, 1, 25, null
            )
        showProgressBar()
        inventoryV5Service?.getInventoryResponse(listener, errorListener, search)
    }

    /**
     * Turns each boolean history aggregation into one entry keyed by its display title. For
     * example, noAccidents {"true":12,"false":3} gives {"No Accidents":12}. An empty map or one
     * without "true" adds nothing, so that option gets no row.
     */
    private fun setupHistoryMap(aggregations: InventoryV5Aggregations): MutableMap<String, Int> {
        val standardFacets = mutableMapOf<String, Int>()

        if (aggregations.noAccidents?.isNotEmpty() == true) {
            aggregations.noAccidents!!["true"]?.let {
                standardFacets[HistoryFilterType.NO_ACCIDENTS.title] = it
            }
        }
        if (aggregations.freeHistoryReport?.isNotEmpty() == true) {
            aggregations.freeHistoryReport!!["true"]?.let {
                standardFacets[HistoryFilterType.FREE_HISTORY_REPORT.title] = it
            }
        }
        if (aggregations.isOneOwner?.isNotEmpty() == true) {
            aggregations.isOneOwner!!["true"]?.let {
                standardFacets[HistoryFilterType.IS_ONE_OWNER.title] = it
            }
        }
        if (aggregations.buyBackProtection?.isNotEmpty() == true) {
            aggregations.buyBackProtection!!["true"]?.let {
                standardFacets[HistoryFilterType.BUY_BACK_PROTECTION.title] = it
            }
        }
        if (aggregations.personalUseOnly?.isNotEmpty() == true) {
            aggregations.personalUseOnly!!["true"]?.let {
                standardFacets[HistoryFilterType.PERSONAL_USE_ONLY.title] = it
            }
        }

        return standardFacets
    }

    /**
     * Same pattern as setupHistoryMap for the single product-feature offer.
     */
    private fun setupSpecialOffersMap(aggregations: InventoryV5Aggregations): Map<String, Int> {
        val specialOffersMap: MutableMap<String, Int> = mutableMapOf()

        if (aggregations.usedVehicleProtectionPlan?.isNotEmpty() == true) {
            aggregations.usedVehicleProtectionPlan!!["true"]?.let {
                specialOffersMap.put(
                    ProductFeatureType.USED_VEHICLE_PROTECTION_PLAN.title,
                    it
                )
            }
        }

        return specialOffersMap
    }

    /**
     * Logs a non-fatal exception and offers Retry or Cancel; with no context no dialog appears,
     * but loading is already cleared.
     */
    private fun showErrorDialog() {
        context?.let {
            val builder: AlertDialog.Builder = AlertDialog.Builder(it)
            firebaseCrashlytics.recordException(RuntimeException("SearchResultsFilterDetailFragment - InventoryV5 Failed"))
            builder.setMessage("Error Contacting Quanemex Servers")
            builder.setPositiveButton("Retry") { _, _ ->
                if (!isLoading) {
                    networkRequest(workingCopySearch)
                }
            }

            // Reverts the last toggle so the ticks and facets match the last successful response;
            // if the failed request was the initial one, lastClickedItem is null and nothing
            // changes.
            builder.setNegativeButton("Cancel") { dialog, _ ->

                modifyUserSelectedFacets(lastClickedItem)
                dialog.cancel()
            }
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    private fun showProgressBar() {
        binding?.progressBarSrpFilterDetail?.visibility = View.VISIBLE
    }

    // analytics
    private fun trackPageEnter() {
        val event = TrackingEvent(
            pageName,
            TrackingEventType.PageEnter,
            null,
            null,
            currentSearch.make,
            currentSearch.model,
            currentSearch.getLatestYear().toString(),
            null,
            null,
            null,
            null,
            null,
            isPriceGuaranteed = false,
            isUsedPlusInventory = false
        )
        TrackingService.trackEvent(event)
    }

    /**
     * Recounts every existing row from the latest aggregations without adding or removing rows; a
     * row whose key is missing gets 0. Except for years, rows with counts come first and
     * zero-count rows last, each group sorted by title. For example, rows A(0), B(5) and C(2)
     * become B, C, A. Years keep their newest-first order and are not split.
     */
    private fun updateCheckableFacets() {
        val grayListViewItems = ArrayList<FilterItem>()
        val colorListViewItems = ArrayList<FilterItem>()

        filterDetailAdapter.objects?.forEach { item ->
            val facet: Map<String, Int>? = when (fragmentItemType) {
                InventorySearch.InventoryFacetType.YEAR -> aggregations.year
                InventorySearch.InventoryFacetType.BODYTYPE -> aggregations.identifier
                InventorySearch.InventoryFacetType.VEHICLE_CATEGORIES -> aggregations.vehicleCategories
                InventorySearch.InventoryFacetType.INTERIOR_COLOR -> aggregations.interiorName
                InventorySearch.InventoryFacetType.INTERIOR_COLOR_GENERIC -> aggregations.interiorGenericName
                InventorySearch.InventoryFacetType.EXTERIOR_COLOR -> aggregations.exteriorName
                InventorySearch.InventoryFacetType.EXTERIOR_COLOR_GENERIC -> aggregations.exteriorGenericName
                InventorySearch.InventoryFacetType.TRIM -> aggregations.trim
                InventorySearch.InventoryFacetType.ENGINE_TYPE -> aggregations.engineTypes
                InventorySearch.InventoryFacetType.CYLINDER_COUNT -> aggregations.cylinders
                InventorySearch.InventoryFacetType.CONSUMER_GENERIC_FEATURE -> aggregations.standardFacets
                InventorySearch.InventoryFacetType.OPTIONS -> aggregations.options
                InventorySearch.InventoryFacetType.PRODUCT_FEATURES -> setupSpecialOffersMap(
                    aggregations
                )
                InventorySearch.InventoryFacetType.HISTORY_GENERAL -> setupHistoryMap(aggregations)
                InventorySearch.InventoryFacetType.TRANSMISSION -> aggregations.transmission
                InventorySearch.InventoryFacetType.DRIVE_TRAIN -> aggregations.driveTrain
                InventorySearch.InventoryFacetType.FUEL_TYPE -> aggregations.fuelType
                InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES -> aggregations.comfortConvenienceFeatures
                InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES -> aggregations.engineExteriorFeatures
                InventorySearch.InventoryFacetType.SAFETY_FEATURES -> aggregations.safetyFeatures
                InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES -> aggregations.entertainmentFeatures
                else -> null
            }
            item.count = facet?.let {
                // The lookup key is the converted title, or for feature types the raw profile
                // name, mirroring how buildCheckableFacets counted them.
                var universalProfileName = QuanemexFormattingUtils.getNameFromV5ColorString(item.title)

                val removeColorStringRGB =
                    listOf(
                        InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES,
                        InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES,
                        InventorySearch.InventoryFacetType.SAFETY_FEATURES,
                        InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES
                    )
                        .contains(item.itemType)
                if (removeColorStringRGB) {
                    universalProfileName = item.universalProfileName
                }
                if (it.containsKey(universalProfileName)) {
                    it[universalProfileName] ?: 0
                } else {
                    0
                }
            } ?: 0
            if (item.count == 0) {
                grayListViewItems.add(item)
            } else {
                colorListViewItems.add(item)
            }
        }

        // Alphabetical ordering applies to every facet type except year
        if (fragmentItemType != InventorySearch.InventoryFacetType.YEAR) {
            if (colorListViewItems.size > 1) {
                colorListViewItems.sortBy { it.title }
            }
            if (grayListViewItems.size > 1) {
                grayListViewItems.sortBy { it.title }
            }
            val allFacets = ArrayList<FilterItem>()
            allFacets.addAll(colorListViewItems)
            allFacets.addAll(grayListViewItems)
            filterDetailAdapter.objects = allFacets
        }

        filterDetailAdapter.notifyDataSetChanged()
        binding?.listViewSrpFilterDetail?.let {
            if (it.visibility == View.INVISIBLE) {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Apply commits the working copy and returns it to the filter screen together with the
     * original aggregations. The destination check skips navigate when this screen is no longer
     * current, for example after a double tap, where Navigation would throw.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonSrpFilterDetailApply -> {
                currentSearch = workingCopySearch

                val action = SearchResultsFilterDetailFragmentDirections
                    .actionSearchResultsFilterDetailFragmentToSearchResultsFilterFragment(
                        workingCopySearch,
                        generalAggregations
                    )
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.searchResultsFilterDetailFragment) {
                    navController.navigate(action)
                }
            }
        }
    }

    /**
     * The service needs a context; if none is attached it stays null, and networkRequest then
     * shows the progress bar without sending anything.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            inventoryV5Service = InventoryV5Service(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchResultsFilterDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding releases the views; every binding access in the class is null-safe for
     * this reason.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Cancels outstanding requests when the fragment is no longer visible and remembers whether
     * one was pending.
     */
    override fun onStop() {
        super.onStop()
        if (isLoading) {
            requestCancelled = true
        }
        inventoryV5Service?.cancelRequests()
    }

    /**
     * Resends the request cancelled in onStop, so the counts catch up with toggles made before the
     * stop.
     */
    override fun onStart() {
        super.onStart()
        if (requestCancelled) {
            requestCancelled = false
            networkRequest(workingCopySearch)
        }
    }

    /**
     * Order matters. currentSearch must be set before tracking and copying, the adapter must exist
     * before the listeners are wired, and buildCheckableFacets must come last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args: SearchResultsFilterDetailFragmentArgs by navArgs()

        currentSearch = args.search

        // Analytics
        trackPageEnter()

        workingCopySearch =
            gson.fromJson(gson.toJson(currentSearch), InventorySearch::class.java)
        generalAggregations = args.aggregations
        aggregations = args.aggregations
        // itemType is an index into InventoryFacetType.values(), so the sender and the enum's
        // declaration order must agree; an out-of-range index throws.
        fragmentItemType = InventorySearch.InventoryFacetType.values()[args.itemType]

        filterDetailAdapter = SearchResultsFilterDetailAdapter(ArrayList())
        binding?.listViewSrpFilterDetail?.adapter = filterDetailAdapter
        setHasOptionsMenu(true)

        initializeListeners()
        buildCheckableFacets()
    }


    /**
     * Titles act as both display text and map keys for history rows; setupHistoryMap uses the same
     * titles on every call, so build and recount stay consistent.
     */
    enum class HistoryFilterType(val title: String) {
        NO_ACCIDENTS("No Accidents"),
        FREE_HISTORY_REPORT("Free History Report"),
        IS_ONE_OWNER("One Owner"),
        BUY_BACK_PROTECTION("Buy Back Protection"),
        PERSONAL_USE_ONLY("Personal Use Only")
    }

    /**
     * Its single title is the key and display text of the only product-feature row built by
     * setupSpecialOffersMap.
     */
    enum class ProductFeatureType(val title: String) {
        USED_VEHICLE_PROTECTION_PLAN("Free 30 day warranty and 1 year roadside assistance")
    }
}
