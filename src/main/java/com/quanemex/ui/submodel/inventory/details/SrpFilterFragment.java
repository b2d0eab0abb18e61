/*
 * Drives a vehicle inventory filter screen: a list header holds new/used/CPO toggles, a zip box,
 * price and mileage ranges, sort and a distance slider, and the list below shows facet rows whose
 * counts come from search aggregations. Every edit changes the shared currentSearch and calls
 * networkRequest, whose response listener updates the apply button's total and reloads the facet
 * counts. Apply, cancel, sort and facet drill-down are handed to the host activity through
 * OnFilterInteractionListener. Cancel passes back fallbackSearch, which holds the search as it was
 * when the screen opened. onCreateView must attach the listeners before buildFacets and
 * buildHeaderView, because both of those can start requests.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.volley.Response;
import com.quanemex.R;
import com.quanemex.api.messenger.Messenger;
import com.quanemex.api.model.InventorySearch;
import com.quanemex.api.model.InventorySearch.InventoryFacetItem;
import com.quanemex.api.model.InventorySearch.InventoryType;
import com.quanemex.api.model.InventoryV5Aggregations;
import com.quanemex.api.model.InventoryV5Response;
import com.quanemex.api.model.UserLocation;
import com.quanemex.api.request.RegionByZipRequest;
import com.quanemex.api.service.InventoryV5Service;
import com.quanemex.api.service.RegionService;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentSrpFilterBinding;
import com.quanemex.location.LocationManager;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.submodel.inventory.listing.filter.FilterItem;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.LogSliderUtil;
import com.quanemex.util.ProgressController;
import com.quanemex.util.UiUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Must be attached to a host that implements OnFilterInteractionListener, and its arguments must
 * carry a parcelable search under ARG_SEARCH before the view is created.
 */
