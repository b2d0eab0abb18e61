/*
 * Gives typed access to the root of the view_delimeter_vertical layout, which has no child views
 * to bind. Inflating goes through bind, which stores the root after a null check and performs no
 * lookups.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanemex.R;

public final class ViewDelimeterVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public static ViewDelimeterVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDelimeterVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view is not yet in parent; it is added below only when the
    // flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_delimeter_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewDelimeterVerticalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDelimeterVerticalBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of later, when getRoot's result is
    // used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDelimeterVerticalBinding(rootView);
  }
}
