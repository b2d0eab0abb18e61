/*
 * Binds the fragment_admin_native_ads layout to typed fields: a LinearLayout root holding a
 * FrameLayout, a Spinner and a TextView. Both inflate overloads end in bind. bind finds each child
 * by id in a fixed order and builds the object only when all three are present; otherwise it
 * throws NullPointerException naming the first absent id. The fields are final and set once by the
 * private constructor, so an instance only holds non-null views from a single inflated tree.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentAdminNativeAdsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the passed view to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final Spinner spinnerNativeAds;

  @NonNull
  public final TextView textView12;

  private FragmentAdminNativeAdsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout nativeAdContainer, @NonNull Spinner spinnerNativeAds,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
    this.spinnerNativeAds = spinnerNativeAds;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; adding the view is a separate
    // step below. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_admin_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminNativeAdsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.spinnerNativeAds;
      Spinner spinnerNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNativeAds == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      return new FragmentAdminNativeAdsBinding((LinearLayout) rootView, nativeAdContainer,
          spinnerNativeAds, textView12);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
