/*
 * Binds the saved_search_cell layout, a ConstraintLayout root with two images and three text
 * views, to final fields. inflate builds the tree and calls bind. bind can also take a view
 * inflated elsewhere, as long as its root is a ConstraintLayout carrying all five ids. bind
 * searches in a fixed order: imageViewSavedIcon, savedSearchImage, then the filters, location and
 * MMY texts. The first gap ends the search with an exception that names that view.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class SavedSearchCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSavedIcon;

  @NonNull
  public final ImageView savedSearchImage;

  @NonNull
  public final TextView textViewSavedSearchFilters;

  @NonNull
  public final TextView textViewSavedSearchLocation;

  @NonNull
  public final TextView textViewSavedSearchMMY;

  private SavedSearchCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSavedIcon, @NonNull ImageView savedSearchImage,
      @NonNull TextView textViewSavedSearchFilters, @NonNull TextView textViewSavedSearchLocation,
      @NonNull TextView textViewSavedSearchMMY) {
    this.rootView = rootView;
    this.imageViewSavedIcon = imageViewSavedIcon;
    this.savedSearchImage = savedSearchImage;
    this.textViewSavedSearchFilters = textViewSavedSearchFilters;
    this.textViewSavedSearchLocation = textViewSavedSearchLocation;
    this.textViewSavedSearchMMY = textViewSavedSearchMMY;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedSearchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedSearchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view and from returning the parent. The explicit
    // addView below does the attaching, so the binding still wraps the layout's own root.
    View root = inflater.inflate(R.layout.saved_search_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedSearchCellBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.imageViewSavedIcon;
      ImageView imageViewSavedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSavedIcon == null) {
        break missingId;
      }

      id = R.id.savedSearchImage;
      ImageView savedSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchImage == null) {
        break missingId;
      }

      id = R.id.textViewSavedSearchFilters;
      TextView textViewSavedSearchFilters = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavedSearchFilters == null) {
        break missingId;
      }

      // For example, a layout lacking only textViewSavedSearchLocation passes the first three
      // lookups and breaks here, so the message names that id. textViewSavedSearchMMY is never
      // searched.
      id = R.id.textViewSavedSearchLocation;
      TextView textViewSavedSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavedSearchLocation == null) {
        break missingId;
      }

      id = R.id.textViewSavedSearchMMY;
      TextView textViewSavedSearchMMY = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavedSearchMMY == null) {
        break missingId;
      }

      return new SavedSearchCellBinding((ConstraintLayout) rootView, imageViewSavedIcon,
          savedSearchImage, textViewSavedSearchFilters, textViewSavedSearchLocation,
          textViewSavedSearchMMY);
    }
    // Reached only by a break; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
