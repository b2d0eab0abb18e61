/*
 * Shows car-finder search results in a grid and loads them page by page. The facets come in
 * through the fragment arguments. Each request asks CarFinderResultRequest for a slice given by an
 * offset and a limit, and each response appends vehicles to the adapter and advances mOffset. The
 * adapter calls onEnd when the grid reaches its end, and onEnd asks for the next page while
 * mOffset is below the total the server reported. On resume with an empty adapter, everything
 * loaded before is fetched again in one request, and the saved first visible position is restored
 * once that first response arrives.
 */
package com.quanemex.ui.search.carfinder;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.CarFinderInflateResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CarFinderResultRequest;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.submodel.overview.OverviewActivity;
import com.quanemex.util.CrashlyticsCustomKeysHelper;

import java.util.List;

public class CarFinderResultFragment extends BaseFragment implements AdapterView.OnItemClickListener, CarFinderResultAdapter.OnEndListener {

	public static final String ARG_CAR_FINDER_FACETS = "ARG_CAR_FINDER_FACETS";
	public static final String TAG = "CarFinderResultFragment";

	private static final String STATE_GRID_VIEW_POSITION = "STATE_GRID_VIEW_POSITION";
	private static final String STATE_OFFSET = "STATE_OFFSET";

	private static final int DEFAULT_RESULTS_PER_PAGE = 50;

	/**
	 * Number of vehicles appended so far, which is also the offset of the next page request.
	 */
	private int mOffset;
	/**
	 * Total result count from the latest response; onEnd stops paging once mOffset reaches it.
	 */
	private int mTotalCount;

	private int mResultsPerPage = DEFAULT_RESULTS_PER_PAGE;
	/**
	 * Grid position restored from saved state; it is applied only after the first response, when
	 * there are rows to scroll to.
	 */
	private int mFirstVisibleItem;
	/**
	 * Chooses which handler onSuccessResponse uses; onResume sets it and onEnd clears it.
	 */
	private boolean mIsInitialRequest = true;

	private CarFinderFragment.CarFinderFacets mCarFinderFacets;
	private GridView mGridView;
	private ProgressBar mProgressBar;
	private CarFinderResultAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if (getArguments() != null) {
			mCarFinderFacets = (CarFinderFragment.CarFinderFacets) getArguments().getSerializable(ARG_CAR_FINDER_FACETS);
		}
		if (savedInstanceState != null) {
			mFirstVisibleItem = savedInstanceState.getInt(STATE_GRID_VIEW_POSITION);
			mOffset = savedInstanceState.getInt(STATE_OFFSET);
		} else {
			mOffset = 0;
		}
		// The adapter is built here and not with the view, so it outlives view recreation;
		// onResume reloads only when it holds no rows.
		mAdapter = new CarFinderResultAdapter(getActivity());
		mAdapter.setOnEndListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_car_finder_result, container, false);
		mGridView = (GridView) view.findViewById(R.id.gridViewResults);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progressBarResults);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (mAdapter.getCount() == 0) {
			// reload everything that was loaded before, or the first page
			int count = mOffset == 0 ? mResultsPerPage : mOffset;
			// The reload starts from zero, so the offset counts the reloaded rows again.
			mOffset = 0;
			mIsInitialRequest = true;
			requestResultList(0, count);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mProgressBar = null;
		mGridView = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mAdapter = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// mOffset is saved so that onResume can reload that many rows in one request after
		// recreation.
		outState.putInt(STATE_GRID_VIEW_POSITION, mGridView.getFirstVisiblePosition());
		outState.putInt(STATE_OFFSET, mOffset);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				getFragmentManager().popBackStack();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSuccessResponse(BaseRequest request, Object response) {
		if (response instanceof CarFinderInflateResponse) {
			if (mIsInitialRequest) {
				onCarFinderInflateInitialResponse((CarFinderInflateResponse) response);
			} else {
				onCarFinderInflateResponse((CarFinderInflateResponse) response);
			}
		}

		super.onSuccessResponse(request, response);
	}

	private void onCarFinderInflateInitialResponse(CarFinderInflateResponse response) {
		onCarFinderInflateResponse(response);

		// Zero is the default when nothing was saved, so no scroll happens then.
		if (mFirstVisibleItem > 0) {
			mGridView.setSelection(mFirstVisibleItem);
		}
	}

	private void onCarFinderInflateResponse(CarFinderInflateResponse response) {
		stopProgress();

		// Overwritten by every page, so the latest server total governs paging.
		mTotalCount = response.getResultsCount();

		List<CarFinderInflateResponse.Vehicle> vehicles = response.getResultsList();
		if (vehicles != null) {
			mAdapter.addVehicles(vehicles);
			// Only the rows that arrived are counted; a null list leaves the offset where it was.
			mOffset += vehicles.size();
		}
	}

	@Override
	protected void onErrorResponse(BaseRequest request, VolleyError error) {
		// Failures are logged and the progress bar hidden. mOffset is unchanged, so a later onEnd
		// asks for the same offset again.
		Log.e(TAG, "can't load result", error);
		stopProgress();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked vehicle is reported through CrashlyticsCustomKeysHelper before its overview
		// opens.
		CarFinderInflateResponse.Vehicle item = mAdapter.getItem(position);
		CrashlyticsCustomKeysHelper.onSearchCardClick(item.getMake(), item.getModel(), String.valueOf(item.getYear()), item.getPublicationState());
		OverviewActivity.start(getActivity(), item);
	}

	@Override
	public void onEnd() {
		// Example: with 120 results and 100 loaded, this asks for offset 100 and limit 50; with
		// 120 loaded, nothing is requested.
		if (mOffset < mTotalCount) {
			mIsInitialRequest = false;
			requestResultList(mOffset, mResultsPerPage);
		}
	}

	/**
	 * Needs the view, since it shows the progress bar. The bar is hidden again by the response or
	 * the error.
	 */
	private void requestResultList(int offset, int limit) {
		startProgress();
		submit(new CarFinderResultRequest(mCarFinderFacets, offset, limit));
	}

	private void startProgress() {
		mProgressBar.setVisibility(View.VISIBLE);
	}

	private void stopProgress() {
		mProgressBar.setVisibility(View.GONE);
	}
}
