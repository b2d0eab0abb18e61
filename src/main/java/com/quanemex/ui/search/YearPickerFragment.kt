/*
 * Lists the model years of a model passed in as a navigation argument and turns a tapped year into
 * either a vehicle overview or a search-results screen. onCreate starts the years request, and the
 * list is bound when the response arrives, or in onCreateView if the years were already loaded. A
 * tap stores selectedViewModel and asks for the user location; onUserLocationProvided then
 * branches on searchFlow. RESEARCH submits a VehicleSearchRequest whose success or error callback
 * finishes the selection, while SHOP navigates straight to search results. The stop, start, pause
 * and resume hooks remember interrupted requests and resend them, and every navigation first
 * checks that this fragment is still the current destination.
 */
package com.quanemex.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.enums.SearchFlow
import com.quanemex.api.model.Model
import com.quanemex.api.model.ModelPublicationState
import com.quanemex.api.model.ModelYear
import com.quanemex.api.model.SubmodelSearchResponse
import com.quanemex.api.model.VehiclePSS
import com.quanemex.api.request.BaseRequest
import com.quanemex.api.request.VehicleSearchRequest
import com.quanemex.api.service.VehicleService
import com.quanemex.api.viewmodels.ModelYearItemViewModel
import com.quanemex.databinding.FragmentYearPickerBinding
import com.quanemex.location.LocationAwareFragment
import com.quanemex.storage.model.SubModelDb
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.navigation.MainNavigationActivity

class YearPickerFragment : LocationAwareFragment() {

    /**
     * Shared by the page-enter and year-selected tracking events.
     */
    private val pageName = Analytics.buildPageName("_year_selector")
    private var vehicleService: VehicleService? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Null until the years request answers: the list on success, an empty list on error. onStop
     * reads null as "request still pending".
     */
    private var years: List<ModelYear>? = null
    private var model: Model? = null
    private var progressBar: ProgressBar? = null
    /**
     * Set by a tap and cleared by both vehicle response handlers, which read it to pick the
     * matching submodel and the publication state.
     */
    private var selectedViewModel: ModelYearItemViewModel? = null
    private var reloadYearsOnStart = false
    /**
     * Holds the selection whose vehicle request was in flight when the fragment paused, so
     * onResume can resend it.
     */
    private var reloadVehicleOnResume: ModelYearItemViewModel? = null
    /**
     * Stays RESEARCH unless the navigation argument supplies a flow in onCreate.
     */
    var searchFlow: SearchFlow = SearchFlow.RESEARCH

