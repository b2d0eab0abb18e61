/*
 * Wraps the fragment_new_used_picker layout, a FrameLayout root holding one ListView, and exposes
 * that list as a field. Both inflate methods build the tree and then call bind, which is the only
 * path to the private constructor.
 */
package com.quanemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewUsedPickerBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.ListView newUsedPickerListView;

    @NonNull
    public static FragmentNewUsedPickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewUsedPickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView below, so
        // parent must be non-null when attachToParent is true.
        android.view.View root = inflater.inflate(com.quanemex.R.layout.fragment_new_used_picker, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    private FragmentNewUsedPickerBinding(android.widget.FrameLayout rootView, android.widget.ListView newUsedPickerListView) {
        this.rootView = rootView;
        this.newUsedPickerListView = newUsedPickerListView;
    }

    @NonNull
    public static FragmentNewUsedPickerBinding bind(@NonNull View view) {

        int newUsedPickerListViewId = com.quanemex.R.id.newUsedPickerListView;
        // The lookup covers descendants of view, not view itself, so the ListView cannot be the
        // root. If it is absent, bind throws a NullPointerException naming the ID, and no binding
        // is created.
        android.widget.ListView newUsedPickerListView = ViewBindings.findChildViewById(view, newUsedPickerListViewId);
        if (newUsedPickerListView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(newUsedPickerListViewId));
        }

        return new FragmentNewUsedPickerBinding((android.widget.FrameLayout) view,
                newUsedPickerListView);
    }

}
