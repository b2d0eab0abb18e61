package com.quanemex.ui.submodel.inventory.details

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.model.DealershipInventory
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.service.CarcodeService
import com.quanemex.api.service.InventoryV5Service
import com.quanemex.api.service.PricingService
import com.quanemex.firebase.model.UniversalProfile
import com.quanemex.util.QuanemexFormattingUtils
import com.quanemex.util.MutableListAdapter
import com.quanemex.util.UiUtils

class VehicleDetailsFragment : Fragment() {

    private var carcodeService: CarcodeService? = null
    private var pricingService: PricingService? = null
    private var inventoryV5Service: InventoryV5Service? = null


    private var inventorySearch: InventorySearch? = null
    private var vin: String? = null
    private var isSaved: Boolean = false
    private var leadSubmitted: Boolean = false
    private var onVDPInteractionListener: OnVDPInteractionListener? = null

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        menu.findItem(R.id.save)?.icon?.let {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // places that share the same icon resource.
            it.mutate()
            it.setColorFilter(
                resources.getColor(R.color.quanemex_dark_dark_blue),
                PorterDuff.Mode.SRC_IN
            )
        }

        menu.findItem(R.id.unsave)?.icon?.let {
            it.mutate()
            it.setColorFilter(
                resources.getColor(R.color.quanemex_dark_dark_blue),
                PorterDuff.Mode.SRC_IN
            )
        }

        // Only one of save/unsave is made visible here; the other keeps the visibility set by the
        // menu resource.
        if (isSaved) {
            menu.findItem(R.id.unsave)?.let {
                it.isVisible = isSaved
            }
        } else {
            menu.findItem(R.id.save)?.let {
                it.isVisible = !isSaved
            }
        }
    }

    /**
     * Pending requests on all three services are cancelled on every stop, and the listener is
     * dropped; onViewCreated does not set it again.
     */
    override fun onStop() {
        super.onStop()
        inventoryV5Service?.cancelRequests()
        carcodeService?.cancelRequests()
        pricingService?.cancelRequests()

        onVDPInteractionListener = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones written in newInstance, since arguments are what survive
        // fragment recreation.
        inventorySearch = arguments?.get("search") as InventorySearch?
        vin = arguments?.get("vin") as String
        leadSubmitted = arguments?.get("leadSubmitted") as Boolean

        trackPageEnter()

        val onResponseListener = Response.Listener<InventoryV5CTAVinResponse> { ctaVinResponse ->
            onInventoryVdpResponse(view, ctaVinResponse)
        }
        val onErrorListener = Response.ErrorListener { e ->
            onInventoryVdpError(e)
        }

        // The saved flag is read from the profile each time the view is created, so the menu
        // reflects favorites changed elsewhere.
        vin?.let {
            isSaved = UniversalProfile.isVehicleFavorited(it)
        }
        // The request is only sent when inventoryV5Service has been set.
        inventoryV5Service?.getInventoryVDPResponse(onResponseListener, onErrorListener, arguments?.get("vin") as String)

        val tos: TextView = view.findViewById(R.id.vdpDisclaimerVisitorAgreement)
        // Without LinkMovementMethod, links in the disclaimer text would not respond to taps.
        tos.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setVin(vin: String?) {
        this.vin = vin
    }

    interface OnVDPInteractionListener {
        fun onLeadInitiated(inventory: DealershipInventory)
    }

    data class PricedOption(val name: String, val value: Int)

    class VehicleDetailsOptionPackagesAdapter(var list: List<PricedOption>) : MutableListAdapter<PricedOption>(list) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val vehiclesOption = getObject(position)
            // The row reuses convertView when one is given, so each field must be set on every
            // call.
            val row: View = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.item_vdp_options_packages)
            val optionsName: TextView = row.findViewById(R.id.textViewVDPOptionName)
            val optionValue: TextView = row.findViewById(R.id.textViewVDPOptionValue)

            optionsName.text = vehiclesOption.name
            optionValue.text = QuanemexFormattingUtils.formatStringDollarValue(vehiclesOption.value)

            return row
        }
    }

    companion object {
        fun newInstance(vin: String, url: String?, inventorySearch: InventorySearch?): VehicleDetailsFragment {
            return VehicleDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("vin", vin)
                    putString("imageUrl", url)
                    putParcelable("search", inventorySearch)
                }
            }
        }
    }
}
