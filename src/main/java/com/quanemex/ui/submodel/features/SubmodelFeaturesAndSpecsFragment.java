/*
 * Shows the colours and features of one vehicle submodel style. Arguments give make, model, year,
 * submodel and PSS. onActivityCreated requests submodel details, whose styles fill a spinner.
 * Picking a style requests features and specs for that style id, and generateItems flattens the
 * reply into rows for FeaturesAndSpecsAdapter. Both replies come through onSuccessResponse and are
 * told apart by type. mStyleId is shared state: seeded from arguments or saved state, used to
 * preselect the spinner, updated on selection and saved again for recreation.
 */
package com.quanemex.ui.submodel.features;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.FeaturesAndAspecsResponse;
import com.quanemex.api.model.Style;
import com.quanemex.api.model.SubmodelDetailResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.FeaturesAndAspecRequest;
import com.quanemex.api.request.SubmodelDetailRequest;
import com.quanemex.databinding.FragSubmodelFeaturesAndSpecsBinding;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.submodel.StylesAdapter;
import com.quanemex.util.UiUtils;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

public class SubmodelFeaturesAndSpecsFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {


    /**
     * These keys are shared by getBundle, start, onCreate and onSaveInstanceState, so a rename
     * must reach all of them.
     */
    public static final String ARGS_SUBMODEL_NAME = "submodel_name";
    public static final String ARG_STYLE_ID = "style_id";
    public static final String ARGS_SUBMODEL_ID = "submodel_id";
    public static final String ARGS_YEAR = "year";
    public static final String ARGS_MAKE = "make";
    public static final String ARGS_MODEL = "model";
    public static final String ARGS_PSS = "pss";
    public static final String ARG_SUBMODEL = "submodel";

    /**
     * Its toString goes into the detail request and both tracking events. It is also compared with
     * VehiclePSS.NEW to build the page name.
     */
    private VehiclePSS mSubmodelPSS;

    private String mVehicleMake;
    private String mVehicleModel;
    private String mVehicleSubmodelName;
    private int mVehicleYear;
    private int mVehicleSubmodelId;

    private ProgressBar mProgressBarFeatures;

    private String mVehicleSubmodel;
    private String mStyleId;
    private Spinner mSpinnerStyles;
    private StylesAdapter stylesAdapter;
    private ListView listView;
    /**
     * Both maps hold the latest features response and stay null until one arrives.
     */
    private Map<String, List<FeaturesAndAspecsResponse.FeaturesColor>> mColorsMap;
    private Map<String, ? extends Map<String, List<String>>> mFeaturesMap;
    private FeaturesAndSpecsAdapter adapter;

    /**
     * Held per instance. It is rewritten in onCreateView and read by both
     * tracking methods.
     */
    private String pageName = "";

    /**
     * Colours come first: one header, then for each colour group a subheader and one row per
     * colour. Each feature section follows as an upper-cased header; each inner key becomes a
     * subheader, and its strings are joined into one option row. For example, {"Interior":
     * {"Seats": ["Leather", "Heated"]}} gives "INTERIOR", then "Seats", then "Leather\nHeated".
     * Row order follows the maps' iteration order. A null map adds nothing.
     */
    private List<FeaturesAndSpecsAdapter.Item> generateItems() {

        List<FeaturesAndSpecsAdapter.Item> items = Lists.newArrayList();

        if (mColorsMap != null) {
            items.add(new FeaturesAndSpecsAdapter.HeaderItem(getString(R.string.features_colors)));

            for (Map.Entry<String, List<FeaturesAndAspecsResponse.FeaturesColor>> entry : mColorsMap.entrySet()) {
                items.add(new FeaturesAndSpecsAdapter.SubHeaderItem(entry.getKey()));

                for (FeaturesAndAspecsResponse.FeaturesColor color : entry.getValue())
                    items.add(new FeaturesAndSpecsAdapter.ColorItem(color));
            }
        }

        if (mFeaturesMap != null) {
            for (Map.Entry<String, ? extends Map<String, List<String>>> headerEntry : mFeaturesMap.entrySet()) {
                // This looks up the same map that headerEntry.getValue() holds.
                Map<String, List<String>> featuresMap = mFeaturesMap.get(headerEntry.getKey());

                items.add(new FeaturesAndSpecsAdapter.HeaderItem(headerEntry.getKey().toUpperCase()));

                for (Map.Entry<String, List<String>> list : featuresMap.entrySet()) {
                    items.add(new FeaturesAndSpecsAdapter.SubHeaderItem(list.getKey()));
                    items.add(new FeaturesAndSpecsAdapter.OptionItem(TextUtils.join("\n", list.getValue())));
                }
            }
        }

        return items;
    }

