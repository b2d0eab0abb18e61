/*
 * Shows a list of vehicle makes fetched through VehicleService and, when one is tapped, records a
 * tracking event and navigates to the model picker with that make. The list is requested in
 * onCreate and cached in makes, so a recreated view binds the cached list in onViewCreated, while
 * a response arriving after the view exists sets the adapter in the callback itself. onStop
 * cancels pending requests and raises a flag so onStart asks again, and loadMakes returns early
 * when a non-empty list is already cached. A failed request stores an empty list, hides the
 * spinner and shows an error dialog.
 */
package com.quanemex.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.enums.SearchFlow
import com.quanemex.api.model.Make
import com.quanemex.api.service.VehicleService
import com.quanemex.databinding.FragmentShopBinding
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.search.MakesAdapter
import com.quanemex.util.MakeIconMapping
import java.util.ArrayList

/**
 * ShopFragment provides a make picker that leads into the model picker.
 */
class ShopFragment : Fragment() {
    private var makes: List<Make>? = null
    private var vehicleService: VehicleService? = null
    /**
     * Set only by onStop, it tells onStart that a pending make request may have been dropped and
     * must be issued again.
     */
    private var requestsCancelled = false
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through the nullable
     * binding getter with safe calls, so a response arriving while there is no view changes no UI.
     */
    private var _binding: FragmentShopBinding? = null
    private val pageName = Analytics.buildPageName("_make_selector")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentShopBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity is MainNavigationActivity) {
            (activity as? MainNavigationActivity)?.apply {
                showActionBar()
                changeStatusBarColor(R.color.clear)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            this.vehicleService = VehicleService(it)
            // The request starts before any view exists; if it returns first, the callback's
            // binding calls do nothing and onViewCreated binds the cached list instead.
            loadMakes()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, so each later start calls loadMakes, which still sends no
        // request when a non-empty list is cached.
        vehicleService?.cancelRequests()
        requestsCancelled = true
    }

    override fun onStart() {
        super.onStart()
        if (requestsCancelled) {
            requestsCancelled = false
            loadMakes()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackPageEnter()
        context?.let { context ->
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(context, R.drawable.make_list_item_divider)?.apply {
                divider.setDrawable(this)
            }
            binding?.recyclerViewShopMakes?.addItemDecoration(divider)
            binding?.recyclerViewShopMakes?.layoutManager = LinearLayoutManager(context)
            // While makes is null the progress bar stays visible, and the loadMakes callback sets
            // the adapter once the response arrives.
            makes?.let {
                MakesAdapter(it as ArrayList<Make>, MakeIconMapping.getSharedInstance(context)) { make -> makeItemClicked(make) }.apply {
                    binding?.recyclerViewShopMakes?.adapter = this
                }
                binding?.progressBarShopMakes?.visibility = View.GONE
            }
        }
    }

    private fun loadMakes() {
        makes?.let {
            // An empty list does not count as loaded, so after a failure the request is repeated
            // on the next start.
            if (it.isNotEmpty()) return
        }

        context?.let { context ->
            vehicleService?.getMakes(Response.Listener { makes ->
                this.makes = makes
                makes?.let {
                    MakesAdapter(
                        it as ArrayList<Make>,
                        MakeIconMapping.getSharedInstance(context)
                    ) { make -> makeItemClicked(make) }.apply {
                        binding?.recyclerViewShopMakes?.adapter = this
                    }
                    binding?.progressBarShopMakes?.visibility = View.GONE
                }
            }, Response.ErrorListener {
                // An empty list instead of null lets a later onViewCreated bind an empty adapter
                // and hide the progress bar, while loadMakes still treats it as not loaded.
                makes = ArrayList()
                binding?.progressBarShopMakes?.visibility = View.GONE
                showError()
            })
        }
    }

    private fun makeItemClicked(make: Make) {
        ShopFragmentDirections.actionShopFragmentToModelPickerFragment(make, SearchFlow.SHOP).apply {
            // Navigate only while the shop fragment is the current destination.
            if (findNavController().currentDestination?.id == R.id.shopFragment) {
                // Without the check, a second tap after navigation has begun would call navigate
                // from the model picker, where this action id may not resolve and the navigation
                // controller would throw.
                findNavController().navigate(this)
            }
        }

        // The selection is tracked even when navigation was skipped by the destination check.
        trackMakeSelected(make)
    }

    private fun showError() {
        activity?.let {
            val builder = AlertDialog.Builder(it, R.style.DialogTheme)
            builder.setTitle("Error Loading Makes.")
            builder.setPositiveButton("OK", null)
            builder.show()
        }
    }

    private fun trackMakeSelected(make: Make) {
        val event = TrackingEvent(
            pageName = pageName,
            eventType = TrackingEventType.UserSelection,
            make = make.name
        )
        TrackingService.trackEvent(event)
    }

    private fun trackPageEnter() {
        TrackingService.trackEvent(TrackingEvent(pageName = pageName, eventType = TrackingEventType.PageEnter))
    }

    companion object {
        @JvmStatic
        fun newInstance() = ShopFragment()
    }

    /**
     * Returns null outside the view lifecycle, so callers must use safe calls.
     */
    private val binding get() = _binding
}
