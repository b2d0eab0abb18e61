/*
 * Binds the fragment_srp_filter_range_picker layout to typed fields: two buttons, two
 * NumberPickers and two text views under a ConstraintLayout root. Either inflate overload builds
 * the view tree and hands the root to bind. bind looks up all six children by id in a fixed order
 * and passes them to the private constructor. If any lookup fails, it throws instead of returning.
 * Every field of a returned binding is therefore non-null.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentSrpFilterRangePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancelRangePicker;

  @NonNull
  public final Button buttonSetRange;

  /**
   * Looked up under its own id, separately from numberPickerMin; the two are independent fields
   * and nothing in the binding relates their values.
   */
  @NonNull
  public final NumberPicker numberPickerMax;

  @NonNull
  public final NumberPicker numberPickerMin;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public static FragmentSrpFilterRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params from a container are not applied
    // and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrpFilterRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is this layout's root, which bind
    // requires; attaching to the parent is done separately.
    View root = inflater.inflate(R.layout.fragment_srp_filter_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentSrpFilterRangePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancelRangePicker, @NonNull Button buttonSetRange,
      @NonNull NumberPicker numberPickerMax, @NonNull NumberPicker numberPickerMin,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.buttonCancelRangePicker = buttonCancelRangePicker;
    this.buttonSetRange = buttonSetRange;
    this.numberPickerMax = numberPickerMax;
    this.numberPickerMin = numberPickerMin;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static FragmentSrpFilterRangePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several are missing, for
      // example buttonCancelRangePicker before numberPickerMax.
      id = R.id.buttonCancelRangePicker;
      Button buttonCancelRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelRangePicker == null) {
        break missingId;
      }

      id = R.id.buttonSetRange;
      Button buttonSetRange = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetRange == null) {
        break missingId;
      }

      id = R.id.numberPickerMax;
      // The lookup casts to NumberPicker, so a view with this id of another class throws
      // ClassCastException rather than reaching the missing-id path.
      NumberPicker numberPickerMax = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMax == null) {
        break missingId;
      }

      id = R.id.numberPickerMin;
      NumberPicker numberPickerMin = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerMin == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentSrpFilterRangePickerBinding((ConstraintLayout) rootView,
          buttonCancelRangePicker, buttonSetRange, numberPickerMax, numberPickerMin, textView2,
          textView3);
    }
    // id holds the id that just failed, and getResourceName turns it into its full name; for
    // example, a missing textView3 yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
