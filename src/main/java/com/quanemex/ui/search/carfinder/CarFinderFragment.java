/*
 * Drives a car search form: one CarFinderFacets object holds every chosen filter value and is kept
 * across recreation through the saved-instance Bundle. Tapping a row opens a selector screen for a
 * result, passing the current facets along. On RESULT_OK the returned facets replace the held
 * object, and a new count request is submitted. The row tied to that request code is then redrawn.
 * Each row shows its values joined with commas, or returns to its alternate state when nothing is
 * chosen, and the Models row is enabled only while at least one make is chosen. The match count is
 * requested on every start, after a selector returns OK and after Clear All, and the response
 * updates the count and hides the progress indicator.
 */
package com.quanemex.ui.search.carfinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.CarFinderInflateResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CarFinderInflateRequest;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.TransparentActivity;
import com.quanemex.util.AlternateTextView;
import com.quanemex.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class CarFinderFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key under which onSaveInstanceState stores the facets and onCreate reads them back.
     */
    private static final String STATE_CAR_FINDER_FACETS = "STATE_CAR_FINDER_FACETS";

    // Request codes for result
    private static final int REQUEST_CODE_MAKES = 1001;
    private static final int REQUEST_CODE_FEATURES = 1002;
    private static final int REQUEST_CODE_MODELS = 1003;
    private static final int REQUEST_CODE_TYPES = 1004;
    private static final int REQUEST_CODE_YEARS = 1005;
    private static final int REQUEST_CODE_PRICE = 1006;
    private static final int REQUEST_CODE_MPG = 1007;
    private static final int REQUEST_CODE_TRANSMISSION = 1008;
    /**
     * Each code goes to startSelector and comes back in onActivityResult to pick the rows to
     * redraw, so the codes must stay distinct; the engine code redraws the cylinder row.
     */
    private static final int REQUEST_CODE_ENGINE = 1009;

    private AlternateTextView mTextViewSelectFeatures;
    private AlternateTextView mTextViewSelectMakes;
    private AlternateTextView mTextViewSelectModels;
    private AlternateTextView mTextViewSelectTypes;
    private AlternateTextView mTextViewSelectYears;
    private AlternateTextView mTextViewSelectBasePrice;
    private AlternateTextView mTextViewSelectMpg;
    private AlternateTextView mTextViewSelectTransmission;
    private AlternateTextView mTextViewSelectEngine;
    private TextView mTextViewFoundCount;

    /**
     * Holds every selection shown by the rows and sent in requests. It is replaced as a whole,
     * never edited in place, on a selector result and on Clear All, and it is non-null from
     * onCreate onward.
     */
    private CarFinderFacets mCarFinderFacets;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved facets are restored; if there are none, the null check below
        // starts with empty facets.
        if (savedInstanceState != null) {
            mCarFinderFacets = (CarFinderFacets) savedInstanceState.getSerializable(STATE_CAR_FINDER_FACETS);
        }

        if (mCarFinderFacets == null) {
            mCarFinderFacets = new CarFinderFacets();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_finder, container, false);
        Button buttonFindCars = (Button) rootView.findViewById(R.id.button_find_cars);
        Button buttonClearAll = (Button) rootView.findViewById(R.id.button_clear_all);
        mTextViewSelectFeatures = (AlternateTextView) rootView.findViewById(R.id.textViewSelectFeatures);
        mTextViewSelectMakes = (AlternateTextView) rootView.findViewById(R.id.textViewSelectMake);
        mTextViewSelectModels = (AlternateTextView) rootView.findViewById(R.id.textViewSelectModels);
        mTextViewSelectTypes = (AlternateTextView) rootView.findViewById(R.id.textViewSelectType);
        mTextViewSelectYears = (AlternateTextView) rootView.findViewById(R.id.textViewSelectYears);
        mTextViewSelectBasePrice = (AlternateTextView) rootView.findViewById(R.id.textViewSelectBasePrice);
        mTextViewSelectMpg = (AlternateTextView) rootView.findViewById(R.id.textViewSelectMpg);
        mTextViewSelectTransmission = (AlternateTextView) rootView.findViewById(R.id.textViewSelectTransmission);
        mTextViewSelectEngine = (AlternateTextView) rootView.findViewById(R.id.textViewSelectEngine);
        mTextViewFoundCount = (TextView) rootView.findViewById(R.id.text_view_found_count);

        buttonFindCars.setOnClickListener(this);
        buttonClearAll.setOnClickListener(this);
        mTextViewSelectFeatures.setOnClickListener(this);
        mTextViewSelectMakes.setOnClickListener(this);
        mTextViewSelectModels.setOnClickListener(this);
        mTextViewSelectTypes.setOnClickListener(this);
        mTextViewSelectYears.setOnClickListener(this);
        mTextViewSelectBasePrice.setOnClickListener(this);
        mTextViewSelectMpg.setOnClickListener(this);
        mTextViewSelectTransmission.setOnClickListener(this);
        mTextViewSelectEngine.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows a count of 0 until the first CarFinderInflateResponse arrives.
        mTextViewFoundCount.setText(
            Utils.getQuantityStringWithZero(R.plurals.car_finder_found_count, R.string.no_car_finder_found_count, 0));
        // Makes is applied before Models because applyMakesList resets and disables the Models row
        // when no make is chosen; applyModelList then writes the model text if models are present.
        applyMakesList();
        applyModelList();
        applyFeaturesList();
        applyTypesList();
        applyYearsList();
        applyPriceList();
        applyMpgList();
        applyTransmissionList();
        applyCylindersList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the count is requested again whenever the fragment comes back
        // into view.
        requestCarFinder();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_CAR_FINDER_FACETS, mCarFinderFacets);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK takes the facets returned under "EXTRA_CAR_FINDER_FACETS" and requests a
        // new count; any other result code keeps the current facets.
        if (resultCode == Activity.RESULT_OK) {
            mCarFinderFacets = (CarFinderFacets) data.getSerializableExtra("EXTRA_CAR_FINDER_FACETS");
            requestCarFinder();
        }

        // Runs for every result code, so a cancelled selector still redraws its row from the
        // unchanged facets. Makes also redraws Models because the make selection decides whether
        // Models is enabled.
        switch (requestCode) {
            case REQUEST_CODE_MAKES:
                applyMakesList();
                applyModelList();
                break;
            case REQUEST_CODE_FEATURES:
                applyFeaturesList();
                break;
            case REQUEST_CODE_MODELS:
                applyModelList();
                break;
            case REQUEST_CODE_TYPES:
                applyTypesList();
                break;
            case REQUEST_CODE_YEARS:
                applyYearsList();
                break;
            case REQUEST_CODE_PRICE:
                applyPriceList();
                break;
            case REQUEST_CODE_MPG:
                applyMpgList();
                break;
            case REQUEST_CODE_TRANSMISSION:
                applyTransmissionList();
                break;
            case REQUEST_CODE_ENGINE:
                applyCylindersList();
        }
    }

    @Override
    public void onClick(View view) {
        // Features, Make, Models and Type go to the FacetType overload (FacetSelectorFragment).
        // Years, price, MPG, transmission and engine go to the SelectorType overload
        // (AdvancedFilteringFragment).
        switch (view.getId()) {
            case R.id.button_clear_all:
                onClearAllButtonPressed();
                break;
            case R.id.button_find_cars:
                onFindButtonPressed();
                break;
            case R.id.textViewSelectFeatures:
                startSelector(FacetType.FEATURE, REQUEST_CODE_FEATURES);
                break;
            case R.id.textViewSelectMake:
                startSelector(FacetType.MAKE, REQUEST_CODE_MAKES);
                break;
            case R.id.textViewSelectModels:
                startSelector(FacetType.MODEL, REQUEST_CODE_MODELS);
                break;
            case R.id.textViewSelectType:
                startSelector(FacetType.TYPE, REQUEST_CODE_TYPES);
                break;
            case R.id.textViewSelectYears:
                startSelector(SelectorType.YEAR, REQUEST_CODE_YEARS);
                break;
            case R.id.textViewSelectBasePrice:
                startSelector(SelectorType.PRICE, REQUEST_CODE_PRICE);
                break;
            case R.id.textViewSelectMpg:
                startSelector(SelectorType.MPG, REQUEST_CODE_MPG);
                break;
            case R.id.textViewSelectTransmission:
                startSelector(SelectorType.TRANSMISSION, REQUEST_CODE_TRANSMISSION);
                break;
            case R.id.textViewSelectEngine:
                startSelector(SelectorType.ENGINE, REQUEST_CODE_ENGINE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object responseData) {
        // Only CarFinderInflateResponse is handled; any other response type is ignored here.
        if (responseData instanceof CarFinderInflateResponse) {
            onCarFinderInflateResponse((CarFinderInflateResponse) responseData);
        }
    }

    private void onCarFinderInflateResponse(CarFinderInflateResponse carFinderInflateResponse) {
        // The count comes from getResultsCount. Progress was shown by requestCarFinder and is
        // hidden here once the response arrives.
        mTextViewFoundCount.setText(Utils.getQuantityStringWithZero(R.plurals.car_finder_found_count, R.string.no_car_finder_found_count, carFinderInflateResponse.getResultsCount()));
        setActionBarProgressVisibility(false);
    }

    private void requestCarFinder() {
        // Progress stays visible until onCarFinderInflateResponse hides it.
        setActionBarProgressVisibility(true);
        submit(new CarFinderInflateRequest(mCarFinderFacets));
    }

    private void onFindButtonPressed() {
        // Hands the current facets to the results screen under "ARG_CAR_FINDER_FACETS". No request
        // code is set, so nothing comes back through onActivityResult.
        new FragmentHolderActivity.Builder(this, CarFinderResultFragment.class)
            .bundleSerializable("ARG_CAR_FINDER_FACETS", mCarFinderFacets)
            .title(R.string.actionbar_search_results)
            .buildAndStart();
    }

    private void onClearAllButtonPressed() {
        // Fresh empty facets; the Models row is also disabled, matching the no-make branch of
        // applyMakesList.
        mCarFinderFacets = new CarFinderFacets();

        mTextViewSelectFeatures.restoreAlternateState();
        mTextViewSelectMakes.restoreAlternateState();
        mTextViewSelectModels.restoreAlternateState();
        mTextViewSelectModels.setEnabled(false);
        mTextViewSelectTypes.restoreAlternateState();
        mTextViewSelectYears.restoreAlternateState();
        mTextViewSelectBasePrice.restoreAlternateState();
        mTextViewSelectMpg.restoreAlternateState();
        mTextViewSelectTransmission.restoreAlternateState();
        mTextViewSelectEngine.restoreAlternateState();

        requestCarFinder();
    }

    /**
     * The FacetType is sent as its ordinal under "CAR_FINDER_TYPE", so reordering the FacetType
     * constants changes what the selector receives. The facets go under "EXTRA_CAR_FINDER_FACETS",
     * the same key onActivityResult reads the result from.
     */
    private void startSelector(FacetType facetType, int requestCode) {
        new FragmentHolderActivity.Builder(this, FacetSelectorFragment.class)
            .theme(R.style.QuanemexActivity_Transparent)
            .navigationDrawerAvailable(false)
            .bundleSerializable("EXTRA_CAR_FINDER_FACETS", mCarFinderFacets)
            .bundleInt("CAR_FINDER_TYPE", facetType.ordinal())
            .requestCode(requestCode)
            .buildAndStart();
    }

    /**
     * Like the FacetType overload, except it targets AdvancedFilteringFragment inside
     * TransparentActivity, sends the SelectorType ordinal under "ARG_TYPE" and sends the facets
     * under "ARG_CAR_FINDER_FACETS".
     */
    private void startSelector(SelectorType selectorType, int requestCode) {
        new FragmentHolderActivity.Builder(this, AdvancedFilteringFragment.class)
            .requestCode(requestCode)
            .bundleInt("ARG_TYPE", selectorType.ordinal())
            .bundleSerializable("ARG_CAR_FINDER_FACETS", mCarFinderFacets)
            .holderClass(TransparentActivity.class)
            .buildAndStart();
    }

    /**
     * With makes chosen, the joined makes are shown and Models is enabled. With none, both rows
     * return to their alternate state and Models is disabled, so models cannot be picked without a
     * make.
     */
    private void applyMakesList() {
        if (isHasSelectedMakes()) {
            String makeString = createFacetsDescription(mCarFinderFacets.getMake());
            mTextViewSelectMakes.setMainText(makeString);
            mTextViewSelectModels.setEnabled(true);
        } else {
            mTextViewSelectMakes.restoreAlternateState();
            mTextViewSelectModels.restoreAlternateState();
            mTextViewSelectModels.setEnabled(false);
        }
    }

    private void applyFeaturesList() {
        applyList(mTextViewSelectFeatures, mCarFinderFacets.getFeatures(), isHasSelectedFeatures());
    }

    private void applyModelList() {
        applyList(mTextViewSelectModels, mCarFinderFacets.getModel(), isHasSelectedModels());
    }

    private void applyTypesList() {
        applyList(mTextViewSelectTypes, mCarFinderFacets.getType(), isHasSelectedTypes());
    }

    private void applyYearsList() {
        applyList(mTextViewSelectYears, mCarFinderFacets.getYear(), isHasSelectedYears());
    }

    private void applyPriceList() {
        applyList(mTextViewSelectBasePrice, mCarFinderFacets.getBasePrice(), isHasSelectedPrice());
    }

    private void applyMpgList() {
        applyList(mTextViewSelectMpg, mCarFinderFacets.getMPGRange(), isHasSelectedMpg());
    }

    private void applyTransmissionList() {
        applyList(mTextViewSelectTransmission, mCarFinderFacets.getBaseTransmissionType(), isHasSelectedTransmission());
    }

    /**
     * The isHas flag guards createFacetsDescription, which fails on an empty list; callers pass
     * the matching isHasSelected* result for the same list.
     */
    private void applyList(AlternateTextView textView, List<String> facets, boolean isHas) {
        if (isHas) {
            textView.setMainText(createFacetsDescription(facets));
        } else {
            textView.restoreAlternateState();
        }
    }

    /**
     * Each value gets " cyl" appended before joining, e.g. ["4", "6"] becomes "4 cyl, 6 cyl".
     */
    private void applyCylindersList() {
        if (isHasSelectedCylinders()) {
            List<String> cylindersList = new ArrayList<>();
            for (String cylinder : mCarFinderFacets.getBaseCylinder()) {
                cylindersList.add(cylinder + " cyl");
            }
            String cylinderString = createFacetsDescription(cylindersList);
            mTextViewSelectEngine.setMainText(cylinderString);
        } else {
            mTextViewSelectEngine.restoreAlternateState();
        }
    }

    /**
     * Joins the values with ", " and then trims at the end. The list must be non-empty: with
     * nothing appended the length is 0 and delete(-2, 0) throws StringIndexOutOfBoundsException.
     */
    private String createFacetsDescription(List<String> facets) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String facet : facets) {
            stringBuilder.append(facet).append(", ");
        }
        // Removes the trailing ", ". For ["Ford", "Honda"] the builder holds "Ford, Honda, "
        // (length 13); delete(11, 13) leaves "Ford, Honda".
        stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
        return stringBuilder.toString();
    }

    /**
     * Each isHasSelected* check treats a null list and an empty list alike as no selection.
     */
    private boolean isHasSelectedMakes() {
        return mCarFinderFacets.getMake() != null && !mCarFinderFacets.getMake().isEmpty();
    }

    private boolean isHasSelectedModels() {
        return mCarFinderFacets.getModel() != null && !mCarFinderFacets.getModel().isEmpty();
    }

    private boolean isHasSelectedFeatures() {
        return mCarFinderFacets.getFeatures() != null && !mCarFinderFacets.getFeatures().isEmpty();
    }

    private boolean isHasSelectedTypes() {
        return mCarFinderFacets.getType() != null && !mCarFinderFacets.getType().isEmpty();
    }

    private boolean isHasSelectedYears() {
        return mCarFinderFacets.getYear() != null && !mCarFinderFacets.getYear().isEmpty();
    }

    private boolean isHasSelectedPrice() {
        return mCarFinderFacets.getBasePrice() != null && !mCarFinderFacets.getBasePrice().isEmpty();
    }

    private boolean isHasSelectedMpg() {
        return mCarFinderFacets.getMPGRange() != null && !mCarFinderFacets.getMPGRange().isEmpty();
    }

    private boolean isHasSelectedTransmission() {
        return mCarFinderFacets.getBaseTransmissionType() != null && !mCarFinderFacets.getBaseTransmissionType().isEmpty();
    }

    private boolean isHasSelectedCylinders() {
        return mCarFinderFacets.getBaseCylinder() != null && !mCarFinderFacets.getBaseCylinder().isEmpty();
    }

    /**
     * Nine string lists, one per filter, Serializable so the object can travel in Bundle arguments
     * and Intent extras. The getters return the stored lists themselves, so a caller that adds to
     * a returned list changes this object.
     */
    public static class CarFinderFacets implements Serializable {

        private List<String> mBaseCylinder = new ArrayList<>();
        private List<String> mModel = new ArrayList<>();
        private List<String> mMPGRange = new ArrayList<>();
        private List<String> mFeatures = new ArrayList<>();
        private List<String> mYear = new ArrayList<>();
        private List<String> mBaseTransmissionType = new ArrayList<>();
        private List<String> mType = new ArrayList<>();
        private List<String> mBasePrice = new ArrayList<>();
        private List<String> mMake = new ArrayList<>();

        public List<String> getBaseCylinder() {
            return mBaseCylinder;
        }

        public List<String> getModel() {
            return mModel;
        }

        public List<String> getMPGRange() {
            return mMPGRange;
        }

        public List<String> getFeatures() {
            return mFeatures;
        }

        public List<String> getYear() {
            return mYear;
        }

        public List<String> getBaseTransmissionType() {
            return mBaseTransmissionType;
        }

        public List<String> getType() {
            return mType;
        }

        public List<String> getBasePrice() {
            return mBasePrice;
        }

        public List<String> getMake() {
            return mMake;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CarFinderFacets)) {
                return false;
            }

            final CarFinderFacets facets = (CarFinderFacets) o;

            // Compares the nine lists with List equality, so the same values in a different order
            // make the objects unequal.
            return new EqualsBuilder()
                .append(mBaseCylinder, facets.mBaseCylinder)
                .append(mModel, facets.mModel)
                .append(mMPGRange, facets.mMPGRange)
                .append(mFeatures, facets.mFeatures)
                .append(mYear, facets.mYear)
                .append(mBaseTransmissionType, facets.mBaseTransmissionType)
                .append(mType, facets.mType)
                .append(mBasePrice, facets.mBasePrice)
                .append(mMake, facets.mMake)
                .isEquals();
        }

        @Override
        public int hashCode() {
            // Hashes the same nine fields used by equals, so objects that are equal also hash
            // equal.
            return new HashCodeBuilder(17, 37)
                .append(mBaseCylinder)
                .append(mModel)
                .append(mMPGRange)
                .append(mFeatures)
                .append(mYear)
                .append(mBaseTransmissionType)
                .append(mType)
                .append(mBasePrice)
                .append(mMake)
                .toHashCode();
        }
    }
}
