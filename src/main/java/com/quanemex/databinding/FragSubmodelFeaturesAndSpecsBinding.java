/*
 * Binds the features-and-specs layout, a LinearLayout holding an ad container, a list view, a
 * progress bar and a style spinner. Callers get an instance from inflate, which inflates the
 * layout and then calls bind, or from bind directly on an already inflated view. Either way every
 * child is looked up before construction, so the public fields are never null.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragSubmodelFeaturesAndSpecsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBarFeaturesAndSpecs;

  @NonNull
  public final Spinner spinnerFeaturesSubmodelStyles;

  /**
   * Stores references only; no listeners or adapters are set here, so configuring the views is
   * left to the caller.
   */
  private FragSubmodelFeaturesAndSpecsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ListView listView,
      @NonNull ProgressBar progressBarFeaturesAndSpecs,
      @NonNull Spinner spinnerFeaturesSubmodelStyles) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.listView = listView;
    this.progressBarFeaturesAndSpecs = progressBarFeaturesAndSpecs;
    this.spinnerFeaturesSubmodelStyles = spinnerFeaturesSubmodelStyles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSubmodelFeaturesAndSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSubmodelFeaturesAndSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the value handed to bind is the layout root itself; when
    // attachToParent is true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.frag_submodel_features_and_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSubmodelFeaturesAndSpecsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null, so only one missing id is reported per failure even if
    // several views are absent; missing both listView and the spinner reports only listView.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progressBarFeaturesAndSpecs;
      ProgressBar progressBarFeaturesAndSpecs = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFeaturesAndSpecs == null) {
        break missingId;
      }

      id = R.id.spinnerFeaturesSubmodelStyles;
      Spinner spinnerFeaturesSubmodelStyles = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFeaturesSubmodelStyles == null) {
        break missingId;
      }

      return new FragSubmodelFeaturesAndSpecsBinding((LinearLayout) rootView, adContainer, listView,
          progressBarFeaturesAndSpecs, spinnerFeaturesSubmodelStyles);
    }
    // The message carries the resource name, such as "com.quanemex:id/listView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here turns a mismatch between the layout and this class into an immediate exception
    // at bind time rather than a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