    /**
     * Puts each value under the key that onCreate reads it back from.
     */
    public static Bundle getBundle(String submodel, String name, int id, int year, String make, String model, VehiclePSS pss, String styleId) {
        Bundle args = new Bundle();

        args.putString(ARGS_SUBMODEL_NAME, name);
        args.putInt(ARGS_SUBMODEL_ID, id);
        args.putInt(ARGS_YEAR, year);
        args.putString(ARGS_MAKE, make);
        args.putString(ARGS_MODEL, model);
        args.putSerializable(ARGS_PSS, pss);
        args.putString(ARG_SUBMODEL, submodel);
        args.putString(ARG_STYLE_ID, styleId);

        return args;
    }

    /**
     * Hides the spinner-triggered progress bar and replaces every row with the new response's
     * content.
     */
    private void onFeaturesAndAspecsResponse(FeaturesAndAspecsResponse response) {
        mProgressBarFeatures.setVisibility(View.GONE);

        this.mColorsMap = response.getColorsMap();
        this.mFeaturesMap = response.getFeaturesMap();

        adapter.setObjects(generateItems());
    }

    /**
     * A null response returns before the progress bar is hidden.
     */
    private void onSubmodelDetailResponse(SubmodelDetailResponse response) {

        if (response == null) return;

        mProgressBarFeatures.setVisibility(View.GONE);

        stylesAdapter.setObjects(getString(R.string.spinner_prompt), response.getSortedStyles());

        // Stays 0 when no style id matches, so the first entry is selected.
        int selectedStylePosition = 0;

        // get position of style from args
        if (mStyleId != null) {
            int position = 0;

            // The loop index counts over getObjects(), and that count is passed to setSelection as
            // the spinner position.
            for (Style s : stylesAdapter.getObjects()) {
                if (mStyleId.equals(s.getStyleId())) {
                    selectedStylePosition = position;
                    break;
                }
                position++;
            }

            if (selectedStylePosition >= 0) {
                mSpinnerStyles.setSelection(selectedStylePosition);
            }

        } else {
            // With no style id to preselect, the spinner is opened once the activity is ready, so
            // the user is asked to pick a style.
            UiUtils.doAfterActivityInit(this, new Runnable() {
                @Override
                public void run() {
                    mSpinnerStyles.performClick();
                }
            });
        }

        // Stores the id at the chosen position, so onSaveInstanceState saves what the spinner now
        // shows.
        mStyleId = stylesAdapter.getObjects().get(selectedStylePosition).getStyleId();
    }

    /**
     * Submits the details request. The styles arrive later through onSuccessResponse and
     * onSubmodelDetailResponse.
     */
    private void populateSubmodelsSpinner() {
        SubmodelDetailRequest request = new SubmodelDetailRequest(
                mVehicleSubmodel,
                mVehicleSubmodelName,
                mVehicleSubmodelId,
                mVehicleYear,
                mVehicleMake,
                mVehicleModel,
                mSubmodelPSS.toString());

        submit(request);
    }

    /**
     * Launches a FragmentHolderActivity hosting this fragment with the same argument keys as
     * getBundle, plus the screen title.
     */
    public static void start(Context context, String submodel, String name, int id, int year, String make, String model, VehiclePSS pss, String styleId) {
        new FragmentHolderActivity.Builder(context, SubmodelFeaturesAndSpecsFragment.class)
                .bundleString(ARGS_SUBMODEL_NAME, name)
                .bundleInt(ARGS_SUBMODEL_ID, id)
                .bundleInt(ARGS_YEAR, year)
                .bundleString(ARGS_MAKE, make)
                .bundleString(ARGS_MODEL, model)
                .bundleSerializable(ARGS_PSS, pss)
                .bundleString(ARG_SUBMODEL, submodel)
                .bundleString(ARG_STYLE_ID, styleId)
                .title(R.string.title_activity_vehicle_features_and_specs)
                .buildAndStart();
    }

