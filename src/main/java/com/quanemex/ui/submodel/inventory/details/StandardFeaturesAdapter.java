/*
 * Feeds a list view with standard-feature rows of three kinds: titled headers, titled feature
 * entries and thin dividers. Each row's kind comes from the concrete class of its Item. That one
 * kind picks both the layout to inflate and how getView binds the row. Recycled views are
 * therefore reused only among rows of the same kind.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.quanemex.R;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.UiUtils;

public class StandardFeaturesAdapter extends MutableListAdapter<StandardFeaturesAdapter.Item> {

    /**
     * Row kinds double as view type ids, so they must stay within 0 to ITEMS_COUNT - 1 for the
     * list to keep one recycle pool per kind.
     */
    public static final int ITEM_HEADER = 0;
    public static final int ITEM_FEATURE = 1;
    public static final int ITEM_DIVIDER = 2;
    public static final int ITEM_NONE = -1;
    public static final int ITEMS_COUNT = 3;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView comes from the pool for this row's type, so it already has this
        // row's layout. Binding runs on every call to overwrite whatever the previous row left in
        // it.
        View view = UiUtils.inflateUsingConvertView(parent, convertView, getItemLayoutResId(position));
        bindView(view, position);

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getObject(position);

        if (item instanceof HeaderItem) {
            return ITEM_HEADER;
        } else if (item instanceof FeatureItem) {
            return ITEM_FEATURE;
        } else if (item instanceof DividerItem) {
            return ITEM_DIVIDER;
        }

        return ITEM_NONE;
    }

    @Override
    public int getViewTypeCount() {
        return ITEMS_COUNT;
    }

    @LayoutRes
    private int getItemLayoutResId(int position) {
        int type = getItemViewType(position);

        if (type == ITEM_HEADER) {
            return R.layout.item_standard_features_header;
        } else if (type == ITEM_FEATURE) {
            return R.layout.item_standard_features_feature;
        } else if (type == ITEM_DIVIDER) {
            return R.layout.view_delimeter;
        }

        return -1;
    }

    private void bindView(View itemView, int position) {
        int type = getItemViewType(position);
        Item item = getObject(position);

        if (type == ITEM_HEADER) {
            ((TextView) itemView.findViewById(R.id.text)).setText(((HeaderItem) item).getTitle());
        } else if (type == ITEM_FEATURE) {
            ((TextView) itemView.findViewById(R.id.text)).setText(((FeatureItem) item).getTitle());
        } else if (type == ITEM_DIVIDER) {
            // Divider height is set in code to 1 dp converted to pixels through dpToPx, spanning
            // the full width of the list.
            Resources res = itemView.getResources();
            itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    UiUtils.dpToPx(res, 1)));
        }
    }

    /**
     * Marker type for rows: the adapter tells rows apart only by their concrete class, so a new
     * row kind needs a branch in getItemViewType, getItemLayoutResId and bindView, plus a higher
     * ITEMS_COUNT.
     */
    public interface Item {
    }

    public static class HeaderItem implements Item {

        private String title;

        public HeaderItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class FeatureItem implements Item {

        private String title;

        public FeatureItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class DividerItem implements Item {
    }
}
