/*
 * Shows paged vehicle inventory listings for one make, model, submodel and year in a grid, with
 * separate request types for new and used stock. Arguments packed by getBundle are read in
 * onCreate, and onCreateView wires the grid and sends the first page request. Scrolling near the
 * end of the grid raises mPageNumber and requests the next page. Each response has its unlocked
 * and saved flags filled from local storage on the executor, and the result is then handed to
 * applyInventoryItems through the handler. Changing the sort, the filter or the range or zip
 * starts again from page one.
 */
package com.quanemex.ui.submodel.inventory.listing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.MainThread;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.InventoryFilterParams;
import com.quanemex.api.model.Type;
import com.quanemex.api.model.VehicleInventoryItem;
import com.quanemex.api.model.VehicleInventoryListingResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.ListingsRequest;
import com.quanemex.api.request.ListingsUsedRequest;
import com.quanemex.api.request.VehicleInventoryFacetsRequest;
import com.quanemex.api.request.VehicleUsedInventoryFacetRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.storage.DealershipInventoryDao;
import com.quanemex.storage.UnlockedInventoryDao;
import com.quanemex.storage.model.UnlockedInventory;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.submodel.inventory.details.ListingDetailsFragment;
import com.quanemex.ui.submodel.inventory.listing.filter.InventoryFilterFragment;
import com.quanemex.ui.submodel.inventory.listing.filter.UsedInventoryFilterFragment;
import com.quanemex.util.CrashlyticsCustomKeysHelper;
import com.quanemex.util.ProgressController;
import com.quanemex.util.SimpleChooserPopup;
import com.quanemex.util.SortAndLocationDialogFragment;
import com.quanemex.util.UiUtils;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SubmodelListingsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Argument keys written by getBundle and read back in onCreate; both sides must use the same
     * constant.
     */
    private static final String ARG_MAKE = "make";
    private static final String ARG_MODEL = "model";
    private static final String ARG_SUBMODEL = "submodelId";
    private static final String ARG_PSS = "pss";
    private static final String ARG_YEAR = "year";
    private static final String ARG_FILTER = "filter";
    /**
     * Matched in onActivityResult to pick out the result of the filter screen.
     */
    private static final int FILTER_REQUEST_CODE = 0;

    /**
     * The sort is stored by ordinal, so reordering the Sort values changes which sort a saved
     * state restores to.
     */
    private static final String STATE_SORT = "STATE_SORT";

    /**
     * One-based page index sent with each listings request; reset to 1 on refresh and raised by
     * the scroll listener.
     */
    private int mPageNumber;

    /**
     * Declaration order matters: the popup is opened with mSort.ordinal() and its choice is mapped
     * back by Sort.values()[position], so the order of the sort string array must match these
     * values.
     */
    private static enum Sort {

        DEFAULT,
        PRICE_LOWEST,
        PRICE_HIGHEST,
        DISTANCE;

        /**
         * Builds the server sort string, which differs for new and used stock; for example
         * PRICE_LOWEST gives "guaranteedPrice:asc,distance:asc" for new and "price:asc" for used.
         */
        public String criteria(VehiclePSS vehiclePSS) {
            if (DEFAULT.equals(this)) {
                return vehiclePSS.isNew() ? "distance:asc" : "upp";
            } else if (Sort.PRICE_LOWEST.equals(this)) {
                return vehiclePSS.isNew() ? "guaranteedPrice:asc,distance:asc" : "price:asc";
            } else if (Sort.PRICE_HIGHEST.equals(this)) {
                return vehiclePSS.isNew() ? "guaranteedPrice:desc,distance:asc" : "price:desc";
            } else if (Sort.DISTANCE.equals(this)) {
                return vehiclePSS.isNew() ? "distance:asc" : "distance";
            } else {
                return vehiclePSS.isNew() ? "distance:asc" : "upp";
            }
        }

        /**
         * Price sorts are also applied on the client through PriceComparator in
         * applyInventoryItems.
         */
        public boolean isPrice() {
            return equals(Sort.PRICE_LOWEST) || equals(Sort.PRICE_HIGHEST);
        }

        public boolean isDefault() {
            return equals(Sort.DEFAULT);
        }
    }

    private Sort mSort = Sort.DEFAULT;

    private String mMake;
    private String mModel;
    private int mYear;
    private String mPss;
    private String mSubmodel;
    private View emptyView;
    private GridView mGridView;
    private SubmodelListingsAdapter mAdapter;
    /**
     * How many items before the end of the grid trigger the next page; set to 2 in
     * initGridViewEndlessScrollingParams.
     */
    private int mVisibleThreshold;
    /**
     * True while a page is outstanding; the scroll listener clears it only when the grid's item
     * count grows past mPreviousTotal.
     */
    private boolean mLoading;

    private InventoryFilterParams inventoryFilterParams;
    /**
     * Grid item count recorded when the last page arrived, used to detect that a new page has
     * landed.
     */
    private int mPreviousTotal;

    /**
     * Opens a host activity that shows this fragment titled as listings, with the same arguments
     * getInstance would set.
     */
    public static void start(
            Context context,
            String make,
            String model,
            String submodel,
            int year,
            String pss,
            InventoryFilterParams inventoryFilterParams) {

        final FragmentHolderActivity.Builder builder = new FragmentHolderActivity.Builder(
                context, SubmodelListingsFragment.class);

        builder.title(R.string.title_activity_listings)
                .bundle(SubmodelListingsFragment.getBundle(make, model, submodel, year, pss,
                        inventoryFilterParams)).buildAndStart();
    }

    public static SubmodelListingsFragment getInstance(String make,
                                                       String model,
                                                       String submodel,
                                                       int year,
                                                       String pss,
                                                       InventoryFilterParams inventoryFilterParams) {
        final SubmodelListingsFragment fragment = new SubmodelListingsFragment();
        fragment.setArguments(SubmodelListingsFragment.getBundle(make, model, submodel, year,
                pss, inventoryFilterParams));
        return fragment;
    }

    public static Bundle getBundle(String make, String model, String submodelId, int year,
                                   String pss,
                                   InventoryFilterParams inventoryFilterParams) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_MAKE, make);
        bundle.putString(ARG_MODEL, model);
        bundle.putString(ARG_SUBMODEL, submodelId);
        bundle.putString(ARG_PSS, pss);
        bundle.putInt(ARG_YEAR, year);
        bundle.putParcelable(ARG_FILTER, inventoryFilterParams);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMake = getArguments().getString(ARG_MAKE);
        mModel = getArguments().getString(ARG_MODEL);
        mSubmodel = getArguments().getString(ARG_SUBMODEL);
        mPss = getArguments().getString(ARG_PSS);
        mYear = getArguments().getInt(ARG_YEAR);
        inventoryFilterParams = getArguments().getParcelable(ARG_FILTER);

        // The adapter is created once per fragment instance rather than per view, so onResume and
        // responses can reach it even while the view is being recreated.
        mAdapter = new SubmodelListingsAdapter(mPss);

        // Starts with mLoading true, so an early scroll event cannot request page 2 before page 1
        // has filled the grid.
        initGridViewEndlessScrollingParams();
    }

    /**
     * Any change of search range or zip reloads the list from the first page.
     */
    @Override
    protected void onRangeOrZipChanged() {
        processLocalDealershipInventoryRequest(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the sort comes back from its saved ordinal; on first creation the field
        // keeps its DEFAULT value.
        mSort = savedInstanceState == null ? mSort : Sort.values()[savedInstanceState.getInt(STATE_SORT)];

        View view = inflater.inflate(R.layout.frag_submodel_inventory_listings, container, false);
        mGridView = (GridView) view.findViewById(R.id.gridViewResults);
        emptyView = view.findViewById(R.id.linearLayoutEmpty);

        mGridView.setAdapter(mAdapter);


        setupGridViewEndlessScrolling();

        // The progress controller is bound to the request class for the current new or used mode,
        // matching the request that processLocalDealershipInventoryRequest sends.
        if(VehiclePSS.fromStringDefaultNew(mPss).isNew()) {
            addMessengerListener(new ProgressController(
                    view.findViewById(R.id.progressBarInventoryListings), emptyView, emptyView,
                    ListingsRequest.class));
        } else {
            addMessengerListener(new ProgressController(
                    view.findViewById(R.id.progressBarInventoryListings), emptyView, emptyView,
                    ListingsUsedRequest.class));
        }

        setHasOptionsMenu(true);

        // The initial load always refreshes, which clears the adapter and resets paging before
        // page 1 is requested.
        processLocalDealershipInventoryRequest(true);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        trackPageEnter();
    }

    private void trackPageEnter() {
        // The page name and the new flag both come from the same new or used test on mPss.
        Dagger.get(Analytics.class).trackPageEnter(Analytics.buildPageName(VehiclePSS.fromStringDefaultNew(mPss).isNew(), "car_inventory"), VehiclePSS.fromStringDefaultNew(mPss).isNew(), mMake, mModel, String.valueOf(mYear), mSubmodel);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_inventory, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The facets request is built with empty filter params, while the current params
            // travel separately under FILTER_PARAMS_KEY; the chosen params return through
            // onActivityResult.
            case R.id.filter:
                if (VehiclePSS.fromStringDefaultNew(mPss).isNew()) {
                    VehicleInventoryFacetsRequest request =
                            new VehicleInventoryFacetsRequest(Type.fromString(mPss), mMake, mModel, mSubmodel, mYear, new InventoryFilterParams());

                    new FragmentHolderActivity.Builder(this,
                            InventoryFilterFragment.class)
                            .bundleParcelable("FILTER_PARAMS_KEY", inventoryFilterParams)
                            .bundleSerializable("FILTER_REQUEST_KEY", request)
                            .title(R.string.inventory_filter_title)
                            .requestCode(FILTER_REQUEST_CODE)
                            .navigationDrawerAvailable(false)
                            .buildAndStart();

                } else {
                    VehicleUsedInventoryFacetRequest request =
                            new VehicleUsedInventoryFacetRequest(Type.fromString(mPss), mMake, mModel, mSubmodel, mYear, new InventoryFilterParams());

                    new FragmentHolderActivity.Builder(this,
                            UsedInventoryFilterFragment.class)
                            .bundleParcelable("FILTER_PARAMS_KEY", inventoryFilterParams)
                            .bundleSerializable("FILTER_REQUEST_KEY", request)
                            .title(R.string.inventory_filter_title)
                            .requestCode(FILTER_REQUEST_CODE)
                            .navigationDrawerAvailable(false)
                            .buildAndStart();
                }
                return true;

            case R.id.radius:
                SortAndLocationDialogFragment.show(this, true);
                return true;

            case R.id.sort: {
                // The popup is anchored to the sort menu item's view found in the window and opens
                // with the current sort preselected.
                final View anchorView = getActivity().getWindow().getDecorView().findViewById(R.id.sort);
                SimpleChooserPopup popup = new SimpleChooserPopup(
                        getActivity(),
                        anchorView,
                        R.array.submodel_inventory_listing_sort_spinner,
                        mSort.ordinal());
                popup.setOnSelectedListener(new SortSelectedHandler());
                popup.show();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results of the filter screen are applied; the new params replace the old
        // ones and the list reloads from page one.
        if (resultCode == Activity.RESULT_OK && requestCode == FILTER_REQUEST_CODE) {
            inventoryFilterParams = data.getParcelableExtra("FILTER_PARAMS_KEY");
            processLocalDealershipInventoryRequest(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored as an ordinal and turned back into a Sort in onCreateView.
        outState.putInt(STATE_SORT, mSort.ordinal());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reruns the storage lookups for the items already shown, so unlocked and saved flags
        // match the stored records when the screen returns, then hands the same list back to the
        // adapter.
        if (mAdapter != null) {

            populateSavedUnlockStateAndApply(mAdapter.getObjects(), new PopulateSavedUnlockStatesListener() {
                @Override
                public void onFinish(List<VehicleInventoryItem> vehicleInventoryItems) {
                    mAdapter.setObjects(vehicleInventoryItems);
                }
            });
        }
    }

    private void setupGridViewEndlessScrolling() {

        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // A pending load ends only when the item count rises, so a page that returns no
                // items leaves mLoading true and no further pages are requested.
                if (mLoading) {
                    if (totalItemCount > mPreviousTotal) {
                        mLoading = false;
                        mPreviousTotal = totalItemCount;
                    }
                }

                // Example with 20 items, 6 visible and threshold 2: 20 - 6 <= first + 2 holds once
                // the first visible position reaches 12, which requests the next page.
                if (!mLoading && (totalItemCount - visibleItemCount) <= firstVisibleItem + mVisibleThreshold) {
                    mPageNumber++;
                    processLocalDealershipInventoryRequest(false);
                    mLoading = true;
                }
            }
        });

        mGridView.setOnItemClickListener(this);
    }

    private void initGridViewEndlessScrollingParams() {
        mVisibleThreshold = 2;
        resetGridViewEndlessScrollingParams();
    }

    /**
     * Puts paging back to its starting state: page 1, a load marked pending and no items counted.
     */
    private void resetGridViewEndlessScrollingParams() {
        mPageNumber = 1;
        mLoading = true;
        mPreviousTotal = 0;
    }

    /**
     * With refresh true the adapter is emptied and paging reset before the request is built;
     * without it the current mPageNumber is fetched and later merged.
     */
    protected void processLocalDealershipInventoryRequest(final boolean refresh) {

        if (refresh) {
            mAdapter.clear();
            mPageNumber = 1;
            resetGridViewEndlessScrollingParams();
        }

        if(VehiclePSS.fromStringDefaultNew(mPss).isNew()) {
            // The default-sort flag is sent only for the default sort on the first page.
            final boolean applyDefaultSort = mSort.isDefault() && mPageNumber == 1;
            submitAfterResume(new ListingsRequest(
                    mPageNumber,
                    Type.fromString(mPss), mMake, mModel, mSubmodel, mYear,
                    mSort.criteria(VehiclePSS.NEW),
                    applyDefaultSort,
                    inventoryFilterParams
            ));
        } else {
            // The used request carries only make, model and year plus sort and filter, unlike the
            // new request, which also sends type and submodel.
            submitAfterResume(new ListingsUsedRequest(
                    mPageNumber,
                    mMake, mModel, mYear,
                    mSort.criteria(VehiclePSS.USED),
                    inventoryFilterParams
            ));
        }

        // Pagination is tracked only for pages after the first, which only the scroll listener
        // produces.
        if (mPageNumber > 1) {
            Dagger.get(Analytics.class).trackPaginate(Analytics.buildPageName(VehiclePSS.fromStringDefaultNew(mPss).isNew(), "car_inventory_srp"), mMake, String.valueOf(mYear), String.valueOf(mPageNumber), String.valueOf(mSubmodel));
        }
    }

    @Override
    protected void onSuccessResponse(final BaseRequest request, final Object responseObject) {

        if (request instanceof ListingsRequest) {
            final VehicleInventoryItem[] response = (VehicleInventoryItem[]) responseObject;
            final ListingsRequest listingsRequest = (ListingsRequest) request;
            if (response != null) {
                populateSavedUnlockStateAndApply(Lists.newArrayList(response), new PopulateSavedUnlockStatesListener() {
                    @Override
                    public void onFinish(List<VehicleInventoryItem> vehicleInventoryItems) {
                        applyInventoryItems(
                                vehicleInventoryItems,
                                !listingsRequest.isFirstPage(),
                                listingsRequest.getFilterParams(), response.length);
                    }
                });
            } else {
                populateSavedUnlockStateAndApply(Lists.<VehicleInventoryItem>newArrayList(), new PopulateSavedUnlockStatesListener() {
                    @Override
                    public void onFinish(List<VehicleInventoryItem> vehicleInventoryItems) {
                        applyInventoryItems(
                                vehicleInventoryItems,
                                !listingsRequest.isFirstPage(),
                                listingsRequest.getFilterParams(), 0);
                    }
                });

            }
        } else if (request instanceof ListingsUsedRequest) {
            final VehicleInventoryListingResponse response = (VehicleInventoryListingResponse) responseObject;
            final List<VehicleInventoryItem> inventoryItems;
            if (response != null) {
                // The used response's items are unpacked with the same new or used test as the
                // rest of the fragment.
                inventoryItems = response.getVehicleInventoryItems(VehiclePSS.fromStringDefaultNew(mPss).isNew());
            } else {
                inventoryItems = null;
            }
            final ListingsUsedRequest listingsRequest = (ListingsUsedRequest) request;
            if (inventoryItems != null) {
                populateSavedUnlockStateAndApply(inventoryItems, new PopulateSavedUnlockStatesListener() {
                    @Override
                    public void onFinish(List<VehicleInventoryItem> vehicleInventoryItems) {
                        applyInventoryItems(
                                vehicleInventoryItems,
                                !listingsRequest.isFirstPage(),
                                listingsRequest.getFilterParams(), inventoryItems.size());
                    }
                });
            } else {
                populateSavedUnlockStateAndApply(Lists.<VehicleInventoryItem>newArrayList(), new PopulateSavedUnlockStatesListener() {
                    @Override
                    public void onFinish(List<VehicleInventoryItem> vehicleInventoryItems) {
                        applyInventoryItems(
                                vehicleInventoryItems,
                                !listingsRequest.isFirstPage(),
                                listingsRequest.getFilterParams(), 0);
                    }
                });

            }
        }
    }

    @MainThread
    private void populateSavedUnlockStateAndApply(final List<VehicleInventoryItem> vehicleInventoryItems,
                                                  final PopulateSavedUnlockStatesListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                UnlockedInventoryDao unlockedInventoryDao = Dagger.get(UnlockedInventoryDao.class);
                DealershipInventoryDao dealershipInventoryDao = Dagger.get(DealershipInventoryDao.class);
                for (VehicleInventoryItem inventoryItem : vehicleInventoryItems) {
                    UnlockedInventory unlockedInventory = unlockedInventoryDao
                            .findByInventoryId(inventoryItem.getId());
                    inventoryItem.setIsUnlocked(unlockedInventory != null && unlockedInventory.isPriceUnlocked());
                    inventoryItem.setIsSaved(dealershipInventoryDao.findByInventoryId(inventoryItem.getId()) != null);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish(vehicleInventoryItems);
                    }
                });
            }
        });
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {

    }

    /**
     * Later pages are merged into the adapter, with PriceComparator for price sorts and null
     * otherwise; a first page is sorted locally for price sorts and replaces the contents.
     * itemsSize is the raw count of the response, taken before merging, and is reported only when
     * a non-default filter is active.
     */
    protected void applyInventoryItems(List<VehicleInventoryItem> items,
                                       boolean addAll,
                                       InventoryFilterParams filterParams,
                                       int itemsSize) {
        if (addAll) {
            mAdapter.mergeAndAddObjects(items, mSort.isPrice() ?
                    new SubmodelListingsFragment.PriceComparator(mSort.equals(Sort.PRICE_LOWEST)) : null);
        } else {
            if (mSort.isPrice()) {
                Collections.sort(items, new SubmodelListingsFragment.PriceComparator(mSort.equals(Sort.PRICE_LOWEST)));
            }
            mAdapter.setObjects(items);
        }

        if (filterParams.isNotDefault()) {
            analytics.trackInventoryFilterResults("mobile_app_inventory_filter_results", itemsSize);
        }

        // The empty view shows whenever the adapter ends up with no items, including after a
        // refresh that returned nothing.
        UiUtils.setVisibility(mAdapter.getCount() == 0, emptyView);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is used directly as the adapter index.
        final VehicleInventoryItem item = mAdapter.getObject(position);
        CrashlyticsCustomKeysHelper.onListingCardClick(item.getMake(), item.getModel(), item.getYear(), mPss, null, null, item.getDealerName(), 0, item.getSubmodel());
        ListingDetailsFragment.start(getAppCompatActivity(), item, VehiclePSS.fromStringDefaultNew(mPss).isNew());
    }

    /**
     * Applies a sort chosen in the popup, where the list position is the Sort ordinal, and reloads
     * from page one. DEFAULT and DISTANCE both report the label "direction-asc" to analytics.
     */
    private class SortSelectedHandler implements SimpleChooserPopup.OnSelectedListener {
        @Override
        public void onItemSelected(int position) {
            mSort = Sort.values()[position];
            mPreviousTotal = 0;
            mPageNumber = 1;
            processLocalDealershipInventoryRequest(true);
            String direction;

            if (mSort == Sort.PRICE_LOWEST) {
                direction = "price-asc";
            } else if (mSort == Sort.PRICE_HIGHEST) {
                direction = "price-desc";
            } else {
                direction = "direction-asc";
            }

            Dagger.get(Analytics.class).trackSort(Analytics.buildPageName(VehiclePSS.fromStringDefaultNew(mPss).isNew(), "car_inventory"), mMake, String.valueOf(mYear), mSubmodel, direction, "1");
        }
    }

    /**
     * Orders items by getPriceDefaultMax, ascending when isLowest is true and descending otherwise
     * by swapping the two arguments. For example, with prices 100 and 200 the lowest order
     * compares 100 with 200 and puts 100 first, while the highest order compares 200 with 100 and
     * puts 200 first.
     */
    private class PriceComparator implements Comparator<VehicleInventoryItem> {

        private boolean isLowest;

        public PriceComparator(boolean isLowest) {
            this.isLowest = isLowest;
        }

        @Override
        public int compare(VehicleInventoryItem item1, VehicleInventoryItem item2) {
            VehicleInventoryItem first = isLowest ? item1 : item2;
            VehicleInventoryItem second = isLowest ? item2 : item1;

            return Integer.valueOf(first.getPriceDefaultMax()).compareTo(second.getPriceDefaultMax());
        }
    }

    /**
     * Callback that receives the item list after its unlocked and saved flags have been filled.
     */
    private interface PopulateSavedUnlockStatesListener {
        void onFinish(final List<VehicleInventoryItem> vehicleInventoryItems);
    }
}
