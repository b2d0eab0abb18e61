/*
 * Shows the standard features of one vehicle style as a list, in a screen of its own opened
 * through start. The style id travels in the argument bundle, is read in onCreate, and is sent as
 * a FeaturesAndAspecRequest once the activity is created. onCreateView must have found the list
 * view before that point, because onActivityCreated attaches the adapter to it. A successful
 * response of the features type is turned into adapter items in a fixed section order, and any
 * other response goes to the base class.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.FeaturesAndAspecsResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.FeaturesAndAspecRequest;
import com.quanemex.databinding.FragmentListingDetailsStandardFeaturesBinding;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;

import java.util.List;
import java.util.Map;

public class ListingDetailsStandardFeaturesFragment extends BaseFragment {
    /**
     * Key under which getBundle stores the style id and onCreate reads it back.
     */
    private static final String ARG_STYLE_ID = "ARG_STYLE_ID";

    private StandardFeaturesAdapter adapter;
    private ListView listView;
    private String styleId;

    /**
     * Reads the response's two-level map (string keys at both levels, lists of strings as values)
     * and asks the builder for sections as group and subgroup pairs. The order of the addItem
     * calls is the order passed to the builder, so Suspension is requested last, after the
     * exterior sections, even though its group is Mechanical.
     */
    private List<StandardFeaturesAdapter.Item> generateItems(FeaturesAndAspecsResponse featuresAndAspecsResponse) {
        Map<String, ? extends Map<String, List<String>>> featuresMap = featuresAndAspecsResponse.getFeaturesMap();
        return new ItemBuilder(featuresMap)
                .addItem("Mechanical", "Engine & Performance")
                .addItem("Mechanical", "DriveTrain")
                .addItem("Mechanical", "Fuel")
                .addItem("Interior", "Power Features")
                .addItem("Interior", "Comfort")
                .addItem("Interior", "Convenience")
                .addItem("Interior", "Telematics")
                .addItem("Interior", "In Car Entertainment")
                .addItem("Interior", "Front Seats")
                .addItem("Interior", "Rear Seats")
                .addItem("Interior", "Instrumentation")
                .addItem("Safety", "Safety & Security")
                .addItem("Warranty", "Warranty")
                .addItem("Exterior", "Tires and Wheels")
                .addItem("Exterior", "Measurements")
                .addItem("Exterior", "Roof and Glass")
                .addItem("Mechanical", "Suspension")
                .build();
    }

    /**
     * Argument bundle for this fragment, used by start; it holds only the style id.
     */
    public static Bundle getBundle(String styleId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STYLE_ID, styleId);
        return bundle;
    }

    private void onFeaturesAndAspecsSuccessResponse(FeaturesAndAspecsResponse featuresAndAspecsResponse) {
        adapter.setObjects(generateItems(featuresAndAspecsResponse));
    }

    /**
     * Opens a FragmentHolderActivity that hosts this fragment, with the standard features string
     * as its title.
     */
    public static void start(Context context, String styleId) {
        new FragmentHolderActivity.Builder(context, ListingDetailsStandardFeaturesFragment.class)
                .bundle(getBundle(styleId))
                .title(R.string.submodel_listing_details_standard_features)
                .buildAndStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // create and init adapter
        adapter = new StandardFeaturesAdapter();
        // listView is only set in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated, so the adapter can be attached here.
        listView.setAdapter(adapter);

        // submit request
        submit(new FeaturesAndAspecRequest(styleId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() has a value only when the fragment was given arguments, as start does
        // through getBundle; styleId is then the string stored there.
        styleId = getArguments().getString(ARG_STYLE_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentListingDetailsStandardFeaturesBinding binding = FragmentListingDetailsStandardFeaturesBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        listView = view.findViewById(R.id.listView);
        return view;
    }

    /**
     * Adds nothing of its own; errors are handled entirely by the base class.
     */
    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        super.onErrorResponse(request, error);
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        // Only the features response fills the list; any other response type is left to the base
        // class.
        if (response instanceof FeaturesAndAspecsResponse) {
            onFeaturesAndAspecsSuccessResponse((FeaturesAndAspecsResponse) response);
        } else {
            super.onSuccessResponse(request, response);
        }
    }
}
