/*
 * Fragment that lets the user pick a body type and then opens an inventory search near the user.
 * onCreate requests body types from InventoryV5Service. The response adds fixed fuel, engine and
 * trim entries and builds the list adapter. A tap stores the choice and asks for the user's
 * location, and onUserLocationProvided then builds an InventorySearch and navigates to the
 * results. The bodyTypes map also records load state, and onStop and onResume use it to reissue a
 * request that was cancelled.
 */
package com.quanemex.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventorySearch.InventoryFacetType
import com.quanemex.api.model.InventorySearch.SortOrder
import com.quanemex.api.service.InventoryV5Service
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentBodyTypePickerBinding
import com.quanemex.location.LocationAwareFragment
import com.quanemex.location.LocationManager
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.util.BodyTypeIconMapping

class BodyTypePickerFragment : LocationAwareFragment() {

    private var _binding: FragmentBodyTypePickerBinding? = null
    private val pageName: String = Analytics.buildPageName("_body_type_selector")
    private var inventoryV5Service: InventoryV5Service? = null
    /**
     * Null before any response, empty after an error, and filled after a success. loadBodyTypes
     * and onResume read it to decide whether to fetch or to hide the progress bar.
     */
    private var bodyTypes: MutableMap<InventoryFacetType, List<String>>? = null
    /**
     * Set by a tap and read in onUserLocationProvided, which does nothing while it is null.
     */
    private var clickedBodyType: Map<InventoryFacetType, String>? = null
    /**
     * True only when onStop cancelled requests before any response arrived, which tells onResume
     * to fetch again.
     */
    private var bodyTypesRequestCancelled = false

    /**
     * The choice is stored rather than acted on here, because the search is built in
     * onUserLocationProvided once a location is available.
     */
    private fun bodyTypeClicked(bodyType: Map<InventoryFacetType, String>) {
        clickedBodyType = bodyType
        ensureUserLocation()
    }

    private fun loadBodyTypes() {
        // Returns early once a list is loaded, so there is no duplicate request. After an error
        // the map is empty, so a later call requests again.
        if (!bodyTypes.isNullOrEmpty()) {
            return
        }

        val responseListener =
            Response.Listener<Map<InventoryFacetType, List<String>>> { response ->
                bodyTypes = response.toMutableMap()

                // The fixed entries are written into the stored map, so the adapter's click lookup
                // resolves for example "hybrid" to ENGINE_TYPE and "diesel" to FUEL_TYPE.
                context?.let { context ->
                    bodyTypes?.let { bodyTypesMap ->
                        bodyTypesMap[InventoryFacetType.FUEL_TYPE] =
                            listOf("diesel", "electric", "natural gas")

                        bodyTypesMap[InventoryFacetType.ENGINE_TYPE] = listOf("hybrid")
                        bodyTypesMap[InventoryFacetType.TRIM] = listOf("Luxury")

                        // The labels are all values flattened and sorted into one alphabetical
                        // list. The whole map is passed along so a tapped label can be traced back
                        // to its facet type.
                        val adapter =
                            BodyTypePickerAdapter(
                                bodyTypesMap.values.flatten().sorted(),
                                BodyTypeIconMapping(context),
                                context,
                                bodyTypesMap
                            ) { bodyType -> bodyTypeClicked(bodyType) }

                        // The binding is null when the response arrives after onDestroyView; then
                        // only the stored map is updated, and onViewCreated builds the adapter
                        // later.
                        _binding?.recyclerViewBodyTypePicker?.adapter = adapter
                        _binding?.progressBarBodyTypePicker?.visibility = View.GONE
                    }
                }
            }

        val errorListener = Response.ErrorListener {
            // An empty, non-null map marks the failure. onStop therefore does not flag a retry,
            // while a later loadBodyTypes call still refetches.
            bodyTypes = mutableMapOf()
            _binding?.progressBarBodyTypePicker?.visibility = View.GONE
            showError()
        }

        // When no context was available in onCreate the service is null, and no request is made.
        inventoryV5Service?.getInventoryBodyTypeResponse(responseListener, errorListener)
    }

