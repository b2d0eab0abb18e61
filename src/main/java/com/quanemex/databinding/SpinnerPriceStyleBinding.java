/*
 * Wraps the spinner_price_style layout, a LinearLayout holding two TextViews, behind typed final
 * fields. Inflation goes through inflate into bind, which must find both TextViews or throw. Once
 * built, the binding only hands back the views it resolved.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class SpinnerPriceStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewStyleName;

  @NonNull
  public final TextView textViewStyleShortname;

  @NonNull
  public static SpinnerPriceStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPriceStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only supplies layout parameters. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.spinner_price_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private SpinnerPriceStyleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewStyleName, @NonNull TextView textViewStyleShortname) {
    this.rootView = rootView;
    this.textViewStyleName = textViewStyleName;
    this.textViewStyleShortname = textViewStyleShortname;
  }

  @NonNull
  public static SpinnerPriceStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The name view is looked up first, so when both TextViews are absent the error names
      // textViewStyleName rather than the short name.
      id = R.id.textViewStyleName;
      TextView textViewStyleName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStyleName == null) {
        break missingId;
      }

      id = R.id.textViewStyleShortname;
      TextView textViewStyleShortname = ViewBindings.findChildViewById(rootView, id);
      if (textViewStyleShortname == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new SpinnerPriceStyleBinding((LinearLayout) rootView, textViewStyleName,
          textViewStyleShortname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
