/*
 * Turns a list of Dealership records into grid rows, reusing each row's views through a ViewHolder
 * kept in the row's tag. getView inflates or recycles a row and hands it to bindView, which fills
 * in the name, address, phone, rating and distance and points the call and map buttons at call and
 * locate. Each of those two logs an analytics event with the row position before launching a dial
 * or map intent through IntentUtils. The call button and its separator appear only when the device
 * reports a ready SIM.
 */
package com.quanemex.ui.submodel.inventory.dealership;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.Dealership;
import com.quanemex.dagger.Dagger;
import com.quanemex.tracking.Analytics;
import com.quanemex.util.IntentUtils;
import com.quanemex.util.Utils;

import java.util.List;

public class SubmodelInventoryDealershipsAdapter extends ArrayAdapter<Dealership> {

    private final static String TAG = "SubmodInventDealerAdapt";
    private static final int RESOURCE_ID = R.layout.adapter_dealership_inventory_listings;

    /**
     * The same list is handed to ArrayAdapter in the constructor; getCount treats null as zero
     * rows, while getItem and bindView index it directly.
     */
    private List<Dealership> mItems;
    private Context mContext;

    public SubmodelInventoryDealershipsAdapter(Context context, List<Dealership> items) {
        super(context, R.layout.adapter_dealership_inventory_listings, items);
        this.mContext = context;
        this.mItems = items;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a given dealership's id shifts when rows are added or
        // cleared.
        return position;
    }

    @Override
    public Dealership getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // First use of a row: inflate it unattached (the list view adds it itself), look up each
        // child once and store the holder as the tag, so recycled rows skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_submodel_dealership, parent, false);
            holder = new ViewHolder();
            holder.address = (TextView) convertView.findViewById(R.id.textViewDealershipDealerAddress);
            holder.distance = (TextView) convertView.findViewById(R.id.textViewDealershipDealerDistance);
            holder.name = (TextView) convertView.findViewById(R.id.textViewDealershipDealerName);
            holder.phone = (TextView) convertView.findViewById(R.id.textViewDealershipDealerPhone);
            holder.rating = (RatingBar) convertView.findViewById(R.id.ratingBarDealershipDealerRating);
            holder.location = (ImageView) convertView.findViewById(R.id.buttonDealershipLocation);
            holder.call = (ImageView) convertView.findViewById(R.id.buttonDealershipCall);
            holder.separator = convertView.findViewById(R.id.viewSeparator);
            convertView.setTag(holder);
        } else {
            // A recycled row relies on every inflated row carrying the holder set as its tag in
            // the branch above.
            holder = (ViewHolder) convertView.getTag();
        }

        bindView(holder, position);

        return convertView;
    }

    private void bindView(ViewHolder holder, final int position) {
        final Dealership dealership = mItems.get(position);
        holder.name.setText(dealership.getDealerName());
        // Pipe characters mark line breaks in the address, so "1 Main St|Springfield" is shown on
        // two lines.
        holder.address.setText(dealership.getDealerAddress().replace("|", "\n"));
        holder.phone.setText(dealership.getDealerPhone());

        holder.rating.setRating(Utils.parseFloatDefaultZero(dealership.getDealerSaleRating()));
        // The distance text is parsed to a float and formatted to one decimal, so "3.46" becomes
        // "3.5 Miles Away".
        holder.distance.setText(String.format("%.1f Miles Away", Utils.parseFloatDefaultZero(dealership.getDealerDistance())));

        // Listeners are reassigned on every bind, so a recycled row acts on the dealership and
        // position it now shows, not on the ones it showed before.
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(dealership, position);
            }
        });

        holder.location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                locate(dealership, position);
            }
        });

        // The call button is only shown when the device has a usable SIM
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Both branches set visibility because rows are recycled; without the else, a reused row
        // would keep whatever state its previous binding left.
        if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            holder.call.setVisibility(View.VISIBLE);
            holder.separator.setVisibility(View.VISIBLE);
        } else {
            holder.call.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
        }
    }

    /**
     * Logs the dial event with phone, location id, dealer id and the zero-based row position as
     * text, then opens the dialer with the phone number.
     */
    public void call(Dealership dealership, int position) {
        Dagger.get(Analytics.class).trackDial
                ("mobile_app_localdealers_model_zip_results", dealership.getDealerPhone(), dealership.getDealerLocationId(), dealership.getDealerId(),
                        String.valueOf(position));
        IntentUtils.launch(mContext, IntentUtils.ACTION_DIAL, dealership.getDealerPhone());
    }

    /**
     * Logs the dealer selection with location id, name and position, then launches a map intent at
     * the dealer's coordinates, labelled with its name.
     */
    public void locate(Dealership dealership, int position) {
        Dagger.get(Analytics.class).trackUserSelectDealer
                ("mobile_app_localdealers_model_zip_results", dealership.getDealerLocationId(), dealership.getDealerName(), String.valueOf(position));
        IntentUtils.launch(mContext, IntentUtils.ACTION_MAP, dealership.getDealerLatitude(), dealership.getDealerLongitude(),
                dealership.getDealerName());
    }

    /**
     * Child views looked up once per inflated row; an instance lives in that row's tag.
     */
    static class ViewHolder {
        TextView name;
        TextView address;
        TextView phone;
        RatingBar rating;
        TextView distance;
        ImageView location;
        ImageView call;
        View separator;
    }
}
