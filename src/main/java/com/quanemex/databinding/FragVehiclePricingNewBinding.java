/*
 * Binds the frag_vehicle_pricing_new layout: a LinearLayout root holding a status LinearLayout, a
 * ListView, a ProgressBar and a Spinner. The inflate overloads produce the root view and pass it
 * to bind. bind resolves the four children in a fixed order, and only the constructor it calls
 * creates instances, so a returned binding never holds a null field.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragVehiclePricingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutPricingStatus;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBarPricing;

  @NonNull
  public final Spinner spinnerSubmodelStyles;

  private FragVehiclePricingNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutPricingStatus, @NonNull ListView listView,
      @NonNull ProgressBar progressBarPricing, @NonNull Spinner spinnerSubmodelStyles) {
    this.rootView = rootView;
    this.linearLayoutPricingStatus = linearLayoutPricingStatus;
    this.listView = listView;
    this.progressBarPricing = progressBarPricing;
    this.spinnerSubmodelStyles = spinnerSubmodelStyles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVehiclePricingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent layout params and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVehiclePricingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; with true it would return
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.frag_vehicle_pricing_new, parent, false);
    if (attachToParent) {
      // The layout is attached only after inflation, and a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVehiclePricingNewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the exception names. If both listView and
    // spinnerSubmodelStyles are missing, only listView is reported, because the first break skips
    // the rest.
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

      // Casting requires the layout's root element to be a LinearLayout.
      return new FragVehiclePricingNewBinding((LinearLayout) rootView, linearLayoutPricingStatus,
          listView, progressBarPricing, spinnerSubmodelStyles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
