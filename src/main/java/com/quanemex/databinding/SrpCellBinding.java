/*
 * Binds the srp_cell layout, a ConstraintLayout whose fifteen required descendants are one
 * ImageButton, two ImageViews, nine TextViews and three plain Views. inflate creates the views and
 * hands the root to bind. bind resolves every child by ID in a fixed order and stops at the first
 * absent one. The resulting binding keeps those references in public final fields, so a caller
 * holding it reuses them instead of searching the hierarchy again.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class SrpCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonInventoryFavorite;

  @NonNull
  public final ImageView dealTypeImage;

  @NonNull
  public final TextView dealTypeTextView;

  /**
   * Typed only as View, so the layout may use any widget for this tile. Callers needing a more
   * specific type must cast it themselves.
   */
  @NonNull
  public final View srpExteriorColorTile;

  @NonNull
  public final View srpInteriorColorTile;

  @NonNull
  public final ImageView srpVehicleImage;

  @NonNull
  public final TextView textViewSrpDealerDistance;

  @NonNull
  public final TextView textViewSrpDealerLabel;

  @NonNull
  public final TextView textViewSrpLoan;

  @NonNull
  public final TextView textViewSrpMakeModel;

  @NonNull
  public final TextView textViewSrpPrice;

  @NonNull
  public final TextView textViewSrpPriceType;

  @NonNull
  public final TextView textViewSrpTrim;

  @NonNull
  public final TextView textViewSrpUsedMiles;

  /**
   * Bound through the ID named view. Like the two color tiles, it accepts any View subclass.
   */
  @NonNull
  public final View view;

  @NonNull
  public static SrpCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the cell's own root rather than parent. That
    // root is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.srp_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private so instances come only from bind, which passes every argument only after it has been
   * found and is non-null.
   */
  private SrpCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonInventoryFavorite, @NonNull ImageView dealTypeImage,
      @NonNull TextView dealTypeTextView, @NonNull View srpExteriorColorTile,
      @NonNull View srpInteriorColorTile, @NonNull ImageView srpVehicleImage,
      @NonNull TextView textViewSrpDealerDistance, @NonNull TextView textViewSrpDealerLabel,
      @NonNull TextView textViewSrpLoan, @NonNull TextView textViewSrpMakeModel,
      @NonNull TextView textViewSrpPrice, @NonNull TextView textViewSrpPriceType,
      @NonNull TextView textViewSrpTrim, @NonNull TextView textViewSrpUsedMiles,
      @NonNull View view) {
    this.rootView = rootView;
    this.buttonInventoryFavorite = buttonInventoryFavorite;
    this.dealTypeImage = dealTypeImage;
    this.dealTypeTextView = dealTypeTextView;
    this.srpExteriorColorTile = srpExteriorColorTile;
    this.srpInteriorColorTile = srpInteriorColorTile;
    this.srpVehicleImage = srpVehicleImage;
    this.textViewSrpDealerDistance = textViewSrpDealerDistance;
    this.textViewSrpDealerLabel = textViewSrpDealerLabel;
    this.textViewSrpLoan = textViewSrpLoan;
    this.textViewSrpMakeModel = textViewSrpMakeModel;
    this.textViewSrpPrice = textViewSrpPrice;
    this.textViewSrpPriceType = textViewSrpPriceType;
    this.textViewSrpTrim = textViewSrpTrim;
    this.textViewSrpUsedMiles = textViewSrpUsedMiles;
    this.view = view;
  }

  @NonNull
  public static SrpCellBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. Reordering them changes
      // which ID the error reports when several views are missing at once.
      id = R.id.buttonInventoryFavorite;
      ImageButton buttonInventoryFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonInventoryFavorite == null) {
        break missingId;
      }

      id = R.id.dealTypeImage;
      ImageView dealTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (dealTypeImage == null) {
        break missingId;
      }

      id = R.id.dealTypeTextView;
      TextView dealTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealTypeTextView == null) {
        break missingId;
      }

      id = R.id.srpExteriorColorTile;
      // Because the variable is a plain View, a descendant of any type with this ID is accepted.
      // In the typed lookups above, a view of the wrong class would instead throw
      // ClassCastException on assignment rather than reach the missing-ID path.
      View srpExteriorColorTile = ViewBindings.findChildViewById(rootView, id);
      if (srpExteriorColorTile == null) {
        break missingId;
      }

      id = R.id.srpInteriorColorTile;
      View srpInteriorColorTile = ViewBindings.findChildViewById(rootView, id);
      if (srpInteriorColorTile == null) {
        break missingId;
      }

      id = R.id.srpVehicleImage;
      ImageView srpVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (srpVehicleImage == null) {
        break missingId;
      }

      id = R.id.textViewSrpDealerDistance;
      TextView textViewSrpDealerDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpDealerDistance == null) {
        break missingId;
      }

      id = R.id.textViewSrpDealerLabel;
      TextView textViewSrpDealerLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpDealerLabel == null) {
        break missingId;
      }

      // For example, if the layout lacks both textViewSrpLoan and textViewSrpTrim, the block
      // breaks here with id equal to R.id.textViewSrpLoan. Only the loan view is named, and the
      // trim view is never checked.
      id = R.id.textViewSrpLoan;
      TextView textViewSrpLoan = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpLoan == null) {
        break missingId;
      }

      id = R.id.textViewSrpMakeModel;
      TextView textViewSrpMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpMakeModel == null) {
        break missingId;
      }

      id = R.id.textViewSrpPrice;
      TextView textViewSrpPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpPrice == null) {
        break missingId;
      }

      id = R.id.textViewSrpPriceType;
      TextView textViewSrpPriceType = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpPriceType == null) {
        break missingId;
      }

      id = R.id.textViewSrpTrim;
      TextView textViewSrpTrim = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpTrim == null) {
        break missingId;
      }

      id = R.id.textViewSrpUsedMiles;
      TextView textViewSrpUsedMiles = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpUsedMiles == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException, which bypasses the missing-ID message.
      return new SrpCellBinding((ConstraintLayout) rootView, buttonInventoryFavorite, dealTypeImage,
          dealTypeTextView, srpExteriorColorTile, srpInteriorColorTile, srpVehicleImage,
          textViewSrpDealerDistance, textViewSrpDealerLabel, textViewSrpLoan, textViewSrpMakeModel,
          textViewSrpPrice, textViewSrpPriceType, textViewSrpTrim, textViewSrpUsedMiles, view);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
