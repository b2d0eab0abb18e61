/*
 * Shows a paged grid of dealerships for one make near the user's saved location and loads more
 * pages as the user scrolls. onCreate reads the make and sets the paging state, then creates the
 * DealerService and LocationManager; onCreateView wires the grid and sends the first request.
 * processDealershipRequest builds Volley listeners that turn each FranchiseResult into a
 * Dealership and either create the adapter or append to it, and the scroll listener bumps
 * mPageNumber and calls it again with newSearch false. Zip or range changes, updateMake and sort
 * changes all restart from page one with newSearch true. Tapping a cell records tracking and crash
 * keys and opens the detail screen.
 */
package com.quanemex.ui.dealership;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.quanemex.R;
import com.quanemex.api.model.Dealership;
import com.quanemex.api.model.Franchise;
import com.quanemex.api.model.FranchiseResult;
import com.quanemex.api.service.DealerService;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragDealershipBinding;
import com.quanemex.location.LocationManager;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.CrashlyticsCustomKeysHelper;
import com.quanemex.util.SortAndLocationDialogFragment;
import com.quanemex.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Receives the position chosen in SortAndLocationDialogFragment through onSortPositionChanged,
 * which reloads the list with the new sort.
 */
public class DealershipFragment extends BaseFragment implements SortAndLocationDialogFragment.OnSortChangedListener {
    public static final String ARG_MAKE = "make";
    public static final String ARG_ZIP_CODE = "zip_code";
    private static final String TAG = "dealershipfragment";
    /**
     * Page name reported by both the page-enter and dealer-selection tracking events.
     */
    public static final String pageName = "mobile_app_localdealers_make_zip_results";

    private GridView mGridView;
    private ProgressBar mProgressBar;
    private TextView mNumOfDealership;

    private DealershipAdapter mAdapter;
    /**
     * True while a page has been requested but its items have not yet raised the grid's item
     * count; the scroll listener asks for no further page while it is set.
     */
    private boolean mLoading;
    /**
     * How close to the end of the loaded items the last visible cell may come before the next page
     * is requested.
     */
    private int mVisibleThreshold;

    private String mMake;
    /**
     * One-based page number sent to the dealer service.
     */
    private int mPageNumber;
    private int mPageSize;
    /**
     * Item count the grid had when the last page finished loading, used to detect that a pending
     * page has arrived.
     */
    private int mPreviousTotal;

    private Sort mSort;

    private LocationManager locationManager;
    private AppPreferences appPreferences = Dagger.get(AppPreferences.class);

    private Dealership selectedDealership;
    private DealerService dealerService;

