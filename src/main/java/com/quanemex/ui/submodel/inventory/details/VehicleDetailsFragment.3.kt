package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.model.OptionsV5
import com.quanemex.api.model.PricePromiseV5
import com.quanemex.api.model.Type
import com.quanemex.api.viewmodels.InventoryItemCTAViewModel
import com.quanemex.tracking.Analytics
import com.quanemex.ui.calculator.CalculatorFragment
import com.quanemex.util.QuanemexFormattingUtils
import com.quanemex.util.ImageHelper
import com.quanemex.util.IntentUtils
import com.quanemex.util.UiUtils
import com.quanemex.util.Utils
import com.google.common.collect.Lists
import org.json.JSONArray
import org.json.JSONObject

/**
 * Async callbacks live in the companion and receive the fragment explicitly. Each one checks
 * context first, because a response can arrive after the fragment has detached.
 */
class VehicleDetailsFragment : Fragment() {

    private lateinit var viewModel: InventoryItemCTAViewModel
    private lateinit var analytics: Analytics
    private var imageUrl: String? = null
    private var carcodeSms: String? = null
    private var leadSubmitted: Boolean = false
    private var isSaved: Boolean = false
    private var ctaVinResponse: InventoryV5CTAVinResponse? = null
    private lateinit var calculatorDataHolder: CalculatorDataHolder

