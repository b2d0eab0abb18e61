/*
 * Binds a LinearLayout-rooted row with two TextViews, one for an option name and one for its
 * value, both found by id under the root. bind checks them name first, then value, and stops at
 * the first one that is absent.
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

public final class ItemVdpOptionsPackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewVDPOptionName;

  @NonNull
  public final TextView textViewVDPOptionValue;

  @NonNull
  public static ItemVdpOptionsPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVdpOptionsPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the view when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vdp_options_packages, parent, false);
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

  private ItemVdpOptionsPackagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewVDPOptionName, @NonNull TextView textViewVDPOptionValue) {
    this.rootView = rootView;
    this.textViewVDPOptionName = textViewVDPOptionName;
    this.textViewVDPOptionValue = textViewVDPOptionValue;
  }

  @NonNull
  public static ItemVdpOptionsPackagesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Both lookups must succeed to reach the return, and any null breaks straight to the error
    // path.
    missingId: {
      id = R.id.textViewVDPOptionName;
      TextView textViewVDPOptionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPOptionName == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so it always names the view being sought at that
      // moment.
      id = R.id.textViewVDPOptionValue;
      TextView textViewVDPOptionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPOptionValue == null) {
        break missingId;
      }

      return new ItemVdpOptionsPackagesBinding((LinearLayout) rootView, textViewVDPOptionName,
          textViewVDPOptionValue);
    }
    // Example: if the name view is found but the value view is not, id equals
    // R.id.textViewVDPOptionValue and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
