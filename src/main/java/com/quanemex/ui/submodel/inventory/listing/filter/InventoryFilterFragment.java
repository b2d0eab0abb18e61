/*
 * Lets the user narrow a new-car inventory search and hands the edited params back to the host
 * activity. onCreateView restores the params, builds a list with a price promise switch as its
 * header, and queues the first full facet request. Each answer replaces response and calls
 * updateFilter, which rebuilds every row through FilterItemsBuilder. Checkable rows and the switch
 * edit filterParams directly. Feature, trim and color rows open a chooser activity, and its result
 * comes back to onActivityResult under the ItemType ordinal. Apply and Clear All finish with
 * RESULT_OK, and a failed facet load finishes with RESULT_CANCELED.
 */
package com.quanemex.ui.submodel.inventory.listing.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.InventoryFacet;
import com.quanemex.api.model.InventoryFilterParams;
import com.quanemex.api.model.VehicleInventoryFacetsResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.VehicleInventoryFacetsRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.ProgressController;
import com.quanemex.util.UiUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing new-inventory filter params, the new-car counterpart of
 * UsedInventoryFilterFragment. The facet counts come from the server: every change sends a
 * VehicleInventoryFacetsRequest.FullFacetsRequest for the current params, and the rows are rebuilt
 * from its answer. It expects arguments under FILTER_PARAMS_KEY and FILTER_REQUEST_KEY and returns
 * the edited params to its activity under FILTER_PARAMS_KEY.
 */
public class InventoryFilterFragment extends BaseFragment {

    /**
     * Argument key for the serialized VehicleInventoryFacetsRequest from which every facet request
     * on this screen is built.
     */
    public static final String FILTER_REQUEST_KEY = "FILTER_REQUEST_KEY";
    /**
     * The same key is used for the params in the arguments, in saved state and in the result
     * intent.
     */
    public static final String FILTER_PARAMS_KEY = "FILTER_PARAMS_KEY";
    /**
     * Passed to both trackPageEnter and trackPageLeave so the two events carry the same page.
     */
    private static final String PAGE_NAME = "mobile_app_inventory_filter";

