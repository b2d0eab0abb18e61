/*
 * Binds the view_price_promise_checkbox layout, a LinearLayout root holding a count text view and
 * a Switch. Inflating leads to bind, which looks up the text view first and then the switch,
 * throwing with the resource name of whichever is missing first. Only when both are found is the
 * root cast and the object built.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ViewPricePromiseCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pricePromiseCountTextView;

  /**
   * Holds a framework Switch, so any view found under this id must be an android.widget.Switch or
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch pricePromiseSwitch;

  @NonNull
  public static ViewPricePromiseCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPricePromiseCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_price_promise_checkbox, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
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

  private ViewPricePromiseCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pricePromiseCountTextView, @NonNull Switch pricePromiseSwitch) {
    this.rootView = rootView;
    this.pricePromiseCountTextView = pricePromiseCountTextView;
    this.pricePromiseSwitch = pricePromiseSwitch;
  }

  @NonNull
  public static ViewPricePromiseCheckboxBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id" for the error below.
    int id;
    // The count text view is checked first, so when both children are missing the error names
    // pricePromiseCountTextView and the switch lookup never runs.
    missingId: {
      id = R.id.pricePromiseCountTextView;
      TextView pricePromiseCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricePromiseCountTextView == null) {
        break missingId;
      }

      id = R.id.pricePromiseSwitch;
      Switch pricePromiseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pricePromiseSwitch == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups succeed, so a root of another class fails
      // here instead of with the missing-view error.
      return new ViewPricePromiseCheckboxBinding((LinearLayout) rootView, pricePromiseCountTextView,
          pricePromiseSwitch);
    }
    // The full resource name, for example one ending in id/pricePromiseSwitch, makes the thrown
    // message identify the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
