/*
 * Shows crash-test ratings for one vehicle submodel by chaining two network requests. start()
 * packs the vehicle's identifying values into the fragment arguments, onCreate copies them into
 * fields, and onCreateView binds the views, submits a SubmodelDetailRequest and records a
 * page-enter event. When the details arrive, the lowest-MSRP style is picked and its id is sent in
 * a SafetyRatingsRequest, whose response populateData spreads over the IIHS grade labels and NHTSA
 * star bars. A failure of either request ends in populateData with a freshly built response, and
 * the detail, ratings and error handlers each hide the progress bar first.
 */
package com.quanemex.ui.submodel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.SafetyRatingsResponse;
import com.quanemex.api.model.Style;
import com.quanemex.api.model.SubmodelDetailResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.SafetyRatingsRequest;
import com.quanemex.api.request.SubmodelDetailRequest;
import com.quanemex.databinding.FragSubmodelSafetyRatingBinding;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Displays IIHS and NHTSA data based on a submodel style. Uses the SafetyRatingsRequest to retrieve
 * the information.
 */
public class SubmodelSafetyRatingsFragment extends BaseFragment {

    protected static final String TAG = "SubmodelIncentivesFragment";
    public static final String ARG_SUBMODEL_NAME = "submodel_name";
    public static final String ARG_SUBMODEL_ID = "submodel_id";
    public static final String ARG_YEAR = "year";
    public static final String ARG_MAKE = "make";
    public static final String ARG_MODEL = "model";
    public static final String ARG_TYPE = "type";
    public static final String ARG_SUBMODEL = "submodel";

    /**
     * Launches a FragmentHolderActivity that hosts this fragment, storing each value under the
     * ARG_ key that onCreate reads back; the VehiclePSS goes in as a Serializable under ARG_TYPE,
     * and the screen title comes from title_activity_safety_rating.
     */
    public static void start(Context context, String vehicleSubModel, String vehicleSubModelName,
                             int vehicleSubModelId, int vehicleYear,
                             String vehicleMake, String vehicleModel, VehiclePSS submodelPSS) {
        FragmentHolderActivity.Builder builder = new FragmentHolderActivity.Builder(context,
                SubmodelSafetyRatingsFragment.class);
        builder.bundleString(SubmodelSafetyRatingsFragment.ARG_SUBMODEL_NAME, vehicleSubModelName)
                .bundleInt(SubmodelSafetyRatingsFragment.ARG_SUBMODEL_ID, vehicleSubModelId)
                .bundleInt(SubmodelSafetyRatingsFragment.ARG_YEAR, vehicleYear)
                .bundleString(SubmodelSafetyRatingsFragment.ARG_MAKE, vehicleMake)
                .bundleString(SubmodelSafetyRatingsFragment.ARG_MODEL, vehicleModel)
                .bundleSerializable(SubmodelSafetyRatingsFragment.ARG_TYPE, submodelPSS)
                .bundleString(SubmodelSafetyRatingsFragment.ARG_SUBMODEL, vehicleSubModel)
                .title(R.string.title_activity_safety_rating).buildAndStart();
    }

    /**
     * Used only by onErrorResponse.
     */
    private static final Logger LOG = LoggerFactory.getLogger("SubmodelSafetyRatingsFragment");

    private int mVehicleYear;
    private int mVehicleSubmodelId;
    private String mVehicleSubmodelName;
    private String mVehicleSubmodel;
    private String mVehicleMake;
    private String mVehicleModel;
    /**
     * Id of the cheapest style, set by onSubmodelDetailResponse; it stays null until a detail
     * response with at least one style arrives, so an error logged before then prints "null".
     */
    private String mStyleId;
    private ProgressBar mProgressBar;
    private VehiclePSS mSubmodelPSS;

    private RatingBar mRatingBarPassenger;
    private RatingBar mRatingBarDriver;
    private RatingBar mRatingBarSideImpact;
    private RatingBar mRatingBarSideImpactRear;
    private RatingBar mRatingBarOverallVehicle;
    private RatingBar mRatingBarOverallFront;
    private RatingBar mRatingBarOverallSide;
    private RatingBar mRatingBarRollover;
    private TextView mRatingPassengerNotTested;
    private TextView mRatingDriverNotTested;
    private TextView mRatingSideImpactNotTested;
    private TextView mRatingSideImpactRearNotTested;
    private TextView mRatingOverallVehicleNotTested;
    private TextView mRatingOverallFrontNotTested;
    private TextView mRatingOverallSideNotTested;
    private TextView mRatingOverallRolloverNotTested;
    private TextView mTextViewFrontalOffset;
    private TextView mTextViewSideImpact;
    private TextView mTextViewRoofStrength;
    private TextView mTextViewRearCrashProtection;
    private TextView mRatingIihsFrontalOffsetNotTested;
    private TextView mRatingIihsSideImpactNotTested;
    private TextView mRatingIihsRoofStrengthNotTested;
    private TextView mRatingIihsRearCrashProtectionNotTested;

