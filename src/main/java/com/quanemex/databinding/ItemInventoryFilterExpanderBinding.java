/*
 * Binds the item_inventory_filter_expander layout, a LinearLayout row with a color view and a
 * title TextView. bind looks up color first, then titleTextView, and throws an error naming the
 * first one it cannot find. Here color is kept as a plain View, not wrapped in a nested binding.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemInventoryFilterExpanderBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull
    public final View color;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public static ItemInventoryFilterExpanderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryFilterExpanderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_inventory_filter_expander, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemInventoryFilterExpanderBinding(@NonNull LinearLayout rootView, @NonNull View color, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.color = color;
        this.titleTextView = titleTextView;
    }

    @NonNull   public static ItemInventoryFilterExpanderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.color;
            // Any View subclass with this ID is accepted, since the field is typed as View.
            View color = ViewBindings.findChildViewById(rootView, id);
             if (color == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            // A child with this ID that is not a TextView throws ClassCastException at the
            // assignment instead of taking the missing-ID path.
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
             if (titleTextView == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout.
            return new ItemInventoryFilterExpanderBinding((LinearLayout) rootView, color, titleTextView);
        }
        // id still holds whichever lookup returned null. For example, if only titleTextView is
        // absent, the message names that ID, because color was already found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
