/*
 * Wraps the spinner_dealership_reviews_header layout, whose root is a single TextView, so the same
 * view is exposed both as the root and as spinnerTarget. The inflate overloads end in bind, which
 * looks up no children.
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

public final class SpinnerDealershipReviewsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerTarget;

  @NonNull
  public static SpinnerDealershipReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDealershipReviewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_dealership_reviews_header, parent, false);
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

  private SpinnerDealershipReviewsHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerTarget) {
    this.rootView = rootView;
    this.spinnerTarget = spinnerTarget;
  }

  @NonNull
  public static SpinnerDealershipReviewsHeaderBinding bind(@NonNull View rootView) {
    // There are no children to look up, so bind checks only for a null root, and the exception
    // carries just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // spinnerTarget is the root itself, so both fields refer to one TextView. A root that is not a
    // TextView throws ClassCastException.
    TextView spinnerTarget = (TextView) rootView;

    return new SpinnerDealershipReviewsHeaderBinding((TextView) rootView, spinnerTarget);
  }
}