    /**
     * The facets for the current params. Empty until the first answer arrives.
     */
    private VehicleInventoryFacetsResponse response = new VehicleInventoryFacetsResponse();
    /**
     * Read from the arguments in onCreateView. Each facet request and each chooser request
     * combines it with the current filterParams.
     */
    private VehicleInventoryFacetsRequest initialRequest;
    /**
     * The params being edited. Clear All replaces the whole object, and onSaveInstanceState stores
     * it.
     */
    private InventoryFilterParams filterParams;
    private InventoryFilterAdapter inventoryFilterAdapter;
    private ListView listView;
    /**
     * Mirrors filterParams.isPricePromiseOnly. updateFilter sets it again from the params after
     * every rebuild.
     */
    private Switch pricePromiseSwitch;
    private TextView pricePromiseCountTextView;
    private Analytics analytics = Dagger.get(Analytics.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state wins over the arguments so that edits made before a configuration change
        // survive. The request itself is always read from the arguments.
        filterParams = savedInstanceState == null
                ? (InventoryFilterParams) getArguments().getParcelable(FILTER_PARAMS_KEY)
                : (InventoryFilterParams) savedInstanceState.getParcelable(FILTER_PARAMS_KEY);
        // Neither the arguments nor saved state have to carry params. When they are missing,
        // editing starts from empty params.
        if (filterParams == null) {
            filterParams = new InventoryFilterParams();
        }

        // Must be present in the arguments, because the analytics call below reads its type, make,
        // model and year.
        initialRequest = (VehicleInventoryFacetsRequest) getArguments().getSerializable(FILTER_REQUEST_KEY);
        analytics.trackPageEnter(PAGE_NAME, initialRequest.getType().isNew(), initialRequest.getMake(),
                initialRequest.getModel(), "" + initialRequest.getYear());
        View root = inflater.inflate(R.layout.fragment_inventory_filter, container, false);
        listView = (ListView) root.findViewById(R.id.listView);
        // listView is given as the parent only so the header gets list layout params. It is not
        // attached here, because addHeaderView attaches it.
        View pricePromiseWidget = inflater.inflate(R.layout.view_price_promise_checkbox, listView, false);

        pricePromiseSwitch = (Switch) pricePromiseWidget.findViewById(R.id.pricePromiseSwitch);
        pricePromiseCountTextView = (TextView) pricePromiseWidget.findViewById(R.id.pricePromiseCountTextView);
        // Added as a non-selectable header, so a tap on it never reaches ItemClickHandler. Because
        // of it, list positions are offset from adapter positions.
        listView.addHeaderView(pricePromiseWidget, null, false);

        inventoryFilterAdapter = new InventoryFilterAdapter();
        listView.setAdapter(inventoryFilterAdapter);

        listView.setOnItemClickListener(new ItemClickHandler());
        // The switch is set before its listener is attached, so restoring the saved value does not
        // trigger onFilterChanged.
        pricePromiseSwitch.setChecked(filterParams.isPricePromiseOnly());
        pricePromiseSwitch.setOnCheckedChangeListener(new PricePromiseCheckHandler());
        root.findViewById(R.id.apply).setOnClickListener(new ApplyHandler());
        root.findViewById(R.id.clearAll).setOnClickListener(new ClearAllHandler());

        // Ties the progress bar to requests of the VehicleInventoryFacetsRequest class.
        addMessengerListener(new ProgressController(root.findViewById(R.id.progressBar),
                VehicleInventoryFacetsRequest.class));
        // No rows are set here. They are built for the first time when this request's answer
        // reaches onSuccessResponse.
        submitAfterResume(new VehicleInventoryFacetsRequest.FullFacetsRequest(initialRequest, filterParams));

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(FILTER_PARAMS_KEY, filterParams);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A chooser closed without a result intent leaves the params unchanged. The result code
        // itself is not checked.
        if (data == null) {
            return;
        }
        ArrayList<String> selectedItems = data.getStringArrayListExtra(InventoryFilterItemChooserFragment.SELECTED_ITEMS_KEY);

        // The request code is the ItemType ordinal passed in startSelectItemsActivity.
        ItemType itemType = ItemType.values()[requestCode];
        // Only the four chooser types are handled, and any other ordinal throws.
        switch (itemType) {
            case FEATURE:
                // The chooser's list replaces the previous selection instead of being merged into
                // it.
                filterParams.setFeatures(selectedItems);
                break;
            case TRIM:
                filterParams.setTrims(selectedItems);
                break;
            case INTERIOR_COLOR:
                // Colors are single-select: only the first returned entry is kept, and an empty
                // selection resets the color to null.
                filterParams.setInteriorColorRgb(selectedItems.isEmpty() ? null : selectedItems.get(0));
                break;
            case EXTERIOR_COLOR:
                filterParams.setExteriorColorRgb(selectedItems.isEmpty() ? null : selectedItems.get(0));
                break;
            default:
                throw new IllegalArgumentException("Unknown request code: " + requestCode);
        }

        onFilterChanged();
    }

    @Override
    public void onDestroy() {
        // Pairs with the trackPageEnter call in onCreateView.
        analytics.trackPageLeave(PAGE_NAME);
        super.onDestroy();
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object data) {
        // Answers to other request types, and answers with no data, are ignored. Only a full facet
        // answer replaces response and redraws the rows.
        if (request instanceof VehicleInventoryFacetsRequest.FullFacetsRequest && data != null) {
            response = (VehicleInventoryFacetsResponse) data;
            updateFilter();
        }
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        // Errors from other request types are not passed to the base handler and do not close the
        // screen.
        if (request instanceof VehicleInventoryFacetsRequest.FullFacetsRequest) {
            super.onErrorResponse(request, error);
            // A failed facet load closes the screen with the params as they were.
            returnResultAndFinish(Activity.RESULT_CANCELED);
        }
    }

    /**
     * The rows change at once; their counts follow when the facets for the new params arrive.
     */
    private void onFilterChanged() {
        // The rows are rebuilt first, using the counts from the old response. Outstanding requests
        // are then cancelled before the new one is submitted, so only the request for the current
        // params stays pending.
        updateFilter();
        cancelAllRequests();
        submit(new VehicleInventoryFacetsRequest.FullFacetsRequest(initialRequest, filterParams));
    }

