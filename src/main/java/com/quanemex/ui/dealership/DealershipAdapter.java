/*
 * Binds a list of dealerships to rows of the adapter_dealership2 layout and reuses recycled rows
 * through a ViewHolder stored in each row's tag. getView creates the holder or fetches it, then
 * bindView fills in name, address, rating, distance and phone and wires the call and map buttons.
 * A phone value of "N/A", in any letter case, hides the phone text, the call button and the
 * divider. A tap on call or map first records a tracking event under pageName, then passes the
 * phone number, or the coordinates plus address, to IntentUtils to start the dial or map action.
 */
package com.quanemex.ui.dealership;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.Dealership;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.util.IntentUtils;
import com.quanemex.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealershipAdapter extends ArrayAdapter<Dealership> {

    /**
     * Page name attached to both tracking events this adapter sends.
     */
    public static final String pageName = "mobile_app_localdealers_make_zip_results";

    private static final int RESOURCE_ID = R.layout.adapter_dealership2;

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated, not on
     * every rebind.
     */
    static class ViewHolder {
        TextView dealershipName;
        TextView dealershipAddress;
        TextView dealershipDistance;
        RatingBar dealershipRating;
        TextView dealershipPhoneNumber;
        ImageView callButton;
        ImageView mapButton;
        View divider;
    }

    private Context mContext;

    public DealershipAdapter(Context context, List<Dealership> dealerships) {
        super(context, RESOURCE_ID, dealerships);
        mContext = context;
    }

    /**
     * Every bound field and both click listeners are overwritten on each call, so a recycled row
     * never keeps text or handlers from the dealership it showed before.
     */
    private void bindView(ViewHolder viewHolder, int position) {
        final Dealership dealership = getItem(position);
        viewHolder.dealershipName.setText(dealership.getDealerName());
        // Address parts are separated by '|'. Here each separator becomes a line break, while the
        // map intent below uses spaces instead; for example, "1 Main St|Springfield" shows on two
        // lines here but goes to the map as one.
        viewHolder.dealershipAddress.setText(dealership.getDealerAddress().replace("|", "\n"));
        viewHolder.dealershipRating.setRating(Utils.parseFloatDefaultZero(dealership.getDealerSaleRating()));
        // INVISIBLE keeps the phone text's space in the layout, while the call button and divider
        // below use GONE and give theirs up.
        viewHolder.dealershipPhoneNumber.setVisibility(dealership.getDealerPhone().equalsIgnoreCase("N/A") ? View.INVISIBLE
                : View.VISIBLE);
        viewHolder.dealershipPhoneNumber.setText(dealership.getDealerPhone());
        // Distance arrives as text, is parsed to a double and is inserted into the
        // dealership_distance_from format string.
        viewHolder.dealershipDistance.setText(String.format(mContext.getString(R.string.dealership_distance_from),
                Utils.parseDoubleDefaultZero(dealership.getDealerDistance())));
        viewHolder.callButton.setVisibility(dealership.getDealerPhone().equalsIgnoreCase("N/A") ? View.GONE
                : View.VISIBLE);
        viewHolder.divider.setVisibility(dealership.getDealerPhone().equalsIgnoreCase("N/A") ? View.GONE : View.VISIBLE);
        // Each listener captures this position's final dealership, and a rebind replaces it, so a
        // tap acts on the dealership the row currently shows.
        viewHolder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackDealerCall(dealership);
                // Tracking runs before the launch, so the event is recorded even when the dialer
                // takes the user out of the app.
                IntentUtils.launch(getContext(), IntentUtils.ACTION_DIAL, dealership.getDealerPhone());
            }
        });
        viewHolder.mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackDealerNavigate(dealership);
                IntentUtils.launch(mContext, IntentUtils.ACTION_MAP, dealership.getDealerLatitude(),
                        dealership.getDealerLongitude(), dealership.getDealerAddress().replace("|", " "));
            }
        });
    }

    private void trackDealerCall(Dealership dealership) {
        // Dial event carrying the make, dealer name and dealer id; every other slot is passed as
        // null or false.
        TrackingEvent event = new TrackingEvent(pageName, TrackingEventType.Dial,
                null, null, dealership.getDealerMake(), null, null, null, null, null, null, null,
                dealership.getDealerName(), dealership.getDealerId(), null, false, false);
        TrackingService.INSTANCE.trackEvent(event);
    }

    private void trackDealerNavigate(Dealership dealership) {

        Map<String, String> linkInfo = new HashMap<>();
        // The link name "map_link" marks this user-selection event as a map tap.
        linkInfo.put("name", "map_link");

        TrackingEvent event = new TrackingEvent(pageName,
                TrackingEventType.UserSelection, null, linkInfo, dealership.getDealerMake(), null, null, null, null, null,
                null, null, dealership.getDealerName(), dealership.getDealerId(), null, false, false);
        TrackingService.INSTANCE.trackEvent(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means no recycled row is available, so one is inflated and its children are
        // cached; otherwise the holder saved in the tag is reused.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(RESOURCE_ID, parent, false);
            holder = new ViewHolder();

            holder.dealershipName = (TextView) view.findViewById(R.id.dealership_name);
            holder.dealershipAddress = (TextView) view.findViewById(R.id.dealership_address);
            holder.dealershipRating = (RatingBar) view.findViewById(R.id.dealership_rating);
            holder.dealershipPhoneNumber = (TextView) view.findViewById(R.id.dealership_phone_number);
            holder.dealershipDistance = (TextView) view.findViewById(R.id.dealership_distance);
            holder.callButton = (ImageView) view.findViewById(R.id.call);
            holder.mapButton = (ImageView) view.findViewById(R.id.map);
            holder.divider = view.findViewById(R.id.divider);

            // Storing the holder in the tag is what lets the else branch recover it when this row
            // is recycled.
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        bindView(holder, position);

        return view;
    }
}
