/*
 * Binds consumer reviews to list rows whose body sits in an expandable panel, and remembers for
 * each list position whether that panel is open. getView inflates or reuses a row and attaches a
 * fresh ExpandEventHandler for that position. bindView then fills the text, rating and date and
 * applies the stored open state. ExpandEventHandler records every expand or collapse in the shared
 * map and passes it on to an outside listener only when the stored state actually changes. The map
 * can be supplied at construction or through setExpandedStates and read back with
 * getExpandedStates, and clear empties it together with the items.
 */
package com.quanemex.ui.submodel.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.CustomerReviewResponse.CustomerReview;
import com.quanemex.util.ExpandablePanel;
import com.quanemex.util.ExpandablePanel.OnExpandListener;
import com.quanemex.util.SparseBooleanArrayParcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SubmodelReviewsCustomerAdapter extends ArrayAdapter<CustomerReview> {
    private static final String TAG_ADAPTER_CUSTOMER = "SubmodelReviewsCustomerAdapter";
    private static final int RESOURCE_ID = R.layout.adapter_submodel_review_consumer;

    private String mVehicleInfo;
    /**
     * Keyed by list position, not by review, so the flags only stay correct while the item order
     * is unchanged.
     */
    private SparseBooleanArrayParcelable mExpandedStates;
    private OnExpandListener mListener;
    private SimpleDateFormat mSdf;


    public SubmodelReviewsCustomerAdapter(Context context, List<CustomerReview> objects, String vehicleInfo, @Nullable SparseBooleanArrayParcelable expandedStates) {
        super(context, RESOURCE_ID, objects);
        // Prints month and day without padding and a two-digit year, and the fixed locale keeps
        // the output the same on every device.
        mSdf = new SimpleDateFormat("M/d/yy", Locale.US);

        mVehicleInfo = vehicleInfo;
        // With no saved state a new empty map is used, so every panel starts from bindView's
        // default.
        mExpandedStates = expandedStates == null ? new SparseBooleanArrayParcelable(): expandedStates;
    }

    static class ViewHolder {
        TextView title;
        TextView body;
        TextView author;
        TextView date;
        TextView model;
        RatingBar ratingBar;
        ExpandablePanel expandablePanel;
    }

    private class ExpandEventHandler implements OnExpandListener {
        @Override
        public void onCollapse(View headerView, View panelView, int position) {
            // The flag is read before it is overwritten. For example, a second onExpand for an
            // already open position does not notify mListener again.
            if (mListener != null && mExpandedStates.get(position)) {
                mListener.onCollapse(headerView, panelView, position);
            }
            mExpandedStates.put(position, false);
        }

        @Override
        public void onExpand(View headerView, View panelView, int position) {
            if (mListener != null && !mExpandedStates.get(position)) {
                mListener.onExpand(headerView, panelView, position);
            }
            mExpandedStates.put(position, true);
        }
    }

    private void bindView(ViewHolder holder, int position) {
        CustomerReview review = getItem(position);
        holder.title.setText(review.getTitle());

        // A null body stays null; otherwise leading and trailing whitespace is removed.
        holder.body.setText(review.getBody() != null ? review.getBody().trim() : null);

        // getAuthor must not return null here.
        holder.author.setText(review.getAuthor().getAuthorName());
        holder.ratingBar.setRating((float)review.getOverallRating());

        // Date(long) reads the publication date as epoch milliseconds.
        String reviewPublicationDate = mSdf.format(new Date(review.getPublicationDate()));
        holder.date.setText(reviewPublicationDate);
        holder.model.setText(mVehicleInfo);
        // With no stored flag, a panel starts open only when the list holds exactly one review.
        // With two reviews, both start closed.
        holder.expandablePanel.changeExpandState(
                mExpandedStates.get(position, (position == 0 && getCount() == 1)), false);
    }

    /**
     * Returns the adapter's live map, not a copy, to other classes in this package.
     */
    static SparseBooleanArrayParcelable getExpandedStatesOf(SubmodelReviewsCustomerAdapter adapter) {
        return adapter.mExpandedStates;
    }

    /**
     * Returns the listener currently set, which may be null.
     */
    static OnExpandListener getListenerOf(SubmodelReviewsCustomerAdapter adapter) {
        return adapter.mListener;
    }

    @Override
    public void clear() {
        super.clear();
        mExpandedStates.clear();
    }

    public SparseBooleanArrayParcelable getExpandedStates() {
        return mExpandedStates;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(RESOURCE_ID, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.textViewSubmodelReviewTitle);
            holder.body = (TextView) convertView.findViewById(R.id.textViewSubmodelReviewContent);
            holder.author = (TextView) convertView.findViewById(R.id.textViewSubmodelReviewCustomer);
            holder.date = (TextView) convertView.findViewById(R.id.textViewSubmodelReviewDate);
            holder.model = (TextView) convertView.findViewById(R.id.textViewSubmodelReviewModel);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBarSubmodelReviewItemRating);
            holder.expandablePanel = (ExpandablePanel) convertView.findViewById(R.id.expanablePanel);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind because a recycled row's panel still holds the position of the row it
        // last showed.
        holder.expandablePanel.setOnExpandListener(position, new ExpandEventHandler());

        bindView(holder, position);

        return convertView;
    }

    /**
     * notifyDataSetChanged rebinds the visible rows so their panels take the new flags. The map
     * must not be null because bindView reads it.
     */
    public void setExpandedStates(SparseBooleanArrayParcelable newState) {
        mExpandedStates = newState;
        notifyDataSetChanged();
    }

    /**
     * May be null, in which case ExpandEventHandler only records state.
     */
    public void setOnExpandListener(OnExpandListener listener) {
        mListener = listener;
    }
}
