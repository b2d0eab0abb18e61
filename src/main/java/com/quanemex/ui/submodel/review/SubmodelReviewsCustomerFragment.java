/*
 * Shows a vehicle submodel's consumer reviews as a paged list, with a header holding the review
 * count, the average rating and a sort spinner, and a footer holding a native ad. getInstance
 * packs the vehicle data into arguments that onCreate reads back, and onCreateView builds the list
 * and sends the first CustomerReviewRequest through getSubmodelReview. Responses return through
 * onSuccessResponse or onErrorResponse; bindCustomerReviewResponse builds the adapter on the first
 * response and appends later pages to it. mPageNumber and mSort are shared state: a sort change
 * resets to page 1, scrolling raises the page, and a failed later page lowers it again. Expanded
 * panel states go out in onSaveInstanceState and come back in onViewStateRestored, and they reach
 * the adapter only when it is created.
 */
package com.quanemex.ui.submodel.review;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.CustomerReviewResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CustomerReviewRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragSubmodelReviewsConsumersBinding;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.ExpandablePanel;
import com.quanemex.util.NativeAd;
import com.quanemex.util.NativeAdRenderer;
import com.quanemex.util.ProgressController;
import com.quanemex.util.SparseBooleanArrayParcelable;
import com.quanemex.util.TargetedAdParameterUtil;
import com.quanemex.util.Utils;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.common.collect.Lists;

public class SubmodelReviewsCustomerFragment extends BaseFragment implements ExpandablePanel.OnExpandListener {
    /**
     * Each constant carries the criteria string sent with the request. The constant order must
     * match the spinner's string array, because a spinner position indexes values() and the
     * initial selection uses ordinal().
     */
    private enum Sort {
        Date("created:DESC"),
        RatingHighest("avgRating:DESC"),
        RatingLowest("avgRating:ASC");

        private String criteria;

        Sort(String criteria) {
            this.criteria = criteria;
        }

        public String criteria() {
            return criteria;
        }
    }

    private static final String ARG_IS_NEW = "is_new";
    private static final String EXTRA_YEAR = "year";
    private static final String EXTRA_MODEL = "model";
    private static final String EXTRA_MAKE = "make";
    private static final String EXTRA_SUBMODEL = "submodel";
    private static final String EXTRA_SUBMODEL_ID = "submodel_id";
    /**
     * Key for the adapter's expanded-panel states in the saved-instance bundle.
     */
    public static final String EXTRA_EXPANDED_STATES = "EXTRA_EXPANDED_STATES";

    private ViewGroup mHeader;
    private ViewGroup mNativeAdContainer;

    private boolean mIsNew;
    private int mVehicleYear;
    private String mVehicleModel;
    private String mVehicleMake;
    private String mVehicleSubmodel;
    private SubmodelReviewsCustomerAdapter mAdapter;
    private int mVehicleSubmodelId;
    private int mPageSize;
    private int mPageNumber;
    private Sort mSort;
    private ListView mListView;
    private TextView mReviewsCount;
    private RatingBar mConsumersRating;
    private TextView mRatingLabel;
    private TextView mTextViewEmptyView;
    private String mVehicleInfo;
    /**
     * Restored in onViewStateRestored and read only when bindCustomerReviewResponse creates the
     * adapter.
     */
    private SparseBooleanArrayParcelable mExpandedStates;
    /**
     * Gates only the sort tracking call; expand and collapse tracking ignore it.
     */
    private boolean mShouldAllowTrackingPixels;
    private boolean mIsAttached;

    private NativeAdRenderer mAdRenderer;
    /**
     * Static, so it is shared by every instance; it stays empty until onCreateView builds it.
     */
    private static String pageName = "";

    /**
     * Each value is stored under its own key and read back in onCreate.
     */
    public static SubmodelReviewsCustomerFragment getInstance(int submodelId,
                                                              int year,
                                                              String model,
                                                              String make,
                                                              String submodel,
                                                              boolean isNew) {
        SubmodelReviewsCustomerFragment f = new SubmodelReviewsCustomerFragment();

        Bundle extras = new Bundle();
        extras.putInt(EXTRA_SUBMODEL_ID, submodelId);
        extras.putInt(EXTRA_YEAR, year);
        extras.putString(EXTRA_MODEL, model);
        extras.putString(EXTRA_MAKE, make);
        extras.putString(EXTRA_SUBMODEL, submodel);
        extras.putBoolean(ARG_IS_NEW, isNew);
        f.setArguments(extras);

        return f;
    }

    /**
     * Joins the three parts with single spaces, so make "A", model "B" and submodel "C" give "A B
     * C"; a null part appears as "null".
     */
    private void setVehicleInfo() {
        this.mVehicleInfo = SubmodelReviewsCustomerFragment.this.mVehicleMake
                + " " + SubmodelReviewsCustomerFragment.this.mVehicleModel
                + " " + SubmodelReviewsCustomerFragment.this.mVehicleSubmodel;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only ever set to true, and it is read in setUserVisibleHint.
        mIsAttached = true;
    }

