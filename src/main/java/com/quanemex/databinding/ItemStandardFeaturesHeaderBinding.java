/*
 * Wraps a layout whose root is itself a single TextView and gives typed access to it. inflate
 * builds the view and passes it to bind, which casts the root and stores it.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanemex.R;

public final class ItemStandardFeaturesHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public static ItemStandardFeaturesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardFeaturesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the view, so only the addView below does; a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_standard_features_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private ItemStandardFeaturesHeaderBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public static ItemStandardFeaturesHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView are the same object, and a root that is not a TextView throws
    // ClassCastException here.
    TextView text = (TextView) rootView;

    return new ItemStandardFeaturesHeaderBinding((TextView) rootView, text);
  }
}
