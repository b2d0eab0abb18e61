/*
 * Gives typed access to a location header whose LinearLayout root holds a text entry field, a
 * progress bar and two text views. Both inflate overloads inflate a self-contained root and pass
 * it to bind. bind looks up the four children in a fixed order and builds the binding only if all
 * of them exist; otherwise it throws an exception naming the first missing id.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class IncludeLocationInformationHeaderBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so the getRoot override can return that narrower type instead of
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextCalculatorZip;

  @NonNull
  public final ProgressBar progressBarLocationRefreshing;

  @NonNull
  public final TextView textViewCalculatorCityState;

  @NonNull
  public final TextView textViewLocationLabel;

  private IncludeLocationInformationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextCalculatorZip,
      @NonNull ProgressBar progressBarLocationRefreshing,
      @NonNull TextView textViewCalculatorCityState, @NonNull TextView textViewLocationLabel) {
    this.rootView = rootView;
    this.editTextCalculatorZip = editTextCalculatorZip;
    this.progressBarLocationRefreshing = progressBarLocationRefreshing;
    this.textViewCalculatorCityState = textViewCalculatorCityState;
    this.textViewLocationLabel = textViewLocationLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLocationInformationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root has no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLocationInformationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so layout params come from parent without attaching. The
    // optional addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_location_information_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLocationInformationHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Every lookup that returns null leaves this block at once. The views found before it are
    // discarded, and no partial binding is ever built.
    missingId: {
      id = R.id.editTextCalculatorZip;
      EditText editTextCalculatorZip = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorZip == null) {
        break missingId;
      }

      // A wrong widget type under this id fails with ClassCastException at this assignment, not
      // through the missing-id error.
      id = R.id.progressBarLocationRefreshing;
      ProgressBar progressBarLocationRefreshing = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLocationRefreshing == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorCityState;
      TextView textViewCalculatorCityState = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorCityState == null) {
        break missingId;
      }

      id = R.id.textViewLocationLabel;
      TextView textViewLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationLabel == null) {
        break missingId;
      }

      // Here the root is cast to LinearLayout. A layout whose top element is some other type would
      // pass every lookup and still fail at this cast.
      return new IncludeLocationInformationHeaderBinding((LinearLayout) rootView,
          editTextCalculatorZip, progressBarLocationRefreshing, textViewCalculatorCityState,
          textViewLocationLabel);
    }
    // For example, with only the city/state text view absent, id is
    // R.id.textViewCalculatorCityState and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
