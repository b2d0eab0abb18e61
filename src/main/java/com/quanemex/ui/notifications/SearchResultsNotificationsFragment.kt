/*
 * Shows vehicle listings for a comma-separated list of VINs passed as a navigation argument,
 * fetching them through InventoryV5Service and showing them in a RecyclerView through
 * SearchResultsAdapter. The service and adapter are built in onCreate, the VIN list is read and
 * the adapter attached in onViewCreated, and onStart then requests those VINs, so onViewCreated
 * must run before the request reads vinList. Each response is parsed with Gson, turned into view
 * models sorted by year and trim text, and handed to the adapter, while labels report an empty
 * result or how many VINs did not come back. onStop cancels requests still pending.
 */
package com.quanemex.ui.notifications

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanemex.R
import com.quanemex.api.model.Inventory
import com.quanemex.api.model.InventoryV5
import com.quanemex.api.service.InventoryV5Service
import com.quanemex.api.viewmodels.InventoryItemViewModel
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentSearchResultsNotificationsBinding
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.ui.submodel.inventory.details.VehicleDetailsFragmentDirections
import com.quanemex.ui.submodel.inventory.listing.SearchResultsAdapter
import com.google.gson.Gson

/**
 * Gson arrives as a constructor argument; the secondary no-argument constructor supplies it from
 * Dagger.
 */
class SearchResultsNotificationsFragment(gson: Gson) : Fragment() {
    private lateinit var adapter: SearchResultsAdapter
    private var inventoryV5Service: InventoryV5Service? = null
    /**
     * Backing list for the adapter; each response replaces it with a new sorted list rather than
     * only changing its contents.
     */
    private var inventoryItemViewModelList: ArrayList<InventoryItemViewModel> = ArrayList()
    /**
     * Stays empty until onViewCreated fills it from the navigation argument.
     */
    private var vinList = emptyList<String>()
    private var _binding: FragmentSearchResultsNotificationsBinding? = null
    /**
     * trackPageEnter runs from onCreate, so this page name is reported once per fragment creation,
     * not on every start.
     */
    private val pageName: String = Analytics.buildPageName("_notification_srp")
    private val gson: Gson

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * The adapter calls this with the tapped listing's VIN; the check on the current destination
     * stops a repeated tap from navigating again once the app has already left this screen.
     */
    private fun listingItemClicked(vin: String, view: View) {
        val navController = Navigation.findNavController(view)
        val direction =
            SearchResultsNotificationsFragmentDirections.actionGlobalVehicleDetailsFragment(vin)
        if (navController.currentDestination?.id == R.id.searchResultsNotificationsFragment) {
            navController.navigate(direction)
        }
    }

    /**
     * The flag is cleared before navigating, so the sign-up screen opens at most once, even if the
     * destination check then skips the navigation.
     */
    private fun showSignUpOnFavorite() {
        val appPreferences = Dagger.get(AppPreferences::class.java)

        if (appPreferences.prefShowSignUpPageOnSave) {
            appPreferences.prefShowSignUpPageOnSave = false

            val direction = VehicleDetailsFragmentDirections.actionGlobalInsiderSignUpFragment()

            val navController = findNavController()

            if (navController.currentDestination?.id == R.id.searchResultsNotificationsFragment) {
                navController.navigate(direction)
            }
        }
    }

    private fun trackPageEnter() {
        val pageEnterEvent = TrackingEvent(pageName, TrackingEventType.PageEnter)
        TrackingService.trackEvent(pageEnterEvent)
    }

    /**
     * The framework needs a no-argument constructor to recreate fragments; Gson then comes from
     * Dagger.
     */
    constructor() : this(Dagger.get(Gson::class.java))

    init {
        this.gson = gson
    }

    /**
     * Shows the action bar and nav menu and sets the clear status bar colour only when the host is
     * MainNavigationActivity; any other host is left as it is.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        when (val activity = activity) {
            is MainNavigationActivity -> {
                activity.showActionBar()
                activity.showNavMenu()
                activity.changeStatusBarColor(R.color.clear)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ctx = context
        // With no context, inventoryV5Service stays null, so the safe calls in onStart and onStop
        // do nothing.
        if (ctx != null) {
            inventoryV5Service = InventoryV5Service(ctx)
            adapter = SearchResultsAdapter(
                inventoryItemViewModelList,
                ctx,
                { vin,  view -> listingItemClicked(vin, view) },
                { showSignUpOnFavorite() }
            )
        }
        trackPageEnter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchResultsNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; binding must not be read after this
        // point.
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        inventoryV5Service?.cancelRequests()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: SearchResultsNotificationsFragmentArgs by navArgs()
        // Splits on commas without trimming, so "A,B,C" gives three VINs; this count is the
        // expected result count for the expired-VIN label.
        vinList = args.vins.split(",")

        binding.recyclerViewSrpNotifications.adapter = adapter
        binding.recyclerViewSrpNotifications.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
    }

    /**
     * The listings are asked for on every start, so a request that onStop cancelled is sent again
     * when the screen comes back.
     */
    override fun onStart() {
        super.onStart()
        inventoryV5Service?.getInventoryVinResponse({
            // The response is turned back into a string and parsed again into InventoryV5.
            val inventoryV5: InventoryV5 = gson.fromJson(
                it.toString(), InventoryV5::class.java
            )
            // A null results field skips every label and list update, but the adapter below is
            // still refreshed with the previous list.
            inventoryV5.results?.apply {
                if (isEmpty()) {
                    binding.textViewSrpNotificationsNoVins.visibility = View.VISIBLE
                    binding.recyclerViewSrpNotifications.visibility = View.GONE
                }
                // Any mismatch shows the expected count minus the returned count: 3 VINs with 2
                // results shows 1. An empty result for a non-empty VIN list shows both labels.
                if (size != vinList.size) {
                    val differenceInVins = vinList.size - size
                    binding.textViewSrpNotificationsExpiredVins.text = this@SearchResultsNotificationsFragment.getString(R.string.expired_vins, differenceInVins)
                    binding.textViewSrpNotificationsExpiredVins.visibility = View.VISIBLE
                }
                // Clearing first keeps a repeated start from appending a second copy of the
                // listings.
                inventoryItemViewModelList.clear()
                forEach { result ->
                    val inventory = Inventory(result)
                    val inventoryItemViewModel = InventoryItemViewModel(inventory)

                    inventoryItemViewModelList.add(inventoryItemViewModel)
                }
                // Sorting builds a new list, so the field no longer points at the list the adapter
                // was built with; the assignment to adapter.inventoryList passes the new one on.
                inventoryItemViewModelList = java.util.ArrayList(
                    inventoryItemViewModelList.sortedWith(
                        compareBy { item -> item.getYearTrimDisplayText() }
                    )
                )
            }
            adapter.inventoryList = inventoryItemViewModelList
            adapter.notifyDataSetChanged()

        }, {
            // A failed request is only logged; the labels and list keep what they already show.
            Log.w("Srp Error: ", it.toString())
        }, vinList)
    }
}
