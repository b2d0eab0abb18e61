/*
 * Shows a grid of vehicle submodels found for a make, model, year and publication state.
 * getInstance packs those criteria into the arguments, onCreate reads them back, and onCreateView
 * starts a search when a model is present. startSearch stores the criteria, calls
 * cancelAllRequests and then submits a VehicleSearchRequest. The success callback sorts the
 * submodels by name, builds a new adapter and registers it as a messenger listener; an error shows
 * the no-results text. Tapping a grid cell opens the overview screen for that submodel with the
 * current state.
 */
package com.quanemex.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.ZipManager;
import com.quanemex.api.model.Submodel;
import com.quanemex.api.model.SubmodelSearchResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.VehicleSearchRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.ZipCodeEntryDialogFragment;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.submodel.overview.OverviewActivity;
import com.quanemex.util.CrashlyticsCustomKeysHelper;
import com.quanemex.util.Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class VehicleSearchResultsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final String ARG_VEHICLE_MAKE = "vehicle_make";
    public static final String ARG_VEHICLE_MODEL = "vehicle_model";
    public static final String ARG_VEHICLE_YEAR = "vehicle_year";
    public static final String ARG_VEHICLE_PSS = "vehicle_pss";

    protected static final String TAG = "VehSearchResultsFrag";

    /**
     * Packs the criteria into the arguments bundle. The state string is upper-cased with a fixed
     * English-US locale, so case conversion does not follow the device locale, and is then turned
     * into a VehiclePSS constant; a string naming no constant makes valueOf throw
     * IllegalArgumentException.
     */
    public static VehicleSearchResultsFragment getInstance(String vehicleMake, String vehicleModel,
                                                           int vehicleYear, String vehiclePssState) {
        VehicleSearchResultsFragment fragment = new VehicleSearchResultsFragment();
        Bundle b = new Bundle();
        b.putString(ARG_VEHICLE_MAKE, vehicleMake);
        b.putString(ARG_VEHICLE_MODEL, vehicleModel);
        b.putInt(ARG_VEHICLE_YEAR, vehicleYear);
        b.putSerializable(ARG_VEHICLE_PSS, VehiclePSS.valueOf(vehiclePssState.toUpperCase(
                new Locale("en", "US"))));
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * With empty arguments, onCreate leaves mVehicleModel and mVehiclePSS null and the year 0, so
     * onCreateView shows the empty text instead of searching until startSearch is called.
     */
    public static VehicleSearchResultsFragment getInstance() {
        Log.d(TAG, "mVehicleResultsFrag getInstance");
        VehicleSearchResultsFragment fragment = new VehicleSearchResultsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private SubmodelAdapter mSubmodelResultsAdapter;
    protected String mVehicleMake;
    protected String mVehicleModel;
    protected int mVehicleYear;
    protected VehiclePSS mVehiclePSS;
    private GridView mGridViewResults;
    private ProgressBar mProgressBar;
    private TextView mTextViewEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // A retained instance keeps the fields across configuration changes, but onCreateView
        // still runs again for the new activity and repeats the search from the stored criteria.
        setRetainInstance(true);

        mVehicleMake = getArguments().getString(ARG_VEHICLE_MAKE);
        mVehicleModel = getArguments().getString(ARG_VEHICLE_MODEL);
        mVehicleYear = getArguments().getInt(ARG_VEHICLE_YEAR);
        mVehiclePSS = (VehiclePSS) getArguments().getSerializable(ARG_VEHICLE_PSS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_vehicle_search_results, container, false);

        mGridViewResults = (GridView) view.findViewById(R.id.gridViewResults);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBarResults);
        mTextViewEmpty = (TextView) view.findViewById(R.id.textViewEmpty);

        mGridViewResults.setOnItemClickListener(this);

        // A non-null model means criteria exist, either from the arguments or from an earlier
        // startSearch call; mVehiclePSS must then be non-null or name() throws.
        if (mVehicleModel != null) {
            mTextViewEmpty.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            startSearch(mVehicleMake, mVehicleModel, mVehicleYear, mVehiclePSS.name());
        } else {
            mProgressBar.setVisibility(View.GONE);
            mTextViewEmpty.setVisibility(View.VISIBLE);
        }

        // The zip code dialog appears only when no zip is set and location services are available.
        // The tag lookup keeps a recreated view from stacking a second dialog on top of one that
        // is already showing.
        if(getAppCompatActivity() != null && ! Dagger.get(ZipManager.class).isZipSpecified() && Utils.isLocationServicesAvailable()
                && getAppCompatActivity().getSupportFragmentManager().findFragmentByTag("ZipCode Entry Fragment") == null) {
            new ZipCodeEntryDialogFragment().show(getAppCompatActivity().getSupportFragmentManager(), "ZipCode Entry Fragment");
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the criteria first, so a later view recreation repeats this same search. It touches
     * mTextViewEmpty, so it must only be called after onCreateView. The progress bar is made
     * visible in onCreateView, not here.
     */
    public void startSearch(String vehicleMake, String vehicleModel, int vehicleYear, String vehiclePss) {
        mVehicleMake = vehicleMake;
        mVehicleModel = vehicleModel;
        mVehicleYear = vehicleYear;
        // Uses the same fixed-locale conversion as getInstance, for example "used" becomes "USED"
        // before valueOf.
        mVehiclePSS = VehiclePSS.valueOf(vehiclePss.toUpperCase(new Locale("en", "US")));

        // The new flag is a case-insensitive comparison with "new", so "NEW" and "New" are also
        // treated as new.
        Dagger.get(Analytics.class).trackPageEnter(
                Analytics.buildPageName("new".equalsIgnoreCase(vehiclePss), "type_model_year_index"),
                "new".equalsIgnoreCase(vehiclePss),
                vehicleMake,
                vehicleModel,
                String.valueOf(vehicleYear)
        );

        mTextViewEmpty.setVisibility(View.GONE);
        // cancelAllRequests runs before submit, so the request submitted next is not among those
        // it cancels.
        cancelAllRequests();
        submit(new VehicleSearchRequest(mVehiclePSS.name(), mVehicleMake, mVehicleModel,
                mVehicleYear));
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        // Responses of any other type are dropped without calling super.
        if (response instanceof SubmodelSearchResponse) {
            onSubmodelSearchRespones((SubmodelSearchResponse) response);
        }
    }

    private void onSubmodelSearchRespones(SubmodelSearchResponse response) {
        // Returns early once the fragment has no activity, so a late response does not touch the
        // views.
        if (response == null || getActivity() == null) {
            return;
        }

        // Sorts the response's own list in place with the case-sensitive String.compareTo, so "Z"
        // sorts before "a"; a null submodel name throws NullPointerException.
        Collections.sort(response.getSubModels(), new Comparator<Submodel>() {
            public int compare(Submodel s1, Submodel s2) {
                return s1.getSubModelName().compareTo(s2.getSubModelName());
            }
        });
        mProgressBar.setVisibility(View.GONE);
        mTextViewEmpty.setVisibility(View.GONE);

        // The previous adapter stops listening for messages before it is replaced, so only the
        // adapter that the grid shows receives them.
        if (mSubmodelResultsAdapter != null) {
            removeMessengerListener(mSubmodelResultsAdapter);
        }

        mSubmodelResultsAdapter = new SubmodelAdapter(this,
                R.layout.item_vehicle, null, mVehiclePSS.name());
        mGridViewResults.setAdapter(mSubmodelResultsAdapter);

        mSubmodelResultsAdapter.setItems(response.getSubModels());
        addMessengerListener(mSubmodelResultsAdapter);

        // Emptiness is judged by getResultsCount, not by the size of the submodel list.
        if (response.getResultsCount() == 0) {
            mTextViewEmpty.setVisibility(View.VISIBLE);
            mTextViewEmpty.setText(R.string.no_vehicles_found);
        }
    }


    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        // Errors from any other request type leave the screen unchanged.
        if (request instanceof VehicleSearchRequest) {
            onError();
        }
    }


    private void onError() {
        mProgressBar.setVisibility(View.GONE);
        mTextViewEmpty.setVisibility(View.VISIBLE);
        mTextViewEmpty.setText(R.string.no_vehicles_found);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // mSubmodelResultsAdapter is set whenever the grid has cells, because cells only come from
        // an adapter installed by the success callback.
        Submodel submodel = mSubmodelResultsAdapter.getItem(position);
        CrashlyticsCustomKeysHelper.onSearchCardClick(submodel.getMake(), submodel.getModel(),
                String.valueOf(submodel.getYear()), submodel.getPublicationState());
        OverviewActivity.start(getActivity(), submodel, mVehiclePSS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemID = menuItem.getItemId();
        // Home pops this fragment off the back stack and consumes the event; all other items go to
        // the superclass.
        if (itemID == android.R.id.home) {
            getFragmentManager().popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
