/*
 * Wraps the frag_calculator_results_affordability layout, whose root is a RelativeLayout, with
 * final references to a results LinearLayout, a ProgressBar and three TextViews. Both inflate
 * overloads end in bind, which looks each child up by id and builds the binding only when all five
 * are found; otherwise it throws with the name of the first missing id. The constructor is
 * private, so bind is the only way to obtain an instance.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragCalculatorResultsAffordabilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutCalculatorResults;

  @NonNull
  public final ProgressBar progressBarCalculator;

  @NonNull
  public final TextView textViewMaxTMVPrice;

  @NonNull
  public final TextView textViewStickerPriceRange;

  @NonNull
  public final TextView textViewTotalDownPayment;

  private FragCalculatorResultsAffordabilityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutCalculatorResults,
      @NonNull ProgressBar progressBarCalculator, @NonNull TextView textViewMaxTMVPrice,
      @NonNull TextView textViewStickerPriceRange, @NonNull TextView textViewTotalDownPayment) {
    this.rootView = rootView;
    this.linearLayoutCalculatorResults = linearLayoutCalculatorResults;
    this.progressBarCalculator = progressBarCalculator;
    this.textViewMaxTMVPrice = textViewMaxTMVPrice;
    this.textViewStickerPriceRange = textViewStickerPriceRange;
    this.textViewTotalDownPayment = textViewTotalDownPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding root type from View to RelativeLayout, the type bind cast it to.
    return rootView;
  }

  @NonNull
  public static FragCalculatorResultsAffordabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCalculatorResultsAffordabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which bind needs; a non-null parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.frag_calculator_results_affordability, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCalculatorResultsAffordabilityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.linearLayoutCalculatorResults;
      // findChildViewById searches below rootView and yields null on no match, which sends control
      // to the throw after the block.
      LinearLayout linearLayoutCalculatorResults = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCalculatorResults == null) {
        break missingId;
      }

      id = R.id.progressBarCalculator;
      ProgressBar progressBarCalculator = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCalculator == null) {
        break missingId;
      }

      id = R.id.textViewMaxTMVPrice;
      TextView textViewMaxTMVPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxTMVPrice == null) {
        break missingId;
      }

      id = R.id.textViewStickerPriceRange;
      TextView textViewStickerPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (textViewStickerPriceRange == null) {
        break missingId;
      }

      id = R.id.textViewTotalDownPayment;
      TextView textViewTotalDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalDownPayment == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, matching the type getRoot returns.
      return new FragCalculatorResultsAffordabilityBinding((RelativeLayout) rootView,
          linearLayoutCalculatorResults, progressBarCalculator, textViewMaxTMVPrice,
          textViewStickerPriceRange, textViewTotalDownPayment);
    }
    // Lookup order decides the message: if both progressBarCalculator and textViewMaxTMVPrice are
    // absent, id still holds R.id.progressBarCalculator, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
