/*
 * Shows the signed-in user's saved items in three horizontal lists: favourited inventory, saved
 * searches and saved models. Each onResume calls initData, which reads the favourited VINs from
 * UniversalProfile, ranks them newest first and requests their inventory, while separately
 * fetching the universal profile for saved searches and models. A DispatchGroup holds back the
 * empty-state and visibility decisions until every started request has succeeded or failed.
 * Tapping an item navigates away, except a saved model, which first submits a VehicleSearchRequest
 * and is finished in onSuccessResponse or onErrorResponse via the shared selectedSavedModel field.
 * The notification menu icon follows a preference listener that is registered only between
 * onResume and onPause.
 */
package com.quanemex.ui.forYou

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.model.Inventory
import com.quanemex.api.model.InventoryV5
import com.quanemex.api.model.SubmodelSearchResponse
import com.quanemex.api.model.VehiclePSS
import com.quanemex.api.request.BaseRequest
import com.quanemex.api.request.VehicleSearchRequest
import com.quanemex.api.service.InventoryV5Service
import com.quanemex.api.viewmodels.InventoryItemViewModel
import com.quanemex.api.viewmodels.SavedModelViewModel
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentForYouBinding
import com.quanemex.firebase.IdentityService
import com.quanemex.firebase.model.UniversalProfile
import com.quanemex.firebase.model.UniversalProfileResponse
import com.quanemex.storage.model.SubModelDb
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.BaseFragment
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.ui.saved.viewmodels.SavedSearchViewModel
import com.quanemex.util.BodyTypeIconMapping
import com.quanemex.util.DispatchGroup
import com.quanemex.util.HorizontalSpaceItemDecoration
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date

class ForYouFragment : BaseFragment() {
    /**
     * Set once in the init block from Analytics.buildPageName and sent by trackPageEnter as the
     * page-enter tracking event name.
     */
    private val pageName: String

    /**
     * Null until onViewCreated runs with a context, and every call goes through ?., so until then
     * no inventory request is made and initData uses its fallback request size of 40.
     */
    private var inventoryV5Service: InventoryV5Service? = null

    /**
     * Assigned in onViewCreated, which runs before onResume calls initData; initData notifies it
     * unconditionally.
     */
    private lateinit var favoriteInventoryAdapter: ForYouFavoriteInventoryAdapter
    /**
     * This same list instance is handed to the adapter in onViewCreated, so the callbacks clear
     * and refill it in place rather than replacing it, then notify the adapter.
     */
    private var favoriteInventoryList = ArrayList<InventoryItemViewModel>()
    /**
     * Rebuilt on every initData; holds at most maxRequestSize VINs ordered newest saved first, and
     * is the list sent to getInventoryVinResponse.
     */
    private var favoriteInventoryVins = ArrayList<String>()

    private var savedSearchAdapter: ForYouSavedSearchAdapter? = null
    private var savedSearchList = ArrayList<SavedSearchViewModel>()

    private var savedModelAdapter: ForYouSavedModelAdapter? = null
    private var savedModelsList = ArrayList<SavedModelViewModel>()

    // selected Items
    private var selectedFavoriteInventory: InventoryItemViewModel? = null
    /**
     * Set by savedModelClicked before the search is submitted, read by onSuccessResponse to match
     * the returned submodels, and cleared by both response callbacks.
     */
    private var selectedSavedModel: SavedModelViewModel? = null

    // views
    private var notificationIcon: MenuItem? = null
    /**
     * Becomes true once the menu exists, so each onResume re-applies the icon; changes made while
     * paused are missed because the listener is unregistered then.
     */
    private var needNotificationIconRefresh = false

