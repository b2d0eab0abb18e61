/*
 * Binds the pref_use_current_location layout, exposing its RelativeLayout root both as the root
 * and as rootLayout, plus the SwitchCompat with id use_current_location. inflate builds the view
 * tree and passes it to bind, and bind can also wrap a view inflated elsewhere.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class PrefUseCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SwitchCompat useCurrentLocation;

  private PrefUseCurrentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull SwitchCompat useCurrentLocation) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.useCurrentLocation = useCurrentLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefUseCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to turn them into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefUseCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pref_use_current_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts the root before any lookup, so a root of another type fails with ClassCastException
   * rather than the missing-view error. The same object then fills both rootView and rootLayout.
   */
  @NonNull
  public static PrefUseCurrentLocationBinding bind(@NonNull View rootView) {
    // The root view itself serves as rootLayout.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.use_current_location;
      SwitchCompat useCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (useCurrentLocation == null) {
        break missingId;
      }

      return new PrefUseCurrentLocationBinding((RelativeLayout) rootView, rootLayout, useCurrentLocation);
    }
    // Only reached through the break, so id here is always use_current_location, the one lookup
    // this binding makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
