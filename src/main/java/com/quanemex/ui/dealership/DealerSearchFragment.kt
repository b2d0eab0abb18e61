/*
 * Shows a list of vehicle makes and, once one is tapped and a user location is available,
 * navigates to the dealership screen for that make. Makes are requested through VehicleService as
 * soon as the fragment is created, so the response may arrive before or after the view exists. For
 * that reason both onViewCreated and the success listener install the adapter from the cached
 * list. onStop cancels pending requests and, if nothing was loaded, flags a reload for the next
 * onStart. A tapped make waits in selectedMake until onUserLocationProvided consumes it.
 */
package com.quanemex.ui.dealership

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
import com.quanemex.api.model.Make
import com.quanemex.api.service.VehicleService
import com.quanemex.databinding.FragmentDealerSearchBinding
import com.quanemex.location.LocationAwareFragment
import com.quanemex.ui.search.MakesAdapter
import com.quanemex.util.MakeIconMapping

class DealerSearchFragment : LocationAwareFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; listeners that fire outside that
     * window reach the views through the nullable binding and change nothing.
     */
    private var _binding: FragmentDealerSearchBinding? = null
    private var vehicleService: VehicleService? = null
    /**
     * Null until a response arrives; set to an empty list when loading fails.
     */
    private var makes: List<Make>? = null
    private var selectedMake: Make? = null
    /**
     * Set by onStop when no result arrived before the request was cancelled, and consumed by the
     * next onStart.
     */
    private var reloadMakesOnStart = false

    private val binding get() = _binding

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            vehicleService = VehicleService(it)
            // Started here rather than in onViewCreated, so the fetched list outlives view
            // recreation; without an attached context nothing is requested.
            loadMakes()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDealerSearchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemDecoration = DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ResourcesCompat.getDrawable(
                resources,
                R.drawable.make_list_item_divider,
                null
        )!!)

        binding?.recyclerViewDealerSearch?.addItemDecoration(itemDecoration)

        binding?.recyclerViewDealerSearch?.layoutManager = LinearLayoutManager(context!!)

        (makes as? ArrayList<Make>)?.let { makes ->
            val adapter = MakesAdapter(makes,
                    MakeIconMapping.getSharedInstance(context!!)) { make ->
                makeItemClicked(make)
            }
            // Only reached when the makes were already fetched, for example when the view is
            // recreated after the response came in.
            binding?.recyclerViewDealerSearch?.adapter = adapter
            binding?.progressBarDealerSearch?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        if (reloadMakesOnStart) {
            reloadMakesOnStart = false
            loadMakes()
        }
    }

    override fun onStop() {
        super.onStop()
        // Any request still in flight is cancelled on the next line, so a null list here means the
        // load must be retried when the fragment starts again.
        if (makes == null) reloadMakesOnStart = true
        vehicleService?.cancelRequests()
    }

    // endregion

    // region Methods

    private fun loadMakes() {
        // Null (never loaded) and empty (after an error) both lead to a new request; a loaded list
        // is kept as is.
        if (makes.isNullOrEmpty()) {
            context?.let { context ->
                val successListener =
                        Response.Listener<List<Make>> {
                            this.makes = it
                            (this.makes as? ArrayList<Make>)?.let { makes ->
                                val adapter =
                                        MakesAdapter(makes, MakeIconMapping.getSharedInstance(
                                                context)) { make ->
                                            makeItemClicked(make)
                                        }
                                binding?.recyclerViewDealerSearch?.adapter = adapter
                                binding?.progressBarDealerSearch?.visibility = View.GONE
                            }
                        }

                val errorListener =
                        Response.ErrorListener {
                            // An empty list rather than null keeps onStop from scheduling another
                            // automatic reload after a failure.
                            makes = ArrayList()
                            binding?.progressBarDealerSearch?.visibility = View.GONE
                            showError()
                        }

                vehicleService?.getMakes(successListener, errorListener)
            }
        }
    }

    private fun makeItemClicked(selectedMake: Make) {
        this.selectedMake = selectedMake
        // The choice is kept so that onUserLocationProvided can read it.
        ensureUserLocation()
    }

    private fun showError() {
        activity?.let {
            AlertDialog.Builder(it, R.style.DialogTheme).apply {
                setTitle("Error Loading Makes.")
                setPositiveButton("OK", null)
                show()
            }
        }
    }

    override fun onUserLocationProvided() {
        selectedMake?.let {
            val action =
                    DealerSearchFragmentDirections.actionDealerSearchFragmentToDealershipFragment(
                            it.name
                    )
            findNavController().apply {
                currentDestination?.let {
                    // Navigating only while this fragment is the current destination keeps a
                    // repeated callback, such as one from a quick second tap, from issuing the
                    // action from a destination where it is not defined.
                    if (it.id == R.id.dealerSearchFragment) navigate(action)
                }
            }
        }
        // Cleared even when no navigation happened, so a later location callback without a new tap
        // does nothing.
        selectedMake = null
    }

    // endregion
}
