/*
 * Lets the user pick values of one facet type from a checkable list and returns the choice to the
 * calling activity. The type comes from the arguments as an index into FacetType, and the current
 * selection is copied from the facets into a sorted set. On start, every type except MODEL first
 * fetches an unfiltered facet list and then a filtered one, and merges the two so that each value
 * stays listed with its filtered count or zero. MODEL fetches the filtered facets and passes the
 * model list through FilterCollectionRequest before showing it. Row clicks update the set, and for
 * FEATURE they re-request counts; Done writes the set back into the facets and finishes the
 * activity.
 */
package com.quanemex.ui.search.carfinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.CarFinderInflateResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CarFinderInflateRequest;
import com.quanemex.api.request.FilterCollectionRequest;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.BindingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.TreeSet;

public class FacetSelectorFragment extends BaseFragment implements AdapterView.OnItemClickListener, Response.ErrorListener {

	public static final String CAR_FINDER_TYPE = "CAR_FINDER_TYPE";
	public static final String CAR_FINDER_FACETS = "EXTRA_CAR_FINDER_FACETS";

	protected final static String STATE_REQUEST_PARAMS = "STATE_REQUEST_PARAMS";

	protected ListView mListView;
	protected SimpleFacetAdapter mAdapter;
	protected CarFinderFragment.CarFinderFacets mCarFinderFacets;
	protected ProgressBar mProgressBar;
	protected Request<?> mInflightRequest;
	/**
	 * Sorted, duplicate-free selection; only mergeWithSelected writes it into mCarFinderFacets.
	 */
	protected Set<String> mSelectedFacets;
	/**
	 * Full value list from the unfiltered request; the merge rewrites its counts in place.
	 */
	private List<CarFinderInflateResponse.SearchParam> mAllSourceFacets;

	private FacetType facetType;
	/**
	 * The unfiltered request last submitted. onSuccessResponse tells its response apart by
	 * identity and sends it to onAllFacetsResponse.
	 */
	private CarFinderInflateRequest mFullFacetsRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The argument holds an ordinal, so reordering the FacetType constants changes which type
		// a stored index means.
		facetType = FacetType.values()[getArguments().getInt(CAR_FINDER_TYPE)];

