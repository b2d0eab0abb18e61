/*
 * Binds the fragment_submodel_details_footer layout, a LinearLayout root with four text views, to
 * typed fields. inflate builds the tree and passes it to bind. bind finds each text view by id, in
 * declaration order, before calling the private constructor. A missing view stops bind with a
 * NullPointerException naming that view. Any instance that exists therefore holds four non-null
 * text views.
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

public final class FragmentSubmodelDetailsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCostOfOwnership;

  @NonNull
  public final TextView textViewExteriorColors;

  @NonNull
  public final TextView textViewIncentivesAndRebates;

  @NonNull
  public final TextView textViewSafetyRating;

  @NonNull
  public static FragmentSubmodelDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmodelDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; because attachToRoot is false, the inflated
    // LinearLayout comes back instead of the parent, and the parent is added to below only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_submodel_details_footer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  private FragmentSubmodelDetailsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCostOfOwnership, @NonNull TextView textViewExteriorColors,
      @NonNull TextView textViewIncentivesAndRebates, @NonNull TextView textViewSafetyRating) {
    this.rootView = rootView;
    this.textViewCostOfOwnership = textViewCostOfOwnership;
    this.textViewExteriorColors = textViewExteriorColors;
    this.textViewIncentivesAndRebates = textViewIncentivesAndRebates;
    this.textViewSafetyRating = textViewSafetyRating;
  }

  @NonNull
  public static FragmentSubmodelDetailsFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first, for example
      // textViewCostOfOwnership, is named in the error.
      id = R.id.textViewCostOfOwnership;
      TextView textViewCostOfOwnership = ViewBindings.findChildViewById(rootView, id);
      if (textViewCostOfOwnership == null) {
        break missingId;
      }

      id = R.id.textViewExteriorColors;
      TextView textViewExteriorColors = ViewBindings.findChildViewById(rootView, id);
      if (textViewExteriorColors == null) {
        break missingId;
      }

      id = R.id.textViewIncentivesAndRebates;
      TextView textViewIncentivesAndRebates = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentivesAndRebates == null) {
        break missingId;
      }

      id = R.id.textViewSafetyRating;
      TextView textViewSafetyRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewSafetyRating == null) {
        break missingId;
      }

      // Reached only after all four text views were found; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentSubmodelDetailsFooterBinding((LinearLayout) rootView,
          textViewCostOfOwnership, textViewExteriorColors, textViewIncentivesAndRebates,
          textViewSafetyRating);
    }
    // id still holds the failed id, so a missing textViewSafetyRating produces a message ending
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
