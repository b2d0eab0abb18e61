/*
 * Binds the frag_recently_viewed layout: a RelativeLayout root holding six required views, one
 * under the platform id android.R.id.empty. inflate builds the tree and calls bind. bind collects
 * the views in order and either builds the binding from all of them or throws a
 * NullPointerException naming the first missing id.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragRecentlyViewedBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class; getRoot returns it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView empty;

  @NonNull
  public final GridView gridViewResults;

  @NonNull
  public final LinearLayout undobar;

  @NonNull
  public final Button undobarButton;

  @NonNull
  public final TextView undobarMessage;

  private FragRecentlyViewedBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView empty, @NonNull GridView gridViewResults,
      @NonNull LinearLayout undobar, @NonNull Button undobarButton,
      @NonNull TextView undobarMessage) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.empty = empty;
    this.gridViewResults = gridViewResults;
    this.undobar = undobar;
    this.undobarButton = undobarButton;
    this.undobarMessage = undobarMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; with attachToParent true the addView below attaches it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_recently_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRecentlyViewedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first null ends the block with id set to the id that failed.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // This is a platform id rather than one from the app's R, so the layout must use
      // @android:id/empty. A miss is reported as android:id/empty.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.gridViewResults;
      GridView gridViewResults = ViewBindings.findChildViewById(rootView, id);
      if (gridViewResults == null) {
        break missingId;
      }

      id = R.id.undobar;
      LinearLayout undobar = ViewBindings.findChildViewById(rootView, id);
      if (undobar == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree below the root, so these views match whether
      // or not they sit inside undobar.
      id = R.id.undobar_button;
      Button undobarButton = ViewBindings.findChildViewById(rootView, id);
      if (undobarButton == null) {
        break missingId;
      }

      id = R.id.undobar_message;
      TextView undobarMessage = ViewBindings.findChildViewById(rootView, id);
      if (undobarMessage == null) {
        break missingId;
      }

      // Built only after all six views are found, so no field of the returned binding is null.
      return new FragRecentlyViewedBinding((RelativeLayout) rootView, adContainer, empty,
          gridViewResults, undobar, undobarButton, undobarMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
