/*
 * Binds the frag_calculator_results_lease layout, a RelativeLayout root holding a results
 * LinearLayout, a ProgressBar and TextViews for monthly payment, security deposit and total loan
 * amount. Both inflate overloads funnel into bind, which resolves the five children by id in
 * declaration order. It either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find.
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

/**
 * Instances are immutable: every field is final and set once by the private constructor.
 */
public final class FragCalculatorResultsLeaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutCalculatorResults;

  @NonNull
  public final ProgressBar progressBarCalculator;

  @NonNull
  public final TextView textViewMonthlyPayment;

  @NonNull
  public final TextView textViewSecurityDeposit;

  @NonNull
  public final TextView textViewTotalLoanAmount;

  private FragCalculatorResultsLeaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayoutCalculatorResults,
      @NonNull ProgressBar progressBarCalculator, @NonNull TextView textViewMonthlyPayment,
      @NonNull TextView textViewSecurityDeposit, @NonNull TextView textViewTotalLoanAmount) {
    this.rootView = rootView;
    this.linearLayoutCalculatorResults = linearLayoutCalculatorResults;
    this.progressBarCalculator = progressBarCalculator;
    this.textViewMonthlyPayment = textViewMonthlyPayment;
    this.textViewSecurityDeposit = textViewSecurityDeposit;
    this.textViewTotalLoanAmount = textViewTotalLoanAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout passed to bind, typed more narrowly than ViewBinding
    // requires.
    return rootView;
  }

  @NonNull
  public static FragCalculatorResultsLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCalculatorResultsLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so root is the layout's own top view;
    // a non-null parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.frag_calculator_results_lease, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException, so a
      // caller asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCalculatorResultsLeaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.linearLayoutCalculatorResults;
      // Each lookup first records its id, so a failed check leaves the missing view's id in place
      // for the error message.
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

      id = R.id.textViewSecurityDeposit;
      TextView textViewSecurityDeposit = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecurityDeposit == null) {
        break missingId;
      }

      id = R.id.textViewTotalLoanAmount;
      TextView textViewTotalLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalLoanAmount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragCalculatorResultsLeaseBinding((RelativeLayout) rootView,
          linearLayoutCalculatorResults, progressBarCalculator, textViewMonthlyPayment,
          textViewSecurityDeposit, textViewTotalLoanAmount);
    }
    // getResourceName gives the package-qualified name of the id, so the exception names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
