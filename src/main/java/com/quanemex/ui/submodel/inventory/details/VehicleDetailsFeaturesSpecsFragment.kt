/*
 * Shows a vehicle's features and specs as a sorted list, read from the fragment's "options"
 * argument, which is a single string with items separated by '|'. The view binding is held only
 * between onCreateView and onDestroyView. onViewCreated records a page-enter tracking event, then
 * splits and sorts the string and passes the items to the nested adapter, which sets each item's
 * text on a row view.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quanemex.R
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentVehicleDetailsFeaturesSpecsBinding
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.util.MutableListAdapter
import com.quanemex.util.UiUtils

class VehicleDetailsFeaturesSpecsFragment : Fragment() {

    private var _binding: FragmentVehicleDetailsFeaturesSpecsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val analytics = Dagger.get(Analytics::class.java)
    /**
     * Computed once when the fragment object is created, then reused for every tracking event.
     */
    private val pageName = Analytics.buildPageName("_vdp_features_specs")

    private fun trackPageEnter() {
        TrackingService.trackEvent(TrackingEvent(pageName, TrackingEventType.PageEnter))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVehicleDetailsFeaturesSpecsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the old view hierarchy be released while the fragment instance
        // stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning from the back stack records another page
        // enter.
        trackPageEnter()
        // If the argument is absent, no adapter is set and the list stays empty.
        arguments?.getString(ARG_OPTIONS)?.let {
            // Natural String order is case-sensitive, so "sunroof|Bluetooth|ABS" becomes [ABS,
            // Bluetooth, sunroof]. An empty string yields one empty item.
            val options = it.split('|').sorted()
            binding.listViewVDPFeaturesSpecs.adapter = VDFeaturesSpecsAdapter(options)
        }
    }

    class VDFeaturesSpecsAdapter(var list: List<String>) : MutableListAdapter<String>(list) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val feature = getObject(position)
            // convertView is passed to UiUtils together with the row layout, and the returned view
            // is the row to fill.
            val view: View = UiUtils.inflateUsingConvertView(
                parent,
                convertView,
                R.layout.item_vdp_features_specs
            )
            val textView = view.findViewById<TextView>(R.id.textViewVDPFeaturesSpecsItem)
            textView.text = feature
            return view
        }
    }

    companion object {
        /**
         * The caller must store the '|'-separated options string under this key.
         */
        const val ARG_OPTIONS = "options"
    }

}