		mSelectedFacets = new TreeSet<>();
		if (savedInstanceState != null) {
			// Saved state wins over the arguments because it holds the selection merged at save
			// time.
			mCarFinderFacets = (CarFinderFragment.CarFinderFacets) savedInstanceState.getSerializable(STATE_REQUEST_PARAMS);
		} else {
			mCarFinderFacets = (CarFinderFragment.CarFinderFacets) getArguments().getSerializable(CAR_FINDER_FACETS);
		}
		// With no facets given, an empty facets object is used so the type lookups below have a
		// target.
		if (mCarFinderFacets == null) {
			mCarFinderFacets = new CarFinderFragment.CarFinderFacets();
		}
		List<String> selectedFacets = facetType.getSelectedFacets(mCarFinderFacets);
		if (selectedFacets != null) {
			mSelectedFacets.addAll(selectedFacets);
		}
	}

	private void setupActionbar() {
		ActionBar actionBar = getDelegate().getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		View view = View.inflate(getAppCompatActivity(), R.layout.ab_clear_done_layout, null);
		view.findViewById(R.id.clear_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clearSelection();
			}
		});
		view.findViewById(R.id.done_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The result carries the facets with the current selection merged in.
				getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(CAR_FINDER_FACETS, getCarFinderFacets()));
				getActivity().finish();
			}
		});

		actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
		((Toolbar) view.getParent()).setContentInsetsAbsolute(0, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_base_facet_selector, container, false);

		mListView = (ListView) view.findViewById(R.id.listView);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);

		mAdapter = onCreateAdapter();
		// Multiple choice mode makes the list keep checked states, which onItemClick and
		// applySourceFacets rely on.
		mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupActionbar();

	}

	@Override
	public void onStart() {
		super.onStart();

		// Every type except MODEL shows the full list, so it needs the unfiltered values before
		// the filtered counts.
		if (facetType.isShouldShowFullList()) {
			requestAllFacets();
		} else {
			requestCarFinder();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mInflightRequest != null) {
			mInflightRequest.cancel();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The selection is merged first so that the saved facets restore it in onCreate.
		mergeWithSelected(mCarFinderFacets, mSelectedFacets);

		outState.putSerializable(STATE_REQUEST_PARAMS, mCarFinderFacets);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		stopProgress();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String value = mAdapter.getItem(position).getValue();
		// The list has already toggled the row when this runs, so its checked state is the new
		// one.
		if (mListView.isItemChecked(position)) {
			mSelectedFacets.add(value);
		} else {
			mSelectedFacets.remove(value);
		}

		if (facetType.isFeature()) {
			// Features re-query after each click, so the counts reflect the selection so far.
			requestFacets();
		}
	}

	public CarFinderFragment.CarFinderFacets getCarFinderFacets() {
		mergeWithSelected(mCarFinderFacets, mSelectedFacets);
		return mCarFinderFacets;
	}

	public void clearSelection() {
		// Only the checks and the set are cleared; mCarFinderFacets keeps the old selection until
		// the next merge, and no request is made.
		for (int i = 0; i < mAdapter.getCount(); i++) {
			mListView.setItemChecked(i, false);
		}
		mSelectedFacets.clear();
	}

	protected SimpleFacetAdapter onCreateAdapter() {
		return new SimpleFacetAdapter(getActivity());
	}

	protected void applySourceFacets(List<CarFinderInflateResponse.SearchParam> sourceFacets) {
		mAdapter.setItems(sourceFacets);

		// Rows are checked by position in the new list; selected values missing from it stay in
		// the set but have no row.
		for (int i = 0; i < sourceFacets.size(); i++) {
			if (mSelectedFacets.contains(sourceFacets.get(i).getValue())) {
				mListView.setItemChecked(i, true);
			}
		}
	}

	protected void requestFacets() {
		mergeWithSelected(mCarFinderFacets, mSelectedFacets);
		requestCarFinder();
	}

	protected void startProgress() {
		mProgressBar.setVisibility(View.VISIBLE);
	}

	protected void stopProgress() {
		mProgressBar.setVisibility(View.GONE);
	}

	protected void onCarFinderResponse(CarFinderInflateResponse carFinderResponse) {
		if (facetType.isModel()) {
			// Model values pass through FilterCollectionRequest, whose result arrives in
			// onFilterCollectionSuccessResponse.
			submit(new FilterCollectionRequest<>(FilterCollectionRequest.MODE_FILTER_SEARCH_RESULT, carFinderResponse.getFacets().getModel()));
		} else {
			List<CarFinderInflateResponse.SearchParam> sourceFacets = facetType.getSourceFacets(carFinderResponse);
			if (facetType.isShouldShowFullList()) {
				// Runs on the main thread, as it rewrites counts of the items the adapter shows.
				// mAllSourceFacets comes from the earlier unfiltered request.
				onAllSourceFacetsMerged(new MergeFacetsTask().doInBackground(mAllSourceFacets, sourceFacets));
			} else {
				applySourceFacets(sourceFacets);
				stopProgress();
			}
		}
	}

	protected void onAllFacetsResponse(CarFinderInflateResponse carFinderResponse) {
		// Kept for the merge; the filtered request follows so that the counts reflect the current
		// selection.
		mAllSourceFacets = facetType.getSourceFacets(carFinderResponse);
		requestCarFinder();
	}

	protected void onAllSourceFacetsMerged(List<CarFinderInflateResponse.SearchParam> mergedSource) {
		applySourceFacets(mergedSource);
		stopProgress();
	}

	/**
	 * Replaces the contents of the list FacetType returns for this type with the set, in sorted
	 * order, so that list must not be null.
	 */
	private void mergeWithSelected(CarFinderFragment.CarFinderFacets carFinderFacets, Set<String> facets) {
		List<String> selectedFacets = facetType.getSelectedFacets(carFinderFacets);
		selectedFacets.clear();
		selectedFacets.addAll(facets);
	}

	private void requestAllFacets() {
		startProgress();
		// A null facets argument asks for the unfiltered list; the field keeps this instance so
		// its response can be recognised.
		mFullFacetsRequest = new CarFinderInflateRequest(null);
		submit(mFullFacetsRequest);
	}

	private void requestCarFinder() {
		startProgress();
		submit(new CarFinderInflateRequest(mCarFinderFacets));
	}

	@Override
	protected void onSuccessResponse(BaseRequest request, Object response) {
		if (response instanceof CarFinderInflateResponse) {
			// Identity comparison, since both kinds of request share a class and a response type.
			if (request == mFullFacetsRequest) {
				onAllFacetsResponse((CarFinderInflateResponse) response);
			} else {
				onCarFinderResponse((CarFinderInflateResponse) response);
			}
		} else if (request instanceof FilterCollectionRequest) {
			//noinspection unchecked
			onFilterCollectionSuccessResponse((ArrayList<CarFinderInflateResponse.SearchParam>) response);
		}
	}

	/**
	 * Model rows come from the filter request's result list.
	 */
	private void onFilterCollectionSuccessResponse(ArrayList<CarFinderInflateResponse.SearchParam> models) {
		applySourceFacets(models);
		stopProgress();
	}

	/**
	 * Shows each value with its count; rows with a zero count are drawn disabled and cannot be
	 * clicked.
	 */
	public static class SimpleFacetAdapter extends BindingAdapter {

		protected LayoutInflater inflater;
		protected final Context mContext;
		private List<CarFinderInflateResponse.SearchParam> mItems;

		public SimpleFacetAdapter(Context context) {
			mContext = context;
			inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public void setItems(List<CarFinderInflateResponse.SearchParam> items) {
			mItems = items;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// Empty until setItems is first called.
			return mItems == null ? 0 : mItems.size();
		}

		@Override
		public CarFinderInflateResponse.SearchParam getItem(int position) {
			return mItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View newView(int position, ViewGroup viewGroup) {
			return inflater.inflate(R.layout.item_car_finder_checkable, viewGroup, false);
		}

		@Override
		public void bindView(int position, int id, View view, ViewGroup viewGroup) {
			TextView textViewValue = (TextView) view.findViewById(R.id.textViewValue);
			TextView textViewCount = (TextView) view.findViewById(R.id.textViewCount);
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);

			CarFinderInflateResponse.SearchParam item = getItem(position);
			textViewValue.setText(item.getValue());
			textViewCount.setText(mContext.getString(R.string.car_finder_param_result_count, item.getCount()));

			// A zero count disables the text and the checkbox, and isEnabled below blocks the
			// click as well.
			boolean isItemAvailable = item.getCount() > 0;
			textViewValue.setEnabled(isItemAvailable);
			checkBox.setEnabled(isItemAvailable);
		}

		@Override
		public boolean isEnabled(int position) {
			return getItem(position).getCount() > 0;
		}
	}

	/**
	 * Copies filtered counts onto the full value list and keeps every value. Example: a full list
	 * of A, B and C with a filtered list of B 3 and D 1 gives A 0, B 3 and C 0; B is removed from
	 * the filtered list, and D stays there and is not shown.
	 */
	class MergeFacetsTask extends AsyncTask<List<CarFinderInflateResponse.SearchParam>, Void, List<CarFinderInflateResponse.SearchParam>> {

		@Override
		protected List<CarFinderInflateResponse.SearchParam> doInBackground(List<CarFinderInflateResponse.SearchParam>... params) {
			List<CarFinderInflateResponse.SearchParam> defaultFacets = params[0];
			List<CarFinderInflateResponse.SearchParam> sourceFacets = params[1];

			for (CarFinderInflateResponse.SearchParam defaultFacet : defaultFacets) {
				ListIterator<CarFinderInflateResponse.SearchParam> sourceIterator = sourceFacets.listIterator();
				boolean isFeatureFound = false;
				// The scan stops at the first match, and removing the match shortens later scans.
				while (sourceIterator.hasNext() && !isFeatureFound) {
					CarFinderInflateResponse.SearchParam sourceFeature = sourceIterator.next();
					if (defaultFacet.getValue().equals(sourceFeature.getValue())) {
						defaultFacet.setCount(sourceFeature.getCount());
						sourceIterator.remove();
						isFeatureFound = true;
					}
				}

				if (!isFeatureFound) {
					// Values absent from the filtered result get zero, which disables their rows.
					defaultFacet.setCount(0);
				}
			}
			return defaultFacets;
		}
	}

}
