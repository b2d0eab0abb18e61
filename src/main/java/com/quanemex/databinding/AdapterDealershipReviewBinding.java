/*
 * Binds a review row by finding a RatingBar and four TextViews under a LinearLayout root and
 * storing them in final fields. inflate builds the tree from adapter_dealership_review and defers
 * to bind. bind checks the five children in order and throws a NullPointerException naming the
 * first missing one, so any returned instance has all five set.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class AdapterDealershipReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the only child that is not a TextView. Its lookup throws ClassCastException if the
     * view under rating_bar is some other widget.
     */
    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView reviewAuthor;

    @NonNull
    public final TextView reviewBody;

    @NonNull
    public final TextView reviewDate;

    @NonNull
    public final TextView reviewTitle;

    @NonNull
    public static AdapterDealershipReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDealershipReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters here. The attach step below needs it to
        // be non-null.
        View root = inflater.inflate(R.layout.adapter_dealership_review, parent, false);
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
     * Private, so instances come only from bind after all five lookups pass.
     */
    private AdapterDealershipReviewBinding(@NonNull LinearLayout rootView,
            @NonNull RatingBar ratingBar, @NonNull TextView reviewAuthor,
            @NonNull TextView reviewBody, @NonNull TextView reviewDate,
            @NonNull TextView reviewTitle) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.reviewAuthor = reviewAuthor;
        this.reviewBody = reviewBody;
        this.reviewDate = reviewDate;
        this.reviewTitle = reviewTitle;
    }

    @NonNull
    public static AdapterDealershipReviewBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so the throw below can name the child that stopped the
        // search.
        int id;
        missingId: {
            id = R.id.rating_bar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.review_author;
            TextView reviewAuthor = ViewBindings.findChildViewById(rootView, id);
            if (reviewAuthor == null) {
                break missingId;
            }

            id = R.id.review_body;
            TextView reviewBody = ViewBindings.findChildViewById(rootView, id);
            if (reviewBody == null) {
                break missingId;
            }

            id = R.id.review_date;
            TextView reviewDate = ViewBindings.findChildViewById(rootView, id);
            if (reviewDate == null) {
                break missingId;
            }

            id = R.id.review_title;
            TextView reviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (reviewTitle == null) {
                break missingId;
            }

            return new AdapterDealershipReviewBinding((LinearLayout) rootView, ratingBar,
                    reviewAuthor, reviewBody, reviewDate, reviewTitle);
        }
        // Example: a tree with rating_bar and review_author but no review_body leaves id at
        // R.id.review_body, and review_date and review_title are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
