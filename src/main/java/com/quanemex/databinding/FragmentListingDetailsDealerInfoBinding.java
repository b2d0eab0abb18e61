/*
 * Provides typed references into the fragment_listing_details_dealer_info layout: a TableLayout
 * card, a progress bar, a rating bar and five text views under a LinearLayout root. inflate builds
 * the layout and delegates to bind. bind looks each id up under the root one after another and
 * constructs the binding only after all eight are found. Callers that already have the inflated
 * tree can call bind alone. A missing id ends bind with a NullPointerException naming that id.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentListingDetailsDealerInfoBinding implements ViewBinding {
  /**
   * Kept for getRoot; it is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout dealerInfoCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar ratingBarDealershipRating;

  @NonNull
  public final TextView textViewDealershipAddress;

  @NonNull
  public final TextView textViewDealershipDistance;

  @NonNull
  public final TextView textViewDealershipName;

  @NonNull
  public final TextView textViewDealershipPhone;

  @NonNull
  public final TextView textViewDealershipReviews;

  /**
   * Only bind calls this, after confirming all eight views exist, which is what lets every field
   * be declared non-null.
   */
  private FragmentListingDetailsDealerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout dealerInfoCard, @NonNull ProgressBar progressBar,
      @NonNull RatingBar ratingBarDealershipRating,
      @NonNull TextView textViewDealershipAddress, @NonNull TextView textViewDealershipDistance,
      @NonNull TextView textViewDealershipName, @NonNull TextView textViewDealershipPhone,
      @NonNull TextView textViewDealershipReviews) {
    this.rootView = rootView;
    this.dealerInfoCard = dealerInfoCard;
    this.progressBar = progressBar;
    this.ratingBarDealershipRating = ratingBarDealershipRating;
    this.textViewDealershipAddress = textViewDealershipAddress;
    this.textViewDealershipDistance = textViewDealershipDistance;
    this.textViewDealershipName = textViewDealershipName;
    this.textViewDealershipPhone = textViewDealershipPhone;
    this.textViewDealershipReviews = textViewDealershipReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingDetailsDealerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingDetailsDealerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs; parent only lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_listing_details_dealer_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingDetailsDealerInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after an early break it holds the missing one.
    int id;
    missingId: {
      id = R.id.dealerInfoCard;
      TableLayout dealerInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (dealerInfoCard == null) {
        break missingId;
      }

      // The order of these lookups decides which id is named when several are absent: with both
      // progressBar and textViewDealershipName missing, progressBar is reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ratingBarDealershipRating;
      RatingBar ratingBarDealershipRating = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarDealershipRating == null) {
        break missingId;
      }

      id = R.id.textViewDealershipAddress;
      TextView textViewDealershipAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealershipAddress == null) {
        break missingId;
      }

      id = R.id.textViewDealershipDistance;
      TextView textViewDealershipDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealershipDistance == null) {
        break missingId;
      }

      id = R.id.textViewDealershipName;
      TextView textViewDealershipName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealershipName == null) {
        break missingId;
      }

      id = R.id.textViewDealershipPhone;
      TextView textViewDealershipPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealershipPhone == null) {
        break missingId;
      }

      id = R.id.textViewDealershipReviews;
      TextView textViewDealershipReviews = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealershipReviews == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; the LinearLayout cast fails with ClassCastException
      // for a root of another type.
      return new FragmentListingDetailsDealerInfoBinding((LinearLayout) rootView, dealerInfoCard,
          progressBar, ratingBarDealershipRating, textViewDealershipAddress,
          textViewDealershipDistance, textViewDealershipName, textViewDealershipPhone,
          textViewDealershipReviews);
    }
    // Resource name of the missing id, used so the message names the view rather than showing a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
