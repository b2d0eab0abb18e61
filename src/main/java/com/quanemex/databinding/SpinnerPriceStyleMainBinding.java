/*
 * Binds the spinner_price_style_main layout, which is read through the same two TextView IDs as
 * the spinner_price_style binding but is inflated from its own layout resource, so callers use
 * identical field names for both. inflate always passes through bind, which resolves the name and
 * short-name TextViews once and fails fast if either is absent. The cast in bind requires the
 * layout's root to be a LinearLayout.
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

public final class SpinnerPriceStyleMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewStyleName;

  @NonNull
  public final TextView textViewStyleShortname;

  @NonNull
  public static SpinnerPriceStyleMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPriceStyleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the inflated root itself rather than
    // the parent, and that root is what bind receives. With attachToParent true, the root is then
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.spinner_price_style_main, parent, false);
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

  private SpinnerPriceStyleMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewStyleName, @NonNull TextView textViewStyleShortname) {
    this.rootView = rootView;
    this.textViewStyleName = textViewStyleName;
    this.textViewStyleShortname = textViewStyleShortname;
  }

  @NonNull
  public static SpinnerPriceStyleMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // For example, if textViewStyleShortname is missing, id already holds
      // R.id.textViewStyleShortname when the break fires, so getResourceName below names that view
      // in the message.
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

      return new SpinnerPriceStyleMainBinding((LinearLayout) rootView, textViewStyleName,
          textViewStyleShortname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
