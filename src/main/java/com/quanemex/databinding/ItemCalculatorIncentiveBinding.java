/*
 * Binds a calculator incentive row: a LinearLayout root with three text views for the incentive's
 * amount, expiration and name. inflate builds the tree, optionally attaches it to a parent, and
 * calls bind. bind looks up the three children by id in the order amount, expiration, name, and
 * throws on the first miss. Callers fill the returned fields; the binding itself writes nothing to
 * the views.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemCalculatorIncentiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCalculatorIncentiveAmount;

  @NonNull
  public final TextView textViewCalculatorIncentiveExpiration;

  @NonNull
  public final TextView textViewCalculatorIncentiveName;

  /**
   * Only bind calls this, after each child has been found, so no field is ever null.
   */
  private ItemCalculatorIncentiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewCalculatorIncentiveAmount,
      @NonNull TextView textViewCalculatorIncentiveExpiration,
      @NonNull TextView textViewCalculatorIncentiveName) {
    this.rootView = rootView;
    this.textViewCalculatorIncentiveAmount = textViewCalculatorIncentiveAmount;
    this.textViewCalculatorIncentiveExpiration = textViewCalculatorIncentiveExpiration;
    this.textViewCalculatorIncentiveName = textViewCalculatorIncentiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalculatorIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalculatorIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets parent supply layout params without attaching the view;
    // attaching is done below only if requested.
    View root = inflater.inflate(R.layout.item_calculator_incentive, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast when the binding is built throws
   * ClassCastException.
   */
  @NonNull
  public static ItemCalculatorIncentiveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.textViewCalculatorIncentiveAmount;
      TextView textViewCalculatorIncentiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorIncentiveAmount == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorIncentiveExpiration;
      TextView textViewCalculatorIncentiveExpiration = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorIncentiveExpiration == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorIncentiveName;
      TextView textViewCalculatorIncentiveName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorIncentiveName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new ItemCalculatorIncentiveBinding((LinearLayout) rootView,
          textViewCalculatorIncentiveAmount, textViewCalculatorIncentiveExpiration,
          textViewCalculatorIncentiveName);
    }
    // id holds the id of the lookup that failed. If only the name view is missing, amount and
    // expiration pass, the third lookup breaks out, and the message names
    // textViewCalculatorIncentiveName's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
