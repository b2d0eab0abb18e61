/*
 * Maps fragment_admin_universal_profile's LinearLayout root to its Button and TextView. inflate
 * always routes through bind, which looks up the button first and then the text view. The first
 * one that is absent stops the lookup and becomes the id named in the thrown NullPointerException.
 * Once built, the instance only hands out these same views, and getRoot returns the top of the
 * tree.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentAdminUniversalProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonUPDataToggle;

  @NonNull
  public final TextView textViewProfileJson;

  private FragmentAdminUniversalProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonUPDataToggle, @NonNull TextView textViewProfileJson) {
    this.rootView = rootView;
    this.buttonUPDataToggle = buttonUPDataToggle;
    this.textViewProfileJson = textViewProfileJson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminUniversalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminUniversalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; attaching happens in the next step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_admin_universal_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminUniversalProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.buttonUPDataToggle;
      Button buttonUPDataToggle = ViewBindings.findChildViewById(rootView, id);
      if (buttonUPDataToggle == null) {
        break missingId;
      }

      id = R.id.textViewProfileJson;
      TextView textViewProfileJson = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileJson == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A different root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new FragmentAdminUniversalProfileBinding((LinearLayout) rootView, buttonUPDataToggle,
          textViewProfileJson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
