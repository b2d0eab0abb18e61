/*
 * Binds the frag_overview_styles layout: a LinearLayout root plus seven required descendants, one
 * of them the app's own PricingView class. The one-argument inflate defers to the three-argument
 * one, which inflates against the optional parent, attaches if asked and calls bind. bind resolves
 * each view in a fixed order. It either returns a binding holding all seven or throws naming the
 * first absent id, so callers never receive a partly filled binding.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.ui.submodel.overview.PricingView;

public final class FragOverviewStylesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final Button forSaleNearbyButton;

  @NonNull
  public final FrameLayout overviewNativeAdContainer;

  /**
   * This is the one field typed with an app class rather than a platform widget; bind expects that
   * class, or a subclass, under R.id.pricingView.
   */
  @NonNull
  public final PricingView pricingView;

  @NonNull
  public final Spinner stylesSpinner;

  private FragOverviewStylesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView emptyView, @NonNull TextView errorView, @NonNull Button forSaleNearbyButton,
      @NonNull FrameLayout overviewNativeAdContainer, @NonNull PricingView pricingView,
      @NonNull Spinner stylesSpinner) {
    this.rootView = rootView;
    this.content = content;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.forSaleNearbyButton = forSaleNearbyButton;
    this.overviewNativeAdContainer = overviewNativeAdContainer;
    this.pricingView = pricingView;
    this.stylesSpinner = stylesSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOverviewStylesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, and with no parent its layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOverviewStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape layout params without adding
    // the view; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.frag_overview_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOverviewStylesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // content is checked first and stylesSpinner last; with several views absent, the earliest in
    // this order is the one named.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.forSaleNearbyButton;
      Button forSaleNearbyButton = ViewBindings.findChildViewById(rootView, id);
      if (forSaleNearbyButton == null) {
        break missingId;
      }

      id = R.id.overviewNativeAdContainer;
      FrameLayout overviewNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.pricingView;
      // A view of another class under this id fails the assignment with ClassCastException instead
      // of reaching the missing-view exception.
      PricingView pricingView = ViewBindings.findChildViewById(rootView, id);
      if (pricingView == null) {
        break missingId;
      }

      id = R.id.stylesSpinner;
      Spinner stylesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stylesSpinner == null) {
        break missingId;
      }

      return new FragOverviewStylesBinding((LinearLayout) rootView, content, emptyView, errorView,
          forSaleNearbyButton, overviewNativeAdContainer, pricingView, stylesSpinner);
    }
    // getResourceName gives the package:type/entry form of the saved id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
