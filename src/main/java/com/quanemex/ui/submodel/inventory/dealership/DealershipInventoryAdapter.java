/*
 * Renders each DealershipInventory row of a list view, recycling inflated rows through a
 * ViewHolder stored in the row's tag. getView inflates or reuses the row and then calls bindView,
 * which fills price, image, trim, color tile, badges, mileage and the saved star from the item at
 * that position. The isNew flag given at construction decides whether MSRP or inventory price is
 * shown when no unlocked price promise applies.
 */
package com.quanemex.ui.submodel.inventory.dealership;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.ImageHelper;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

import java.text.NumberFormat;
import java.util.List;

public class DealershipInventoryAdapter extends MutableListAdapter<DealershipInventory> {
    /**
     * Layout inflated once for each row that getView has to create rather than recycle.
     */
    private static final int RESOURCE_ID = R.layout.adapter_dealership_inventory_listings;

    private Context mContext;
    private NumberFormat mDollarNumberFormat;
    /**
     * Fixed for the adapter's lifetime: true shows MSRP, false shows inventory price, but only
     * when the guaranteed price is not used.
     */
    private boolean mIsNew;

    public DealershipInventoryAdapter(final Context context, final List<DealershipInventory> data, final boolean isNew) {
        super(data);
        mContext = context;
        mIsNew = isNew;
        mDollarNumberFormat = QuanemexFormattingUtils.DOLLAR_NUMBER_FORMAT;
    }

    /**
     * Every view state is set on each call, because a recycled row would otherwise keep the
     * visibility, color or text left by the item it showed before.
     */
    private void bindView(final ViewHolder holder, final int position) {
        DealershipInventory object = getObject(position);

        // Uses the guaranteed price only when a price promise is both available and unlocked,
        // otherwise MSRP or inventory price by mIsNew. Text that does not parse becomes 0.0, which
        // the next line turns into the not_available string instead of a dollar amount.
        final double price = Utils.parseDoubleDefaultZero(object.isPricePromiseAvailable() && object.isUnlocked()
                ? object.getGuaranteedPrice()
                : mIsNew ? object.getMsrpPrice() : object.getInventoryPrice());
        holder.price.setText(Utils.getNaIfValueIsZero(R.string.not_available, price, mDollarNumberFormat.format(price)));
        // Green marks the unlocked guaranteed price and black everything else; both branches set a
        // color so recycled rows are reset.
        holder.price.setTextColor(object.isPricePromiseAvailable()
                && object.isUnlocked()
                ? mContext.getResources().getColor(R.color.bright_green)
                : mContext.getResources().getColor(R.color.bright_black));
        // The extra price label appears only alongside the guaranteed price.
        UiUtils.setVisibility(object.isPricePromiseAvailable() && object.isUnlocked(), holder.textViewVehiclePrice);

        // A photo count above zero picks the E photo URL, otherwise the T URL; a count that does
        // not parse counts as zero.
        ImageHelper.load(Utils.parseIntDefaultZero(object.getPhotoCount()) > 0
                ? object.getF34PhotoUrlE()
                : object.getF34PhotoUrlT(), holder.vehicleImage);

        holder.pss.setText(Utils.formatPss(object.getInventoryType()));
        holder.makeModel.setText(object.getYear() + " " + object.getMake() + " " + object.getModel());
        holder.styleName.setText(object.getDisplayTrim());
        UiUtils.setVisibility(QuanemexUtils.isDisplayTrimAvailable(object.getDisplayTrim()), holder.styleName);
        QuanemexUtils.initColorTile(holder.exteriorColor, object.getExteriorColor());

        // With an unlocked price promise the used-plus icon and divider ignore the used-plus flag;
        // otherwise the icon follows that flag and the divider needs both a price promise and
        // used-plus.
        if (object.isPricePromiseAvailable() && object.isUnlocked()) {
            UiUtils.setInvisibility(false, holder.usedPlusIcon, holder.dividerPpUp);
        }
        else {
            UiUtils.setVisibility(object.isUsedPlus(), holder.usedPlusIcon);
            UiUtils.setVisibility(object.isPricePromiseAvailable() && object.isUsedPlus(), holder.dividerPpUp);
        }

        UiUtils.setInvisibility(false, holder.dealerName, holder.dealerDistance);
        UiUtils.setVisibility(true, holder.makeModel);

        // Mileage text is set for every row but shown only for used or CPO inventory.
        String mileage = object.getMileage();
        holder.miles.setText(mContext.getString(R.string.mileage, QuanemexUtils.formatMiles(mileage)));
        UiUtils.setVisibility(shouldShowMileage(object.getInventoryType()), holder.miles);
        UiUtils.setVisibility(object.isSaved(), holder.imageViewStar);
    }

    /**
     * Case-insensitive match on the enum names, so "used" and "Cpo" give true, "NEW" gives false,
     * and a null type gives false.
     */
    private boolean shouldShowMileage(String inventoryType) {
        return VehiclePSS.USED.name().equalsIgnoreCase(inventoryType) || VehiclePSS.CPO.name().equalsIgnoreCase(inventoryType);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        // A new row is inflated without attaching to the parent, its views are looked up once and
        // the holder is kept in the tag; the else branch relies on every row from this adapter
        // carrying that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(mContext).inflate(RESOURCE_ID, parent, false);
            holder.vehicleImage = (ImageView) rowView.findViewById(R.id.imageViewInventoryVehicleSubmodel);
            holder.price = (TextView) rowView.findViewById(R.id.textViewInventoryListingPrice);
            holder.pss = (TextView) rowView.findViewById(R.id.textViewInventoryListingPss);
            holder.makeModel = (TextView) rowView.findViewById(R.id.textViewInventoryMakeModel);
            holder.styleName = (TextView) rowView.findViewById(R.id.textViewInventoryListingStyle);
            holder.exteriorColor = rowView.findViewById(R.id.exteriorColor);
            holder.usedPlusIcon = rowView.findViewById(R.id.imageViewInventoryUsedPlus);
            holder.dividerPpUp = rowView.findViewById(R.id.divider);
            holder.miles = (TextView) rowView.findViewById(R.id.textViewUsedMiles);
            holder.dealerName = rowView.findViewById(R.id.textViewDealerName);
            holder.dealerDistance = rowView.findViewById(R.id.textViewDealerDistance);
            holder.imageViewStar = (ImageView) rowView.findViewById(R.id.imageViewStar);
            holder.textViewVehiclePrice = rowView.findViewById(R.id.textViewVehiclePrice);
            rowView.setTag(holder);
        }
        else {
            holder = (ViewHolder) rowView.getTag();
        }

        bindView(holder, position);

        return rowView;
    }

    /**
     * Caches one row's views so binding a recycled row needs no findViewById calls.
     */
    static class ViewHolder {
        ImageView vehicleImage;
        TextView price;
        TextView pss;
        TextView makeModel;
        TextView styleName;
        View exteriorColor;
        View usedPlusIcon;
        View dividerPpUp;
        TextView miles;
        View dealerName;
        View dealerDistance;
        ImageView imageViewStar;
        View textViewVehiclePrice;
    }
}
