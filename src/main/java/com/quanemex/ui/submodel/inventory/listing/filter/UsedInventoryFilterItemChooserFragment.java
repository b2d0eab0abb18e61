/*
 * Shows a checkable list of inventory facet values so the user can pick one or several of them for
 * a used-inventory filter. The arguments bundle carries the starting facets, the names already
 * selected, an ItemType ordinal and a facet request; onCreateView reads all of them and submits
 * that request at once. Each facet response is combined with the starting facets through
 * InventoryFacet.mergeFacets and placed in the adapter. Taps edit the shared selectedItems list,
 * which drives the checkmarks; for feature types every tap also resubmits the request with the
 * selection as features. Leaving the screen hands the selection back to the activity as a result
 * intent.
 */
package com.quanemex.ui.submodel.inventory.listing.filter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.quanemex.R;
import com.quanemex.api.model.InventoryFacet;
import com.quanemex.api.model.InventoryFilterParams;
import com.quanemex.api.model.VehicleInventoryFacetsResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.VehicleUsedInventoryFacetRequest;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.OnFragmentLeaveListener;
import com.quanemex.util.ProgressController;
import com.quanemex.util.UiUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class UsedInventoryFilterItemChooserFragment extends BaseFragment implements OnFragmentLeaveListener {

    public static final String ITEMS_KEY = "ITEMS_KEY";
    /**
     * This key is used for the selected names in the arguments and again for the extra in the
     * result intent that onLeave sets.
     */
    public static final String SELECTED_ITEMS_KEY = "SELECTED_ITEMS_KEY";
    public static final String ITEM_TYPE_KEY = "ITEM_TYPE_KEY";
    public static final String REQUEST_KEY = "REQUEST_KEY";

    private ItemsAdapter itemsAdapter;
    private List<InventoryFacet> initialItems = new ArrayList<>();
    /**
     * Holds facet names, not facets. The adapter reads it for checked state, the click handler
     * changes it, sendUpdateRequest sends it as features, and onLeave returns it. onCreateView
     * replaces it with the list from the arguments.
     */
    private ArrayList<String> selectedItems = new ArrayList<>();
    private ItemType itemType;
    private VehicleUsedInventoryFacetRequest request;

    public static Bundle getArgs(final VehicleUsedInventoryFacetRequest request,
                                 final List<InventoryFacet> initialItems,
                                 final String selectedItem,
                                 final ItemType itemType) {
        return getArgs(request, initialItems, Lists.newArrayList(selectedItem), itemType);
    }

    /**
     * The request is typed as BaseRequest here, but onCreateView casts it to
     * VehicleUsedInventoryFacetRequest. Any other request type therefore fails with a
     * ClassCastException when the view is created.
     */
    public static Bundle getArgs(final BaseRequest request,
                                 final List<InventoryFacet> initialItems,
                                 final List<String> selectedItems,
                                 final ItemType itemType) {
        final Bundle args = new Bundle();
        // Both lists are copied into new ArrayLists, so the bundle holds ArrayList instances
        // whatever list type the caller passed.
        args.putSerializable(ITEMS_KEY, Lists.newArrayList(initialItems));
        args.putStringArrayList(SELECTED_ITEMS_KEY, Lists.newArrayList(selectedItems));
        // The enum is stored by its ordinal and decoded with ItemType.values() in onCreateView.
        args.putInt(ITEM_TYPE_KEY, itemType.ordinal());
        args.putSerializable(REQUEST_KEY, request);
        return args;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.list_view_with_progress, container, false);

        itemType = ItemType.values()[getArguments().getInt(ITEM_TYPE_KEY)];
        initialItems = (List<InventoryFacet>) getArguments().getSerializable(ITEMS_KEY);
        selectedItems = getArguments().getStringArrayList(SELECTED_ITEMS_KEY);
        request = (VehicleUsedInventoryFacetRequest) getArguments().getSerializable(REQUEST_KEY);

        final ListView listView = (ListView) view.findViewById(R.id.listView);
        itemsAdapter = new ItemsAdapter();
        listView.setAdapter(itemsAdapter);
        listView.setOnItemClickListener(new ItemClickHandler());

        // The progress bar is tied only to facet requests of this class.
        addMessengerListener(new ProgressController(view.findViewById(R.id.progressBar),
                VehicleUsedInventoryFacetRequest.class));

        // The list stays empty until this first response arrives and fills the adapter.
        submit(request);

        return view;
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object object) {
        if (request instanceof VehicleUsedInventoryFacetRequest) {
            final VehicleInventoryFacetsResponse response = (VehicleInventoryFacetsResponse) object;
            // A null response gives an empty facet list, so the adapter receives mergeFacets of
            // nothing and the starting facets.
            List<InventoryFacet> facets = response != null ? itemType.getResultFacets(response) : Lists.<InventoryFacet>newArrayList();
            itemsAdapter.setObjects(InventoryFacet.mergeFacets(facets, initialItems));
        }
    }

    @Override
    protected void onFinish(BaseRequest request) {
        // Listeners are removed once a request finishes; the progress controller is then added
        // again so later update requests still show progress.
        clearAllMessengerListeners();
        // getView() is null once the view has been destroyed, so re-adding the controller is
        // skipped instead of throwing.
        if (getView() != null) {
            addMessengerListener(new ProgressController(getView().findViewById(R.id.progressBar),
                    VehicleUsedInventoryFacetRequest.class));
        }
    }

    @Override
    public boolean onLeave(boolean reset) {
        // The result is set on every leave, whatever the value of reset.
        final Intent intent = new Intent().putExtra(SELECTED_ITEMS_KEY, selectedItems);
        getActivity().setResult(Activity.RESULT_OK, intent);
        return false;
    }

    private void sendUpdateRequest() {
        // Only feature types send a new request. For other types a tap changes only the local
        // selection and the checkmarks. Pending requests are cancelled first so that a response
        // for an older selection is not delivered after the newer one.
        if (itemType.isFeature()) {
            cancelAllRequests();
            // New params are built from the original request's params, and their features are set
            // to the whole current selection rather than only the tapped item.
            InventoryFilterParams filterParams = new InventoryFilterParams(request.getFilterParams());
            filterParams.setFeatures(Lists.newArrayList(selectedItems));
            submit(new VehicleUsedInventoryFacetRequest(request, filterParams));
        }
    }

    private class ItemsAdapter extends MutableListAdapter<InventoryFacet> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View view = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.item_inventory_filter_color_checkable);

            ViewHolder holder = (ViewHolder) view.getTag();

            if (holder == null) {
                holder = new ViewHolder();
                holder.colorView = view.findViewById(R.id.color);
                holder.titleTextView = (CheckedTextView) view.findViewById(R.id.titleTextView);

                // The style attributes are read once per new holder: index 0 is the check-mark
                // drawable used for multi-select types, and index 1 is the single-choice
                // indicator. The TypedArray must be recycled after use.
                final TypedArray a = view.getContext()
                        .obtainStyledAttributes(new int[]{android.R.attr.textCheckMark, android.R.attr.listChoiceIndicatorSingle});
                holder.titleTextView.setCheckMarkDrawable(itemType.isMultipleSelectable() ? a.getDrawable(0) : a.getDrawable(1));
                a.recycle();

                view.setTag(holder);
            }

            final InventoryFacet facet = getObject(position);
            // A name that QuanemexUtils recognises as a color gets a visible swatch and a parsed
            // title. Any other name is shown as it stands.
            UiUtils.setVisibility(QuanemexUtils.isColor(facet.getName()), holder.colorView);
            if (QuanemexUtils.isColor(facet.getName())) holder.colorView.setBackgroundColor(QuanemexUtils.parseColor(facet.getName()));
            final String featureTitle = QuanemexUtils.isColor(facet.getName()) ? QuanemexUtils.parseColorTitle(facet.getName()) : facet.getName();
            holder.titleTextView.setText(getString(R.string.counted_title, featureTitle, facet.getCount()));
            // The checked state comes from whether the name is in selectedItems, so a recycled row
            // always reflects the current selection.
            holder.titleTextView.setChecked(selectedItems.contains(facet.getName()));

            return view;
        }

        private class ViewHolder {
            View colorView;
            CheckedTextView titleTextView;
        }
    }

    private class ItemClickHandler implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final InventoryFacet facet = itemsAdapter.getObject(position);
            final boolean selected = selectedItems.contains(facet.getName());
            // Multi-select toggles the tapped name. Single-select clears the list and then adds
            // the name only if it was not already chosen. For example, with [A], tapping B gives
            // [B], and tapping B again gives [], so the single choice can be undone.
            if (itemType.isMultipleSelectable()) {
                if (selected) selectedItems.remove(facet.getName());
                else selectedItems.add(facet.getName());
            } else {
                selectedItems.clear();
                if (!selected) selectedItems.add(facet.getName());
            }
            sendUpdateRequest();
            // This redraws every visible row so the checkmarks match the edited selection.
            itemsAdapter.notifyDataSetChanged();
        }
    }
}
