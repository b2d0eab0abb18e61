/*
 * Inflates fragment_listing_details_vehicle_highlights and collects fourteen child views under a
 * LinearLayout root. Control runs from inflate into bind, which checks the ids one by one in
 * declaration order and either builds the holder with all fourteen or throws for the first one
 * absent. One field is a LinearLayout and two are plain View rather than TextView, so the lookups
 * differ only in the type each result is assigned to. The holder never changes after construction.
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

public final class FragmentListingDetailsVehicleHighlightsBinding implements ViewBinding {
  /**
   * Returned by getRoot; every field below is a descendant of it found during bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMileage;

  @NonNull
  public final TextView textViewCopyVinAndStock;

  @NonNull
  public final TextView textViewDriveTrain;

  @NonNull
  public final TextView textViewExteriorColorName;

  @NonNull
  public final TextView textViewInteriorColorName;

  @NonNull
  public final TextView textViewMileage;

  @NonNull
  public final TextView textViewMpg;

  @NonNull
  public final TextView textViewStock;

  @NonNull
  public final TextView textViewTrim;

  @NonNull
  public final TextView textViewVin;

  @NonNull
  public final TextView textViewYearMakeModel;

  @NonNull
  public final TextView textViewYearMakeModelCaption;

  /**
   * Typed only as View, so any widget class placed under this id in the layout satisfies the
   * binding.
   */
  @NonNull
  public final View viewExteriorColor;

  @NonNull
  public final View viewInteriorColor;

  /**
   * Private and takes all fifteen views, so the only way to obtain an instance is through bind
   * once every lookup has passed.
   */
  private FragmentListingDetailsVehicleHighlightsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMileage, @NonNull TextView textViewCopyVinAndStock,
      @NonNull TextView textViewDriveTrain, @NonNull TextView textViewExteriorColorName,
      @NonNull TextView textViewInteriorColorName, @NonNull TextView textViewMileage,
      @NonNull TextView textViewMpg, @NonNull TextView textViewStock, @NonNull TextView textViewTrim,
      @NonNull TextView textViewVin, @NonNull TextView textViewYearMakeModel,
      @NonNull TextView textViewYearMakeModelCaption, @NonNull View viewExteriorColor,
      @NonNull View viewInteriorColor) {
    this.rootView = rootView;
    this.layoutMileage = layoutMileage;
    this.textViewCopyVinAndStock = textViewCopyVinAndStock;
    this.textViewDriveTrain = textViewDriveTrain;
    this.textViewExteriorColorName = textViewExteriorColorName;
    this.textViewInteriorColorName = textViewInteriorColorName;
    this.textViewMileage = textViewMileage;
    this.textViewMpg = textViewMpg;
    this.textViewStock = textViewStock;
    this.textViewTrim = textViewTrim;
    this.textViewVin = textViewVin;
    this.textViewYearMakeModel = textViewYearMakeModel;
    this.textViewYearMakeModelCaption = textViewYearMakeModelCaption;
    this.viewExteriorColor = viewExteriorColor;
    this.viewInteriorColor = viewInteriorColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingDetailsVehicleHighlightsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingDetailsVehicleHighlightsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.fragment_listing_details_vehicle_highlights, parent, 
      false);
    // Requires a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingDetailsVehicleHighlightsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below without a
    // chain of nested ifs.
    missingId: {
      id = R.id.layoutMileage;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view of the wrong class under this id fails here with ClassCastException
      // instead of reaching the null check.
      LinearLayout layoutMileage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMileage == null) {
        break missingId;
      }

      id = R.id.textViewCopyVinAndStock;
      TextView textViewCopyVinAndStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyVinAndStock == null) {
        break missingId;
      }

      id = R.id.textViewDriveTrain;
      TextView textViewDriveTrain = ViewBindings.findChildViewById(rootView, id);
      if (textViewDriveTrain == null) {
        break missingId;
      }

      id = R.id.textViewExteriorColorName;
      TextView textViewExteriorColorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewExteriorColorName == null) {
        break missingId;
      }

      id = R.id.textViewInteriorColorName;
      TextView textViewInteriorColorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInteriorColorName == null) {
        break missingId;
      }

      id = R.id.textViewMileage;
      TextView textViewMileage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMileage == null) {
        break missingId;
      }

      id = R.id.textViewMpg;
      TextView textViewMpg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMpg == null) {
        break missingId;
      }

      id = R.id.textViewStock;
      TextView textViewStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewStock == null) {
        break missingId;
      }

      id = R.id.textViewTrim;
      TextView textViewTrim = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrim == null) {
        break missingId;
      }

      id = R.id.textViewVin;
      TextView textViewVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewVin == null) {
        break missingId;
      }

      id = R.id.textViewYearMakeModel;
      TextView textViewYearMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearMakeModel == null) {
        break missingId;
      }

      id = R.id.textViewYearMakeModelCaption;
      TextView textViewYearMakeModelCaption = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearMakeModelCaption == null) {
        break missingId;
      }

      id = R.id.viewExteriorColor;
      // As with the exterior swatch, no cast narrower than View happens here, so only absence can
      // make this lookup fail.
      View viewExteriorColor = ViewBindings.findChildViewById(rootView, id);
      if (viewExteriorColor == null) {
        break missingId;
      }

      id = R.id.viewInteriorColor;
      View viewInteriorColor = ViewBindings.findChildViewById(rootView, id);
      if (viewInteriorColor == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since many neighbors
      // share the TextView type and a swap would still compile while wiring the wrong views.
      return new FragmentListingDetailsVehicleHighlightsBinding((LinearLayout) rootView,
          layoutMileage, textViewCopyVinAndStock, textViewDriveTrain, textViewExteriorColorName,
          textViewInteriorColorName, textViewMileage, textViewMpg, textViewStock, textViewTrim,
          textViewVin, textViewYearMakeModel, textViewYearMakeModelCaption, viewExteriorColor,
          viewInteriorColor);
    }
    // With fourteen ordered checks only the first missing id is reported; if both textViewMpg and
    // textViewVin were absent, the message names textViewMpg because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
