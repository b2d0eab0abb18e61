/*
 * Wraps the generic_native_ad_container layout, whose root FrameLayout is itself the container
 * exposed as genericNativeAdContainer. inflate builds the view and passes it to bind, which does
 * no child lookups.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanemex.R;

public final class GenericNativeAdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout genericNativeAdContainer;

  private GenericNativeAdContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout genericNativeAdContainer) {
    this.rootView = rootView;
    this.genericNativeAdContainer = genericNativeAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericNativeAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericNativeAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_native_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericNativeAdContainerBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the id lookups the other bindings perform; it
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so both fields refer to the same object; the cast
    // throws if the root is not a FrameLayout.
    FrameLayout genericNativeAdContainer = (FrameLayout) rootView;

    return new GenericNativeAdContainerBinding((FrameLayout) rootView, genericNativeAdContainer);
  }
}
