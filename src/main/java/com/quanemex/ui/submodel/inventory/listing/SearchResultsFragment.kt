/*
 * Shows a paged list of inventory search results for a make and model, loading pages through
 * InventoryV5Service and appending them to a list that SearchResultsAdapter shares. onViewCreated
 * builds the search state from the navigation arguments, records it as a recent search, wires the
 * RecyclerView and starts networkRequest. networkRequest first fetches general aggregations with a
 * one-item query, then calls itself to build and run the real search; the scroll listener advances
 * pageNumber and calls it again at the list bottom. isLoading and resumeRequest keep requests in
 * step with scrolling, Retry and the onStop/onStart cancel and restart, and the options menu saves
 * or deletes the search or opens the filter screen.
 */
package com.quanemex.ui.submodel.inventory.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.model.Inventory
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventorySearch.InventoryFacetItem
import com.quanemex.api.model.InventorySearch.InventoryFacetType
import com.quanemex.api.model.InventorySearch.InventoryType
import com.quanemex.api.model.InventorySearch.SortOrder
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5Response
import com.quanemex.api.model.RecentSearch
import com.quanemex.api.service.InventoryV5Service
import com.quanemex.api.service.MediaV2Service
import com.quanemex.api.service.RecentSearchService
import com.quanemex.api.viewmodels.InventoryItemViewModel
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentSearchResultsBinding
import com.quanemex.firebase.IdentityService
import com.quanemex.firebase.model.UniversalProfile
import com.quanemex.location.LocationManager
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.ui.submodel.inventory.details.VehicleDetailsFragmentDirections
import com.quanemex.util.NiceName
import com.quanemex.util.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import java.util.HashSet
import java.util.UUID
import org.json.JSONArray

/**
 * Crashlytics and Gson are passed in directly here; the no-argument constructor below gets them
 * from Dagger instead.
 */
