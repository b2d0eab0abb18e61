/*
 * Wraps the checkable item layout, whose root is itself a CheckedTextView, so the binding has no
 * child fields and getRoot gives direct access to that view. inflate builds the view and passes it
 * to bind, which rejects null and casts the root.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanemex.R;

public final class ItemCheckableBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemCheckableBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the optional addView is the only place it joins
    // parent.
    View root = inflater.inflate(R.layout.item_checkable, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckableBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming the argument instead of producing
    // an empty binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a CheckedTextView.
    return new ItemCheckableBinding((CheckedTextView) rootView);
  }
}
