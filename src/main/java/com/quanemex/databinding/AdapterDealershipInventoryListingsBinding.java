/*
 * Binds an inventory listing row by finding fourteen child views (plain Views, ImageViews and
 * TextViews) under a LinearLayout root and holding them in final fields. inflate builds the tree
 * from adapter_dealership_inventory_listings and hands it to bind. bind checks the children one at
 * a time in field order and passes them to the private constructor only after the last one
 * succeeds. The first absent child ends the search and is reported by resource name in a
 * NullPointerException, so no partly filled binding is returned.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class AdapterDealershipInventoryListingsBinding implements ViewBinding {
    /**
     * This is the same view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, like exteriorColor and interiorColor, so only the base View API is
     * available through it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View exteriorColor;

    /**
     * The ImageView and TextView fields below each require that the child under their id is of
     * that widget class or a subclass.
     */
    @NonNull
    public final ImageView imageViewInventoryUsedPlus;

    @NonNull
    public final ImageView imageViewInventoryVehicleSubmodel;

    @NonNull
    public final ImageView imageViewStar;

    @NonNull
    public final View interiorColor;

    @NonNull
    public final TextView textViewDealerDistance;

    @NonNull
    public final TextView textViewDealerName;

    @NonNull
    public final TextView textViewInventoryListingPrice;

    @NonNull
    public final TextView textViewInventoryListingPss;

    @NonNull
    public final TextView textViewInventoryListingStyle;

    @NonNull
    public final TextView textViewInventoryMakeModel;

    @NonNull
    public final TextView textViewUsedMiles;

    @NonNull
    public final TextView textViewVehiclePrice;

    /**
     * Overload for callers without a container: no parent supplies layout parameters and nothing
     * is attached.
     */
    @NonNull
    public static AdapterDealershipInventoryListingsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches by itself, so the returned root is the row and not the parent.
     * Attaching afterwards through addView needs a non-null parent whenever attachToParent is
     * true.
     */
    @NonNull
    public static AdapterDealershipInventoryListingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_dealership_inventory_listings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the LinearLayout that bind received, typed more narrowly than the View the interface
     * declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Called only from bind, which passes each argument after a successful lookup, so all fourteen
     * fields are set once and never null.
     */
    private AdapterDealershipInventoryListingsBinding(@NonNull LinearLayout rootView,
            @NonNull View divider, @NonNull View exteriorColor,
            @NonNull ImageView imageViewInventoryUsedPlus,
            @NonNull ImageView imageViewInventoryVehicleSubmodel, @NonNull ImageView imageViewStar,
            @NonNull View interiorColor, @NonNull TextView textViewDealerDistance,
            @NonNull TextView textViewDealerName, @NonNull TextView textViewInventoryListingPrice,
            @NonNull TextView textViewInventoryListingPss,
            @NonNull TextView textViewInventoryListingStyle,
            @NonNull TextView textViewInventoryMakeModel, @NonNull TextView textViewUsedMiles,
            @NonNull TextView textViewVehiclePrice) {
        this.rootView = rootView;
        this.divider = divider;
        this.exteriorColor = exteriorColor;
        this.imageViewInventoryUsedPlus = imageViewInventoryUsedPlus;
        this.imageViewInventoryVehicleSubmodel = imageViewInventoryVehicleSubmodel;
        this.imageViewStar = imageViewStar;
        this.interiorColor = interiorColor;
        this.textViewDealerDistance = textViewDealerDistance;
        this.textViewDealerName = textViewDealerName;
        this.textViewInventoryListingPrice = textViewInventoryListingPrice;
        this.textViewInventoryListingPss = textViewInventoryListingPss;
        this.textViewInventoryListingStyle = textViewInventoryListingStyle;
        this.textViewInventoryMakeModel = textViewInventoryMakeModel;
        this.textViewUsedMiles = textViewUsedMiles;
        this.textViewVehiclePrice = textViewVehiclePrice;
    }

    @NonNull
    public static AdapterDealershipInventoryListingsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves it pointing at the child that was missing.
        int id;
        missingId: {
            id = R.id.divider;
            // A View-typed target accepts whatever class the child has, so only absence stops the
            // search at this step.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.exteriorColor;
            View exteriorColor = ViewBindings.findChildViewById(rootView, id);
            if (exteriorColor == null) {
                break missingId;
            }

            id = R.id.imageViewInventoryUsedPlus;
            // For targets declared as ImageView or TextView, the assignment also checks the class.
            // A child with the right id but another widget type makes this line throw
            // ClassCastException instead of breaking out.
            ImageView imageViewInventoryUsedPlus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewInventoryUsedPlus == null) {
                break missingId;
            }

            id = R.id.imageViewInventoryVehicleSubmodel;
            ImageView imageViewInventoryVehicleSubmodel = ViewBindings.findChildViewById(rootView, id);
            if (imageViewInventoryVehicleSubmodel == null) {
                break missingId;
            }

            id = R.id.imageViewStar;
            ImageView imageViewStar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStar == null) {
                break missingId;
            }

            id = R.id.interiorColor;
            View interiorColor = ViewBindings.findChildViewById(rootView, id);
            if (interiorColor == null) {
                break missingId;
            }

            id = R.id.textViewDealerDistance;
            TextView textViewDealerDistance = ViewBindings.findChildViewById(rootView, id);
            if (textViewDealerDistance == null) {
                break missingId;
            }

            id = R.id.textViewDealerName;
            TextView textViewDealerName = ViewBindings.findChildViewById(rootView, id);
            if (textViewDealerName == null) {
                break missingId;
            }

            id = R.id.textViewInventoryListingPrice;
            TextView textViewInventoryListingPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewInventoryListingPrice == null) {
                break missingId;
            }

            id = R.id.textViewInventoryListingPss;
            TextView textViewInventoryListingPss = ViewBindings.findChildViewById(rootView, id);
            if (textViewInventoryListingPss == null) {
                break missingId;
            }

            id = R.id.textViewInventoryListingStyle;
            TextView textViewInventoryListingStyle = ViewBindings.findChildViewById(rootView, id);
            if (textViewInventoryListingStyle == null) {
                break missingId;
            }

            id = R.id.textViewInventoryMakeModel;
            TextView textViewInventoryMakeModel = ViewBindings.findChildViewById(rootView, id);
            if (textViewInventoryMakeModel == null) {
                break missingId;
            }

            id = R.id.textViewUsedMiles;
            TextView textViewUsedMiles = ViewBindings.findChildViewById(rootView, id);
            if (textViewUsedMiles == null) {
                break missingId;
            }

            id = R.id.textViewVehiclePrice;
            TextView textViewVehiclePrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewVehiclePrice == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned a view. The cast requires the
            // layout's top element to be a LinearLayout.
            return new AdapterDealershipInventoryListingsBinding((LinearLayout) rootView, divider,
                    exteriorColor, imageViewInventoryUsedPlus, imageViewInventoryVehicleSubmodel,
                    imageViewStar, interiorColor, textViewDealerDistance, textViewDealerName,
                    textViewInventoryListingPrice, textViewInventoryListingPss,
                    textViewInventoryListingStyle, textViewInventoryMakeModel, textViewUsedMiles,
                    textViewVehiclePrice);
        }
        // Example: if every child is present except textViewUsedMiles, the search passes the first
        // twelve lookups and breaks on the thirteenth with id equal to R.id.textViewUsedMiles, and
        // the message names that resource. textViewVehiclePrice is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
