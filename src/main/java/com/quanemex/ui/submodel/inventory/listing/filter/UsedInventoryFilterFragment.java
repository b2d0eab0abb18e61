/*
 * Shows a filter screen for used-vehicle inventory and returns the chosen InventoryFilterParams to
 * the calling activity. onCreateView restores or reads the params, builds a list with a
 * price-promise switch header, and submits the facet request passed in the arguments. The response
 * lands in onSuccessResponse, and updateFilter rebuilds the list rows from facets filtered locally
 * by InventoryFilterManager. Tapping a checkable row toggles one param in place. Tapping an
 * expander row opens a chooser screen whose result comes back through onActivityResult, keyed by
 * the ItemType ordinal. Apply, Clear all and a failed facet request all end in
 * returnResultAndFinish, which puts filterParams in the result intent and finishes the activity.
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
import com.quanemex.api.request.VehicleUsedInventoryFacetRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.InventoryFilterManager;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.ProgressController;
import com.quanemex.util.UiUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class UsedInventoryFilterFragment extends BaseFragment {

    public static final String FILTER_REQUEST_KEY = "FILTER_REQUEST_KEY";
    public static final String FILTER_PARAMS_KEY = "FILTER_PARAMS_KEY";
    /**
     * Starts as an empty response so updateFilter and the chooser arguments have an object to read
     * before the facet request has answered; it is replaced by each successful facet response.
     */
    private VehicleInventoryFacetsResponse fullResponse = new VehicleInventoryFacetsResponse();
    private VehicleUsedInventoryFacetRequest initialRequest;
    private InventoryFilterParams filterParams;
    private InventoryFilterAdapter inventoryFilterAdapter;
    private ListView listView;
    private Switch pricePromiseSwitch;
    private TextView pricePromiseCountTextView;
    /**
     * Tracks entering the page in onCreateView and leaving it in onDestroy.
     */
    private Analytics analytics = Dagger.get(Analytics.class);
    private static String PAGE_NAME = "mobile_app_inventory_filter";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation, filterParams comes from the saved state, so edits made on this screen
        // survive; on a first start it comes from the arguments.
        filterParams = savedInstanceState == null
                ? (InventoryFilterParams) getArguments().getParcelable(FILTER_PARAMS_KEY)
                : (InventoryFilterParams) savedInstanceState.getParcelable(FILTER_PARAMS_KEY);

        // The initial request is always read from the arguments, never from saved state, because
        // onSaveInstanceState stores only filterParams.
        initialRequest = (VehicleUsedInventoryFacetRequest) getArguments().getSerializable(FILTER_REQUEST_KEY);
        // The year is turned into a string by concatenating it with an empty string.
        analytics.trackPageEnter( PAGE_NAME, initialRequest.getType().isNew(), initialRequest.getMake(), initialRequest.getModel(),
                "" + initialRequest.getYear() );
        View root = inflater.inflate(R.layout.fragment_inventory_filter, container, false);
        View pricePromiceWidget = inflater.inflate(R.layout.view_price_promise_checkbox, listView, false);

        listView = (ListView) root.findViewById(R.id.listView);
        // The price-promise widget is added as a header that cannot be selected, before setAdapter
        // is called. Because of this header, adapter positions are one lower than list positions,
        // which ItemClickHandler corrects for.
        listView.addHeaderView(pricePromiceWidget, null, false);

        pricePromiseSwitch = (Switch) pricePromiceWidget.findViewById(R.id.pricePromiseSwitch);
        pricePromiseCountTextView = (TextView) pricePromiceWidget.findViewById(R.id.pricePromiseCountTextView);


        inventoryFilterAdapter = new InventoryFilterAdapter();
        listView.setAdapter(inventoryFilterAdapter);

        listView.setOnItemClickListener(new ItemClickHandler());
        pricePromiseSwitch.setOnCheckedChangeListener(new PricePromiseCheckHandler());
        root.findViewById(R.id.apply).setOnClickListener(new ApplyHandler());
        root.findViewById(R.id.clearAll).setOnClickListener(new ClearAllHandler());

        // The progress bar is tied to facet requests of this class only.
        addMessengerListener(new ProgressController(root.findViewById(R.id.progressBar),
                VehicleUsedInventoryFacetRequest.class));
        // The facet response is later delivered to onSuccessResponse, which stores it and fills
        // the list.
        submitAfterResume(initialRequest);

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(FILTER_PARAMS_KEY, filterParams);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        ArrayList<String> selectedItems = data.getStringArrayListExtra("SELECTED_ITEMS_KEY");

        // The request code is the ItemType ordinal that startSelectItemsActivity set, so
        // values()[requestCode] recovers the row type that opened the chooser.
        ItemType itemType = ItemType.values()[requestCode];
        switch (itemType) {
            case FEATURE:
                filterParams.setFeatures(selectedItems);
                break;
            case TRIM:
                filterParams.setTrims(selectedItems);
                break;
            case INTERIOR_COLOR:
                // Colors are single-valued. The first selected entry is kept, and an empty
                // selection clears the color to null. Features and trims take the whole list.
                filterParams.setInteriorColorRgb(selectedItems.isEmpty() ? null : selectedItems.get(0));
                break;
            case EXTERIOR_COLOR:
                filterParams.setExteriorColorRgb(selectedItems.isEmpty() ? null : selectedItems.get(0));
                break;
            default:
                // Only the four chooser-backed types can come back here, so any other type is
                // treated as an unknown code.
                throw new IllegalArgumentException("Unknown request code: " + requestCode);
        }

        updateFilter();
    }

    @Override
    public void onDestroy() {
        analytics.trackPageLeave( PAGE_NAME );
        super.onDestroy();
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        // The exact class name has to match, so subclass requests such as NoTrimsFacetsRequest do
        // not replace fullResponse here.
        if (TextUtils.equals(request.getClass().getName(), VehicleUsedInventoryFacetRequest.class.getName())) {
            fullResponse = (VehicleInventoryFacetsResponse) response;
            updateFilter();
        }
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        if (TextUtils.equals(request.getClass().getName(), VehicleUsedInventoryFacetRequest.class.getName())) {
            // Failures of other request classes are ignored entirely. A failed facet request is
            // passed to the base handling, and then the screen closes as cancelled, still
            // returning the current filterParams.
            super.onErrorResponse(request, error);
            returnResultAndFinish(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Rebuilds every row from the current filterParams and syncs the switch with them. The count
     * beside the switch comes from the last server response, not from the locally filtered facets.
     */
    void updateFilter() {
        inventoryFilterAdapter.setObjects(createFilterItems(filterParams));
        // A CompoundButton only notifies its listener when the checked state changes. Setting the
        // value it already has therefore does not re-enter PricePromiseCheckHandler.
        pricePromiseSwitch.setChecked(filterParams.isPricePromiseOnly());
        pricePromiseCountTextView.setText(getString(R.string.count, fullResponse.getGroupItemsTotalCount()));
    }

    private List<FilterItem> createFilterItems(InventoryFilterParams filterParams) {
        // Facets are narrowed locally to match the current params, so rows and counts reflect
        // selections without a new request.
        VehicleInventoryFacetsResponse response = InventoryFilterManager.getFilteredFacets(this.filterParams);


        // Row order is fixed: a header before each section. Features, trim and the two colors each
        // get one expander row; body type, transmission, engine and drive train each get one
        // checkable row per facet.
        return new FilterItemsBuilder()

                .addHeader(R.string.inventory_filter_feature)
                .addItem(ItemType.FEATURE, filterParams.getCommaSeparatedFeatues(), R.string.inventory_filter_feature_select, getCommonCount(response.getFeature(), filterParams.getFeatures()))

                .addHeader(R.string.inventory_filter_trim)
                .addItem(ItemType.TRIM, filterParams.getCommaSeparatedTrims(), R.string.inventory_filter_trim_select, getCommonCount(response.getTrim(), filterParams.getTrims()))

                .addHeader(R.string.inventory_filter_exterior)
                .addItem(ItemType.EXTERIOR_COLOR, filterParams.getExteriorColorRgb(), R.string.inventory_filter_exterior_select, getCommonCount(response.getExtColorRGBs(), filterParams.getExteriorColorRgb()))

                .addHeader(R.string.inventory_filter_interior)
                .addItem(ItemType.INTERIOR_COLOR, filterParams.getInteriorColorRgb(), R.string.inventory_filter_interior_select, getCommonCount(response.getIntColorRGBs(), filterParams.getInteriorColorRgb()))

                .addHeader(R.string.invnetory_filter_body_type)
                .addCheckableFacetsGroup(ItemType.BODY_TYPE, response.getBodyType(), filterParams.getBodyType())

                .addHeader(R.string.inventory_filter_transmission)
                .addCheckableFacetsGroup(ItemType.TRANSMISSION, response.getTransmission(), filterParams.getTransmission())

                .addHeader(R.string.inventory_filter_engine)
                .addCheckableFacetsGroup(ItemType.ENGINE, response.getEngineSizes(), filterParams.getEngine())

                .addHeader(R.string.inventory_filter_drive_train)
                .addCheckableFacetsGroup(ItemType.DRIVE_TRAIN, response.getDriveTrains(), filterParams.getDriveTrain())
                .build();
    }

    /**
     * Returns the count shared by all facets with the given name.
     * Returns 0 if there are no facets, -1 if no facet matches or the counts differ.
     *
     * @param facets  facets
     * @param item    item title
     * @return common count, 0 or -1
     */
    private int getCommonCount(List<InventoryFacet> facets, String item) {
        // The single value is wrapped in a one-element list and handled by the list overload.
        return getCommonCount(facets, Lists.newArrayList(item));
    }

    /**
     * Returns the count shared by all facets whose names are among the given items.
     * Returns 0 if there are no facets, -1 if no facet matches or the counts differ.
     *
     * @param facets   facets
     * @param subItems titles of items whose counts should be compared
     * @return common count, 0 or -1
     */
    private int getCommonCount(List<InventoryFacet> facets, List<String> subItems) {
        // -1 means no matching facet has been seen yet. It is also the value returned when counts
        // disagree, so callers treat it as "no count to show".
        int previousCount = facets.isEmpty() ? 0 : -1;
        for (InventoryFacet facet : facets) {
            if (subItems.contains(facet.getName())) {
                // Example: facets A=5, B=5, C=2 with subItems [A, B] gives 5. With subItems [A,
                // C], A sets 5, C's 2 differs, so -1 is returned at once. With subItems [D],
                // nothing matches and -1 remains.
                if (previousCount == facet.getCount() || previousCount == -1) {
                    // ok, undefined OR equals to previous
                    previousCount = facet.getCount();

                } else {
                    return -1;
                }
            }
        }

        return previousCount;
    }

    private void startSelectItemsActivity(Bundle parameters, FilterItem item) {
        // The ItemType ordinal becomes the request code that onActivityResult decodes. The row's
        // selectorTitle is reused as the chooser screen's title.
        new FragmentHolderActivity.Builder(this, UsedInventoryFilterItemChooserFragment.class)
                .bundle(parameters)
                .requestCode(item.itemType.ordinal())
                .title(item.selectorTitle)
                .navigationDrawerAvailable(false)
                .buildAndStart();
    }

    private void returnResultAndFinish(int resultCode) {
        // The params are cast to Parcelable so putExtra stores them as a parcel, matching how they
        // are read back from bundles in onCreateView.
        getActivity().setResult(resultCode, new Intent().putExtra(FILTER_PARAMS_KEY, (Parcelable) filterParams));
        getActivity().finish();
    }

    /**
     * Shows three kinds of rows from the FilterItem list: section headers, expander rows that open
     * a chooser, and checkable facet rows.
     */
    private class InventoryFilterAdapter extends MutableListAdapter<FilterItem> {

        private static final int HEADER_TYPE = 0;
        private static final int EXPANDER_TYPE = 1;
        private static final int CHECKABLE_TYPE = 2;

        @Override
        public int getViewTypeCount() {
            // Must be larger than the highest type constant, since ListView recycles views by type
            // index.
            return 3;
        }

        @Override
        public boolean isEnabled(int position) {
            // Headers are not clickable, so ItemClickHandler only receives expander and checkable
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

            // Any item type that is neither header, expander nor checkable yields -1, which
            // getView rejects with an exception.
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

            boolean showColor = item.itemType.isColor() && QuanemexUtils.isColor(item.title);
            // Visibility is set in both directions because a recycled convertView may still show
            // the color swatch from an earlier row.
            UiUtils.setVisibility(showColor, colorView);

            String title = item.title;

            if (showColor) { // color should be parsed
                // For color rows the title holds encoded color data. It is parsed into the swatch
                // background and a readable title.
                colorView.setBackgroundColor(QuanemexUtils.parseColor(item.title));
                title = QuanemexUtils.parseColorTitle(item.title);
            }

            title = getCountedText(title, item.count);
            titleTextView.setText(title);
            return expander;
        }

        private View getCheckable(FilterItem item, View convertView, ViewGroup parent) {
            CheckedTextView checkable = (CheckedTextView) UiUtils.inflateUsingConvertView(parent,
                    convertView, R.layout.item_inventory_filter_checkable);
            checkable.setText(getCountedText(item.title, item.count));
            checkable.setChecked(item.isChecked);
            return checkable;
        }

        private String getCountedText(String text, int count) {
            // -1 means there is no count, so the plain text is shown. Any other value, including
            // 0, is formatted into the counted title.
            return count != -1
                    ? getString(R.string.counted_title, text, count)
                    : text;

        }
    }

    private class FilterItemsBuilder {

        private List<FilterItem> filterItems = new ArrayList<>();

        /**
         * Headers take their text from a string resource and carry the HEADER type that the
         * adapter maps to a disabled header row.
         */
        private FilterItemsBuilder addHeader(int headerResId) {
            filterItems.add(new FilterItem(getString(headerResId), ItemType.HEADER));
            return this;
        }

        private FilterItemsBuilder addItem(ItemType type, String value, int selectorTitle, int facetCount) {
            // A null, empty or whitespace-only value shows the selector prompt instead, with count
            // -1 so no count is appended.
            boolean emptyValue = TextUtils.isEmpty(value) || value.trim().isEmpty();
            value = emptyValue ? getString(selectorTitle) : value;

            FilterItem item = new FilterItem(value, type);
            item.selectorTitle = selectorTitle;
            item.count = emptyValue ? -1 : facetCount;
            filterItems.add(item);
            return this;
        }


        private FilterItemsBuilder addCheckableFacetsGroup(ItemType itemType, List<InventoryFacet> facets, String selectedItem) {

            for (InventoryFacet facet : facets) {
                FilterItem item = new FilterItem(facet.getName(), itemType);
                item.count = facet.getCount();
                // A row is checked only when its facet name equals the single current selection;
                // TextUtils.equals handles a null selection as "nothing checked".
                item.isChecked = TextUtils.equals(facet.getName(), selectedItem);
                filterItems.add(item);
            }
            return this;
        }

        private List<FilterItem> build() {
            // Returns the builder's own list, which the adapter takes as its rows.
            return filterItems;
        }
    }


    /**
     * One list row. count -1 means no count is shown. selectorTitle is set only for expander rows,
     * as prompt text and chooser title.
     */
    class FilterItem {

        int count = -1;
        String title;
        ItemType itemType;
        private boolean isChecked;
        private int selectorTitle;

        public FilterItem(String title, ItemType itemType) {
            super();
            this.title = title;
            this.itemType = itemType;
        }
    }

    private class ItemClickHandler implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The header view count is subtracted to turn a list position into an adapter
            // position.
            FilterItem item = inventoryFilterAdapter.getObject(position - listView.getHeaderViewsCount());

            switch (item.itemType) {
                case FEATURE:
                    // Each chooser gets a request built from the initial request and current
                    // params, the full option list from the last server response, and the current
                    // selection. Trims and colors use their dedicated request subclasses.
                    Bundle featuresParams = UsedInventoryFilterItemChooserFragment.getArgs(
                            new VehicleUsedInventoryFacetRequest(initialRequest, filterParams),
                            fullResponse.getFeature(), filterParams.getFeatures(), item.itemType);
                    startSelectItemsActivity(featuresParams, item);
                    break;

                case TRIM:
                    Bundle trimsParams = UsedInventoryFilterItemChooserFragment.getArgs(
                            new VehicleUsedInventoryFacetRequest.NoTrimsFacetsRequest(initialRequest, filterParams),
                            fullResponse.getTrim(), filterParams.getTrims(), item.itemType);
                    startSelectItemsActivity(trimsParams, item);
                    break;

                case INTERIOR_COLOR:
                    Bundle intColorsParams = UsedInventoryFilterItemChooserFragment.getArgs(
                            new VehicleUsedInventoryFacetRequest.NoIntColorsFacetsRequest(initialRequest, filterParams),
                            fullResponse.getIntColorRGBs(), filterParams.getInteriorColorRgb(), item.itemType);
                    startSelectItemsActivity(intColorsParams, item);
                    break;

                case EXTERIOR_COLOR:
                    Bundle extColorsParams = UsedInventoryFilterItemChooserFragment.getArgs(
                            new VehicleUsedInventoryFacetRequest.NoExtColorsFacetsRequest(initialRequest, filterParams),
                            fullResponse.getExtColorRGBs(), filterParams.getExteriorColorRgb(), item.itemType);
                    startSelectItemsActivity(extColorsParams, item);
                    break;

                case TRANSMISSION:
                    // Tapping the selected value clears it to null, and tapping another value
                    // replaces it. For example, with transmission "Automatic" selected, tapping
                    // "Automatic" again clears it. The list is then rebuilt.
                    filterParams.setTransmission(TextUtils.equals(filterParams.getTransmission(), item.title) ? null : item.title);
                    updateFilter();
                    break;

                case ENGINE:
                    filterParams.setEngine(TextUtils.equals(filterParams.getEngine(), item.title) ? null : item.title);
                    updateFilter();
                    break;

                case DRIVE_TRAIN:
                    filterParams.setDriveTrain(TextUtils.equals(filterParams.getDriveTrain(), item.title) ? null : item.title);
                    updateFilter();
                    break;

                case BODY_TYPE:
                    filterParams.setBodyType(TextUtils.equals(filterParams.getBodyType(), item.title) ? null : item.title);
                    updateFilter();
                    break;
            }
        }

    }

    private class ApplyHandler implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            returnResultAndFinish(Activity.RESULT_OK);
        }
    }

    private class ClearAllHandler implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Clearing discards every selection and immediately returns the empty params as a
            // successful result, without rebuilding the list.
            filterParams = new InventoryFilterParams();
            returnResultAndFinish(Activity.RESULT_OK);
        }
    }

    private class PricePromiseCheckHandler implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The price-promise flag is stored in the params and the rows are rebuilt, so counts
            // reflect the new filter.
            filterParams.setPricePromiseOnly(isChecked);
            updateFilter();
        }
    }

}
