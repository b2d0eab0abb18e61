/*
 * Splits the adapter's getView into creating and filling rows: a recycled view is reused as given,
 * otherwise newView builds one for the row's view type, and bindView fills it in every case.
 */
package com.quanemex.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BindingAdapter extends BaseAdapter {

    abstract public void bindView(int position, int itemViewType, View view, ViewGroup parent);

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs are not stable when items are added or moved.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        // newView is called only when there is no recycled view. The adapter relies on the list
        // passing back only views of the same item type, so bindView must fully reset any view it
        // is given.
        View v = convertView == null ? newView(itemViewType, parent) : convertView;
        bindView(position, itemViewType, v, parent);
        return v;
    }

    abstract public View newView(int itemViewType, ViewGroup parent);
}
