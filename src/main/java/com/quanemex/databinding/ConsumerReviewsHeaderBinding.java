/*
 * Binds the consumer_reviews_header layout to typed references for its price row, rating bar,
 * rating label, sort spinner and review-count text, with the root LinearLayout also held as
 * consumerReviewsHeader. Both inflate overloads end in bind, which looks up each child by id under
 * the root and builds an instance only when all five are found; otherwise it throws
 * NullPointerException naming the first missing id. The private constructor sets every field once,
 * so a holder always refers to the views it was bound from.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ConsumerReviewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout consumerReviewsHeader;

  @NonNull
  public final LinearLayout linearLayoutPrice;

  @NonNull
  public final RatingBar ratingBarSubmodelReviewRating;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final Spinner spinnerSubmodelReviewSort;

  @NonNull
  public final TextView textViewSubmodelReviewCount;

  private ConsumerReviewsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout consumerReviewsHeader, @NonNull LinearLayout linearLayoutPrice,
      @NonNull RatingBar ratingBarSubmodelReviewRating, @NonNull TextView ratingLabel,
      @NonNull Spinner spinnerSubmodelReviewSort, @NonNull TextView textViewSubmodelReviewCount) {
    this.rootView = rootView;
    this.consumerReviewsHeader = consumerReviewsHeader;
    this.linearLayoutPrice = linearLayoutPrice;
    this.ratingBarSubmodelReviewRating = ratingBarSubmodelReviewRating;
    this.ratingLabel = ratingLabel;
    this.spinnerSubmodelReviewSort = spinnerSubmodelReviewSort;
    this.textViewSubmodelReviewCount = textViewSubmodelReviewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumerReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumerReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attaching happens in addView below,
    // so attachToParent true requires a non-null parent, and if bind then throws, the root has
    // already been added to it.
    View root = inflater.inflate(R.layout.consumer_reviews_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumerReviewsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up by id, so binding a view that is not a LinearLayout
      // throws ClassCastException before any child is checked.
      LinearLayout consumerReviewsHeader = (LinearLayout) rootView;

      id = R.id.linearLayoutPrice;
      LinearLayout linearLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrice == null) {
        break missingId;
      }

      // Children are checked in this fixed order, so if ratingLabel and spinnerSubmodelReviewSort
      // are both absent the message names ratingLabel.
      id = R.id.ratingBarSubmodelReviewRating;
      RatingBar ratingBarSubmodelReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSubmodelReviewRating == null) {
        break missingId;
      }

      id = R.id.ratingLabel;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.spinnerSubmodelReviewSort;
      Spinner spinnerSubmodelReviewSort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubmodelReviewSort == null) {
        break missingId;
      }

      id = R.id.textViewSubmodelReviewCount;
      TextView textViewSubmodelReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmodelReviewCount == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and consumerReviewsHeader return the same view.
      return new ConsumerReviewsHeaderBinding((LinearLayout) rootView, consumerReviewsHeader,
          linearLayoutPrice, ratingBarSubmodelReviewRating, ratingLabel, spinnerSubmodelReviewSort,
          textViewSubmodelReviewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
