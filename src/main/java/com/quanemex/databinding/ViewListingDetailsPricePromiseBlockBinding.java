/*
 * Binds the view_listing_details_price_promise_block layout: a LinearLayout root holding three
 * text views and two image views. Either inflate method inflates without attaching, optionally
 * adds the root to parent, then calls bind. bind searches the five ids in a fixed order, stops at
 * the first one not found and throws with its resource name; only when all five are found does it
 * build the object, so each public field is non-null.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ViewListingDetailsPricePromiseBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expireTextView;

  @NonNull
  public final ImageView pricePromiseLogo;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView usedPlusLogo;

  @NonNull
  public final TextView viewCertificateTextView;

  /**
   * Inflates with no container, so the root has no parent and receives no layout params from one.
   */
  @NonNull
  public static ViewListingDetailsPricePromiseBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListingDetailsPricePromiseBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; a true attachToParent with a null parent makes
    // the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.view_listing_details_price_promise_block, parent, false);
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

  private ViewListingDetailsPricePromiseBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expireTextView, @NonNull ImageView pricePromiseLogo,
      @NonNull TextView priceTextView, @NonNull ImageView usedPlusLogo,
      @NonNull TextView viewCertificateTextView) {
    this.rootView = rootView;
    this.expireTextView = expireTextView;
    this.pricePromiseLogo = pricePromiseLogo;
    this.priceTextView = priceTextView;
    this.usedPlusLogo = usedPlusLogo;
    this.viewCertificateTextView = viewCertificateTextView;
  }

  @NonNull
  public static ViewListingDetailsPricePromiseBlockBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id" for the error below.
    int id;
    // If both logos are missing, the block is left at pricePromiseLogo, which is the only id
    // reported, and usedPlusLogo is never searched.
    missingId: {
      id = R.id.expireTextView;
      // findChildViewById returns null for an id not present, while a view of another class under
      // the id fails at this typed assignment with ClassCastException.
      TextView expireTextView = ViewBindings.findChildViewById(rootView, id);
      if (expireTextView == null) {
        break missingId;
      }

      id = R.id.pricePromiseLogo;
      ImageView pricePromiseLogo = ViewBindings.findChildViewById(rootView, id);
      if (pricePromiseLogo == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.usedPlusLogo;
      ImageView usedPlusLogo = ViewBindings.findChildViewById(rootView, id);
      if (usedPlusLogo == null) {
        break missingId;
      }

      id = R.id.viewCertificateTextView;
      TextView viewCertificateTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewCertificateTextView == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a non-LinearLayout root
      // holding them all fails here with ClassCastException.
      return new ViewListingDetailsPricePromiseBlockBinding((LinearLayout) rootView,
          expireTextView, pricePromiseLogo, priceTextView, usedPlusLogo, viewCertificateTextView);
    }
    // getResourceName gives the full package:type/entry name, so a missing expire text yields a
    // message ending in id/expireTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
