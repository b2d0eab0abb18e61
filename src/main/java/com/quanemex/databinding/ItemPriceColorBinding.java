/*
 * Binds the item_price_color row, whose root is a CheckableLinearLayout holding a price label, an
 * info icon, a radio button, a color label and a color view. Both inflate paths end in bind. bind
 * resolves the five children in declaration order and stops at the first missing one, throwing an
 * error that names its ID. Only when all five are found does it cast the root and build the
 * binding. The fields are final, so one instance always refers to the same views.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.util.CheckableLinearLayout;

public final class ItemPriceColorBinding implements ViewBinding {
    @NonNull
    private final CheckableLinearLayout rootView;

    @NonNull
    public final CheckedTextView checkedTextViewPrice;

    @NonNull
    public final ImageView imageViewInfo;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final CheckedTextView textViewItemFeaturesColor;

    @NonNull
    public final View viewColorAspec;

    @NonNull
    public static ItemPriceColorBinding inflate(@NonNull LayoutInflater inflater) {
        // This creates a detached row with no parent layout params; the caller attaches getRoot
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the CheckableLinearLayout as the returned view, which bind
        // later casts. A true attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_price_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CheckableLinearLayout getRoot() {
        return rootView;
    }

    private ItemPriceColorBinding(@NonNull CheckableLinearLayout rootView,
            @NonNull CheckedTextView checkedTextViewPrice, @NonNull ImageView imageViewInfo,
            @NonNull RadioButton radioButton, @NonNull CheckedTextView textViewItemFeaturesColor,
            @NonNull View viewColorAspec) {
        this.rootView = rootView;
        this.checkedTextViewPrice = checkedTextViewPrice;
        this.imageViewInfo = imageViewInfo;
        this.radioButton = radioButton;
        this.textViewItemFeaturesColor = textViewItemFeaturesColor;
        this.viewColorAspec = viewColorAspec;
    }

    @NonNull
    public static ItemPriceColorBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break carries the failing child's ID to the code after
        // the block. For example, if radioButton is absent, checkedTextViewPrice and imageViewInfo
        // are found, and the error names R.id.radioButton.
        missingId: {
            id = R.id.checkedTextViewPrice;
            // A child with this ID that is not a CheckedTextView throws ClassCastException here
            // rather than being treated as missing.
            CheckedTextView checkedTextViewPrice = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (checkedTextViewPrice == null) {
                break missingId;
            }

            id = R.id.imageViewInfo;
            ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewInfo == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.textViewItemFeaturesColor;
            CheckedTextView textViewItemFeaturesColor = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewItemFeaturesColor == null) {
                break missingId;
            }

            id = R.id.viewColorAspec;
            // viewColorAspec is typed as a plain View, so any view class with this ID is accepted.
            View viewColorAspec = ViewBindings.findChildViewById(rootView, id);
            if (viewColorAspec == null) {
                break missingId;
            }

            // The root must be a CheckableLinearLayout; a plain LinearLayout or any other type
            // throws ClassCastException even though all five children were found.
            return new ItemPriceColorBinding((CheckableLinearLayout) rootView, checkedTextViewPrice, imageViewInfo,
                    radioButton, textViewItemFeaturesColor, viewColorAspec);
        }
        // This point is only reached through a break, and getResourceName turns the stored id into
        // a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