    public static DealershipFragment getInstance(String make) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAKE, make);
        DealershipFragment dealershipFragment = new DealershipFragment();
        dealershipFragment.setArguments(bundle);
        return dealershipFragment;
    }

    public static DealershipFragment getInstance(String make, String zipCode) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAKE, make);
        bundle.putString(ARG_ZIP_CODE, zipCode);
        DealershipFragment dealershipFragment = new DealershipFragment();
        dealershipFragment.setArguments(bundle);
        return dealershipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DealershipFragmentArgs args = DealershipFragmentArgs.fromBundle(getArguments());
        mMake = args.getMakeName();
        // This 25 is overwritten with 15 by initGridViewEndlessScrollingParams below, so requests
        // ask for 15 dealerships per page.
        mPageSize = 25;
        mPageNumber = 1;
        mSort = Sort.Distance;
        setHasOptionsMenu(true);
        initGridViewEndlessScrollingParams();
        // The service and location manager are only created while a context is attached;
        // processDealershipRequest uses both.
        if (getContext() != null) {
            this.dealerService = new DealerService(getContext());
            this.locationManager = new LocationManager(getContext(), appPreferences);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragDealershipBinding binding = FragDealershipBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        mGridView = view.findViewById(R.id.dealership_list);
        mProgressBar = view.findViewById(android.R.id.progress);
        mNumOfDealership = view.findViewById(R.id.num_of_dealership_found);
        setupGridViewEndlessScrolling();
        trackPageEnter();
        // newSearch true resets paging to page one before the first request.
        processDealershipRequest(true);
        return view;
    }

    @Override
    protected void onRangeOrZipChanged() {
        super.onRangeOrZipChanged();
        // This reloads the dealership based on the new zip/range
        processDealershipRequest(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight calls so their listeners don't update views after they are destroyed.
        if (dealerService != null) {
            dealerService.cancelRequests();
        }
    }

    private void initGridViewEndlessScrollingParams() {
        mPageSize = 15;
        mVisibleThreshold = 3;
        // Starting with mLoading true and a previous total of 0 makes the scroll listener wait
        // until page one's items appear before it can ask for page two.
        resetGridViewEndlessScrollingParams();
    }

    private void resetGridViewEndlessScrollingParams() {
        mPageNumber = 1;
        mPreviousTotal = 0;
        mLoading = true;
    }

    private void onNoDealershipsFound() {
        mNumOfDealership.setText(R.string.no_dealerships_found);
    }

    private void processDealershipRequest(boolean newSearch) {
        // Existing items are cleared only when a make is set, but the paging counters are reset in
        // either case.
        if (newSearch){
            if (!TextUtils.isEmpty(mMake)) {
                if (mAdapter != null) {
                    mAdapter.clear();
                }
                mPageNumber = 1;
            }
            resetGridViewEndlessScrollingParams();
        }
        // Stays visible until a listener or the no-location branch below hides it.
        mProgressBar.setVisibility(View.VISIBLE);

        Response.Listener<Franchise> listener = franchise -> {
            if (franchise == null) {
                onNoDealershipsFound();
                mProgressBar.setVisibility(View.GONE);
                return;
            }
            Log.d(TAG, "result count: " + franchise.getTotalNumber());
            mProgressBar.setVisibility(View.GONE);
            // The count text uses the total reported by the service across all pages, not just the
            // items on this page.
            mNumOfDealership.setText(Utils.getQuantityString(R.plurals.dealership_found, franchise.getTotalNumber().intValue()));
            List<Dealership> dealerships = new ArrayList<>();
            if (franchise.getResults() != null) {
                for (FranchiseResult result : franchise.getResults()) {
                    Dealership dealership = result.createLegacyDealershipObject();
                    dealerships.add(dealership);
                }
            }

            // The first response creates the adapter from its page. Later pages, and results after
            // a new search has cleared the adapter, are appended after being sorted within their
            // own page only.
            if (mAdapter == null) {
                mAdapter = new DealershipAdapter(getActivity(), dealerships);
                mGridView.setAdapter(mAdapter);
            } else {

                // Sort by dealer sales rating when a rating sort is selected
                sortByRatingIfNecessary(dealerships);

                for (Dealership dealership : dealerships) {
                    mAdapter.add(dealership);
                }
                mAdapter.notifyDataSetChanged();
            }
        };

        // The no-results text is shown only when nothing is listed yet, so a failed later page
        // leaves the loaded dealerships in place.
        Response.ErrorListener errorListener = error -> {
            if (mAdapter == null || mAdapter.getCount() == 0){
                onNoDealershipsFound();
            }
            mProgressBar.setVisibility(View.GONE);
        };

        LocationManager locationManager = this.locationManager;

        // Without a saved user location no request is sent; the spinner is hidden and the count
        // text is left unchanged.
        if (locationManager.getUserLocation() != null) {
            dealerService.getDealers(listener, errorListener,
                    locationManager.getUserLocation().getZipCode(), locationManager.getSearchRadius(), mMake, mPageNumber, mPageSize);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void setupGridViewEndlessScrolling() {
        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The pending page counts as loaded once the item count grows past the total
                // recorded last time, for example from 15 to 30.
                if (mLoading && totalItemCount > mPreviousTotal) {
                    mLoading = false;
                    mPreviousTotal = totalItemCount;
                }
                // Example: with 15 items, 6 visible and the first visible at 6, 15 - 6 = 9 <= 6 +
                // 3 = 9, so page two is requested.
                if (!mLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + mVisibleThreshold)) {
                    mPageNumber++;
                    processDealershipRequest(false);
                    // Set after the call so that scroll events before the new items arrive don't
                    // request the same page again.
                    mLoading = true;
                }
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the Dealership objects added in processDealershipRequest, so
                // the item can be cast back.
                selectedDealership = (Dealership) parent.getItemAtPosition(position);
                trackDealerSelect();

                CrashlyticsCustomKeysHelper.onDealerCardClick(mMake, selectedDealership.getDealerId(),
                        selectedDealership.getDealerLocationId(), selectedDealership.getDealerName());

                DealershipDetailFragment.start(getAppCompatActivity(), mMake, selectedDealership);
            }
        });
    }

    /**
     * Replaces the make and reloads from page one; onSortPositionChanged also uses it to reload
     * with the same make.
     */
    public void updateMake(String make) {
        mMake = make;
        processDealershipRequest(true);
    }

    @Override
    public void onSortPositionChanged(int newPositionSelected) {
        // The position indexes Sort in declaration order, so 0 is Distance and 4 is RatingLowest;
        // a position outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        mSort = Sort.values()[newPositionSelected];
        updateMake(mMake);
    }

    /**
     * Each constant pairs a sort choice with a field:direction criteria string.
     */
    private enum Sort {
        Distance("distance:asc"),
        DealerNameAsc("dealername:asc"),
        DealerNameDsc("dealername:desc"),
        RatingHighest("rating:desc"),
        RatingLowest("rating:asc");

        private String criteria;

        Sort(String criteria) {
            this.criteria = criteria;
        }

        public String criteria() {
            return criteria;
        }
    }

    /**
     * Sorts the list in place, and only when a rating sort is selected; for the other sorts the
     * order from the response is kept.
     */
    private void sortByRatingIfNecessary(List<Dealership> dealerships) {
        if (mSort == Sort.RatingHighest || mSort == Sort.RatingLowest) {
            Collections.sort(dealerships, new Comparator<Dealership>() {
                @Override
                public int compare(Dealership lhs, Dealership rhs) {
                    // A null on either side is treated as equal to the other element.
                    if (lhs == null || rhs == null) {
                        return 0;
                    }
                    if (mSort == Sort.RatingLowest) {
                        // Ratings are parsed from strings with -1 passed as the default. Ascending
                        // order here, so "3.0" comes before "4.5"; the branch below swaps the
                        // operands to put "4.5" first.
                        return Float.compare(Utils.parseFloatWithDefault(lhs.getDealerSaleRating(), -1),
                                Utils.parseFloatWithDefault(rhs.getDealerSaleRating(), -1));
                    } else if (mSort == Sort.RatingHighest) {
                        return Float.compare(Utils.parseFloatWithDefault(rhs.getDealerSaleRating(), -1),
                                Utils.parseFloatWithDefault(lhs.getDealerSaleRating(), -1));
                    }
                    return 0;
                }
            });
        }
    }

    private void trackDealerSelect() {
        // Records a UserSelection event with the make, name and id of selectedDealership, which
        // onItemClick sets just before calling this.
        TrackingEvent trackingEvent = new TrackingEvent(pageName, TrackingEventType.UserSelection, null, null, selectedDealership.getDealerMake(), null, null, null, null, null, null,
                null, selectedDealership.getDealerName(),
                selectedDealership.getDealerId(), null, false, false);
        TrackingService.INSTANCE.trackEvent(trackingEvent);
    }

    private void trackPageEnter() {
        // Records a PageEnter event; onCreateView calls this once each time it builds the view.
        TrackingEvent trackingEvent = new TrackingEvent(pageName, TrackingEventType.PageEnter, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false);
        TrackingService.INSTANCE.trackEvent(trackingEvent);
    }
}
