/*
 * Binds the price_drop_notification_cell layout, a LinearLayout root holding two images, a nested
 * RecyclerView and two text views, to final fields. Callers get an instance either through
 * inflate, which builds the tree and passes it on, or through bind on a view they already have.
 * bind resolves the five children in a fixed order: imageView25, the indicator, the RecyclerView,
 * then the two texts. It gives up at the first one missing. The RecyclerView is only located here;
 * nothing in this class gives it an adapter or a layout manager.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class PriceDropNotificationCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageViewPriceDropIndicator;

  @NonNull
  public final RecyclerView recyclerViewPriceDropCell;

  @NonNull
  public final TextView textViewPriceDrop;

  @NonNull
  public final TextView textViewPriceDropDate;

  private PriceDropNotificationCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView25, @NonNull ImageView imageViewPriceDropIndicator,
      @NonNull RecyclerView recyclerViewPriceDropCell, @NonNull TextView textViewPriceDrop,
      @NonNull TextView textViewPriceDropDate) {
    this.rootView = rootView;
    this.imageView25 = imageView25;
    this.imageViewPriceDropIndicator = imageViewPriceDropIndicator;
    this.recyclerViewPriceDropCell = recyclerViewPriceDropCell;
    this.textViewPriceDrop = textViewPriceDrop;
    this.textViewPriceDropDate = textViewPriceDropDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDropNotificationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDropNotificationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_drop_notification_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDropNotificationCellBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child not found.
    int id;
    missingId: {
      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageViewPriceDropIndicator;
      ImageView imageViewPriceDropIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPriceDropIndicator == null) {
        break missingId;
      }

      // If both the RecyclerView and textViewPriceDrop are absent, the break happens here and the
      // message names recyclerViewPriceDropCell, because the later ids are never checked.
      id = R.id.recyclerViewPriceDropCell;
      RecyclerView recyclerViewPriceDropCell = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPriceDropCell == null) {
        break missingId;
      }

      id = R.id.textViewPriceDrop;
      TextView textViewPriceDrop = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceDrop == null) {
        break missingId;
      }

      id = R.id.textViewPriceDropDate;
      TextView textViewPriceDropDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceDropDate == null) {
        break missingId;
      }

      return new PriceDropNotificationCellBinding((LinearLayout) rootView, imageView25,
          imageViewPriceDropIndicator, recyclerViewPriceDropCell, textViewPriceDrop,
          textViewPriceDropDate);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
