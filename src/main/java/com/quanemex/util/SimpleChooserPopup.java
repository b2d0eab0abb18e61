/*
 * Dropdown list of strings from an array resource, anchored to a view, with the item at
 * selectedPosition shown checked. The constructor fills the adapter, sizes the popup to its widest
 * row, and installs a click handler. That handler reports the clicked position to the
 * OnSelectedListener and then dismisses the popup. getView delegates to getDropDownView, so every
 * row gets the same check state.
 */
package com.quanemex.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.annotation.ArrayRes;
import androidx.appcompat.widget.ListPopupWindow;

import com.quanemex.R;

/**
 * Popup menu of text items
 *
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SimpleChooserPopup extends ListPopupWindow {

    private final Context context;
    // Fixed at construction; a value outside the item range leaves every row unchecked.
    private final int selectedPosition;
    private OnSelectedListener onSelectedListener;

    @SuppressWarnings("unused")
    public SimpleChooserPopup(Context context, View anchor, @ArrayRes int items, int selectedPosition) {
        super(context);

        this.context = context;
        this.selectedPosition = selectedPosition;

        final MutableListAdapter<String> itemsAdapter = new ItemsAdapter();
        itemsAdapter.setObjects(context.getResources().getStringArray(items));
        itemsAdapter.setDropDownViewResourceId(R.layout.item_checkable);
        setAdapter(itemsAdapter);
        setAnchorView(anchor);
        // Measuring must follow setObjects and setDropDownViewResourceId so the rows measured
        // match the rows shown.
        setContentWidth(measureContentWidth(itemsAdapter));
        setOnItemClickListener(new ItemSelectedHandler());
    }

    // Returns the width of the widest row, measured with no size limit. Rows of 120, 180 and 90 px
    // give 180, and an empty adapter gives 0.
    private int measureContentWidth(ListAdapter adapter) {
        // Measures the widest item so the popup's width does not depend on the anchor view's width.

        int maxWidth = 0;
        int itemType = 0;

        int widthMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMS = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        FrameLayout layout = null;
        View view = null;

        final int count = adapter.getCount();

        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A recycled view may only be reused for rows of the same view type, so it is dropped
            // when the type changes.
            if (positionType != itemType) {
                view = null;
                itemType = positionType;
            }

            if (layout == null) {
                // Create a FrameLayout to act as the view's parent so LayoutParams can be used
                layout = new FrameLayout(context);
            }

            // Passing the previous view back reuses one row view instead of inflating a new one
            // for each item.
            view = adapter.getView(i, view, layout);
            view.measure(widthMS, heightMS);

            final int itemWidth = view.getMeasuredWidth();
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        return maxWidth;
    }

    @SuppressWarnings("WeakerAccess")
    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onItemSelected(int position);
    }

    private class ItemSelectedHandler implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The listener is optional; the popup dismisses even when none is set.
            if (onSelectedListener != null) {
                onSelectedListener.onItemSelected(position);
            }
            dismiss();
        }
    }

    private class ItemsAdapter extends MutableListAdapter<String> {
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The cast relies on the item_checkable layout producing a CheckedTextView.
            CheckedTextView dropDownView = (CheckedTextView)super.getDropDownView(position, convertView, parent);
            dropDownView.setChecked(selectedPosition == position);
            return dropDownView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Routes normal rows through the checkable dropdown path, so measureContentWidth
            // measures the same rows the popup shows.
            return getDropDownView(position, convertView, parent);
        }
    }
}
