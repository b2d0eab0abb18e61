/*
 * Binds a LinearLayout-rooted row holding one TextView. bind checks that the text view exists
 * under the root before it builds the binding, and throws a NullPointerException naming the id if
 * it does not.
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

public final class ItemVdpFeaturesSpecsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewVDPFeaturesSpecsItem;

  @NonNull
  public static ItemVdpFeaturesSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVdpFeaturesSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does so only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_vdp_features_specs, parent, false);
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

  private ItemVdpFeaturesSpecsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewVDPFeaturesSpecsItem) {
    this.rootView = rootView;
    this.textViewVDPFeaturesSpecsItem = textViewVDPFeaturesSpecsItem;
  }

  @NonNull
  public static ItemVdpFeaturesSpecsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.textViewVDPFeaturesSpecsItem;
      // A view with this id that is not a TextView throws ClassCastException here rather than the
      // missing-view error.
      TextView textViewVDPFeaturesSpecsItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPFeaturesSpecsItem == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemVdpFeaturesSpecsBinding((LinearLayout) rootView, textViewVDPFeaturesSpecsItem);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
