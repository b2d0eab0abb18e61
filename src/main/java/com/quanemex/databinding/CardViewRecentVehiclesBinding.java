/*
 * Wraps the card_view_recent_vehicles layout and exposes an image, a rating bar and two text
 * views. inflate produces the view tree and hands its root to bind. bind looks up the four
 * children in declaration order, and the first absent one ends the search with a
 * NullPointerException naming it. On success the private constructor stores every view, and
 * getRoot returns the CardView root.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class CardViewRecentVehiclesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewRecentVehicle;

  /**
   * Declared as RatingBar, so the view carrying this id in the layout must be a RatingBar; a
   * different type fails the typed lookup rather than yielding null.
   */
  @NonNull
  public final RatingBar ratingBarRecentVehicle;

  @NonNull
  public final TextView textViewRecentVehicleMakeModelYear;

  @NonNull
  public final TextView textViewRecentVehiclesAvgRating;

  @NonNull
  public static CardViewRecentVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewRecentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the card itself, which bind casts. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.card_view_recent_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private CardViewRecentVehiclesBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewRecentVehicle, @NonNull RatingBar ratingBarRecentVehicle,
      @NonNull TextView textViewRecentVehicleMakeModelYear,
      @NonNull TextView textViewRecentVehiclesAvgRating) {
    this.rootView = rootView;
    this.imageViewRecentVehicle = imageViewRecentVehicle;
    this.ratingBarRecentVehicle = ratingBarRecentVehicle;
    this.textViewRecentVehicleMakeModelYear = textViewRecentVehicleMakeModelYear;
    this.textViewRecentVehiclesAvgRating = textViewRecentVehiclesAvgRating;
  }

  @NonNull
  public static CardViewRecentVehiclesBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before each lookup, the throw after this block always names the
    // failing one. If the image is present but ratingBarRecentVehicle is not, the two text views
    // are never looked up and the rating bar's id is reported.
    missingId: {
      id = R.id.imageViewRecentVehicle;
      ImageView imageViewRecentVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecentVehicle == null) {
        break missingId;
      }

      id = R.id.ratingBarRecentVehicle;
      RatingBar ratingBarRecentVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRecentVehicle == null) {
        break missingId;
      }

      id = R.id.textViewRecentVehicleMakeModelYear;
      TextView textViewRecentVehicleMakeModelYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecentVehicleMakeModelYear == null) {
        break missingId;
      }

      id = R.id.textViewRecentVehiclesAvgRating;
      TextView textViewRecentVehiclesAvgRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecentVehiclesAvgRating == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless rootView is a CardView.
      return new CardViewRecentVehiclesBinding((CardView) rootView, imageViewRecentVehicle,
          ratingBarRecentVehicle, textViewRecentVehicleMakeModelYear,
          textViewRecentVehiclesAvgRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
