/*
 * Backs a list view with NavigationDrawerItem entries, one row per item showing its title text and
 * image. The adapter keeps the caller's list itself, so addItemToDataSource appends to that shared
 * list and then calls notifyDataSetChanged so the list view redraws.
 */
package com.quanemex.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.databinding.ListItemNavigationBinding;

import java.util.ArrayList;

public class NavigationDrawerAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<NavigationDrawerItem> mDataSource;

    public NavigationDrawerAdapter(Context context, ArrayList<NavigationDrawerItem> dataSource) {
        this.mContext = context;
        this.mDataSource = dataSource;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addItemToDataSource(NavigationDrawerItem item) {
        mDataSource.add(item);
        notifyDataSetChanged();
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
        // The ID is just the position, so it identifies a slot rather than a particular item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row from the binding rather than reusing convertView, then
        // looks up the text and image views by ID on its root.
        ListItemNavigationBinding binding = ListItemNavigationBinding.inflate(mInflater, parent, false);
        final View rowView = binding.getRoot();

        NavigationDrawerItem item = (NavigationDrawerItem) getItem(position);
        TextView textView = (TextView) rowView.findViewById(R.id.navigationItemTextView);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.navigationItemImageView);

        textView.setText(item.getTitle());
        imageView.setImageDrawable(item.getImage());

        return rowView;
    }
}
