/*
 * Wraps the item_navigation_drawer layout, a single TextView root with no child fields. Both
 * inflate overloads pass the inflated view to bind, which only null-checks and casts it.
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

public final class ItemNavigationDrawerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public static ItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_navigation_drawer, parent, false);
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

    private ItemNavigationDrawerBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemNavigationDrawerBinding bind(@NonNull View rootView) {
        // Null input throws NullPointerException with the message "rootView", despite the NonNull
        // annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a TextView, otherwise the cast throws ClassCastException.
        return new ItemNavigationDrawerBinding((TextView) rootView);
    }
}
