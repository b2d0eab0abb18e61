/*
 * Inflates the item_incentive_others layout, or wraps an existing instance of it, and exposes its
 * seven named child views as final fields. Both inflate overloads finish in bind. bind looks the
 * children up by ID in a fixed order and stops at the first one it cannot find, throwing an error
 * that names that ID. When all seven are found, it hands them and the root, cast to LinearLayout,
 * to the private constructor. The fields never change after construction, and getRoot returns the
 * same view that bind received.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.util.ExpandablePanel;

public final class ItemIncentiveOthersBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button expand;

    @NonNull
    public final ExpandablePanel foo;

    @NonNull
    public final TextView textViewIncentiveOthersComments;

    @NonNull
    public final TextView textViewIncentiveOthersExpirationDate;

    @NonNull
    public final TextView textViewIncentiveOthersRestrictions;

    @NonNull
    public final TextView textViewIncentiveOthersTitle;

    @NonNull
    public final LinearLayout value;

    @NonNull
    public static ItemIncentiveOthersBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToParent false gives a row that has no container layout
        // params and is not attached; the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncentiveOthersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated unattached. The parent only supplies layout params, so
        // inflate returns the layout's own root, the LinearLayout that bind casts, rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_incentive_others, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView throws
        // NullPointerException.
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

    private ItemIncentiveOthersBinding(@NonNull LinearLayout rootView, @NonNull Button expand,
            @NonNull ExpandablePanel foo, @NonNull TextView textViewIncentiveOthersComments,
            @NonNull TextView textViewIncentiveOthersExpirationDate,
            @NonNull TextView textViewIncentiveOthersRestrictions, @NonNull TextView textViewIncentiveOthersTitle,
            @NonNull LinearLayout value) {
        this.rootView = rootView;
        this.expand = expand;
        this.foo = foo;
        this.textViewIncentiveOthersComments = textViewIncentiveOthersComments;
        this.textViewIncentiveOthersExpirationDate = textViewIncentiveOthersExpirationDate;
        this.textViewIncentiveOthersRestrictions = textViewIncentiveOthersRestrictions;
        this.textViewIncentiveOthersTitle = textViewIncentiveOthersTitle;
        this.value = value;
    }

    @NonNull
    public static ItemIncentiveOthersBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first missing
        // view's ID, and the code after the block reports exactly that view.
        missingId: {
            id = R.id.expand;
            // findChildViewById searches below rootView, not rootView itself. A view with this ID
            // but a different class fails the Button assignment with ClassCastException rather
            // than breaking out.
            Button expand = ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }

            id = R.id.foo;
            ExpandablePanel foo = ViewBindings.findChildViewById(rootView, id);
            if (foo == null) {
                break missingId;
            }

            id = R.id.textViewIncentiveOthersComments;
            TextView textViewIncentiveOthersComments = ViewBindings.findChildViewById(rootView, id);
            if (textViewIncentiveOthersComments == null) {
                break missingId;
            }

            id = R.id.textViewIncentiveOthersExpirationDate;
            TextView textViewIncentiveOthersExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewIncentiveOthersExpirationDate == null) {
                break missingId;
            }

            id = R.id.textViewIncentiveOthersRestrictions;
            TextView textViewIncentiveOthersRestrictions = ViewBindings.findChildViewById(rootView, id);
            if (textViewIncentiveOthersRestrictions == null) {
                break missingId;
            }

            id = R.id.textViewIncentiveOthersTitle;
            TextView textViewIncentiveOthersTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewIncentiveOthersTitle == null) {
                break missingId;
            }

            id = R.id.value;
            LinearLayout value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout; any other root type throws
            // ClassCastException here even when all children were found.
            return new ItemIncentiveOthersBinding((LinearLayout) rootView, expand, foo,
                    textViewIncentiveOthersComments, textViewIncentiveOthersExpirationDate,
                    textViewIncentiveOthersRestrictions, textViewIncentiveOthersTitle, value);
        }
        // getResourceName gives a "package:type/entry" string, so the message names the view ID
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
