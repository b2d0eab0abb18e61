/*
 * Shows the incentives for one vehicle submodel, filtered by a style picked in a spinner. start
 * packs the vehicle details into a bundle, and onCreate reads them back. onCreateView wires the
 * views, records a page-enter event and requests the submodel's styles. When the styles arrive,
 * the spinner is filled and either the known style is selected or the dropdown is opened. A
 * selection sends an incentives request, and its response is sorted by category name and turned
 * into a fresh SubmodelIncentivesAdapter. mStyleId starts from the arguments, is replaced by saved
 * state, changes on each selection and is saved again.
 */
package com.quanemex.ui.submodel.incentives;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.IncentivesResponse;
import com.quanemex.api.model.Style;
import com.quanemex.api.model.SubmodelDetailResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.IncentivesRequest;
import com.quanemex.api.request.SubmodelDetailRequest;
import com.quanemex.databinding.FragSubmodelIncentivesBinding;
import com.quanemex.location.LocationAwareFragment;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.submodel.StylesAdapter;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;
import com.google.common.collect.Lists;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Represents the submodel incentives screen.
 */
public class SubmodelIncentivesFragment extends LocationAwareFragment implements AdapterView.OnItemSelectedListener {

    /**
     * Bundle keys written by start and read in onCreate. ARG_STYLE_ID is also the key for the
     * style saved in onSaveInstanceState.
     */
    public static final String ARG_SUBMODEL_NAME = "submodel_name";
    public static final String ARG_SUBMODEL_ID = "submodel_id";
    public static final String ARG_YEAR = "year";
    public static final String ARG_MAKE = "make";
    public static final String ARG_MODEL = "model";
    public static final String ARG_TYPE = "type";
    public static final String ARG_SUBMODEL = "submodel";
    public static final String ARG_STYLE_ID = "style_id";

    protected static final String TAG = "SubmodelIncentivesFragment";
    /**
     * Page name sent with both the page-enter event and the submit analytics call.
     */
    public static final String pageName = "mobile_app_car_incentives_style";

    private ListView mListViewIncentives;
    private Spinner mSpinnerSubmodelStyles;
    private ProgressBar mProgressBarIncentives;
    private TextView mTextViewEmptyView;

    private String mVehicleMake;
    private String mVehicleModel;
    private String mVehicleSubmodel;
    private int mVehicleYear;
    private int mVehicleSubmodelId;
    private String mVehicleSubmodelName;
    private VehiclePSS mSubmodelPSS;
    private SubmodelIncentivesAdapter mIncentivesAdapter;
    /**
     * Style whose incentives are shown. It is null until one is passed to start, restored from
     * saved state or picked in the spinner.
     */
    private String mStyleId;
    private StylesAdapter stylesAdapter;

    /**
     * "Adds non-dealer cash" items to incentives adapter
     *
     * @param incentives incentives which are taking part in adapter filling process
     */
    private void addNonDealerCashItemToIncentivesAdapter(List<IncentivesResponse.Incentives> incentives) {
        // The type comparison is exact and case-sensitive, unlike the adapter's own type matching.
        // Items are added in subcategory order.
        incentives.stream()
                .filter(incentiv -> !incentiv.getType().equals("DEALER_CASH"))
                .forEach(mIncentivesAdapter::addItem);
    }

    /**
     * "Adds non-dealer titles" to incentives adapter
     *
     * @param category category which title is the object of this method
     */
    private void addNonDealerTitleItemToIncentivesAdapter(IncentivesResponse.RootIncentive category) {
        // Runs on the already normalized name, so "Dealer" and "DEALER" both skip the header. The
        // header is a synthetic record of type TITLE whose comments carry the category name, which
        // the adapter shows as the row title.
        if (!category.getName().equalsIgnoreCase("dealer")) {
            IncentivesResponse.Incentives titleItem = new IncentivesResponse.Incentives();
            titleItem.setType("TITLE");
            titleItem.setComments(category.getName());
            mIncentivesAdapter.addItem(titleItem);
        }
    }

    /**
     * Changes rebates incentive's name to "Customer Rebates", in case of it equals to "Rebates"
     *
     * @param rebatesIncentive category which name is the object of this method
     */
    private void changeRebatesIncentiveNameToCustomRebates(IncentivesResponse.RootIncentive rebatesIncentive) {
        // Compared before normalizeIncentiveName runs, so raw names such as "REBATES" or "rebates"
        // are also renamed.
        if (rebatesIncentive.getName().equalsIgnoreCase("Rebates")) {
            rebatesIncentive.setName("Customer Rebates");
        }
    }

    private void normalizeIncentiveName(IncentivesResponse.RootIncentive incentive) {
        incentive.setName(Utils.replaceUnderscoresWithSpacesAndCapitalizeFully(incentive.getName()));
    }

