/*
 * Binds a ConstraintLayout-rooted header row holding a single TextView. bind finds the text view
 * by id and returns the binding, and if the view is missing, a NullPointerException names its
 * resource.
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

public final class ListItemMmyPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemMmyPickerSectionHeaderTextView;

  @NonNull
  public static ListItemMmyPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached and the root layout params from the layout
    // file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMmyPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by addView after inflation, not by the inflater, so true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.list_item_mmy_picker_header, parent, false);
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

  private ListItemMmyPickerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemMmyPickerSectionHeaderTextView) {
    this.rootView = rootView;
    this.listItemMmyPickerSectionHeaderTextView = listItemMmyPickerSectionHeaderTextView;
  }

  @NonNull
  public static ListItemMmyPickerHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.list_item_mmy_picker_section_header_text_view;
      // A view with this id that is not a TextView throws ClassCastException rather than the
      // missing-view message.
      TextView listItemMmyPickerSectionHeaderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listItemMmyPickerSectionHeaderTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs last, after the child lookup succeeds.
      return new ListItemMmyPickerHeaderBinding((ConstraintLayout) rootView, listItemMmyPickerSectionHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
