/*
 * Gives typed access to a calculator action row whose root is a LinearLayout holding a calculate
 * button and a reset button. Both inflate overloads build the view tree and then pass its root to
 * bind. bind looks up each required child once, then either returns the finished binding or throws
 * an exception that names the first id it could not find.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class IncludeCalculatorActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCalculatorCalculate;

  @NonNull
  public final Button buttonCalculatorReset;

  private IncludeCalculatorActionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCalculatorCalculate, @NonNull Button buttonCalculatorReset) {
    this.rootView = rootView;
    this.buttonCalculatorCalculate = buttonCalculatorCalculate;
    this.buttonCalculatorReset = buttonCalculatorReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCalculatorActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout params derived from a parent and
    // is not attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCalculatorActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params to the root, while attaching is
    // left to the step below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_calculator_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCalculatorActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error code below it; the
    // return inside the block is the only way to succeed.
    missingId: {
      id = R.id.buttonCalculatorCalculate;
      Button buttonCalculatorCalculate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorCalculate == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorReset;
      Button buttonCalculatorReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorReset == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new IncludeCalculatorActionsBinding((LinearLayout) rootView, buttonCalculatorCalculate,
          buttonCalculatorReset);
    }
    // At this point id still holds the lookup that failed. For example, if only the reset button
    // is absent, id is R.id.buttonCalculatorReset and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
