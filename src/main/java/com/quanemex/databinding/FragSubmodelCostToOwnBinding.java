/*
 * Inflates or wraps the cost-to-own layout and holds direct references to seven of its child views
 * plus its LinearLayout root. Both inflate overloads end in bind, which looks up each child by id
 * in a fixed order and calls the private constructor only once all are found. Because the fields
 * are final and set only from checked values, every public field is non-null for the life of the
 * object. A caller inflates once, then reads the fields and hands getRoot() to whatever hosts the
 * layout.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragSubmodelCostToOwnBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot(); bind casts it to
   * LinearLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout costToOwnNativeAdContainer;

  @NonNull
  public final LinearLayout linearLayoutSubmodelCostOfOwnerShipChart;

  @NonNull
  public final ProgressBar progressBarCostToOwn;

  @NonNull
  public final Spinner spinnerSubmodelCostOfOwnership;

  @NonNull
  public final TextView textViewSubmodelCostOfOwnershipTotal;

  @NonNull
  public final WebView webViewSubmodelCostToOwn;

  /**
   * Private so that bind is the only way to build an instance, which means every argument was
   * looked up and checked non-null first.
   */
  private FragSubmodelCostToOwnBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout costToOwnNativeAdContainer,
      @NonNull LinearLayout linearLayoutSubmodelCostOfOwnerShipChart,
      @NonNull ProgressBar progressBarCostToOwn, @NonNull Spinner spinnerSubmodelCostOfOwnership,
      @NonNull TextView textViewSubmodelCostOfOwnershipTotal,
      @NonNull WebView webViewSubmodelCostToOwn) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.costToOwnNativeAdContainer = costToOwnNativeAdContainer;
    this.linearLayoutSubmodelCostOfOwnerShipChart = linearLayoutSubmodelCostOfOwnerShipChart;
    this.progressBarCostToOwn = progressBarCostToOwn;
    this.spinnerSubmodelCostOfOwnership = spinnerSubmodelCostOfOwnership;
    this.textViewSubmodelCostOfOwnershipTotal = textViewSubmodelCostOfOwnershipTotal;
    this.webViewSubmodelCostToOwn = webViewSubmodelCostToOwn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSubmodelCostToOwnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSubmodelCostToOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the attach flag is always false here;
    // attaching is done by hand below, so the value passed to bind is the inflated layout itself
    // and not the parent.
    View root = inflater.inflate(R.layout.frag_submodel_cost_to_own, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSubmodelCostToOwnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup skip to the throw below with id still holding the
    // view that was not found, and reaching the return means all seven lookups succeeded. Lookup
    // order decides which id is reported when several are missing: with both adContainer and
    // webViewSubmodelCostToOwn absent, adContainer is named.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.costToOwnNativeAdContainer;
      FrameLayout costToOwnNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (costToOwnNativeAdContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutSubmodelCostOfOwnerShipChart;
      LinearLayout linearLayoutSubmodelCostOfOwnerShipChart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubmodelCostOfOwnerShipChart == null) {
        break missingId;
      }

      id = R.id.progressBarCostToOwn;
      ProgressBar progressBarCostToOwn = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCostToOwn == null) {
        break missingId;
      }

      id = R.id.spinnerSubmodelCostOfOwnership;
      Spinner spinnerSubmodelCostOfOwnership = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubmodelCostOfOwnership == null) {
        break missingId;
      }

      id = R.id.textViewSubmodelCostOfOwnershipTotal;
      TextView textViewSubmodelCostOfOwnershipTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmodelCostOfOwnershipTotal == null) {
        break missingId;
      }

      id = R.id.webViewSubmodelCostToOwn;
      WebView webViewSubmodelCostToOwn = ViewBindings.findChildViewById(rootView, id);
      if (webViewSubmodelCostToOwn == null) {
        break missingId;
      }

      return new FragSubmodelCostToOwnBinding((LinearLayout) rootView, adContainer,
          costToOwnNativeAdContainer, linearLayoutSubmodelCostOfOwnerShipChart,
          progressBarCostToOwn, spinnerSubmodelCostOfOwnership, textViewSubmodelCostOfOwnershipTotal,
          webViewSubmodelCostToOwn);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.quanemex:id/adContainer" when adContainer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
