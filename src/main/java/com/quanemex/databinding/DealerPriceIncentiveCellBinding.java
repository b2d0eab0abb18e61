/*
 * Binds the dealer_price_incentive_cell layout, a ConstraintLayout root also held as
 * layoutIncentiveCell, to its info icon and its amount, expiry-date and title text views. Both
 * inflate overloads go through bind, which resolves the four children by id in a fixed order and
 * builds the holder only once all are found; the first missing id ends binding with
 * NullPointerException.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class DealerPriceIncentiveCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewIncentiveInfo;

  @NonNull
  public final ConstraintLayout layoutIncentiveCell;

  @NonNull
  public final TextView textViewIncentiveAmount;

  @NonNull
  public final TextView textViewIncentiveExpDate;

  @NonNull
  public final TextView textViewIncentiveTitle;

  private DealerPriceIncentiveCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewIncentiveInfo, @NonNull ConstraintLayout layoutIncentiveCell,
      @NonNull TextView textViewIncentiveAmount, @NonNull TextView textViewIncentiveExpDate,
      @NonNull TextView textViewIncentiveTitle) {
    this.rootView = rootView;
    this.imageViewIncentiveInfo = imageViewIncentiveInfo;
    this.layoutIncentiveCell = layoutIncentiveCell;
    this.textViewIncentiveAmount = textViewIncentiveAmount;
    this.textViewIncentiveExpDate = textViewIncentiveExpDate;
    this.textViewIncentiveTitle = textViewIncentiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerPriceIncentiveCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerPriceIncentiveCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; if attachToParent is true the parent must be
    // non-null, and the root stays added even when bind then throws.
    View root = inflater.inflate(R.layout.dealer_price_incentive_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerPriceIncentiveCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the root cast below, so a missing info icon is reported as
      // NullPointerException whatever the root's type.
      id = R.id.imageViewIncentiveInfo;
      ImageView imageViewIncentiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIncentiveInfo == null) {
        break missingId;
      }

      // Taken from the root, not by id: a root that is not a ConstraintLayout but has the info
      // icon throws ClassCastException here, before the text views are checked.
      ConstraintLayout layoutIncentiveCell = (ConstraintLayout) rootView;

      id = R.id.textViewIncentiveAmount;
      TextView textViewIncentiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveAmount == null) {
        break missingId;
      }

      // Example: with both the expiry-date and title views absent, binding stops here and the
      // message names only textViewIncentiveExpDate's resource.
      id = R.id.textViewIncentiveExpDate;
      TextView textViewIncentiveExpDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveExpDate == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveTitle;
      TextView textViewIncentiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveTitle == null) {
        break missingId;
      }

      return new DealerPriceIncentiveCellBinding((ConstraintLayout) rootView,
          imageViewIncentiveInfo, layoutIncentiveCell, textViewIncentiveAmount,
          textViewIncentiveExpDate, textViewIncentiveTitle);
    }
    // id still holds the constant assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
