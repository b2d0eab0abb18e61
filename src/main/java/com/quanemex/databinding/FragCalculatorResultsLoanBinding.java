/*
 * Binds the frag_calculator_results_loan layout: a RelativeLayout root with a results
 * LinearLayout, a ProgressBar and TextViews for monthly payment and total loan amount. Both
 * inflate overloads go through bind, which checks the four children in order and throws naming the
 * first missing one.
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

public final class FragCalculatorResultsLoanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutCalculatorResults;

  @NonNull
  public final ProgressBar progressBarCalculator;

  @NonNull
  public final TextView textViewMonthlyPayment;

  @NonNull
  public final TextView textViewTotalLoanAmount;

  private FragCalculatorResultsLoanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutCalculatorResults,
      @NonNull ProgressBar progressBarCalculator, @NonNull TextView textViewMonthlyPayment,
      @NonNull TextView textViewTotalLoanAmount) {
    this.rootView = rootView;
    this.linearLayoutCalculatorResults = linearLayoutCalculatorResults;
    this.progressBarCalculator = progressBarCalculator;
    this.textViewMonthlyPayment = textViewMonthlyPayment;
    this.textViewTotalLoanAmount = textViewTotalLoanAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCalculatorResultsLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCalculatorResultsLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is this layout's root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.frag_calculator_results_loan, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCalculatorResultsLoanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Only four ids are checked here, one fewer than the lease results binding; a missing
    // textViewTotalLoanAmount, for example, is reported only after the three earlier lookups
    // succeed.
    missingId: {
      id = R.id.linearLayoutCalculatorResults;
      LinearLayout linearLayoutCalculatorResults = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCalculatorResults == null) {
        break missingId;
      }

      id = R.id.progressBarCalculator;
      ProgressBar progressBarCalculator = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCalculator == null) {
        break missingId;
      }

      id = R.id.textViewMonthlyPayment;
      TextView textViewMonthlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.textViewTotalLoanAmount;
      TextView textViewTotalLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalLoanAmount == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout without a check, so binding a view with another root
      // type throws ClassCastException.
      return new FragCalculatorResultsLoanBinding((RelativeLayout) rootView,
          linearLayoutCalculatorResults, progressBarCalculator, textViewMonthlyPayment,
          textViewTotalLoanAmount);
    }
    // Converts the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