    /**
     * Reads pageName, so it must run after onCreateView sets it. The year is sent as its decimal
     * string.
     */
    private void trackPageEnter() {

        TrackingEvent trackingEvent = new TrackingEvent(
                pageName,
                TrackingEventType.PageEnter,
                null,
                null,
                mVehicleMake,
                mVehicleModel,
                String.valueOf(mVehicleYear),
                mVehicleSubmodelName,
                mSubmodelPSS.toString(),
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false);

        TrackingService.INSTANCE.trackEvent(trackingEvent);
    }

    /**
     * Sends the same vehicle fields as trackPageEnter under the UserSelection event type.
     */
    private void trackVehicleSelect() {
        TrackingEvent trackingEvent = new TrackingEvent(
                pageName,
                TrackingEventType.UserSelection,
                null,
                null,
                mVehicleMake,
                mVehicleModel,
                String.valueOf(mVehicleYear),
                mVehicleSubmodelName,
                mSubmodelPSS.toString(),
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false);

        TrackingService.INSTANCE.trackEvent(trackingEvent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A saved style id overrides the one from the arguments, so recreation keeps the user's
        // last choice.
        if (savedInstanceState != null) {
            mStyleId = savedInstanceState.getString(ARG_STYLE_ID);
        }

        populateSubmodelsSpinner();

        // listView must already come from onCreateView. The features response fills this adapter.
        adapter = new FeaturesAndSpecsAdapter(getAppCompatActivity());
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments returns null when no arguments were set, so the fragment must be created
        // through getBundle or start.
        mSubmodelPSS = (VehiclePSS) getArguments().getSerializable(ARGS_PSS);
        mVehicleMake = getArguments().getString(ARGS_MAKE);
        mVehicleModel = getArguments().getString(ARGS_MODEL);
        mVehicleSubmodelId = getArguments().getInt(ARGS_SUBMODEL_ID);
        mVehicleSubmodelName = getArguments().getString(ARGS_SUBMODEL_NAME);
        mVehicleYear = getArguments().getInt(ARGS_YEAR);
        mVehicleSubmodel = getArguments().getString(ARG_SUBMODEL);
        mStyleId = getArguments().getString(ARG_STYLE_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragSubmodelFeaturesAndSpecsBinding binding = FragSubmodelFeaturesAndSpecsBinding.inflate(inflater, container, false);

        View view = binding.getRoot();

        mSpinnerStyles = (Spinner) view.findViewById(R.id.spinnerFeaturesSubmodelStyles);
        // The fragment itself listens, so spinner changes reach onItemSelected.
        mSpinnerStyles.setOnItemSelectedListener(this);

        mProgressBarFeatures = (ProgressBar) view.findViewById(R.id.progressBarFeaturesAndSpecs);

        listView = (ListView) view.findViewById(R.id.listView);

        stylesAdapter = new StylesAdapter();
        mSpinnerStyles.setAdapter(stylesAdapter);

        // The page name depends on whether the PSS is NEW and is set before trackPageEnter reads
        // it.
        pageName = Analytics.buildPageName(mSubmodelPSS == VehiclePSS.NEW, "mydp_features");

        trackPageEnter();

        return view;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (position == 0) return;  // Exclude hint

        mProgressBarFeatures.setVisibility(View.VISIBLE);

        // The selected id is stored before the request, so it is what onSaveInstanceState keeps.
        mStyleId = stylesAdapter.getObject(position).getStyleId();

        FeaturesAndAspecRequest request = new FeaturesAndAspecRequest(mStyleId);
        // The reply reaches onFeaturesAndAspecsResponse through onSuccessResponse.
        submit(request);

        trackVehicleSelect();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Restored in onActivityCreated, overriding the id from the arguments.
        outState.putString(ARG_STYLE_ID, mStyleId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object responseObject) {

        // Replies of any other type are ignored.
        if (responseObject instanceof FeaturesAndAspecsResponse) {
            onFeaturesAndAspecsResponse((FeaturesAndAspecsResponse) responseObject);
        } else if (responseObject instanceof SubmodelDetailResponse) {
            onSubmodelDetailResponse((SubmodelDetailResponse) responseObject);
        }
    }
}
