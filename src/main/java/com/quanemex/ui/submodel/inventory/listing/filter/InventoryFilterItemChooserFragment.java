/*
 * Lets the user pick one or more facet values from a list and returns the choice to the host
 * activity. onCreateView reads the arguments built by getArgs, wires the list and submits the
 * facets request at once. On success the facets for the item type are combined with the initial
 * items through mergeFacets and shown. Clicks change selectedItems, which the adapter reads for
 * check marks and onLeave puts into the activity result. For the feature type, each click also
 * resubmits the request with the new selection.
 */
package com.quanemex.ui.submodel.inventory.listing.filter;

import android.app.Activity;
import android.content.Intent;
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
import com.quanemex.api.request.VehicleInventoryFacetsRequest;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.OnFragmentLeaveListener;
import com.quanemex.util.ProgressController;
import com.quanemex.util.UiUtils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class InventoryFilterItemChooserFragment extends BaseFragment implements OnFragmentLeaveListener
{
    /**
     * These keys name the argument bundle entries; SELECTED_ITEMS_KEY also names the extra in the
     * result Intent.
     */
    public static final String ITEMS_KEY = "ITEMS_KEY";
    public static final String SELECTED_ITEMS_KEY = "SELECTED_ITEMS_KEY";
    public static final String ITEM_TYPE_KEY = "ITEM_TYPE_KEY";
    public static final String REQUEST_KEY = "REQUEST_KEY";

    private ItemType itemType;
    private List<InventoryFacet> initialItems = new ArrayList<InventoryFacet>();

    /**
     * Holds facet names rather than display titles. The click handler changes it, the adapter
     * reads it for check marks, and onLeave returns it. onCreateView replaces it with the list
     * from the arguments.
     */
    private ArrayList<String> selectedItems = new ArrayList<String>();

    private VehicleInventoryFacetsRequest request;
    private ItemsAdapter itemsAdapter;

    public static Bundle getArgs(VehicleInventoryFacetsRequest request,
                    List<InventoryFacet> items,
                    String selectedItem,
                    ItemType itemType)
    {
        // Wraps the single selection in a one-element list; a null selectedItem gives a list
        // holding one null.
        ArrayList<String> selectedItems = Lists.newArrayList(new String[]{selectedItem});
        return getArgs(request, items, selectedItems, itemType);
    }

    public static Bundle getArgs(BaseRequest request,
                    List<InventoryFacet> items,
                    List<String> selectedItems,
                    ItemType itemType) {
        Bundle bundle = new Bundle();
        // Items and selections are copied into ArrayLists because the Bundle calls need a
        // Serializable value and an ArrayList<String>.
        bundle.putSerializable(ITEMS_KEY, Lists.newArrayList(items));
        bundle.putStringArrayList(SELECTED_ITEMS_KEY, Lists.newArrayList(selectedItems));
        // The type is stored as its ordinal and read back with ItemType.values(), so both sides
        // depend on the enum's constant order.
        bundle.putInt(ITEM_TYPE_KEY, itemType.ordinal());
        bundle.putSerializable(REQUEST_KEY, request);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.list_view_with_progress, container, false);
        itemType = ItemType.values()[getArguments().getInt(ITEM_TYPE_KEY)];
        initialItems = (List<InventoryFacet>) getArguments().getSerializable(ITEMS_KEY);
        selectedItems = getArguments().getStringArrayList(SELECTED_ITEMS_KEY);
        // The cast requires the request given to the BaseRequest overload to be a
        // VehicleInventoryFacetsRequest, or a ClassCastException follows here.
        request = (VehicleInventoryFacetsRequest) getArguments().getSerializable(REQUEST_KEY);

        ListView listView = (ListView) view.findViewById(R.id.listView);
        itemsAdapter = new ItemsAdapter();
        listView.setAdapter(itemsAdapter);
        listView.setOnItemClickListener(new ItemClickHandler());
        addMessengerListener(new ProgressController(view.findViewById(R.id.progressBar),
                        VehicleInventoryFacetsRequest.class));
        // Each view creation fires the request, and the list stays empty until onSuccessResponse
        // fills the adapter.
        submit(request);
        return view;
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object data)
    {
        if (request instanceof VehicleInventoryFacetsRequest)
        {
            VehicleInventoryFacetsResponse response = (VehicleInventoryFacetsResponse) data;
            // A null response falls back to an empty list before being combined with initialItems.
            List<InventoryFacet> fetchedItems = response != null ? itemType.getResultFacets(
                            response) : Lists.<InventoryFacet>newArrayList();
            fetchedItems = InventoryFacet.mergeFacets(fetchedItems, initialItems);
            itemsAdapter.setObjects(fetchedItems);
        }
    }

    @Override
    protected void onFinish(BaseRequest request)
    {
        // Messenger listeners are cleared once a request finishes; the progress controller is
        // then added again so later facet requests still show progress.
        clearAllMessengerListeners();
        if (getView() != null)
        {
            addMessengerListener(new ProgressController(getView().findViewById(R.id.progressBar),
                            VehicleInventoryFacetsRequest.class));
        }
    }

    @Override
    public boolean onLeave(boolean forward)
    {
        // The result is set on every leave, forward or back, so the caller gets the current
        // selection even if nothing was changed.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(SELECTED_ITEMS_KEY,
                        selectedItems));
        return false;
    }

    private class ItemsAdapter extends MutableListAdapter<InventoryFacet>
    {
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = UiUtils.inflateUsingConvertView(parent, convertView,
                            R.layout.item_inventory_filter_color_checkable);
            ViewHolder holder = (ViewHolder) view.getTag();
            if (holder == null)
            {
                holder = new ViewHolder();
                holder.colorView = view.findViewById(R.id.color);
                holder.titleTextView = (CheckedTextView) view.findViewById(R.id.titleTextView);
                view.setTag(holder);
            }
            InventoryFacet item = getObject(position);

            UiUtils.setVisibility(QuanemexUtils.isColor(item.getName()), holder.colorView);
            if (QuanemexUtils.isColor(item.getName()))
            {
                int color = QuanemexUtils.parseColor(item.getName());
                QuanemexUtils.initColorTile(holder.colorView, color);
            }

            // Color entries show the title parsed from the name, but the raw name stays the
            // selection key.
            String title = QuanemexUtils.isColor(item.getName()) ? QuanemexUtils.parseColorTitle(
                            item.getName()) : item.getName();
            // The counted_title string is formatted with the title and the facet's count.
            holder.titleTextView.setText(getString(R.string.counted_title, title, item.getCount()));
            // The check state compares the raw facet name, the same value the click handler
            // stores.
            holder.titleTextView.setChecked(selectedItems.contains(item.getName()));
            return view;
        }

        private class ViewHolder
        {
            View colorView;
            CheckedTextView titleTextView;
        }
    }

    private class ItemClickHandler implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            InventoryFacet item = itemsAdapter.getObject(position);
            boolean isAlreadyChosen = selectedItems.contains(item.getName());
            // Multi-select types toggle the clicked name. Other types keep at most one: with [A]
            // selected, clicking B gives [B], and clicking B again gives [].
            if (itemType.isMultipleSelectable())
            {
                if (isAlreadyChosen)
                {
                    selectedItems.remove(item.getName());
                }
                else
                {
                    selectedItems.add(item.getName());
                }
            }
            else
            {
                selectedItems.clear();
                if (!isAlreadyChosen)
                {
                    selectedItems.add(item.getName());
                }
            }
            sendUpdateRequest();
            // Redraws the rows so the check marks follow the changed selectedItems.
            itemsAdapter.notifyDataSetChanged();
        }
    }

    private void sendUpdateRequest()
    {
        if (itemType.isFeature())
        {
            // Pending requests are cancelled first, so only the request for the newest selection
            // stays outstanding.
            cancelAllRequests();
            // The params are copied from the stored request, which is never replaced. Each update
            // therefore starts from the original filters, with only the features swapped.
            InventoryFilterParams params = new InventoryFilterParams(request.getFilterParams());
            params.setFeatures(Lists.newArrayList(selectedItems));
            submit(new VehicleInventoryFacetsRequest(request, params));
        }
    }
}
