/*
 * Shows the confirmation screen after a lead is sent for one dealership inventory item.
 * onCreateView reads the inventory argument and inflates the binding. onViewCreated reports a
 * LeadSubmit tracking event at most once per fragment instance and fills in the dealer name,
 * address and phone. Tapping Done opens vehicle details with leadSubmitted set to true when the
 * host is MainNavigationActivity, and otherwise goes back. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quanemex.R
import com.quanemex.api.model.DealershipInventory
import com.quanemex.databinding.FragmentLeadFormConfirmationBinding
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.navigation.MainNavigationActivity

class LeadFormConfirmationFragment : Fragment(), View.OnClickListener {

    companion object {
        const val ARG_INVENTORY = "inventory"
    }

    private var _binding: FragmentLeadFormConfirmationBinding? = null
    /**
     * This throws a NullPointerException if it is read before onCreateView or after onDestroyView
     * has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * This is set in onCreateView, so getPageName, trackLeadSubmit and onClick depend on that
     * having run first.
     */
    private lateinit var inventory: DealershipInventory

    /**
     * The flag belongs to the fragment instance, so it survives the view being destroyed on the
     * back stack. The savedInstanceState check above covers a recreated instance.
     */
    private var leadSubmitTracked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If the argument is missing, the cast to a non-null type throws an exception, so this
        // screen cannot open without an inventory.
        inventory = arguments?.get(ARG_INVENTORY) as DealershipInventory
        _binding = FragmentLeadFormConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so LeadSubmit is reported only on the first one and
        // not again when returning to this screen from the back stack or after a recreation.
        if (savedInstanceState == null && !leadSubmitTracked) {
            leadSubmitTracked = true
            trackLeadSubmit(inventory)
        }

        binding.textViewLeadConfirmDealerName.text = inventory.dealerName

        // The dealer address holds the street and the city/state/zip line separated by "|"
        val address = inventory.dealerAddress?.split("|")
        // For a value such as "A|B", the street becomes A and the city line becomes B. A null
        // address, a missing separator, or more than one separator leaves both text views as they
        // were.
        if (address?.size == 2) {
            binding.textViewLeadConfirmDealerStreet.text = address[0]
            binding.textViewLeadConfirmDealerCityStateZip.text = address[1]
        }

        // A null phone leaves the phone text view unchanged.
        inventory.dealerPhone?.let {
            binding.textViewLeadConfirmDealerPhone.text = it
        }
        binding.textViewLeadConfirmDone.setOnClickListener(this)
    }

    /**
     * Only the exact value "NEW" selects the new-car page name. Anything else, including null or
     * "new", counts as used.
     */
    private fun getPageName(): String =
        if (inventory.inventoryType == "NEW") {
            "new_model_car_inventory_form"
        } else {
            "used_model_car_inventory_form"
        }

    private fun trackLeadSubmit(inventory: DealershipInventory) {
        TrackingService.trackEvent(
            TrackingEvent(
                pageName = getPageName(),
                eventType = TrackingEventType.LeadSubmit,
                make = inventory.make,
                dealerName = inventory.dealerName,
                dealerId = inventory.dealerId
            )
        )
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.textViewLeadConfirmDone) {
            if (activity is MainNavigationActivity) {

                val args = LeadFormConfirmationFragmentDirections
                    .actionLeadFormConfirmationFragmentToVehicleDetailsFragment(
                        vin = this.inventory.vin,
                        leadSubmitted = true
                    )
                // A second tap after navigation has started finds a different current destination
                // and is ignored. Without this check, this action would be looked up from the
                // wrong destination.
                if (findNavController().currentDestination?.id == R.id.leadFormConfirmationFragment) {
                    findNavController().navigate(args)
                }

            } else {
                // Outside MainNavigationActivity there is no navigation graph step here. The
                // screen just goes back.
                activity?.onBackPressed()
            }
        }
    }
}
