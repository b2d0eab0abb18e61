/*
 * Shows the overview entry points for one vehicle submodel: reviews, pricing, features and specs,
 * and an AR fit check. The submodel arrives through the arguments bundle and is read in onCreate.
 * Views are bound in onCreateView. onActivityCreated fills the static labels, checks ARCore
 * support and submits an editorial review request and a customer review request. Their responses
 * come back through onSuccessResponse, which fills the rating views and the pros, cons and
 * what's-new block, and stores the vehicle in recents together with its consumer rating. A click
 * first reloads the submodel from the DAO through SubModelDbUpdater and only then runs handleClick
 * with the clicked view id.
 */
package com.quanemex.ui.submodel.overview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.CustomerReviewResponse;
import com.quanemex.api.model.EditorialReviewResponse;
import com.quanemex.api.model.ModelPublicationState;
import com.quanemex.api.model.RecentVehicle;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CustomerReviewRequest;
import com.quanemex.api.request.EditorialReviewRequest;
import com.quanemex.api.service.RecentVehicleService;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentSubmodelDetailsMainButtonsBinding;
import com.quanemex.storage.SubModelDao;
import com.quanemex.storage.model.SubModelDb;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.canitfit.CanItFitActivity;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.submodel.features.SubmodelFeaturesAndSpecsFragment;
import com.quanemex.ui.submodel.pricing.VehiclePriceActivity;
import com.quanemex.ui.submodel.review.SubmodelReviewsActivity;
import com.quanemex.util.DataLoader;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;
import com.google.ar.core.ArCoreApk;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One onClick serves every clickable layout; the clicked view id is carried through the DAO reload
 * and then matched in handleClick.
 */
