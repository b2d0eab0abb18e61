/*
 * Wraps the fragment_model_picker layout, whose root must be a FrameLayout, and exposes its
 * progress bar and recycler view as fields. Callers either inflate the layout through one of the
 * inflate methods or hand an existing root to bind. Both paths end in bind, which resolves every
 * child by ID and stops at the first one it cannot find.
 */
package com.quanemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentModelPickerBinding implements ViewBinding {
    /**
     * Same object that was passed to bind; getRoot returns it unchanged.
     */
    private final android.widget.FrameLayout rootView;
    public final android.widget.ProgressBar modelPickerProgressBar;

    public final androidx.recyclerview.widget.RecyclerView modelPickerRecyclerView;

    @NonNull
    public static FragmentModelPickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModelPickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always left to the explicit addView below, so parent must be non-null
        // whenever attachToParent is true.
        android.view.View root = inflater.inflate(com.quanemex.R.layout.fragment_model_picker, parent, false);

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

    private FragmentModelPickerBinding(android.widget.FrameLayout rootView, android.widget.ProgressBar modelPickerProgressBar,

                androidx.recyclerview.widget.RecyclerView modelPickerRecyclerView) {
        this.rootView = rootView;
        this.modelPickerProgressBar = modelPickerProgressBar;

        this.modelPickerRecyclerView = modelPickerRecyclerView;
    }

    @NonNull
    public static FragmentModelPickerBinding bind(@NonNull View view) {

        int modelPickerProgressBarId = com.quanemex.R.id.model_picker_progress_bar;
        android.widget.ProgressBar modelPickerProgressBar = ViewBindings.findChildViewById(view, modelPickerProgressBarId);
        // A missing view ends binding with a NullPointerException naming the resource. Because of
        // this check, both fields are non-null on any returned binding.
        if (modelPickerProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(modelPickerProgressBarId));
        }

        int modelPickerRecyclerViewId = com.quanemex.R.id.model_picker_recycler_view;
        androidx.recyclerview.widget.RecyclerView modelPickerRecyclerView = ViewBindings.findChildViewById(view, modelPickerRecyclerViewId);
        if (modelPickerRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(modelPickerRecyclerViewId));
        }

        return new FragmentModelPickerBinding((android.widget.FrameLayout) view, modelPickerProgressBar,
                modelPickerRecyclerView);
    }

}
