/*
 * Binds the frag_vehicle_pricing_used layout, whose root is a FrameLayout rather than a
 * LinearLayout. The root holds a status LinearLayout, a ListView, a ProgressBar, a Spinner and a
 * TextView. Inflation and binding follow the same path: inflate builds the view tree, and bind
 * checks all five children before the constructor runs. As a result, either a complete binding is
 * returned or a NullPointerException names the first absent id.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragVehiclePricingUsedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutPricingStatus;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBarPricing;

  @NonNull
  public final Spinner spinnerSubmodelStyles;

  @NonNull
  public final TextView textViewAppraisalNotAvailable;

  private FragVehiclePricingUsedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearLayoutPricingStatus, @NonNull ListView listView,
      @NonNull ProgressBar progressBarPricing, @NonNull Spinner spinnerSubmodelStyles,
      @NonNull TextView textViewAppraisalNotAvailable) {
    this.rootView = rootView;
    this.linearLayoutPricingStatus = linearLayoutPricingStatus;
    this.listView = listView;
    this.progressBarPricing = progressBarPricing;
    this.spinnerSubmodelStyles = spinnerSubmodelStyles;
    this.textViewAppraisalNotAvailable = textViewAppraisalNotAvailable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVehiclePricingUsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVehiclePricingUsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root equal to the layout's top view even when a parent is given;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.frag_vehicle_pricing_used, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVehiclePricingUsedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id pointing at the view that was not found. For example, if all
    // views except textViewAppraisalNotAvailable exist, four lookups succeed, the fifth breaks
    // with id equal to R.id.textViewAppraisalNotAvailable, and that id appears in the message.
    missingId: {
      id = R.id.linearLayoutPricingStatus;
      LinearLayout linearLayoutPricingStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPricingStatus == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBarPricing;
      ProgressBar progressBarPricing = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPricing == null) {
        break missingId;
      }

      id = R.id.spinnerSubmodelStyles;
      Spinner spinnerSubmodelStyles = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubmodelStyles == null) {
        break missingId;
      }

      id = R.id.textViewAppraisalNotAvailable;
      TextView textViewAppraisalNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppraisalNotAvailable == null) {
        break missingId;
      }

      // The FrameLayout cast matches getRoot's return type; a root of another class throws
      // ClassCastException here.
      return new FragVehiclePricingUsedBinding((FrameLayout) rootView, linearLayoutPricingStatus,
          listView, progressBarPricing, spinnerSubmodelStyles, textViewAppraisalNotAvailable);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
