package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quanemex.R
import com.quanemex.api.model.DealershipInventory
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.model.Type
import com.quanemex.api.viewmodels.InventoryItemCTAViewModel
import com.quanemex.firebase.model.UniversalProfileMakeModel
import com.quanemex.firebase.model.UniversalProfileVIN
import com.quanemex.tracking.Analytics
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.util.QuanemexFormattingUtils
import com.quanemex.util.IntentUtils
import com.quanemex.util.UiUtils
import java.util.ArrayList

class VehicleDetailsFragment : Fragment() {

    private val analytics: Analytics

    private var ctaVinResponse: InventoryV5CTAVinResponse? = null
    private var onVDPInteractionListener: OnVDPInteractionListener? = null

    private lateinit var viewModel: InventoryItemCTAViewModel

    companion object {
        fun newInstance(vin: String, imageUrl: String?, search: InventorySearch?): VehicleDetailsFragment {
            return VehicleDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("vin", vin)
                    putString("imageUrl", imageUrl)
                    putParcelable("search", search)
                }
            }
        }
    }

    /**
     * Interface for callbacks when important things happen on the VDP, such as the user starting
     * a lead.
     */
    interface OnVDPInteractionListener {
        /**
         * Called when the user starts a lead for a dealer.
         */
        fun onLeadInitiated(dealershipInventory: DealershipInventory)
    }

    /**
     * @param hasMsrp     Whether the response has a display price
     * @param vehicleType The type of the vehicle in the response
     */
    private fun processVdpDisclaimerForUsedVehicle(hasMsrp: Boolean, vehicleType: Type) {
        // The used-vehicle disclaimers apply only to used vehicles that have a display price.
        if (!vehicleType.isUsed || !hasMsrp) {
            return
        }

        // A missing disclaimer becomes an empty string, so the blank check below skips it.
        val purchasePromiseDisclaimer = ctaVinResponse?.prices?.usedPlus?.purchasePromiseDisclaimer ?: ""

        binding.vdpDisclaimerAdditionalForUsedVehicle.text = getString(
            R.string.vdp_disclaimer_additional_text_for_used_vehicle,
            getText(R.string.vdp_disclaimer_additional_text)
        )

        UiUtils.showViews(
            binding.vdpDisclaimerForUsedVehicle,
            binding.vdpDisclaimerAdditionalForUsedVehicle
        )

        // A blank disclaimer leaves this view at whatever visibility it already had.
        if (!purchasePromiseDisclaimer.isNullOrBlank()) {
            binding.vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer.text = purchasePromiseDisclaimer
            UiUtils.showViews(binding.vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer)
        }
    }

    private fun processVdpDisclaimers() {
        val diffDetails = ctaVinResponse?.prices?.displayPrice
        // "Has MSRP" here only means the response carries a display price.
        val hasMsrp = diffDetails != null
        // Throws if Type.fromString returns null for the response type, so every later disclaimer
        // step depends on a type it recognizes.
        val vehicleType = Type.fromString(ctaVinResponse?.type)!!
        processVdpDisclaimerForNewVehicle(hasMsrp, vehicleType)
        processVdpDisclaimerForUsedVehicle(hasMsrp, vehicleType)
        processVdpStockPhotosDisclaimer()
    }

    private fun processVdpStockPhotosDisclaimer() {
        if (shouldShowStockPhotoDisclaimer()) {
            UiUtils.showViews(binding.vdpDisclaimerForStockPhotos)
        }
    }

    private fun setListViewHeightBasedOnChildren(listView: ListView) {
        val listAdapter = listView.adapter ?: return
        val desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST)
        var totalHeight = listView.paddingBottom
        var view: View? = null

        for (i in 0 until listAdapter.count) {
            // The previous row's view is passed back in as the convert view, so an adapter that
            // recycles can reuse one view for every row.
            view = listAdapter.getView(i, view, listView)

            // Row groups get wrap-content layout params before measuring, so each row is measured
            // at its natural size.
            if (view is ViewGroup) {
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                view.layoutParams = layoutParams
            }

            // An unspecified height lets each row report its full height. The width is capped at
            // the list's current width.
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
            totalHeight += view.measuredHeight
        }

        val params = listView.layoutParams
        // Total height is bottom padding, plus every row's measured height, plus one divider
        // between each pair of rows. For example, three rows of 100 px with a 2 px divider and 8
        // px bottom padding give 8 + 300 + 2 × 2 = 312 px.
        params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1)
        listView.layoutParams = params
        listView.requestLayout()
    }

    // Setup deal type for new or used vehicles
    private fun setupDealType(view: View?) = when {
        // Only exact uppercase "NEW" and "USED" match. Any other type leaves the deal layouts as
        // they are.
        viewModel.type == "NEW" -> setupDealTypeNew(view)
        viewModel.type == "USED" -> setupDealTypeUsed(view)
        else -> {
        }
    }

    private fun setupDealTypeNew(view: View?) {
        binding.layoutVDPDealTypeUsed?.visibility = View.GONE
        binding.layoutVDPDealTypeNew?.visibility = View.VISIBLE
        when (viewModel.dealType) {
            "Great" -> {
                binding.textViewVDPDealTypeNew?.setText(R.string.great_deal_text)
                // Throws if view is null, for any of the three known deal types.
                binding.textViewVDPDealTypeNew?.setTextColor(view!!.resources.getColor(R.color.great_deal))
                binding.imageViewVDPDealTypeNew?.setImageResource(R.drawable.ic_lrg_great_deal)
            }

            "Good" -> {
                binding.textViewVDPDealTypeNew?.setText(R.string.good_deal_text)
                binding.textViewVDPDealTypeNew?.setTextColor(view!!.resources.getColor(R.color.good_deal))
                binding.imageViewVDPDealTypeNew?.setImageResource(R.drawable.lrg_good_deal)
            }

            "Fair" -> {
                binding.textViewVDPDealTypeNew?.setText(R.string.fair_deal_text)
                binding.textViewVDPDealTypeNew?.setTextColor(view!!.resources.getColor(R.color.fair_deal))
                binding.imageViewVDPDealTypeNew?.setImageResource(R.drawable.ic_lrg_fair_deal)
            }

            else -> {
                // An unknown deal type hides the new-vehicle layout. The used layout was already
                // hidden above, so no deal badge shows.
                binding.layoutVDPDealTypeNew?.visibility = View.GONE
            }
        }
    }

    private fun setupDealTypeUsed(view: View?) {
        // The used path also hides the suggested-price layout and the new-vehicle deal layout.
        binding.layoutVDPSuggestedPrice?.visibility = View.GONE
        binding.layoutVDPDealTypeNew?.visibility = View.GONE
        binding.layoutVDPDealTypeUsed?.visibility = View.VISIBLE

        when (viewModel.dealType) {
            "Great" -> {
                binding.textViewVDPDealTypeUsed?.setText(R.string.great_deal_text)
                binding.textViewVDPDealTypeUsed?.setTextColor(view!!.resources.getColor(R.color.great_deal))
                binding.imageViewVDPDealTypeUsed?.setImageResource(R.drawable.ic_lrg_great_deal)
            }
            "Good" -> {
                binding.textViewVDPDealTypeUsed?.setText(R.string.good_deal_text)
                binding.textViewVDPDealTypeUsed?.setTextColor(view!!.resources.getColor(R.color.good_deal))
                binding.imageViewVDPDealTypeUsed?.setImageResource(R.drawable.lrg_good_deal)
            }
            "Fair" -> {
                binding.textViewVDPDealTypeUsed?.setText(R.string.fair_deal_text)
                binding.textViewVDPDealTypeUsed?.setTextColor(view!!.resources.getColor(R.color.fair_deal))
                binding.imageViewVDPDealTypeUsed?.setImageResource(R.drawable.ic_lrg_fair_deal)
            }
            else -> {
                // No known deal type: hide the deal layout and show the spacer instead
                binding.layoutVDPDealTypeUsed?.visibility = View.GONE
                binding.spaceVDPPricingLayout?.visibility = View.VISIBLE
            }
        }
    }

    private fun setupMainButton() {
        val ctaActionType = viewModel.ctaActionType
        binding.buttonVDPPrice?.text = viewModel.leadButtonText
        when (ctaActionType) {
            "standardLead", "usedSpecialOffer" -> {
                binding.buttonVDPPrice?.setOnClickListener { v: View? ->
                    trackOpenLeadForm()
                    // Outside MainNavigationActivity, the lead is handed to the listener. If no
                    // listener is set, the click only records the tracking event.
                    val mainNav = activity is MainNavigationActivity
                    if (!mainNav) {
                        if (onVDPInteractionListener != null) {
                            onVDPInteractionListener!!.onLeadInitiated(viewModel.dealershipInventory)
                        }
                    } else {
                        val vin = UniversalProfileVIN()
                        vin.setData(viewModel.ctaVinResponse)
                        val makeModel = UniversalProfileMakeModel()
                        makeModel.make = viewModel.make
                        makeModel.model = viewModel.model
                        makeModel.year = viewModel.year.toInt()
                        makeModel.subModel = viewModel.submodelId
                        val type = viewModel.type
                        // A type of "N/A" leaves carAge unset. "cpo" in any case is sent as
                        // "NearNew", and every other type goes through the capitalizer.
                        if (type != "N/A") {
                            val carAge = ArrayList<String>()
                            when (type.lowercase()) {
                                "cpo" -> carAge.add("NearNew")
                                else -> carAge.add(QuanemexFormattingUtils.capitalizeFirstLetterOfString(type))
                            }
                            makeModel.carAge = carAge
                        }
                        val navDirections = VehicleDetailsFragmentDirections.actionVehicleDetailsFragmentToLeadFormFragment(
                            viewModel.dealershipInventory, viewModel.ctaType, vin, makeModel,
                            viewModel.leadType, viewModel.dealerInfo,
                        )
                        // Navigate only while this fragment is the current destination
                        if ((findNavController().currentDestination != null) && (findNavController().currentDestination!!.id == R.id.vehicleDetailsFragment)) findNavController().navigate(navDirections)
                    }
                }
            }
            "call" -> {
                binding.buttonVDPPrice?.setOnClickListener { v: View? ->
                    val number = viewModel.dealerPhoneText
                    // A null or blank number shows an error and records no call tracking.
                    if (number == null || number.isBlank()) {
                        showVehicleError("Number unavailable")
                    } else {
                        trackCallDealer(false)
                        IntentUtils.launch(context, 1, viewModel.dealerPhoneText)
                        analytics.trackSubmit("mobile_app_listing_detail_call_submit")
                    }
                }
            }
            "none" -> binding.buttonVDPPrice?.visibility = View.GONE
        }
        // The progress bar is hidden for every action type, including ones with no case above.
        binding.progressBarVDP?.visibility = View.GONE
    }
}