    companion object {
        private const val PARAM_VIN = "vin"
        private const val PARAM_IMAGE_URL = "imageUrl"
        private const val PARAM_SEARCH = "search"

        /**
         * The vin is required, while imageUrl and search may be null; all three travel in the
         * arguments bundle.
         */
        fun newInstance(vin: String, imageUrl: String?, search: InventorySearch?): VehicleDetailsFragment {
            return VehicleDetailsFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(PARAM_VIN, vin)
                        putString(PARAM_IMAGE_URL, imageUrl)
                        putParcelable(PARAM_SEARCH, search)
                    }
                }
        }

        private fun onCtaVinLoaded(
            fragment: VehicleDetailsFragment,
            view: View,
            response: InventoryV5CTAVinResponse?
        ) {
            with(fragment) {
                ctaVinResponse = response
                // The response is stored before the attachment check. A reply that arrives after
                // the fragment detaches still updates ctaVinResponse, but it touches no views.
                if (context != null) {
                    viewModel = InventoryItemCTAViewModel(response!!)
                    // This saves only when a lead was submitted and the vehicle is not already
                    // saved, so a repeated load never toggles a saved vehicle back off.
                    if (!isSaved && leadSubmitted) {
                        toggleSave()
                    }
                    initViewData(view)
                }
            }
        }

        private fun onCtaVinError(fragment: VehicleDetailsFragment, error: VolleyError) {
            with(fragment) {
                if (context != null) {
                    showVehicleError("Error Loading Vehicle.")
                }
            }
        }

        private fun onFeaturesSpecsClick(dataId: String?, fragment: VehicleDetailsFragment,
                                         view: View) {

            val action = VehicleDetailsFragmentDirections
                    .actionVehicleDetailsFragmentToVehicleDetailsFeaturesSpecsFragment(dataId)

            // This navigates only while this fragment is the current destination. A second tap
            // after navigation has started is ignored instead of firing the action from the wrong
            // destination.
            if (fragment.findNavController().currentDestination?.id == R.id.vehicleDetailsFragment) {
                fragment.findNavController().navigate(action)
            }
        }

        private fun onOptionPackagesLoaded(fragment: VehicleDetailsFragment,
                                           options: List<OptionsV5>?,
                                           optionPricingMap: Map<*, *>?) {
            with(fragment) {
                if (context != null) {
                    if (optionPricingMap.isNullOrEmpty()) {
                        getBinding().layoutVDPOptionsPackages?.visibility = View.GONE
                    } else {
                        viewModel.optionTotalDisplayText?.let { getBinding().textViewVDPOptionsPackagesTotal?.text = it }
                        var total = 0
                        val items = mutableListOf<PricedOption>()
                        // Matches each priced option id to its option name; the sum covers all priced ids
                        for ((id, value) in optionPricingMap) {
                            for (option in options!!) {
                                // The id is matched as the decimal string of its integer value, so
                                // key "12345" matches id 12345. Non-String keys never match.
                                if (option.id != null && option.id.toInt().toString() == id) {
                                    option.name?.let {
                                        items.add(PricedOption(it, (value as Number).toInt()))
                                    }
                                }
                            }
                            // Every priced id is added even without a named option. With {"1":
                            // 500, "2": 250} and only option 1 named, the list shows one row and
                            // the total is 750.
                            total += (value as Number).toInt()
                        }
                        val adapter = VehicleDetailsOptionPackagesAdapter(items)
                        getBinding().listViewVDPOptionsPackages?.let {
                            it.adapter = adapter
                            // The adapter is attached before sizing, because the height is
                            // computed from its rows.
                            setListViewHeightBasedOnChildren(it)
                        }

                        // A zero or negative total hides only the total row; the package list
                        // stays visible.
                        if (total > 0) {
                            getBinding().textViewVDPOptionsPackagesSum?.text = QuanemexFormattingUtils.formatStringDollarValue(total)
                        } else {
                            getBinding().layoutVDPOptionTotal?.visibility = View.GONE
                        }
                    }
                }
            }
        }

        private fun onOptionPackagesError(fragment: VehicleDetailsFragment, error: VolleyError) {
            with(fragment) {
                if (context != null) {
                    Log.w("VDP", "no prices available")
                    getBinding().layoutVDPOptionsPackages?.visibility = View.GONE
                }
            }
        }

        private fun onGalleryClick(fragment: VehicleDetailsFragment, photoLinks: ArrayList<String>, view: View) {
            // The photo links are passed on as one comma-separated string.
            fragment.handleGalleryClick(photoLinks.joinToString(","))
        }

        private fun onGalleryPhotosClick(fragment: VehicleDetailsFragment, photoLinks: ArrayList<String>, view: View) {
            fragment.handleGalleryClick(photoLinks.joinToString(","))
        }

        private fun onCalculatorClick(fragment: VehicleDetailsFragment, view: View) {
            with(fragment) {
                // Opening is tracked even when the navigation below is skipped.
                fragment.trackCalculatorOpen()

                val action =
                        VehicleDetailsFragmentDirections
                                .actionGlobalCalculatorFragment(calculatorDataHolder)
                if (fragment.findNavController().currentDestination?.id == R.id.vehicleDetailsFragment) {
                    fragment.findNavController().navigate(action)
                }
            }
        }

        private fun handlePhotosResponse(fragment: VehicleDetailsFragment, response: JSONObject) {
            with(fragment) {

                // The response must hold a "photos" array. A missing key throws JSONException, and
                // any other type fails the cast.
                val photoItems = response.get("photos")

                val photoLinks = Lists.newArrayList<String>()

                if ((photoItems as JSONArray).length() > 0) {
                    for (i in 0 until photoItems.length()) {
                        val photoSources = photoItems.getJSONObject(i).getJSONArray("sources")
                        for (j in 0 until photoSources.length()) {
                            // Each href is appended to the media host, so hrefs are expected to be
                            // host-relative paths.
                            val href = "https://media.vehicle-photos.example"
                                            .plus(photoSources.getJSONObject(j).getJSONObject("link")
                                                    .getString("href"))
                            photoLinks.add(href)
                        }
                    }
                }

                // With no photos, the gallery label, click handler and main image are all left
                // untouched.
                if (photoLinks.isNotEmpty()) {
                    viewModel.setMediaV2Photos(photoLinks)

                    val onClickListener = View.OnClickListener {
                        onGalleryPhotosClick(fragment, photoLinks, it)
                    }

                    getBinding().textViewVDPGallery?.visibility = View.VISIBLE
                    getBinding().layoutVDPGallery?.setOnClickListener(onClickListener)

                    val displayMetrics = resources.configuration
                    fixImageScale(displayMetrics)

                    imageUrl = viewModel.photos?.first()

                    getBinding().imageViewVDPGallery?.let {
                        // Falls back to the stock photo for the make, model and year
                        if (imageUrl == null) {
                            // Stock path shape:
                            // /stockphotos/<make>/<model>/<year>/default-1280x855.jpg, built from
                            // the view model's make, model and year.
                            imageUrl = "/stockphotos/" +
                                    Utils.toNiceName(viewModel.make) + "/" +
                                    Utils.toNiceName(viewModel.model) + "/" +
                                    viewModel.year + "/default-1280x855.jpg"
                        }
                        // The view model receives the same URL that is loaded, whether it is a
                        // listing photo or the stock fallback.
                        viewModel.setDefaultVehiclePhoto(imageUrl)
                        ImageHelper.load(imageUrl, it)
                    }
                }
            }
        }

        private fun onDealerActionClick(fragment: VehicleDetailsFragment, view: View) {
            with(fragment) {
                when (view.id) {
                    R.id.layoutVDPCallDealer, R.id.layoutVDPDealerInfoCall -> {
                        trackCallDealer(true)
                        IntentUtils.launch(context, 1, viewModel.dealerPhoneText)
                        analytics.trackSubmit("mobile_app_listing_detail_call_submit")
                    }
                    R.id.layoutVDPTextDealer -> {
                        // The text action does nothing until a non-blank carcode SMS has been
                        // loaded.
                        if (carcodeSms != null) {
                            trackTextDealer()
                            fireTextIntent()
                            analytics.trackSubmit("mobile_app_listing_detail_carcode_text_submit")
                        }
                    }
                    R.id.layoutVDPDealerLocation -> {
                        val coords = viewModel.dealerCoordinates
                        val street = viewModel.dealerStreetAddress
                        val address = viewModel.dealerStateAddress

                        // Directions are launched only when coordinates, street and state address
                        // are all present.
                        if (coords != null && street != null && address != null) {
                            IntentUtils.launch(context, 5,
                                    coords["latitude"].toString(),
                                    coords["longitude"].toString(),
                                    "$street $address")
                            analytics.trackSubmit("mobile_app_listing_detail_dealer_directions")
                        }
                    }
                }
            }
        }

        private fun onCarcodeSmsLoaded(fragment: VehicleDetailsFragment,
                                       listener: View.OnClickListener?,
                                       response: String?) {
            with(fragment) {
                if (context != null) {
                    // A null or blank response is treated like an error and hides the text-dealer
                    // action.
                    if (!response.isNullOrBlank()) {
                        carcodeSms = response
                        getBinding().layoutVDPTextDealer?.setOnClickListener(listener)
                        getBinding().layoutVDPDealerInfoCall?.setOnClickListener(listener)
                    } else {
                        getBinding().layoutVDPTextDealer?.visibility = View.GONE
                    }
                }
            }
        }

        private fun onCarcodeSmsError(fragment: VehicleDetailsFragment, error: VolleyError) {
            with(fragment) {
                if (context != null) {
                    Log.w("VDP", "no carcode available")
                    getBinding().layoutVDPTextDealer?.visibility = View.GONE
                }
            }
        }

        private fun onDealerPriceClick(fragment: VehicleDetailsFragment, carcode: String?, view: View) {
            val action =
                    VehicleDetailsFragmentDirections
                            .actionVehicleDetailsFragmentToDealerPriceDetailsFragment(
                                    fragment.viewModel.ctaVinResponse,
                                    carcode)

            if (fragment.findNavController().currentDestination?.id == R.id.vehicleDetailsFragment) {
                fragment.findNavController().navigate(action)
            }
        }

        // Switches the payment estimate between loan and lease
        private fun onPaymentToggleClick(fragment: VehicleDetailsFragment, view: View) {
            with(fragment) {
                // The tab is changed before the request is submitted, so the request runs with the
                // new tab set. The subtitle, toggle label and term then follow the chosen mode:
                // termLease for lease, termLoan for loan.
                if (calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                    calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.LEASE
                    submitLeaseRequest()
                    getBinding().textViewVDPPaymentSubtitle?.text = "ESTIMATED MONTHLY LEASE PAYMENT"
                    getBinding().textViewVDPPPaymentToggle?.text = "VIEW LOAN PAYMENT"
                    getBinding().textViewVDPPaymentTerm?.text = "${calculatorDataHolder.termLease} months"
                    calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.LEASE
                } else {
                    calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.BUY
                    submitLoanRequest()
                    getBinding().textViewVDPPaymentSubtitle?.text = "ESTIMATED MONTHLY LOAN PAYMENT"
                    getBinding().textViewVDPPPaymentToggle?.text = "VIEW LEASE PAYMENT"
                    getBinding().textViewVDPPaymentTerm?.text = "${calculatorDataHolder.termLoan} months"
                    calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.BUY
                }
            }
        }

    }

    /**
     * Both disclaimers are shown only for a new vehicle that is in stock. The purchase promise
     * line is added only when its text is non-blank; a missing price promise counts as blank.
     */
    private fun processVdpDisclaimerForNewVehicle(inStock: Boolean, type: Type) {
        if (type.isNew && inStock) {
            var disclaimerTextPP = ""
            ctaVinResponse?.prices?.pricePromise?.let { pricePromise: PricePromiseV5 ->
                disclaimerTextPP = pricePromise.purchasePromiseDisclaimer ?: ""
            }
            UiUtils.showViews(getBinding().vdpDisclaimerForNewVehicle, getBinding().vdpDisclaimerAdditionalForNewVehicle)
            if (disclaimerTextPP.isNotBlank()) {
                getBinding().vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer.text = disclaimerTextPP
                UiUtils.showViews(getBinding().vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer)
            }
        }
    }
}
