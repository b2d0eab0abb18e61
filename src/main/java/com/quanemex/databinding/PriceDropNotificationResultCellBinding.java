/*
 * Binds the price_drop_notification_result_cell layout, whose ConstraintLayout root holds one
 * image and four text views, to final fields. inflate builds the tree from the layout resource and
 * hands it to bind. bind checks the five children in order and only then casts the root and builds
 * the instance, so a successful return means every field is set. An instance keeps no other state,
 * and its fields stay fixed for its lifetime.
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

public final class PriceDropNotificationResultCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPDR;

  @NonNull
  public final TextView textViewPDRDisplayPrice;

  @NonNull
  public final TextView textViewPDRPriceDropAmount;

  @NonNull
  public final TextView textViewPDRType;

  @NonNull
  public final TextView textViewPDRYMM;

  private PriceDropNotificationResultCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPDR, @NonNull TextView textViewPDRDisplayPrice,
      @NonNull TextView textViewPDRPriceDropAmount, @NonNull TextView textViewPDRType,
      @NonNull TextView textViewPDRYMM) {
    this.rootView = rootView;
    this.imageViewPDR = imageViewPDR;
    this.textViewPDRDisplayPrice = textViewPDRDisplayPrice;
    this.textViewPDRPriceDropAmount = textViewPDRPriceDropAmount;
    this.textViewPDRType = textViewPDRType;
    this.textViewPDRYMM = textViewPDRYMM;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDropNotificationResultCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDropNotificationResultCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent for layout params but with attach off means the returned view is
    // this layout's ConstraintLayout, not the parent, which is what bind expects to cast.
    View root = inflater.inflate(R.layout.price_drop_notification_result_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDropNotificationResultCellBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still holding the lookup that failed. Reaching the
    // return at the end of the block is the only way out without throwing.
    missingId: {
      id = R.id.imageViewPDR;
      ImageView imageViewPDR = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPDR == null) {
        break missingId;
      }

      id = R.id.textViewPDRDisplayPrice;
      TextView textViewPDRDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPDRDisplayPrice == null) {
        break missingId;
      }

      id = R.id.textViewPDRPriceDropAmount;
      TextView textViewPDRPriceDropAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPDRPriceDropAmount == null) {
        break missingId;
      }

      id = R.id.textViewPDRType;
      TextView textViewPDRType = ViewBindings.findChildViewById(rootView, id);
      if (textViewPDRType == null) {
        break missingId;
      }

      id = R.id.textViewPDRYMM;
      TextView textViewPDRYMM = ViewBindings.findChildViewById(rootView, id);
      if (textViewPDRYMM == null) {
        break missingId;
      }

      // ConstraintLayout here must match the root element of the layout. A different root type
      // passes every id check and then throws ClassCastException on this cast.
      return new PriceDropNotificationResultCellBinding((ConstraintLayout) rootView, imageViewPDR,
          textViewPDRDisplayPrice, textViewPDRPriceDropAmount, textViewPDRType, textViewPDRYMM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
