/*
 * Wraps the feature header layout, whose root is a TextView. The text field and getRoot return the
 * same object, because bind casts the root and stores it twice instead of looking up a child. bind
 * rejects null before casting.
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

public final class ItemFeaturesHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Set to the root view itself, so changes through text are changes to getRoot().
   */
  @NonNull
  public final TextView text;

  private ItemFeaturesHeaderBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_features_header, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturesHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the header view is the root, and a non-TextView root throws ClassCastException
    // here.
    TextView textView = (TextView) rootView;

    return new ItemFeaturesHeaderBinding((TextView) rootView, textView);
  }
}
