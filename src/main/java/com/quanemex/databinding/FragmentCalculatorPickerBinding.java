/*
 * Exposes fragment_calculator_picker's ConstraintLayout root together with a Button and a
 * NumberPicker. Callers either inflate the layout, optionally adding it to a parent, or pass an
 * existing tree to bind. Both routes end in the same id lookups, button first. The result
 * therefore always carries both views, or the call throws NullPointerException naming the absent
 * one.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentCalculatorPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCalculatorPicker;

  @NonNull
  public final NumberPicker numberPickerCalculator;

  private FragmentCalculatorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCalculatorPicker, @NonNull NumberPicker numberPickerCalculator) {
    this.rootView = rootView;
    this.buttonCalculatorPicker = buttonCalculatorPicker;
    this.numberPickerCalculator = numberPickerCalculator;
  }

  /**
   * Returns the ConstraintLayout type rather than the plain View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculatorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that attaching stays under the attachToParent check
    // below.
    View root = inflater.inflate(R.layout.fragment_calculator_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, such as a view already inflated elsewhere; it only reads ids
   * and never inflates or attaches.
   */
  @NonNull
  public static FragmentCalculatorPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.buttonCalculatorPicker;
      Button buttonCalculatorPicker = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorPicker == null) {
        break missingId;
      }

      id = R.id.numberPickerCalculator;
      // numberPickerCalculator is typed NumberPicker, so a view with this id of another type fails
      // at this assignment with ClassCastException, not the missing-view error.
      NumberPicker numberPickerCalculator = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerCalculator == null) {
        break missingId;
      }

      return new FragmentCalculatorPickerBinding((ConstraintLayout) rootView,
          buttonCalculatorPicker, numberPickerCalculator);
    }
    // id names whichever lookup broke out, e.g. R.id.numberPickerCalculator when the button was
    // found but the picker was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
