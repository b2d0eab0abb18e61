/*
 * An ArrayAdapter that lists dealership reviews and inserts a single separator row before the
 * first review published more than two years ago. Reviews and the separator share the
 * DealershipReviewAdapterItem marker interface so both fit in one list. getItemViewType tells them
 * apart, and getView sends each position to getReviewView, which reuses rows tagged with a
 * ViewHolder, or to getSeparatorView. addAll decides where the separator goes, and clear resets
 * the flag so the next batch is checked again.
 */
package com.quanemex.ui.dealership;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.DealershipReview;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DealershipReviewAdapter extends ArrayAdapter<DealershipReviewAdapter.DealershipReviewAdapterItem> {

    private static final int RESOURCE_ID = R.layout.adapter_dealership_review;

    private static final int TYPE_REVIEW = 0;
    private static final int TYPE_SEPARATOR = 1;

    /**
     * Formats month/day/two-digit year without zero padding in a fixed US locale; each adapter has
     * its own instance.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("M/d/yy", Locale.US);

    /**
     * Set once a separator has been added, so at most one separator is inserted until clear.
     */
    private boolean hasSeparator = false;

    public DealershipReviewAdapter(Context context, List<DealershipReviewAdapterItem> dealershipReviews) {
        super(context, RESOURCE_ID, dealershipReviews);
    }

    private void bindView(ViewHolder holder, int position) {
        // The cast holds because getView calls this only for positions typed TYPE_REVIEW.
        DealershipReview dealershipReview = (DealershipReview) getItem(position);

        holder.title.setText(dealershipReview.getTitle());
        holder.body.setText(dealershipReview.getBody().trim());
        holder.author.setText(dealershipReview.getAuthor());
        holder.ratingBar.setRating((float) dealershipReview.getOverallRating());

        // The publication date is treated as epoch milliseconds.
        holder.date.setText(mSdf.format(new Date(dealershipReview.getPublicationDate())));
    }

    static class ViewHolder {
        TextView title;
        TextView body;
        TextView author;
        TextView date;
        RatingBar ratingBar;
    }

    private View getReviewView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(RESOURCE_ID, parent, false);
            holder.title = convertView.findViewById(R.id.review_title);
            holder.body = convertView.findViewById(R.id.review_body);
            holder.author = convertView.findViewById(R.id.review_author);
            holder.date = convertView.findViewById(R.id.review_date);
            holder.ratingBar = convertView.findViewById(R.id.rating_bar);
            // Keeping the holder in the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }

    private View getSeparatorView(View convertView, ViewGroup parent) {
        View view = convertView;
        // The separator has no data to bind, so a recycled view is returned as it is.
        if (view == null) {
            view = LayoutInflater.from(getContext())
                    .inflate(R.layout.adapter_dealership_review_separator, parent, false);
        }

        return view;
    }

    @Override
    public void addAll(Collection<? extends DealershipReviewAdapterItem> collection) {
        // Once the separator is placed, later batches are appended directly without any age check.
        if (hasSeparator) {
            super.addAll(collection);
        } else {
            // Notifications are turned off so each add in the loop does not trigger a refresh; one
            // notifyDataSetChanged follows the loop.
            setNotifyOnChange(false);

            Calendar calendar = Calendar.getInstance();
            // Cutoff is the current time minus two years.
            calendar.add(Calendar.YEAR, -2);

            for (DealershipReviewAdapterItem item : collection) {
                // In this branch, items that are not a DealershipReview are dropped.
                if (item instanceof DealershipReview) {
                    DealershipReview dealershipReview = (DealershipReview) item;
                    // The separator goes before the first review, in iteration order, that is
                    // older than the cutoff. If the third review is three years old, the separator
                    // lands between the second and third, and every review after it follows the
                    // separator whatever its date.
                    if (!hasSeparator && calendar.getTimeInMillis() > dealershipReview.getPublicationDate()) {
                        add(new DealershipReviewAdapterItemSeparator());
                        hasSeparator = true;
                    }
                    add(dealershipReview);
                }
            }

            notifyDataSetChanged();

            setNotifyOnChange(true);
        }
    }

    @Override
    public void clear() {
        // The separator is cleared with the other items, so the flag is reset to let the next
        // addAll place a new one.
        super.clear();

        hasSeparator = false;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two types TYPE_REVIEW and TYPE_SEPARATOR so the list only recycles a row
        // into a position of the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        DealershipReviewAdapterItem item = getItem(position);
        if (item instanceof DealershipReview) {
            return TYPE_REVIEW;
        }
        if (item instanceof DealershipReviewAdapterItemSeparator) {
            return TYPE_SEPARATOR;
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = null;
        switch (getItemViewType(position)) {
            case TYPE_REVIEW:
                result = getReviewView(position, convertView, parent);
                break;

            case TYPE_SEPARATOR:
                result = getSeparatorView(convertView, parent);
                break;
        }

        return result;
    }

    /**
     * Marker interface with no methods, shared by reviews and the separator.
     */
    public interface DealershipReviewAdapterItem {

    }

    /**
     * Non-static inner class with no fields; its instances only mark where the separator row goes.
     */
    public class DealershipReviewAdapterItemSeparator implements DealershipReviewAdapterItem {

    }
}
