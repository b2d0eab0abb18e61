/*
 * Shows an overview screen for a pre-production vehicle passed in the fragment arguments under
 * "submodel". onViewCreated logs the page entry, reads the vehicle and requests its editorial
 * review. On success the response becomes the view model, the views are filled and the vehicle is
 * saved as a recent one. On error a dialog appears and the views are filled without review data.
 * The binding is cleared in onDestroyView, so view updates that arrive later pass through
 * null-safe calls and change nothing.
 */
package com.quanemex.ui.submodel.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.quanemex.api.model.ModelPublicationState
import com.quanemex.api.model.PreProdEditorialReviewResponse
import com.quanemex.api.model.RecentVehicle
import com.quanemex.api.service.RecentVehicleService
import com.quanemex.api.service.ReviewService
import com.quanemex.api.viewmodels.PreProdCoreVehicleOverviewViewModel
import com.quanemex.databinding.FragmentPreProdCoreVehicleOverviewBinding
import com.quanemex.storage.model.SubModelDb
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.submodel.media.SubmodelPhotoAndVideoFragment
import com.quanemex.util.ImageHelper
import com.quanemex.util.NiceName
import com.quanemex.util.Utils

class PreProdCoreVehicleOverview : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the getter exposes it as nullable, so
     * every view access uses a safe call.
     */
    private var _binding: FragmentPreProdCoreVehicleOverviewBinding? = null
    private var reviewService: ReviewService? = null
    private val pageName = Analytics.buildPageName("_model_year_index_preproduction")

    private val binding: FragmentPreProdCoreVehicleOverviewBinding?
        get() = _binding

    /**
     * Stays null until a review response arrives, so on the error path the text views get null
     * text.
     */
    private var viewModel: PreProdCoreVehicleOverviewViewModel? = null

    /**
     * Fills the views from the view model and the submodel; submodel must already be assigned,
     * which onViewCreated does before it sends any request.
     */
    private fun initViewData(){
        binding?.textViewPreProdCoreReview?.text = viewModel?.reviewText

        binding?.textViewPreProdCoreReleaseDate?.text = viewModel?.releaseDateText

        binding?.textViewPreProdCorePriceRange?.text = viewModel?.priceText

        binding?.textViewPreProdCorePriceTitle?.text = viewModel?.priceTitle

        binding?.textViewPreProdCoreReleaseDateTitle?.text = viewModel?.releaseDateTitle

        binding?.imageViewPreProdCoreGallery?.let {
            if (submodel.qualityPhotos.largePhoto != null) {
                ImageHelper.load(submodel.qualityPhotos.largePhoto, it)
            } else {
                // Fall back to the stock photo path built from make, model and year
                val make = Utils.toNiceName(submodel.make)
                val model = Utils.toNiceName(submodel.model)
                val path = "/stockphotos/" + make + "/" + model + "/" + submodel.year + "/default-1280x855.jpg"
                ImageHelper.load(path, it)
            }
        }
        // Joins year, make and model with single spaces, e.g. year Y, make M and model N give "Y M
        // N".
        binding?.textViewPreProdCoreYearMakeModel?.text = submodel.year.toString() + " " + submodel.make + " " + submodel.model
        binding?.textViewPreProdCoreGallery?.setOnClickListener {
            SubmodelPhotoAndVideoFragment.start(activity,
                submodel.make,
                submodel.model,
                submodel.year,
                submodel.subModelName,
                Utils.parseIntDefaultZero(submodel.subModelId),
                submodel.subModel,
                submodel.pss,
                SubmodelPhotoAndVideoFragment.TARGET_CONTENT_PHOTO,
                false
            )
        }
    }
    /**
     * Assigned in onViewCreated from the arguments; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var submodel: SubModelDb

    /**
     * Called only from the success listener, so a failed review load leaves the recent list
     * unchanged.
     */
    private fun saveRecentVehicle() {
        val recentVehicle = RecentVehicle(
            submodel.make,
            submodel.model,
            submodel.subModelName,
            submodel.year.toString(),
            ModelPublicationState.PRE_PROD,
            submodel.subModel,
            submodel.subModel,
            submodel.subModelId.toLong(),
            0.0f,
            submodel.qualityPhotos.smallPhoto,
            null,
            submodel.modelNiceId
        )
        RecentVehicleService.addRecentVehicle(recentVehicle)
    }

    private fun showError() {
        // Skips the dialog when the fragment has no activity, for example when it detached while
        // the request was in flight.
        val context = activity ?: return
        val builder = AlertDialog.Builder(
            context,
            android.R.style.Theme_Material_Light_Dialog_Alert)
        builder.setTitle("No Data Currently Available")
        builder.setPositiveButton("OK", null)
        builder.show()
    }

    private fun trackPageEnter() {
        val trackingEvent = TrackingEvent(pageName, TrackingEventType.PageEnter)
        TrackingService.trackEvent(trackingEvent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a context the service stays null and onViewCreated sends no request, so the
        // views are never filled.
        context?.let { ctx ->
            reviewService = ReviewService(ctx)
        }
        _binding = FragmentPreProdCoreVehicleOverviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackPageEnter()

        // A missing argument makes this cast throw, because a nullable result is cast to a
        // non-null type; it must run before any callback reads submodel.
        submodel = arguments?.getSerializable("submodel") as SubModelDb

        val responseListener: Response.Listener<PreProdEditorialReviewResponse> = Response.Listener { response ->
            viewModel = PreProdCoreVehicleOverviewViewModel(response!!)
            initViewData()
            saveRecentVehicle()
        }
        val responseError = Response.ErrorListener {
            // The error path still calls initViewData after the dialog, so the title, photo and
            // gallery link appear even without review text.
            showError()
            initViewData()
        }

        reviewService?.getPreProdEditorialReviewResponse(
            responseListener,
            responseError,
            submodel.make,
            submodel.model,
            submodel.year.toString(),
            NiceName.getNiceName(submodel.subModelName, false, false))
    }
}