    /**
     * Rebuilds every row from filterParams and the last facets.
     */
    void updateFilter() {
        // Replaces the whole row list each time. The positions ItemClickHandler receives refer to
        // this latest list.
        inventoryFilterAdapter.setObjects(createFilterItems());
        pricePromiseSwitch.setChecked(filterParams.isPricePromiseOnly());
        pricePromiseCountTextView.setText(getString(R.string.count, response.getGroupItemsTotalCount()));
    }

    private List<FilterItem> createFilterItems() {
        // Chooser rows for feature, trim, exterior color and interior color come first, each under
        // its header. They are followed by one checkable row per facet for transmission, engine
        // and drive train, in the order the response lists the facets.
        return new FilterItemsBuilder()

                .addHeader(R.string.inventory_filter_feature)
                .addItem(ItemType.FEATURE, filterParams.getCommaSeparatedFeatues(), R.string.inventory_filter_feature_select, getCommonCount(response.getFeature(), filterParams.getFeatures()))

                .addHeader(R.string.inventory_filter_trim)
                .addItem(ItemType.TRIM, filterParams.getCommaSeparatedTrims(), R.string.inventory_filter_trim_select, getCommonCount(response.getTrim(), filterParams.getTrims()))

                .addHeader(R.string.inventory_filter_exterior)
                .addItem(ItemType.EXTERIOR_COLOR, filterParams.getExteriorColorRgb(), R.string.inventory_filter_exterior_select, getCommonCount(response.getExtColorRGBs(), filterParams.getExteriorColorRgb()))

                .addHeader(R.string.inventory_filter_interior)
                .addItem(ItemType.INTERIOR_COLOR, filterParams.getInteriorColorRgb(), R.string.inventory_filter_interior_select, getCommonCount(response.getIntColorRGBs(), filterParams.getInteriorColorRgb()))

                .addHeader(R.string.inventory_filter_transmission)
                .addCheckableFacetsGroup(ItemType.TRANSMISSION, response.getTransmission(), filterParams.getTransmission())

                .addHeader(R.string.inventory_filter_engine)
                .addCheckableFacetsGroup(ItemType.ENGINE, response.getEngineSizes(), filterParams.getEngine())

                .addHeader(R.string.inventory_filter_drive_train)
                .addCheckableFacetsGroup(ItemType.DRIVE_TRAIN, response.getDriveTrains(), filterParams.getDriveTrain())
                .build();
    }

    /**
     * Returns the count shared by all facets whose names are among the given items: 0 if there
     * are no facets, -1 if no facet matches or the counts differ.
     */
    private int getCommonCount(List<InventoryFacet> facets, String item) {
        // When a color is unset this count is not shown anyway, because addItem gives an empty
        // value a count of -1.
        return getCommonCount(facets, Lists.newArrayList(item));
    }

    private int getCommonCount(List<InventoryFacet> facets, List<String> subItems) {
        // For example, with facets A:5, B:5 and C:3 and sub-items [A, B], A sets 5, B matches 5,
        // and C is skipped, so the result is 5. With [A, C], C's count 3 differs from 5, so the
        // loop returns -1. With [D], nothing matches and the result stays -1. The start value of 0
        // applies only when there are no facets.
        int previousCount = facets.isEmpty() ? 0 : -1;
        for (InventoryFacet facet : facets) {
            if (subItems.contains(facet.getName())) {
                // -1 here means no match has been seen yet, so the first matching facet always
                // sets the count.
                if (previousCount == facet.getCount() || previousCount == -1) {
                    previousCount = facet.getCount();
                } else {
                    return -1;
                }
            }
        }
        return previousCount;
    }

    private void startSelectItemsActivity(Bundle parameters, FilterItem item) {
        // The ordinal is sent as the request code and turned back into an ItemType with
        // ItemType.values() in onActivityResult.
        new FragmentHolderActivity.Builder(this, InventoryFilterItemChooserFragment.class)
                .bundle(parameters)
                .requestCode(item.itemType.ordinal())
                .title(item.selectorTitle)
                .navigationDrawerAvailable(false)
                .buildAndStart();
    }

    private void returnResultAndFinish(int resultCode) {
        // The intent carries the current params even when the result is RESULT_CANCELED.
        getActivity().setResult(resultCode, new Intent().putExtra(FILTER_PARAMS_KEY, (Parcelable) filterParams));
        getActivity().finish();
    }

    /**
     * Renders three row kinds from the FilterItem list: section headers, chooser expanders and
     * checkable facet rows.
     */
    private class InventoryFilterAdapter extends MutableListAdapter<FilterItem> {

