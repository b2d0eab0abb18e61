/*
 * Binds a ConstraintLayout-rooted row holding one TextView. bind looks that view up by id and
 * throws a NullPointerException with the resource name if it is absent.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ListItemExpandedModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView modelPickerExpandedModelTextView;

  @NonNull
  public static ListItemExpandedModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExpandedModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the view when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_expanded_model, parent, false);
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

  private ListItemExpandedModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView modelPickerExpandedModelTextView) {
    this.rootView = rootView;
    this.modelPickerExpandedModelTextView = modelPickerExpandedModelTextView;
  }

  @NonNull
  public static ListItemExpandedModelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      // The id constant uses the snake_case name while the field uses camelCase, so search the
      // layout for model_picker_expanded_model_text_view, not for the field name.
      id = R.id.model_picker_expanded_model_text_view;
      TextView modelPickerExpandedModelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modelPickerExpandedModelTextView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ListItemExpandedModelBinding((ConstraintLayout) rootView, modelPickerExpandedModelTextView);
    }
    // This line is reached only through the break above, with id still holding the text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
