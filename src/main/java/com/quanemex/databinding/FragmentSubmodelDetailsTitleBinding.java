/*
 * Binds the fragment_submodel_details_title layout, whose LinearLayout root must contain a
 * TextView with id textViewVehicleTitle, and exposes that view as a final field. Both inflate
 * overloads end in bind, the single place instances are made.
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

public final class FragmentSubmodelDetailsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewVehicleTitle;

  private FragmentSubmodelDetailsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewVehicleTitle) {
    this.rootView = rootView;
    this.textViewVehicleTitle = textViewVehicleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmodelDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmodelDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's own LinearLayout; parent only supplies
    // layout params unless attachToParent adds the root afterward.
    View root = inflater.inflate(R.layout.fragment_submodel_details_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmodelDetailsTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.textViewVehicleTitle;
      // With a single required child, the labeled block either reaches the constructor or breaks
      // with id still equal to this title id.
      TextView textViewVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleTitle == null) {
        break missingId;
      }

      return new FragmentSubmodelDetailsTitleBinding((LinearLayout) rootView, textViewVehicleTitle);
    }
    // With only one id checked, the thrown message can only name the textViewVehicleTitle
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