    private void onIncentivesResponse(IncentivesResponse incentivesResponse) {
        // A new adapter is built for each response, so rows from a previously selected style never
        // mix with the new ones.
        mIncentivesAdapter = new SubmodelIncentivesAdapter(getActivity());
        mProgressBarIncentives.setVisibility(View.GONE);
        final Map<String, IncentivesResponse.RootIncentive> categoryMap = incentivesResponse.getCategoryMap();
        // Renaming must happen before sorting, because both the sort and the dealer check use the
        // final name.
        categoryMap.forEach((key, value) -> {
            changeRebatesIncentiveNameToCustomRebates(value);
            normalizeIncentiveName(value);
        });

        // Sorts categories by name in String natural order and collects them into a LinkedHashMap
        // so that order survives. The merge function never runs, because the keys come from a map
        // and are unique, but toMap needs it in order to accept a map factory.
        final Map<String, IncentivesResponse.RootIncentive> sortedCategoryMap = categoryMap.entrySet().stream()
                .sorted(Map.Entry.comparingByValue(Comparator.comparing(IncentivesResponse.RootIncentive::getName)))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (o1, o2) -> o1, LinkedHashMap::new));

        incentivesResponse.setCategoryMap(sortedCategoryMap);
        // For each category in sorted order, a header row goes in first, followed by the items of
        // all its subcategories.
        sortedCategoryMap.forEach((key, value) -> {
            addNonDealerTitleItemToIncentivesAdapter(value);
            value.getSubCategoryMap().getSubcategories().values().stream()
                    .map(IncentivesResponse.Subcategories::getIncentives)
                    .forEach(this::addNonDealerCashItemToIncentivesAdapter);
        });

        // When nothing is left after filtering, including a response whose only category is
        // dealer, the list is cleared and the empty message is shown.
        if (mIncentivesAdapter.getCount() > 0) {
            mListViewIncentives.setAdapter(mIncentivesAdapter);
        } else {
            mListViewIncentives.setAdapter(null);
            mTextViewEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void onSubmodelDetailResponseSuccess(@Nullable SubmodelDetailResponse submodelDetailResponse) {
        mProgressBarIncentives.setVisibility(View.GONE);
        if (submodelDetailResponse != null) {
            // A null detail response still fills the spinner, with only the prompt, so the screen
            // does not stay blank.
            stylesAdapter.setObjects(getString(R.string.spinner_prompt), submodelDetailResponse.getSortedStyles());
        } else {
            stylesAdapter.setObjects(getString(R.string.spinner_prompt), Lists.newArrayList());
        }
        if (mStyleId != null) {
            // If the style id is not found, the selection stays 0, which onItemSelected ignores,
            // so no incentives are requested.
            int selection = 0;
            int i = 0;
            for (Style style : stylesAdapter.getObjects()) {
                if (mStyleId.equals(style.getStyleId())) {
                    selection = i;
                    break;
                }
                i++;
            }
            // Changing the selection makes the spinner call onItemSelected, which sends the
            // incentives request for the found style.
            mSpinnerSubmodelStyles.setSelection(selection);
        } else {
            // With no style known, the dropdown is opened for the user, deferred until the
            // activity has finished initialising.
            UiUtils.doAfterActivityInit(this, new Runnable() {
                @Override
                public void run() {
                    mSpinnerSubmodelStyles.performClick();
                }
            });
        }
    }

    /**
     * Populates submodel spinner adapter with submodel styles response
     */
    private void populateSubmodelsSpinner() {
        // Calls mSubmodelPSS.name(), so start must be given a non-null type; trackPageEnter makes
        // the same call.
        SubmodelDetailRequest request = new SubmodelDetailRequest(mVehicleSubmodel, mVehicleSubmodelName, mVehicleSubmodelId, mVehicleYear, mVehicleMake, mVehicleModel, mSubmodelPSS.name());
        submit(request);
    }

    /**
     * clearTask is passed to the holder activity builder, and the title is fixed to the incentives
     * screen title.
     */
    public static void start(Context activity,
                             String submodel,
                             String submodelName,
                             int submodelId,
                             int year,
                             String make,
                             String model,
                             VehiclePSS type,
                             String styleId,
                             boolean clearTask) {

        new FragmentHolderActivity.Builder(activity, SubmodelIncentivesFragment.class)
                .bundleString(SubmodelIncentivesFragment.ARG_SUBMODEL_NAME, submodelName)
                .bundleInt(SubmodelIncentivesFragment.ARG_SUBMODEL_ID, submodelId)
                .bundleInt(SubmodelIncentivesFragment.ARG_YEAR, year)
                .bundleString(SubmodelIncentivesFragment.ARG_MAKE, make)
                .bundleString(SubmodelIncentivesFragment.ARG_MODEL, model)
                .bundleSerializable(SubmodelIncentivesFragment.ARG_TYPE, type)
                .bundleString(SubmodelIncentivesFragment.ARG_SUBMODEL, submodel)
                .bundleString(SubmodelIncentivesFragment.ARG_STYLE_ID, styleId)
                .title(R.string.title_activity_submodel_incentives)
                .clearTask(clearTask)
                .buildAndStart();
    }

    private void trackPageEnter() {
        TrackingEvent trackingEvent = new TrackingEvent(pageName, TrackingEventType.PageEnter, null, null,
                mVehicleMake, mVehicleModel, String.valueOf(mVehicleYear), mVehicleSubmodelName,
                mSubmodelPSS.name(), null, null, null, null, null, null, false, false
        );
        TrackingService.INSTANCE.trackEvent(trackingEvent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after onCreate has taken the style from the arguments, so on recreation the
            // last selected style wins.
            mStyleId = savedInstanceState.getString(ARG_STYLE_ID);
        }
        if (getAppCompatActivity() != null && getAppCompatActivity().getSupportActionBar() != null) {
            // Sets the subtitle to make, model and year separated by spaces. The US locale fixes
            // the digits of the year.
            getAppCompatActivity().getSupportActionBar().setSubtitle(String.format(Locale.US, "%s %s %d", mVehicleMake, mVehicleModel, mVehicleYear));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVehicleSubmodelName = getArguments().getString(ARG_SUBMODEL_NAME);
        mVehicleSubmodelId = getArguments().getInt(ARG_SUBMODEL_ID);
        mVehicleYear = getArguments().getInt(ARG_YEAR);
        mVehicleMake = getArguments().getString(ARG_MAKE);
        mVehicleModel = getArguments().getString(ARG_MODEL);
        mSubmodelPSS = (VehiclePSS) getArguments().getSerializable(ARG_TYPE);
        mVehicleSubmodel = getArguments().getString(ARG_SUBMODEL);
        mStyleId = getArguments().getString(ARG_STYLE_ID);
    }

    @Override
    public void onCreateOptionsMenu(Menu inMenu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_location, inMenu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to be called, which adds the location item.
        setHasOptionsMenu(true);
        FragSubmodelIncentivesBinding binding = FragSubmodelIncentivesBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        mListViewIncentives = rootView.findViewById(R.id.listViewIncentives);
        mSpinnerSubmodelStyles = rootView.findViewById(R.id.spinnerIncentivesSubmodel);
        mProgressBarIncentives = rootView.findViewById(R.id.progressBarIncentives);
        mTextViewEmptyView = rootView.findViewById(R.id.emptyIncentives);

        stylesAdapter = new StylesAdapter();
        mSpinnerSubmodelStyles.setAdapter(stylesAdapter);
        mSpinnerSubmodelStyles.setOnItemSelectedListener(this);

        // Both calls run on every view creation, so a recreated activity records another page
        // enter and requests the styles again.
        trackPageEnter();
        populateSubmodelsSpinner();
        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped, and selecting it sends no request.
        if (position == 0) {
            return;
        }
        // Hides the empty message left from a previous style before the new results arrive.
        mTextViewEmptyView.setVisibility(View.INVISIBLE);

        mStyleId = stylesAdapter.getObject(position).getStyleId();

        // Dropped now and rebuilt only when the incentives response arrives.
        mIncentivesAdapter = null;
        // submit the incentives request
        if (mStyleId != null) {
            analytics.trackSubmit(pageName, mVehicleMake, mVehicleModel, String.valueOf(mVehicleYear), mVehicleSubmodelName, String.valueOf(mVehicleSubmodelId));
            mProgressBarIncentives.setVisibility(View.VISIBLE);
            submit(new IncentivesRequest(mStyleId));
        } else {
            mProgressBarIncentives.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.location) {
            // Shows the zip code entry dialog inherited from the location-aware base class.
            showZipCodeEntryDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(ARG_STYLE_ID, mStyleId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        // Detail responses are routed by request type, so a null body still reaches
        // onSubmodelDetailResponseSuccess, which handles null. Incentives are routed by response
        // type, so a null incentives body is skipped.
        if (request instanceof SubmodelDetailRequest) {
            onSubmodelDetailResponseSuccess((SubmodelDetailResponse) response);
        } else if (response instanceof IncentivesResponse) {
            onIncentivesResponse((IncentivesResponse) response);
        }
        super.onSuccessResponse(request, response);
    }

    @Override
    public void onUserLocationProvided() {
        // Recreating the activity rebuilds this fragment, which requests the styles again and
        // reselects the current style through the saved style id.
        recreateActivity();
    }

}
