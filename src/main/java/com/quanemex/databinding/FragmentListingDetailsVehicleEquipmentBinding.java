/*
 * Inflates fragment_listing_details_vehicle_equipment and binds its three TextViews under a
 * LinearLayout root. Inflation flows through bind, which checks the ids in the order installed
 * options, no installed options, standard features, and stops at the first one absent, reporting
 * it by resource name. The resulting holder is immutable; its fields are only read afterward.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentListingDetailsVehicleEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewInstalledOptions;

  @NonNull
  public final TextView textViewNoInstalledOptions;

  @NonNull
  public final TextView textViewStandardFeatures;

  private FragmentListingDetailsVehicleEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewInstalledOptions, @NonNull TextView textViewNoInstalledOptions,
      @NonNull TextView textViewStandardFeatures) {
    this.rootView = rootView;
    this.textViewInstalledOptions = textViewInstalledOptions;
    this.textViewNoInstalledOptions = textViewNoInstalledOptions;
    this.textViewStandardFeatures = textViewStandardFeatures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingDetailsVehicleEquipmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingDetailsVehicleEquipmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated LinearLayout itself; the parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_listing_details_vehicle_equipment, parent, 
      false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingDetailsVehicleEquipmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and falls through to the error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.textViewInstalledOptions;
      TextView textViewInstalledOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstalledOptions == null) {
        break missingId;
      }

      id = R.id.textViewNoInstalledOptions;
      TextView textViewNoInstalledOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoInstalledOptions == null) {
        break missingId;
      }

      id = R.id.textViewStandardFeatures;
      TextView textViewStandardFeatures = ViewBindings.findChildViewById(rootView, id);
      if (textViewStandardFeatures == null) {
        break missingId;
      }

      // Construction happens only once all three lookups are non-null; the root must be a
      // LinearLayout or the cast throws.
      return new FragmentListingDetailsVehicleEquipmentBinding((LinearLayout) rootView,
          textViewInstalledOptions, textViewNoInstalledOptions, textViewStandardFeatures);
    }
    // getResourceName turns the numeric id into a readable name, so a missing
    // textViewStandardFeatures is reported as package:id/textViewStandardFeatures.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
