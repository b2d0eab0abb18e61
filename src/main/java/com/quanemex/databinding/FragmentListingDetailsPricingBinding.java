/*
 * Inflates the fragment_listing_details_pricing layout and holds typed references to its six
 * required child views, with the LinearLayout root reachable through getRoot. Both inflate
 * overloads end in bind, which looks up every required child and either builds the holder or
 * throws, naming the first id it could not find. Callers inflate or bind once, then read the
 * public final fields, which never change after construction.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.ui.submodel.inventory.details.PricingView;

public final class FragmentListingDetailsPricingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTextDealer;

  @NonNull
  public final FrameLayout contactRootLayout;

  @NonNull
  public final LinearLayout layoutTextDealer;

  @NonNull
  public final PricingView pricingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewDisclaimer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what lets
   * each field be marked NonNull.
   */
  private FragmentListingDetailsPricingBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonTextDealer, @NonNull FrameLayout contactRootLayout,
      @NonNull LinearLayout layoutTextDealer, @NonNull PricingView pricingView,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewDisclaimer) {
    this.rootView = rootView;
    this.buttonTextDealer = buttonTextDealer;
    this.contactRootLayout = contactRootLayout;
    this.layoutTextDealer = layoutTextDealer;
    this.pricingView = pricingView;
    this.progressBar = progressBar;
    this.textViewDisclaimer = textViewDisclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingDetailsPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated standalone with no container to
    // supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingDetailsPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned View is the layout's own root rather
    // than the parent; attaching is done by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_listing_details_pricing, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingDetailsPricingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonTextDealer;
      Button buttonTextDealer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextDealer == null) {
        break missingId;
      }

      id = R.id.contactRootLayout;
      FrameLayout contactRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactRootLayout == null) {
        break missingId;
      }

      id = R.id.layoutTextDealer;
      LinearLayout layoutTextDealer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextDealer == null) {
        break missingId;
      }

      id = R.id.pricingView;
      PricingView pricingView = ViewBindings.findChildViewById(rootView, id);
      if (pricingView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentListingDetailsPricingBinding((LinearLayout) rootView, buttonTextDealer,
          contactRootLayout, layoutTextDealer, pricingView, progressBar, textViewDisclaimer);
    }
    // Reached only through a break, so id holds the first lookup that returned null and later ids
    // are never checked; for example, a layout lacking pricingView yields a message ending in a
    // name of the form package:id/pricingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
