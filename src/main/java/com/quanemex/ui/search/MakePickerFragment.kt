/*
 * Shows a list of vehicle makes loaded through VehicleService and, above it, a horizontal row of
 * recently viewed vehicles taken from RecentVehicleService. onCreate starts the makes request, and
 * onCreateView builds the list. Whichever of the two finishes second attaches the MakesAdapter and
 * hides the spinner. Tapping a make navigates to the model picker in the research flow and sends a
 * tracking event. Tapping a recent vehicle submits a VehicleSearchRequest, whose result is handled
 * by the onSuccessResponse and onErrorResponse overrides. onStop cancels pending requests, and
 * onStart asks for the makes again if that cancel caught them unanswered.
 */
package com.quanemex.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.enums.SearchFlow
import com.quanemex.api.model.Make
import com.quanemex.api.model.RecentVehicle
import com.quanemex.api.model.SubmodelSearchResponse
import com.quanemex.api.model.VehiclePSS
import com.quanemex.api.request.BaseRequest
import com.quanemex.api.request.VehicleSearchRequest
import com.quanemex.api.service.RecentVehicleService
import com.quanemex.api.service.VehicleService
import com.quanemex.databinding.FragmentMakePickerBinding
import com.quanemex.storage.model.SubModelDb
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.BaseFragment
import com.quanemex.ui.forYou.MakePickerRecentlyViewedAdapter
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.util.HorizontalSpaceItemDecoration
import com.quanemex.util.LinearLayoutManagerWrapper
import com.quanemex.util.MakeIconMapping

class MakePickerFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): MakePickerFragment {
            val fragment = MakePickerFragment()
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access goes through safe
     * calls and does nothing while no view exists.
     */
    private var _binding: FragmentMakePickerBinding? = null
    private val binding get() = _binding
    private var vehicleService: VehicleService? = null
    /**
     * Null until the first makes response arrives; the error callback sets it to an empty list,
     * which loadMakes still treats as not loaded.
     */
    private var makes: List<Make>? = null
    private var progressBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null
    private val pageName: String = Analytics.buildPageName("_make_selector")
    private var recentVehiclesAdapter: MakePickerRecentlyViewedAdapter? = null
    private var selectedRecentVehicle: RecentVehicle? = null
    private var recentVehiclesList: ArrayList<RecentVehicle> = ArrayList()
    /**
     * Set only by onStop and read and reset by onStart, so the makes are requested again only
     * after a stop that happened while makes was still null.
     */
    private var makesLoadCancelled = false

    /**
     * Does nothing once makes holds at least one item. A response that arrives while the fragment
     * has no context is still stored, and onCreateView attaches it later.
     */
    private fun loadMakes() {
        if (makes.isNullOrEmpty()) {
            vehicleService?.getMakes(
                { response ->
                    makes = response
                    // MakesAdapter takes a java.util.ArrayList, so a response of any other List
                    // type is stored but never shown, and the spinner stays visible.
                    if (makes is java.util.ArrayList) {
                        if (null != context) {
                            val adapter = MakesAdapter(makes as java.util.ArrayList<Make>, MakeIconMapping.getSharedInstance(requireContext())) { make -> makeItemClicked(make) }
                            recyclerView?.adapter = adapter
                            progressBar?.visibility = View.GONE
                        }
                    }
                },
                {
                    // The empty list stops the onStop check, which looks only for null, from
                    // scheduling another load on the next onStart.
                    makes = ArrayList()
                    progressBar?.visibility = View.GONE
                    showError()
                })
        }
    }

    private fun makeItemClicked(make: Make) {
        val directions = MakePickerFragmentDirections.actionMakePickerFragmentToModelPickerFragment(make, SearchFlow.RESEARCH)
        // A second tap after the first navigation finds another current destination and is
        // ignored, instead of asking the controller for an action the new destination does not
        // have.
        if (findNavController().currentDestination != null && findNavController().currentDestination!!.id == R.id.makePickerFragment) {
            findNavController().navigate(directions)
        }
        // Runs whether or not the navigation above took place.
        trackMakeSelected(make)
    }

