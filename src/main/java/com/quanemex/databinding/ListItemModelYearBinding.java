/*
 * Gives typed access to a list-item layout made of a ConstraintLayout root and one required
 * TextView. Inflation funnels into bind, which fetches the child by id. A missing child ends in a
 * NullPointerException naming its resource; otherwise bind returns a binding holding the root and
 * the text view.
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

public final class ListItemModelYearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView yearPickerYearTextView;

  private ListItemModelYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView yearPickerYearTextView) {
    this.rootView = rootView;
    this.yearPickerYearTextView = yearPickerYearTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemModelYearBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemModelYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_model_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemModelYearBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.year_picker_year_text_view;
      TextView yearPickerYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearPickerYearTextView == null) {
        break missingId;
      }

      return new ListItemModelYearBinding((ConstraintLayout) rootView, yearPickerYearTextView);
    }
    // id still holds the lookup that failed, so getResourceName turns it into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