    @Override
    public void onCollapse(View collapsed, View content, int index) {
        // Sent whether or not mShouldAllowTrackingPixels is set.
        Dagger.get(Analytics.class).trackLinkClick(pageName, mVehicleMake, mVehicleModel, String.valueOf(mVehicleYear), String.valueOf(mVehicleSubmodelId), "collapse");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their defaults (0, null, false).
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            mVehicleSubmodelId = arguments.getInt(EXTRA_SUBMODEL_ID);
            // The year falls back to 2000 when the key is absent; the submodel id falls back to 0.
            mVehicleYear = arguments.getInt(EXTRA_YEAR, 2000);
            mVehicleModel = arguments.getString(EXTRA_MODEL);
            mVehicleMake = arguments.getString(EXTRA_MAKE);
            mVehicleSubmodel = arguments.getString(EXTRA_SUBMODEL);
            mIsNew = arguments.getBoolean(ARG_IS_NEW);
        }

        // The initial state is highest rating first, page 1, ten reviews per page; the spinner
        // preselection below depends on mSort being set here.
        mSort = Sort.RatingHighest;
        mPageNumber = 1;
        mPageSize = 10;
        setVehicleInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragSubmodelReviewsConsumersBinding binding = FragSubmodelReviewsConsumersBinding.inflate(inflater, container, false);
        View fragView = binding.getRoot();

        pageName = Analytics.buildPageName(mIsNew, "mydp_consumer_reviews");