    private fun showError() {
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
            builder.setTitle("Error Loading Body Types.")
            builder.setPositiveButton("OK", null)
            builder.show()
        }
    }

    private fun trackPageEnter() {
        val event = TrackingEvent(
            pageName,
            TrackingEventType.PageEnter
        )

        TrackingService.trackEvent(event)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity is MainNavigationActivity) {
            (activity as MainNavigationActivity).showActionBar()
            (activity as MainNavigationActivity).changeStatusBarColor(R.color.clear)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The service and the fetch start in onCreate, before any view exists, so a loaded list
        // survives view recreation. The response handlers tolerate a missing binding.
        context?.let { context ->
            inventoryV5Service = InventoryV5Service(context)
            loadBodyTypes()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBodyTypePickerBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view; every later use goes through
        // safe calls.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Reissue a request that onStop cancelled before it completed.
        if (bodyTypesRequestCancelled) {
            // Reset before reloading, so the next onStop sets it again from fresh state.
            bodyTypesRequestCancelled = false
            loadBodyTypes()
        }

        // If the body types are already loaded, hide the loading indicator.
        if (!bodyTypes.isNullOrEmpty()) {
            _binding?.progressBarBodyTypePicker?.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()

        // Cancel any pending requests.
        inventoryV5Service?.cancelRequests()
        // Only a null map counts as unfinished. After an error the map is empty rather than null,
        // so resuming does not retry.
        bodyTypesRequestCancelled = bodyTypes == null
    }

    override fun onUserLocationProvided() {
        if (clickedBodyType != null) {
            val locationManager = Dagger.get(LocationManager::class.java)

            // The search uses the zip code and radius from LocationManager, best-match sort and an
            // empty facet list; the remaining arguments are fixed.
            val inventorySearch = InventorySearch(
                null,
                null,
                locationManager.getUserZipCode(),
                SortOrder.BEST_MATCH,
                locationManager.searchRadius,
                null,
                ArrayList(),
                null,
                null,
                null,
                null,
                1,
                25,
                null
            )

            // A VEHICLE_CATEGORIES choice goes through setBodyTypes. Any other type, for example
            // FUEL_TYPE with "diesel", is added as a user-selected facet item with 0 as its third
            // argument.
            if (clickedBodyType!!.keys.first() == InventoryFacetType.VEHICLE_CATEGORIES){
                inventorySearch.setBodyTypes(listOf(clickedBodyType!!.values.first()))
            } else {
                inventorySearch.userSelectedFacets?.add(
                    InventorySearch.InventoryFacetItem(
                        clickedBodyType!!.keys.first(),
                        clickedBodyType!!.values.first(),
                        0
                    )
                )
            }

            val action =
                BodyTypePickerFragmentDirections.actionGlobalSearchResultsNavigation(null, null, null, null, inventorySearch)

            val navController = findNavController()
            val currentDestination = navController.currentDestination
            if (currentDestination != null) {
                // Navigates only while this picker is the current destination, so a location
                // callback that arrives after leaving the screen does not navigate again.
                if (currentDestination.id == R.id.bodyTypePickerFragment) navController.navigate(
                    action
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackPageEnter()

        // Adds the custom divider drawable between the vertical list rows.
        requireContext().let { context ->
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val dividerDrawable = ResourcesCompat.getDrawable(
                resources,
                R.drawable.make_list_item_divider,
                null
            )!!

            divider.setDrawable(dividerDrawable)
            _binding?.recyclerViewBodyTypePicker?.addItemDecoration(divider)
        }


        _binding?.recyclerViewBodyTypePicker?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // When the list loaded before this view was created, or the view is being recreated, the
        // adapter is rebuilt from the stored map. Otherwise the response listener attaches it
        // later.
        bodyTypes?.let { bodyTypesMap ->
            val adapter =
                BodyTypePickerAdapter(
                    bodyTypesMap.values.flatten().sorted(),
                    BodyTypeIconMapping(requireContext()),
                    requireContext(),
                    bodyTypesMap
                ) { bodyType -> bodyTypeClicked(bodyType) }
            _binding?.recyclerViewBodyTypePicker?.adapter = adapter
        }

    }
}
