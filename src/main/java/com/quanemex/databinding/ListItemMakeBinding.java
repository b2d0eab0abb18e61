/*
 * Binds a ConstraintLayout-rooted row holding an ImageView and a TextView looked up by id. inflate
 * builds the views and calls bind, which finds the image first and the text second and returns a
 * binding only when both exist.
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

public final class ListItemMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView makePickerMakeImageView;

  @NonNull
  public final TextView makePickerMakeTextView;

  @NonNull
  public static ListItemMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater does not attach to it; addView does that
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_make, parent, false);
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

  private ListItemMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView makePickerMakeImageView, @NonNull TextView makePickerMakeTextView) {
    this.rootView = rootView;
    this.makePickerMakeImageView = makePickerMakeImageView;
    this.makePickerMakeTextView = makePickerMakeTextView;
  }

  @NonNull
  public static ListItemMakeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // The snake_case id names map to the camelCase fields, so search the layout by the id names
      // shown here.
      id = R.id.make_picker_make_image_view;
      ImageView makePickerMakeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (makePickerMakeImageView == null) {
        break missingId;
      }

      id = R.id.make_picker_make_text_view;
      // This lookup runs only if the image view was found, and id now names the text view, so a
      // failure here reports the text view.
      TextView makePickerMakeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (makePickerMakeTextView == null) {
        break missingId;
      }

      return new ListItemMakeBinding((ConstraintLayout) rootView, makePickerMakeImageView, makePickerMakeTextView);
    }
    // The reported name comes from id at the moment of the break, so it is always the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