        private static final int HEADER_TYPE = 0;
        private static final int EXPANDER_TYPE = 1;
        private static final int CHECKABLE_TYPE = 2;

        @Override
        public int getViewTypeCount() {
            // Must match the number of *_TYPE constants, because ListView recycles convert views
            // separately for each type.
            return 3;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header rows are disabled, so ItemClickHandler receives only expander and checkable
            // rows.
            return getItemViewType(position) != HEADER_TYPE;
        }

        @Override
        public int getItemViewType(int position) {
            FilterItem item = getObject(position);

            if (ItemType.HEADER.equals(item.itemType)) {
                return HEADER_TYPE;
            } else if (item.itemType.isGroupExpander()) {
                return EXPANDER_TYPE;
            } else if (item.itemType.isCheckable()) {
                return CHECKABLE_TYPE;
            }

            // A type that is neither an expander nor checkable gets -1, and getView throws for it.
            return -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterItem item = getObject(position);

            switch (getItemViewType(position)) {
                case HEADER_TYPE:
                    return getHeader(item, convertView, parent);
                case EXPANDER_TYPE:
                    return getExpander(item, convertView, parent);
                case CHECKABLE_TYPE:
                    return getCheckable(item, convertView, parent);
                default:
                    throw new IllegalArgumentException("Unknown type: " + getItemViewType(position));
            }
        }

        private View getHeader(FilterItem item, View convertView, ViewGroup parent) {
            TextView header = (TextView) UiUtils.inflateUsingConvertView(parent,
                    convertView, R.layout.item_inventory_filter_header);
            header.setText(item.title);
            return header;
        }

        private View getExpander(FilterItem item, View convertView, ViewGroup parent) {
            View expander = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.item_inventory_filter_expander);
            View colorView = expander.findViewById(R.id.color);
            TextView titleTextView = (TextView) expander.findViewById(R.id.titleTextView);

            // The swatch is shown only when the title parses as a color; otherwise the raw title
            // is displayed.
            boolean showColor = item.itemType.isColor() && QuanemexUtils.isColor(item.title);
            // Colors are drawn from the single stored string: it fills the swatch and also
            // supplies the label.
            UiUtils.setVisibility(showColor, colorView);

            String title = item.title;
            if (showColor) {
                colorView.setBackgroundColor(QuanemexUtils.parseColor(item.title));
                title = QuanemexUtils.parseColorTitle(item.title);
            }

            titleTextView.setText(getCountedText(title, item.count));
            return expander;
        }

        private View getCheckable(FilterItem item, View convertView, ViewGroup parent) {
            CheckedTextView checkable = (CheckedTextView) UiUtils.inflateUsingConvertView(parent,
                    convertView, R.layout.item_inventory_filter_checkable);
            checkable.setText(getCountedText(item.title, item.count));
            // The check mark comes from FilterItem.isChecked, which is computed when the rows are
            // built, so it follows filterParams as of the last updateFilter.
            checkable.setChecked(item.isChecked);
            return checkable;
        }

