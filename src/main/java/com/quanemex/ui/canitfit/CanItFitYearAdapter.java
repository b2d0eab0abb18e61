/*
 * Feeds a list of year entries to an Android list widget, and each row shows the entry's year
 * number above the text returned by getPSS. The adapter keeps the caller's list itself, not a
 * copy, so later edits to that list show up the next time the widget asks for rows. getItem and
 * getView read by position, and the row id is that same position.
 */
package com.quanemex.ui.canitfit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.QuanemexMMYListModel;
import com.quanemex.databinding.ListItemYearBinding;

import java.util.ArrayList;

public class CanItFitYearAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<QuanemexMMYListModel.PssYearCombo> mDataSource;

    public CanItFitYearAdapter(Context context, ArrayList<QuanemexMMYListModel.PssYearCombo> years) {
        mContext = context;
        mDataSource = years;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Because the id is just the index, it stays tied to an entry only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the recycled convertView is discarded, so no
        // bound text carries over between rows.
        convertView = ListItemYearBinding.inflate(mInflater, parent, false).getRoot();

        QuanemexMMYListModel.PssYearCombo year = (QuanemexMMYListModel.PssYearCombo) getItem(position);

        TextView yearTextView = (TextView) convertView.findViewById(R.id.canItFitYearTextView);
        TextView publicationStateTextView = (TextView) convertView.findViewById(R.id.canItFitPublicationStateTextView);

        // The year is converted to text with String.valueOf before it is set on the view.
        yearTextView.setText(String.valueOf(year.getYear()));
        publicationStateTextView.setText(year.getPSS());

        return convertView;
    }
}
