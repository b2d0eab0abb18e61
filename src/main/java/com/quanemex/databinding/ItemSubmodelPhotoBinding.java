/*
 * Binds a FrameLayout-rooted item, finding a square image view and a second image view by id and
 * keeping typed references to both. If either child is missing, bind throws a NullPointerException
 * that names the absent id.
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
import com.quanemex.util.SquareImageView;

public final class ItemSubmodelPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public static ItemSubmodelPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmodelPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and is not attached here; addView attaches only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_submodel_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemSubmodelPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView imageView, @NonNull ImageView imageViewPlay) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewPlay = imageViewPlay;
  }

  @NonNull
  public static ItemSubmodelPhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this block to the error path below, so reaching the return
    // means both children were found.
    missingId: {
      id = R.id.imageView;
      SquareImageView imageView = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewPlay;
      ImageView imageViewPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      return new ItemSubmodelPhotoBinding((FrameLayout) rootView, imageView, imageViewPlay);
    }
    // id still holds the id of the failed lookup, and the search stops at the first gap. If
    // imageView is missing, the message names it even when imageViewPlay is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
