/*
 * Shows a dealership's reviews in a ListView below a header with a sort spinner, fetching pages of
 * five through DealershipReviewRequest. Choosing a spinner entry sets mSort, clears the adapter,
 * resets mPageNumber to 0 and submits the first page. Successful responses reach
 * onSuccessResponse, which binds them and installs a scroll listener that bumps the page and
 * submits again. A ProgressController registered in onCreateView tracks DealershipReviewRequest
 * traffic, and the isInProgress check keeps new page requests from starting while one is still
 * running. A failed request shows the empty view only when it was for the first page.
 */
package com.quanemex.ui.dealership;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.Dealership;
import com.quanemex.api.model.DrrReviewsDummy;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.DealershipReviewRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragDealershipReviewBinding;
import com.quanemex.databinding.FragDealershipReviewHeaderBinding;
import com.quanemex.location.LocationManager;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.ProgressController;

import java.util.ArrayList;

public class DealershipReviewFragment extends BaseFragment {

    private static final String TAG = "DealershipReviewFrag";
    /**
     * Used only to supply the user's state code with each review request.
     */
    private final LocationManager mLocationManager;

    /**
     * The no-argument constructor takes the LocationManager from Dagger; the second constructor
     * accepts one directly.
     */
    public DealershipReviewFragment() {
        this(Dagger.get(LocationManager.class));
    }

    public DealershipReviewFragment(LocationManager locationManager) {
        super();
        mLocationManager = locationManager;
    }

    public static final String ARG_DEALERSHIP = "ARG_DEALERSHIP";

    private DealershipReviewAdapter mAdapter;
    private ListView mListView;

    private Dealership mDealership;

    private TextView mEmptyView;

    /**
     * Zero-based page number; it starts at 0 in onCreate and returns to 0 on every sort change.
     */
    private int mPageNumber;
    private int mPageSize;

    /**
     * Set only by the spinner listener. getDealershipReview reads mSort.criteria(), so a sort must
     * be selected before any request is built.
     */
    private Sort mSort;

    private void bindDealershipReviewRequest(@Nullable DrrReviewsDummy reviews) {
        // A response counts as having results only if its total consumer review count is above
        // zero; otherwise the empty view is shown.
        if (reviews != null && reviews.getDrrReviews() != null && reviews.getDrrReviews().getTotalConsumerReviewCount() > 0) {
            mEmptyView.setVisibility(View.GONE);

            if (mAdapter == null) {
                // The adapter is created on the first non-empty response, so the setAdapter call
                // in onCreateView passes null before then.
                mAdapter = new DealershipReviewAdapter(getActivity(), new ArrayList<DealershipReviewAdapter.DealershipReviewAdapterItem>());
                mListView.setAdapter(mAdapter);
            }

            // The adapter's addAll decides whether to insert the older-reviews separator.
            mAdapter.addAll(reviews.getDrrReviews().getReviews());

            // The listener is replaced after each successful page, so it always compares against
            // the latest response's total count.
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // item count without the header view
                    int totalItemWithoutHeader = totalItemCount - mListView.getHeaderViewsCount();
                    Log.d(TAG, "firstVisibleItem: " + firstVisibleItem + " , totalItemCount: " + totalItemCount
                            + " resultcount: " + reviews.getDrrReviews().getTotalConsumerReviewCount() + " totalItemWithoutHeader: " + totalItemWithoutHeader);

                    // Example: with one header and totalItemCount 11, there are 10 rows and the
                    // threshold is 3. The next page is requested once firstVisibleItem reaches 4,
                    // no request is running and 10 is below the total count. A separator row is
                    // counted among those rows too.
                    int pageEndThreshold = totalItemWithoutHeader / 3; // the next page is requested after scrolling past a third of the loaded reviews
                    if (!isInProgress(DealershipReviewRequest.class) && firstVisibleItem >= pageEndThreshold + 1 && totalItemWithoutHeader < reviews.getDrrReviews().getTotalConsumerReviewCount()) {
                        mPageNumber++;
                        getDealershipReview();
                    }
                }
            });
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void bindErrorResponse(DealershipReviewRequest dealershipReviewRequest) {
        // A failed later page leaves the reviews already loaded on screen.
        if (dealershipReviewRequest.isFirstPage()) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must carry the dealership, as getInstance provides.
        mDealership = getArguments().getParcelable(ARG_DEALERSHIP);
        mPageNumber = 0;
        mPageSize = 5;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragDealershipReviewBinding binding = FragDealershipReviewBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        mListView = view.findViewById(R.id.dealership_review_list);
        ProgressBar progressBar = view.findViewById(android.R.id.progress);
        addMessengerListener(new ProgressController(progressBar, DealershipReviewRequest.class));
        mEmptyView = view.findViewById(R.id.empty_view);
        View headerView = FragDealershipReviewHeaderBinding.inflate(inflater, container, false).getRoot();
        // The header takes position 0, so the scroll positions seen by the listener include it.
        mListView.addHeaderView(headerView);
        mListView.setAdapter(mAdapter);

        Spinner sortSpinner = (Spinner) headerView.findViewById(R.id.spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.review_sort_order, com.quanemex.R.layout.spinner_dealership_reviews_header);
        sortSpinner.setAdapter(adapter);
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // The position indexes Sort in declaration order, so entries from
                // review_sort_order map as 0 MOST_RECENT, 1 RatingHighest, 2 RatingLowest.
                mSort = Sort.values()[pos];
                if (mAdapter != null) {
                    mAdapter.clear();
                }
                mPageNumber = 0;

                String sort;
                // The analytics label follows the same positions, with any other position reported
                // as date-desc.
                switch (pos) {
                    case (1):
                        sort = "rating-desc";
                        break;
                    case (2):
                        sort = "rating-asc";
                        break;
                    default:
                        sort = "date-desc";
                        break;
                }
                analytics.trackSort("mobile_app_car_inventory_ddp_sales_reviews_summary", sort, mDealership.getDealerLocationId());

                // Every selection restarts from page 0 with the new sort.
                getDealershipReview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return view;
    }

    public static DealershipReviewFragment getInstance(Dealership dealer) {
        DealershipReviewFragment dealershipReviewFragment = new DealershipReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_DEALERSHIP, dealer);
        dealershipReviewFragment.setArguments(bundle);
        return dealershipReviewFragment;
    }

    private void getDealershipReview() {
        DealershipReviewRequest request = new DealershipReviewRequest(mPageNumber, mPageSize,
                mSort.criteria(), mDealership.getDealerLocationId(), mLocationManager.getUserLocationStateCode());
        submit(request);
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object result) {
        if (request instanceof DealershipReviewRequest) {
            // The result is cast to DrrReviewsDummy; bindDealershipReviewRequest handles a null
            // value by showing the empty view.
            bindDealershipReviewRequest((DrrReviewsDummy) result);
        }
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        if (request instanceof DealershipReviewRequest) {
            bindErrorResponse((DealershipReviewRequest) request);
        }
    }

    /**
     * Each criteria string is passed to DealershipReviewRequest as its sort argument.
     */
    private enum Sort {
        MOST_RECENT("DATE"),

        RatingHighest("HIGHEST_RATING"),
        RatingLowest("LOWEST_RATING");

        private String criteria;

        Sort(String criteria) {
            this.criteria = criteria;
        }

        public String criteria() {
            return criteria;
        }
    }
}