class SearchResultsFragment(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val gson: Gson
) : Fragment() {

    /**
     * The fragment framework needs a no-argument constructor to re-create the fragment, and this
     * one resolves both dependencies through Dagger.get.
     */
    constructor() : this(
        Dagger.get(FirebaseCrashlytics::class.java),
        Dagger.get(Gson::class.java)
    )

    private var _binding: FragmentSearchResultsBinding? = null
    /**
     * Null between onDestroyView and the next onCreateView, so every view access uses safe calls
     * and a response that arrives without a view leaves the UI untouched.
     */
    private val binding get() = _binding
    /**
     * Kept when the view is recreated, and the scroll listener advances its pageNumber in place,
     * so this one object carries the paging state into each request.
     */
    private var currentSearch: InventorySearch? = null
    /**
     * Falls back to generalAggregations when the navigation arguments carry none.
     */
    private var aggregations: InventoryV5Aggregations? = null
    /**
     * Facet counts from the unfiltered one-item query. Null means networkRequest must fetch them
     * first, and the filter menu item does nothing until then.
     */
    private var generalAggregations: InventoryV5Aggregations? = null
    private var inventoryV5Service: InventoryV5Service? = null
    private var pageName = "mobile_app_model_car_inventory_srp"
    private var mediaV2Service: MediaV2Service? = null
    private var make: String? = null
    private var model: String? = null
    private var year: Int? = null
    private var submodelId: String? = null
    private var pubState: String? = null
    /**
     * Links this search to its RecentSearch entry; once it is set, networkRequest records no
     * further recent search.
     */
    private var localSearchId: String? = null
    /**
     * Relative stock photo path passed to saveSearch; empty when make or model is unknown.
     */
    private var imageUrl: String? = null
    private lateinit var adapter: SearchResultsAdapter
    private val locationManager: LocationManager = Dagger.get(LocationManager::class.java)
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    /**
     * Total number of matches reported by the server. It is null until the first page arrives, and
     * it decides whether scrolling or Retry may fetch more.
     */
    private var totalNumberInventory: Int? = null
    /**
     * The same list instance the adapter holds. Pages are appended to it and never replaced, and
     * it outlives the view.
     */
    private var inventoryItemViewModelList: MutableList<InventoryItemViewModel> = mutableListOf()
    /**
     * Set by networkRequest and cleared by a response handler or onStop; while true, scroll
     * requests and Retry do nothing.
     */
    private var isLoading = false
    /**
     * Set by onStop when it cancels a request in flight, so that onStart starts it again.
     */
    private var resumeRequest = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both services need a context, so they are created only while the fragment is attached;
        // otherwise calls made through ?. on them do nothing.
        if (context != null) {
            inventoryV5Service = InventoryV5Service(requireContext())
            mediaV2Service = MediaV2Service(requireContext())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The chrome changes apply only inside MainNavigationActivity; if the cast yields null,
        // the return skips the remaining calls.
        if (activity is MainNavigationActivity) {
            (activity as? MainNavigationActivity)?.showActionBar() ?: return
            (activity as? MainNavigationActivity)?.showNavMenu()
            (activity as? MainNavigationActivity)?.changeStatusBarColor(R.color.clear)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackPageEnter()

        val args: SearchResultsFragmentArgs by navArgs()
        // The argument is used only when no search exists yet, so a search already paged, or built
        // by networkRequest, survives view recreation.
        currentSearch = currentSearch ?: args.search
        aggregations = args.aggregations

        make = args.make
        model = args.model
        submodelId = args.submodelId

        // A year argument that does not parse as an integer leaves year null, and the block below
        // then takes the search's latest year.
        try {
            year = args.year?.toInt()
        } catch (e: Exception) {
        }

        if (year == null) {
            year = currentSearch?.getLatestYear()
        }

        pubState = args.pubState
        // An existing localSearchId is reused, otherwise a new UUID is written back to the search
        // before it is added to recent searches. The search's make and model then override the
        // argument values.
        currentSearch?.let { search ->
            localSearchId = if (search.localSearchId != null) search.localSearchId else UUID.randomUUID().toString()
            search.localSearchId = localSearchId
            if (currentSearch != null && localSearchId != null) {
                val recentSearch = RecentSearch(currentSearch!!, localSearchId!!)
                RecentSearchService.addRecentSearch(recentSearch)
            }
            make = search.make
            model = search.model
        }

        // Make and model go through Utils.toNiceName, so make M, model D and year 2020 give
        // "/stockphotos/" + toNiceName(M) + "/" + toNiceName(D) + "/2020/default-600x400.jpg". A
        // year that is null or 0 drops that path segment.
        imageUrl = if (make != null && model != null) {
            if (year != null && year!! > 0) {
                "/stockphotos/" + Utils.toNiceName(make) + "/" + Utils.toNiceName(model) + "/" + year + "/default-600x400.jpg"
            } else {
                "/stockphotos/" + Utils.toNiceName(make) + "/" + Utils.toNiceName(model) + "/default-600x400.jpg"
            }
        } else {
            ""
        }

        setHasOptionsMenu(true)
        // The adapter reads the same list, so appending to it and then calling a notify method is
        // what updates the screen. Row taps go to vehicle details, and favorites go to the sign-up
        // prompt.
        adapter = SearchResultsAdapter(
            inventoryItemViewModelList,
            requireContext(),
            { vin, view -> listingItemClicked(vin, view) },
            { showSignUpOnFavorite() }
        )

        binding?.recyclerViewSrp?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // The listener is attached to each newly created RecyclerView.
        setupRecyclerViewEndlessScrolling()
        // Fields outlive the view (onDestroyView only clears the binding). When the view is
        // rebuilt with results already loaded, no request is made; further pages come from scrolling.
        if (inventoryItemViewModelList.isNotEmpty() || (totalNumberInventory != null && totalNumberInventory!! <= inventoryItemViewModelList.size)) {
            binding?.progressBarSrp?.visibility = View.GONE
        } else {
            networkRequest()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchResultsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps a recreated menu from gaining duplicate items.
        menu.clear()
        inflater.inflate(R.menu.menu_srp, menu)

        // The first item of menu_srp gets the saved title when UniversalProfile reports this
        // search as already saved.
        val item = menu.getItem(0)

        if (currentSearch != null && UniversalProfile.isSearchSaved(currentSearch!!)&& item != null) {
            item.setTitle(R.string.srp_search_saved)
        }

    }

    override fun onStart() {
        super.onStart()
        // Restarts only a request that onStop interrupted. resumeRequest is cleared either way, so
        // a later start does not repeat the request.
        if (resumeRequest && !isLoading) {
            networkRequest()
        }
        resumeRequest = false
    }

    override fun onStop() {
        super.onStop()
        // isLoading is cleared before the cancel because the callbacks that would reset it may not
        // run for a cancelled request. Otherwise scrolling and Retry would stay blocked.
        if (isLoading) {
            isLoading = false
            resumeRequest = true
        }
        inventoryV5Service?.cancelRequests()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.srpSaveSearchItem -> {
                // The title text picks the action: the literal "SAVE SEARCH" saves, and any other
                // title deletes. After a save the title becomes srp_search_saved, so the next tap
                // takes the delete branch.
                if ("SAVE SEARCH"== item.title){
                    item.setTitle(R.string.srp_search_saved)
                    // The search is saved in query form under a fresh UUID, which is also stored
                    // as currentSearch.searchId.
                    val search = if (currentSearch != null) currentSearch!!.toSearchQuery() else null
                    val searchId  = UUID.randomUUID().toString()
                    currentSearch?.searchId = searchId
                    // Creates the IdentityService singleton from the application context if no
                    // instance exists yet.
                    if (IdentityService.sharedInstance == null) {
                        IdentityService.getSharedInstance(requireContext().applicationContext)
                    }
                    search?.let {
                        IdentityService.sharedInstance.saveSearch(it, searchId, imageUrl, "srp")
                        trackSaveSearch()
                    }
                } else {
                    item.setTitle(R.string.srp_search_not_saved)
                    if (IdentityService.sharedInstance == null) {
                        IdentityService.getSharedInstance(requireContext().applicationContext)
                    }
                    currentSearch?.let {search ->
                        val searchId  = UniversalProfile.getSavedSearchId(search)
                        IdentityService.sharedInstance.deleteSearch(searchId)
                    }
                }
            }

            R.id.srpFilterMenuItem -> {
                // The filter screen gets the current search and the unfiltered general
                // aggregations. The item stays inert until the first aggregation request succeeds.
                if (currentSearch != null && generalAggregations != null) {
                    val action = SearchResultsFragmentDirections
                        .actionSearchResultsFragmentToSearchResultsFilterFragment(currentSearch!!, generalAggregations!!)

                    val navController = findNavController()
                    val currentDestinationId = navController.currentDestination?.id
                    // Navigates only while this fragment is the current destination, so a repeated
                    // tap after navigation finds another destination and does nothing.
                    if (currentDestinationId != null && currentDestinationId == R.id.searchResultsFragment) {
                        navController.navigate(action)
                    }
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun setupRecyclerViewEndlessScrolling() {
        binding?.recyclerViewSrp?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val total = totalNumberInventory
                val inventoryItems = inventoryItemViewModelList
                // Loads the next page only when all of these hold: the list cannot scroll further
                // down, the user is moving down (dy > 0), nothing is loading, and the total
                // exceeds the loaded count. For example, a total of 60 with 50 rows loaded
                // triggers one more request.
                if (
                    !recyclerView.canScrollVertically(1) &&
                    !isLoading &&
                    total != null &&
                    total > inventoryItems.size &&
                    dy > 0
                ) {
                    // pageNumber is incremented on the shared search before the call, so
                    // networkRequest asks for the following page.
                    currentSearch?.let { search ->
                        search.pageNumber = search.pageNumber + 1
                    }
                    networkRequest()
                }
            }
        })
    }

    private fun showSignUpOnFavorite() {
        // The prompt appears once, because the preference is cleared before navigating and later
        // favorites skip it.
        val preferences = Dagger.get(AppPreferences::class.java)
        if (preferences.prefShowSignUpPageOnSave) {
            preferences.prefShowSignUpPageOnSave = false
            val action = VehicleDetailsFragmentDirections.actionGlobalInsiderSignUpFragment()
            val navController = findNavController()
            val currentDestinationId = navController.currentDestination?.id
            if (currentDestinationId != null && currentDestinationId == R.id.searchResultsFragment) {
                navController.navigate(action)
            }
        }
    }

    private fun listingItemClicked(vin: String, view: View) {
        // Finds the nav controller from the tapped row's view; unlike the menu actions, it does
        // not check the current destination.
        val action = VehicleDetailsFragmentDirections.actionGlobalVehicleDetailsFragment(vin)
        Navigation.findNavController(view).navigate(action)
    }

    private fun networkRequest() {
        // Reset by a callback, or by onStop when it cancels the request; scroll-triggered
        // requests are blocked until then.
        isLoading = true
        // The first call fetches only the aggregations, and its success handler calls
        // networkRequest again, which then takes the else branch. A fresh screen therefore issues
        // two requests in sequence.
        if (generalAggregations == null) {
            // Single-item request used only to fetch the general aggregations
            var search = if (make != null && model != null)
                // Only make and model are set, with no location, sort or facets, so the
                // aggregations cover all matching inventory.
                InventorySearch(make, model, null, null, null, null, null, null, null, null, null, 1, 1, null)
            else
                InventorySearch(null, null, null, null, null, null, null, null, null, null, null, 1, 1, null)

            inventoryV5Service?.getInventoryResponse({ jsonObject ->
                val inventoryV5Response = gson.fromJson(jsonObject.toString(), InventoryV5Response::class.java)
                generalAggregations = inventoryV5Response.aggregations!!
                if (aggregations == null) {
                    aggregations = generalAggregations
                }
                // Runs before the recursive call, so the search that is sent next uses the
                // server's facet keys.
                mapFacetNamesToUniversalProfileNames()
                networkRequest()
            }, { error ->
                binding?.progressBarSrp?.visibility = View.GONE
                isLoading = false
                showErrorDialog(error)
            }, search)
        } else {
            if (currentSearch == null) {
                // With no search passed in, one is built from the arguments. pubState selects the
                // inventory types: the USED value gives USED and CPO, an unknown value gives an
                // empty set, and a null pubState leaves the set null.
                var inventoryTypeSet: HashSet<InventoryType>? = null
                pubState?.let { state ->
                    when (state) {
                        InventoryType.NEW.value -> { inventoryTypeSet = hashSetOf(InventoryType.NEW)
                        }
                        InventoryType.USED.value -> { inventoryTypeSet = hashSetOf(InventoryType.USED, InventoryType.CPO)
                        }
                        InventoryType.CPO.value -> { inventoryTypeSet = hashSetOf(InventoryType.CPO)
                        }
                        else -> { inventoryTypeSet = hashSetOf()
                        }
                    }
                }

                // year and submodelId become YEAR and BODYTYPE facets, each with a count of 0.
                val userSelectedFacets = mutableListOf<InventoryFacetItem>()
                year?.let {
                    userSelectedFacets.add(InventoryFacetItem(InventoryFacetType.YEAR, it.toString(), 0))
                }
                submodelId?.let {
                    userSelectedFacets.add(InventoryFacetItem(InventoryFacetType.BODYTYPE, it, 0))
                }

                // Zip code and search radius come from LocationManager, with best-match sort.
                currentSearch = InventorySearch(
                    make,
                    model,
                    locationManager.getUserZipCode(),
                    SortOrder.BEST_MATCH,
                    locationManager.searchRadius,
                    inventoryTypeSet,
                    userSelectedFacets,
                    null,
                    null,
                    null,
                    null,
                    1,
                    25,
                    null
                )
            }

            showProgressBar()

            // Records a recent search only when onViewCreated did not, which is the case when the
            // search was built just above.
            currentSearch?.let { search ->
                if (localSearchId == null) {
                    localSearchId = UUID.randomUUID().toString()
                    search.localSearchId = localSearchId
                    localSearchId?.let {
                        val recentSearch = RecentSearch(search, it)
                        RecentSearchService.addRecentSearch(recentSearch)
                    }
                }

                inventoryV5Service?.getInventoryResponse({ jsonObject ->
                    val inventoryV5Response = gson.fromJson(jsonObject.toString(), InventoryV5Response::class.java)
                    val results = inventoryV5Response.inventories?.results
                    totalNumberInventory = inventoryV5Response.inventories?.totalNumber
                    // A total of 0 shows the empty-inventory message and leaves the progress bar
                    // to the page handling below.
                    if (totalNumberInventory == 0) {
                        showNoInventory()
                    } else {
                        hideNoInventory()
                        hideProgressBar()
                    }

                    // Each valid item becomes an Inventory. Items with no largePhotoURL, when
                    // MediaV2 is enabled for the results page, are added only in the media
                    // callback once their photo lookup returns. So they can be appended after
                    // notifyDataSetChanged and out of server order.
                    if (results != null) {
                        results.forEach { item ->
                            if (item.isValid()) {
                                val inventory = Inventory(item)

                                if (inventory.largePhotoURL == null && appPreferences.mediaV2SRPEnabled) {
                                    mediaV2Service?.getMediaV2Response(inventory) { jsonObject ->
                                        System.out.print(jsonObject)
                                        // The href of the first photo's first source becomes the
                                        // large photo URL; an empty photos array leaves it null.
                                        var photos = jsonObject["photos"] as JSONArray
                                        if (photos.length() > 0) {
                                            inventory.largePhotoURL = photos.getJSONObject(0)
                                                .getJSONArray("sources").getJSONObject(0)
                                                .getJSONObject("link")
                                                .get("href").toString()
                                        }

                                        val inventoryItemViewModel = InventoryItemViewModel(inventory)
                                        inventoryItemViewModelList.add(inventoryItemViewModel)
                                        // This runs after the page-level refresh, so only the
                                        // newly appended row is announced.
                                        adapter.notifyItemInserted(inventoryItemViewModelList.size - 1)
                                    }
                                } else {

                                    val inventoryItemViewModel = InventoryItemViewModel(inventory)
                                    inventoryItemViewModelList.add(inventoryItemViewModel)
                                }

                            }
                        }

                        // Ends the page: the adapter is refreshed, the spinner hidden and
                        // isLoading cleared so that scrolling can request the next page.
                        adapter.notifyDataSetChanged()
                        binding?.progressBarSrp?.visibility = View.GONE
                        isLoading = false
                    }
                }, { error ->
                    binding?.progressBarSrp?.visibility = View.GONE
                    isLoading = false
                    showErrorDialog(error)
                }, currentSearch!!)
            }
        }
    }

    /**
     * For trim, feature, category and option facets, each selected name equal to
     * NiceName.getNiceName(key) of an aggregation key is replaced by that key. Other facet types
     * use an empty map and stay unchanged. If several keys match, the last one in map order wins.
     */
    private fun mapFacetNamesToUniversalProfileNames() {
        currentSearch?.let { search ->
            search.userSelectedFacets?.forEach { userSelectedFacet ->
                val aggregatedResults = when (userSelectedFacet.type) {
                    InventorySearch.InventoryFacetType.CONSUMER_GENERIC_FEATURE -> {
                        // Gson parses untyped JSON objects into LinkedTreeMap, which is why the
                        // aggregation fields are cast to it.
                        generalAggregations?.standardFacets as LinkedTreeMap<String, Int>
                    }
                    InventorySearch.InventoryFacetType.TRIM -> {
                        generalAggregations?.trim as LinkedTreeMap<String, Int>
                    }
                    InventorySearch.InventoryFacetType.VEHICLE_CATEGORIES -> {
                        generalAggregations?.vehicleCategories as LinkedTreeMap<String, Int>
                    }
                    InventorySearch.InventoryFacetType.OPTIONS -> {
                        generalAggregations?.options as LinkedTreeMap<String, Int>
                    }
                    else -> {
                        LinkedTreeMap<String, Int>()
                    }
                }

                aggregatedResults.forEach { entry ->
                    if (NiceName.getNiceName(entry.key) == userSelectedFacet.name) {
                        userSelectedFacet.name = entry.key
                    }
                }

            }
        }
    }

    private fun showErrorDialog(error: VolleyError) {
        // Only while attached: the failure is recorded to Crashlytics as a RuntimeException
        // carrying Volley's message, then the dialog is shown.
        context?.let {
            val builder = AlertDialog.Builder(it)
            firebaseCrashlytics.recordException(RuntimeException("SearchResultsFragment - InventoryV5 Failed ${error.localizedMessage}"))
            builder.setMessage("Error Contacting Carfolio Servers")
            // Retry re-runs the request when the total is not yet known, or when it is known and
            // more items remain.
            builder.setPositiveButton("Retry") { dialog, which ->
                val numberInventory = totalNumberInventory
                if (!isLoading && (numberInventory == null || numberInventory > inventoryItemViewModelList.size)) {
                    networkRequest()
                }
            }
            // Cancel closes the dialog without requesting again.
            builder.setNegativeButton("Cancel") { dialog, which ->
                dialog.cancel()
            }

            val alert = builder.create()
            alert.show()
        }
    }

    private fun showNoInventory() {
        binding?.textViewSRPNoInventory?.visibility = View.VISIBLE
    }

    private fun hideNoInventory() {
        binding?.textViewSRPNoInventory?.visibility = View.GONE
    }

    private fun showProgressBar() {
        binding?.progressBarSrp?.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding?.progressBarSrp?.visibility = View.GONE
    }

    /**
     * Called at the start of onViewCreated, before the arguments are read, so make, model, year
     * and pubState are whatever the fields already held, which is null on a first view.
     */
    private fun trackPageEnter() {
        val trackingEvent = TrackingEvent(
            pageName = this.pageName,
            eventType = TrackingEventType.PageEnter,
            make = this.make,
            model = this.model,
            year = this.year?.toString(),
            publicationState = this.pubState
        )
        TrackingService.trackEvent(trackingEvent)
    }

    /**
     * Sends a Save event with the same page name and vehicle fields as the page-enter event, only
     * after a search is saved from the menu.
     */
    private fun trackSaveSearch() {
        val trackingEvent = TrackingEvent(
                pageName = this.pageName,
                eventType = TrackingEventType.Save,
                make = this.make,
                model = this.model,
                year = this.year?.toString(),
                publicationState = this.pubState
            )
        TrackingService.trackEvent(trackingEvent)
    }
}
