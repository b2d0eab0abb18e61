/*
 * Ties the affordability calculator layout, frag_calculator_affordability, to a binding holding
 * three text fields and one image view under a LinearLayout root. Both inflate methods lead into
 * bind, which looks up the four children in order and builds the binding only when all are
 * present; otherwise it throws, naming the first id not found.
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

public final class FragCalculatorAffordabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextAffordabilityCalculatorInterestRate;

  @NonNull
  public final EditText editTextAffordabilityCalculatorLoanTerm;

  @NonNull
  public final EditText editTextAffordabilityCalculatorMonthlyPayment;

  /**
   * The field is camel case but the layout id is info_financing, as the lookup in bind shows;
   * renaming the id means changing that lookup too.
   */
  @NonNull
  public final ImageView infoFinancing;

  private FragCalculatorAffordabilityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextAffordabilityCalculatorInterestRate,
      @NonNull EditText editTextAffordabilityCalculatorLoanTerm,
      @NonNull EditText editTextAffordabilityCalculatorMonthlyPayment,
      @NonNull ImageView infoFinancing) {
    this.rootView = rootView;
    this.editTextAffordabilityCalculatorInterestRate = editTextAffordabilityCalculatorInterestRate;
    this.editTextAffordabilityCalculatorLoanTerm = editTextAffordabilityCalculatorLoanTerm;
    this.editTextAffordabilityCalculatorMonthlyPayment = editTextAffordabilityCalculatorMonthlyPayment;
    this.infoFinancing = infoFinancing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCalculatorAffordabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCalculatorAffordabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when asked, so the binding's root is always the
    // layout root and never parent.
    View root = inflater.inflate(R.layout.frag_calculator_affordability, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCalculatorAffordabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // After a break from this block, id names the missing child; the order of the lookups decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.editTextAffordabilityCalculatorInterestRate;
      EditText editTextAffordabilityCalculatorInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (editTextAffordabilityCalculatorInterestRate == null) {
        break missingId;
      }

      id = R.id.editTextAffordabilityCalculatorLoanTerm;
      EditText editTextAffordabilityCalculatorLoanTerm = ViewBindings.findChildViewById(rootView, id);
      if (editTextAffordabilityCalculatorLoanTerm == null) {
        break missingId;
      }

      id = R.id.editTextAffordabilityCalculatorMonthlyPayment;
      EditText editTextAffordabilityCalculatorMonthlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (editTextAffordabilityCalculatorMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.info_financing;
      ImageView infoFinancing = ViewBindings.findChildViewById(rootView, id);
      if (infoFinancing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a root of another
      // type fails here with a ClassCastException instead of the missing-view error.
      return new FragCalculatorAffordabilityBinding((LinearLayout) rootView,
          editTextAffordabilityCalculatorInterestRate, editTextAffordabilityCalculatorLoanTerm,
          editTextAffordabilityCalculatorMonthlyPayment, infoFinancing);
    }
    // Turns the numeric id into a readable name such as com.quanemex:id/info_financing for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
