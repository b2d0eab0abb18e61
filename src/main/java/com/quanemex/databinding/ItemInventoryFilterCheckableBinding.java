/*
 * Wraps the item_inventory_filter_checkable layout, whose root is itself the only bound view: a
 * CheckedTextView. There are no child lookups, so bind succeeds for any non-null view of that
 * class.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanemex.R;

public final class ItemInventoryFilterCheckableBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    @NonNull
    public static ItemInventoryFilterCheckableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryFilterCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_inventory_filter_checkable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    private ItemInventoryFilterCheckableBinding(@NonNull CheckedTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemInventoryFilterCheckableBinding bind(@NonNull View rootView) {
        // The explicit null check turns a null argument into a NullPointerException with the
        // message "rootView", despite the NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a CheckedTextView throws ClassCastException here.
        return new ItemInventoryFilterCheckableBinding((CheckedTextView) rootView);
    }
}
