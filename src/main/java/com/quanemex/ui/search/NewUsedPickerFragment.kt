/*
 * Shows a New / Used / Any choice for one model. A tap stores the label and calls
 * ensureUserLocation. onUserLocationProvided then turns the label into a publication-state filter
 * and, in the SHOP flow only, navigates to search results. A submodel identifier is requested from
 * VehicleSubmodelService as soon as the view is created and is stored when the response arrives.
 * Navigation uses it if it has arrived and is non-empty, and otherwise falls back to the model's
 * own identifier.
 */
package com.quanemex.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.enums.SearchFlow
import com.quanemex.api.model.Model
import com.quanemex.api.service.VehicleSubmodelService
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentNewUsedPickerBinding
import com.quanemex.location.LocationAwareFragment
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.google.firebase.crashlytics.FirebaseCrashlytics

class NewUsedPickerFragment : LocationAwareFragment() {
    private var _binding: FragmentNewUsedPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding: FragmentNewUsedPickerBinding get() = _binding!!
    private var model: Model? = null
    val args: YearPickerFragmentArgs by navArgs()
    private val pageName = Analytics.buildPageName("_new_used_selector")
    private var clickedItem: String? = null
    private var vehicleSubmodelService: VehicleSubmodelService? = null
    private var firebaseCrashlytics: FirebaseCrashlytics? = null
    /**
     * Stays null until the submodel request succeeds, and stays null if it fails.
     */
    private var submodelIdentifier: String? = null

    /**
     * Stays RESEARCH unless the navigation argument supplies a flow.
     */
    var searchFlow: SearchFlow = SearchFlow.RESEARCH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model = args.model
        args.searchFlow?.let {
            searchFlow = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNewUsedPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { ctx ->
            firebaseCrashlytics = Dagger.get(FirebaseCrashlytics::class.java)
            vehicleSubmodelService = VehicleSubmodelService(ctx)

            // The request starts before any tap, so the response can arrive while the user is
            // choosing.
            loadSubmodelIdentifier()

            // Adapter positions follow this array, so getItem(position) returns one of these
            // labels.
            val options: Array<String> = arrayOf(PubState.NEW.label, PubState.USED.label, PubState.ANY.label )
            val adapter = ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, options)

            binding.newUsedPickerListView.adapter = adapter
            binding.newUsedPickerListView.setOnItemClickListener { _, _, position, _ ->
                clickedItem = adapter.getItem(position)
                ensureUserLocation()
            }
        }

        trackPageEnter()
    }

    override fun onUserLocationProvided() {
        // Maps the stored label to the search parameter. "Any", or no selection at all, gives
        // null, meaning no publication-state filter.
        val selectedPublicationState: String? = when (clickedItem) {
            PubState.USED.label -> {
                "USED"
            }
            PubState.NEW.label -> {
                "NEW"
            }
            else -> {
                null
            }
        }

        // Nothing happens without a model or outside the SHOP flow.
        model?.let { model ->
            when (searchFlow) {
                SearchFlow.SHOP -> {
                    // Uses the fetched identifier unless it is null or empty. Otherwise the
                    // model's identifier is used with its first letter uppercased, so "sedan"
                    // becomes "Sedan".
                    val submodelIdentifier: String = submodelIdentifier?.takeIf { it.isNotEmpty() } ?: model.submodelIdentifier.capitalize()
                    val action = NewUsedPickerFragmentDirections.actionGlobalSearchResultsNavigation(
                            model.make.name,
                            model.modelName,
                            year = null,
                            pubState = selectedPublicationState,
                            search = null,
                            aggregations = null,
                            submodelId = submodelIdentifier
                    )

                    // only navigate if current destination is NewUsedPickerFragment
                    val navController = findNavController()
                    val currentDestination = navController.currentDestination

                    // A repeated location callback after navigation has already left this screen
                    // therefore does not push the results screen again.
                    if (currentDestination?.id == R.id.newUsedPickerFragment) {
                        navController.navigate(action)
                    }
                }
                else -> {}
            }
        }
    }

    private fun loadSubmodelIdentifier () {
        model?.let {
            // On failure, only a Crashlytics exception is recorded. submodelIdentifier stays null,
            // so navigation falls back to the model's identifier.
            vehicleSubmodelService?.getSubmodelIdentifier(Response.Listener<String> { response -> submodelIdentifier = response }, Response.ErrorListener {
                firebaseCrashlytics?.recordException(RuntimeException("NewUsedPickerFragment - Submodel call Failed"))
            }, it)
        }
    }

    private fun trackPageEnter() {
        // make and model are sent as null when no model argument was given.
        val enterEvent = TrackingEvent(
                pageName, TrackingEventType.PageEnter,
                make = model?.make?.name,
                model = model?.name
        )

        TrackingService.trackEvent(enterEvent)
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewUsedPickerFragment()
    }

    /**
     * label is both the text shown in the list and the value compared against clickedItem. param
     * is the matching API value, null for ANY.
     */
    enum class PubState(val label: String, val param: String ?) {
        NEW("New", "NEW"),
        USED("Used", "USED"),
        ANY("Any", null)
    }
}
