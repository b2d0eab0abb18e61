/*
 * Binds a list item whose LinearLayout root holds an image, two wrapper layouts, a progress bar
 * and five TextViews, exposing each as a public final field. inflate creates the hierarchy and
 * passes it to bind. bind looks up ten child ids in a fixed order and builds the binding only when
 * every one resolves. The first missing id in that order is reported in a NullPointerException,
 * while a child of the wrong type fails its cast instead.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewVehicleSubmodel;

  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final RelativeLayout itemVehicleListingsView;

  @NonNull
  public final LinearLayout metaWrap;

  @NonNull
  public final ProgressBar progressBarNearby;

  @NonNull
  public final TextView textViewListingsNearby;

  @NonNull
  public final TextView textViewMPG;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewSubmodel;

  @NonNull
  public final TextView textViewYearPss;

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the returned root is detached, and the layout params in its XML
    // are not applied because no parent exists to generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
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

  private ItemVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewVehicleSubmodel, @NonNull FrameLayout imageWrap,
      @NonNull RelativeLayout itemVehicleListingsView, @NonNull LinearLayout metaWrap,
      @NonNull ProgressBar progressBarNearby, @NonNull TextView textViewListingsNearby,
      @NonNull TextView textViewMPG, @NonNull TextView textViewPrice,
      @NonNull TextView textViewSubmodel, @NonNull TextView textViewYearPss) {
    this.rootView = rootView;
    this.imageViewVehicleSubmodel = imageViewVehicleSubmodel;
    this.imageWrap = imageWrap;
    this.itemVehicleListingsView = itemVehicleListingsView;
    this.metaWrap = metaWrap;
    this.progressBarNearby = progressBarNearby;
    this.textViewListingsNearby = textViewListingsNearby;
    this.textViewMPG = textViewMPG;
    this.textViewPrice = textViewPrice;
    this.textViewSubmodel = textViewSubmodel;
    this.textViewYearPss = textViewYearPss;
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookup order matters only for the error message: the block exits at the first null, and
    // later ids are never checked.
    missingId: {
      // Example: with imageViewVehicleSubmodel present but imageWrap and metaWrap both missing,
      // the block breaks at imageWrap and the message names imageWrap only.
      id = R.id.imageViewVehicleSubmodel;
      ImageView imageViewVehicleSubmodel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicleSubmodel == null) {
        break missingId;
      }

      id = R.id.imageWrap;
      FrameLayout imageWrap = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageWrap == null) {
        break missingId;
      }

      id = R.id.itemVehicleListingsView;
      RelativeLayout itemVehicleListingsView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemVehicleListingsView == null) {
        break missingId;
      }

      id = R.id.metaWrap;
      LinearLayout metaWrap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (metaWrap == null) {
        break missingId;
      }

      id = R.id.progressBarNearby;
      // The ProgressBar is required like the other views, so a layout without it fails bind even
      // if every TextView is present.
      ProgressBar progressBarNearby = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarNearby == null) {
        break missingId;
      }

      id = R.id.textViewListingsNearby;
      TextView textViewListingsNearby = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewListingsNearby == null) {
        break missingId;
      }

      id = R.id.textViewMPG;
      TextView textViewMPG = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMPG == null) {
        break missingId;
      }

      // A view with this id that is not a TextView throws ClassCastException here, not the
      // missing-view exception.
      id = R.id.textViewPrice;
      TextView textViewPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewSubmodel;
      TextView textViewSubmodel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmodel == null) {
        break missingId;
      }

      id = R.id.textViewYearPss;
      TextView textViewYearPss = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewYearPss == null) {
        break missingId;
      }

      // This return is reached only after all ten lookups succeed, and the LinearLayout cast on
      // the root happens here, last.
      return new ItemVehicleBinding((LinearLayout) rootView, imageViewVehicleSubmodel, imageWrap,
          itemVehicleListingsView, metaWrap, progressBarNearby, textViewListingsNearby, textViewMPG,
          textViewPrice, textViewSubmodel, textViewYearPss);
    }
    // id still holds the id of the failed lookup; getResourceName expands it to a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
