package com.quanemex.ui.submodel.inventory.details

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.android.volley.VolleyError
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.service.CarcodeService
import com.quanemex.api.service.MediaV2Service
import com.quanemex.api.service.PricingService
import com.quanemex.api.viewmodels.InventoryItemCTAViewModel
import com.quanemex.ui.calculator.CalculatorFragment
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexUtils
import com.quanemex.util.ImageHelper
import com.quanemex.util.Utils

class VehicleDetailsFragment : Fragment(){

    private lateinit var viewModel: InventoryItemCTAViewModel
    private lateinit var calculatorDataHolder: CalculatorDataHolder
    private val appPreferences: AppPreferences = AppPreferences()
    private var carcodeService: CarcodeService? = null
    private var pricingService: PricingService? = null
    private var mediaV2Service: MediaV2Service? = null
    private var imageUrl: String? = null

    // Binds the vehicle's photos, pricing, specs, features and dealer details to the layout.
    private fun initViewData(view: View) {
        // Keeps a name for the fragment, because inside the apply block below, this refers to the
        // ImageView.
        val fragment = this

        viewModel.photos?.let {
            val clickListener = View.OnClickListener { needsContextOrFragment: View -> openPhotoGallery(fragment, it, needsContextOrFragment) }
            binding.textViewVDPGallery?.visibility = View.VISIBLE
            binding.layoutVDPGallery?.setOnClickListener(clickListener)
        } ?: run {
            // If MediaV2 is enabled we need to offer Media if static gallery does not exist
            if (appPreferences.mediaV2VDPEnabled) {
                // The gallery label is hidden here whether or not the MediaV2 request is made.
                mediaV2Service?.getMediaV2Response(viewModel) { fragment.handleMediaV2Response(fragment, it) }
            }
            binding.textViewVDPGallery?.visibility = View.GONE
        }

        fixImageScale(resources.configuration)

        // A non-null photo list must not be empty, because first() throws on an empty list.
        imageUrl = viewModel.photos?.first()

        binding.imageViewVDPGallery?.apply {
            if (imageUrl == null) {
                val niceMake = Utils.toNiceName(viewModel.make)
                val niceModel = Utils.toNiceName(viewModel.model)
                // Used only when there is no gallery photo. The path is built from the make, model
                // and year.
                imageUrl = "/stockphotos/$niceMake/$niceModel/${viewModel.year}/default-1280x855.jpg"
            }
            // The view model gets the same URL that is loaded, including the stock photo fallback.
            viewModel.setDefaultVehiclePhoto(imageUrl)
            // Here this is the gallery ImageView from apply, not the fragment.
            ImageHelper.load(imageUrl, this)
        }

        val clickListener = View.OnClickListener { needsContextOrFragment: View -> openDealerLocation(fragment, needsContextOrFragment) }
        binding.layoutVDPDealerLocation?.setOnClickListener(clickListener)

        val carcodeSmsListener = Response.Listener<String> { carcodeSms: String -> handleDealerSms(fragment, clickListener, carcodeSms) }
        val carcodeSmsErrorListener = Response.ErrorListener { error: VolleyError -> handleDealerSmsError(fragment, error) }
        // Copied to a local so the null check smart-casts it for the request.
        val dealerRooftopId = viewModel.dealerRooftopId

        // Without a rooftop id there is no SMS request, and the text dealer row is hidden.
        if (dealerRooftopId != null) {
            carcodeService?.getDealerSms(carcodeSmsListener, carcodeSmsErrorListener, dealerRooftopId)
        } else {
            binding.layoutVDPTextDealer?.visibility = View.GONE
        }
        binding.textViewVDPPubState?.text = viewModel.type

        // Without mileage, both mileage texts and the summary label are hidden together.
        if (viewModel.mileage != null) {
            binding.textViewVDPMileage?.text = viewModel.mileage
            binding.textViewVDPSummaryMileage?.text = viewModel.mileage
        } else {
            binding.textViewVDPMileage?.visibility = View.GONE
            binding.textViewVDPSummaryMileage?.visibility = View.GONE
            binding.textViewVDPSummaryMileageLabel?.visibility = View.GONE
        }

        viewModel.exteriorRGBValue?.let {
            val exteriorView = view.findViewById<View>(R.id.vdpColorChipExterior)
            QuanemexUtils.initColorTile(exteriorView, it)
        }
        binding.textViewVDPColorChipExterior?.text = viewModel.exteriorColor

        viewModel.interiorRGBValue?.let {
            val interiorView = view.findViewById<View>(R.id.vdpColorChipInterior)
            QuanemexUtils.initColorTile(interiorView, it)
        }
        binding.textViewVDPColorChipInterior?.text = viewModel.interiorColor

        binding.textViewVDPMMY?.text = viewModel.getMakeModelYear()
        binding.textViewVDPStyle?.text = viewModel.getStyle()
        binding.textViewVDPPrice?.text = viewModel.getDisplayPrice()
        binding.textViewVDPPriceLabel?.text = viewModel.getPriceLabelText()

        if (viewModel.shouldCrossOutPrice) { binding.textViewVDPPrice?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG }

        setupDealType(view)
        setupSuggestedPrice()

        // Dealer Price
        if (viewModel.isPriceGuaranteed && viewModel.isGuaranteedPriceCompliant) {
            binding.textViewVDPDealerPrice?.text = viewModel.getGuaranteedPriceText()
            binding.textViewVDPDealerPriceExp?.text = viewModel.getGuaranteedPriceExpDateText()
            binding.layoutVDPPASuggestedPrice?.visibility = View.GONE
            binding.layoutVDPDealerPrice?.visibility = View.VISIBLE

            if (viewModel.incentives != null && viewModel.styleId != null) {
                binding.layoutVDPPriceDetails?.visibility = View.VISIBLE
                // Taken after the null check above, so the listener uses this value and the !!
                // holds even if viewModel.styleId changes later.
                val styleId = viewModel.styleId
                binding.layoutVDPPriceDetails?.setOnClickListener{view -> openPriceDetails(fragment, styleId!!, view)}
            } else {
                binding.layoutVDPPriceDetails?.visibility = View.GONE
            }
        } else {

            if (viewModel.shouldShowSuggestedPrice) {
                binding.layoutVDPPASuggestedPrice?.visibility = View.VISIBLE
                binding.textViewVDPPASuggestedPrice?.text = viewModel.getSuggestedPrice()
            }

            binding.layoutVDPDealerPrice?.visibility = View.GONE
        }

        // Discount setup
        if (viewModel.getDiscountText() != null) {
            binding.textViewVDPMarketAdj?.text = viewModel.getDiscountText()
        } else {
            binding.textViewVDPMarketAdj?.visibility = View.GONE
        }

        // Urgency setup
        if (viewModel.estimatedDaysToSellText != null) {
            binding.textViewVDPDaysToSell?.text = viewModel.estimatedDaysToSellText
        } else {
            binding.layoutVDPEstimatedDaysToSell?.visibility = View.GONE
        }
        if (viewModel.isUrgencyFireImageHidden) {
            binding.imageViewVDPFire?.visibility = View.GONE
        } else {
            binding.imageViewVDPFire?.visibility = View.VISIBLE
        }

        // Price graph setup
        val fairRangePrice = viewModel.pricingGraphFairPriceText
        val greatRangePrice = viewModel.pricingGraphGreatPriceText

        // When a suggested price is shown, it is passed to the graph in place of the good price.
        // isSuggestedPrice tells the page which title to use.
        val suggestedRangePrice: String?
        var isSuggestedPrice = false
        if (viewModel.shouldShowSuggestedPrice) {
            suggestedRangePrice = viewModel.getSuggestedPrice()
            isSuggestedPrice = true
        } else {
            suggestedRangePrice = viewModel.pricingGraphGoodPriceText
        }

        // The graph is drawn only for NEW vehicles with all three prices. Otherwise the web view
        // is hidden, which the check further down relies on.
        if (viewModel.getType() == "NEW" && fairRangePrice != null && greatRangePrice != null && suggestedRangePrice != null) {
            binding.webviewVDP?.settings?.javaScriptEnabled = true
            binding.webviewVDP?.loadUrl("file:///android_asset/pricingGraphCode.html" +
                    "?fairPrice=$fairRangePrice" +
                    "&suggestedPrice=$suggestedRangePrice" +
                    "&greatPrice=$greatRangePrice" +
                    "&suggestedPriceTitle=$isSuggestedPrice")
        } else {
            binding.webviewVDP?.visibility = View.GONE
        }

        // This check reads visibility values set above, so it must stay after setupDealType and
        // the dealer price and graph blocks. The analysis title and divider are hidden only when
        // all four sections are gone.
        if (binding.layoutVDPDealTypeNew?.visibility == View.GONE && binding.layoutVDPDealerPrice?.visibility == View.GONE
                && binding.layoutVDPPASuggestedPrice?.visibility == View.GONE && binding.webviewVDP?.visibility == View.GONE) {
            binding.textViewVDPPriceAnalysisTitle?.visibility = View.GONE
            binding.viewVDPPriceAnalysisDivider?.visibility = View.GONE
        }

        // calculatorDataHolder is lateinit, so reading it before it is assigned throws. Its uses
        // below must come after this call.
        setupPricingDataHolders()
        submitAPRRequest()

        // Lease terms are requested only for vehicles that are not used. The lease toggle is
        // hidden for used vehicles too.
        if (calculatorDataHolder.type != "used") {
            submitLeaseTermsRequest()
        }

        binding.buttonVDPPaymentCustomize?.setOnClickListener { view: View -> openPaymentCustomize(fragment, view) }

        if (calculatorDataHolder.type == "used") {
            binding.textViewVDPPPaymentToggle?.visibility = View.GONE
        }
        else {
            if (calculatorDataHolder.currentCalcTab == CalculatorFragment.CalculatorTab.BUY) {
                binding.textViewVDPPaymentSubtitle?.text = "ESTIMATED MONTHLY LOAN PAYMENT"
                binding.textViewVDPPPaymentToggle?.text = "VIEW LEASE PAYMENT"
                binding.textViewVDPPaymentTerm?.text = calculatorDataHolder.termLoan.toString() + " months"
            } else {
                binding.textViewVDPPaymentSubtitle?.text = "ESTIMATED MONTHLY LEASE PAYMENT"
                binding.textViewVDPPPaymentToggle?.text = "VIEW LOAN PAYMENT"
                binding.textViewVDPPaymentTerm?.text = calculatorDataHolder.termLease.toString() + " months"
                // Any tab other than BUY is shown as a lease and stored back as LEASE, so the
                // holder and the labels agree.
                calculatorDataHolder.currentCalcTab = CalculatorFragment.CalculatorTab.LEASE
            }

            binding.textViewVDPPPaymentToggle?.setOnClickListener { view: View -> togglePaymentView(fragment, view) }
        }
        val engine = viewModel.engineType
        val transmission = viewModel.transmission
        binding.textViewVDPEngine?.text = engine
        binding.textViewVDPTransmission?.text = transmission
        binding.textViewVDPMPG?.text = viewModel.getMpgText()

        binding.textViewVDPSummaryPrice?.text = viewModel.getDisplayPrice()
        binding.textViewVDPSummaryExtColor?.text = viewModel.exteriorColor
        binding.textViewVDPSummaryIntColor?.text = viewModel.interiorColor
        binding.textViewVDPSummaryEngine?.text = engine
        binding.textViewVDPSummaryDriveType?.text = viewModel.driveType
        binding.textViewVDPSummaryTransmission?.text = transmission
        binding.textViewVDPSummaryVIN?.text = viewModel.vin
        binding.textViewVDPSummaryStock?.text = viewModel.stockNumber

        // Option prices for the vehicle's option codes
        val optionList = viewModel.optionList
        val optionsResponseListener = Response.Listener<Map<String, String>> { priceMap: Map<String, String> -> handleOptionPrices(fragment, optionList, priceMap) }
        val optionsErrorListener = Response.ErrorListener { error: VolleyError -> handleOptionPricesError(fragment, error) }
        // Copied to a local so the null check smart-casts it. Option prices are requested only
        // with a style id and at least one option code; otherwise the options section is hidden.
        val styleId: String? = viewModel.styleId
        if (styleId != null && optionList != null && !optionList.isEmpty()) {
            pricingService?.getOptionPricesResponse(optionsResponseListener, optionsErrorListener, styleId, optionList)
        } else {
            binding.layoutVDPOptionsPackages?.visibility = View.GONE
        }
        val featuresText = viewModel.featuresAndSpecsText
        // An empty features text hides the whole section, the same as null.
        if (featuresText != null && featuresText.length != 0) {
            binding.textViewVDPFeaturesSpecs?.text = featuresText
        } else {
            binding.layoutVDPFeaturesSpecs?.visibility = View.GONE
        }

        val allFeaturesAndSpecs = viewModel.allFeaturesAndSpecs
        binding.layoutVDPSeeAllFeatures?.setOnClickListener { view ->
            openAllFeatures(allFeaturesAndSpecs, fragment, view)
        }
        if (viewModel.dealerDistanceText != null) {
            binding.textViewVDPDealerDistance?.text = viewModel.dealerDistanceText
        } else {
            binding.textViewVDPDealerDistance?.visibility = View.GONE
        }

        if (viewModel.dealerName != null) {
            binding.textViewVDPDealerName?.text = viewModel.dealerName
        } else {
            binding.textViewVDPDealerName?.visibility = View.GONE
        }

        if (viewModel.dealerStreetAddress != null) {
            binding.textViewVDPDealerInfoStreet?.text = viewModel.dealerStreetAddress
        } else {
            binding.textViewVDPDealerInfoStreet?.visibility = View.GONE
        }

        if (viewModel.dealerStateAddress != null) {
            binding.textViewVDPDealerInfoCityState?.text = viewModel.dealerStateAddress
        } else {
            binding.textViewVDPDealerInfoCityState?.visibility = View.GONE
        }

        val dealerPhoneNumber = viewModel.dealerPhoneText
        // isNullOrBlank also covers null, so a blank number hides the whole call row, not only the
        // text.
        if ((dealerPhoneNumber != null)&&(!dealerPhoneNumber.isNullOrBlank())) {
            binding.textViewVDPDealerInfoPhoneNumber?.text = dealerPhoneNumber
        } else {
            binding.layoutVDPDealerInfoCall?.visibility = View.GONE
        }

        binding.layoutVDPCallDealer?.setOnClickListener(clickListener)

        binding.textViewVDPRating?.text = viewModel.getRatingText()

        // The property is read again after the check, so the !! depends on rating not changing in
        // between.
        if (viewModel.rating != null) { binding.ratingBarVDP?.rating = viewModel.rating!!.toFloat() }

        binding.textViewVDPReviewCount?.text = viewModel.ratingCount

        processVdpDisclaimers()
        setupMainButton()
    }

}
