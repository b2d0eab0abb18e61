/*
 * Wraps the adapter_vehicle_make layout and exposes its logo image and make label as typed fields.
 * Both inflate overloads end in bind, which finds each required child by id and builds the binding
 * only when all are present; getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class AdapterVehicleMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dealerMakeLogoImageView;

  @NonNull
  public final TextView vehicleMake;

  @NonNull
  public static AdapterVehicleMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVehicleMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, but the layout's own root is
    // returned, which bind needs. Because of the manual addView below, parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_vehicle_make, parent, false);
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

  private AdapterVehicleMakeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dealerMakeLogoImageView, @NonNull TextView vehicleMake) {
    this.rootView = rootView;
    this.dealerMakeLogoImageView = dealerMakeLogoImageView;
    this.vehicleMake = vehicleMake;
  }

  @NonNull
  public static AdapterVehicleMakeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried. If the
    // image is found but vehicle_make is not, the message names vehicle_make.
    missingId: {
      id = R.id.dealerMakeLogoImageView;
      ImageView dealerMakeLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealerMakeLogoImageView == null) {
        break missingId;
      }

      id = R.id.vehicle_make;
      TextView vehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMake == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException.
      return new AdapterVehicleMakeBinding((LinearLayout) rootView, dealerMakeLogoImageView,
          vehicleMake);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
