/*
 * Wraps one dealership row layout and exposes its eight required child views as final fields once
 * all of them have been found. Callers either inflate the layout, which passes the new tree to
 * bind, or call bind on a tree they already hold. bind looks up every child in a fixed order and
 * only then builds the object through the private constructor. A missing child stops the lookup
 * and raises a NullPointerException naming that child's resource, so a returned binding always
 * holds non-null views under a LinearLayout root.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class AdapterDealership2Binding implements ViewBinding {
    /**
     * This is the top view of the tree. bind casts the supplied root to LinearLayout, so a layout
     * with another root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView call;

    @NonNull
    public final TextView dealershipAddress;

    @NonNull
    public final TextView dealershipDistance;

    @NonNull
    public final TextView dealershipName;

    @NonNull
    public final TextView dealershipPhoneNumber;

    @NonNull
    public final RatingBar dealershipRating;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView map;

    /**
     * With no parent, no container supplies layout parameters and nothing is attached.
     */
    @NonNull
    public static AdapterDealership2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attachToRoot false, so it returns the row itself rather than the
     * parent, and the parent only lends layout parameters. Attaching happens afterwards through
     * addView. When attachToParent is true, parent must be non-null or addView throws
     * NullPointerException.
     */
    @NonNull
    public static AdapterDealership2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_dealership2, parent, false);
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

    /**
     * Private, so only bind can create an instance, and only after every lookup has returned a
     * view.
     */
    private AdapterDealership2Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView call, @NonNull TextView dealershipAddress,
            @NonNull TextView dealershipDistance, @NonNull TextView dealershipName,
            @NonNull TextView dealershipPhoneNumber, @NonNull RatingBar dealershipRating,
            @NonNull View divider, @NonNull ImageView map) {
        this.rootView = rootView;
        this.call = call;
        this.dealershipAddress = dealershipAddress;
        this.dealershipDistance = dealershipDistance;
        this.dealershipName = dealershipName;
        this.dealershipPhoneNumber = dealershipPhoneNumber;
        this.dealershipRating = dealershipRating;
        this.divider = divider;
        this.map = map;
    }

    @NonNull
    public static AdapterDealership2Binding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup. When a break leaves the labeled block, id still
        // holds the resource of the first child that was not found.
        int id;
        missingId: {
            id = R.id.call;
            ImageView call = ViewBindings.findChildViewById(rootView, id);
            if (call == null) {
                break missingId;
            }

            id = R.id.dealership_address;
            TextView dealershipAddress = ViewBindings.findChildViewById(rootView, id);
            if (dealershipAddress == null) {
                break missingId;
            }

            id = R.id.dealership_distance;
            TextView dealershipDistance = ViewBindings.findChildViewById(rootView, id);
            if (dealershipDistance == null) {
                break missingId;
            }

            id = R.id.dealership_name;
            TextView dealershipName = ViewBindings.findChildViewById(rootView, id);
            if (dealershipName == null) {
                break missingId;
            }

            id = R.id.dealership_phone_number;
            TextView dealershipPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (dealershipPhoneNumber == null) {
                break missingId;
            }

            id = R.id.dealership_rating;
            RatingBar dealershipRating = ViewBindings.findChildViewById(rootView, id);
            if (dealershipRating == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.map;
            ImageView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new AdapterDealership2Binding((LinearLayout) rootView, call, dealershipAddress,
                    dealershipDistance, dealershipName, dealershipPhoneNumber, dealershipRating,
                    divider, map);
        }
        // Example: if the tree has a call view but no dealership_address, id is
        // R.id.dealership_address here. The message then ends with that entry's full resource
        // name, and the six later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
