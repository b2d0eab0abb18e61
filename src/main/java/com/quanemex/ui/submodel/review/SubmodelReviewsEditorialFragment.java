/*
 * Fetches an editorial review for one vehicle submodel and shows it either as native, tappable
 * rating boxes or as generated HTML in a WebView, then loads two native ads. onCreate reads the
 * arguments that getInstance stored. onCreateView binds views, including the rating-box views only
 * when the year is 2020 or later. onActivityCreated creates the ad renderer and submits the
 * request, and replies arrive through the onSuccessResponse and onErrorResponse overrides. A
 * successful reply goes to onEditorialReviewResponse, which picks native boxes, newer-format HTML
 * or legacy HTML and finally calls loadNativeAds, which reads the shared static pageName.
 */
package com.quanemex.ui.submodel.review;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.messenger.NotFoundVolleyError;
import com.quanemex.api.model.EditorialReviewResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.EditorialReviewRequest;
import com.quanemex.databinding.FragSubmodelReviewsEditorialBinding;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.NativeAd;
import com.quanemex.util.NativeAdRenderer;
import com.quanemex.util.ProgressController;
import com.quanemex.util.TargetedAdParameterUtil;
import com.quanemex.util.UiUtils;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every bound view in its own field because build2020Review and the tap listeners reach them
 * after onCreateView has returned. All rating-box, title and summary fields stay null for years
 * before 2020, since onCreateView only looks them up at or above that threshold.
 */
public class SubmodelReviewsEditorialFragment extends BaseFragment {

    /**
     * Bundle keys written by getInstance and read back in onCreate. Each value must be read with
     * the same key and type it was stored with, or onCreate gets the default for that type
     * instead.
     */
    public static final String EXTRA_SUBMODEL = "submodel";
    public static final String EXTRA_MODEL_NICEID = "modelNiceId";
    private static final String EXTRA_IS_NEW = "pssNew";
    private static final String EXTRA_SUBMODEL_ID = "submodel_id";
    private static final String EXTRA_YEAR = "year";
    private static final String EXTRA_MODEL = "model";
    private static final String EXTRA_MAKE = "make";

    /**
     * Copied from the arguments in onCreate and used for three things: building the request in
     * onActivityCreated, composing headline text in build2020Review, and targeting ads in
     * loadNativeAds. mYear also decides, against the 2020 threshold, which rendering path is
     * possible.
     */
    private String mSubmodel;
    private int mSubmodelId, mYear;
    private String mModel;
    private String mMake;
    private String mModelNiceId;
    private boolean mIsNew;

    /**
     * Bound for every year. webView receives both the legacy HTML and the newer-format HTML, and
     * showEmptyView swaps it for emptyView when there is nothing to show.
     */
    private View emptyView;
    private WebView webView;

    /**
     * Receive the top and bottom native ads in loadNativeAds. Unlike the rating-box views, they
     * are bound whatever the year.
     */
    private FrameLayout mNativeAdContainerTop;
    private FrameLayout mNativeAdContainerBot;

    /**
     * Static, so every instance of this fragment shares one value and the last writer wins.
     * onCreateView sets it, onEditorialReviewResponse may replace it when it builds newer-format
     * HTML, and loadNativeAds reads whatever value is current when it runs.
     */
    private static String pageName = "";
    /**
     * Created in onActivityCreated just before the request is submitted, and used only by
     * loadNativeAds. Calling loadNativeAds before that point would find it null.
     */
    private NativeAdRenderer mAdRenderer;

    /**
     * 2020 Editorial Review
     */
    //root layout
    private LinearLayout editorial2020Layout;
    /**
     * Headline and summary of the native layout. build2020Review fills them, and it makes the
     * summary, recommendation and trim views visible only when their text is non-empty.
     */
    private TextView textViewEditorialTitle, textViewEditorialSummary;
    //Recommendation
    private TextView textViewEditorialEdRecTitle, textViewEditorialEdRecContent;
    //Trim levels and features
    private TextView textViewEditorialTrimFeaturesTitle, textViewEditorialTrimFeaturesContent;
    //Overall Rating Box (o)
    private LinearLayout layoutEditorialOverall;
    /**
     * Title, score and collapsible body of the overall box. The overall score is the only one
     * shown with a "/10" suffix; every other box shows the bare number.
     */
    private TextView textViewEditorialOverallTitle, textViewEditorialOverallRating, textViewEditorialOverallContent;
    private ImageView imageViewEditorialOverallChevron;
    /**
     * Tap state of the overall box, starting collapsed. Each tap flips it, so after three taps the
     * box is open. Like the other flags below, it lives only in this instance and is not written
     * to any Bundle, so a recreated fragment starts collapsed again.
     */
    private boolean overallExpanded = false;
    //Driving Rating Box (d)
    private LinearLayout layoutEditorialDriving;
    private TextView textViewEditorialDrivingTitle, textViewEditorialDrivingRating, textViewEditorialDrivingContent;
    private ImageView imageViewEditorialDrivingChevron;
    /**
     * Flipped by the driving box's tap listener. The listener exists only when the driving group
     * has body text.
     */
    private boolean drivingExpanded = false;
    //Comfort Rating Box (cf)
    private LinearLayout layoutEditorialComfort;
    private TextView textViewEditorialComfortTitle, textViewEditorialComfortRating, textViewEditorialComfortContent;
    private ImageView imageViewEditorialComfortChevron;
    /**
     * Flipped by the comfort box's tap listener, which build2020Review attaches only when comfort
     * text is present.
     */
    private boolean comfortExpanded = false;
    //Interior Rating Box
    private LinearLayout layoutEditorialInterior;
    private TextView textViewEditorialInteriorTitle, textViewEditorialInteriorRating, textViewEditorialInteriorContent;
    private ImageView imageViewEditorialInteriorChevron;
    /**
     * Tap state of the interior box, with the same rules as the other flags: it starts false and
     * is toggled before the view state is applied.
     */
    private boolean interiorExpanded = false;
    //Technology Rating Box (t)
    private LinearLayout layoutEditorialTech;
    private TextView textViewEditorialTechTitle, textViewEditorialTechRating, textViewEditorialTechContent;
    private ImageView imageViewEditorialTechChevron;
    /**
     * Tap state of the technology box. Its views use the shorter Tech names, while the data comes
     * from the technology getters.
     */
    private boolean techExpanded = false;
    //Utility Rating Box (u)
    private LinearLayout layoutEditorialUtility;
    private TextView textViewEditorialUtilityTitle, textViewEditorialUtilityRating, textViewEditorialUtilityContent;
    private ImageView imageViewEditorialUtilityChevron;
    /**
     * Tap state of the utility box, toggled only if utility text was present when build2020Review
     * ran.
     */
    private boolean utilityExpanded = false;
    //Value Rating Box (v)
    private LinearLayout layoutEditorialValue;
    private TextView textViewEditorialValueTitle, textViewEditorialValueRating, textViewEditorialValueContent;
    private ImageView imageViewEditorialValueChevron;
    /**
     * Tap state of the value box. The value group appears only in the native layout and has no
     * section in buildEditorialReview20Html.
     */
    private boolean valueExpanded = false;
    //MPG Rating Box (mpg)
    private LinearLayout layoutEditorialMPG;
    private TextView textViewEditorialMPGTitle, textViewEditorialMPGRating, textViewEditorialMPGContent;
    private ImageView imageViewEditorialMPGChevron;
    /**
     * Tap state of the MPG box. MPG, like value and wildcard, is rendered only by build2020Review.
     */
    private boolean mpgExpanded = false;
    //Wildcard Rating Box (w)
    private LinearLayout layoutEditorialWildcard;
    private TextView textViewEditorialWildcardTitle, textViewEditorialWildcardRating, textViewEditorialWildcardContent;
    private ImageView imageViewEditorialWildcardChevron;
    /**
     * Tap state of the wildcard box, the last box build2020Review handles.
     */
    private boolean wildcardExpanded = false;