    val args: YearPickerFragmentArgs by navArgs()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? MainNavigationActivity)?.showNavMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = args.model
        args.searchFlow?.let { searchFlow = it }

        // Without a context neither the service nor the first years request is created; onStop
        // then sets the reload flag because years is still null.
        context?.let {
            vehicleService = VehicleService(it)
            loadYears()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = FragmentYearPickerBinding.inflate(inflater, container, false)

        context?.let {
            recyclerView = binding.root.findViewById(R.id.year_picker_recycler_view)
            recyclerView?.layoutManager = LinearLayoutManager(it)
        }

        // When the view is rebuilt after the years have arrived, the list is bound here. Otherwise
        // the years listener binds it later. A list that is not an ArrayList is not bound on
        // either path.
        progressBar = binding.root.findViewById(R.id.year_picker_progress_bar)
        (years as? ArrayList<ModelYear>)?.let { setYearsList(it) }

        return binding.root
    }

    override fun onErrorResponse(request: BaseRequest<*>?, error: VolleyError?) {
        super.onErrorResponse(request, error)
        // Undoes loadVehicle's busy state so another year can be picked, and drops the failed
        // selection.
        progressBar?.visibility = View.GONE
        recyclerView?.isEnabled = true
        showVehicleError()
        selectedViewModel = null
    }

    /**
     * A selection is kept only while the list is disabled, which is true only between loadVehicle
     * and one of the vehicle response handlers.
     */
    override fun onPause() {
        // BaseFragment cancels the vehicle request, sent through submit, when it pauses; onResume
        // sends it again.
        reloadVehicleOnResume = selectedViewModel?.takeIf { recyclerView?.isEnabled == false }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        reloadVehicleOnResume?.let {
            // Cleared before resending, so a later resume without a new pause does not submit the
            // request twice.
            reloadVehicleOnResume = null
            loadVehicle(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStop only when years is still null, so a list that has loaded, even an empty
        // one from an error, is not fetched again.
        if (reloadYearsOnStart) {
            reloadYearsOnStart = false
            loadYears()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pending requests are dropped when the fragment stops and reissued when it starts again.
        reloadYearsOnStart = years == null
        vehicleService?.cancelRequests()
    }

    override fun onSuccessResponse(request: BaseRequest<*>?, data: Any?) {
        super.onSuccessResponse(request, data)

        // With no selection the response is ignored, but the busy state below is still reset.
        selectedViewModel?.let { selected ->
            val response = data as? SubmodelSearchResponse
            response?.let {
                val subModel = it.subModels
                    .firstOrNull { submodel -> submodel.subModelId.toLong() == selected.modelYear.id }
                // The publication state decides the screen: PRE_PROD opens the pre-production
                // overview, NEW is stored as NEW, and every other state is stored as USED.
                val pss = when {
                    selected.publicationState == ModelPublicationState.NEW -> VehiclePSS.NEW
                    selected.publicationState == ModelPublicationState.PRE_PROD -> VehiclePSS.PRE_PROD
                    else -> VehiclePSS.USED
                }
                subModel?.apply {
                    modelNiceId = selected.getModelNiceId()
                    val subModelDb = SubModelDb.fromSubmodel(this, pss)
                    if (pss == VehiclePSS.PRE_PROD) {
                        YearPickerFragmentDirections
                            .actionGlobalPreProdCoreVehicleOverview(subModelDb).let { direction ->
                                val controller = findNavController()
                                // Navigates only while this fragment is the current destination,
                                // so a late response after leaving the screen, or a second
                                // response, does not navigate from elsewhere.
                                controller.currentDestination?.let { destination ->
                                    if (destination.id == R.id.yearPickerFragment) {
                                        controller.navigate(direction)
                                    }
                                }
                            }
                    } else {
                        YearPickerFragmentDirections.actionGlobalOverviewFragment(subModelDb).let { direction ->
                            val controller = findNavController()
                            controller.currentDestination?.let { destination ->
                                if (destination.id == R.id.yearPickerFragment) {
                                    controller.navigate(direction)
                                }
                            }
                        }
                    }
                }
            }
        }

        progressBar?.visibility = View.GONE
        recyclerView?.isEnabled = true
        selectedViewModel = null
    }

    override fun onUserLocationProvided() {
        selectedViewModel?.let { vm ->
            when (searchFlow) {
                // Research needs the full vehicle, so it goes through the request and
                // onSuccessResponse.
                SearchFlow.RESEARCH -> loadVehicle(vm)
                SearchFlow.SHOP -> {

                    val yearModel = vm.modelYear

                    // Shop search only takes NEW or USED, so any other state, such as PRE_PROD, is
                    // sent as "USED". loadVehicle sends those states as "PRE_PROD" instead.
                    val pss = when (vm.publicationState) {
                        ModelPublicationState.USED -> "USED"
                        ModelPublicationState.NEW -> "NEW"
                        else -> "USED"
                    }

                    val navDirection = YearPickerFragmentDirections
                        .actionGlobalSearchResultsNavigation(
                            yearModel.model.make.name,
                            yearModel.model.modelName,
                            yearModel.year.toString(),
                            pss
                        )
                    val controller = findNavController()
                    controller.currentDestination?.let { destination ->
                        if (destination.id == R.id.yearPickerFragment) {
                            controller.navigate(navDirection)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackPageEnter()
    }

    private fun loadVehicle(yearItem: ModelYearItemViewModel) {
        // The disabled list is the marker onPause reads to tell that a vehicle request is in
        // flight. Both response handlers re-enable it.
        recyclerView?.isEnabled = false
        progressBar?.visibility = View.VISIBLE
        // Any state other than NEW or USED is sent as "PRE_PROD".
        val pss = when {
            yearItem.publicationState == ModelPublicationState.NEW -> "NEW"
            yearItem.publicationState == ModelPublicationState.USED -> "USED"
            else -> "PRE_PROD"
        }
        val request = VehicleSearchRequest(
            pss,
            yearItem.modelYear.model.make.name,
            yearItem.modelYear.model.modelName,
            yearItem.modelYear.year
        )
        // The response comes back through onSuccessResponse or onErrorResponse.
        submit(request)
    }

    private fun loadYears() {
        // With no model nothing is requested and years stays null.
        model?.let { vehicleService?.getModelYears(Response.Listener { list ->
            years = list
            (list as? ArrayList<ModelYear>)?.let { setYearsList(it) }
        }, Response.ErrorListener {
            // An empty list rather than null, so onStop does not schedule a retry after a failed
            // load.
            years = arrayListOf()
            progressBar?.visibility = View.GONE
            showError()
        }, it) }
    }

    private fun setYearsList(list: ArrayList<ModelYear>) {
        // A new adapter is created on each bind, and its item callback routes taps to
        // yearItemClicked.
        recyclerView?.adapter = YearsAdapter(list) { yearItemClicked(it) }
        progressBar?.visibility = View.GONE
    }

    fun yearItemClicked(viewModel: ModelYearItemViewModel) {
        // The selection must be stored before asking for the location, because
        // onUserLocationProvided and trackYearSelected both read it.
        selectedViewModel = viewModel
        ensureUserLocation()
        trackYearSelected()
    }

    private fun showError() {
        // If the fragment has no activity, the builder is null and no dialog is shown.
        val builder = activity?.let { AlertDialog.Builder(it, R.style.DialogTheme) }
        builder?.setTitle("Error Loading Years.")
        builder?.setPositiveButton("OK", null)
        builder?.show()
    }

    private fun showVehicleError() {
        val builder = activity?.let { AlertDialog.Builder(it, R.style.DialogTheme) }
        builder?.setTitle("Error Loading Vehicle.")
        builder?.setPositiveButton("OK", null)
        builder?.show()
    }

    private fun trackPageEnter() {
        // Make and model come from the argument model and may be null if it has none.
        val event = TrackingEvent(pageName = pageName,
                eventType = TrackingEventType.PageEnter,
                make = this.model?.make?.name,
                model = this.model?.name)
        TrackingService.trackEvent(event)
    }

    private fun trackYearSelected() {
        // Tracks only when a selection is stored, with make, model, year and publication state
        // taken from the tapped item.
        selectedViewModel?.let {
            val event = TrackingEvent(pageName = pageName,
                    eventType = TrackingEventType.UserSelection,
                    make = it.modelYear.model.make.name,
                    model = it.modelYear.model.modelName,
                    year = it.modelYear.year.toString(),
                    publicationState = it.publicationState.toString())
            TrackingService.trackEvent(event)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = YearPickerFragment().apply {
        }
    }
}
