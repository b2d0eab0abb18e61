/*
 * List adapter that shows each Submodel as one row: its name in a label, and its photo loaded by
 * Picasso from a fixed image host joined to the path that getPhoto(400) returns.
 */
package com.quanemex.ui.canitfit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.Submodel;
import com.quanemex.databinding.ListItemSubmodelBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CanItFitSubmodelAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<Submodel> mDataSource;
    private Context mContext;
    /**
     * Host prefix with no trailing slash; the path from Submodel.getPhoto(400) is appended as is,
     * so that path has to supply the separating slash.
     */
    private final String IMAGE_BASE_URL = "https://media.ed.quanemex-media.com";

    public CanItFitSubmodelAdapter(Context context, ArrayList<Submodel> items) {
        mContext = context;
        // The list is kept by reference, not copied, so the count and rows follow whatever the
        // list holds when the view is built.
        mDataSource = items;
        mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataSource.get (position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id no longer matches the same submodel if the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is never reused.
        ListItemSubmodelBinding binding = ListItemSubmodelBinding.inflate(mInflater, parent, false);
        View rowView = binding.getRoot();

        Submodel submodel = (Submodel)getItem(position);
        String photoUrl = IMAGE_BASE_URL + submodel.getPhoto(400);

        // Get title element
        TextView titleTextView = (TextView) rowView.findViewById(R.id.canItFitSubModelLabel);

        // Get thumbnail element
        ImageView thumbnailImageView = (ImageView) rowView.findViewById(R.id.canItFitSubmodelImage);

        // Set the title text
        titleTextView.setText(submodel.getSubModelName());

        // Picasso loads the image asynchronously, so the row is returned before the thumbnail
        // appears.
        Picasso.with(mContext).load(photoUrl).into(thumbnailImageView);

        return rowView;
    }
}
