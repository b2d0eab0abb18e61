/*
 * Shows the installed options of one dealership inventory item as one comma-separated line, or a
 * "no installed options" view when that line is empty. It also offers a tap target that opens the
 * standard features screen for the item's style. The inventory arrives as a Parcelable through
 * getInstance and getBundle and is read in onCreate. It is then used in onActivityCreated, after
 * onCreateView has looked up the text views.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.databinding.FragmentListingDetailsVehicleEquipmentBinding;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.UiUtils;

import java.util.List;

public class ListingDetailsVehicleEquipmentFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_INVENTORY = "ARG_INVENTORY";

    private DealershipInventory inventory;
    private TextView textViewInstalledOptions;
    private TextView textViewNoInstalledOptions;

    /**
     * Joins the option names with a comma and a space: for example ["Sunroof", "Tow Package"]
     * gives "Sunroof, Tow Package", and an empty list gives an empty string.
     */
    private String formatInstalledOptions(List<String> installedOptions) {
        return TextUtils.join(", ", installedOptions);
    }

    public static Bundle getBundle(DealershipInventory inventory) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_INVENTORY, inventory);

        return bundle;
    }

    /**
     * Factory that attaches the inventory as arguments, so onCreate can read it back after the
     * fragment is recreated.
     */
    public static ListingDetailsVehicleEquipmentFragment getInstance(DealershipInventory inventory) {
        ListingDetailsVehicleEquipmentFragment fragment = new ListingDetailsVehicleEquipmentFragment();
        fragment.setArguments(ListingDetailsVehicleEquipmentFragment.getBundle(inventory));
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String installedOptions = formatInstalledOptions(inventory.getOptions());

        textViewInstalledOptions.setText(installedOptions);
        // The two visibility calls use opposite conditions, so exactly one of the options text and
        // the "no options" text is shown.
        UiUtils.setVisibility(TextUtils.isEmpty(installedOptions), textViewNoInstalledOptions);
        UiUtils.setVisibility(!TextUtils.isEmpty(installedOptions), textViewInstalledOptions);
    }

    @Override
    public void onClick(View v) {
        // Only the standard features text view registers this listener, and the id check keeps
        // other views from starting the screen.
        if (v.getId() == R.id.textViewStandardFeatures) {
            // The new screen needs only the style id, not the whole inventory.
            ListingDetailsStandardFeaturesFragment.start(getAppCompatActivity(), inventory.getStyleId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inventory = getArguments().getParcelable(ARG_INVENTORY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = FragmentListingDetailsVehicleEquipmentBinding.inflate(inflater, container, false).getRoot();

        textViewInstalledOptions = view.findViewById(R.id.textViewInstalledOptions);
        textViewNoInstalledOptions = view.findViewById(R.id.textViewNoInstalledOptions);

        TextView textViewStandardFeatures = view.findViewById(R.id.textViewStandardFeatures);
        textViewStandardFeatures.setOnClickListener(this);

        return view;
    }
}
