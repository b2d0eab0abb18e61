/*
 * Binds the item_spotlight_ad layout: a FrameLayout root and an ImageView found inside it. inflate
 * creates the tree, and bind looks up the ImageView, throwing with the resource name if it is
 * absent.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemSpotlightAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object that getRoot returns; see bind.
   */
  @NonNull
  public final FrameLayout spotlightAdView;

  private ItemSpotlightAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull FrameLayout spotlightAdView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.spotlightAdView = spotlightAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotlightAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root receives no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotlightAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spotlight_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotlightAdBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // spotlightAdView is the root itself, not a child lookup, so it and rootView always hold the
      // same FrameLayout. A root that is not a FrameLayout throws ClassCastException.
      FrameLayout spotlightAdView = (FrameLayout) rootView;

      return new ItemSpotlightAdBinding((FrameLayout) rootView, imageView, spotlightAdView);
    }
    // Reached only when the ImageView lookup breaks out, so id is always R.id.imageView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
