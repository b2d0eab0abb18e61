/*
 * Binds the frag_vehicle_pricing_cpo layout: a LinearLayout root holding a ListView, a ProgressBar
 * and a Spinner. Both inflate overloads end in bind, which finds each view by id and hands all of
 * them to the private constructor. As a result, every instance has every field filled. If any view
 * is missing, bind throws instead of returning.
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

public final class FragVehiclePricingCpoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBarPricing;

  @NonNull
  public final Spinner spinnerSubmodelStyles;

  private FragVehiclePricingCpoBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull ProgressBar progressBarPricing, @NonNull Spinner spinnerSubmodelStyles) {
    this.rootView = rootView;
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
  public static FragVehiclePricingCpoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVehiclePricingCpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, while
    // parent still supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.frag_vehicle_pricing_cpo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVehiclePricingCpoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the first missing view. For example,
    // if only progressBarPricing is absent, the break happens with id set to
    // R.id.progressBarPricing and the spinner is never looked up.
    missingId: {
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

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new FragVehiclePricingCpoBinding((LinearLayout) rootView, listView, progressBarPricing,
          spinnerSubmodelStyles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
