/*
 * Wraps the fragment_notifications layout, whose root must be a FrameLayout, and exposes six of
 * its descendants: a ProgressBar, two RecyclerViews and three TextViews. Creation always ends in
 * bind, whether through inflate or by passing an existing root. bind resolves the six views by ID
 * in a fixed order, throws on the first absent one, and casts the root last. The binding keeps no
 * state beyond these final references.
 */
package com.quanemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationsBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, returned as a FrameLayout by getRoot.
     */
    private final android.widget.FrameLayout rootView;
    public final android.widget.ProgressBar progressBarNotifications;

    /**
     * The two RecyclerView fields share a type, so swapping them in the constructor call would
     * still compile. The argument order in bind must track the parameter list.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerViewInventoryNotifications;

    public final androidx.recyclerview.widget.RecyclerView recyclerViewPriceDropNotifications;

    /**
     * The three TextViews are required like every other field. bind throws rather than leave any
     * of them null when the layout lacks one.
     */
    public final android.widget.TextView textViewNoNotifications;

    public final android.widget.TextView textViewNotificationsPriceDropLabel;

    public final android.widget.TextView textViewNotificationsSearchLabel;

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent, no layout params come from a container and the root is left
        // unattached. The caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent only lets the inflater build layout params
        // for the root, and attaching happens below.
        android.view.View root = inflater.inflate(com.quanemex.R.layout.fragment_notifications, parent, false);

        // The root is attached before bind runs, so a missing child leaves it already inside
        // parent when the exception propagates. A null parent with attachToParent true throws here
        // instead.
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

    private FragmentNotificationsBinding(android.widget.FrameLayout rootView, android.widget.ProgressBar progressBarNotifications,

                androidx.recyclerview.widget.RecyclerView recyclerViewInventoryNotifications,

                androidx.recyclerview.widget.RecyclerView recyclerViewPriceDropNotifications,

                android.widget.TextView textViewNoNotifications,

                android.widget.TextView textViewNotificationsPriceDropLabel,

                android.widget.TextView textViewNotificationsSearchLabel) {
        this.rootView = rootView;
        this.progressBarNotifications = progressBarNotifications;

        this.recyclerViewInventoryNotifications = recyclerViewInventoryNotifications;

        this.recyclerViewPriceDropNotifications = recyclerViewPriceDropNotifications;

        this.textViewNoNotifications = textViewNoNotifications;

        this.textViewNotificationsPriceDropLabel = textViewNotificationsPriceDropLabel;

        this.textViewNotificationsSearchLabel = textViewNotificationsSearchLabel;
    }

    /**
     * Example: a layout lacking only recyclerViewPriceDropNotifications passes the first two
     * checks and throws at the third, with a message of the form
     * package:id/recyclerViewPriceDropNotifications. The three TextView checks after it never run.
     */
    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View view) {

        int progressBarNotificationsId = com.quanemex.R.id.progressBarNotifications;
        android.widget.ProgressBar progressBarNotifications = ViewBindings.findChildViewById(view, progressBarNotificationsId);
        if (progressBarNotifications == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(progressBarNotificationsId));
        }

        int recyclerViewInventoryNotificationsId = com.quanemex.R.id.recyclerViewInventoryNotifications;
        // findChildViewById casts its result to the declared type on assignment. A view with this
        // ID that is not a RecyclerView throws ClassCastException here, before the null check.
        androidx.recyclerview.widget.RecyclerView recyclerViewInventoryNotifications = ViewBindings.findChildViewById(view, recyclerViewInventoryNotificationsId);
        if (recyclerViewInventoryNotifications == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(recyclerViewInventoryNotificationsId));
        }

        int recyclerViewPriceDropNotificationsId = com.quanemex.R.id.recyclerViewPriceDropNotifications;
        androidx.recyclerview.widget.RecyclerView recyclerViewPriceDropNotifications = ViewBindings.findChildViewById(view, recyclerViewPriceDropNotificationsId);
        if (recyclerViewPriceDropNotifications == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(recyclerViewPriceDropNotificationsId));
        }

        int textViewNoNotificationsId = com.quanemex.R.id.textViewNoNotifications;
        android.widget.TextView textViewNoNotifications = ViewBindings.findChildViewById(view, textViewNoNotificationsId);
        if (textViewNoNotifications == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(textViewNoNotificationsId));
        }

        int textViewNotificationsPriceDropLabelId = com.quanemex.R.id.textViewNotificationsPriceDropLabel;
        android.widget.TextView textViewNotificationsPriceDropLabel = ViewBindings.findChildViewById(view, textViewNotificationsPriceDropLabelId);
        if (textViewNotificationsPriceDropLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(textViewNotificationsPriceDropLabelId));
        }

        int textViewNotificationsSearchLabelId = com.quanemex.R.id.textViewNotificationsSearchLabel;
        android.widget.TextView textViewNotificationsSearchLabel = ViewBindings.findChildViewById(view, textViewNotificationsSearchLabelId);
        if (textViewNotificationsSearchLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(textViewNotificationsSearchLabelId));
        }

        // The FrameLayout cast runs only after all six lookups succeed. A root of another type
        // therefore fails here with ClassCastException, and only when every child is present.
        return new FragmentNotificationsBinding((android.widget.FrameLayout) view, progressBarNotifications,
                recyclerViewInventoryNotifications,
                recyclerViewPriceDropNotifications,
                textViewNoNotifications,
                textViewNotificationsPriceDropLabel,
                textViewNotificationsSearchLabel);
    }

}
