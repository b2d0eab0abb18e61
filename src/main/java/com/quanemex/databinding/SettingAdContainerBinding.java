/*
 * Wraps the setting_ad_container layout so callers reach its FrameLayout and ListView through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, and bind can
 * also take an already inflated root; it resolves both children once and fails fast if either is
 * absent.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class SettingAdContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ListView list;

  @NonNull
  public static SettingAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters suited to it.
    // Attaching is done by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.setting_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private SettingAdContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ListView list) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.list = list;
  }

  @NonNull
  public static SettingAdContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // This child is found by the platform's list ID rather than an app ID, so the layout must
      // declare the ListView with that framework identifier.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast assumes the layout's root is a
      // RelativeLayout, and any other root type throws ClassCastException here.
      return new SettingAdContainerBinding((RelativeLayout) rootView, adContainer, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
