/*
 * Wraps the frag_submodel_reviews_consumers layout and holds typed references to its LinearLayout
 * root, a ListView, a ProgressBar and a TextView. Both inflate overloads end in bind, which looks
 * up each child by id in turn. bind builds the instance only when all three lookups succeed, and
 * otherwise throws, naming the first id it could not find. The constructor is private, so every
 * instance comes from bind and none of its fields is null or ever changes.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragSubmodelReviewsConsumersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewSubmodelReviewCustomer;

  @NonNull
  public final ProgressBar progressBarSubmodelReviews;

  @NonNull
  public final TextView textViewemptySubmodelReviews;

  @NonNull
  public static FragSubmodelReviewsConsumersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the inflated root gets no layout params from a parent
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSubmodelReviewsConsumersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by hand below. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.frag_submodel_reviews_consumers, parent, false);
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

  private FragSubmodelReviewsConsumersBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewSubmodelReviewCustomer,
      @NonNull ProgressBar progressBarSubmodelReviews,
      @NonNull TextView textViewemptySubmodelReviews) {
    this.rootView = rootView;
    this.listViewSubmodelReviewCustomer = listViewSubmodelReviewCustomer;
    this.progressBarSubmodelReviews = progressBarSubmodelReviews;
    this.textViewemptySubmodelReviews = textViewemptySubmodelReviews;
  }

  @NonNull
  public static FragSubmodelReviewsConsumersBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.listViewSubmodelReviewCustomer;
      // Each lookup that returns null jumps to the end of the labelled block while id still holds
      // the id that failed, so the later lookups are skipped.
      ListView listViewSubmodelReviewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (listViewSubmodelReviewCustomer == null) {
        break missingId;
      }

      id = R.id.progressBarSubmodelReviews;
      ProgressBar progressBarSubmodelReviews = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSubmodelReviews == null) {
        break missingId;
      }

      id = R.id.textViewemptySubmodelReviews;
      TextView textViewemptySubmodelReviews = ViewBindings.findChildViewById(rootView, id);
      if (textViewemptySubmodelReviews == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragSubmodelReviewsConsumersBinding((LinearLayout) rootView,
          listViewSubmodelReviewCustomer, progressBarSubmodelReviews, textViewemptySubmodelReviews);
    }
    // Reached only through a break. getResourceName turns the failed id into the
    // package:type/entry form, for example a name ending in id/progressBarSubmodelReviews.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
