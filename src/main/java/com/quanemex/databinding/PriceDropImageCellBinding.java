/*
 * Binds the price_drop_image_cell layout, a LinearLayout root wrapping one ImageView, to a single
 * field. inflate produces the tree and delegates to bind, which throws if imageViewPriceDropCell
 * is not found among the root's children.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class PriceDropImageCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewPriceDropCell;

  private PriceDropImageCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewPriceDropCell) {
    this.rootView = rootView;
    this.imageViewPriceDropCell = imageViewPriceDropCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDropImageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDropImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_drop_image_cell, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because the view is
    // added here with addView rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDropImageCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewPriceDropCell;
      ImageView imageViewPriceDropCell = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPriceDropCell == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout passes the id check
      // and then fails with ClassCastException.
      return new PriceDropImageCellBinding((LinearLayout) rootView, imageViewPriceDropCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