public class OverviewMainButtonsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Key that getBundle writes the submodel under and onCreate reads it back from.
     */
    private static final String ARG_SUBMODEL = "ARG_SUBMODEL";

    /**
     * Taken from Dagger when the fragment is constructed; SubModelDbUpdater uses it to re-read the
     * submodel before each click is handled.
     */
    private SubModelDao subModelDao = Dagger.get(SubModelDao.class);

    private TextView textViewConsumerReviewsVehicle;
    private TextView textViewQuanemexReviewVehicle;
    private TextView textViewPricing;
    private TextView editorialReviewRatingText;
    private TextView consumerReviewsRatingText;
    private RatingBar consumerReviewsRatingBar;
    private View layoutQuanemexReview;
    private View layoutCanItFit;
    /**
     * Set from the arguments in onCreate and replaced by the reloaded DAO record on every click,
     * so any code that runs after a click sees the reloaded values.
     */
    private SubModelDb submodel;
    private View layoutOverviewEditorialDetails;
    private TextView textViewOverviewProsTitle;
    private TextView textViewOverviewProsContent;
    private TextView textViewOverviewConsTitle;
    private TextView textViewOverviewConsContent;
    private TextView textViewOverviewWhatsNewTitle;
    private TextView textViewOverviewWhatsNewContent;
    /**
     * Non-null only between onAttach and onDetach; tryEnableCanItFit checks it, so its delayed
     * retries stop once the fragment is detached.
     */
    private Context currentContext;

    /**
     * The submodel goes in with putSerializable, and onCreate casts it back to SubModelDb.
     */
    public static Bundle getBundle(SubModelDb submodel) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_SUBMODEL, submodel);
        return arguments;
    }

    /**
     * onCreate reads getArguments() without a null check, so the fragment must be built here or
     * given getBundle's arguments.
     */
    public static OverviewMainButtonsFragment getInstance(SubModelDb submodel) {
        OverviewMainButtonsFragment fragment = new OverviewMainButtonsFragment();
        fragment.setArguments(getBundle(submodel));
        return fragment;
    }

    /**
     * Locale.US keeps the year in ASCII digits whatever the device locale is; for example, year
     * 2021, make "A" and model "B" give "2021 A B".
     */
    private String getVehicleDisplayName() {
        return String
            .format(Locale.US, "%d %s %s", submodel.getYear(), submodel.getMake(), submodel.getModel());
    }

    /**
     * Only VehiclePSS.NEW is recorded as ModelPublicationState.NEW; every other state, NEW_USED
     * included, is recorded as USED. A rating of 0 is passed when no usable consumer average
     * exists. getQualityPhotos() is dereferenced directly here.
     */
    private void saveRecentVehicle(float rating) {
        RecentVehicle recentVehicle = new RecentVehicle(submodel.getMake(), submodel.getModel(),
            submodel.getSubModelName(), String.valueOf(submodel.getYear()),
            submodel.getPss() == VehiclePSS.NEW ? ModelPublicationState.NEW : ModelPublicationState.USED,
            submodel.getSubModel(), submodel.getSubModel(), Long.valueOf(submodel.getSubModelId()),
            rating, submodel.getQualityPhotos().getSmallPhoto(), null, submodel.getModelNiceId());

        RecentVehicleService.INSTANCE.addRecentVehicle(recentVehicle);
    }

    /**
     * Returns true when editorial20 is present and at least one of twelve texts is non-empty: nine
     * rating-section texts plus the review's summary, recommendation and trim features. For
     * example, if only getWeRecommend() is set, the result is true; if every section is null, the
     * result is false.
     */
    private boolean shouldShowEditorial2020Review(EditorialReviewResponse response) {
        EditorialReviewResponse.EditorialReview20 editorial20 = response.getEditorial20();
        if (editorial20 == null) {
            return false;
        } else {
            // Each block turns a missing section or a null text into "", so the isEmpty checks
            // below never see null.
            String overallText = "";
            if (editorial20.getRatingsOverall() != null) {
                overallText = editorial20.getRatingsOverall().getOverallText() != null ?
                    editorial20.getRatingsOverall().getOverallText() : "";
            }

            String drivingText = "";
            if (editorial20.getRatingsDriving() != null) {
                drivingText = editorial20.getRatingsDriving().getDrivingText() != null ?
                    editorial20.getRatingsDriving().getDrivingText() : "";
            }

            String mpgText = "";
            if (editorial20.getRatingsMPG() != null) {
                mpgText = editorial20.getRatingsMPG().getMpgText() != null ?
                    editorial20.getRatingsMPG().getMpgText() : "";
            }

            String utilityText = "";
            if (editorial20.getRatingsUtility() != null) {
                utilityText = editorial20.getRatingsUtility().getUtilityText() != null ?
                    editorial20.getRatingsUtility().getUtilityText() : "";
            }

            String comfortText = "";
            if (editorial20.getRatingsComfort() != null) {
                comfortText = editorial20.getRatingsComfort().getComfortText() != null ?
                    editorial20.getRatingsComfort().getComfortText() : "";
            }

            String interiorText = "";
            if (editorial20.getRatingsInterior() != null) {
                interiorText = editorial20.getRatingsInterior().getInteriorText() != null ?
                    editorial20.getRatingsInterior().getInteriorText() : "";
            }

            String technologyText = "";
            if (editorial20.getRatingsTechnology() != null) {
                technologyText = editorial20.getRatingsTechnology().getTechnologyText() != null ?
                    editorial20.getRatingsTechnology().getTechnologyText() : "";
            }

            String valueText = "";
            if (editorial20.getRatingsValue() != null) {
                valueText = editorial20.getRatingsValue().getValueText() != null ?
                    editorial20.getRatingsValue().getValueText() : "";
            }

            String wildcardText = "";
            if (editorial20.getRatingsWildcard() != null) {
                wildcardText = editorial20.getRatingsWildcard().getWildcardText() != null ?
                    editorial20.getRatingsWildcard().getWildcardText() : "";
            }

            // All three review texts come from one Review object, so a single null check covers
            // them.
            String reviewSummary = "";
            String recommendSummary = "";
            String trimFeatures = "";
            if (editorial20.getReview() != null) {
                reviewSummary = editorial20.getReview().getSummary() != null ?
                    editorial20.getReview().getSummary() : "";
                recommendSummary = editorial20.getReview().getWeRecommend() != null ?
                    editorial20.getReview().getWeRecommend() : "";
                trimFeatures = editorial20.getReview().getTrimFeatures() != null ?
                    editorial20.getReview().getTrimFeatures() : "";
            }

            // isEmpty is used without trimming, so a text made only of spaces still counts as
            // content.
            if (!overallText.isEmpty() || !drivingText.isEmpty() || !mpgText.isEmpty() ||
                !utilityText.isEmpty() || !comfortText.isEmpty() || !interiorText.isEmpty() ||
                !technologyText.isEmpty() || !valueText.isEmpty() || !wildcardText.isEmpty() ||
                !reviewSummary.isEmpty() || !recommendSummary.isEmpty() ||
                !trimFeatures.isEmpty()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Fills the pros, cons and what's-new sections and hides each title and content pair on its
     * own. Titles and contents are only ever set to GONE here; their visible state comes from the
     * layout. A missing editorial20 hides the whole block at once.
     */
    private void showEditorialContentIfAvailable(EditorialReviewResponse response) {
        EditorialReviewResponse.EditorialReview20 editorial20 = response.getEditorial20();
        if (editorial20 == null) {
            layoutOverviewEditorialDetails.setVisibility(View.GONE);
            return;
        }

        EditorialReviewResponse.EditorialReview20.Review review = editorial20.getReview();
        if (review != null) {
            List<String> pros = review.getPros();
            List<String> cons = review.getCons();
            if (pros != null) {
                // Each item becomes a bullet line; for example, ["Roomy", "Quiet"] builds "•
                // Roomy\n• Quiet\n". An empty list leaves the builder empty, so the section is
                // hidden.
                StringBuilder sb = new StringBuilder();
                for (String item : pros) {
                    sb.append("• ").append(item).append("\n");
                }
                if (sb.length() != 0) {
                    // Drops the final newline so the text view does not end with a blank line.
                    String data = sb.substring(0, sb.length() - 1);
                    textViewOverviewProsContent.setText(data);
                } else {
                    textViewOverviewProsTitle.setVisibility(View.GONE);
                    textViewOverviewProsContent.setVisibility(View.GONE);
                }
            } else {
                textViewOverviewProsTitle.setVisibility(View.GONE);
                textViewOverviewProsContent.setVisibility(View.GONE);
            }

            if (cons != null) {
                StringBuilder sb = new StringBuilder();
                for (String item : cons) {
                    sb.append("• ").append(item).append("\n");
                }
                if (sb.length() != 0) {
                    String data = sb.substring(0, sb.length() - 1);
                    textViewOverviewConsContent.setText(data);
                } else {
                    textViewOverviewConsTitle.setVisibility(View.GONE);
                    textViewOverviewConsContent.setVisibility(View.GONE);
                }
            } else {
                textViewOverviewConsTitle.setVisibility(View.GONE);
                textViewOverviewConsContent.setVisibility(View.GONE);
            }
        } else {
            textViewOverviewProsTitle.setVisibility(View.GONE);
            textViewOverviewProsContent.setVisibility(View.GONE);
            textViewOverviewConsTitle.setVisibility(View.GONE);
            textViewOverviewConsContent.setVisibility(View.GONE);
        }

        EditorialReviewResponse.EditorialReview20.Misc misc = editorial20.getMisc();
        if (misc != null) {
            // Only entries whose key contains "whats-new" and whose value is non-empty become
            // bullets. Because this is a HashMap, the bullets come out in the map's iteration
            // order, not in insertion order.
            HashMap<String, String> whatsNewDetailDictionary = misc.getWhatsNewDetailDictionary();
            if (whatsNewDetailDictionary != null && !whatsNewDetailDictionary.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> entry : whatsNewDetailDictionary.entrySet()) {
                    if (!entry.getValue().isEmpty() && entry.getKey().contains("whats-new")) {
                        sb.append("• ").append(entry.getValue()).append("\n");
                    }
                }

                // The section can still be hidden when the dictionary is non-empty but no entry
                // passed the key and value filter.
                if (sb.length() != 0) {
                    String data = sb.substring(0, sb.length() - 1);
                    textViewOverviewWhatsNewContent.setText(data);
                    // The title takes the submodel year; for example, year 2021 gives "What's new
                    // for 2021".
                    textViewOverviewWhatsNewTitle.setText("What's new for " + submodel.getYear());
                } else {
                    textViewOverviewWhatsNewTitle.setVisibility(View.GONE);
                    textViewOverviewWhatsNewContent.setVisibility(View.GONE);
                }
            } else {
                textViewOverviewWhatsNewTitle.setVisibility(View.GONE);
                textViewOverviewWhatsNewContent.setVisibility(View.GONE);
            }
        } else {
            textViewOverviewWhatsNewTitle.setVisibility(View.GONE);
            textViewOverviewWhatsNewContent.setVisibility(View.GONE);
        }

        // The whole editorial block is hidden only when the what's-new, pros and cons titles are
        // all gone.
        if (textViewOverviewWhatsNewTitle.getVisibility() == View.GONE &&
            textViewOverviewProsTitle.getVisibility() == View.GONE &&
            textViewOverviewConsTitle.getVisibility() == View.GONE) {
            layoutOverviewEditorialDetails.setVisibility(View.GONE);
        } else {
            layoutOverviewEditorialDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks ARCore whether the device supports it. While the answer is transient, the method
     * schedules itself again on a Handler bound to the calling thread's looper. It still falls
     * through on that call, and a transient result is not a supported one, so the layout is hidden
     * and false is stored until a later retry gets a final answer.
     */
    private void tryEnableCanItFit() {
        if (currentContext == null) {
            return;
        }

        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(currentContext);
        if (availability.isTransient()) {
            // Re-query at 5Hz while we check compatibility.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tryEnableCanItFit();
                }
            }, 200);
        }

        if (availability.isSupported()) {
            // The click listener for this layout is attached only here, not in onCreateView, so
            // the entry is clickable only after support is confirmed.
            layoutCanItFit.setOnClickListener(this);
            layoutCanItFit.setVisibility(View.VISIBLE);
            // Each retry overwrites this preference, so it ends up holding the last answer ARCore
            // gave.
            Dagger.get(AppPreferences.class).setPrefCanItFitSupported(true);
        } else {
            layoutCanItFit.setVisibility(View.GONE);
            Dagger.get(AppPreferences.class).setPrefCanItFitSupported(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments throws here, because getArguments() is dereferenced
        // directly.
        submodel = (SubModelDb) getArguments().getSerializable(ARG_SUBMODEL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated without being attached; every view is then found by id on that
        // root.
        FragmentSubmodelDetailsMainButtonsBinding binding = FragmentSubmodelDetailsMainButtonsBinding
            .inflate(inflater, container, false);

        textViewQuanemexReviewVehicle = binding.getRoot().findViewById(R.id.textViewQuanemexReviewVehicle);
        editorialReviewRatingText = binding.getRoot().findViewById(R.id.editorialReviewRatingText);
        layoutQuanemexReview = binding.getRoot().findViewById(R.id.layoutQuanemexReview);
        consumerReviewsRatingBar = binding.getRoot().findViewById(R.id.consumerReviewsRatingBar);
        consumerReviewsRatingText = binding.getRoot().findViewById(R.id.consumerReviewsRatingText);
        textViewConsumerReviewsVehicle = binding.getRoot().findViewById(R.id.textViewConsumerReviewsVehicle);
        textViewPricing = binding.getRoot().findViewById(R.id.textViewPricing);
        layoutOverviewEditorialDetails = binding.getRoot().findViewById(R.id.layoutOverviewEditorialDetails);
        textViewOverviewWhatsNewTitle = binding.getRoot().findViewById(R.id.textViewOverviewWhatsNewTitle);
        textViewOverviewWhatsNewContent = binding.getRoot().findViewById(R.id.textViewOverviewWhatsNewContent);
        textViewOverviewProsTitle = binding.getRoot().findViewById(R.id.textViewOverviewProsTitle);
        textViewOverviewProsContent = binding.getRoot().findViewById(R.id.textViewOverviewProsContent);
        textViewOverviewConsTitle = binding.getRoot().findViewById(R.id.textViewOverviewConsTitle);
        textViewOverviewConsContent = binding.getRoot().findViewById(R.id.textViewOverviewConsContent);
        View layoutConsumerReviews = binding.getRoot().findViewById(R.id.layoutConsumerReviews);
        // This local has the same id as the layoutQuanemexReview field, so both refer to the same
        // view. The local gets the click listener, and the field is used later to show or hide the
        // entry.
        View layoutQuanemexReview = binding.getRoot().findViewById(R.id.layoutQuanemexReview);
        View layoutFeaturesAndSpecs = binding.getRoot().findViewById(R.id.layoutFeaturesAndSpecs);
        View layoutPricing = binding.getRoot().findViewById(R.id.layoutPricing);
        layoutCanItFit = binding.getRoot().findViewById(R.id.layoutCanItFit);

        // layoutCanItFit is left out here on purpose; tryEnableCanItFit gives it a listener only
        // when ARCore reports support.
        layoutConsumerReviews.setOnClickListener(this);
        layoutPricing.setOnClickListener(this);
        layoutFeaturesAndSpecs.setOnClickListener(this);
        layoutQuanemexReview.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here because both the views from onCreateView and the submodel from onCreate are
        // available by now.
        String vehicleDisplayName = getVehicleDisplayName();
        textViewQuanemexReviewVehicle.setText("for " + vehicleDisplayName);

        // New states, and NEW_USED, get the build-with-options label; every other state gets the
        // price-and-appraise label.
        textViewPricing.setText(submodel.getPss().isNew() ||
        (submodel.getPss() == VehiclePSS.NEW_USED) ?
            R.string.build_with_options : R.string.price_and_appraise);

        tryEnableCanItFit();

        // Both requests are sent back to back, and their responses can arrive in either order. A
        // submodel id that does not parse becomes 0 before it is sent.
        submit(new EditorialReviewRequest(Utils.parseIntDefaultZero(submodel.getSubModelId()), submodel.getSubModelName(), submodel.getMake(),
            submodel.getModelNiceId(), submodel.getYear()));
        // Only the average rating and the total count are read from this response.
        submit(new CustomerReviewRequest(Utils.parseIntDefaultZero(submodel.getSubModelId()), 1, "created:DESC", 1));
    }

    @Override
    public void onClick(View v) {
        // Nothing opens right away: the DAO reload runs first, and its onLoaded calls handleClick
        // with this view id.
        load(new SubModelDbUpdater(v.getId()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores getContext() after super.onAttach; tryEnableCanItFit uses it for the ARCore
        // check.
        currentContext = getContext();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        currentContext = null;
    }

    /**
     * Ids that match no branch do nothing. Every branch reads the submodel that SubModelDbUpdater
     * has just reloaded.
     */
    void handleClick(int resId) {
        // The two review entries open the same activity and differ only in the review type.
        if (resId == R.id.layoutQuanemexReview) {
            // The new-vehicle flag is true only for VehiclePSS.NEW; NEW_USED passes false.
            startActivity(SubmodelReviewsActivity.getInstance(getActivity(), submodel.getMake(),
                submodel.getModel(), submodel.getYear(), Utils.parseIntDefaultZero(submodel.getSubModelId()), submodel.getSubModel(),
                submodel.getPss() == VehiclePSS.NEW, SubmodelReviewsActivity.REVIEW_TYPE_QUANEMEX, submodel.getModelNiceId()));
        } else if (resId == R.id.layoutConsumerReviews) {
            startActivity(SubmodelReviewsActivity.getInstance(getActivity(), submodel.getMake(),
                submodel.getModel(), submodel.getYear(), Utils.parseIntDefaultZero(submodel.getSubModelId()), submodel.getSubModel(),
                submodel.getPss() == VehiclePSS.NEW, SubmodelReviewsActivity.REVIEW_TYPE_CONSUMERS, submodel.getModelNiceId()));
        } else if (resId == R.id.layoutFeaturesAndSpecs) {
            // Features and specs open through the fragment's static start method and not through
            // startActivity, and they receive the last selected style.
            SubmodelFeaturesAndSpecsFragment.start(getActivity(), submodel.getSubModel(), submodel.getSubModelName(),
                Utils.parseIntDefaultZero(submodel.getSubModelId()), submodel.getYear(), submodel.getMake(),
                submodel.getModel(), submodel.getPss(), submodel.getLastSelectedStyleId());
        } else if (resId == R.id.layoutPricing) {
            // Pricing receives both the database id and the parsed submodel id, plus the small
            // photo, so getQualityPhotos() must be non-null here.
            startActivity(VehiclePriceActivity.getInstance(
                getAppCompatActivity(),
                submodel.getId(),
                submodel.getSubModelName(),
                Utils.parseIntDefaultZero(submodel.getSubModelId()),
                submodel.getYear(),
                submodel.getMake(),
                submodel.getModel(),
                submodel.getSubModel(),
                submodel.getPss(),
                submodel.getLastSelectedStyleId(),
                submodel.getQualityPhotos().getSmallPhoto()));
        } else if (resId == R.id.layoutCanItFit) {
            // This branch can only be reached after tryEnableCanItFit has attached the listener.
            startActivity(new Intent(getActivity(), CanItFitActivity.class));
        }
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        // Dispatches on the response type; any other response type falls back to the base
        // handling.
        if (response instanceof CustomerReviewResponse) {
            onCustomerReviewSuccessResponse((CustomerReviewResponse) response);
        } else if (response instanceof EditorialReviewResponse) {
            onEditorialReviewSuccessResponse((EditorialReviewResponse) response);
        } else {
            super.onSuccessResponse(request, response);
        }

    }

    /**
     * There are three outcomes. When the response or its average is null, the rating is hidden and
     * 0 is saved. When the average is numeric, it is shown and saved. When it is non-numeric, the
     * rating is hidden and 0 is saved. For example, "4.56" sets the bar to 4.56 and the text to
     * "4.6", and then saves 4.56 into recents.
     */
    void onCustomerReviewSuccessResponse(CustomerReviewResponse response) {
        if (response == null || response.getAverageCrrRatings() == null) {
            UiUtils.setVisibility(false, consumerReviewsRatingBar);
            UiUtils.setVisibility(false, consumerReviewsRatingText);
            saveRecentVehicle(0);
        } else {
            if (Utils.isFloat(response.getAverageCrrRatings())) {
                float rating = Utils.parseFloatDefaultZero(response.getAverageCrrRatings());
                consumerReviewsRatingBar.setRating(rating);

                // "#.#" keeps at most one decimal and drops a trailing zero: 4.0 shows as "4", and
                // 3.25 shows as "3.2" under DecimalFormat's default half-even rounding.
                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                consumerReviewsRatingText.setText(decimalFormat.format(rating));
                // The count is joined as text; for example, 12 gives "12 reviews".
                textViewConsumerReviewsVehicle.setText(response.getTotalConsumerReviewCount() + " reviews");
                UiUtils.setVisibility(true, consumerReviewsRatingBar);
                UiUtils.setVisibility(true, consumerReviewsRatingText);

                saveRecentVehicle(rating);
            } else {
                UiUtils.setVisibility(false, consumerReviewsRatingBar);
                UiUtils.setVisibility(false, consumerReviewsRatingText);
                saveRecentVehicle(0);
            }
        }
    }


    /**
     * A null response or a null editorial20 hides only the rating text and leaves the review entry
     * as the layout set it. Otherwise the details block and the review entry are decided
     * separately: the block from pros, cons and what's new, and the entry from the twelve texts in
     * shouldShowEditorial2020Review.
     */
    void onEditorialReviewSuccessResponse(EditorialReviewResponse response) {
        if (response == null || response.getEditorial20() == null) {
            UiUtils.setVisibility(false, editorialReviewRatingText);
        } else {
            showEditorialContentIfAvailable(response);
            if (shouldShowEditorial2020Review(response)) {
                layoutQuanemexReview.setVisibility(View.VISIBLE);

                if (response.getEditorial20().getRatingsOverall() != null) {
                    if (response.getEditorial20().getRatingsOverall().getOverallRatingTen() != null) {
                        if (Utils.isFloat(response.getEditorial20().getRatingsOverall().getOverallRatingTen())) {
                            float rating = Utils.parseFloatDefaultZero(response.getEditorial20().getRatingsOverall().getOverallRatingTen());
                            DecimalFormat decimalFormat = new DecimalFormat("#.#");
                            // Shows the score out of ten; for example, "8.5" gives "8.5/10", and
                            // "8" gives "8/10".
                            editorialReviewRatingText.setText(decimalFormat.format(rating) + "/" + 10);
                            UiUtils.setVisibility(true, editorialReviewRatingText);
                        } else {
                            UiUtils.setVisibility(false, editorialReviewRatingText);
                        }
                    } else {
                        UiUtils.setVisibility(false, editorialReviewRatingText);
                    }
                } else {
                    UiUtils.setVisibility(false, editorialReviewRatingText);
                }
            } else {
                layoutQuanemexReview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * There is no super call here. An editorial failure changes nothing, so those views stay as
     * the layout set them. A customer review failure still records the vehicle in recents with a
     * rating of 0.
     */
    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError volleyError) {
        // handle 0 reviews case for recents.
        if (request instanceof CustomerReviewRequest) {
            saveRecentVehicle(0);
        }
    }

    /**
     * These package-level accessors return the bound views and are null before onCreateView runs.
     */
    TextView getTextViewConsumerReviewsVehicle() {
        return textViewConsumerReviewsVehicle;
    }

    TextView getTextViewQuanemexReviewVehicle() {
        return textViewQuanemexReviewVehicle;
    }

    TextView getTextViewPricing() {
        return textViewPricing;
    }

    /**
     * Carries the clicked view id across the reload. loadInBackground looks up the stored record
     * that matches the current submodel's core fields, and onLoaded replaces the submodel field
     * before routing the click, so handleClick works on the stored record.
     */
    private class SubModelDbUpdater implements DataLoader<SubModelDb> {
        private int id;

        SubModelDbUpdater(int id) {
            this.id = id;
        }

        @Override
        public SubModelDb loadInBackground() {
            return subModelDao.findByCoreFields(submodel);
        }

        @Override
        public void onLoaded(SubModelDb data) {
            submodel = data;
            handleClick(id);
        }
    }
}