        private String getCountedText(String text, int count) {
            // -1 means there is no count to show, so the title is shown bare.
            return count != -1
                    ? getString(R.string.counted_title, text, count)
                    : text;
        }
    }

    private class FilterItemsBuilder {

        /**
         * Rows in display order. build returns this same list, not a copy.
         */
        private List<FilterItem> filterItems = new ArrayList<>();

        private FilterItemsBuilder addHeader(int headerResId) {
            filterItems.add(new FilterItem(getString(headerResId), ItemType.HEADER));
            return this;
        }

        /**
         * Adds one expander row that opens a chooser. An empty value shows the selector prompt,
         * without a count.
         */
        private FilterItemsBuilder addItem(ItemType type, String value, int selectorTitle, int facetCount) {
            // A value made only of whitespace also counts as empty. For example, " " shows the
            // selector prompt.
            boolean emptyValue = TextUtils.isEmpty(value) || value.trim().isEmpty();
            value = emptyValue ? getString(selectorTitle) : value;

            FilterItem item = new FilterItem(value, type);
            item.selectorTitle = selectorTitle;
            // A count of -1 makes getCountedText show the prompt without a count.
            item.count = emptyValue ? -1 : facetCount;
            filterItems.add(item);
            return this;
        }

        private FilterItemsBuilder addCheckableFacetsGroup(ItemType itemType, List<InventoryFacet> facets, String selectedItem) {
            for (InventoryFacet facet : facets) {
                // One row per facet, each with that facet's own count. An empty facet list leaves
                // only the header above it.
                FilterItem item = new FilterItem(facet.getName(), itemType);
                item.count = facet.getCount();
                // TextUtils.equals compares null values without a separate null check.
                item.isChecked = TextUtils.equals(facet.getName(), selectedItem);
                filterItems.add(item);
            }
            return this;
        }

        private List<FilterItem> build() {
            return filterItems;
        }
    }

    class FilterItem {

        /**
         * -1 means the count is unknown, and getCountedText then shows the title alone.
         */
        int count = -1;
        String title;
        ItemType itemType;
        private boolean isChecked;
        /**
         * A string resource id used both as the prompt of an empty chooser row and as the chooser
         * screen's title.
         */
        private int selectorTitle;

        public FilterItem(String title, ItemType itemType) {
            this.title = title;
            this.itemType = itemType;
        }
    }

    private class ItemClickHandler implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Adapter positions exclude the price promise header view.
            FilterItem item = inventoryFilterAdapter.getObject(position - listView.getHeaderViewsCount());

            // Types without a case, such as HEADER, do nothing here.
            switch (item.itemType) {
                case FEATURE:
                    // Each chooser gets a request without its own filter, so it lists every value
                    // the other filters allow, and the facets of the last answer.
                    startSelectItemsActivity(InventoryFilterItemChooserFragment.getArgs(
                            new VehicleInventoryFacetsRequest(initialRequest, filterParams),
                            response.getFeature(), filterParams.getFeatures(), item.itemType), item);
                    break;

                case TRIM:
                    startSelectItemsActivity(InventoryFilterItemChooserFragment.getArgs(
                            new VehicleInventoryFacetsRequest.NoTrimsFacetsRequest(initialRequest, filterParams),
                            response.getTrim(), filterParams.getTrims(), item.itemType), item);
                    break;

                case INTERIOR_COLOR:
                    startSelectItemsActivity(InventoryFilterItemChooserFragment.getArgs(
                            new VehicleInventoryFacetsRequest.NoIntColorsFacetsRequest(initialRequest, filterParams),
                            response.getIntColorRGBs(), filterParams.getInteriorColorRgb(), item.itemType), item);
                    break;

                case EXTERIOR_COLOR:
                    startSelectItemsActivity(InventoryFilterItemChooserFragment.getArgs(
                            new VehicleInventoryFacetsRequest.NoExtColorsFacetsRequest(initialRequest, filterParams),
                            response.getExtColorRGBs(), filterParams.getExteriorColorRgb(), item.itemType), item);
                    break;

                case TRANSMISSION:
                    // Tapping the selected value clears it; any other value replaces it.
                    filterParams.setTransmission(TextUtils.equals(filterParams.getTransmission(), item.title) ? null : item.title);
                    // Like ENGINE and DRIVE_TRAIN, the change is applied at once instead of
                    // through a chooser.
                    onFilterChanged();
                    break;

                case ENGINE:
                    filterParams.setEngine(TextUtils.equals(filterParams.getEngine(), item.title) ? null : item.title);
                    onFilterChanged();
                    break;

                case DRIVE_TRAIN:
                    filterParams.setDriveTrain(TextUtils.equals(filterParams.getDriveTrain(), item.title) ? null : item.title);
                    onFilterChanged();
                    break;
            }
        }
    }

    private class ApplyHandler implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Returns the params as they stand, even if a facet request is still pending.
            returnResultAndFinish(Activity.RESULT_OK);
        }
    }

    private class ClearAllHandler implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Clear All finishes with empty params and RESULT_OK, as on the used screen.
            filterParams = new InventoryFilterParams();
            returnResultAndFinish(Activity.RESULT_OK);
        }
    }

    private class PricePromiseCheckHandler implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a real change goes on. updateFilter also calls setChecked with the stored
            // value, which fires this listener, and without this check each answer would start
            // another request.
            if (filterParams.isPricePromiseOnly() != isChecked) {
                filterParams.setPricePromiseOnly(isChecked);
                onFilterChanged();
            }
        }
    }
}
