/*
 * Shows the models of one make, passed in through navigation arguments, and sends the user on to
 * the next picker once a model is chosen. Loading starts in onCreate, before any view exists, so a
 * response can arrive either before or after onCreateView. For that reason the response listener
 * and onCreateView each attach the adapter and hide the progress bar. onStop cancels pending
 * requests and marks a reload if no result has arrived yet; onStart then sends the request again.
 * Each model click navigates according to searchFlow and records a tracking event.
 */
package com.quanemex.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.enums.SearchFlow
import com.quanemex.api.model.Make
import com.quanemex.api.model.Model
import com.quanemex.api.service.VehicleService
import com.quanemex.databinding.FragmentModelPickerBinding
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService

class ModelPickerFragment : Fragment() {

    /**
     * Built once per instance and shared by the page-enter and selection events.
     */
    private val pageName: String = Analytics.buildPageName("_model_selector")

    val args: ModelPickerFragmentArgs by navArgs()
    private var make: Make? = null
    /**
     * Stays RESEARCH unless the arguments carry a non-null flow.
     */
    var searchFlow: SearchFlow = SearchFlow.RESEARCH

    private var vehicleService: VehicleService? = null
    /**
     * Null until a response or an error arrives, and the error path stores an empty list. onStop
     * relies on this to tell whether the request is still outstanding.
     */
    private var models: List<Model>? = null
    /**
     * Set in onStop and cleared in onStart, so each stop causes at most one reload.
     */
    private var modelsRequestCancelled: Boolean = false
    /**
     * Created in the response listener, so it can exist before the view does.
     */
    private var adapter: ModelsAdapter? = null
    private var progressBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        make = args.make
        args.searchFlow?.let { flowFromArgs ->
            searchFlow = flowFromArgs
        }
        // Without a context no service is created, so no request is ever sent and the progress bar
        // stays visible.
        context?.let {
            vehicleService = VehicleService(it)
            loadModels(searchFlow)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentModelPickerBinding =
            FragmentModelPickerBinding.inflate(inflater, container, false)
        val view: View = binding.getRoot()

        recyclerView = view.findViewById(R.id.model_picker_recycler_view)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }

        progressBar = view.findViewById(R.id.model_picker_progress_bar)

        // Covers a response that arrived before this view was created, for example a view rebuilt
        // from the back stack. Otherwise the listener attaches the adapter later.
        adapter?.let {
            recyclerView?.adapter = it
            progressBar?.visibility = View.GONE
        }

        return view
    }

    /**
     * Returns without sending a request when make or context is missing, which leaves models null.
     */
    private fun loadModels(flow: SearchFlow) {
        if (make == null || context == null) {
            return
        }
        // The flag passed to the adapter is true only for the SHOP flow.
        val listener: Response.Listener<List<Model>> = Response.Listener<List<Model>> { response: List<Model> ->
            models = response
            // Only an ArrayList response is shown in the list
            (response as? ArrayList<Model>)?.let { list ->
                adapter = ModelsAdapter(list, SearchFlow.SHOP == flow) { model ->
                    modelItemClicked(model)
                }
                recyclerView?.adapter = adapter
                progressBar?.visibility = View.GONE
            }
        }
        // Storing an empty list marks the load as finished, so onStop will not schedule a retry
        // after a failure.
        val errorListener: Response.ErrorListener = Response.ErrorListener { error: VolleyError? ->
            models = ArrayList<Model>()
            progressBar?.visibility = View.GONE
            showError()
        }
        // The early return above guarantees make is non-null here.
        vehicleService?.getModels(listener, errorListener, make!!)
    }

    /**
     * The adapter callback calls this. RESEARCH leads to the year picker and SHOP leads to the
     * new/used picker, and both pass the model and the flow.
     */
    fun modelItemClicked(model: Model) {
        when(searchFlow) {
            SearchFlow.RESEARCH -> {
                val modelPickerFragmentDirections: NavDirections =
                    ModelPickerFragmentDirections.actionModelPickerFragmentToYearPickerFragment(
                        model, searchFlow
                    )
                val navController = findNavController()

                // Navigates only while this fragment is still the current destination. A second
                // click that arrives after the first navigation has changed the destination does
                // nothing.
                if (navController.currentDestination != null &&
                    navController.currentDestination?.id == R.id.modelPickerFragment
                ) {
                    navController.navigate(modelPickerFragmentDirections)
                }
            }
            SearchFlow.SHOP -> {

                val modelPickerFragmentDirections: NavDirections =
                    ModelPickerFragmentDirections.actionModelPickerFragmentToNewUsedPickerFragment(
                        model, searchFlow
                    )
                val navController = findNavController()

                if (navController.currentDestination != null &&
                    navController.currentDestination?.id == R.id.modelPickerFragment
                ) {
                    navController.navigate(modelPickerFragmentDirections)
                }
            }
        }

        // Runs even when navigation was skipped, so every click is tracked.
        trackModelSelected(model)
    }

    /**
     * Does nothing when the fragment is not attached to an activity. The OK button only dismisses
     * the dialog.
     */
    private fun showError() {
        activity?.let { activity ->
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.DialogTheme)
            builder.setTitle("Error Loading Models.")
            builder.setPositiveButton("OK", null)
            builder.show()
        }
    }

    override fun onStop() {
        super.onStop()
        // A request cancelled here before its response arrived is sent again in onStart.
        modelsRequestCancelled = models == null
        vehicleService?.cancelRequests()
    }

    override fun onStart() {
        super.onStart()
        if (modelsRequestCancelled) {
            modelsRequestCancelled = false
            loadModels(searchFlow)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires each time a view is created, including a return from the back stack.
        trackPageEnter()
    }

    private fun trackPageEnter() {
        TrackingService.trackEvent(
            TrackingEvent(
                pageName = pageName,
                eventType = TrackingEventType.PageEnter,
                make = make?.name
            )
        )
    }

    /**
     * Takes the make name from the selected model, not from the fragment's make field.
     */
    private fun trackModelSelected(model: Model) {
        TrackingService.trackEvent(
            TrackingEvent(
                pageName = pageName,
                eventType = TrackingEventType.UserSelection,
                make = model.make.name,
                model = model.name
            )
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): ModelPickerFragment {
            return ModelPickerFragment()
        }
    }
}
