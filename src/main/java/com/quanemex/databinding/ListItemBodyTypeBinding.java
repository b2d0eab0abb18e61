/*
 * Binds a ConstraintLayout-rooted list row with an ImageView and a TextView, found by id under the
 * root and held as public fields. inflate creates the views and passes them to bind. bind checks
 * the image before the text and throws a NullPointerException naming the first id it cannot find.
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

public final class ListItemBodyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBodyTypePickerListItem;

  @NonNull
  public final TextView textViewBodyTypePickerListItem;

  @NonNull
  public static ListItemBodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, and attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_body_type, parent, false);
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

  private ListItemBodyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBodyTypePickerListItem,
      @NonNull TextView textViewBodyTypePickerListItem) {
    this.rootView = rootView;
    this.imageViewBodyTypePickerListItem = imageViewBodyTypePickerListItem;
    this.textViewBodyTypePickerListItem = textViewBodyTypePickerListItem;
  }

  @NonNull
  public static ListItemBodyTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Any null lookup breaks out of this block, skips the return and falls to the error path.
    missingId: {
      id = R.id.imageViewBodyTypePickerListItem;
      ImageView imageViewBodyTypePickerListItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBodyTypePickerListItem == null) {
        break missingId;
      }

      id = R.id.textViewBodyTypePickerListItem;
      TextView textViewBodyTypePickerListItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBodyTypePickerListItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a different root type fails with
      // ClassCastException after both children are found.
      return new ListItemBodyTypeBinding((ConstraintLayout) rootView, imageViewBodyTypePickerListItem, textViewBodyTypePickerListItem);
    }
    // If both children are missing, the message names imageViewBodyTypePickerListItem, the first
    // id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