public class SrpFilterFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final String ARG_AGGREGATIONS = "aggregations";
    public static final String ARG_FALLBACK_SEARCH = "fallbackSearch";
    public static final String ARG_SEARCH = "currentSearch";
    /**
     * Latest aggregations from the server. It is first parsed from the ARG_AGGREGATIONS JSON
     * string and then replaced on every successful response.
     */
    private InventoryV5Aggregations aggregations;
    private TextView cityTextView;
    private ToggleButton cpoButton;
    private TextView currentDistance;
    /**
     * The search being edited on this screen. Every toggle, facet, range, zip and radius change
     * writes into this object.
     */
    private InventorySearch currentSearch;
    /**
     * Radius in miles taken from the slider. It goes to the location manager only when apply is
     * tapped.
     */
    private int currentSearchRange;
    private SeekBar distanceSlider;
    private Response.ErrorListener errorListener;
    /**
     * Search to restore on cancel. It is either passed in or copied from currentSearch in
     * onCreateView.
     */
    private InventorySearch fallbackSearch;
    private SrpFilterAdapter filterAdapter;
    private OnFilterInteractionListener filterInteractionListener;
    /**
     * True from the moment a request starts until its response or error arrives. Checkable facet
     * taps are ignored while it is set.
     */
    private boolean isLoading;
    private Response.Listener<JSONObject> listener;
    private LocationManager locationManager;
    private LogSliderUtil logSliderUtil;
    private ViewGroup mHeader;
    private ListView mListView;
    private String mMake;
    private String mModel;
    private Messenger messenger;
    private TextView maxMileageTextView;
    private TextView maxPriceTextView;
    private View mileageRangeDivider;
    private LinearLayout mileageRangeLayout;
    private TextView minMileageTextView;
    private TextView minPriceTextView;
    private ToggleButton newButton;
    private LinearLayout priceRangeLayout;
    private ProgressBar progressBar;
    private RegionService regionService;
    private InventoryV5Service service;
    private Button showVehicleButton;
    private LinearLayout sortLayout;
    private TextView sortTypeTextView;
    private ToggleButton usedButton;
    private EditText zipEditText;
    private final Gson gson;
    /**
     * View type values compared with SrpFilterAdapter.getItemViewType in the item click handler.
     * Only EXPANDABLE_TYPE and CHECKABLE_TYPE lead to an action; any other type falls to the
     * default and does nothing.
     */
    private final int HEADER_TYPE = 0;
    private final int EXPANDABLE_TYPE = 1;
    private final int CHECKABLE_TYPE = 2;

    /**
     * Takes its Gson from Dagger; the other constructor lets a caller pass one in.
     */
    public SrpFilterFragment() {
        this(Dagger.get(Gson.class));
    }

    public SrpFilterFragment(Gson gson) {
        // Messenger and LocationManager always come from Dagger, whichever constructor runs.
        this.messenger = Dagger.get(Messenger.class);
        this.locationManager = Dagger.get(LocationManager.class);
        this.gson = gson;
    }

    /**
     * Called once a zip is accepted. It writes the zip into the search and sets the city label
     * from the location manager's current location, or blanks it if city or state code is missing.
     * It then sends a request, shows the apply button again (the zip box's touch listener hid it)
     * and closes the keyboard.
     */
    private void applyZip(String zipCode) {
        this.currentSearch.setZipCode(zipCode);
        UserLocation userLocation = this.locationManager.getUserLocation();
        if (userLocation == null || userLocation.getCity() == null || userLocation.getStateCode() == null) {
            this.cityTextView.setText("");
        } else {
            this.cityTextView.setText(userLocation.getCity() + ", " + userLocation.getStateCode());
        }
        networkRequest(this.currentSearch);
        this.showVehicleButton.setVisibility(View.VISIBLE);
        UiUtils.hideKeyboard(this.mHeader.getContext(), this.zipEditText);
    }

    /**
     * Fills the adapter with facet rows in display order. Each row's count is the number of
     * buckets in its aggregation. Rows with a null facet type, such as the shared empty spacer and
     * the engine heading, carry no count. The method finishes by syncing checked states and
     * sending a request, so the counts are refreshed for the current search.
     */
    private void buildFacets() {
        FilterItem year = new FilterItem("Year", InventorySearch.InventoryFacetType.YEAR);
        year.setCount(this.aggregations.getYear().size());
        this.filterAdapter.addObject(year);

        // A single spacer instance is added at several positions to separate groups.
        FilterItem yearSpacer = new FilterItem("", null);
        this.filterAdapter.addObject(yearSpacer);

        FilterItem interiorColor = new FilterItem("Interior Color", InventorySearch.InventoryFacetType.INTERIOR_COLOR);
        interiorColor.setCount(this.aggregations.getInteriorName().size());

        this.filterAdapter.addObject(interiorColor);
        FilterItem exteriorColor = new FilterItem("Exterior Color", InventorySearch.InventoryFacetType.EXTERIOR_COLOR);
        exteriorColor.setCount(this.aggregations.getExteriorName().size());

        this.filterAdapter.addObject(exteriorColor);
        this.filterAdapter.addObject(yearSpacer);

        FilterItem trim = new FilterItem("Model Type", InventorySearch.InventoryFacetType.BODYTYPE);
        trim.setCount(this.aggregations.getIdentifier().size());
        this.filterAdapter.addObject(trim);
        trim = new FilterItem("Trim", InventorySearch.InventoryFacetType.TRIM);
        trim.setCount(this.aggregations.getTrim().size());
        this.filterAdapter.addObject(trim);
        this.filterAdapter.addObject(yearSpacer);

        //facets for options and packages
        FilterItem options = new FilterItem("Options & Packages", InventorySearch.InventoryFacetType.OPTIONS);
        options.setCount(this.aggregations.getOptions().size());
        this.filterAdapter.addObject(options);

        //facets for features
        FilterItem edmundUniqueFeatures = new FilterItem("Features", InventorySearch.InventoryFacetType.CONSUMER_GENERIC_FEATURE);
        edmundUniqueFeatures.setCount(this.aggregations.getStandardFacets().size());
        this.filterAdapter.addObject(edmundUniqueFeatures);
        this.filterAdapter.addObject(yearSpacer);

        //facets for quanemex special offers
        FilterItem quanemexOffers = new FilterItem("Quanemex Special Offers", InventorySearch.InventoryFacetType.PRODUCT_FEATURES);
        // Shows 1 whenever the protection-plan map has any entry. updateFacetsCount later also
        // requires a "true" key before it shows 1.
        quanemexOffers.setCount(this.aggregations.getUsedVehicleProtectionPlan().size() == 0 ? 0 : 1);
        this.filterAdapter.addObject(quanemexOffers);

        FilterItem engineAndMechanical = new FilterItem("ENGINE & MECHANICS", null);
        this.filterAdapter.addObject(engineAndMechanical);

        FilterItem engineType = new FilterItem("Engine", InventorySearch.InventoryFacetType.ENGINE_TYPE);
        engineType.setCount(this.aggregations.getEngineTypes().size());
        this.filterAdapter.addObject(engineType);

        FilterItem cylinders = new FilterItem("Cylinders", InventorySearch.InventoryFacetType.CYLINDER_COUNT);
        cylinders.setCount(this.aggregations.getCylinders().size());
        this.filterAdapter.addObject(cylinders);

        FilterItem transmission = new FilterItem("Trasmission", InventorySearch.InventoryFacetType.TRANSMISSION);
        transmission.setCount(this.aggregations.getTransmission().size());
        this.filterAdapter.addObject(transmission);

        FilterItem driveTrain = new FilterItem("Drive Train", InventorySearch.InventoryFacetType.DRIVE_TRAIN);
        driveTrain.setCount(this.aggregations.getDriveTrain().size());
        this.filterAdapter.addObject(driveTrain);

        FilterItem fuelType = new FilterItem("Fuel Type", InventorySearch.InventoryFacetType.FUEL_TYPE);
        fuelType.setCount(this.aggregations.getFuelType().size());
        this.filterAdapter.addObject(fuelType);
        this.filterAdapter.addObject(yearSpacer);

        // The history count is the number of history aggregations that are non-empty, so it ranges
        // from 0 to 5. For example, if only noAccidents and oneOwner have entries, the count is 2.
        FilterItem historyReport = new FilterItem("History", InventorySearch.InventoryFacetType.HISTORY_GENERAL);
        int histReportCount = 0;
        histReportCount += this.aggregations.getNoAccidents().size() == 0 ? 0 : 1;
        histReportCount += this.aggregations.getFreeHistoryReport().size() == 0 ? 0 : 1;
        histReportCount += this.aggregations.isOneOwner().size() == 0 ? 0 : 1;
        histReportCount += this.aggregations.getBuyBackProtection().size() == 0 ? 0 : 1;
        histReportCount += this.aggregations.getPersonalUseOnly().size() == 0 ? 0 : 1;
        historyReport.setCount(histReportCount);
        this.filterAdapter.addObject(historyReport);

        this.filterAdapter.addObject(yearSpacer);
        // Runs after every row is in the adapter, so rows that match facets already chosen in
        // currentSearch start out checked.
        updateFacetCheckedStates();

        // network request
        networkRequest(this.currentSearch);
    }

    /**
     * Adds the header view, which holds the toggles and pickers, to the list. It then mirrors the
     * search's inventory types onto the three toggles, or unchecks all of them when the types are
     * null. The toggle listeners are already attached by now, so any toggle turned on here goes
     * through onCheckedChanged, which adds its type again and sends a request.
     */
    private void buildHeaderView() {
        this.mListView.addHeaderView(this.mHeader);

        if (this.currentSearch.getTypes() != null) {
            if (this.currentSearch.getTypes().contains(InventoryType.NEW)) {
                this.newButton.setChecked(true);
            }
            if (this.currentSearch.getTypes().contains(InventoryType.USED)) {
                this.usedButton.setChecked(true);
            }
            if (this.currentSearch.getTypes().contains(InventoryType.CPO)) {
                this.cpoButton.setChecked(true);
            }
            return;
        }
        this.newButton.setChecked(false);
        this.usedButton.setChecked(false);
        this.cpoButton.setChecked(false);
    }

    private void hideProgressBar() {
        this.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates the Volley response and error listeners used by networkRequest, the list item click
     * handler, and the toggle listeners. This must run before buildFacets, because that method
     * passes this.listener into the first request.
     */
    private void initializeListeners() {
        this.listener = response -> {
            // A response that arrives after the fragment has left its activity is dropped, so no
            // views or resources are touched.
            if (SrpFilterFragment.this.getActivity() != null) {
                InventoryV5Response inventoryResponse = SrpFilterFragment.this.gson.fromJson(response.toString(), InventoryV5Response.class);
                // The apply button's text is filled with the total number of matching vehicles
                // from the response.
                SrpFilterFragment.this.showVehicleButton.setText(SrpFilterFragment.this.getString(R.string.apply_filter_button_text, String.valueOf(inventoryResponse.getInventories().getTotalNumber())));
                SrpFilterFragment.this.aggregations = inventoryResponse.getAggregations();
                SrpFilterFragment.this.updateFacetsCount();
                SrpFilterFragment.this.filterAdapter.notifyDataSetChanged();
                SrpFilterFragment.this.hideProgressBar();
                SrpFilterFragment.this.isLoading = false;
            }
        };
        // On failure only the spinner and loading flag are reset; the button text and facet counts
        // keep their previous values.
        this.errorListener = error -> {
            SrpFilterFragment.this.hideProgressBar();
            SrpFilterFragment.this.isLoading = false;
        };

        this.mListView.setOnItemClickListener((parent, view, position, id) -> {
            // Taps on the header row are ignored. The adapter index is position - 1 because
            // exactly one header view sits above the rows.
            if (position < SrpFilterFragment.this.mListView.getHeaderViewsCount()) {
                return;
            }
            FilterItem filterItem = SrpFilterFragment.this.filterAdapter.getObject(position - 1);
            switch (SrpFilterFragment.this.filterAdapter.getItemViewType(position - 1)) {
                case EXPANDABLE_TYPE:
                    // Expandable rows open a drill-down in the host, identified by the facet
                    // type's ordinal, together with both the current and the fallback search.
                    SrpFilterFragment.this.filterInteractionListener.onExpandableOptionsTapped(SrpFilterFragment.this.mMake, SrpFilterFragment.this.mModel, filterItem.getItemType().ordinal(), SrpFilterFragment.this.currentSearch, SrpFilterFragment.this.fallbackSearch);
                    break;
                case CHECKABLE_TYPE:
                    if (!SrpFilterFragment.this.isLoading) {
                        // Flips the row's checked state, then adds or removes a matching facet in
                        // the search. The row title is used as the facet name, which is also what
                        // removal matches on.
                        filterItem.setChecked(!filterItem.isChecked());
                        if (filterItem.isChecked()) {
                            SrpFilterFragment.this.currentSearch.getUserSelectedFacets().add(new InventoryFacetItem(filterItem.getItemType(), filterItem.getTitle(), filterItem.getCount()));
                        } else {
                            Iterator it = SrpFilterFragment.this.currentSearch.getUserSelectedFacets().iterator();
                            while (it.hasNext()) {
                                InventoryFacetItem inventoryFacetItem = (InventoryFacetItem) it.next();
                                // Only the first facet matching both type and name is removed. The
                                // break stops the loop right after the list is changed, so the
                                // iterator is not advanced over a modified list.
                                if (inventoryFacetItem.getType() == filterItem.getItemType() && inventoryFacetItem.getName().equals(filterItem.getTitle())) {
                                    SrpFilterFragment.this.currentSearch.getUserSelectedFacets().remove(inventoryFacetItem);
                                    break;
                                }
                            }
                        }
                        SrpFilterFragment.this.networkRequest(SrpFilterFragment.this.currentSearch);
                        SrpFilterFragment.this.filterAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                default:
                    return;
            }
        });
        this.newButton.setOnCheckedChangeListener(this);
        this.usedButton.setOnCheckedChangeListener(this);
        this.cpoButton.setOnCheckedChangeListener(this);
    }

    /**
     * Every facet type except USED_VEHICLE_PROTECTION_PLAN is treated as expandable. The result
     * decides how updateFacetCheckedStates matches a row against selected facets.
     */
    private boolean isExpandableType(FilterItem filterItem) {
        switch (filterItem.getItemType()) {
            case USED_VEHICLE_PROTECTION_PLAN:
                return false;
            default:
                return true;
        }
    }

    /**
     * Marks the screen as loading and shows the spinner before the call, then sends the search
     * through the inventory service with the shared listeners. With a null search it builds a
     * default best-match search for this make and model at the user's stored zip code.
     */
    private void networkRequest(InventorySearch search) {
        this.isLoading = true;
        if (search == null) {
            search = new InventorySearch(this.mMake, this.mModel, this.locationManager.getUserLocation().getZipCode(), InventorySearch.SortOrder.BEST_MATCH, null, null, null, null, null, null, null, 1, Integer.valueOf(25), null);
        }
        showProgressBar();
        this.service.getInventoryResponse(this.listener, this.errorListener, search);
    }

    /**
     * Arguments start empty. The caller must add ARG_SEARCH, since onCreateView throws when it is
     * missing. ARG_FALLBACK_SEARCH and ARG_AGGREGATIONS are optional here.
     */
    public static SrpFilterFragment newInstance() {
        SrpFilterFragment fragment = new SrpFilterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Binds the mileage views from the header and shows the current bounds. Each bound is written
     * only when it is set, so a missing bound keeps the layout's default text. A tap opens the
     * range picker dialog in mileage mode, with the current bounds as strings. onMileageRangeSet
     * is the public entry that applies a chosen range.
     */
    private void setupMileagePicker() {
        this.mileageRangeLayout = (LinearLayout) this.mHeader.findViewById(R.id.srpMileageRangeLayout);
        this.minMileageTextView = (TextView) this.mHeader.findViewById(R.id.textViewMinMileage);
        this.maxMileageTextView = (TextView) this.mHeader.findViewById(R.id.textViewMaxMileage);
        this.mileageRangeDivider = this.mHeader.findViewById(R.id.mileageRangeDivider);
        // The null check runs on this local copy; the text lines below read the field, which holds
        // the same object.
        final InventorySearch inventorySearch = this.currentSearch;
        if (inventorySearch != null) {
            if (inventorySearch.getMinMileage() != null) {
                this.minMileageTextView.setText(QuanemexFormattingUtils.formatNumberWithCommas(this.currentSearch.getMinMileage().intValue()) + " - ");
            }
            if (this.currentSearch.getMaxMileage() != null) {
                this.maxMileageTextView.setText(QuanemexFormattingUtils.formatNumberWithCommas(this.currentSearch.getMaxMileage().intValue()) + " mi");
            }
        }
        this.mileageRangeLayout.setOnClickListener(v -> {
            SearchResultsFilterRangePickerFragment searchResultOverflowRangePickerFragment = new SearchResultsFilterRangePickerFragment();
            if (SrpFilterFragment.this.currentSearch != null) {
                Bundle bundle = new Bundle();
                if (SrpFilterFragment.this.currentSearch.getMinMileage() != null) {
                    bundle.putString("minValue", Integer.toString(SrpFilterFragment.this.currentSearch.getMinMileage()));
                }
                if (SrpFilterFragment.this.currentSearch.getMaxMileage() != null) {
                    bundle.putString("maxValue", Integer.toString(SrpFilterFragment.this.currentSearch.getMaxMileage()));
                }
                bundle.putString("rangeType", "mileage");
                searchResultOverflowRangePickerFragment.setArguments(bundle);
                searchResultOverflowRangePickerFragment.show(SrpFilterFragment.this.getFragmentManager(), "Range Picker Fragment");
            }
        });
    }

    /**
     * Same flow as the mileage picker, but for the display price, which is formatted as dollars
     * and opened in price mode. onPriceRangeSet applies the result.
     */
    private void setupPricePicker() {
        this.priceRangeLayout = (LinearLayout) this.mHeader.findViewById(R.id.srpPriceRangeLayout);
        this.minPriceTextView = (TextView) this.mHeader.findViewById(R.id.textViewMinPrice);
        this.maxPriceTextView = (TextView) this.mHeader.findViewById(R.id.textViewMaxPrice);
        final InventorySearch inventorySearch = this.currentSearch;
        if (inventorySearch != null) {
            if (inventorySearch.getMinDisplayPrice() != null) {
                this.minPriceTextView.setText(QuanemexFormattingUtils.formatStringDollarValue(this.currentSearch.getMinDisplayPrice().intValue()) + " - ");
            }
            if (this.currentSearch.getMaxDisplayPrice() != null) {
                this.maxPriceTextView.setText(QuanemexFormattingUtils.formatStringDollarValue(this.currentSearch.getMaxDisplayPrice().intValue()));
            }
        }
        this.priceRangeLayout.setOnClickListener(v -> {
            SearchResultsFilterRangePickerFragment searchResultOverflowRangePickerFragment = new SearchResultsFilterRangePickerFragment();
            if (SrpFilterFragment.this.currentSearch != null) {
                Bundle bundle = new Bundle();
                if (SrpFilterFragment.this.currentSearch.getMinDisplayPrice() != null) {
                    bundle.putString("minValue", Integer.toString(SrpFilterFragment.this.currentSearch.getMinDisplayPrice()));
                }
                if (SrpFilterFragment.this.currentSearch.getMaxDisplayPrice() != null) {
                    bundle.putString("maxValue", Integer.toString(SrpFilterFragment.this.currentSearch.getMaxDisplayPrice()));
                }
                bundle.putString("rangeType", "price");
                searchResultOverflowRangePickerFragment.setArguments(bundle);
                searchResultOverflowRangePickerFragment.show(SrpFilterFragment.this.getFragmentManager(), "Range Picker Fragment");
            }
        });
    }

    private void showProgressBar() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Recomputes each row's checked flag from the selected facets in currentSearch. An expandable
     * row is checked when any selected facet has its type. A non-expandable row also needs its
     * title to equal the facet name. For example, a selected (TRIM, "Sport") facet checks the
     * "Trim" row. A protection-plan row is checked only if a facet has that type and exactly the
     * row's title. Rows with no match are unchecked.
     */
    private void updateFacetCheckedStates() {
        for (FilterItem filterItem : this.filterAdapter.getObjects()) {
            boolean isChecked = false;
            for (InventoryFacetItem selectedFacet : this.currentSearch.getUserSelectedFacets()) {
                if (filterItem.getItemType() != selectedFacet.getType() || !isExpandableType(filterItem)) {
                    if (filterItem.getItemType() == selectedFacet.getType() && !isExpandableType(filterItem) && filterItem.getTitle().equals(selectedFacet.getName())) {
                        filterItem.setChecked(true);
                        isChecked = true;
                    }
                } else {
                    filterItem.setChecked(true);
                    isChecked = true;
                }
            }
            if (!isChecked) {
                filterItem.setChecked(false);
            }
        }
    }

    /**
     * Rewrites every row's count from the latest aggregations after a response, using the same
     * per-type rules as buildFacets. Rows whose type is null or not listed in the switch get 0.
     */
    private void updateFacetsCount() {
        for (FilterItem filterItem : this.filterAdapter.getObjects()) {
            InventorySearch.InventoryFacetType inventoryFacetType = filterItem.getItemType();
            Integer num = null;
            if (inventoryFacetType != null) {
                switch (inventoryFacetType) {
                    case YEAR:
                        num = this.aggregations.getYear().size();
                        break;
                    case INTERIOR_COLOR:
                        num = this.aggregations.getInteriorName().size();
                        break;
                    case EXTERIOR_COLOR:
                        num = this.aggregations.getExteriorName().size();
                        break;
                    case BODYTYPE:
                        num = this.aggregations.getIdentifier().size();
                        break;
                    case TRIM:
                        num = this.aggregations.getTrim().size();
                        break;
                    case OPTIONS:
                        num = this.aggregations.getOptions().size();
                        break;
                    case CONSUMER_GENERIC_FEATURE:
                        num = this.aggregations.getStandardFacets().size();
                        break;
                    case FUEL_TYPE:
                        num = this.aggregations.getFuelType().size();
                        break;
                    case HISTORY_GENERAL:
                        num = (this.aggregations.getNoAccidents().size() == 0 ? 0 : 1) +
                                (this.aggregations.getFreeHistoryReport().size() == 0 ? 0 : 1) +
                                (this.aggregations.isOneOwner().size() == 0 ? 0 : 1) +
                                (this.aggregations.getBuyBackProtection().size() == 0 ? 0 : 1) +
                                (this.aggregations.getPersonalUseOnly().size() == 0 ? 0 : 1);

                        break;
                    case PRODUCT_FEATURES:
                        // Gives 1 only when the map is non-empty and contains the key "true";
                        // otherwise it gives 0.
                        num = this.aggregations.getUsedVehicleProtectionPlan().size() <= 0
                                || !this.aggregations.getUsedVehicleProtectionPlan().containsKey("true") ? 0 : 1;
                        break;
                    case DRIVE_TRAIN:
                        num = this.aggregations.getDriveTrain().size();
                        break;
                    case TRANSMISSION:
                        num = this.aggregations.getTransmission().size();
                        break;
                    case CYLINDER_COUNT:
                        num = this.aggregations.getCylinders().size();
                        break;
                }
            }
            if (num == null) {
                filterItem.setCount(0);
            } else {
                filterItem.setCount(num);
            }
        }
        this.filterAdapter.notifyDataSetChanged();
    }

    public InventorySearch getFallbackSearch() {
        return this.fallbackSearch;
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement
     * OnFilterInteractionListener, because the taps on apply, cancel, sort and expandable rows all
     * call it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFilterInteractionListener) {
            this.filterInteractionListener = (OnFilterInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnApplyTappedListener");
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Maps the toggle's view id to an inventory type. Any other button leaves type null and is
        // ignored without a request.
        InventoryType type = null;
        int id = button.getId();
        if (id == R.id.filterNewButton) {
            type = InventoryType.NEW;
        } else if (id == R.id.filterUsedButton) {
            type = InventoryType.USED;
        } else if (id == R.id.filterCpoButton) {
            type = InventoryType.CPO;
        }
        if (type != null) {
            if (button.isChecked()) {
                // The types collection is created on first use, because a search may arrive with
                // no types at all.
                if (this.currentSearch.getTypes() == null) {
                    this.currentSearch.setTypes(new HashSet());
                }
                this.currentSearch.getTypes().add(type);
                // The mileage range row and its divider are visible only while the used toggle is
                // on.
                if (type == InventoryType.USED) {
                    this.mileageRangeLayout.setVisibility(View.VISIBLE);
                    this.mileageRangeDivider.setVisibility(View.VISIBLE);
                }
            } else {
                this.currentSearch.getTypes().remove(type);
                if (type == InventoryType.USED) {
                    this.mileageRangeLayout.setVisibility(View.GONE);
                    this.mileageRangeDivider.setVisibility(View.GONE);
                }
            }
            // Any change to a known toggle sends a new request, so the counts follow the chosen
            // inventory types.
            networkRequest(this.currentSearch);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Apply saves the slider radius into the location manager first, then hands the edited
        // search to the host.
        if (id == R.id.srpApplyFilterButton) {
            this.locationManager.setSearchRadius(this.currentSearchRange);
            this.filterInteractionListener.onApplyFiltersTapped(this.currentSearch);
            return;
        }
        if (id == R.id.layoutSrpFilterSort) {
            this.filterInteractionListener.onSortingOptionsTapped(this.currentSearch);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that only this screen's items, including the cancel action,
        // are shown.
        menu.clear();
        inflater.inflate(R.menu.menu_srp_filter, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSrpFilterBinding binding = FragmentSrpFilterBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // The search is read from the arguments. A missing search is rejected just below, after
        // the fallback has been set up.
        this.currentSearch = getArguments().getParcelable(ARG_SEARCH);
        InventorySearch previousSearch = getArguments().getParcelable(ARG_FALLBACK_SEARCH);
        if (previousSearch != null) {
            this.fallbackSearch = previousSearch;
        } else {
            // Without a passed fallback, a deep copy is made by a Gson round trip. Later edits to
            // currentSearch therefore do not change the search that cancel restores.
            this.fallbackSearch = gson.fromJson(gson.toJson(this.currentSearch), InventorySearch.class);
        }
        if (this.currentSearch == null) {
            throw new RuntimeException("currentSearch should not be null");
        }
        this.mMake = this.currentSearch.getMake();
        this.mModel = this.currentSearch.getModel();
        this.filterAdapter = new SrpFilterAdapter(new ArrayList(), this.currentSearch);
        this.service = new InventoryV5Service(getContext());
        this.regionService = new RegionService(getContext());
        this.logSliderUtil = new LogSliderUtil();
        this.currentSearchRange = this.locationManager.getSearchRadius();
        this.isLoading = false;
        this.mListView = (ListView) root.findViewById(R.id.srpFilterListView);
        this.showVehicleButton = (Button) root.findViewById(R.id.srpApplyFilterButton);
        this.showVehicleButton.setOnClickListener(this);
        this.progressBar = (ProgressBar) root.findViewById(R.id.srpFilterProgressBar);
        this.mListView.setAdapter(this.filterAdapter);

        // The aggregations must be present as a JSON string under ARG_AGGREGATIONS, since
        // buildFacets reads every aggregation list from this object.
        this.aggregations = gson.fromJson(getArguments().getString(ARG_AGGREGATIONS), InventoryV5Aggregations.class);
        // Ties the spinner to region-by-zip requests through the messenger. onDestroyView removes
        // this listener.
        this.messenger.addListener(new ProgressController(root.findViewById(R.id.srpFilterProgressBar), RegionByZipRequest.class));
        setHasOptionsMenu(true);

        this.mHeader = (ViewGroup) inflater.inflate(R.layout.srp_filter_header, this.mListView, false);
        this.newButton = (ToggleButton) this.mHeader.findViewById(R.id.filterNewButton);
        this.usedButton = (ToggleButton) this.mHeader.findViewById(R.id.filterUsedButton);
        this.cpoButton = (ToggleButton) this.mHeader.findViewById(R.id.filterCpoButton);
        this.cityTextView = (TextView) this.mHeader.findViewById(R.id.textViewCurrentCIty);
        // The stored zip, or an empty string when there is no location or its zip is empty. It is
        // used below to decide whether the stored city label applies to the search's zip.
        String currentZipCode = "";
        UserLocation userLocation = this.locationManager.getUserLocation();
        if (!(userLocation == null || TextUtils.isEmpty(userLocation.getZipCode()))) {
            currentZipCode = userLocation.getZipCode();
        }
        // The stored city is shown only when the search's zip equals the stored zip. Otherwise the
        // label stays blank until the region lookup further down fills it in.
        if (!this.currentSearch.getZipCode().equals(currentZipCode)) {
            this.cityTextView.setText("");
        } else if (userLocation != null && userLocation.getCity() != null && userLocation.getStateCode() != null) {
            this.cityTextView.setText(userLocation.getCity() + "," + userLocation.getStateCode());
        }
        this.zipEditText = (EditText) this.mHeader.findViewById(R.id.zipChangeTextBox);
        final String finalZip = currentZipCode;
        // Acts only on the keyboard's done action. An empty entry shows an error. The stored zip
        // is applied at once, while any other zip is first checked asynchronously by the location
        // manager and applied only if it is valid. Returning true consumes the action.
        this.zipEditText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            final String zipEntered = SrpFilterFragment.this.zipEditText.getText().toString().trim();
            if (TextUtils.isEmpty(zipEntered)) {
                SrpFilterFragment.this.zipEditText.setError(SrpFilterFragment.this.getString(R.string.empty_zip));
                return false;
            }
            if (zipEntered.equals(userLocation != null && userLocation.getZipCode() != null ? userLocation.getZipCode() : "")) {
                SrpFilterFragment.this.applyZip(zipEntered);
            } else {
                SrpFilterFragment.this.locationManager.validateAndSetZipCode(zipEntered, result -> {
                    if (result) {
                        SrpFilterFragment.this.applyZip(zipEntered);
                        return;
                    }
                    SrpFilterFragment.this.zipEditText.setError(SrpFilterFragment.this.getString(R.string.invalid_zip));
                });
            }
            return true;
        });
        // Touching the zip box moves the cursor to the end, opens the keyboard and hides the apply
        // button until applyZip shows it again. The touch is consumed.
        this.zipEditText.setOnTouchListener((v, event) -> {
            SrpFilterFragment.this.zipEditText.setSelection(SrpFilterFragment.this.zipEditText.getText().length());
            UiUtils.showKeyBoard(SrpFilterFragment.this.mHeader.getContext(), SrpFilterFragment.this.zipEditText);
            SrpFilterFragment.this.showVehicleButton.setVisibility(View.GONE);
            return true;
        });
        if (this.currentSearch != null && this.currentSearch.getZipCode() != null) {
            this.zipEditText.setText(this.currentSearch.getZipCode());
            // When the search's zip differs from the stored one, the city label is looked up by
            // zip. A failed lookup is ignored and the label stays blank.
            if (!this.currentSearch.getZipCode().equals(finalZip)) {
                this.regionService.getUserLocation(this.currentSearch.getZipCode(), location -> {
                    if (location != null && location.getCity() != null && location.getStateCode() != null) {
                        SrpFilterFragment.this.cityTextView.setText(location.getCity() + "," + location.getStateCode());
                    }
                }, error -> {
                });
            }
        }

        setupPricePicker();
        setupMileagePicker();

        this.sortLayout = (LinearLayout) this.mHeader.findViewById(R.id.layoutSrpFilterSort);
        this.sortLayout.setOnClickListener(this);
        this.sortTypeTextView = (TextView) this.mHeader.findViewById(R.id.textViewSortType);
        this.sortTypeTextView.setText(this.currentSearch.getSortOrder().getDisplayName());

        this.currentDistance = (TextView) this.mHeader.findViewById(R.id.textViewCurrentDistance);
        this.distanceSlider = (SeekBar) this.mHeader.findViewById(R.id.filterDistanceSlider);
        // Dragging only updates the miles label. The radius is stored, written into the search and
        // requested once, when the drag ends. This avoids sending one request per slider step.
        this.distanceSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // The slider position goes through a log scale, so its progress value is converted
                // to miles before use.
                SrpFilterFragment.this.currentSearchRange = SrpFilterFragment.this.logSliderUtil.calculateDistance(seekBar.getProgress());
                SrpFilterFragment.this.currentSearch.setRadius(SrpFilterFragment.this.currentSearchRange);
                SrpFilterFragment.this.networkRequest(SrpFilterFragment.this.currentSearch);
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SrpFilterFragment.this.currentDistance.setText(String.valueOf(SrpFilterFragment.this.logSliderUtil.calculateDistance(progress)) + " mi");
            }
        });
        // The initial label shows the stored radius, and the slider is placed at the inverse of
        // that same log mapping.
        this.currentDistance.setText(String.valueOf(this.currentSearchRange) + " mi");
        this.distanceSlider.setProgress(this.logSliderUtil.calculateSliderDistance(this.currentSearchRange));

        // Order matters: listeners first, because buildFacets sends a request with them; then the
        // facet rows; then the header, whose toggle restore can trigger further requests.
        initializeListeners();
        buildFacets();
        buildHeaderView();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The progress controller added in onCreateView holds this view; the next view adds its own.
        this.messenger.removeAllListeners();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.filterInteractionListener = null;
    }

    /**
     * A minimum of 0 clears the lower bound, and a maximum of exactly 100000 clears the upper
     * bound, with the label suffix changed to "mi +". For example, (0, 100000) removes both
     * mileage bounds, while (5000, 60000) stores both values. A request follows in every case.
     */
    public void onMileageRangeSet(int minMileage, int maxMileage) {
        if (minMileage == 0) {
            this.currentSearch.setMinMileage(null);
        } else {
            this.currentSearch.setMinMileage(minMileage);
        }
        this.minMileageTextView.setText(QuanemexFormattingUtils.formatNumberWithCommas(minMileage) + " - ");
        if (maxMileage == 100000) {
            this.currentSearch.setMaxMileage(null);
            this.maxMileageTextView.setText(QuanemexFormattingUtils.formatNumberWithCommas(maxMileage) + "mi +");
        } else {
            this.currentSearch.setMaxMileage(maxMileage);
            this.maxMileageTextView.setText(QuanemexFormattingUtils.formatNumberWithCommas(maxMileage) + " mi");
        }
        networkRequest(this.currentSearch);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the cancel item is handled here; it gives the host the fallback search to restore.
        if (item.getItemId() != R.id.srpFilterCancel) {
            return super.onOptionsItemSelected(item);
        }
        this.filterInteractionListener.onCancelTapped(this.fallbackSearch);
        return true;
    }

    /**
     * Same bounds rules as onMileageRangeSet, but for price: 0 clears the minimum and 100000
     * clears the maximum, with a trailing " +" on the label. A new request always follows.
     */
    public void onPriceRangeSet(int minPrice, int maxPrice) {
        if (minPrice == 0) {
            this.currentSearch.setMinDisplayPrice(null);
        } else {
            this.currentSearch.setMinDisplayPrice(minPrice);
        }
        this.minPriceTextView.setText(QuanemexFormattingUtils.formatStringDollarValue(minPrice) + " - ");
        if (maxPrice == 100000) {
            this.currentSearch.setMaxDisplayPrice(null);
            this.maxPriceTextView.setText(QuanemexFormattingUtils.formatStringDollarValue(maxPrice) + " +");
        } else {
            this.currentSearch.setMaxDisplayPrice(maxPrice);
            this.maxPriceTextView.setText(QuanemexFormattingUtils.formatStringDollarValue(maxPrice));
        }
        networkRequest(this.currentSearch);
    }

    /**
     * Callbacks the host activity must provide. Each hands over the search in its current or
     * fallback form, and the drill-down call also passes the facet type ordinal and the make and
     * model.
     */
    public interface OnFilterInteractionListener {
        void onApplyFiltersTapped(InventorySearch inventorySearch);

        void onCancelTapped(InventorySearch inventorySearch);

        void onExpandableOptionsTapped(String make, String model, int facetTypeOrdinal, InventorySearch currentSearch, InventorySearch fallbackSearch);

        void onSortingOptionsTapped(InventorySearch inventorySearch);
    }
}
