/*
 * Wraps the item_inventory_filter_header layout, whose root is a single TextView and is the only
 * view this binding holds. bind performs no child lookups; it only checks for null and casts.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanemex.R;

public final class ItemInventoryFilterHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public static ItemInventoryFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_inventory_filter_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    private ItemInventoryFilterHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemInventoryFilterHeaderBinding bind(@NonNull View rootView) {
        // An explicit check gives a null argument a NullPointerException with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Roots of any class other than TextView throw ClassCastException here.
        return new ItemInventoryFilterHeaderBinding((TextView) rootView);
    }
}
