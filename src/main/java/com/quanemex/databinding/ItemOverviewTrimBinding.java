/*
 * Binds the item_overview_trim row, a LinearLayout holding two TextViews, trimName and trimsCount.
 * The inflate overloads always route through bind. bind finds both children in order and builds
 * the binding, or throws an error naming the first absent ID.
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

public final class ItemOverviewTrimBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull
    public final TextView trimName;

    @NonNull
    public final TextView trimsCount;

    @NonNull
    public static ItemOverviewTrimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOverviewTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_overview_trim, parent, false);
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

    private ItemOverviewTrimBinding(@NonNull LinearLayout rootView, @NonNull TextView trimName, @NonNull TextView trimsCount) {
        this.rootView = rootView;
        this.trimName = trimName;
        this.trimsCount = trimsCount;
    }

    @NonNull   public static ItemOverviewTrimBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each lookup, breaking out leaves it at the child that
        // failed. For example, a missing trimName is reported even if trimsCount is also missing.
        missingId: {
            id = R.id.trimName;
            TextView trimName = ViewBindings.findChildViewById(rootView, id);
             if (trimName == null) {
                break missingId;
            }

            id = R.id.trimsCount;
            // The lookup searches below rootView only. A matching ID on a non-TextView child
            // throws ClassCastException at this assignment.
            TextView trimsCount = ViewBindings.findChildViewById(rootView, id);
             if (trimsCount == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; other root types throw ClassCastException.
            return new ItemOverviewTrimBinding((LinearLayout) rootView, trimName, trimsCount);
        }
        // getResourceName converts the failing integer ID into a "package:type/entry" name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
