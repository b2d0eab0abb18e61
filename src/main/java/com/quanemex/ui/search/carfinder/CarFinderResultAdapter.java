/*
 * Lists vehicles from a car finder response, one row per vehicle showing year and title, city and
 * highway MPG, a price line and a thumbnail. Each row's subviews are found once by ViewHolder and
 * cached in the view's tag for bindView. Vehicles are appended with addVehicles or swapped out
 * with setVehicleList, and an optional OnEndListener is called when the last row of a list of two
 * or more is bound.
 */
package com.quanemex.ui.search.carfinder;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.CarFinderInflateResponse;
import com.quanemex.util.BindingAdapter;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.ImageHelper;
import com.quanemex.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CarFinderResultAdapter extends BindingAdapter {

    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    private List<CarFinderInflateResponse.Vehicle> mVehicleList;

    /**
     * Optional; when null, reaching the last row triggers nothing.
     */
    private OnEndListener mOnEndListener;

    public interface OnEndListener {
        void onEnd();
    }

    public CarFinderResultAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mVehicleList = new ArrayList<>();
    }

    /**
     * Appends to whatever list is current, which after setVehicleList is the caller's own list
     * object.
     */
    public void addVehicles(List<CarFinderInflateResponse.Vehicle> vehicleList) {
        mVehicleList.addAll(vehicleList);
        notifyDataSetChanged();
    }

    public List<CarFinderInflateResponse.Vehicle> getVehicleList() {
        return mVehicleList;
    }

    /**
     * Keeps the caller's list reference instead of copying it; a null list makes getCount return
     * 0.
     */
    public void setVehicleList(List<CarFinderInflateResponse.Vehicle> vehicleList) {
        mVehicleList = vehicleList;
        notifyDataSetChanged();
    }

    public void setOnEndListener(OnEndListener onEndListener) {
        mOnEndListener = onEndListener;
    }

    @Override
    public View newView(int position, ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.item_vehicle, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(int position, int viewType, View view, ViewGroup parent) {
        ViewHolder holder = (ViewHolder) view.getTag();

        CarFinderInflateResponse.Vehicle vehicle = getItem(position);
        // The title row is the year and title separated by a space; both MPG values go through
        // Utils.getNaIfValueIsZero with the not_available string.
        holder.mTextViewSubmodel.setText(vehicle.getYear() + " " + vehicle.getTitle());
        holder.mTextViewMPG.setText(mContext.getString(R.string.submodel_mpg,
            Utils.getNaIfValueIsZero(R.string.not_available, vehicle.getCityMpg()),
            Utils.getNaIfValueIsZero(R.string.not_available, vehicle.getHighwayMpg())));
        holder.mTextViewPrice.setText(getPriceText(vehicle));
        // The nearby-listings label is hidden on every row.
        holder.mTextViewNearby.setVisibility(View.GONE);
        ImageHelper.load(vehicle.getThumbnail(), holder.mImageViewVehicle);

        // Notify the listener when the last item of a multi-item list is bound
        if (position != 0 && position + 1 == getCount() && mOnEndListener != null) {
            mOnEndListener.onEnd();
        }
    }

    @NonNull
    private String getPriceText(CarFinderInflateResponse.Vehicle vehicle) {
        // The msrp is formatted with QuanemexFormattingUtils and prefixed with the
        // submodel_starting_at string; the price_unavailable string is passed to
        // Utils.getNaIfValueIsZero together with the msrp.
        return Utils.getNaIfValueIsZero(R.string.price_unavailable, vehicle.getMsrp(),
            mContext.getString(R.string.submodel_starting_at) + " " + QuanemexFormattingUtils.formatStringDollarValue(vehicle.getMsrp()));
    }

    @Override
    public int getCount() {
        return mVehicleList == null ? 0 : mVehicleList.size();
    }

    @Override
    public CarFinderInflateResponse.Vehicle getItem(int position) {
        return mVehicleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items shift.
        return position;
    }

    public static class ViewHolder {
        public ImageView mImageViewVehicle;
        public TextView mTextViewSubmodel;
        public TextView mTextViewMPG;
        public TextView mTextViewPrice;
        public TextView mTextViewNearby;


        public ViewHolder(View view) {
            mImageViewVehicle = (ImageView) view.findViewById(R.id.imageViewVehicleSubmodel);
            mTextViewSubmodel = (TextView) view.findViewById(R.id.textViewSubmodel);
            mTextViewMPG = (TextView) view.findViewById(R.id.textViewMPG);
            mTextViewPrice = (TextView) view.findViewById(R.id.textViewPrice);
            mTextViewNearby = (TextView) view.findViewById(R.id.textViewListingsNearby);

        }
    }
}
