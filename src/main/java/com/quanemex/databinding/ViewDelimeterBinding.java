/*
 * Holds the root view of the view_delimeter layout and nothing else, since the layout has no child
 * views to look up. The inflate methods funnel into bind, which only rejects a null root before
 * storing it.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanemex.R;

public final class ViewDelimeterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public static ViewDelimeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDelimeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it; the actual attach is left to
    // the addView below.
    View root = inflater.inflate(R.layout.view_delimeter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewDelimeterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDelimeterBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView, because the annotation alone does not
    // rule out a null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDelimeterBinding(rootView);
  }
}
