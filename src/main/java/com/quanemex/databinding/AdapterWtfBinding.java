/*
 * Wraps the adapter_wtf layout and exposes its Spinner and trim label as typed fields. The two
 * inflate overloads lead to bind, which checks the spinner first and then the label, failing on
 * the first one missing. A binding is created only when both exist, so neither public field is
 * ever null.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class AdapterWtfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textViewFavoriteInventoryTrim;

  @NonNull
  public static AdapterWtfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's own root rather than parent, even when a parent is given.
    // Adding it by hand afterwards keeps that true, provided parent is not null when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.adapter_wtf, parent, false);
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

  private AdapterWtfBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner,
      @NonNull TextView textViewFavoriteInventoryTrim) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.textViewFavoriteInventoryTrim = textViewFavoriteInventoryTrim;
  }

  @NonNull
  public static AdapterWtfBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id pointing at the lookup that failed, so if the spinner is found but
    // textViewFavoriteInventoryTrim is not, that name is reported.
    missingId: {
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteInventoryTrim;
      TextView textViewFavoriteInventoryTrim = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteInventoryTrim == null) {
        break missingId;
      }

      // bind throws ClassCastException unless the root view passed in is a LinearLayout.
      return new AdapterWtfBinding((LinearLayout) rootView, spinner, textViewFavoriteInventoryTrim
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