    /**
     * Static, so one value is shared by all instances; onCreateView sets it just before
     * trackPageEnter reads it, so each event carries the page name of the instance that most
     * recently built its view.
     */
    private static String pageName = "";

    /**
     * Every key read here is put in the bundle by start(); ARG_TYPE must hold a VehiclePSS,
     * because requestSubmodelDetails calls name() on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVehicleSubmodelName = getArguments().getString(ARG_SUBMODEL_NAME);
        mVehicleSubmodelId = getArguments().getInt(ARG_SUBMODEL_ID);
        mVehicleYear = getArguments().getInt(ARG_YEAR);
        mVehicleMake = getArguments().getString(ARG_MAKE);
        mVehicleModel = getArguments().getString(ARG_MODEL);
        mVehicleSubmodel = getArguments().getString(ARG_SUBMODEL);
        mSubmodelPSS = (VehiclePSS) getArguments().getSerializable(ARG_TYPE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; only the binding's root is kept, and each view below is looked up by id.
        View root = FragSubmodelSafetyRatingBinding.inflate(inflater, container, false).getRoot();
        mProgressBar = (ProgressBar) root.findViewById(R.id.progressBarSubmodelSafetyRatings);
        mRatingBarPassenger = (RatingBar) root.findViewById(R.id.ratingBarSafetyPassenger);
        mRatingBarDriver = (RatingBar) root.findViewById(R.id.ratingBarSafetyDriver);
        mRatingBarSideImpact = (RatingBar) root.findViewById(R.id.ratingBarSafetySideImpact);
        mRatingBarSideImpactRear = (RatingBar) root.findViewById(R.id.ratingBarSafetySideImpactRear);
        mRatingBarOverallFront = (RatingBar) root.findViewById(R.id.ratingBarSafetyOverallFront);
        mRatingBarRollover = (RatingBar) root.findViewById(R.id.ratingBarSafetyRollover);
        mRatingBarOverallSide = (RatingBar) root.findViewById(R.id.ratingBarSafetyOverallSide);
        mRatingBarOverallVehicle = (RatingBar) root.findViewById(R.id.ratingBarSafetyOverallVehicle);
        mTextViewFrontalOffset = (TextView) root.findViewById(R.id.textViewSubmodelSafetyFrontalOffset);
        mTextViewSideImpact = (TextView) root.findViewById(R.id.textViewSubmodelSafetySideImpact);
        mTextViewRoofStrength = (TextView) root.findViewById(R.id.textViewSubmodelSafetyRoofStrength);
        mTextViewRearCrashProtection = (TextView) root.findViewById(R.id.textViewSubmodelSafetyCrashProtection);
        mRatingPassengerNotTested = (TextView) root.findViewById(R.id.ratingBarSafetyPassengerNotTested);
        mRatingDriverNotTested = (TextView) root.findViewById(R.id.ratingBarSafetyDriverNotTested);
        mRatingSideImpactNotTested = (TextView) root.findViewById(R.id.ratingBarSafetySideImpactNotTested);
        mRatingSideImpactRearNotTested = (TextView) root.findViewById(R.id.ratingBarSafetySideImpactRearNotTested);
        mRatingOverallVehicleNotTested = (TextView) root.findViewById(R.id.ratingBarSafetyOverallVehicleNotTested);
        mRatingOverallFrontNotTested = (TextView) root.findViewById(R.id.ratingBarSafetyOverallFrontNotTested);
        mRatingOverallSideNotTested = (TextView) root.findViewById(R.id.ratingBarSafetyOverallSideNotTested);
        mRatingOverallRolloverNotTested = (TextView) root.findViewById(R.id.ratingBarSafetyRolloverNotTested);
        mRatingIihsFrontalOffsetNotTested = (TextView) root.findViewById(R.id.ratingBarFrontalOffsetNotTested);
        mRatingIihsRearCrashProtectionNotTested = (TextView) root.findViewById(R.id.ratingBarRearCrashProtectionNotTested);
        mRatingIihsRoofStrengthNotTested = (TextView) root.findViewById(R.id.ratingBarRoofStrengthNotTested);
        mRatingIihsSideImpactNotTested = (TextView) root.findViewById(R.id.ratingBarSideImpactNotTested);

        // Must follow the lookups above, because requestSubmodelDetails shows mProgressBar and
        // would throw on a null field.
        requestSubmodelDetails();

        // Only VehiclePSS.NEW counts as new; any other value builds the non-new page name.
        boolean isNewVehicle = mSubmodelPSS == VehiclePSS.NEW;
        pageName = Analytics.buildPageName(isNewVehicle, "mydp_safety");
        // Reads the static pageName, so it has to come after the assignment above.
        trackPageEnter();

        return root;
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        // Dispatches on the request class and casts the response to the matching type; a response
        // to any other request type is ignored and leaves the progress bar as it is.
        if (request instanceof SafetyRatingsRequest) {
            onSafetyRatingsSuccessResponse((SafetyRatingsResponse) response);
        } else if (request instanceof SubmodelDetailRequest) {
            onSubmodelDetailResponse((SubmodelDetailResponse) response);
        }
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        // Reached when either request fails, so mStyleId is still null if the detail request is
        // the one that failed.
        mProgressBar.setVisibility(View.GONE);

        // error.getMessage() can return null, which string concatenation prints as "null".
        LOG.error("Error response in SubmodelSafetyRatingsFragment for styleId: " + mStyleId + ", error message: "
                + error.getMessage());
        // An empty response shows every rating as not tested
        SafetyRatingsResponse safetyRatingsResponse = new SafetyRatingsResponse();
        populateData(safetyRatingsResponse);
    }

    private void onSafetyRatingsSuccessResponse(@Nullable SafetyRatingsResponse response) {
        mProgressBar.setVisibility(View.GONE);
        populateData(response);
    }

    private void onSubmodelDetailResponse(@Nullable SubmodelDetailResponse response) {
        mProgressBar.setVisibility(View.GONE);
        // A null response only hides the progress bar; no ratings request follows.
        if (response != null) {
            // Find the style with the minimum price
            Style minStyle = null;
            // The strict less-than keeps the first of equal prices: MSRPs 30000, 28000, 28000
            // select the second style. An empty list leaves minStyle null.
            for (Style style : response.getSortedStyles()) {
                if (minStyle == null || style.getMsrp() < minStyle.getMsrp()) {
                    minStyle = style;
                }
            }
            mStyleId = minStyle != null ? minStyle.getStyleId() : null;

            // With no style id, no ratings request is made and populateData never runs, so the
            // rating views keep their inflated state with the progress bar hidden.
            if (mStyleId != null) {
                mProgressBar.setVisibility(View.VISIBLE);
                processSafetyRatingRequest();
            }
        }
    }

    private void populateData(@Nullable SafetyRatingsResponse response) {
        // A null response leaves every view as inflated, with no not-tested labels shown.
        if (response == null) {
            return;
        }
        //IIHS Safety Ratings
        bindIIHSRating(mTextViewFrontalOffset, response.getIihsFrontalOffset(), mRatingIihsFrontalOffsetNotTested);
        bindIIHSRating(mTextViewRearCrashProtection, response.getIihsRearCrashProtection(), mRatingIihsRearCrashProtectionNotTested);
        bindIIHSRating(mTextViewRoofStrength, response.getIihsRoofStrength(), mRatingIihsRoofStrengthNotTested);
        bindIIHSRating(mTextViewSideImpact, response.getIihsSideImpact(), mRatingIihsSideImpactNotTested);

        //NHTSA Safety Ratings
        bindNHTSARating(mRatingBarPassenger, response.getNhtsaPassenger(), mRatingPassengerNotTested);
        bindNHTSARating(mRatingBarDriver, response.getNhtsaDriver(), mRatingDriverNotTested);
        bindNHTSARating(mRatingBarSideImpact, response.getNhtsaSideImpactFront(), mRatingSideImpactNotTested);
        bindNHTSARating(mRatingBarSideImpactRear, response.getNhtsaSideImpactRear(), mRatingSideImpactRearNotTested);
        bindNHTSARating(mRatingBarOverallVehicle, response.getNhtsaOverall(), mRatingOverallVehicleNotTested);
        bindNHTSARating(mRatingBarOverallFront, response.getNhtsaFrontal(), mRatingOverallFrontNotTested);
        bindNHTSARating(mRatingBarOverallSide, response.getNhtsaSide(), mRatingOverallSideNotTested);

        // The model year picks the rollover field: 2011 or later reads getNhtsaRolloverPost2011,
        // while 2010 reads getNhtsaRollover; both fill the same bar and label.
        if (mVehicleYear >= 2011) {
            bindNHTSARating(mRatingBarRollover, response.getNhtsaRolloverPost2011(), mRatingOverallRolloverNotTested);
        } else {
            bindNHTSARating(mRatingBarRollover, response.getNhtsaRollover(), mRatingOverallRolloverNotTested);
        }
    }

    /**
     * Matching is case-insensitive, so "good" and "GOOD" both pick the good drawable, which is
     * placed at the left of the text with no other drawables. A null grade only shows the
     * not-tested label and leaves textView's visibility untouched.
     */
    private void bindIIHSRating(TextView textView, String rating, TextView tvNotTested) {
        if (rating == null) {
            tvNotTested.setVisibility(View.VISIBLE);
            return;
        }
        // Made visible before matching, so an unrecognized grade leaves a visible label without a
        // drawable, and "Not Tested" shows both this view and the not-tested label.
        textView.setVisibility(View.VISIBLE);
        if ("Good".equalsIgnoreCase(rating)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ed003_vehiclerating_good_big, 0, 0, 0);
        } else if ("Acceptable".equalsIgnoreCase(rating)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ed003_vehiclerating_acceptable_big, 0, 0, 0);
        } else if ("Marginal".equalsIgnoreCase(rating)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ed003_vehiclerating_marginal_big, 0, 0, 0);
        } else if ("Poor".equalsIgnoreCase(rating)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ed003_vehiclerating_poor_big, 0, 0, 0);
        } else if ("Not Tested".equalsIgnoreCase(rating)) {
            tvNotTested.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the "N Star" and "N stars" spellings map to N stars, case-insensitively, so "4 STARS"
     * gives 4f. A null or "Not Tested" value hides the bar, shows the label and resets the rating
     * to 0; any other string changes nothing. The star branches set only the rating, never the
     * visibility.
     */
    private void bindNHTSARating(RatingBar ratingBar, String rating, TextView tvNotTested) {
        if (rating == null) {
            ratingBar.setVisibility(View.GONE);
            tvNotTested.setVisibility(View.VISIBLE);
            ratingBar.setRating(0);
            return;
        }

        if ("5 Star".equalsIgnoreCase(rating) || "5 stars".equalsIgnoreCase(rating)) {
            ratingBar.setRating(5f);
        } else if ("4 Star".equalsIgnoreCase(rating) || "4 stars".equalsIgnoreCase(rating)) {
            ratingBar.setRating(4f);
        } else if ("3 Star".equalsIgnoreCase(rating) || "3 stars".equalsIgnoreCase(rating)) {
            ratingBar.setRating(3f);
        } else if ("2 Star".equalsIgnoreCase(rating) || "2 stars".equalsIgnoreCase(rating)) {
            ratingBar.setRating(2f);
        } else if ("1 Star".equalsIgnoreCase(rating) || "1 stars".equalsIgnoreCase(rating)) {
            ratingBar.setRating(1f);
        } else if ("Not Tested".equalsIgnoreCase(rating)) {
            ratingBar.setVisibility(View.GONE);
            tvNotTested.setVisibility(View.VISIBLE);
            ratingBar.setRating(0);
        }
    }

    private void requestSubmodelDetails() {
        mProgressBar.setVisibility(View.VISIBLE);
        // The PSS is sent as its enum constant name; the result comes back through
        // onSuccessResponse or onErrorResponse.
        submit(new SubmodelDetailRequest(mVehicleSubmodel, mVehicleSubmodelName, mVehicleSubmodelId, mVehicleYear,
                mVehicleMake, mVehicleModel, mSubmodelPSS.name()));
    }

    private void processSafetyRatingRequest() {
        mProgressBar.setVisibility(View.VISIBLE);
        // mStyleId is non-null here because the only caller checks it first.
        submit(new SafetyRatingsRequest(mStyleId));
    }

    private void trackPageEnter() {
        // Only pageName and the PageEnter type are supplied; every other field is passed as null
        // and both flags as false.
        TrackingEvent trackingEvent = new TrackingEvent(pageName, TrackingEventType.PageEnter,
                null, null, null, null, null, null, null, null, null, null, null, null, null, false, false);
        TrackingService.INSTANCE.trackEvent(trackingEvent);
    }
}
