/*
 * Fills a highlights panel for one inventory item. The panel shows a headline built from a
 * sale-type label plus year, make and model, along with trim, mileage (hidden for new items), an
 * engine, transmission and drive line, MPG, exterior and interior color tiles with names, VIN and
 * stock number. The inventory is read from the arguments in onCreate and the views are found in
 * onCreateView. onActivityCreated then runs each setter once, so every setter depends on both
 * steps having run. A copy action puts the VIN and stock text on the clipboard and confirms it
 * with a toast.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.databinding.FragmentListingDetailsVehicleHighlightsBinding;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

import org.apache.commons.lang3.text.WordUtils;

public class ListingDetailsVehicleHighlightsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Key under which getBundle stores the inventory Parcelable and onCreate reads it back.
     */
    private static final String ARG_INVENTORY = "ARG_INVENTORY";

    private DealershipInventory inventory;
    private TextView textViewYearMakeModel;
    private View layoutMileage;
    private TextView textViewMileage;
    private TextView textViewTrim;
    private TextView textViewDriveTrain;
    private TextView textViewMpg;
    private View viewExteriorColor;
    private TextView textViewExteriorColorName;
    private View viewInteriorColor;
    private TextView textViewInteriorColorName;
    private TextView textViewVin;
    private TextView textViewStock;

    public static Bundle getBundle(DealershipInventory inventory) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_INVENTORY, inventory);
        return bundle;
    }

    public static ListingDetailsVehicleHighlightsFragment getInstance(DealershipInventory inventory) {
        ListingDetailsVehicleHighlightsFragment fragment = new ListingDetailsVehicleHighlightsFragment();
        fragment.setArguments(ListingDetailsVehicleHighlightsFragment.getBundle(inventory));
        return fragment;
    }

    /**
     * Maps the inventory type to a VehiclePSS label. CPO is shown fully upper-case. NEW_USED is
     * labelled with the NEW constant's name. Any other value uses its own constant name. Both of
     * the last two cases go through Utils.capitalizeFirstChar.
     */
    private String getPssText(String inventoryType) {
        VehiclePSS vehiclePSS = VehiclePSS.fromStringDefaultNew(inventoryType);
        if ((VehiclePSS.CPO == vehiclePSS)) {
            return VehiclePSS.CPO.name().toUpperCase();
        } else if (VehiclePSS.NEW_USED == vehiclePSS) {
            return Utils.capitalizeFirstChar(VehiclePSS.NEW.name());
        } else {
            return Utils.capitalizeFirstChar(vehiclePSS.name());
        }
    }

    /**
     * The VIN and stock number are combined through a string resource, so the clipboard and the
     * toast hold the same text. The clip label is empty, and the toast shows the "copied" message
     * followed directly by that text.
     */
    private void onCopyVinAndStock() {
        // copy vin and stock
        String vinAndStock = getString(R.string.submodel_listing_details_vin_and_stock, inventory.getVin(), inventory.getStockNumber());
        ClipboardManager clipboard = (ClipboardManager) getAppCompatActivity().getSystemService(Service.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", vinAndStock);
        clipboard.setPrimaryClip(clip);

        // show toast
        Toast.makeText(getAppCompatActivity(), getString(R.string.submodel_listing_details_vin_and_stock_copied) + vinAndStock, Toast.LENGTH_SHORT).show();
    }

    private void setDriveTrain() {
        StringBuilder driveTrain = new StringBuilder();

        // The engine part is skipped only when the engine size is exactly the string "0"; any
        // other value adds the cylinder text followed by ", ".
        if (!"0".equals(inventory.getEngineSize())) {
            driveTrain
                    .append(getString(R.string.submodel_listing_details_cylinder, inventory.getEngineSize()))
                    .append(", ");
        }

        // Underscores in the transmission become spaces and it is lowercased, while the drive
        // train is appended as it is. For example, transmission AUTOMATIC with drive train "all
        // wheel drive" gives "automatic, all wheel drive", which WordUtils.capitalize turns into
        // "Automatic, All Wheel Drive".
        driveTrain
                .append(inventory.getTransmission().replace("_", " ").toLowerCase())
                .append(", ")
                .append(inventory.getDriveTrain());

        textViewDriveTrain.setText(WordUtils.capitalize(driveTrain.toString()));
    }

    private void setExteriorColor() {
        // Each color is passed twice to QuanemexUtils: once to paint the tile view and once to get
        // the displayed name.
        QuanemexUtils.initColorTile(viewExteriorColor, inventory.getExteriorColor());
        textViewExteriorColorName.setText(QuanemexUtils.parseColorTitle(inventory.getExteriorColor()));
    }

    private void setInteriorColor() {
        QuanemexUtils.initColorTile(viewInteriorColor, inventory.getInteriorColor());
        textViewInteriorColorName.setText(QuanemexUtils.parseColorTitle(inventory.getInteriorColor()));
    }

    private void setMileage() {
        textViewMileage.setText(getString(R.string.submodel_listing_details_mileage, QuanemexUtils.formatMiles(inventory.getMileage())));
        // The mileage text is always set, but its row is shown only when the inventory type does
        // not map to a new vehicle.
        UiUtils.setVisibility(!VehiclePSS.fromStringDefaultNew(inventory.getInventoryType()).isNew(), layoutMileage);
    }

    private void setMpg() {
        // The city and highway values are placed into the MPG format string in that order.
        textViewMpg.setText(getString(R.string.submodel_listing_details_mpg, inventory.getCityMpg(), inventory.getHwyMpg()));
    }

    private void setStock() {
        textViewStock.setText(inventory.getStockNumber());
    }

    private void setTrim() {
        textViewTrim.setText(inventory.getDisplayTrim());
    }

    private void setVin() {
        textViewVin.setText(inventory.getVin());
    }

    private void setYearMakeModel() {
        // The headline is the sale-type label from getPssText, then year, make and model, each
        // separated by a single space.
        String yearMakeModel = getPssText(inventory.getInventoryType()) +
                " " +
                inventory.getYear() +
                " " +
                inventory.getMake() +
                " " +
                inventory.getModel();

        textViewYearMakeModel.setText(yearMakeModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each setter writes only its own views from the inventory, so their order does not change
        // the result.
        setYearMakeModel();
        setTrim();
        setMileage();
        setDriveTrain();
        setMpg();
        setExteriorColor();
        setInteriorColor();

        setVin();
        setStock();
    }

    @Override
    public void onClick(View v) {
        // Only the copy view registers this listener; the id check keeps other views from copying.
        if (v.getId() == R.id.textViewCopyVinAndStock) {
            onCopyVinAndStock();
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
        View view = FragmentListingDetailsVehicleHighlightsBinding.inflate(inflater, container, false).getRoot();
        textViewYearMakeModel = view.findViewById(R.id.textViewYearMakeModel);
        layoutMileage = view.findViewById(R.id.layoutMileage);
        textViewMileage = view.findViewById(R.id.textViewMileage);
        textViewTrim = view.findViewById(R.id.textViewTrim);
        textViewDriveTrain = view.findViewById(R.id.textViewDriveTrain);

        textViewMpg = view.findViewById(R.id.textViewMpg);
        viewExteriorColor = view.findViewById(R.id.viewExteriorColor);
        textViewExteriorColorName = view.findViewById(R.id.textViewExteriorColorName);
        viewInteriorColor = view.findViewById(R.id.viewInteriorColor);
        textViewInteriorColorName = view.findViewById(R.id.textViewInteriorColorName);
        textViewVin = view.findViewById(R.id.textViewVin);
        textViewStock = view.findViewById(R.id.textViewStock);

        // The copy view is not kept in a field because it is needed only to attach the click
        // listener.
        view.findViewById(R.id.textViewCopyVinAndStock)
                .setOnClickListener(this);

        return view;
    }
}
