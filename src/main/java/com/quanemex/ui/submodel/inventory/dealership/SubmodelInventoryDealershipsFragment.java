/*
 * Shows a paged grid of dealerships for one make, fetched with DealershipListRequest in pages of
 * 15 and extended as the user scrolls. onCreate reads the arguments and sets up the paging state.
 * onCreateView wires the grid's scroll and click listeners and a ProgressController for the
 * request. onResume, or a range or zip change, reloads from page 1, and the scroll listener asks
 * for each later page. onSuccessResponse builds the adapter from the first page and appends later
 * ones; tapping a row opens the dealer detail screen, and the radius menu item opens the sort and
 * location dialog.
 */
package com.quanemex.ui.submodel.inventory.dealership;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.Dealership;
import com.quanemex.api.model.DealershipResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.DealershipListRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.dealership.DealershipDetailFragment;
import com.quanemex.util.CrashlyticsCustomKeysHelper;
import com.quanemex.util.ProgressController;
import com.quanemex.util.SortAndLocationDialogFragment;
import com.quanemex.util.Utils;

import java.util.List;

public class SubmodelInventoryDealershipsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Argument keys shared by getBundle and onCreate; renaming one side alone leaves the fragment
     * reading nulls or zero.
     */
    private static final String ARG_MAKE = "make";
    private static final String ARG_MODEL = "model";
    private static final String ARG_SUBMODEL = "submodelId";
    private static final String ARG_YEAR = "year";
    private static final String ARG_PSS = "pss";

    /**
     * Paging state: mPreviousTotal is the item count when the last page landed, mLoading is true
     * while a page request is outstanding, and mPageNumber is the 1-based page the next request
     * asks for.
     */
    private int mPreviousTotal;
    private boolean mLoading;
    private int mPageSize;
    /**
     * Number of items from the end of the grid at which the next page is requested.
     */
    private int mVisibleThreshold;
    private int mPageNumber;

    private TextView mTextViewResultsCount;
    private GridView mGridViewInventoryResults;
    private ProgressBar mProgressBar;
    private SubmodelInventoryDealershipsAdapter mAdapter;
    private Sort mSort = Sort.Distance;
    private boolean mEddirectonly;
    private boolean mMatchGeoDealers;
    /**
     * Read from the arguments; only make goes into the request, while model, submodel, year and
     * pss feed the page-enter analytics, where a pss of "new", ignoring case, is sent as true.
     */
    private String model;
    private String pss;
    private String submodel;
    private int year;
    protected String make;

    /**
     * Opens FragmentHolderActivity hosting this fragment, with the argument bundle and the
     * dealerships title.
     */
    public static void start(Context context, String make, String model, String submodelId, int year, String pss) {
        new FragmentHolderActivity.Builder(context, SubmodelInventoryDealershipsFragment.class).
                bundle(getBundle(make, model, submodelId, year, pss)).
                title(R.string.title_activity_dealerships).
                buildAndStart();
    }

    public static Bundle getBundle(String make, String model, String submodelId, int year, String pss) {
        Bundle args = new Bundle();
        args.putString(ARG_MAKE, make);
        args.putString(ARG_PSS, pss);
        args.putString(ARG_MAKE, make);
        args.putString(ARG_MODEL, model);
        args.putString(ARG_SUBMODEL, submodelId);
        args.putString(ARG_PSS, pss);
        args.putInt(ARG_YEAR, year);
        return args;
    }

    /**
     * Builds the fragment with the same bundle, for callers that attach it themselves.
     */
    public static SubmodelInventoryDealershipsFragment getInstance(String make, String model, String submodelId, int year, String pss) {
        SubmodelInventoryDealershipsFragment f = new SubmodelInventoryDealershipsFragment();
        f.setArguments(getBundle(make, model, submodelId, year, pss));
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_submodel_inventory_dealership, container, false);

        mTextViewResultsCount = (TextView) view.findViewById(R.id.textViewInventoryDealershipsResults);
        mGridViewInventoryResults = (GridView) view.findViewById(R.id.gridViewResults);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBarInventoryDealerships);
        View emptyView = view.findViewById(R.id.linearLayoutEmpty);

        setupGridViewEndlessScrolling();

        setHasOptionsMenu(true);

        addMessengerListener(new ProgressController(DealershipListRequest.class, mProgressBar, emptyView, emptyView,
                mTextViewResultsCount, mGridViewInventoryResults));
        return view;
    }

    private void setupGridViewEndlessScrolling() {
        mGridViewInventoryResults.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A grown item count means the previous page has arrived
                if (mLoading) {
                    // Initially mLoading is true and mPreviousTotal is 0, so the first scroll
                    // event that sees the first page's rows, say 15, clears mLoading and records
                    // 15.
                    if (totalItemCount > mPreviousTotal) {
                        mLoading = false;
                        mPreviousTotal = totalItemCount;
                    }
                }
                // Near the end of the list: request the next page
                if (!mLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + mVisibleThreshold)) {
                    // With threshold 3, 15 items and 6 visible, 15 - 6 = 9 <= first + 3 once the
                    // first visible index reaches 6, so page 2 is requested. The page number rises
                    // before the submit so the request carries it, and mLoading is set after so
                    // later scroll events wait for the count to grow. If a page adds no items, the
                    // count never grows and no further page is requested.
                    mPageNumber++;

                    processLocalDealershipRequest(false);

                    mLoading = true;
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });
        mGridViewInventoryResults.setOnItemClickListener(this);
    }

    /**
     * Called once from onCreate; page size and threshold stay fixed afterwards, and only the state
     * reset below is repeated.
     */
    private void initGridViewEndlessScrollingParams() {
        mPageSize = 15;
        mVisibleThreshold = 3;
        resetGridViewEndlessScrollingParams();
    }

    private void resetGridViewEndlessScrollingParams() {
        mPageNumber = 1;
        mPreviousTotal = 0;
        // Starting with mLoading true keeps the scroll listener from requesting a page before the
        // first page has added rows.
        mLoading = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        make = getArguments().getString(ARG_MAKE);
        model = getArguments().getString(ARG_MODEL);
        submodel = getArguments().getString(ARG_SUBMODEL);
        year = getArguments().getInt(ARG_YEAR);
        pss = getArguments().getString(ARG_PSS);

        // Search defaults: distance sort and both request flags true; nothing in this class
        // changes them afterwards.
        mSort = Sort.Distance;
        mEddirectonly = true;
        mMatchGeoDealers = true;

        initGridViewEndlessScrollingParams();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        trackPageEnter();
    }

    private void trackPageEnter() {
        Dagger.get(Analytics.class).trackPageEnter
                ("mobile_app_localdealers_model_zip_results", "new".equalsIgnoreCase(pss),
                        make, model, String.valueOf(year), submodel);
    }

    @Override
    protected void onRangeOrZipChanged() {
        // A new range or zip throws away the loaded rows and fetches page 1 again.
        processLocalDealershipRequest(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, clears the current rows and reloads from page 1.
        processLocalDealershipRequest(true);
    }

    private void onNoDealershipsFound() {
        mTextViewResultsCount.setText(R.string.no_dealerships_found);
    }

    /**
     * With true, the adapter is cleared and paging reset so the request asks for page 1; the
     * now-empty adapter makes onSuccessResponse build a fresh one. With false, the current page
     * number is sent as is. Pagination is logged only for pages after the first.
     */
    private void processLocalDealershipRequest(boolean notifyDataSetChanged) {
        if (notifyDataSetChanged) {
            if (mAdapter != null) {
                mAdapter.clear();
            }
            mPageNumber = 1;
            resetGridViewEndlessScrollingParams();
        }

        mProgressBar.setVisibility(View.VISIBLE);
        submit(new DealershipListRequest(make, "ALL", mSort.criteria(), mPageNumber, mPageSize, mEddirectonly,
                mMatchGeoDealers));
        if (mPageNumber > 1) {
            Dagger.get(Analytics.class).trackPaginate("mobile_app_localdealers_model_zip_results", make, String.valueOf(mPageNumber));
        }
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        if (request instanceof DealershipListRequest) {
            // A null response only swaps the count text to the no-dealerships message and leaves
            // any rows already shown.
            if (response == null) {
                onNoDealershipsFound();
                return;
            }

            DealershipResponse dealershipResponse = (DealershipResponse) response;
            mProgressBar.setVisibility(View.GONE);
            // The count text comes from the response's total result count, with the no-dealerships
            // string passed for the zero case.
            mTextViewResultsCount.setText(Utils.getQuantityStringWithZero(R.plurals.dealership_found, R.string.no_dealerships_found,
                    dealershipResponse.getResultsCount()));
            List<Dealership> dealerships = dealershipResponse.getResultsList();
            // For the first page, or after a clear, a new adapter wraps the response list; later
            // pages are appended to the existing adapter and the grid is refreshed.
            if (mAdapter == null || mAdapter.isEmpty()) {
                mAdapter = new SubmodelInventoryDealershipsAdapter(getActivity(), dealerships);
                mGridViewInventoryResults.setAdapter(mAdapter);
            } else {
                for (Dealership dealership : dealerships) {
                    mAdapter.add(dealership);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        if (request instanceof DealershipListRequest) {
            // An error keeps rows already loaded and shows the no-dealerships text only when
            // nothing is loaded; errors from other requests go to BaseFragment.
            if (mAdapter == null || mAdapter.getCount() == 0) {
                onNoDealershipsFound();
            }
            mProgressBar.setVisibility(View.GONE);
        } else {
            super.onErrorResponse(request, error);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition reads the adapter's getItem; the dealer's ids and name are recorded
        // through the Crashlytics helper before the detail screen opens.
        Dealership dealership = (Dealership) parent.getItemAtPosition(position);
        CrashlyticsCustomKeysHelper.onDealerCardClick(make, dealership.getDealerId(), dealership.getDealerLocationId(), dealership.getDealerName());
        DealershipDetailFragment.start(getAppCompatActivity(), make, dealership);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_inventory_dealers, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The radius item opens the sort and location dialog; returning true consumes the
        // selection.
        if (item.getItemId() == R.id.radius) {
            SortAndLocationDialogFragment.show(this, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each constant carries the criteria string sent as the sort argument of
     * DealershipListRequest.
     */
    private enum Sort {
        Distance("distance:asc"),
        RatingHighest("rating:asc"),
        RatingLowest("rating:desc");

        private String criteria;

        Sort(String criteria) {
            this.criteria = criteria;
        }

        public String criteria() {
            return criteria;
        }
    }
}
