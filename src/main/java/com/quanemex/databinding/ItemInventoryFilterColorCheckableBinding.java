/*
 * Binds the item_inventory_filter_color_checkable row, a LinearLayout that holds a nested color
 * view and a CheckedTextView title. bind finds the color child, wraps it in its own
 * ViewColorBinding, then finds the title. If either lookup returns null, it throws an error naming
 * the missing ID.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemInventoryFilterColorCheckableBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull
    public final ViewColorBinding color;

    @NonNull
    public final CheckedTextView titleTextView;

    @NonNull
    public static ItemInventoryFilterColorCheckableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventoryFilterColorCheckableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_inventory_filter_color_checkable, parent, false);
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

    private ItemInventoryFilterColorCheckableBinding(@NonNull LinearLayout rootView, @NonNull ViewColorBinding color, @NonNull CheckedTextView titleTextView) {
        this.rootView = rootView;
        this.color = color;
        this.titleTextView = titleTextView;
    }

    @NonNull   public static ItemInventoryFilterColorCheckableBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.color;
            // The color child is fetched as a plain View because it is passed on to
            // ViewColorBinding.bind rather than stored directly.
            View color = ViewBindings.findChildViewById(rootView, id);
             if (color == null) {
                break missingId;
            }

            // The nested bind runs before titleTextView is looked up. Any exception it raises
            // propagates straight out of this method, bypassing the missing-ID message below.
            ViewColorBinding binding_color = ViewColorBinding.bind(color);

            id = R.id.titleTextView;
            // As with color, id is set first so that a null result is reported under
            // R.id.titleTextView.
            CheckedTextView titleTextView = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
             if (titleTextView == null) {
                break missingId;
            }

            // The color field stores the nested binding, not the raw child view. The root must be
            // a LinearLayout, or the cast throws ClassCastException.
            return new ItemInventoryFilterColorCheckableBinding((LinearLayout) rootView, binding_color, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
