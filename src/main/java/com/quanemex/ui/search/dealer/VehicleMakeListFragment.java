/*
 * Shows a list of vehicle makes under sticky letter headers and opens a dealership search when one
 * is tapped. When the view is created it attaches a DealersPinnedAdapter, registers a progress
 * controller for MmyListRequest, and submits that request. The list result reaches
 * onSuccessResponse and replaces the adapter's contents. A tap reads the make at that position and
 * starts a FragmentHolderActivity hosting DealershipFragment.
 */
package com.quanemex.ui.search.dealer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.quanemex.R;
import com.quanemex.api.model.QuanemexMMYList;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.MmyListRequest;
import com.quanemex.databinding.FragVehicleMakeListBinding;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.dealership.DealershipFragment;
import com.quanemex.util.ProgressController;
import com.google.common.collect.Lists;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class VehicleMakeListFragment extends BaseFragment {

    private DealersPinnedAdapter dealersPinnedAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragVehicleMakeListBinding binding = FragVehicleMakeListBinding.inflate(inflater, container, false);
        final View root = binding.getRoot();
        StickyListHeadersListView vehicleMakeList = root.findViewById(R.id.vehicle_make_list);
        dealersPinnedAdapter = new DealersPinnedAdapter();
        vehicleMakeList.setAdapter(dealersPinnedAdapter);
        vehicleMakeList.setOnItemClickListener(new ItemClickHandler());
        // The progress view is tied to the MmyListRequest class, so it tracks only the make-list
        // request.
        addMessengerListener(new ProgressController(root.findViewById(android.R.id.progress),
                MmyListRequest.class));
        // The request is submitted each time the view is created, so a recreated view fetches the
        // list again.
        submit(new MmyListRequest(true));
        return root;
    }

    @Override
    protected void onSuccessResponse(final BaseRequest request, final Object response) {
        if (request instanceof MmyListRequest) {
            if (response != null) {
                // A non-null response is taken to be a QuanemexMMYList array.
                dealersPinnedAdapter.setObjects((QuanemexMMYList[]) response);
            } else {
                // A null response empties the adapter rather than keeping the old rows.
                dealersPinnedAdapter.setObjects(Lists.<QuanemexMMYList>newArrayList());
            }
        }
    }

    /**
     * An inner class, so the click handler can read the fragment's adapter field and pass the
     * fragment to the activity builder.
     */
    private class ItemClickHandler implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // The make name is passed under the "makeName" key, and the screen is titled as a dealer
            // search.
            new FragmentHolderActivity.Builder(VehicleMakeListFragment.this, DealershipFragment.class)
                    .bundleString("makeName", dealersPinnedAdapter.getObject(position).getMake())
                    .title(R.string.dealer_search)
                    .buildAndStart();
        }
    }
}
