/*
 * Shows one dealership's new or used listings in a grid that loads further pages as the user
 * scrolls. The arguments set by getInstance fix the make, the dealership and the new/used choice.
 * Each response, and each resume, first goes through a background pass that reads saved and
 * unlocked flags from the two DAOs. The flags are applied to the listings in place, and the result
 * is posted back for binding. Scrolling past half of the loaded items asks for the next page. That
 * page is merged into the existing adapter, and a guard on requests in progress stops a second
 * page being requested while one is loading.
 */
package com.quanemex.ui.dealership;

import android.os.Bundle;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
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
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.DealershipInventoryResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.DealershipInventoryRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.storage.DealershipInventoryDao;
import com.quanemex.storage.UnlockedInventoryDao;
import com.quanemex.storage.model.UnlockedInventory;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.submodel.inventory.dealership.DealershipInventoryAdapter;
import com.quanemex.ui.submodel.inventory.details.ListingDetailsFragment;
import com.quanemex.util.ProgressController;

import java.util.List;

public class DealershipInventoryFragment extends BaseFragment {

    public static final String ARG_DEALERSHIP = "ARG_DEALERSHIP";
    public static final String ARG_IS_NEW = "IS_NEW";
    public static final String ARG_MAKE = "MAKE";

    /**
     * Page numbers start at 1; the scroll listener increments this before each further request.
     */
    private int mPageNumber;
    private int mPageSize;
    private Sort mSort;
    private boolean mIsNew;
    private Dealership mDealership;
    private String mMake;
    private DealershipInventoryAdapter mAdapter;
    private GridView mGridView;
    private TextView mTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through getInstance, so any
        // other construction path fails here.
        mDealership = getArguments().getParcelable(ARG_DEALERSHIP);
        mIsNew = getArguments().getBoolean(ARG_IS_NEW);
        mMake = getArguments().getString(ARG_MAKE);
        // Only price ascending is ever chosen; no code path here changes the sort.
        mSort = Sort.PriceAsc;
        mPageNumber = 1;
        mPageSize = 25;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dealership_inventory, container, false);
        mGridView = (GridView) view.findViewById(R.id.dealership_inventory);
        ProgressBar progress = (ProgressBar) view.findViewById(android.R.id.progress);
        mTextView = (TextView) view.findViewById(android.R.id.empty);
        // Shows and hides the progress bar while a DealershipInventoryRequest is running.
        addMessengerListener(new ProgressController(progress, DealershipInventoryRequest.class));
        // Reset because a re-created view has a new GridView; keeping the old adapter would merge
        // pages into a list bound to the discarded grid.
        mPageNumber = 1;
        mAdapter = null;
        getInventory();
        return view;
    }

    public static DealershipInventoryFragment getInstance(String make, Dealership dealership, boolean isNew) {
        DealershipInventoryFragment dealershipInventoryFragment = new DealershipInventoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_DEALERSHIP, dealership);
        bundle.putString(ARG_MAKE, make);
        bundle.putBoolean(ARG_IS_NEW, isNew);
        dealershipInventoryFragment.setArguments(bundle);
        return dealershipInventoryFragment;
    }

    private enum Sort {
        /**
         * Each constant holds the sort text sent to the server.
         */
        PriceAsc("price|asc"), PriceDesc("price|desc"), VehicleName("");

        private String criteria;

        Sort(String criteria) {
            this.criteria = criteria;
        }

        public String criteria() {
            return criteria;
        }
    }

    private void getInventory() {
        // New stock is queried by the dealer id and used stock by the used dealer id, so the two
        // tabs of one dealership hit different inventories.
        DealershipInventoryRequest request = new DealershipInventoryRequest(mMake, mSort.criteria(), mPageNumber, mPageSize,
                mIsNew ? mDealership.getDealerId() : mDealership.getUsedDealerId());
        submit(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first page arrives; afterwards the saved and unlocked flags are
        // re-read for every loaded listing, so changes made on other screens show on return.
        if (mAdapter != null) {
            populateSavedUnlockStateAndApply(mAdapter.getObjects(), new PopulateSavedUnlockStatesListener() {
                @Override
                public void onFinish(List<DealershipInventory> objects) {
                    mAdapter.setObjects(objects);
                }
            });
        }
    }

    @Override
    public void onErrorResponse(BaseRequest request, VolleyError error) {
        // Only the message is shown; pages already loaded stay in the grid, and the page number is
        // not rolled back.
        mTextView.setText(R.string.no_inventory_found);
        mTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessResponse(BaseRequest request, final Object response) {
        // Other request types that reach this listener are ignored.
        if (request instanceof DealershipInventoryRequest) {
            populateSavedUnlockStateAndApply(((DealershipInventoryResponse) response).getResultsList(), new PopulateSavedUnlockStatesListener() {
                @Override
                public void onFinish(List<DealershipInventory> objects) {
                    bindDealershipInventoryResponse((DealershipInventoryResponse) response, objects);
                }
            });
        }
    }

    @MainThread
    private void populateSavedUnlockStateAndApply(@Nullable final List<DealershipInventory> objects, final PopulateSavedUnlockStatesListener listener) {
        // A null list returns without calling the listener, so nothing is bound for that response.
        if (objects == null) return;
        // DAO lookups run on the executor to keep the database off the main thread; the listings
        // are changed in place, so callers see the new flags through the same list.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                UnlockedInventoryDao unlockedInventoryDao = Dagger.get(UnlockedInventoryDao.class);
                DealershipInventoryDao dealershipInventoryDao = Dagger.get(DealershipInventoryDao.class);
                for (DealershipInventory dealershipInventory : objects) {
                    UnlockedInventory usedLeasePlusUnlockedInventory = unlockedInventoryDao.findByInventoryId(dealershipInventory.getInventoryId());
                    // Unlocked only when a stored record exists and that record marks the price as
                    // unlocked; a record without an unlocked price counts as locked.
                    dealershipInventory.setIsUnlocked(usedLeasePlusUnlockedInventory != null && usedLeasePlusUnlockedInventory.isPriceUnlocked());
                    dealershipInventory.setIsSaved(dealershipInventoryDao.findByInventoryId(dealershipInventory.getInventoryId()) != null);
                }
                // Posted back through the handler because the listener touches the adapter and
                // views.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish(objects);
                    }
                });
            }
        });
    }

    /**
     * Tracks the loaded listings and binds them to the grid, merging later pages
     * into the existing adapter.
     */
    protected void bindDealershipInventoryResponse(@Nullable final DealershipInventoryResponse response, @Nullable List<DealershipInventory> objects) {
        // A response with a total count of zero, or a null response, shows the empty message
        // instead of tracking.
        if (response != null && response.getTotalCount() > 0) {
            mTextView.setVisibility(View.GONE);

            StringBuilder inventoryIdsBuilder = new StringBuilder();
            for (DealershipInventory inventory : response.getResultsList()) {
                inventoryIdsBuilder.append(inventory.getInventoryId() + ",");
            }
            // Trims the trailing comma; for ids 11 and 12 the builder holds "11,12," and becomes
            // "11,12".
            String inventoryIds = inventoryIdsBuilder.length() > 0
                    ? inventoryIdsBuilder.deleteCharAt(inventoryIdsBuilder.length() - 1).toString() : "";

            Dagger.get(Analytics.class).trackList(
                    Analytics.buildPageName(mIsNew, "make_car_", "inventory_dpp_listings"),
                    mMake, mDealership.getDealerLocationId(), inventoryIds,
                    String.valueOf(mAdapter != null ? mAdapter.getCount() : 1));
        } else {
            mTextView.setText(R.string.no_inventory_found);
            mTextView.setVisibility(View.VISIBLE);
        }

        if (objects != null) {
            // The first page creates the adapter; later pages merge into it, so the adapter's list
            // grows across pages.
            if (mAdapter == null) {
                mAdapter = new DealershipInventoryAdapter(getActivity(), objects, mIsNew);
                mGridView.setAdapter(mAdapter);
            } else {
                mAdapter.mergeAndAddObjects(objects);
                mAdapter.notifyDataSetChanged();
            }
            // Replaced on each bind so the listener reads the total count from the latest
            // response.
            mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Integer half of the loaded count; with 25 items loaded, the threshold is 12,
                    // so the next page is wanted once item 12 is the first one visible.
                    final boolean isScrollNearTheEnd = firstVisibleItem >= totalItemCount / 2;
                    // With 25 items loaded and a total count of 60, this is true; once 60 are
                    // loaded it stops further requests.
                    final boolean shouldFetchNextPage = totalItemCount < response.getTotalCount();
                    // onScroll fires many times while scrolling, and this in-progress check keeps
                    // one page from being requested more than once.
                    if (isScrollNearTheEnd && shouldFetchNextPage && !isInProgress(DealershipInventoryRequest.class)) {
                        // Incremented before the request so both the tracking call and
                        // getInventory use the new page number.
                        mPageNumber++;
                        Dagger.get(Analytics.class).trackPaginate(
                                Analytics.buildPageName(mIsNew, "make_car_", "inventory_dpp_listings"),
                                mMake, String.valueOf(mPageNumber), mDealership.getDealerLocationId());
                        getInventory();
                    }
                }
            });
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Read through the AdapterView's adapter at the clicked position, so it
                    // reflects the merged list.
                    DealershipInventory dealershipInventory = (DealershipInventory) parent.getAdapter().getItem(position);
                    ListingDetailsFragment.start(getAppCompatActivity(), dealershipInventory,
                            VehiclePSS.fromStringDefaultNew(dealershipInventory.getInventoryType()).isNew());
                }
            });
        }
    }

    /**
     * Called on the handler's thread after the background flag pass, with the same list that was
     * passed in.
     */
    private interface PopulateSavedUnlockStatesListener {
        void onFinish(List<DealershipInventory> objects);
    }
}
