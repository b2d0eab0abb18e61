/*
 * Wraps the fragment_vehicle_details_features_specs layout, a FrameLayout root holding one
 * ListView. inflate builds the tree and hands it to bind, which looks up the ListView by id and
 * either returns a binding or throws when the ListView is absent.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentVehicleDetailsFeaturesSpecsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listViewVDPFeaturesSpecs;

  private FragmentVehicleDetailsFeaturesSpecsBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listViewVDPFeaturesSpecs) {
    this.rootView = rootView;
    this.listViewVDPFeaturesSpecs = listViewVDPFeaturesSpecs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDetailsFeaturesSpecsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDetailsFeaturesSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the root passed to bind is always the
    // layout's FrameLayout and not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vehicle_details_features_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDetailsFeaturesSpecsBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, leaving this block means the ListView was not found under
    // rootView, and id names it in the message.
    missingId: {
      id = R.id.listViewVDPFeaturesSpecs;
      ListView listViewVDPFeaturesSpecs = ViewBindings.findChildViewById(rootView, id);
      if (listViewVDPFeaturesSpecs == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast throws.
      return new FragmentVehicleDetailsFeaturesSpecsBinding((FrameLayout) rootView,
          listViewVDPFeaturesSpecs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
