/*
 * Base screen for pricing one submodel, where the user picks a style from a spinner. onCreate
 * reads the vehicle details from the arguments, and onViewCreated binds the views and attaches the
 * StylesAdapter. onStart either requests the submodel details or reuses the response already
 * cached on this retained instance. The response fills the spinner, which either selects the
 * initial style or opens itself so the user can pick one. A selection calls the subclass's
 * onStyleSelected. Subclasses then issue pricing requests, for example through
 * internalFireTMVRequest, and TMV results reach onTmvResponse through onSuccessResponse. Choosing
 * a new location recreates the whole activity.
 */
package com.quanemex.ui.submodel.pricing;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.messenger.SubmitStrategy;
import com.quanemex.api.model.Style;
import com.quanemex.api.model.SubmodelDetailResponse;
import com.quanemex.api.model.TmvResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.SubmodelDetailRequest;
import com.quanemex.api.request.TrueMarketValueRequest;
import com.quanemex.location.LocationAwareFragment;
import com.quanemex.ui.submodel.StylesAdapter;
import com.quanemex.util.UiUtils;

import java.util.List;

public abstract class AbsVehiclePricingFragment extends LocationAwareFragment implements AdapterView.OnItemSelectedListener {

    public static final String ARG_DATABASE_ID = "database_id";
    public static final String ARG_MAKE = "make";
    public static final String ARG_MODEL = "model";
    public static final String ARG_STYLE_ID = "style_id";
    public static final String ARG_SUBMODEL = "submodel";
    public static final String ARG_SUBMODEL_ID = "submodel_id";
    public static final String ARG_SUBMODEL_NAME = "submodel_name";
    public static final String ARG_TYPE = "type";
    public static final String ARG_YEAR = "year";
    public static final String BROADCAST_ACTION = "configuration_changed";
    protected static final String TAG = "AbsVehiclePricingFrag";
    protected long mDatabaseId;
    /**
     * Style id from the selection before the current one; it is passed to onStyleSelected as its
     * previous value.
     */
    protected String mPreviousStyleId;
    protected String mStyleId;

    protected TextView mTextViewDollarLabel1;
    protected TextView mTextViewDollarLabel2;
    protected TextView mTextViewDollarLabel3;
    protected TextView mTextViewDollarValue1;
    protected TextView mTextViewDollarValue2;
    protected TextView mTextViewDollarValue3;
    protected String mVehicleMake;
    protected String mVehicleModel;
    protected String mVehicleSubmodelName;
    protected String mVehicleSubmodel;
    protected int mVehicleYear;
    protected VehiclePSS mSubmodelPSS;
    /**
     * Style to preselect when the spinner is filled. It starts from the arguments and is updated
     * on every selection, so a refill reselects the last choice.
     */
    protected String mInitialStyleId;
    protected int mVehicleSubmodelId;
    /**
     * Cached details response. Because the instance is retained, this survives recreation, and
     * onStart can refill the spinner without a new request.
     */
    protected SubmodelDetailResponse mSubmodelDetailResponse;
    private StylesAdapter stylesAdapter;
    private Spinner mSpinnerSubmodelStyles;
    private ProgressBar mProgressBarPricing;

    /**
     * Puts the sorted styles behind the prompt. It then looks for the first entry in getObjects()
     * whose id equals mInitialStyleId and uses that index as the spinner position. If there is no
     * initial id, or no entry matches, the spinner is clicked open after the activity finishes
     * initializing. The progress bar is hidden in every branch.
     */
    private void populateStylesSpinner(SubmodelDetailResponse responseData) {
        stylesAdapter.setObjects(getString(R.string.spinner_prompt), responseData.getSortedStyles());
        if (mInitialStyleId != null) {
            int i = 0;
            boolean found = false;
            for (Style s : stylesAdapter.getObjects()) {
                if (mInitialStyleId.equals(s.getStyleId())) {
                    found = true;
                    break;
                } else {
                    i++;
                }
            }
            // A loop that ends without a match leaves i equal to the number of objects, so it is
            // reset to -1 to fall into the open-spinner branch.
            if (!found) {
                i = -1;
            }
            if (i > -1) {
                mSpinnerSubmodelStyles.setSelection(i); // This will cause the fetch data
            } else {
                // The initial style is absent from this response, so the user has to choose one.
                UiUtils.doAfterActivityInit(this, new Runnable() {
                    @Override
                    public void run() {
                        getSpinnerSubmodelStyles(AbsVehiclePricingFragment.this).performClick();
                    }
                });
            }
        } else {
            UiUtils.doAfterActivityInit(this, new Runnable() {
                @Override
                public void run() {
                    getSpinnerSubmodelStyles(AbsVehiclePricingFragment.this).performClick();
                }
            });
        }
        mProgressBarPricing.setVisibility(View.GONE);
    }

    protected abstract void fireTmvRequest();

