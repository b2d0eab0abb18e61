/*
 * Wraps the card_view_favorite_models layout and exposes its image and two text views. inflate
 * creates the tree and hands its root to bind. bind requires all three children, and on the first
 * one missing it throws a NullPointerException naming that view's resource. getRoot returns the
 * CardView that the binding was built from.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class CardViewFavoriteModelsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewFavoriteModels;

  @NonNull
  public final TextView textViewFavoriteModelsMMY;

  @NonNull
  public final TextView textViewFavoriteModelsSubmodel;

  @NonNull
  public static CardViewFavoriteModelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewFavoriteModelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the call returns the inflated card, not parent, which is what bind
    // expects. Attaching by hand below needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.card_view_favorite_models, parent, false);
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

  private CardViewFavoriteModelsBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewFavoriteModels, @NonNull TextView textViewFavoriteModelsMMY,
      @NonNull TextView textViewFavoriteModelsSubmodel) {
    this.rootView = rootView;
    this.imageViewFavoriteModels = imageViewFavoriteModels;
    this.textViewFavoriteModelsMMY = textViewFavoriteModelsMMY;
    this.textViewFavoriteModelsSubmodel = textViewFavoriteModelsSubmodel;
  }

  @NonNull
  public static CardViewFavoriteModelsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the return to the throw below, with id naming the failed lookup.
    // If the image and textViewFavoriteModelsMMY are found but the submodel text is absent, the
    // submodel id is reported.
    missingId: {
      id = R.id.imageViewFavoriteModels;
      ImageView imageViewFavoriteModels = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFavoriteModels == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteModelsMMY;
      TextView textViewFavoriteModelsMMY = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteModelsMMY == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteModelsSubmodel;
      TextView textViewFavoriteModelsSubmodel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteModelsSubmodel == null) {
        break missingId;
      }

      // Requires a CardView root; otherwise ClassCastException is thrown here, after all three
      // lookups have succeeded.
      return new CardViewFavoriteModelsBinding((CardView) rootView, imageViewFavoriteModels,
          textViewFavoriteModelsMMY, textViewFavoriteModelsSubmodel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