        mHeader = (ViewGroup) inflater.inflate(R.layout.consumer_reviews_header, mListView, false);
        mNativeAdContainer = (ViewGroup) inflater.inflate(R.layout.generic_native_ad_container, mListView, false);
        Spinner spinnerSort = mHeader.findViewById(R.id.spinnerSubmodelReviewSort);
        mListView = fragView.findViewById(R.id.listViewSubmodelReviewCustomer);
        // Header and footer each count as a list row, which is why onScroll subtracts them from
        // totalItemCount.
        mListView.addHeaderView(mHeader);
        mListView.addFooterView(mNativeAdContainer);
        mReviewsCount = mHeader.findViewById(R.id.textViewSubmodelReviewCount);
        mRatingLabel = mHeader.findViewById(R.id.ratingLabel);
        mRatingLabel.setVisibility(View.INVISIBLE);
        mConsumersRating = mHeader.findViewById(R.id.ratingBarSubmodelReviewRating);
        mTextViewEmptyView = fragView.findViewById(R.id.textViewemptySubmodelReviews);
        ProgressController pc = new ProgressController(fragView.findViewById(R.id.progressBarSubmodelReviews), CustomerReviewRequest.class);
        addMessengerListener(pc);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.submodel_review_sort_spinner, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSort.setAdapter(adapter);
        // Preselecting the current sort lets the equality guard in onItemSelected ignore the
        // spinner's callback for this entry.
        spinnerSort.setSelection(mSort.ordinal());
        spinnerSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reselecting the active sort does nothing, so no request is sent twice.
                if (Sort.values()[position] == mSort) {
                    return;
                }
                mSort = Sort.values()[position];
                // RatingHighest takes the final else branch, so its tracked value is
                // "rating-desc".
                if(mShouldAllowTrackingPixels) {
                    String sortString;
                    if(mSort == Sort.RatingLowest) {
                        sortString = "rating-asc";
                    } else if(mSort == Sort.Date) {
                        sortString = "date-desc";
                    } else {
                        sortString = "rating-desc";
                    }
                    Dagger.get(Analytics.class).trackSort(pageName, mVehicleMake, mVehicleModel, String.valueOf(mVehicleYear), String.valueOf(mVehicleSubmodelId), "1", sortString);
                }
                // The adapter is emptied but kept, so the next response goes through the append
                // branch of bindCustomerReviewResponse. The header count, the rating and the ad
                // are not rebuilt.
                if (mAdapter != null) {
                    mAdapter.clear();
                }
                mPageNumber = 1;
                getSubmodelReview();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mAdRenderer = new NativeAdRenderer();
        // Clearing the adapter makes the first response after a recreated view build a fresh
        // adapter for the new ListView.
        mAdapter = null;
        mPageNumber = 1;
        getSubmodelReview();
        return fragView;
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        if (request instanceof CustomerReviewRequest) {
            // A failed first page shows the empty view. A failed later page rolls the page back:
            // if page 3 fails, mPageNumber returns to 2, and the next scroll trigger asks for page
            // 3 again.
            if (mAdapter == null || mPageNumber == 1) {
                mListView.setAdapter(null);
                mTextViewEmptyView.setVisibility(View.VISIBLE);
            } else {
                mPageNumber--;
            }
        } else {
            super.onErrorResponse(request, error);
        }
    }

    @Override
    public void onExpand(View collapsed, View content, int index) {
        Dagger.get(Analytics.class).trackLinkClick(pageName, mVehicleMake, mVehicleModel, String.valueOf(mVehicleYear), String.valueOf(mVehicleSubmodelId), "expand");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved before the first response, so the restore step then reads null.
        if (mAdapter != null) {
            outState.putParcelable(EXTRA_EXPANDED_STATES, mAdapter.getExpandedStates());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        if (request instanceof CustomerReviewRequest) {
            bindCustomerReviewResponse((CustomerReviewResponse) response);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            // Null when no states were saved; the adapter is then created with null.
            mExpandedStates = (SparseBooleanArrayParcelable) savedInstanceState.getParcelable(EXTRA_EXPANDED_STATES);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stays false if the hint comes before onAttach has run.
        mShouldAllowTrackingPixels = isVisibleToUser && mIsAttached;
    }

    private void bindCustomerReviewResponse(final CustomerReviewResponse customerReviewResponse) {
        if (customerReviewResponse == null) {
            return;
        }

        // Replacing a null list with an empty one lets both the adapter and the append loop run
        // without a null check.
        if (customerReviewResponse.getCustomersReviews() == null) {
            customerReviewResponse.setCustomersReviews(Lists.newArrayList());
        }

        // First-response path: this builds the adapter, fills the header and loads the ad exactly
        // once.
        if (mAdapter == null) {
            mAdapter = new SubmodelReviewsCustomerAdapter(getActivity(), customerReviewResponse.getCustomersReviews(), mVehicleInfo, mExpandedStates);
            mAdapter.setOnExpandListener(SubmodelReviewsCustomerFragment.this);
            mReviewsCount.setText(Utils.getQuantityString(R.plurals.reviews_caps, customerReviewResponse.getTotalConsumerReviewCount()));
            if (customerReviewResponse.getAverageCrrRatings() != null) {
                // A rating string of "4.5" gives a rating of 4.5 and the label "4.5"; a value that
                // cannot be parsed gives 0.
                mConsumersRating.setRating(Utils.parseFloatDefaultZero(customerReviewResponse.getAverageCrrRatings()));
                mRatingLabel.setText(String.valueOf(Utils.parseFloatDefaultZero(customerReviewResponse.getAverageCrrRatings())));
                mRatingLabel.setVisibility(View.VISIBLE);
            }
            // With no reviews, the adapter is kept but not shown, and the empty view appears
            // instead.
            if (mAdapter.getCount() > 0) {
                mListView.setAdapter(mAdapter);
            } else {
                mListView.setAdapter(null);
                mTextViewEmptyView.setVisibility(View.VISIBLE);
            }
            loadAd();
        } else {
            // Later pages are appended to the existing adapter, and one notify call refreshes the
            // list.
            for (CustomerReviewResponse.CustomerReview r : customerReviewResponse.getCustomersReviews()) {
                mAdapter.add(r);
            }
            mAdapter.notifyDataSetChanged();
        }
        // The listener is replaced on every response, so the total it compares against comes from
        // the latest response.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

                // Request the next page once the user has scrolled past a third of the loaded items.
                int currentTotalCount = totalItemCount - mListView.getHeaderViewsCount() - mListView.getFooterViewsCount();
                // Example: 10 reviews with header and footer give totalItemCount 12; header and
                // footer are subtracted, so currentTotalCount is 10 and the next page loads once
                // firstVisibleItem reaches 10 / 3 + 1 = 4. Loading stops when the count reaches
                // the reported total, and the in-progress check blocks a second request while one
                // is pending.
                if (firstVisibleItem >= (currentTotalCount / 3) + 1 && currentTotalCount < customerReviewResponse.getTotalConsumerReviewCount() && !isInProgress(CustomerReviewRequest.class)) {
                    mPageNumber++;
                    getSubmodelReview();
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
    }

    private void getSubmodelReview() {
        // The request uses the current page number, the sort's criteria string and the page size;
        // all three are read at call time.
        CustomerReviewRequest r = new CustomerReviewRequest(mVehicleSubmodelId, mPageNumber, mSort.criteria(), mPageSize);
        submit(r);
    }

    private void loadAd() {
        AdManagerAdView adView = new AdManagerAdView(getContext());
        // The ad targeting combines the page name with the vehicle fields, and the renderer places
        // the ad in the footer container added in onCreateView.
        NativeAd.NativeAdParams params = TargetedAdParameterUtil.createParams("mnative", getContext().getString(R.string.native_style_pricing), pageName, null, mVehicleMake, mVehicleModel, String.valueOf(mVehicleYear), mVehicleSubmodel, mIsNew, "1", false);
        NativeAd targetingInfo = new NativeAd(adView, params);
        mAdRenderer.initAdView(targetingInfo, mNativeAdContainer);
    }
}