    /**
     * Stores every value under its EXTRA key. isNew goes under EXTRA_IS_NEW, which onCreate reads
     * back.
     */
    public static SubmodelReviewsEditorialFragment getInstance(int submodelId, String submodel, int year, String model, String make, boolean isNew, String modelNiceId) {
        // Year is stored with putInt, so onCreate's fallback of 2000 applies only when the key is
        // absent, never to a value passed in here.
        Bundle args = new Bundle();
        args.putInt(EXTRA_SUBMODEL_ID, submodelId);
        args.putString(EXTRA_SUBMODEL, submodel);
        args.putInt(EXTRA_YEAR, year);
        args.putString(EXTRA_MODEL, model);
        args.putString(EXTRA_MAKE, make);
        args.putBoolean(EXTRA_IS_NEW, isNew);
        args.putString(EXTRA_MODEL_NICEID, modelNiceId);
        SubmodelReviewsEditorialFragment fragment = new SubmodelReviewsEditorialFragment();
        // Putting the values in the arguments Bundle lets them survive the system recreating the
        // fragment through its no-argument constructor; constructor parameters would be lost.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an arguments Bundle, every field keeps its Java default: ids 0, year 0 rather
        // than 2000, null strings and false for mIsNew. A year of 0 sends the reply down the HTML
        // path.
        if (getArguments() != null) {
            Bundle args = getArguments();
            mSubmodelId = args.getInt(EXTRA_SUBMODEL_ID);
            mSubmodel = args.getString(EXTRA_SUBMODEL);
            // The 2000 fallback is below the 2020 threshold, so a Bundle missing the year key
            // never uses the native rating boxes.
            mYear = args.getInt(EXTRA_YEAR, 2000);
            mModel = args.getString(EXTRA_MODEL);
            mMake = args.getString(EXTRA_MAKE);
            // A missing key reads as false, so such a fragment is treated as not new for page
            // naming and ad targeting.
            mIsNew = args.getBoolean(EXTRA_IS_NEW);
            mModelNiceId = args.getString(EXTRA_MODEL_NICEID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching to container because the fragment framework adds
        // the returned root itself. Views are then looked up by id on that root rather than
        // through the binding's fields.
        FragSubmodelReviewsEditorialBinding binding = FragSubmodelReviewsEditorialBinding.inflate(inflater, container, false);
        // Sets the page name from the new/used flag. It is computed per view creation, but because
        // the field is static the value is shared with every other instance.
        pageName = Analytics.buildPageName(mIsNew, getString(R.string.legacy_editorial_review_page_name));
        View view = binding.getRoot();

        emptyView = view.findViewById(R.id.emptyView);
        webView = (WebView) view.findViewById(R.id.webView);
        // Gives areas the HTML does not cover the review background color instead of the WebView
        // default.
        webView.setBackgroundColor(getResources().getColor(R.color.review_background));

        // The same threshold is checked again in onEditorialReviewResponse before build2020Review
        // runs. Keeping both checks on the same value is what prevents that method from touching
        // null fields for earlier years.
        if(mYear >= 2020) {
            //parent layout
            editorial2020Layout = (LinearLayout) view.findViewById(R.id.layoutEditorial2020Review);

            textViewEditorialTitle = (TextView) view.findViewById(R.id.textViewEditorialTitle);

            //summary, recommendation and trim sections
            textViewEditorialSummary = (TextView) view.findViewById(R.id.textViewEditorialSummary);
            textViewEditorialEdRecTitle = (TextView) view.findViewById(R.id.textViewEditorialEdRecTitle);
            textViewEditorialEdRecContent = (TextView) view.findViewById(R.id.textViewEditorialEdRecContent);
            textViewEditorialTrimFeaturesTitle = (TextView) view.findViewById(R.id.textViewEditorialTrimFeaturesTitle);
            textViewEditorialTrimFeaturesContent = (TextView) view.findViewById(R.id.textViewEditorialTrimFeaturesContent);

            //layout view containers
            layoutEditorialOverall = (LinearLayout) view.findViewById(R.id.layoutEditorialOverall);
            layoutEditorialDriving = (LinearLayout) view.findViewById(R.id.layoutEditorialDriving);
            layoutEditorialComfort = (LinearLayout) view.findViewById(R.id.layoutEditorialComfort);
            layoutEditorialInterior = (LinearLayout) view.findViewById(R.id.layoutEditorialInterior);
            layoutEditorialTech = (LinearLayout) view.findViewById(R.id.layoutEditorialTech);
            layoutEditorialUtility = (LinearLayout) view.findViewById(R.id.layoutEditorialUtility);
            layoutEditorialValue = (LinearLayout) view.findViewById(R.id.layoutEditorialValue);
            layoutEditorialMPG = (LinearLayout) view.findViewById(R.id.layoutEditorialMPG);
            layoutEditorialWildcard = (LinearLayout) view.findViewById(R.id.layoutEditorialWildcard);

            //titles
            textViewEditorialOverallTitle = (TextView) view.findViewById(R.id.textViewEditorialOverallTitle);
            textViewEditorialDrivingTitle = (TextView) view.findViewById(R.id.textViewEditorialDrivingTitle);
            textViewEditorialComfortTitle = (TextView) view.findViewById(R.id.textViewEditorialComfortTitle);
            textViewEditorialInteriorTitle = (TextView) view.findViewById(R.id.textViewEditorialInteriorTitle);
            textViewEditorialTechTitle = (TextView) view.findViewById(R.id.textViewEditorialTechTitle);
            textViewEditorialUtilityTitle = (TextView) view.findViewById(R.id.textViewEditorialUtilityTitle);
            textViewEditorialValueTitle = (TextView) view.findViewById(R.id.textViewEditorialValueTitle);
            textViewEditorialMPGTitle = (TextView) view.findViewById(R.id.textViewEditorialMPGTitle);
            textViewEditorialWildcardTitle = (TextView) view.findViewById(R.id.textViewEditorialWildcardTitle);

            //ratings
            textViewEditorialOverallRating = (TextView) view.findViewById(R.id.textViewEditorialOverallRating);
            textViewEditorialDrivingRating = (TextView) view.findViewById(R.id.textViewEditorialDrivingRating);
            textViewEditorialComfortRating = (TextView) view.findViewById(R.id.textViewEditorialComfortRating);
            textViewEditorialInteriorRating = (TextView) view.findViewById(R.id.textViewEditorialInteriorRating);
            textViewEditorialTechRating = (TextView) view.findViewById(R.id.textViewEditorialTechRating);
            textViewEditorialUtilityRating = (TextView) view.findViewById(R.id.textViewEditorialUtilityRating);
            textViewEditorialValueRating = (TextView) view.findViewById(R.id.textViewEditorialValueRating);
            textViewEditorialMPGRating = (TextView) view.findViewById(R.id.textViewEditorialMPGRating);
            textViewEditorialWildcardRating = (TextView) view.findViewById(R.id.textViewEditorialWildcardRating);

            //expanded layouts
            textViewEditorialOverallContent = (TextView) view.findViewById(R.id.textViewEditorialOverallContent);
            textViewEditorialDrivingContent = (TextView) view.findViewById(R.id.textViewEditorialDrivingContent);
            textViewEditorialComfortContent = (TextView) view.findViewById(R.id.textViewEditorialComfortContent);
            textViewEditorialInteriorContent = (TextView) view.findViewById(R.id.textViewEditorialInteriorContent);
            textViewEditorialTechContent = (TextView) view.findViewById(R.id.textViewEditorialTechContent);
            textViewEditorialUtilityContent = (TextView) view.findViewById(R.id.textViewEditorialUtilityContent);
            textViewEditorialValueContent = (TextView) view.findViewById(R.id.textViewEditorialValueContent);
            textViewEditorialMPGContent = (TextView) view.findViewById(R.id.textViewEditorialMPGContent);
            textViewEditorialWildcardContent = (TextView) view.findViewById(R.id.textViewEditorialWildcardContent);

            //chevrons
            imageViewEditorialOverallChevron = (ImageView) view.findViewById(R.id.imageViewEditorialOverallChevron);
            imageViewEditorialDrivingChevron = (ImageView) view.findViewById(R.id.imageViewEditorialDrivingChevron);
            imageViewEditorialComfortChevron = (ImageView) view.findViewById(R.id.imageViewEditorialComfortChevron);
            imageViewEditorialInteriorChevron = (ImageView) view.findViewById(R.id.imageViewEditorialInteriorChevron);
            imageViewEditorialTechChevron = (ImageView) view.findViewById(R.id.imageViewEditorialTechChevron);
            imageViewEditorialUtilityChevron = (ImageView) view.findViewById(R.id.imageViewEditorialUtilityChevron);
            imageViewEditorialValueChevron = (ImageView) view.findViewById(R.id.imageViewEditorialValueChevron);
            imageViewEditorialMPGChevron = (ImageView) view.findViewById(R.id.imageViewEditorialMPGChevron);
            imageViewEditorialWildcardChevron = (ImageView) view.findViewById(R.id.imageViewEditorialWildcardChevron);
        }

        // The ad containers are bound outside the year check because loadNativeAds runs after
        // every non-null reply, whatever the year.
        mNativeAdContainerTop = (FrameLayout) view.findViewById(R.id.editorialNativeAdContainerTop);
        mNativeAdContainerBot = (FrameLayout) view.findViewById(R.id.editorialNativeAdContainerBot);

        // Registers a progress indicator keyed to the EditorialReviewRequest class. This happens
        // during view creation, which runs before onActivityCreated submits that request.
        addMessengerListener(new ProgressController(view.findViewById(R.id.contentLoadingProgress), EditorialReviewRequest.class));
        return view;
    }

    /**
     * Turns list items into an HTML unordered list for the WebView, skipping null or empty items.
     * Example: ["Quiet", "", "Roomy"] yields one ul with two li entries. Items are inserted as raw
     * HTML without escaping, so markup inside an item is rendered.
     */
    private String getBulletedList(List<String> list) {
        // A null or empty list returns "", which makes getTitledBlock drop the whole pros, cons or
        // what's-new section.
        if (list == null || list.size() == 0) return "";

        String html = "";
        for (String item : list) {
            if (!TextUtils.isEmpty(item)) {
                html += "<li style='margin-bottom:10px;'>" + item + "</li>";
            }
        }
        // Covers lists whose items were all null or empty, e.g. [""] or [null, ""]. These return
        // "" rather than an empty ul, so the section is still dropped.
        if (TextUtils.isEmpty(html)) return "";
        return "<ul style='padding-left:16px'>" + html + "</ul>";
    }

    /**
     * Builds one white-backed HTML section with a heading (the string resource, a space, then the
     * rating) above the paragraph. Only the paragraph decides inclusion: an empty one returns ""
     * even when a rating exists. Example: title Driving, rating "7.5" and paragraph "Smooth" give
     * a heading "Driving 7.5" above a div holding "Smooth"; with a null rating the heading is
     * "Driving " with a trailing space.
     */
    private String getTitledBlock(int titleId, String rating, String paragraph) {
        if(rating == null) rating = "";
        if (TextUtils.isEmpty(paragraph)) {
            return "";
        } else {
            return "<font color='#555555'><h4 style=\"font-family:Sans-Serif-Medium;font-weight:bold;background:#ffffff;font-size:20px;margin:0px;padding-left:16px;padding-right:16px;padding-top:17px\">"
                    + getString(titleId) + " " + rating + "</h4></font>"
                    + "<font color='#555555'><div style=\"background:#ffffff;padding-right:16px;padding-left:16px;padding-top:7px;padding-bottom:16px;margin:0px;margin-bottom:1px;line-height:24px\">" + paragraph + "</div></font>";
        }
    }

    /**
     * Follows the same inclusion and null-rating rules as getTitledBlock, but adds a left margin
     * and tighter padding so the result can nest inside a block's paragraph.
     * buildEditorialReview20Html uses it for each sub-category rating.
     */
    private String getTitledSubblock(int titleId, String rating, String paragraph) {
        if(rating == null) rating = "";
        if (TextUtils.isEmpty(paragraph)) {
            return "";
        } else {
            return "<font color='#555555'><h4 style=\"font-family:Sans-Serif-Medium;margin-left:10px;margin-bottom:5px;font-weight:bold!important;\">" +
                    getString(titleId) + " " + rating + "</h4></font>" +
                    "<font color='#555555'><div style=\"margin-left:10px;background:#ffffff;padding:10px;padding-top:1px;padding-bottom:1px\">" +
                    paragraph + "</div></font>";
        }
    }

    /**
     * Wraps finished HTML in a body with zero margin and padding plus an hr border style, so
     * sections sit flush with the WebView edges. Empty input stays "" instead of becoming a bare
     * body.
     */
    private String formatWebView(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        } else {
            return String.format("<style type=\"text/css\">hr {border: 1px solid #FAFAFA}</style><body style=\"margin:0px;padding:0px;\">%s</body>", html);
        }
    }

    /**
     * Needed where a getter's text is concatenated directly with subblocks. In Java, concatenating
     * a null String inserts the four characters "null".
     */
    private String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * Produces one HTML string for the newer-format review. Sections come in this order: summary
     * with the overall score, pros, cons, what's new, recommendation, trim features, then the
     * driving, comfort, interior, utility and technology groups with their sub-ratings. The value,
     * MPG and wildcard groups and the overall text are not included. The return value is never
     * null, only possibly empty. A rating group's block survives if either its own text or any of
     * its subblocks is non-empty, because both are joined into the one paragraph that
     * getTitledBlock tests.
     */
    private String buildEditorialReview20Html(EditorialReviewResponse.EditorialReview20 review) {
        // A section whose getter (getRatingsOverall, getReview, getMisc or a ratings group)
        // returns null is left out or shown without that data. Sections appear in
        // the order of concatenation, and any section whose paragraph is empty is left out
        // entirely.
        return getTitledBlock(R.string.submodel_review20_rating_summary, review.getRatingsOverall() == null ? null : review.getRatingsOverall().getOverallRatingTen(), review.getReview() == null ? null : review.getReview().getSummary()) +
                (review.getReview() == null ? "" : getTitledBlock(R.string.submodel_review20_pros, "", getBulletedList(review.getReview().getPros()))) +
                (review.getReview() == null ? "" : getTitledBlock(R.string.submodel_review20_cons, "", getBulletedList(review.getReview().getCons()))) +
                (review.getMisc() == null ? "" : review.getMisc().getWhatsNewDetailDictionary() != null && !review.getMisc().getWhatsNewDetailDictionary().isEmpty() ?
                        getTitledBlock(R.string.submodel_review20_whats_new, "", getBulletedList(new ArrayList<String>() {{
                            // When the what's-new dictionary has entries, its values become
                            // bullets in the map's iteration order and its keys are not shown.
                            // Otherwise the plain getWhatsNew text is used as the paragraph, and a
                            // null or empty value drops the section.
                            for (String item : review.getMisc().getWhatsNewDetailDictionary().values())
                                add(item);
                        }})) :
                        getTitledBlock(R.string.submodel_review20_whats_new, "", review.getMisc().getWhatsNew())) +
                (review.getReview() == null ? "" : getTitledBlock(R.string.submodel_review20_we_recommend, "", review.getReview().getWeRecommend())) +
                (review.getReview() == null ? "" : getTitledBlock(R.string.submodel_review20_trim_levels_and_features, "", review.getReview().getTrimFeatures())) +

                (review.getRatingsDriving() == null ? "" : getTitledBlock(R.string.submodel_review20_driving, review.getRatingsDriving().getDrivingRatingTen(),
                        emptyIfNull(review.getRatingsDriving().getDrivingText()) +

                                getTitledSubblock(R.string.submodel_review20_driving_handling, review.getRatingsDriving().getHandlingRating(), review.getRatingsDriving().getHandlingText()) +
                                getTitledSubblock(R.string.submodel_review20_driving_offroad, review.getRatingsDriving().getOffRoadRating(), review.getRatingsDriving().getOffRoadText()) +
                                getTitledSubblock(R.string.submodel_review20_driving_steering, review.getRatingsDriving().getSteeringRating(), review.getRatingsDriving().getSteeringText()) +
                                getTitledSubblock(R.string.submodel_review20_driving_braking, review.getRatingsDriving().getBrakesRating(), review.getRatingsDriving().getBrakesText()) +
                                getTitledSubblock(R.string.submodel_review20_driving_acceleration, review.getRatingsDriving().getAccelerationRating(), review.getRatingsDriving().getAccelerationText()) +
                                getTitledSubblock(R.string.submodel_review20_driving_drivability, review.getRatingsDriving().getDrivabilityRating(), review.getRatingsDriving().getDrivabilityText()))) +

                (review.getRatingsComfort() == null ? "" : getTitledBlock(R.string.submodel_review20_comfort, review.getRatingsComfort().getComfortRating(),
                        emptyIfNull(review.getRatingsComfort().getComfortText()) +

                                getTitledSubblock(R.string.submodel_review20_comfort_seat, review.getRatingsComfort().getSeatComfortRating(), review.getRatingsComfort().getSeatComfortText()) +
                                getTitledSubblock(R.string.submodel_review20_comfort_ride, review.getRatingsComfort().getRideComfortRating(), review.getRatingsComfort().getRideComfortText()) +
                                getTitledSubblock(R.string.submodel_review20_comfort_noise_and_vibration, review.getRatingsComfort().getNoiseVibrationRating(), review.getRatingsComfort().getNoiseVibrationText()) +
                                getTitledSubblock(R.string.submodel_review20_comfort_climate_control, review.getRatingsComfort().getClimateControlRating(), review.getRatingsComfort().getClimateControlText()))) +

                (review.getRatingsInterior() == null ? "" : getTitledBlock(R.string.submodel_review20_interior, review.getRatingsInterior().getInteriorRating(),
                        emptyIfNull(review.getRatingsInterior().getInteriorText()) +

                                getTitledSubblock(R.string.submodel_review20_interior_roominess, review.getRatingsInterior().getRoominessRating(), review.getRatingsInterior().getRoominessText()) +
                                getTitledSubblock(R.string.submodel_review20_interior_quality, review.getRatingsInterior().getQualityRating(), review.getRatingsInterior().getQualityText()) +
                                getTitledSubblock(R.string.submodel_review20_interior_ease_of_use, review.getRatingsInterior().getEaseUseRating(), review.getRatingsInterior().getEaseUseText()) +
                                getTitledSubblock(R.string.submodel_review20_interior_getting_in_out, review.getRatingsInterior().getGettingInOutRating(), review.getRatingsInterior().getGettingInOutText()) +
                                getTitledSubblock(R.string.submodel_review20_interior_driving_position, review.getRatingsInterior().getDrivingPositionRating(), review.getRatingsInterior().getDrivingPositionText()) +
                                getTitledSubblock(R.string.submodel_review20_interior_visibility, review.getRatingsInterior().getVisibilityRating(), review.getRatingsInterior().getVisibilityText()))) +

                (review.getRatingsUtility() == null ? "" : getTitledBlock(R.string.submodel_review20_utility, review.getRatingsUtility().getUtilityRating(),
                        emptyIfNull(review.getRatingsUtility().getUtilityText()) +

                                getTitledSubblock(R.string.submodel_review20_utility_small_item_storage, review.getRatingsUtility().getSmallItemStorageRating(), review.getRatingsUtility().getSmallItemStorageText()) +
                                getTitledSubblock(R.string.submodel_review20_utility_towing, review.getRatingsUtility().getTowingRating(), review.getRatingsUtility().getTowingText()) +
                                getTitledSubblock(R.string.submodel_review20_utility_cargo_space, review.getRatingsUtility().getCargoSpaceRating(), review.getRatingsUtility().getCargoSpaceText()) +
                                getTitledSubblock(R.string.submodel_review20_utility_child_safety_seat_accommodation, review.getRatingsUtility().getChildSafetySeatRating(), review.getRatingsUtility().getChildSafetySeatText()))) +

                (review.getRatingsTechnology() == null ? "" : getTitledBlock(R.string.submodel_review20_technology, review.getRatingsTechnology().getTechnologyRating(),
                        emptyIfNull(review.getRatingsTechnology().getTechnologyText()) +

                                getTitledSubblock(R.string.submodel_review20_technology_audio_and_navigation, review.getRatingsTechnology().getAudioNavRating(), review.getRatingsTechnology().getAudioNavText()) +
                                getTitledSubblock(R.string.submodel_review20_technology_voice_control, review.getRatingsTechnology().getVoiceControlRating(), review.getRatingsTechnology().getVoiceControlText()) +
                                getTitledSubblock(R.string.submodel_review20_technology_smartphone_integration, review.getRatingsTechnology().getSmartphoneRating(), review.getRatingsTechnology().getSmartphoneText()) +
                                getTitledSubblock(R.string.submodel_review20_technology_driver_aids, review.getRatingsTechnology().getDriverAidsRating(), review.getRatingsTechnology().getDriverAidsText())));
    }

    /**
     * Fills the native layout from the newer-format response. It depends on onCreateView having
     * bound the rating-box views, which only happens for years 2020 and later. Each group present
     * in the response makes its box visible, shows its score and, only when the group has body
     * text, attaches a tap toggle. A null group leaves its box as the layout defines it.
     */
    private void build2020Review(EditorialReviewResponse.EditorialReview20 review) {
        // The root is shown first so the sections below appear as soon as their own visibility is
        // set.
        editorial2020Layout.setVisibility(View.VISIBLE);

        //Headline Title
        textViewEditorialTitle.setText(mYear + " " + mMake + " " + mModel + " Review");

        //Review Contents
        if(review.getReview() != null) {
            EditorialReviewResponse.EditorialReview20.Review reviewItem = review.getReview();

            //Summary
            String summary = reviewItem.getSummary();
            // Summary, recommendation and trim text arrive as HTML and are rendered with
            // Html.fromHtml. Null or empty text leaves the matching views untouched.
            if(summary != null && !summary.isEmpty()) {
                textViewEditorialSummary.setVisibility(View.VISIBLE);
                textViewEditorialSummary.setText(Html.fromHtml(reviewItem.getSummary()));
            }

            //We Recommend
            String weRecommend = reviewItem.getWeRecommend();
            if(weRecommend != null && !weRecommend.isEmpty()) {
                textViewEditorialEdRecTitle.setVisibility(View.VISIBLE);
                // The recommendation title is assembled at run time from the model name with a
                // line break, rather than taken from a string resource.
                textViewEditorialEdRecTitle.setText("Which " + mModel + " does\nAcme Autos Recommend?");
                textViewEditorialEdRecContent.setVisibility(View.VISIBLE);
                textViewEditorialEdRecContent.setText(Html.fromHtml(weRecommend));
            }

            //Trim Levels and Features
            String trimFeatures = reviewItem.getTrimFeatures();
            if(trimFeatures != null && !trimFeatures.isEmpty()) {
                textViewEditorialTrimFeaturesTitle.setVisibility(View.VISIBLE);
                // The trim title is make and model followed by the word Models, e.g. make A and
                // model B give "A B Models".
                textViewEditorialTrimFeaturesTitle.setText(mMake + " " + mModel + " Models");
                textViewEditorialTrimFeaturesContent.setVisibility(View.VISIBLE);
                textViewEditorialTrimFeaturesContent.setText(Html.fromHtml(trimFeatures));
            }
        }
        if(review.getRatingsOverall() != null) {
            // The box is shown before the score is parsed, so a parse failure below can still hide
            // it again.
            layoutEditorialOverall.setVisibility(View.VISIBLE);
            EditorialReviewResponse.EditorialReview20.RatingsOverall ratingOverall = review.getRatingsOverall();

            //Overall Score
            String score = ratingOverall.getOverallRatingTen();
            // Score handling used by every box: a null or empty score shows "N/A"; a numeric
            // string is parsed as a double, so "8" becomes "8.0/10" here and "8.0" in the other
            // boxes, and "8.50" becomes "8.5". Any string Double.valueOf rejects, e.g. "eight",
            // hides the whole box.
            if(score != null && !score.isEmpty()) {
                try {
                    textViewEditorialOverallRating.setText(Double.valueOf(score) + "/10");
                }
                catch(NumberFormatException nfe) {
                    //hide the layout if data dosen't come as number
                    layoutEditorialOverall.setVisibility(View.GONE);
                }
            }
            else {
                textViewEditorialOverallRating.setText("N/A");
            }

            //Overall Text
            String overallText = ratingOverall.getOverallText();
            // The tap listener is attached only when there is body text. A box with a score but no
            // text stays static, and its chevron never changes.
            if(overallText != null && !overallText.isEmpty()) {
                textViewEditorialOverallContent.setText(Html.fromHtml(overallText));

                //collapse/expand
                layoutEditorialOverall.setOnClickListener((view) -> {
                    // The flag is flipped before rendering. true shows the body with a down
                    // chevron and blue title and score; false hides the body with a right chevron
                    // and gray title and score. Colors are looked up through getResources on every
                    // tap.
                    overallExpanded = !overallExpanded;
                    if(overallExpanded) {
                        imageViewEditorialOverallChevron.setImageResource(R.drawable.ic_chevron_down);
                        textViewEditorialOverallContent.setVisibility(View.VISIBLE);
                        textViewEditorialOverallTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                        textViewEditorialOverallRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                    }
                    else {
                        imageViewEditorialOverallChevron.setImageResource(R.drawable.ic_chevron_right);
                        textViewEditorialOverallContent.setVisibility(View.GONE);
                        textViewEditorialOverallTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                        textViewEditorialOverallRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                    }
                });
            }
        }
        if(review.getRatingsDriving() != null) {
            // The driving box follows the overall box's pattern, except that its score has no
            // "/10" suffix. A NumberFormatException still hides the box after it has been made
            // visible here.
            layoutEditorialDriving.setVisibility(View.VISIBLE);
            EditorialReviewResponse.EditorialReview20.RatingsDriving ratingDriving = review.getRatingsDriving();

            //Driving Score
            String score = ratingDriving.getDrivingRatingTen();
            if(score != null && !score.isEmpty()) {
                try {
                    // For example, "7" gives "7.0" and "7.25" stays "7.25". String.valueOf of the
                    // Double fixes the format, whatever spacing or trailing zeros the response
                    // used.
                    textViewEditorialDrivingRating.setText(String.valueOf(Double.valueOf(score)));
                }
                catch(NumberFormatException nfe) {
                    //hide layout if data doesn't come number data
                    layoutEditorialDriving.setVisibility(View.GONE);
                }
            }
            else {
                textViewEditorialDrivingRating.setText("N/A");
            }

            //Driving text
            String drivingText = ratingDriving.getDrivingText();
            // Without driving text the box keeps whatever chevron and body visibility the layout
            // defines, because no listener is ever set.
            if(drivingText != null && !drivingText.isEmpty()) {
                textViewEditorialDrivingContent.setText(Html.fromHtml(drivingText));

                //collapse/expand
                layoutEditorialDriving.setOnClickListener((view) -> {
                    drivingExpanded = !drivingExpanded;
                    if(drivingExpanded) {
                        imageViewEditorialDrivingChevron.setImageResource(R.drawable.ic_chevron_down);
                        textViewEditorialDrivingContent.setVisibility(View.VISIBLE);
                        textViewEditorialDrivingTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                        textViewEditorialDrivingRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                    }
                    else {
                        imageViewEditorialDrivingChevron.setImageResource(R.drawable.ic_chevron_right);
                        textViewEditorialDrivingContent.setVisibility(View.GONE);
                        textViewEditorialDrivingTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                        textViewEditorialDrivingRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                    }
                });
            }
        }
        if(review.getRatingsComfort() != null) {
            // The comfort score comes from getComfortRating, not a getter ending in Ten, but it
            // goes through the same parse-or-hide handling.
            layoutEditorialComfort.setVisibility(View.VISIBLE);
            EditorialReviewResponse.EditorialReview20.RatingsComfort ratingComfort = review.getRatingsComfort();

            //Comfort Score
            String score = ratingComfort.getComfortRating();
            if(score != null && !score.isEmpty()) {
                try {
                    textViewEditorialComfortRating.setText(String.valueOf(Double.valueOf(score)));
                }
                catch(NumberFormatException nfe) {
                    //hide layout if data does not come number data
                    layoutEditorialComfort.setVisibility(View.GONE);
                }
            }
            else {
                textViewEditorialComfortRating.setText("N/A");
            }

            //Comfort Text
            String comfortText = ratingComfort.getComfortText();
            // Comfort text is rendered as HTML and also enables tapping. Tapping toggles only the
            // comfort flag, so the boxes open and close independently.
            if(comfortText != null && !comfortText.isEmpty()) {
                textViewEditorialComfortContent.setText(Html.fromHtml(comfortText));

                //collapse/expand
                layoutEditorialComfort.setOnClickListener((view) -> {
                    comfortExpanded = !comfortExpanded;
                    if(comfortExpanded) {
                        imageViewEditorialComfortChevron.setImageResource(R.drawable.ic_chevron_down);
                        textViewEditorialComfortContent.setVisibility(View.VISIBLE);
                        textViewEditorialComfortTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                        textViewEditorialComfortRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                    }
                    else {
                        imageViewEditorialComfortChevron.setImageResource(R.drawable.ic_chevron_right);
                        textViewEditorialComfortContent.setVisibility(View.GONE);
                        textViewEditorialComfortTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                        textViewEditorialComfortRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                    }
                });
            }
        }
        if(review.getRatingsInterior() != null) {
            // The interior box shows the interior group's own score and text. Its sub-ratings such
            // as roominess or visibility appear only in the HTML version.
            layoutEditorialInterior.setVisibility(View.VISIBLE);

            EditorialReviewResponse.EditorialReview20.RatingsInterior ratingInterior = review.getRatingsInterior();

            //Interior Score
            String score = ratingInterior.getInteriorRating();
            if(score != null && !score.isEmpty()) {
                try {
                    textViewEditorialInteriorRating.setText(String.valueOf(Double.valueOf(score)));
                }
                catch(NumberFormatException nfe) {
                    //hide layout if data does not come number data
                    layoutEditorialInterior.setVisibility(View.GONE);
                }
            }
            else {
                textViewEditorialInteriorRating.setText("N/A");
            }

            //Interior Text
            String interiorText = ratingInterior.getInteriorText();
            // As in the other boxes, tapping repeatedly just alternates between the two states; no
            // other box is collapsed when this one opens.
            if(interiorText != null && !interiorText.isEmpty()) {
                textViewEditorialInteriorContent.setText(Html.fromHtml(interiorText));

                //collapse/expand
                layoutEditorialInterior.setOnClickListener((view) -> {
                    interiorExpanded = !interiorExpanded;
                    if(interiorExpanded) {
                        imageViewEditorialInteriorChevron.setImageResource(R.drawable.ic_chevron_down);
                        textViewEditorialInteriorContent.setVisibility(View.VISIBLE);
                        textViewEditorialInteriorTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                        textViewEditorialInteriorRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                    }
                    else {
                        imageViewEditorialInteriorChevron.setImageResource(R.drawable.ic_chevron_right);
                        textViewEditorialInteriorContent.setVisibility(View.GONE);
                        textViewEditorialInteriorTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                        textViewEditorialInteriorRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                    }
                });
            }
        }
        if(review.getRatingsTechnology() != null) {
            // The technology group drives the Tech-named views. A non-numeric technology score
            // hides this box only, and the other boxes are unaffected.
            layoutEditorialTech.setVisibility(View.VISIBLE);
            EditorialReviewResponse.EditorialReview20.RatingsTechnology ratingTechnology = review.getRatingsTechnology();

            //Technology Score
            String score = ratingTechnology.getTechnologyRating();
            if(score != null && !score.isEmpty()) {
                try {
                    textViewEditorialTechRating.setText(String.valueOf(Double.valueOf(score)));
                }
                catch(NumberFormatException nfe) {
                    //hide layout if data does not come number data
                    layoutEditorialTech.setVisibility(View.GONE);
                }
            }
            else {
                textViewEditorialTechRating.setText("N/A");
            }

            //Technology Text
            String technologyText = ratingTechnology.getTechnologyText();
            if(technologyText != null && !technologyText.isEmpty()) {
                textViewEditorialTechContent.setText(Html.fromHtml(technologyText));

                //collapse/expand
                layoutEditorialTech.setOnClickListener((view) -> {
                    techExpanded = !techExpanded;
                    if(techExpanded) {
                        imageViewEditorialTechChevron.setImageResource(R.drawable.ic_chevron_down);
                        textViewEditorialTechContent.setVisibility(View.VISIBLE);
                        textViewEditorialTechTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                        textViewEditorialTechRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                    }
                    else {
                        imageViewEditorialTechChevron.setImageResource(R.drawable.ic_chevron_right);
                        textViewEditorialTechContent.setVisibility(View.GONE);
                        textViewEditorialTechTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                        textViewEditorialTechRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                    }
                });
            }
        }
        if(review.getRatingsUtility() != null) {
            // The utility box follows the same rules. A group with an empty score still appears,
            // showing "N/A".
            layoutEditorialUtility.setVisibility(View.VISIBLE);
            EditorialReviewResponse.EditorialReview20.RatingsUtility ratingUtility = review.getRatingsUtility();

            //Utility Score
            String score = ratingUtility.getUtilityRating();
            if(score != null && !score.isEmpty()) {
                try {
                    textViewEditorialUtilityRating.setText(String.valueOf(Double.valueOf(score)));
                }
                catch(NumberFormatException nfe) {
                    //hide layout if data does not come number data
                    layoutEditorialUtility.setVisibility(View.GONE);
                }
            }
            else {
                textViewEditorialUtilityRating.setText("N/A");
            }

            //Utility Text
            String utilityText = ratingUtility.getUtilityText();
            if(utilityText != null && !utilityText.isEmpty()) {
                textViewEditorialUtilityContent.setText(Html.fromHtml(utilityText));

                //collapse/expand
                layoutEditorialUtility.setOnClickListener((view) -> {
                    utilityExpanded = !utilityExpanded;
                    if(utilityExpanded) {
                        imageViewEditorialUtilityChevron.setImageResource(R.drawable.ic_chevron_down);
                        textViewEditorialUtilityContent.setVisibility(View.VISIBLE);
                        textViewEditorialUtilityTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                        textViewEditorialUtilityRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                    }
                    else {
                        imageViewEditorialUtilityChevron.setImageResource(R.drawable.ic_chevron_right);
                        textViewEditorialUtilityContent.setVisibility(View.GONE);
                        textViewEditorialUtilityTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                        textViewEditorialUtilityRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                    }
                });
            }
        }
        if(review.getRatingsValue() != null) {
            // The value group is rendered only in this native layout; buildEditorialReview20Html
            // has no value section.
            layoutEditorialValue.setVisibility(View.VISIBLE);
            EditorialReviewResponse.EditorialReview20.RatingsValue ratingValue = review.getRatingsValue();

            //Value Score
            String score = ratingValue.getValueRatingTen();
            if(score != null && !score.isEmpty()) {
                try {
                    textViewEditorialValueRating.setText(String.valueOf(Double.valueOf(score)));
                }
                catch(NumberFormatException nfe) {
                    //hide layout if data does not come number data
                    layoutEditorialValue.setVisibility(View.GONE);
                }
            }
            else {
                textViewEditorialValueRating.setText("N/A");
            }
            //Value Text
            String valueText = ratingValue.getValueText();
            if(valueText != null && !valueText.isEmpty()) {
                textViewEditorialValueContent.setText(Html.fromHtml(valueText));

                //collapse/expand
                layoutEditorialValue.setOnClickListener((view) -> {
                    valueExpanded = !valueExpanded;
                    if(valueExpanded) {
                        imageViewEditorialValueChevron.setImageResource(R.drawable.ic_chevron_down);
                        textViewEditorialValueContent.setVisibility(View.VISIBLE);
                        textViewEditorialValueTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                        textViewEditorialValueRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                    }
                    else {
                        imageViewEditorialValueChevron.setImageResource(R.drawable.ic_chevron_right);
                        textViewEditorialValueContent.setVisibility(View.GONE);
                        textViewEditorialValueTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                        textViewEditorialValueRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                    }
                });
            }
        }
        if(review.getRatingsMPG() != null) {
            // The MPG box reads getMpgRatingTen. An unparseable string here hides only the MPG
            // box.
            layoutEditorialMPG.setVisibility(View.VISIBLE);
            EditorialReviewResponse.EditorialReview20.RatingsMPG ratingsMPG = review.getRatingsMPG();

            //Mpg Score
            String score = ratingsMPG.getMpgRatingTen();
            if(score != null && !score.isEmpty()) {
                try {
                    textViewEditorialMPGRating.setText(String.valueOf(Double.valueOf(score)));
                }
                catch(NumberFormatException nfe) {
                    //hide layout if data does not come number data
                    layoutEditorialMPG.setVisibility(View.GONE);
                }
            }
            else {
                textViewEditorialMPGRating.setText("N/A");
            }
            //MPG Text
            String mpgText = ratingsMPG.getMpgText();
            if(mpgText != null && !mpgText.isEmpty()) {
                textViewEditorialMPGContent.setText(Html.fromHtml(mpgText));

                //collapse/expand
                layoutEditorialMPG.setOnClickListener((view) -> {
                    mpgExpanded = !mpgExpanded;
                    if(mpgExpanded) {
                        imageViewEditorialMPGChevron.setImageResource(R.drawable.ic_chevron_down);
                        textViewEditorialMPGContent.setVisibility(View.VISIBLE);
                        textViewEditorialMPGTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                        textViewEditorialMPGRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                    }
                    else {
                        imageViewEditorialMPGChevron.setImageResource(R.drawable.ic_chevron_right);
                        textViewEditorialMPGContent.setVisibility(View.GONE);
                        textViewEditorialMPGTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                        textViewEditorialMPGRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                    }
                });
            }
        }
        if(review.getRatingsWildcard() != null) {
            // The wildcard score is read before its comment, but the order makes no difference:
            // the same null, empty and parse checks apply as in the other boxes.
            layoutEditorialWildcard.setVisibility(View.VISIBLE);
            EditorialReviewResponse.EditorialReview20.RatingsWildcard ratingsWildcard = review.getRatingsWildcard();
            String score = ratingsWildcard.getWildcardRatingTen();
            
            //Wildcard Score
            if(score != null && !score.isEmpty()) {
                try {
                    textViewEditorialWildcardRating.setText(String.valueOf(Double.valueOf(score)));
                }
                catch(NumberFormatException nfe) {
                    //hide layout if data does not come number data
                    layoutEditorialWildcard.setVisibility(View.GONE);
                }
            }
            else {
                textViewEditorialWildcardRating.setText("N/A");
            }
            //Wildcard Text
            String wildcardText = ratingsWildcard.getWildcardText();
            // The wildcard box is the last to get a listener. After this, every box with text can
            // be toggled independently of the rest.
            if(wildcardText != null && !wildcardText.isEmpty()) {
                textViewEditorialWildcardContent.setText(Html.fromHtml(wildcardText));

                //collapse/expand
                layoutEditorialWildcard.setOnClickListener((view) -> {
                    wildcardExpanded = !wildcardExpanded;
                    if(wildcardExpanded) {
                        imageViewEditorialWildcardChevron.setImageResource(R.drawable.ic_chevron_down);
                        textViewEditorialWildcardContent.setVisibility(View.VISIBLE);
                        textViewEditorialWildcardTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                        textViewEditorialWildcardRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_blue));
                    }
                    else {
                        imageViewEditorialWildcardChevron.setImageResource(R.drawable.ic_chevron_right);
                        textViewEditorialWildcardContent.setVisibility(View.GONE);
                        textViewEditorialWildcardTitle.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                        textViewEditorialWildcardRating.setTextColor(getResources().getColor(R.color.quanemex_dark_dark_gray));
                    }
                });
            }
        }
    }

    /**
     * Returns true only when every value is null or empty. &= keeps evaluating all values rather
     * than stopping at the first non-empty one, and with no arguments the result is true. Example:
     * ("", null, "x") gives true, true, then false, so the result is false.
     */
    private boolean isAllEmpty(String... values) {
        boolean ret = true;
        for (String value : values) {
            ret &= TextUtils.isEmpty(value);
        }
        return ret;
    }

    /**
     * Picks one rendering for a reply and then loads ads. The native boxes are used when the year
     * is 2020 or later and newer-format data exists. Otherwise newer-format HTML is used when that
     * data exists, and legacy HTML in all remaining cases.
     */
    private void onEditorialReviewResponse(@Nullable EditorialReviewResponse res) {
        // The early return skips loadNativeAds, so a null reply shows only the empty view, with no
        // ads.
        if (res == null) {
            showEmptyView();
            return;
        } else {
            String html = null;
            
            // Both conditions are needed: the year guarantees the rating-box views were bound, and
            // the data gives them content. A year of 2020 or later without newer-format data falls
            // through to the HTML paths, which use the WebView bound for every year.
            if(mYear >= 2020 && res.getEditorial20() != null) {
                build2020Review(res.getEditorial20());
            }
            else {
                // html becomes a non-null string whenever newer-format data exists, even if that
                // string is empty. As a result, the legacy editorial below is read only when
                // getEditorial20 returns null.
                if (res.getEditorial20() != null) {
                    html = buildEditorialReview20Html(res.getEditorial20());
                    // Replaces the shared page name set in onCreateView. loadNativeAds at the end
                    // of this method targets ads with the new value.
                    pageName = getString(R.string.editorial_review_page_name);
                }
                if (html == null) {
                    EditorialReviewResponse.EditorialReview r = res.getEditorial();
                    // The legacy path shows the empty view when the legacy object is missing or
                    // all ten of its text fields are empty. html then stays null, so nothing is
                    // loaded into the WebView.
                    if (r == null
                            || isAllEmpty(r.getQuanemexSays(), r.getPro(), r.getCon(), r.getWhatsNew(), r.getIntroduction(), r.getBody(),
                            r.getPowertrain(), r.getSafety(), r.getInterior(), r.getDriving())) {
                        showEmptyView();
                    } else {
                        // Legacy sections carry no rating, and getTitledBlock drops each empty
                        // one. The isAllEmpty check above guarantees that at least one section
                        // survives.
                        html = getTitledBlock(R.string.submodel_review_edmundssays, "", r.getQuanemexSays()) +
                                getTitledBlock(R.string.submodel_review_pros, "", r.getPro()) +
                                getTitledBlock(R.string.submodel_review_cons, "", r.getCon()) +
                                getTitledBlock(R.string.submodel_review_whatsnew, "", r.getWhatsNew()) +
                                getTitledBlock(R.string.submodel_review_introduction, "", r.getIntroduction()) +
                                getTitledBlock(R.string.submodel_review_body, "", r.getBody()) +
                                getTitledBlock(R.string.submodel_review_powertrain, "", r.getPowertrain()) +
                                getTitledBlock(R.string.submodel_review_safety, "", r.getSafety()) +
                                getTitledBlock(R.string.submodel_review_interior, "", r.getInterior()) +
                                getTitledBlock(R.string.submodel_review_driving, "", r.getDriving());
                    }
                }
                if (html != null) {
                    // Margins and the hr style are added before link stripping and encoding, so
                    // the wrapper is encoded along with the content.
                    html = formatWebView(html);
                    try {
                        // links are stripped before the page is loaded
                        html = Base64.encodeToString(html.replaceAll("</?a[^>]*>", "").getBytes("UTF-8"), Base64.DEFAULT);
                        // The WebView is made visible only after encoding has succeeded.
                        webView.setVisibility(View.VISIBLE);
                        webView.loadData(html, "text/html; charset=utf-8", "base64");
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this branch is not expected
                        // to run. If it did, the WebView would keep its previous visibility and
                        // content.
                        e.printStackTrace();
                    }
                }
            }
        }

        // Reached after every non-null reply, whichever rendering was chosen, so ads load even
        // when the empty view is showing.
        loadNativeAds();
    }

    /**
     * Used for a null reply, an empty legacy editorial and a not-found error. It only switches
     * between emptyView and webView and leaves the 2020 layout as it is.
     */
    private void showEmptyView() {
        UiUtils.setVisibility(true, emptyView);
        UiUtils.setVisibility(false, webView);
    }

    /**
     * Builds two ad requests with the same vehicle and page targeting and hands each to the
     * renderer with its container: a conquest-style unit on top and a rectangle-style unit at the
     * bottom. The two requests differ only in unit name, style resource and the "1" passed for the
     * bottom one. mAdRenderer must already exist; onActivityCreated creates it before it submits
     * the request whose reply leads here.
     */
    public void loadNativeAds() {
        AdManagerAdView adViewTop = new AdManagerAdView(getActivity());
        NativeAd.NativeAdParams nativeAdParamsTop = TargetedAdParameterUtil.createParams(
                "mnative",
                getString(R.string.native_style_conquest),
                pageName, null, mMake, mModel,
                String.valueOf(mYear), mSubmodel, mIsNew, null, false);
        NativeAd nativeConquestAd = new NativeAd(adViewTop, nativeAdParamsTop);

        AdManagerAdView adViewBot = new AdManagerAdView(getActivity());
        NativeAd.NativeAdParams nativeAdParamsBot = TargetedAdParameterUtil.createParams(
                "mmrect",
                getString(R.string.native_style_rect),
                pageName, null, mMake, mModel,
                String.valueOf(mYear), mSubmodel, mIsNew, "1", false);
        NativeAd nativeRectAd = new NativeAd(adViewBot, nativeAdParamsBot);

        mAdRenderer.initAdView(nativeConquestAd, mNativeAdContainerTop);
        mAdRenderer.initAdView(nativeRectAd, mNativeAdContainerBot);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before submit so that it exists by the time a reply reaches loadNativeAds.
        mAdRenderer = new NativeAdRenderer();
        // The request carries the submodel id and name, make, model nice id and year from the
        // arguments. It is submitted on every onActivityCreated, so a recreated fragment fetches
        // the review again.
        submit(new EditorialReviewRequest(mSubmodelId, mSubmodel, mMake, mModelNiceId, mYear));
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        // Replies to other request types are ignored here. The cast assumes an
        // EditorialReviewRequest always delivers an EditorialReviewResponse or null, and null is
        // handled as an empty review.
        if (request instanceof EditorialReviewRequest) {
            onEditorialReviewResponse((EditorialReviewResponse) response);
        }
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        // Only a not-found error for this request counts as an empty review. It shows the empty
        // view without loading ads, and every other error is passed to the base class.
        if (request instanceof EditorialReviewRequest && error instanceof NotFoundVolleyError) {
            showEmptyView();
        } else {
            super.onErrorResponse(request, error);
        }
    }
}