    /**
     * Builds the request from the current mStyleId and mSubmodelPSS, so a style must already be
     * selected. With the CANCEL_PREVIOUS strategy, a newer TMV request submitted before an older
     * one answers takes its place.
     */
    protected void internalFireTMVRequest(String conditionType, int miles, String zipCode, List<String> options) {
        BaseRequest<TmvResponse> request = new TrueMarketValueRequest(mStyleId, mSubmodelPSS, conditionType, miles, zipCode, options);
        request.setSubmitStrategy(SubmitStrategy.CANCEL_PREVIOUS);
        submit(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it mSubmodelDetailResponse and the style ids, across
        // configuration changes.
        setRetainInstance(true);
        // The literal keys match the ARG_ constants' values. getArguments() must not be null; a
        // missing numeric key reads as 0 and a missing string key as null.
        mDatabaseId = getArguments().getLong("database_id");
        mVehicleSubmodelName = getArguments().getString("submodel_name");
        mVehicleSubmodelId = getArguments().getInt("submodel_id");
        mVehicleYear = getArguments().getInt("year");
        mVehicleMake = getArguments().getString("make");
        mVehicleModel = getArguments().getString("model");
        mVehicleSubmodel = getArguments().getString("submodel");
        mSubmodelPSS = (VehiclePSS) getArguments().getSerializable("type");
        mInitialStyleId = getArguments().getString("style_id");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_location, menu);
    }

    public abstract void onInfoClicked();

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Position 0 never triggers a fetch.
        if (position != 0) {
            Style style = stylesAdapter.getObject(position);
            // Selecting the same style again, ignoring case, does nothing. The first selection
            // always passes, because equalsIgnoreCase(null) returns false.
            if (!style.getStyleId().equalsIgnoreCase(mStyleId)) {
                mStyleId = style.getStyleId();
                mInitialStyleId = style.getStyleId();
                // The subclass receives the old mPreviousStyleId before it is replaced with the
                // new id.
                onStyleSelected(mStyleId, mPreviousStyleId);
                mPreviousStyleId = mStyleId;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.location) {
            showZipCodeEntryDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mSubmodelDetailResponse == null) {
            // mSubmodelPSS must be non-null, because its name() is sent with the request.
            submit(new SubmodelDetailRequest(mVehicleSubmodel, mVehicleSubmodelName, mVehicleSubmodelId, mVehicleYear, mVehicleMake, mVehicleModel, mSubmodelPSS.name()));
        } else {
            populateStylesSpinner(mSubmodelDetailResponse);
        }
    }

    public abstract void onStyleSelected(String newStyleId, String previousStyleId);

    @Override
    protected void onSuccessResponse(BaseRequest request, Object responseData) {
        // Only TMV and submodel-detail responses are handled here. Subclasses route their own
        // request types before falling back to this method.
        if (request instanceof TrueMarketValueRequest) {
            onTmvResponse((TmvResponse) responseData);
        } else if (request instanceof SubmodelDetailRequest) {
            mSubmodelDetailResponse = (SubmodelDetailResponse) responseData;
            populateStylesSpinner(mSubmodelDetailResponse);
        }
    }

    public abstract void onTmvResponse(@Nullable TmvResponse responseData);

    @Override
    public void onUserLocationProvided() {
        // A new zip code is applied by recreating the activity instead of refreshing this screen
        // in place.
        recreateActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        mTextViewDollarLabel1 = view.findViewById(R.id.textViewDollarLabel1);
        mTextViewDollarValue1 = view.findViewById(R.id.textViewDollarValue1);
        mTextViewDollarLabel2 = view.findViewById(R.id.textViewDollarLabel2);
        mTextViewDollarValue2 = view.findViewById(R.id.textViewDollarValue2);
        mTextViewDollarLabel3 = view.findViewById(R.id.textViewDollarLabel3);
        mTextViewDollarValue3 = view.findViewById(R.id.textViewDollarValue3);
        mSpinnerSubmodelStyles = view.findViewById(R.id.spinnerSubmodelStyles);
        mProgressBarPricing = view.findViewById(R.id.progressBarPricing);
        ImageView imageViewInfo = view.findViewById(R.id.imageViewInfo);
        // The info icon is optional in the layout; without it, onInfoClicked is never triggered
        // from here.
        if (imageViewInfo != null) {
            imageViewInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onInfoClicked();
                }
            });
        }
        stylesAdapter = new StylesAdapter();
        mSpinnerSubmodelStyles.setAdapter(stylesAdapter);
        mSpinnerSubmodelStyles.setOnItemSelectedListener(this);
    }

    /**
     * Used by the deferred Runnables in populateStylesSpinner, so the spinner field is read when
     * the Runnable runs, not when it is posted.
     */
    static Spinner getSpinnerSubmodelStyles(AbsVehiclePricingFragment f) {
        return f.mSpinnerSubmodelStyles;
    }

    /**
     * Callback contract for adding a pricing card with a title, a price and a
     * placeholder-visibility flag, and for clearing all cards.
     */
    public interface PricingCardListener {
        public void onAddNewCard(String title, String price, boolean isValueVisiblePlaceholder);

        public void onClearCards();
    }
}
