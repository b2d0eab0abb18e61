/*
 * Renders vehicle inventory listings as rows in an adapter-backed list, reusing row views through
 * a holder pattern. getView inflates or recycles a row, looks up its child views once on first
 * inflation and stores them in a ViewHolder tag, then bindView fills every row from the item at
 * that position. The price shown is the guaranteed price when it qualifies and the item is
 * unlocked, otherwise the listed price. The pss string given at construction applies to every row
 * and decides whether mileage is shown.
 */
package com.quanemex.ui.submodel.inventory.listing;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.VehicleInventoryItem;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.dagger.Dagger;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.QuanemexPricePromiseUtils;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.ImageHelper;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

import java.text.NumberFormat;

public class SubmodelListingsAdapter extends MutableListAdapter<VehicleInventoryItem> {

    private NumberFormat mDollarNumberFormat;
    /**
     * Compared case-insensitively with the USED and CPO names to show or hide mileage on all rows;
     * each row's own type label comes from the item instead.
     */
    private String mPss;

    public SubmodelListingsAdapter(String pss) {
        mDollarNumberFormat = QuanemexFormattingUtils.DOLLAR_NUMBER_FORMAT;
        mPss = pss;
    }

    /**
     * A recycled convertView is expected to carry the ViewHolder tagged on it when it was first
     * inflated here, so child lookups happen once per row view rather than on every scroll.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.adapter_dealership_inventory_listings);
        ViewHolder holder;

        // A fresh view was inflated only when there was no view to recycle
        if (convertView == null) {
            holder = new ViewHolder();
            holder.price = (TextView) itemView.findViewById(R.id.textViewInventoryListingPrice);
            holder.pss = (TextView) itemView.findViewById(R.id.textViewInventoryListingPss);
            holder.model = (TextView) itemView.findViewById(R.id.textViewInventoryListingStyle);
            holder.dealerName = (TextView) itemView.findViewById(R.id.textViewDealerName);
            holder.vehicle = (ImageView) itemView.findViewById(R.id.imageViewInventoryVehicleSubmodel);
            holder.usedPlusIcon = itemView.findViewById(R.id.imageViewInventoryUsedPlus);
            holder.dividerPpUp = itemView.findViewById(R.id.divider);
            holder.exteriorColor = itemView.findViewById(R.id.exteriorColor);
            holder.interiorColor = itemView.findViewById(R.id.interiorColor);
            holder.milesCount = (TextView) itemView.findViewById(R.id.textViewUsedMiles);
            holder.makeModel = (TextView) itemView.findViewById(R.id.textViewInventoryMakeModel);
            holder.dealerDistance = (TextView) itemView.findViewById(R.id.textViewDealerDistance);
            holder.imageViewStar = (ImageView) itemView.findViewById(R.id.imageViewStar);
            holder.textViewVehiclePrice = itemView.findViewById(R.id.textViewVehiclePrice);

            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }

        // Binding runs on every call, because a recycled row still shows the previous item's data
        // until overwritten.
        bindView(holder, position);

        return itemView;
    }

    private void bindView(ViewHolder holder, int position) {
        VehicleInventoryItem item = getObject(position);
        double dollarPrice;
        // The same combined check (price promise shown and item unlocked) drives the chosen price,
        // its green color and the extra price label, so the three stay consistent.
        boolean shouldDisplayGuaranteedPrice = QuanemexPricePromiseUtils.shouldShowPricePromise(item.getGuaranteedPrice(), item.getGuaranteedPriceExpireDate());
        if (shouldDisplayGuaranteedPrice && item.isUnlocked()) {
            dollarPrice = Utils.parseDoubleDefaultZero(item.getGuaranteedPrice());
        } else {
            // An unparseable or missing price becomes 0 here, which the next step turns into the
            // not-available text instead of a zero dollar amount.
            dollarPrice = Utils.parseDoubleDefaultZero(item.getPrice());
        }

        // A zero price yields the not-available string; any other value, for example 18500.0, is
        // shown through the shared dollar format.
        holder.price.setText(Utils.getNaIfValueIsZero(R.string.not_available, dollarPrice, mDollarNumberFormat.format(dollarPrice)));
        Resources resources = Dagger.get(Application.class).getResources();
        holder.price.setTextColor((shouldDisplayGuaranteedPrice && item.isUnlocked()) ? resources.getColor(R.color.bright_green)
                : resources.getColor(R.color.quanemex_dark_dark_gray));

        UiUtils.setVisibility(shouldDisplayGuaranteedPrice && item.isUnlocked(), holder.textViewVehiclePrice);
        holder.model.setText(item.getStyle());
        UiUtils.setVisibility(QuanemexUtils.isDisplayTrimAvailable(item.getDisplayTrim()), holder.model);
        Context context = holder.price.getContext();
        // Mileage text is only set when it will be visible; on hidden rows stale text may remain
        // but is never shown.
        if (shouldShowMileage(mPss)) {
            String mileage = item.getMileage();
            holder.milesCount.setText(context.getString(R.string.mileage, QuanemexUtils.formatMiles(mileage)));
        }
        UiUtils.setVisibility(shouldShowMileage(mPss), holder.milesCount);
        holder.dealerName.setText(item.getDealerName() + " ");
        holder.pss.setText(Utils.formatPss(item.getType()));
        ImageHelper.load(item.getPhotoUrl(), holder.vehicle);
        QuanemexUtils.initColorTile(holder.exteriorColor, item.getExtColor());
        QuanemexUtils.initColorTile(holder.interiorColor, item.getIntColor());

        holder.makeModel.setText(item.getYear() + " " + item.getMake() + " " + item.getModel());
        // Visibility is set explicitly on each bind so recycled rows never keep a hidden state
        // from earlier code paths.
        UiUtils.setVisibility(true, holder.makeModel);
        UiUtils.setVisibility(item.isSaved(), holder.imageViewStar);

        populateTextViewDealerDistance(item, holder);
    }

    /**
     * equalsIgnoreCase returns false for a null argument, so a null pss hides mileage on every
     * row.
     */
    private boolean shouldShowMileage(String pss) {
        return VehiclePSS.USED.name().equalsIgnoreCase(pss)
                || VehiclePSS.CPO.name().equalsIgnoreCase(pss);
    }

    /**
     * A numeric distance such as "3.6" is rounded to 4 and inserted into the short distance
     * string; any value that fails the float check shows the not-available text instead.
     */
    private void populateTextViewDealerDistance(VehicleInventoryItem item, ViewHolder holder) {
        String dealerDistance = item.getDealerDistance();
        String dealershipDistance;
        if (Utils.isFloat(dealerDistance)) {
            int distanceValue = Math.round(Utils.parseFloatDefaultZero(dealerDistance));
            dealershipDistance = Dagger.get(Application.class).getString(R.string.dealership_distance_short, String.valueOf(distanceValue));
        } else {
            dealershipDistance = Dagger.get(Application.class).getString(R.string.not_available);
        }

        holder.dealerDistance.setText(dealershipDistance);
        UiUtils.setVisibility(true, holder.dealerDistance);
    }

    /**
     * Caches the row's child views so bindView can update them without repeated lookups; one
     * instance lives in each row view's tag.
     */
    class ViewHolder {
        TextView dealerName;
        TextView price;
        TextView model;
        TextView pss;
        ImageView vehicle;
        View usedPlusIcon;
        View dividerPpUp;
        View interiorColor;
        View exteriorColor;
        TextView milesCount;
        TextView makeModel;
        TextView dealerDistance;
        ImageView imageViewStar;
        View textViewVehiclePrice;
    }
}
