/*
 * Gives typed access to a small pricing header whose LinearLayout root holds one text view. Both
 * inflate overloads inflate a self-contained root and pass it to bind. bind performs a single
 * lookup and exposes the root a second time under its own field; if the text view is absent, it
 * throws with that id.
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

public final class IncludePricingHeaderCpoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under its own name and filled by a cast rather than a
   * lookup.
   */
  @NonNull
  public final LinearLayout linearlayoutValuesCpo;

  @NonNull
  public final TextView textViewDollarValue1;

  private IncludePricingHeaderCpoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutValuesCpo, @NonNull TextView textViewDollarValue1) {
    this.rootView = rootView;
    this.linearlayoutValuesCpo = linearlayoutValuesCpo;
    this.textViewDollarValue1 = textViewDollarValue1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePricingHeaderCpoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePricingHeaderCpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only shapes layout params. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_pricing_header_cpo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePricingHeaderCpoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Only the text view lookup can break out of this block, so the error code below always
    // reports R.id.textViewDollarValue1.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-id exception.
      LinearLayout linearlayoutValuesCpo = (LinearLayout) rootView;

      id = R.id.textViewDollarValue1;
      TextView textViewDollarValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDollarValue1 == null) {
        break missingId;
      }

      return new IncludePricingHeaderCpoBinding((LinearLayout) rootView, linearlayoutValuesCpo,
          textViewDollarValue1);
    }
    // id is always assigned before the only break, which lets the compiler accept reading it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
