/*
 * Shows the user's saved appraisals in a grid and opens the pricing screen for a tapped one. Each
 * onResume logs a page-enter event and starts a background loader that reads the styled appraisals
 * from VehicleAppraisalDao. The loaded list replaces the adapter's contents and toggles the empty
 * message. The adapter is registered as a messenger listener, so the price lookups it submits
 * while drawing rows report back to it.
 */
package com.quanemex.ui.appraisal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragRecentlyViewedBinding;
import com.quanemex.storage.VehicleAppraisalDao;
import com.quanemex.storage.model.VehicleAppraisal;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.submodel.pricing.VehiclePriceActivity;
import com.quanemex.util.UiUtils;

import java.util.List;

public class AppraisalsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final int APPRAISALS_LOADER = 0;

    private TextView textViewEmpty;
    private AppraisalsAdapter adapter;
    private VehicleAppraisalDao vehicleAppraisalDao;

    public AppraisalsFragment() {
        // The DAO is fetched in the constructor, so the loader can use it later from its
        // background thread.
        vehicleAppraisalDao = Dagger.get(VehicleAppraisalDao.class);
    }

    private void trackPageEnter() {
        TrackingEvent event = new TrackingEvent("mobile_app_saved_appraisals",
                TrackingEventType.PageEnter,
                null, null, null, null, null, null, null, null, null,
                null, null, null, null, false, false);
        TrackingService.INSTANCE.trackEvent(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragRecentlyViewedBinding binding = FragRecentlyViewedBinding.inflate(inflater, container, false);
        View result = binding.getRoot();

        GridView gridViewRecentResults = (GridView) result.findViewById(R.id.gridViewResults);
        textViewEmpty = (TextView) result.findViewById(android.R.id.empty);
        textViewEmpty.setText(R.string.empty_appraisals);
        // The adapter shares the fragment's Messenger, and addMessengerListener below makes it
        // receive the replies to its own price requests.
        gridViewRecentResults.setAdapter(adapter = new AppraisalsAdapter(getMessenger()));
        gridViewRecentResults.setOnItemClickListener(this);
        addMessengerListener(adapter);

        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VehicleAppraisal appraisal = adapter.getObject(position).getAppraisal();
        // Passes the appraisal's stored vehicle fields straight to VehiclePriceActivity; the
        // position indexes the adapter's current list.
        startActivity(VehiclePriceActivity.getInstance(getActivity(), 0L,
                appraisal.getSubmodelName(), appraisal.getSubmodelId(),
                appraisal.getYear(), appraisal.getMake(), appraisal.getModel(), appraisal.getSubmodel(),
                appraisal.getPss(), appraisal.getVehicleStyleId(), appraisal.getPhoto()));
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageEnter();
        // forceLoad is needed because the AsyncTaskLoader created here has no onStartLoading that
        // would start the work on its own.
        getLoaderManager().initLoader(APPRAISALS_LOADER, null, new DataLoader()).forceLoad();
    }

    private class DataLoader implements LoaderManager.LoaderCallbacks<List<VehicleAppraisalDao.StyledAppraisal>> {

        @Override
        public Loader<List<VehicleAppraisalDao.StyledAppraisal>> onCreateLoader(int id, Bundle args) {
            return new AsyncTaskLoader<List<VehicleAppraisalDao.StyledAppraisal>>(getActivity()) {
                @Override
                public List<VehicleAppraisalDao.StyledAppraisal> loadInBackground() {
                    // Runs off the main thread; onLoadFinished receives the returned list.
                    return vehicleAppraisalDao.getSavedStyledAppraisals();
                }
            };
        }

        @Override
        public void onLoadFinished(Loader<List<VehicleAppraisalDao.StyledAppraisal>> loader, List<VehicleAppraisalDao.StyledAppraisal> data) {
            adapter.setObjects(data);
            // UiUtils.setVisibility is given whether the loaded list is empty, for the
            // empty-message view.
            UiUtils.setVisibility(data.isEmpty(), textViewEmpty);

            // Destroying the loader after each result makes the next onResume's initLoader build a
            // new one and read the database again, instead of reusing this finished loader.
            getLoaderManager().destroyLoader(APPRAISALS_LOADER);
        }

        @Override
        public void onLoaderReset(Loader<List<VehicleAppraisalDao.StyledAppraisal>> loader) { }
    }
}
