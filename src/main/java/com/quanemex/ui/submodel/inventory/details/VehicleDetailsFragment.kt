package com.quanemex.ui.submodel.inventory.details

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.CalculatorLeaseTerms
import com.quanemex.api.model.DealershipInventory
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.service.CalculatorService
import com.quanemex.api.service.CarcodeService
import com.quanemex.api.service.InventoryV5Service
import com.quanemex.api.service.MediaV2Service
import com.quanemex.api.service.PricingService
import com.quanemex.api.viewmodels.InventoryItemCTAViewModel
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentVehicleDetailsBinding
import com.quanemex.location.LocationManager
import com.quanemex.tracking.Analytics
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.NiceName
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Locale

class VehicleDetailsFragment : Fragment() {
    // Interfaces ////////////////////////////////////////////////////////////////////////////////////////////////////

    private var onVDPInteractionListener: OnVDPInteractionListener? = null

    interface OnVDPInteractionListener {
        fun onLeadInitiated(inventory: DealershipInventory)
    }

    // Internal state //////////////////////////////////////////////////////////////////////////////////////////////

    private var vin: String? = null
    private var imageUrl: String? = null


    private var isSaved = false
    private var inventorySearch: InventorySearch? = null
    private var leadSubmitted = false

    private lateinit var viewModel: InventoryItemCTAViewModel
    private var ctaVinResponse: InventoryV5CTAVinResponse? = null

    private var leasePayment = 0.0
    private var loanPayment = 0.0

    // Services ////////////////////////////////////////////////////////////////////////////////////////////////////

    private val locationManager = Dagger.get(
        LocationManager::class.java
    )

    /**
     * Always formats currency as US dollars, whatever the device locale.
     */
    private val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
    private var pricingService: PricingService? = null
    private var carcodeService: CarcodeService? = null
    private var calculatorService: CalculatorService? = null
    private var inventoryV5Service: InventoryV5Service? = null
    private var mediaV2Service: MediaV2Service? = null
    private lateinit var calculatorDataHolder: CalculatorDataHolder
    private val leaseTerms = HashMap<String, java.util.HashMap<Int, CalculatorLeaseTerms>>()
    private val appPreferences: AppPreferences = Dagger.get(
        AppPreferences::class.java
    )
    private val gson = Gson()

    private var carcodeSms: String? = null
    private val analytics = Dagger.get(Analytics::class.java)
    private val pageName = Analytics.buildPageName("_vdp")
    private val defaultZipCode = "90404"

    private var _binding: FragmentVehicleDetailsBinding? = null
    /**
     * Throws if read while _binding is null, so use it only while the view exists.
     */
    private val binding get() = _binding!!


    companion object {
        const val ARG_INVENTORY_SEARCH = "search"
        const val ARG_VDP_VIN = "vin"
        const val ARG_IMG_URL = "imageUrl"
        const val ARG_LEAD_SUBMITTED = "leadSubmitted"
        /**
         * The VIN is required. The image URL and search may be null and are stored as null
         * arguments.
         */
        fun newInstance(
            vin: String,
            imageUrl: String?,
            inventorySearch: InventorySearch?
        ): VehicleDetailsFragment {
            val vdpFragment = VehicleDetailsFragment()

            val args = Bundle()
            args.putString(ARG_VDP_VIN, vin)
            args.putString(ARG_IMG_URL, imageUrl)
            args.putParcelable(ARG_INVENTORY_SEARCH, inventorySearch)
            vdpFragment.arguments = args
            return vdpFragment
        }
    }

    private fun clickShareButton() {
        // Does nothing until the view model has been set, so an early tap shares no link.
        if (::viewModel.isInitialized) {
            val link =
                "https://www.autosite.example/" + NiceName.getNiceName(viewModel.make) +
                    "/" + NiceName.getNiceName(viewModel.model) +
                    "/" + viewModel.year +
                    "/vin/" + viewModel.vin + "/"
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, link)
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, resources.getText(R.string.action_share)))
        }
    }

    private fun fireTextIntent() {
        // Without an attached activity, startActivity cannot launch anything, so the text intent
        // is skipped.
        if (activity != null) {
            val uri = Uri.parse("smsto:$carcodeSms")
            val smsIntent = Intent(Intent.ACTION_SENDTO, uri)
            smsIntent.putExtra("sms_body", context!!.getString(R.string.dealer_contact_default_text))
            startActivity(smsIntent)
        }
    }

    /**
     * Builds a lookup from whole-number term to lease terms. Entries whose term is null are
     * skipped. When two entries share a term, the first one in the list is kept. An empty list
     * gives an empty map.
     */
    private fun createLeaseTermMap(terms: List<CalculatorLeaseTerms>): HashMap<Int, CalculatorLeaseTerms> {
        val map: HashMap<Int, CalculatorLeaseTerms> = HashMap()
        for (term in terms) {
            // The term is truncated toward zero, so 36.9 becomes 36 and can collide with 36.
            val termNumber = term.term?.toInt() ?: continue
            if (!map.containsKey(termNumber)) {
                map[termNumber] = term
            }
        }
        return map
    }

    /**
     * Landscape gets a fixed height and FIT_CENTER so the whole image shows. Portrait wraps its
     * content and crops to fill. Any other orientation keeps the current height and scale type.
     */
    private fun fixImageScale(newConfig: Configuration) {
        val layoutParams = binding.imageViewVDPGallery.layoutParams
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Converts 300 dp to pixels and rounds to the nearest pixel: at density 2.0, 300 * 2.0
            // + 0.5 = 600.5, which truncates to 600 px; at density 1.5 it gives 450 px.
            layoutParams.height = (300 * resources.displayMetrics.density + 0.5f).toInt()
            binding.imageViewVDPGallery.scaleType = ImageView.ScaleType.FIT_CENTER
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.imageViewVDPGallery.layoutParams = layoutParams
            binding.imageViewVDPGallery.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Reassigning the params makes the view pick up the changed height.
        binding.imageViewVDPGallery.layoutParams = layoutParams
    }

    // event handlers ////////////////////////////////////////////////////////////////////////////////////////////////
    private fun handleGalleryClick(vin: String) {
        val action =
            VehicleDetailsFragmentDirections.actionVehicleDetailsFragmentToGallerySliderFragment(vin)
        // Navigate only while this fragment is the current destination
        findNavController().currentDestination?.let { currentDestination ->
            if (currentDestination.id == R.id.vehicleDetailsFragment) {
                findNavController().navigate(action)
            }
        }
    }

}