    private fun recentVehicleClicked(selectedVehicle: RecentVehicle) {
        // Runs only when the recently viewed list exists in the view; that list is enabled again
        // and the spinner hidden in onErrorResponse, or in onSuccessResponse when no submodel matches.
        binding?.recyclerViewMakePickerRecentlyViewed?.let {
            it.isEnabled = false
            binding?.makePickerProgressBar?.visibility = View.VISIBLE
            selectedRecentVehicle = selectedVehicle
            // The year is converted with toInt, so a year string that is not a whole number throws
            // here, after the row has already been disabled.
            submit(VehicleSearchRequest(selectedVehicle.publicationState.name, selectedVehicle.make, selectedVehicle.model, selectedVehicle.year.toInt()))
        }
    }

    private fun showError() {
        if (activity != null) {
            // Needs an activity context to build the dialog, so nothing is shown while the
            // fragment is detached.
            val alertBuilder = AlertDialog.Builder(activity as FragmentActivity, R.style.DialogTheme)
            alertBuilder.setTitle("Error Loading Makes.")
            alertBuilder.setPositiveButton("OK", null)
            alertBuilder.show()
        }
    }

    private fun showRecentVehicleError() {
        if (activity != null) {
            val alertBuilder = AlertDialog.Builder(activity as FragmentActivity, R.style.DialogTheme)
            alertBuilder.setTitle("Error Loading Recently Viewed.")
            alertBuilder.setPositiveButton("OK", null)
            alertBuilder.show()
        }

    }

    private fun trackMakeSelected(make: Make) {
        // Only the make's name goes into the event; the two middle values are left null.
        val trackingEvent = TrackingEvent(pageName, TrackingEventType.UserSelection, null, null, make.name)
        TrackingService.trackEvent(trackingEvent)
    }

