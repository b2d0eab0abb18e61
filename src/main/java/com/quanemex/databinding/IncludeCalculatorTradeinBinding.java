/*
 * Gives typed access to a calculator trade-in section whose views are inflated directly into a
 * container the caller supplies. The section exposes three text entry fields and an image view.
 * inflate attaches the content to that container and then binds against the container itself, so
 * getRoot returns the caller's parent rather than a new view. bind checks the four required
 * children in a fixed order and throws on the first one it cannot find.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class IncludeCalculatorTradeinBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever container the content was inflated into, not a
   * view this layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editTextCalculatorAmountOwnedOnTradeIn;

  @NonNull
  public final EditText editTextCalculatorCashDownPayment;

  @NonNull
  public final EditText editTextCalculatorTradeInValue;

  @NonNull
  public final ImageView infoTradeInAmpDownPayment;

  private IncludeCalculatorTradeinBinding(@NonNull View rootView,
      @NonNull EditText editTextCalculatorAmountOwnedOnTradeIn,
      @NonNull EditText editTextCalculatorCashDownPayment,
      @NonNull EditText editTextCalculatorTradeInValue,
      @NonNull ImageView infoTradeInAmpDownPayment) {
    this.rootView = rootView;
    this.editTextCalculatorAmountOwnedOnTradeIn = editTextCalculatorAmountOwnedOnTradeIn;
    this.editTextCalculatorCashDownPayment = editTextCalculatorCashDownPayment;
    this.editTextCalculatorTradeInValue = editTextCalculatorTradeInValue;
    this.infoTradeInAmpDownPayment = infoTradeInAmpDownPayment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCalculatorTradeinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No overload takes a missing parent, so a null parent is rejected here with a named exception
    // before any inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new content to parent. That is why the binding is
    // built from parent and not from the returned view.
    inflater.inflate(R.layout.include_calculator_tradein, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeCalculatorTradeinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the
    // earliest one. For example, a missing amount-owed field is reported before a missing
    // cash-down field.
    missingId: {
      id = R.id.editTextCalculatorAmountOwnedOnTradeIn;
      EditText editTextCalculatorAmountOwnedOnTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorAmountOwnedOnTradeIn == null) {
        break missingId;
      }

      id = R.id.editTextCalculatorCashDownPayment;
      EditText editTextCalculatorCashDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorCashDownPayment == null) {
        break missingId;
      }

      id = R.id.editTextCalculatorTradeInValue;
      EditText editTextCalculatorTradeInValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorTradeInValue == null) {
        break missingId;
      }

      // The resource id here is in snake case while the field uses camel case, so a search for the
      // field name will not find this id in the layout.
      id = R.id.info_trade_in_amp_down_payment;
      ImageView infoTradeInAmpDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (infoTradeInAmpDownPayment == null) {
        break missingId;
      }

      // rootView is stored without a cast, so a root of any View type is accepted.
      return new IncludeCalculatorTradeinBinding(rootView, editTextCalculatorAmountOwnedOnTradeIn,
          editTextCalculatorCashDownPayment, editTextCalculatorTradeInValue,
          infoTradeInAmpDownPayment);
    }
    // id is the lookup that just failed, because each assignment to id comes right before its null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