    // preferences updates
    private val unreadNotificationlistener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "unreadNotifications") {
                // notificationIcon stays null until onCreateOptionsMenu runs, so an early
                // preference change is ignored here and picked up by the onResume refresh.
                notificationIcon?.let { menuItem ->
                    if (appPreferences.unreadNotifications) {
                        menuItem.setIcon(R.drawable.alarm_icon_w_badge)
                    } else {
                        menuItem.setIcon(R.drawable.alarm_icon_gray)
                    }
                }
            }
        }

    // services
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)

    // view binding
    private var _binding: FragmentForYouBinding? = null
    /**
     * Returns null after onDestroyView, which is why every view access uses ?.; a network callback
     * that arrives after the view is gone then touches no views.
     */
    private val binding get() = _binding

    init {
        pageName = Analytics.buildPageName("_for_you_home")
    }

    // private functions
    private fun initData() {
        // The spinner is hidden only at the end of the dispatchGroup.notify block, after both
        // loads have settled.
        binding?.progressBarForYou?.visibility = View.VISIBLE

        // Rank counter: each VIN kept below gets the next value, 0 for the most recently saved.
        var i = 0
        context?.let {
            // Creates the IdentityService singleton from the application context if needed,
            // because the code below reads sharedInstance directly.
            if (IdentityService.sharedInstance == null) {
                IdentityService.getSharedInstance(it.applicationContext)
            }
        }

        // The banner appears only while the preference still allows it and no user is signed in;
        // otherwise it is hidden.
        if (appPreferences.signInBannerShouldShow && !IdentityService.sharedInstance.isUserSignedIn()) {
            binding?.layoutForYouSignInBanner?.visibility = View.VISIBLE
            binding?.textViewForYouSignInBanner?.setOnClickListener {
                val action =
                    ForYouFragmentDirections.actionForYouFragmentToInsiderLoginFragment()
                val navController = findNavController()
                val currentDest = navController.currentDestination
                // Navigating only while this fragment is the current destination keeps a repeated
                // tap from firing the action again after navigation has already left.
                if (currentDest?.id == R.id.forYouFragment) {
                    navController.navigate(action)
                }
            }
            binding?.imageViewForYouCloseSignInBanner?.setOnClickListener {
                binding?.layoutForYouSignInBanner?.visibility = View.GONE
                // Persisting the flag keeps the banner hidden on every later initData, not just
                // for this view.
                appPreferences.setPrefSignInBannerShouldShow(false)
            }
        } else {
            binding?.layoutForYouSignInBanner?.visibility = View.GONE
        }

        favoriteInventoryVins = ArrayList<String>()
        val savedInventoryVinMap = mutableMapOf<String, Int>()

        // Caps how many VINs are requested; the service value wins, 40 applies only when the
        // service is absent.
        val maxRequestSize = inventoryV5Service?.maxFindInventory ?: 40
        val universalProfile = UniversalProfile
        // Only non-empty VIN maps are processed; entries are sorted by their savedTs, newest
        // first, and the first maxRequestSize are kept.
        if (universalProfile.vins?.size!! > 0) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            universalProfile.vins!!.toList().sortedByDescending {
                // A savedTs that fails to parse becomes the current time, so that VIN sorts as the
                // newest save.
                try {
                    simpleDateFormat.parse(it.second.savedTs)
                } catch (e: Exception) {
                    Date()
                }
            }.take(maxRequestSize).forEach { item ->
                favoriteInventoryVins?.add(item.first)
                // Records each VIN's rank for re-sorting the response: saves at 10:00, 12:00 and
                // 11:00 get ranks 2, 0 and 1.
                savedInventoryVinMap[item.first] = i++
            }
        }
        favoriteInventoryAdapter.notifyDataSetChanged()

        // Each request calls enter before starting and leave on both its success and error path;
        // the notify block below relies on these counts balancing.
        var dispatchGroup = DispatchGroup()
        if (favoriteInventoryVins.isNotEmpty()) {

            dispatchGroup.enter()
            inventoryV5Service?.getInventoryVinResponse(
                { response ->
                    val gson = Gson()
                    // The response is turned back into text and parsed by Gson into InventoryV5 to
                    // reach its results.
                    val inventoryResponse =
                        gson.fromJson(response.toString(), InventoryV5::class.java)
                    val responses = inventoryResponse.results
                    if (responses != null) {
                        // The list is cleared only when results is present; a response without
                        // results leaves the previous favourites shown.
                        favoriteInventoryList.clear()
                        responses.forEach { item ->
                            if (item.vin != null) {
                                val inventory = Inventory(item)
                                val viewModel =
                                    InventoryItemViewModel(inventory)
                                favoriteInventoryList.add(viewModel)
                            }
                        }

                        if (savedInventoryVinMap.isNotEmpty() && favoriteInventoryList.isNotEmpty()) {
                            // Restores the saved order, since the response order is not used:
                            // ranks {A:0, B:1} with response [B, C, A] give C, A, B, because an
                            // unranked VIN gets -1 and sorts first.
                            favoriteInventoryList.sortWith { o1, o2 ->
                                val valueO1 = savedInventoryVinMap[o1.vin!!] ?: -1
                                val valueO2 = savedInventoryVinMap[o2.vin!!] ?: -1
                                when {
                                    valueO1 > valueO2 -> 1

                                    valueO1 < valueO2 -> -1

                                    else -> 0
                                }
                            }
                        }
                    }

                    // Runs even when results was null, and leave follows on both branches so the
                    // group is always released.
                    favoriteInventoryAdapter.notifyDataSetChanged()
                    dispatchGroup.leave()
                },
                { error ->
                    Log.w("For You Error: ", error.toString())
                    dispatchGroup.leave()
                },
                favoriteInventoryVins!!
            )
        } else {
            // With no favourited VINs, no request is made and the list is emptied straight away.
            favoriteInventoryList.clear()
            favoriteInventoryAdapter.notifyDataSetChanged()
        }

        // The profile is fetched only when stored profile data exists; otherwise saved searches
        // and models keep their previous contents.
        if (appPreferences.universalProfileData != null) {
            dispatchGroup.enter()
            IdentityService.sharedInstance.getUniversalProfile(
                { response ->
                    val gson = Gson()
                    // A response without a result key is logged and changes no list, but still
                    // leaves the group.
                    if (response.has("result")) {
                        val universalProfileResult = gson.fromJson(
                            response.get("result")
                                .toString(),
                            UniversalProfileResponse.UniversalProfileResult::class.java
                        )
                        // A null savedSearches leaves the list as it was, while an empty one
                        // clears it.
                        universalProfileResult.savedSearches?.let {
                            savedSearchList.clear()
                            it.forEach { search ->
                                savedSearchList.add(
                                    SavedSearchViewModel(search)
                                )
                            }
                            savedSearchAdapter?.notifyDataSetChanged()
                        }

                        universalProfileResult.mergedAttributes?.let { mergedAttributes ->
                            mergedAttributes.getMakeModels()?.let { makeModels ->
                                savedModelsList.clear()
                                // Make/models without a year are skipped; savedModelClicked would
                                // also refuse them, since the search needs a year.
                                makeModels.forEach { makeModel ->
                                    if (makeModel.year != null) {
                                        savedModelsList.add(
                                            SavedModelViewModel(
                                                makeModel
                                            )
                                        )
                                    }
                                }
                                savedModelAdapter?.notifyDataSetChanged()
                            }
                        }
                    } else {
                        Log.w("For You Error, no value for result: ", response.toString())
                    }
                    dispatchGroup.leave()
                },
                { error ->
                    Log.w("For You Error: ", error.toString())
                    dispatchGroup.leave()
                }
            )
        }

        dispatchGroup.notify() {
            // Only when all three lists are empty is the full empty state shown, with every header
            // and list hidden.
            if (favoriteInventoryList.isEmpty() && savedSearchList.isEmpty() && savedModelsList.isEmpty()) {
                binding?.layoutForYouEmptyStateHeader?.visibility = View.VISIBLE
                binding?.layoutNoSavedSearches?.visibility = View.VISIBLE
                binding?.layoutNoSavedModels?.visibility = View.VISIBLE
                binding?.textViewFavoriteInventory?.visibility = View.GONE
                binding?.recyclerViewFavoriteInventory?.visibility = View.GONE
                binding?.textViewSavedSearches?.visibility = View.GONE
                binding?.recyclerViewSavedSearches?.visibility = View.GONE
                binding?.textViewFavoriteModels?.visibility = View.GONE
                binding?.recyclerViewFavoriteModels?.visibility = View.GONE
            } else {
                // Each section is decided on its own; in this branch the shared empty-state header
                // is only ever hidden, by whichever section has content.
                if (favoriteInventoryList.isEmpty()) {
                    binding?.textViewFavoriteInventory?.visibility = View.GONE
                    binding?.recyclerViewFavoriteInventory?.visibility = View.GONE
                } else {
                    binding?.textViewFavoriteInventory?.visibility = View.VISIBLE
                    binding?.layoutForYouEmptyStateHeader?.visibility = View.GONE
                    binding?.recyclerViewFavoriteInventory?.visibility = View.VISIBLE
                }

                if (savedSearchList.isEmpty()) {
                    binding?.layoutNoSavedSearches?.visibility = View.VISIBLE
                    binding?.recyclerViewSavedSearches?.visibility = View.GONE
                    binding?.textViewSavedSearches?.visibility = View.GONE
                } else {
                    binding?.textViewSavedSearches?.visibility = View.VISIBLE
                    binding?.layoutForYouEmptyStateHeader?.visibility = View.GONE
                    binding?.layoutNoSavedSearches?.visibility = View.GONE
                    binding?.recyclerViewSavedSearches?.visibility = View.VISIBLE
                }

                if (savedModelsList.isEmpty()) {
                    binding?.layoutNoSavedModels?.visibility = View.VISIBLE
                    binding?.recyclerViewFavoriteModels?.visibility = View.GONE
                    binding?.textViewFavoriteModels?.visibility = View.GONE
                } else {
                    binding?.textViewFavoriteModels?.visibility = View.VISIBLE
                    binding?.layoutForYouEmptyStateHeader?.visibility = View.GONE
                    binding?.layoutNoSavedModels?.visibility = View.GONE
                    binding?.recyclerViewFavoriteModels?.visibility = View.VISIBLE
                }
            }

            // set visible content onclick listeners
            binding?.layoutNoSavedSearches?.let { noSavedSearches ->
                if (noSavedSearches.visibility == View.VISIBLE) {
                    // The listener is attached only while the placeholder is visible; it syncs the
                    // bottom navigation to the shop tab before navigating there.
                    noSavedSearches.setOnClickListener {
                        val action = ForYouFragmentDirections.actionGlobalShopFragment()
                        val navController = findNavController()
                        val currentDest = navController.currentDestination
                        if (currentDest?.id == R.id.forYouFragment) {
                            (activity as? MainNavigationActivity)?.setNavMenuSelectedtItem(R.id.shopHomeFragment)
                            navController.navigate(action)
                        }
                    }
                }
            }

            binding?.layoutNoSavedModels?.let { noSavedModels ->
                if (noSavedModels.visibility == View.VISIBLE) {
                    // Same pattern as the saved-searches placeholder, but it leads to the make
                    // picker and selects that navigation item.
                    noSavedModels.setOnClickListener {
                        val action = ForYouFragmentDirections.actionGlobalMakePickerFragment()
                        val navController = findNavController()
                        val currentDest = navController.currentDestination
                        if (currentDest?.id == R.id.forYouFragment) {
                            (activity as? MainNavigationActivity)?.setNavMenuSelectedtItem(R.id.makePickerFragment)
                            navController.navigate(action)
                        }
                    }
                }
            }

            // Hidden last, after visibility has been decided for all three sections.
            binding?.progressBarForYou?.visibility = View.GONE
        }
    }

    /**
     * Asks for confirmation, then shows the spinner and calls signOut. On success it refreshes
     * this fragment's navigation item and leaves the spinner alone; on failure it hides the
     * spinner and shows the error dialog.
     */
    private fun showSignOutDialog() {
        activity?.let {
            val alertDialogBuilder = AlertDialog.Builder(it, R.style.DialogTheme)
            alertDialogBuilder.setTitle("Would you like to sign out?")
            alertDialogBuilder.setPositiveButton("Sign Out") { _, _ ->
                val responseListener = Response.Listener<Boolean> { success ->
                    if (success) {
                        (activity as? MainNavigationActivity)?.refreshNavMenuItem(R.id.forYouFragment)
                    } else {
                        binding?.progressBarForYou?.visibility = View.GONE
                        showSignOutError()
                    }
                }
                binding?.progressBarForYou?.visibility = View.VISIBLE
                IdentityService.sharedInstance.signOut(responseListener)
            }
            alertDialogBuilder.setNegativeButton("Cancel") { _, _ -> }
            alertDialogBuilder.show()
        }
    }

    private fun showSignOutError() {
        activity?.let {
            val alertDialogBuilder = AlertDialog.Builder(it, R.style.DialogTheme)
            alertDialogBuilder.setTitle("Sign Out Failure")
            alertDialogBuilder.setPositiveButton("OK", null)
            alertDialogBuilder.show()
        }
    }

    // On Click Functions
    private fun favoriteInventoryClicked(item: InventoryItemViewModel) {
        // The spinner is not hidden here; the next initData, run when this fragment resumes, hides
        // it.
        binding?.progressBarForYou?.visibility = View.VISIBLE
        selectedFavoriteInventory = item
        item.vin?.let { vin ->
            val action =
                ForYouFragmentDirections.actionForYouFragmentToVehicleDetailsFragment(
                    vin
                )
            val navController = findNavController()
            val currentDest = navController.currentDestination
            if (currentDest?.id == R.id.forYouFragment) {
                navController.navigate(action)
            }
        }
    }

    // selecting a saved search will take us to search results
    private fun savedSearchClicked(item: SavedSearchViewModel) {
        // A saved search without a query is ignored; otherwise it is turned into an inventory
        // search and opened in search results.
        item.searchQuery?.let { searchQuery ->
            val searchItem = searchQuery.toInventorySearch()
            val action: NavDirections
            // Make and model are passed as separate arguments only when both are present;
            // otherwise only the search object is passed.
            if (searchItem.make != null && searchItem.model != null) {
                action =
                    ForYouFragmentDirections.actionGlobalSearchResultsNavigation(
                        searchItem.make, searchItem.model, null, null, searchItem
                    )
            } else {
                action =
                    ForYouFragmentDirections.actionGlobalSearchResultsNavigation(
                        null, null, null, null, searchItem
                    )
            }
            val navController = findNavController()
            val currentDest = navController.currentDestination
            if (currentDest?.id == R.id.forYouFragment) {
                navController.navigate(action)
            }
        }
    }

    // selecting a saved model submits a vehicle search request;
    // the response is handled in onSuccessResponse, which navigates to overview
    private fun savedModelClicked(item: SavedModelViewModel) {
        // Stored before the request so onSuccessResponse knows which submodel to look for.
        selectedSavedModel = item

        val pss = item.pubState
        val make = item.make
        val model = item.model
        val year = item.year
        // All four values must be present for the search request; otherwise the click starts
        // nothing and the UI is left unchanged.
        if (pss != null && make != null && model != null && year != null) {
            val vehicleRequest = VehicleSearchRequest(pss, make, model, year)
            binding?.progressBarForYou?.visibility = View.VISIBLE
            // Disabling the list blocks a second selection until a response callback turns it back
            // on.
            binding?.recyclerViewFavoriteModels?.isEnabled = false
            submit(vehicleRequest)
        }
    }

    private fun showModelError() {
        activity?.let {
            val alertDialogBuilder = AlertDialog.Builder(it, R.style.DialogTheme)
            alertDialogBuilder.setTitle("Error Loading Model.")
            alertDialogBuilder.setPositiveButton("OK", null)
            alertDialogBuilder.show()
        }
    }

    private fun trackPageEnter() {
        // Runs from onViewCreated, so one page-enter event is sent each time the view is created.
        TrackingService.trackEvent(TrackingEvent(pageName, TrackingEventType.PageEnter))
    }

    // Overrides
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Navigation menu, action bar and status bar changes apply only when the host is
        // MainNavigationActivity.
        if (activity is MainNavigationActivity) {
            (activity as? MainNavigationActivity)?.showNavMenu()
            (activity as? MainNavigationActivity)?.showActionBar()
            (activity as? MainNavigationActivity)?.changeStatusBarColor(R.color.clear)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main_navigation, menu)

        // Relies on menu_main_navigation order: item 0 is the notification bell and item 1 is the
        // profile entry.
        val notifications = menu.getItem(0)
        notificationIcon = notifications
        notifications?.let {
            if (appPreferences.unreadNotifications) {
                it.setIcon(R.drawable.alarm_icon_w_badge)
            } else {
                it.setIcon(R.drawable.alarm_icon_gray)
            }
        }

        // From now on onResume also re-applies the icon to match the current unread state.
        needNotificationIconRefresh = true

        val profile = menu.getItem(1)
        // Profile taps are routed to onOptionsItemSelected, which ignores which item it receives.
        profile.setOnMenuItemClickListener {
            onOptionsItemSelected(profile)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Required so the fragment receives onCreateOptionsMenu.
        setHasOptionsMenu(true)

        _binding = FragmentForYouBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the views be released; from then on the binding getter yields
        // null.
        _binding = null
    }

    /**
     * Error path of the saved-model search: it re-enables the list, hides the spinner, reports the
     * failure and clears the pending selection.
     */
    override fun onErrorResponse(request: BaseRequest<*>?, error: VolleyError?) {
        super.onErrorResponse(request, error)
        binding?.progressBarForYou?.visibility = View.GONE
        binding?.recyclerViewFavoriteModels?.isEnabled = true
        showModelError()
        selectedSavedModel = null
    }

    /**
     * Every item is handled the same way: signed-in users go to account settings and others go to
     * login. It always returns true, so the click counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        context?.let {
            if (IdentityService.sharedInstance == null) {
                IdentityService.getSharedInstance(it.applicationContext)
            }
        }
        if (IdentityService.sharedInstance.isUserSignedIn()) {
            val action = ForYouFragmentDirections.actionForYouFragmentToAccountSettingsFragment()
            val navController = findNavController()
            val currentDest = navController.currentDestination
            if (currentDest?.id == R.id.forYouFragment) {
                navController.navigate(action)
            }
        } else {
            val action = ForYouFragmentDirections.actionForYouFragmentToInsiderLoginFragment()
            val navController = findNavController()
            val currentDest = navController.currentDestination
            if (currentDest?.id == R.id.forYouFragment) {
                navController.navigate(action)
            }
        }

        return true
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the icon reacts to preference changes only
        // while the fragment is resumed.
        appPreferences.unregisterOnSharedPreferenceChangeListener(unreadNotificationlistener)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means saves made on other screens appear when the user
        // returns.
        initData()
        appPreferences.registerOnSharedPreferenceChangeListener(unreadNotificationlistener)
        // Catches unread-state changes that happened while paused, since the listener was off
        // then.
        if (needNotificationIconRefresh) {
            notificationIcon?.let { menuItem ->
                if (appPreferences.unreadNotifications) {
                    menuItem.setIcon(R.drawable.alarm_icon_w_badge)
                } else {
                    menuItem.setIcon(R.drawable.alarm_icon_gray)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // In-flight inventory requests are cancelled once the fragment is no longer visible.
        inventoryV5Service?.cancelRequests()
    }

    override fun onSuccessResponse(request: BaseRequest<*>?, response: Any?) {
        super.onSuccessResponse(request, response)

        // Navigation happens only when a saved-model click is pending and the response is a
        // SubmodelSearchResponse; any other success just resets the UI below.
        selectedSavedModel?.let { savedModel ->
            val submodelResponse = response as? SubmodelSearchResponse
            submodelResponse?.let { modelResponse ->
                val submodel = modelResponse.subModels.firstOrNull {
                    it.make == savedModel.make && it.model == savedModel.model && it.year == savedModel.year && it.subModel == savedModel.subModel
                }

                // The comparison ignores case, so "new" or "New" gives NEW; any other value, or a
                // null pubState, gives USED.
                val pss = savedModel.pubState?.let { pubState ->
                    if (pubState.lowercase() == "NEW".lowercase()) {
                        VehiclePSS.NEW
                    } else {
                        VehiclePSS.USED
                    }
                } ?: VehiclePSS.USED

                submodel?.let {
                    val subModel = SubModelDb.fromSubmodel(it, pss)
                    // The modelLinkCode is forwarded to the overview only when the saved model has
                    // one.
                    val action =
                        if (savedModel.modelLinkCode != null) ForYouFragmentDirections.actionGlobalOverviewFragment(
                            subModel,
                            savedModel.modelLinkCode!!
                        ) else ForYouFragmentDirections.actionGlobalOverviewFragment(
                            subModel
                        )

                    // only navigate while ForYou is still the current destination,
                    // otherwise navigate throws an exception
                    val navController = findNavController()
                    val currentDest = navController.currentDestination
                    if (currentDest?.id == R.id.forYouFragment) {
                        navController.navigate(action)
                    }
                }
            }
        }

        // Runs whether or not navigation happened, undoing the state set in savedModelClicked.
        binding?.progressBarForYou?.visibility = View.GONE
        binding?.recyclerViewFavoriteModels?.isEnabled = true
        selectedSavedModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackPageEnter()

        // Without a context none of the service, adapters or lists are set up.
        context?.let { context ->
            inventoryV5Service = InventoryV5Service(context)

            val bodyTypeIconMapping = BodyTypeIconMapping(context)

            // Saved Searches
            savedSearchAdapter = ForYouSavedSearchAdapter(savedSearchList, bodyTypeIconMapping) {
                savedSearchClicked(it)
            }
            binding?.recyclerViewSavedSearches?.addItemDecoration(
                HorizontalSpaceItemDecoration(
                    32,
                    48,
                    48
                )
            )
            // The adapter holds savedSearchList itself, which initData refills in place.
            binding?.recyclerViewSavedSearches?.adapter = savedSearchAdapter
            binding?.recyclerViewSavedSearches?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Turns off nested scrolling for this horizontal list within its parent.
            binding?.recyclerViewSavedSearches?.let { recyclerViewSavedSearches ->
                ViewCompat.setNestedScrollingEnabled(recyclerViewSavedSearches, false)
            }

            // Saved Inventory
            favoriteInventoryVins = ArrayList(UniversalProfile.vins?.keys?.toList())
            // The VIN list assigned just above is rebuilt with ranking and a size cap by initData
            // on the following resume.
            favoriteInventoryAdapter = ForYouFavoriteInventoryAdapter(favoriteInventoryList) {
                favoriteInventoryClicked(it)
            }
            binding?.recyclerViewFavoriteInventory?.addItemDecoration(
                    HorizontalSpaceItemDecoration(
                            32, 48, 48
                    )
            )
            binding?.recyclerViewFavoriteInventory?.adapter = favoriteInventoryAdapter
            binding?.recyclerViewFavoriteInventory?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.recyclerViewFavoriteInventory?.let { recyclerViewFavoriteInventory ->
                ViewCompat.setNestedScrollingEnabled(recyclerViewFavoriteInventory, false)
            }

            // Saved Models
            savedModelAdapter = ForYouSavedModelAdapter(savedModelsList) {
                // Saved model taps do not navigate directly; they start the search that
                // onSuccessResponse completes.
                savedModelClicked(it)
            }
            binding?.recyclerViewFavoriteModels?.addItemDecoration(
                    HorizontalSpaceItemDecoration(
                            32, 48, 48
                    )
            )
            binding?.recyclerViewFavoriteModels?.adapter = savedModelAdapter
            binding?.recyclerViewFavoriteModels?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding?.recyclerViewFavoriteModels?.let { recyclerViewFavoriteModels ->
                ViewCompat.setNestedScrollingEnabled(recyclerViewFavoriteModels, false)
            }

        }
    }

    /**
     * newInstance only calls the no-argument constructor; it passes no arguments and sets no
     * state.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ForYouFragment {
            return ForYouFragment()
        }
    }
}
