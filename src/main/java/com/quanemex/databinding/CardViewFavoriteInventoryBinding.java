/*
 * Wraps the card_view_favorite_inventory layout, whose root is a CardView, and exposes nine child
 * views as final fields. These are two color tiles, an image, a rating bar and five text views.
 * inflate creates the view tree and passes its root to bind. bind looks up all nine children in a
 * fixed order and stops at the first id it cannot find, reporting that id in a
 * NullPointerException. Because the constructor is private and reached only from bind, every
 * binding instance has all nine views present.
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

public final class CardViewFavoriteInventoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view kind in the layout under this id satisfies the lookup; the
   * same holds for the interior tile.
   */
  @NonNull
  public final View colorTileFavoriteInventoryExterior;

  @NonNull
  public final View colorTileFavoriteInventoryInterior;

  @NonNull
  public final ImageView imageViewForYouFavoriteInventory;

  @NonNull
  public final RatingBar ratingBarFavoriteInventory;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textViewFavoriteInventoryMMY;

  @NonNull
  public final TextView textViewFavoriteInventoryPrice;

  @NonNull
  public final TextView textViewFavoriteInventoryTrim;

  @NonNull
  public static CardViewFavoriteInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewFavoriteInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card itself rather than parent because attach is false.
    // attachToParent then adds it by hand, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.card_view_favorite_inventory, parent, false);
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

  private CardViewFavoriteInventoryBinding(@NonNull CardView rootView,
      @NonNull View colorTileFavoriteInventoryExterior,
      @NonNull View colorTileFavoriteInventoryInterior,
      @NonNull ImageView imageViewForYouFavoriteInventory,
      @NonNull RatingBar ratingBarFavoriteInventory, @NonNull TextView textView34,
      @NonNull TextView textView66, @NonNull TextView textViewFavoriteInventoryMMY,
      @NonNull TextView textViewFavoriteInventoryPrice,
      @NonNull TextView textViewFavoriteInventoryTrim) {
    this.rootView = rootView;
    this.colorTileFavoriteInventoryExterior = colorTileFavoriteInventoryExterior;
    this.colorTileFavoriteInventoryInterior = colorTileFavoriteInventoryInterior;
    this.imageViewForYouFavoriteInventory = imageViewForYouFavoriteInventory;
    this.ratingBarFavoriteInventory = ratingBarFavoriteInventory;
    this.textView34 = textView34;
    this.textView66 = textView66;
    this.textViewFavoriteInventoryMMY = textViewFavoriteInventoryMMY;
    this.textViewFavoriteInventoryPrice = textViewFavoriteInventoryPrice;
    this.textViewFavoriteInventoryTrim = textViewFavoriteInventoryTrim;
  }

  @NonNull
  public static CardViewFavoriteInventoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the fields, and id is reassigned before each one. After a
    // break it therefore holds the first missing id. For example, if the first five views exist
    // but textView66 does not, the block exits at that check. The exception then names textView66
    // and the last three lookups are never tried.
    missingId: {
      id = R.id.colorTileFavoriteInventoryExterior;
      View colorTileFavoriteInventoryExterior = ViewBindings.findChildViewById(rootView, id);
      if (colorTileFavoriteInventoryExterior == null) {
        break missingId;
      }

      id = R.id.colorTileFavoriteInventoryInterior;
      View colorTileFavoriteInventoryInterior = ViewBindings.findChildViewById(rootView, id);
      if (colorTileFavoriteInventoryInterior == null) {
        break missingId;
      }

      id = R.id.imageViewForYouFavoriteInventory;
      ImageView imageViewForYouFavoriteInventory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForYouFavoriteInventory == null) {
        break missingId;
      }

      id = R.id.ratingBarFavoriteInventory;
      RatingBar ratingBarFavoriteInventory = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFavoriteInventory == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteInventoryMMY;
      TextView textViewFavoriteInventoryMMY = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteInventoryMMY == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteInventoryPrice;
      TextView textViewFavoriteInventoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteInventoryPrice == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteInventoryTrim;
      TextView textViewFavoriteInventoryTrim = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteInventoryTrim == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException.
      return new CardViewFavoriteInventoryBinding((CardView) rootView,
          colorTileFavoriteInventoryExterior, colorTileFavoriteInventoryInterior,
          imageViewForYouFavoriteInventory, ratingBarFavoriteInventory, textView34, textView66,
          textViewFavoriteInventoryMMY, textViewFavoriteInventoryPrice,
          textViewFavoriteInventoryTrim);
    }
    // getResourceName converts the numeric id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
