/*
 * Ties the loan calculator layout, frag_calculator_loan, to a binding with two text fields and one
 * image view under a LinearLayout root. Both inflate methods lead into bind, which looks up the
 * three children in order and constructs the binding only when all are found, otherwise throwing
 * with the first missing id.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragCalculatorLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextLoanCalculatorLoanTerm;

  @NonNull
  public final EditText editTextLoanCalculatorMarketFinanceRate;

  /**
   * Matched to the layout id info_loan_financing, not to a camel case id, as the lookup in bind
   * shows.
   */
  @NonNull
  public final ImageView infoLoanFinancing;

  private FragCalculatorLoanBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextLoanCalculatorLoanTerm,
      @NonNull EditText editTextLoanCalculatorMarketFinanceRate,
      @NonNull ImageView infoLoanFinancing) {
    this.rootView = rootView;
    this.editTextLoanCalculatorLoanTerm = editTextLoanCalculatorLoanTerm;
    this.editTextLoanCalculatorMarketFinanceRate = editTextLoanCalculatorMarketFinanceRate;
    this.infoLoanFinancing = infoLoanFinancing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCalculatorLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCalculatorLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root returned is the layout's own; the next lines attach
    // it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_calculator_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; there is no partially bound result.
   */
  @NonNull
  public static FragCalculatorLoanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.editTextLoanCalculatorLoanTerm;
      EditText editTextLoanCalculatorLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoanCalculatorLoanTerm == null) {
        break missingId;
      }

      id = R.id.editTextLoanCalculatorMarketFinanceRate;
      EditText editTextLoanCalculatorMarketFinanceRate = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoanCalculatorMarketFinanceRate == null) {
        break missingId;
      }

      // The last of three lookups; a miss at any earlier one leaves this one unreached, so only
      // the first absent id is reported.
      id = R.id.info_loan_financing;
      ImageView infoLoanFinancing = ViewBindings.findChildViewById(rootView, id);
      if (infoLoanFinancing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a root of another type
      // fails here with a ClassCastException.
      return new FragCalculatorLoanBinding((LinearLayout) rootView, editTextLoanCalculatorLoanTerm,
          editTextLoanCalculatorMarketFinanceRate, infoLoanFinancing);
    }
    // Converts the failed id to a readable name such as com.quanemex:id/info_loan_financing for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
