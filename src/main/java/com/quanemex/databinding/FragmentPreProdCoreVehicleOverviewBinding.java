/*
 * Holds typed references to the views of the fragment_pre_prod_core_vehicle_overview layout: one
 * image view, one inner FrameLayout, one progress bar and seven text views under a FrameLayout
 * root. Both inflate overloads end in bind. bind looks up each id in a fixed order and either
 * builds the holder or throws on the first id it cannot find. After that the object holds only
 * these final references, so callers read the fields instead of repeating view lookups.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentPreProdCoreVehicleOverviewBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and typed as FrameLayout because bind casts the
   * root to that type before passing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewPreProdCoreGallery;

  @NonNull
  public final FrameLayout layoutPreProdCoreGallery;

  @NonNull
  public final ProgressBar progressBarPreProdCore;

  @NonNull
  public final TextView textViewPreProdCoreGallery;

  @NonNull
  public final TextView textViewPreProdCorePriceRange;

  @NonNull
  public final TextView textViewPreProdCorePriceTitle;

  @NonNull
  public final TextView textViewPreProdCoreReleaseDate;

  @NonNull
  public final TextView textViewPreProdCoreReleaseDateTitle;

  @NonNull
  public final TextView textViewPreProdCoreReview;

  @NonNull
  public final TextView textViewPreProdCoreYearMakeModel;

  /**
   * Private, so bind is the only way to build an instance. That is what lets every field be
   * non-null: bind reaches this call only after all ten lookups succeed.
   */
  private FragmentPreProdCoreVehicleOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewPreProdCoreGallery,
      @NonNull FrameLayout layoutPreProdCoreGallery, @NonNull ProgressBar progressBarPreProdCore,
      @NonNull TextView textViewPreProdCoreGallery, @NonNull TextView textViewPreProdCorePriceRange,
      @NonNull TextView textViewPreProdCorePriceTitle,
      @NonNull TextView textViewPreProdCoreReleaseDate,
      @NonNull TextView textViewPreProdCoreReleaseDateTitle,
      @NonNull TextView textViewPreProdCoreReview, @NonNull TextView textViewPreProdCoreYearMakeModel) {
    this.rootView = rootView;
    this.imageViewPreProdCoreGallery = imageViewPreProdCoreGallery;
    this.layoutPreProdCoreGallery = layoutPreProdCoreGallery;
    this.progressBarPreProdCore = progressBarPreProdCore;
    this.textViewPreProdCoreGallery = textViewPreProdCoreGallery;
    this.textViewPreProdCorePriceRange = textViewPreProdCorePriceRange;
    this.textViewPreProdCorePriceTitle = textViewPreProdCorePriceTitle;
    this.textViewPreProdCoreReleaseDate = textViewPreProdCoreReleaseDate;
    this.textViewPreProdCoreReleaseDateTitle = textViewPreProdCoreReleaseDateTitle;
    this.textViewPreProdCoreReview = textViewPreProdCoreReview;
    this.textViewPreProdCoreYearMakeModel = textViewPreProdCoreYearMakeModel;
  }

  /**
   * Returns the same view that bind received, so whatever the caller places on screen is exactly
   * the tree these fields point into.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
   * and the caller must add it somewhere.
   */
  @NonNull
  public static FragmentPreProdCoreVehicleOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, even when a parent is given, so parent only supplies
   * LayoutParams and the call returns the layout's own root. With true, LayoutInflater would
   * return parent instead, and bind would search the wrong view.
   */
  @NonNull
  public static FragmentPreProdCoreVehicleOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pre_prod_core_vehicle_overview, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreProdCoreVehicleOverviewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every null check breaks out of this block and skips the return, so reaching the code after
    // the block always means a view was missing.
    missingId: {
      id = R.id.imageViewPreProdCoreGallery;
      // findChildViewById searches the children of rootView and their descendants, so the root
      // itself never matches one of these ids.
      ImageView imageViewPreProdCoreGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreProdCoreGallery == null) {
        break missingId;
      }

      id = R.id.layoutPreProdCoreGallery;
      FrameLayout layoutPreProdCoreGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreProdCoreGallery == null) {
        break missingId;
      }

      id = R.id.progressBarPreProdCore;
      ProgressBar progressBarPreProdCore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPreProdCore == null) {
        break missingId;
      }

      id = R.id.textViewPreProdCoreGallery;
      TextView textViewPreProdCoreGallery = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreProdCoreGallery == null) {
        break missingId;
      }

      id = R.id.textViewPreProdCorePriceRange;
      TextView textViewPreProdCorePriceRange = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreProdCorePriceRange == null) {
        break missingId;
      }

      id = R.id.textViewPreProdCorePriceTitle;
      TextView textViewPreProdCorePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreProdCorePriceTitle == null) {
        break missingId;
      }

      id = R.id.textViewPreProdCoreReleaseDate;
      TextView textViewPreProdCoreReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreProdCoreReleaseDate == null) {
        break missingId;
      }

      id = R.id.textViewPreProdCoreReleaseDateTitle;
      TextView textViewPreProdCoreReleaseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreProdCoreReleaseDateTitle == null) {
        break missingId;
      }

      id = R.id.textViewPreProdCoreReview;
      TextView textViewPreProdCoreReview = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreProdCoreReview == null) {
        break missingId;
      }

      id = R.id.textViewPreProdCoreYearMakeModel;
      TextView textViewPreProdCoreYearMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreProdCoreYearMakeModel == null) {
        break missingId;
      }

      // Reached only when all ten ids resolved; the cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      return new FragmentPreProdCoreVehicleOverviewBinding((FrameLayout) rootView,
          imageViewPreProdCoreGallery, layoutPreProdCoreGallery, progressBarPreProdCore,
          textViewPreProdCoreGallery, textViewPreProdCorePriceRange, textViewPreProdCorePriceTitle,
          textViewPreProdCoreReleaseDate, textViewPreProdCoreReleaseDateTitle,
          textViewPreProdCoreReview, textViewPreProdCoreYearMakeModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in field order, so if both the image view and the progress bar are missing, only
    // the image view's id appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
