/*
 * Binds a consumer review row with ten required children under a LinearLayout root: a FrameLayout,
 * an ExpandablePanel, a Button, a RatingBar, five TextViews and a LinearLayout named value.
 * inflate creates the tree from adapter_submodel_review_consumer and passes it to bind. bind looks
 * the children up in field order and stores them through the private constructor only after the
 * last one is found. The first missing child halts the search and its resource name goes into a
 * NullPointerException, so callers never get a binding with a null field.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.util.ExpandablePanel;

public final class AdapterSubmodelReviewConsumerBinding implements ViewBinding {
    /**
     * This is the outer row view. Note the separate field named value, which is another
     * LinearLayout inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout consumerReviewNativeAdContainer;

    /**
     * Typed as ExpandablePanel, so the child with this id must be that class or a subclass, or its
     * lookup throws ClassCastException.
     */
    @NonNull
    public final ExpandablePanel expanablePanel;

    @NonNull
    public final Button expand;

    @NonNull
    public final RatingBar ratingBarSubmodelReviewItemRating;

    @NonNull
    public final TextView textViewSubmodelReviewContent;

    @NonNull
    public final TextView textViewSubmodelReviewCustomer;

    @NonNull
    public final TextView textViewSubmodelReviewDate;

    @NonNull
    public final TextView textViewSubmodelReviewModel;

    @NonNull
    public final TextView textViewSubmodelReviewTitle;

    /**
     * findChildViewById searches the root's children and their subtrees but not the root itself,
     * so value has to be a descendant. If the root is not a ViewGroup at all, every lookup returns
     * null and bind fails on the first one.
     */
    @NonNull
    public final LinearLayout value;

    @NonNull
    public static AdapterSubmodelReviewConsumerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned root is the row. When attachToParent is true,
     * parent must be non-null for addView.
     */
    @NonNull
    public static AdapterSubmodelReviewConsumerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_submodel_review_consumer, parent, false);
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
     * Private, so the ten fields can only be filled by bind after each lookup has returned a view.
     */
    private AdapterSubmodelReviewConsumerBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout consumerReviewNativeAdContainer,
            @NonNull ExpandablePanel expanablePanel, @NonNull Button expand,
            @NonNull RatingBar ratingBarSubmodelReviewItemRating,
            @NonNull TextView textViewSubmodelReviewContent,
            @NonNull TextView textViewSubmodelReviewCustomer,
            @NonNull TextView textViewSubmodelReviewDate,
            @NonNull TextView textViewSubmodelReviewModel,
            @NonNull TextView textViewSubmodelReviewTitle, @NonNull LinearLayout value) {
        this.rootView = rootView;
        this.consumerReviewNativeAdContainer = consumerReviewNativeAdContainer;
        this.expanablePanel = expanablePanel;
        this.expand = expand;
        this.ratingBarSubmodelReviewItemRating = ratingBarSubmodelReviewItemRating;
        this.textViewSubmodelReviewContent = textViewSubmodelReviewContent;
        this.textViewSubmodelReviewCustomer = textViewSubmodelReviewCustomer;
        this.textViewSubmodelReviewDate = textViewSubmodelReviewDate;
        this.textViewSubmodelReviewModel = textViewSubmodelReviewModel;
        this.textViewSubmodelReviewTitle = textViewSubmodelReviewTitle;
        this.value = value;
    }

    @NonNull
    public static AdapterSubmodelReviewConsumerBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that, after a break, it names the child that was not
        // found.
        int id;
        missingId: {
            id = R.id.consumerReviewNativeAdContainer;
            FrameLayout consumerReviewNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (consumerReviewNativeAdContainer == null) {
                break missingId;
            }

            id = R.id.expanablePanel;
            ExpandablePanel expanablePanel = ViewBindings.findChildViewById(rootView, id);
            if (expanablePanel == null) {
                break missingId;
            }

            id = R.id.expand;
            // A child under expand that is not a Button makes this assignment throw
            // ClassCastException rather than break out of the block.
            Button expand = ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }

            id = R.id.ratingBarSubmodelReviewItemRating;
            RatingBar ratingBarSubmodelReviewItemRating = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarSubmodelReviewItemRating == null) {
                break missingId;
            }

            id = R.id.textViewSubmodelReviewContent;
            TextView textViewSubmodelReviewContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubmodelReviewContent == null) {
                break missingId;
            }

            id = R.id.textViewSubmodelReviewCustomer;
            TextView textViewSubmodelReviewCustomer = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubmodelReviewCustomer == null) {
                break missingId;
            }

            id = R.id.textViewSubmodelReviewDate;
            TextView textViewSubmodelReviewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubmodelReviewDate == null) {
                break missingId;
            }

            id = R.id.textViewSubmodelReviewModel;
            TextView textViewSubmodelReviewModel = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubmodelReviewModel == null) {
                break missingId;
            }

            id = R.id.textViewSubmodelReviewTitle;
            TextView textViewSubmodelReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubmodelReviewTitle == null) {
                break missingId;
            }

            id = R.id.value;
            LinearLayout value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded. The cast requires the layout's root to
            // be a LinearLayout.
            return new AdapterSubmodelReviewConsumerBinding((LinearLayout) rootView,
                    consumerReviewNativeAdContainer, expanablePanel, expand,
                    ratingBarSubmodelReviewItemRating, textViewSubmodelReviewContent,
                    textViewSubmodelReviewCustomer, textViewSubmodelReviewDate,
                    textViewSubmodelReviewModel, textViewSubmodelReviewTitle, value);
        }
        // Example: if consumerReviewNativeAdContainer and expanablePanel are found but expand is
        // missing, id is R.id.expand here. The seven later lookups never run, and the message ends
        // with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