    private fun trackPageEnter() {
        val trackingEvent = TrackingEvent(pageName, TrackingEventType.PageEnter)
        TrackingService.trackEvent(trackingEvent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentMakePickerBinding.inflate(inflater, container, false)
        // Looked up by id on the inflated root, while the recently viewed row is reached through
        // the binding's fields.
        recyclerView = binding?.root?.findViewById(R.id.make_picker_recycler_view)
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.make_list_item_divider, null)
        // Throws if the divider drawable cannot be loaded.
        divider.setDrawable(drawable!!)
        recyclerView?.addItemDecoration(divider)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        progressBar = binding?.root?.findViewById(R.id.make_picker_progress_bar)

        // Covers the case where the makes arrived before this view existed, such as when the view
        // is rebuilt from the back stack; otherwise the loadMakes callback attaches the adapter.
        if (makes is java.util.ArrayList) {
            val adapter = MakesAdapter(makes as java.util.ArrayList<Make>, MakeIconMapping.getSharedInstance(requireContext())) { make -> makeItemClicked(make) }
            recyclerView?.adapter = adapter
            progressBar?.visibility = View.GONE
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackPageEnter()
        // Keeps the service's own list object, so the adapter shows that same list rather than a
        // copy.
        recentVehiclesList = RecentVehicleService.recentVehiclesList
        if (recentVehiclesList.isNullOrEmpty()) {
            binding?.layoutMakePickerRecentlyViewedHeader?.visibility = View.GONE
            binding?.recyclerViewMakePickerRecentlyViewed?.visibility = View.GONE
        } else {
            recentVehiclesAdapter = MakePickerRecentlyViewedAdapter(recentVehiclesList) { selectedVehicle -> recentVehicleClicked(selectedVehicle) }
            binding?.recyclerViewMakePickerRecentlyViewed?.addItemDecoration(HorizontalSpaceItemDecoration(32, 48, 48))
            binding?.recyclerViewMakePickerRecentlyViewed?.adapter = recentVehiclesAdapter
            binding?.recyclerViewMakePickerRecentlyViewed?.layoutManager = LinearLayoutManagerWrapper(context, LinearLayoutManager.HORIZONTAL, false)
            // Stops the horizontal row from taking part in nested scrolling with its parent.
            binding?.recyclerViewMakePickerRecentlyViewed?.let { ViewCompat.setNestedScrollingEnabled(it, false) }
            // Clearing hides the header and the row but leaves the adapter and this fragment's
            // list reference unchanged.
            binding?.textViewMakePickerClearRecents?.setOnClickListener {
                RecentVehicleService.clearRecentVehicles()
                binding?.layoutMakePickerRecentlyViewedHeader?.visibility = View.GONE
                binding?.recyclerViewMakePickerRecentlyViewed?.visibility = View.GONE
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels any makes request still pending from vehicleService when the fragment stops;
        // onStart requests the makes again if they were not loaded yet.
        if (makes == null) {
            makesLoadCancelled = true
        }
        // Runs on every stop, including a stop while a recent vehicle search is pending.
        vehicleService?.cancelRequests()
    }

    override fun onStart() {
        super.onStart()
        if (makesLoadCancelled) {
            makesLoadCancelled = false
            // Called only after onStop has flagged the makes as cancelled while they were still
            // missing.
            loadMakes()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only a MainNavigationActivity host gets the action bar shown and a clear status bar; any
        // other host is left as it is.
        if (activity is MainNavigationActivity) {
            val activity: MainNavigationActivity? = activity as MainNavigationActivity
            activity?.showActionBar()
            activity?.changeStatusBarColor(R.color.clear)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The service needs a context. onCreate runs after the fragment is attached, and loadMakes
        // does nothing if the service is null.
        vehicleService = context?.let { VehicleService(it) }
        loadMakes()
    }

    override fun onSuccessResponse(request: BaseRequest<*>?, response: Any?) {
        super.onSuccessResponse(request, response)
        // Responses of any other type are ignored here, as are responses that come with no recent
        // vehicle selected.
        if (response is SubmodelSearchResponse) {
            selectedRecentVehicle?.let {
                // A submodel matches when its name equals the recent vehicle's full model name;
                // with no match nothing navigates and the recently viewed row is enabled again.
                val matchingSubModel = response.subModels.firstOrNull { subModel -> subModel.subModelName == it.modelFullName }
                // Derives the publication state by passing the stored vehicle's state name to
                // VehiclePSS.fromString.
                val pss = VehiclePSS.fromString(selectedRecentVehicle?.publicationState!!.name)

                if (matchingSubModel != null) {
                    // Copies the recent vehicle's modelNiceId onto the matched submodel before it
                    // is converted to a SubModelDb.
                    matchingSubModel.modelNiceId = selectedRecentVehicle!!.modelNiceId

                    // Only PRE_PROD opens the pre-production overview; any other state opens the
                    // regular overview. On either path the row stays disabled and the spinner
                    // stays visible.
                    if (pss == VehiclePSS.PRE_PROD) {
                        val subModelDb = SubModelDb.fromSubmodel(matchingSubModel, pss)
                        val directions = MakePickerFragmentDirections.actionGlobalPreProdCoreVehicleOverview(subModelDb)
                        // Uses the same current-destination guard as makeItemClicked, so a late
                        // response after leaving this screen does not navigate.
                        if (findNavController().currentDestination != null && findNavController().currentDestination!!.id == R.id.makePickerFragment) {
                            findNavController().navigate(directions)
                        }
                    } else {
                        val subModelDb = SubModelDb.fromSubmodel(matchingSubModel, pss)
                        val directions = MakePickerFragmentDirections.actionGlobalOverviewFragment(subModelDb)
                        if (findNavController().currentDestination != null && findNavController().currentDestination!!.id == R.id.makePickerFragment) {
                            findNavController().navigate(directions)
                        }
                    }
                } else {
                    binding?.recyclerViewMakePickerRecentlyViewed?.isEnabled = true
                    binding?.makePickerProgressBar?.visibility = View.GONE
                }

            }

        }
    }

    override fun onErrorResponse(request: BaseRequest<*>?, error: VolleyError?) {
        super.onErrorResponse(request, error)
        // Enables the row again and hides the spinner for any failed request, then shows the
        // recently viewed error dialog.
        binding?.recyclerViewMakePickerRecentlyViewed?.isEnabled = true
        binding?.makePickerProgressBar?.visibility = View.GONE
        showRecentVehicleError()
    }
}
