/*
 * Binds the srp_filter_header layout into one object whose final fields hold a FrameLayout root
 * and twenty-four child views: three toggle buttons, a seek bar, an edit text, three image views,
 * three linear layouts, one plain view and twelve text views. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up each child by id in a fixed order and builds the object only
 * when all are found; otherwise it throws naming the first id that failed. The instance keeps no
 * other state, and its fields never change after construction.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class SrpFilterHeaderBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to FrameLayout; getRoot hands it back.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once in the constructor, which is only reached after every
   * lookup in bind succeeded, so none of them is null.
   */
  @NonNull
  public final ToggleButton filterCpoButton;

  @NonNull
  public final SeekBar filterDistanceSlider;

  @NonNull
  public final ToggleButton filterNewButton;

  @NonNull
  public final ToggleButton filterUsedButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout layoutSrpFilterSort;

  @NonNull
  public final View mileageRangeDivider;

  @NonNull
  public final ImageView mileageRangeEdit;

  @NonNull
  public final ImageView priceRangeEdit;

  @NonNull
  public final LinearLayout srpMileageRangeLayout;

  @NonNull
  public final LinearLayout srpPriceRangeLayout;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textViewCurrentCIty;

  @NonNull
  public final TextView textViewCurrentDistance;

  @NonNull
  public final TextView textViewMaxMileage;

  @NonNull
  public final TextView textViewMaxPrice;

  @NonNull
  public final TextView textViewMinMileage;

  @NonNull
  public final TextView textViewMinPrice;

  @NonNull
  public final TextView textViewSortLabel;

  @NonNull
  public final TextView textViewSortType;

  @NonNull
  public final EditText zipChangeTextBox;

  /**
   * Inflates with no container, so the new root is neither attached anywhere nor given layout
   * params from a parent.
   */
  @NonNull
  public static SrpFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent while
    // leaving the attach to the explicit addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.srp_filter_header, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout missing a child still throws even though its root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Returns the FrameLayout that bind received, whether it came from inflate or from the caller.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private so that bind is the only way to build an instance; the arguments follow the order of
   * the fields and of the lookups in bind.
   */
  private SrpFilterHeaderBinding(@NonNull FrameLayout rootView, @NonNull ToggleButton filterCpoButton,
      @NonNull SeekBar filterDistanceSlider, @NonNull ToggleButton filterNewButton,
      @NonNull ToggleButton filterUsedButton, @NonNull ImageView imageView2,
      @NonNull LinearLayout layoutSrpFilterSort, @NonNull View mileageRangeDivider,
      @NonNull ImageView mileageRangeEdit, @NonNull ImageView priceRangeEdit,
      @NonNull LinearLayout srpMileageRangeLayout, @NonNull LinearLayout srpPriceRangeLayout,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView16,
      @NonNull TextView textView21, @NonNull TextView textViewCurrentCIty,
      @NonNull TextView textViewCurrentDistance, @NonNull TextView textViewMaxMileage,
      @NonNull TextView textViewMaxPrice, @NonNull TextView textViewMinMileage,
      @NonNull TextView textViewMinPrice, @NonNull TextView textViewSortLabel,
      @NonNull TextView textViewSortType, @NonNull EditText zipChangeTextBox) {
    this.rootView = rootView;
    this.filterCpoButton = filterCpoButton;
    this.filterDistanceSlider = filterDistanceSlider;
    this.filterNewButton = filterNewButton;
    this.filterUsedButton = filterUsedButton;
    this.imageView2 = imageView2;
    this.layoutSrpFilterSort = layoutSrpFilterSort;
    this.mileageRangeDivider = mileageRangeDivider;
    this.mileageRangeEdit = mileageRangeEdit;
    this.priceRangeEdit = priceRangeEdit;
    this.srpMileageRangeLayout = srpMileageRangeLayout;
    this.srpPriceRangeLayout = srpPriceRangeLayout;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView16 = textView16;
    this.textView21 = textView21;
    this.textViewCurrentCIty = textViewCurrentCIty;
    this.textViewCurrentDistance = textViewCurrentDistance;
    this.textViewMaxMileage = textViewMaxMileage;
    this.textViewMaxPrice = textViewMaxPrice;
    this.textViewMinMileage = textViewMinMileage;
    this.textViewMinPrice = textViewMinPrice;
    this.textViewSortLabel = textViewSortLabel;
    this.textViewSortType = textViewSortType;
    this.zipChangeTextBox = zipChangeTextBox;
  }

  /**
   * Accepts a view inflated elsewhere too; it must be a FrameLayout containing every id looked up
   * below, or this throws.
   */
  @NonNull
  public static SrpFilterHeaderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id" for the error below.
    int id;
    // Lookups run in this fixed order and stop at the first missing view, so only that id is
    // reported even when later ones are absent as well; for example, with the slider missing, id
    // holds R.id.filterDistanceSlider when the block is left and the views after it are never
    // searched.
    missingId: {
      id = R.id.filterCpoButton;
      // findChildViewById returns null when no child has the id; the assignment to a typed local
      // casts the found view, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
      ToggleButton filterCpoButton = ViewBindings.findChildViewById(rootView, id);
      if (filterCpoButton == null) {
        break missingId;
      }

      id = R.id.filterDistanceSlider;
      SeekBar filterDistanceSlider = ViewBindings.findChildViewById(rootView, id);
      if (filterDistanceSlider == null) {
        break missingId;
      }

      id = R.id.filterNewButton;
      ToggleButton filterNewButton = ViewBindings.findChildViewById(rootView, id);
      if (filterNewButton == null) {
        break missingId;
      }

      id = R.id.filterUsedButton;
      ToggleButton filterUsedButton = ViewBindings.findChildViewById(rootView, id);
      if (filterUsedButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layoutSrpFilterSort;
      LinearLayout layoutSrpFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrpFilterSort == null) {
        break missingId;
      }

      id = R.id.mileageRangeDivider;
      View mileageRangeDivider = ViewBindings.findChildViewById(rootView, id);
      if (mileageRangeDivider == null) {
        break missingId;
      }

      id = R.id.mileageRangeEdit;
      ImageView mileageRangeEdit = ViewBindings.findChildViewById(rootView, id);
      if (mileageRangeEdit == null) {
        break missingId;
      }

      id = R.id.priceRangeEdit;
      ImageView priceRangeEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceRangeEdit == null) {
        break missingId;
      }

      id = R.id.srpMileageRangeLayout;
      LinearLayout srpMileageRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (srpMileageRangeLayout == null) {
        break missingId;
      }

      id = R.id.srpPriceRangeLayout;
      LinearLayout srpPriceRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (srpPriceRangeLayout == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textViewCurrentCIty;
      TextView textViewCurrentCIty = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentCIty == null) {
        break missingId;
      }

      id = R.id.textViewCurrentDistance;
      TextView textViewCurrentDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentDistance == null) {
        break missingId;
      }

      id = R.id.textViewMaxMileage;
      TextView textViewMaxMileage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxMileage == null) {
        break missingId;
      }

      id = R.id.textViewMaxPrice;
      TextView textViewMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxPrice == null) {
        break missingId;
      }

      id = R.id.textViewMinMileage;
      TextView textViewMinMileage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinMileage == null) {
        break missingId;
      }

      id = R.id.textViewMinPrice;
      TextView textViewMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinPrice == null) {
        break missingId;
      }

      id = R.id.textViewSortLabel;
      TextView textViewSortLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortLabel == null) {
        break missingId;
      }

      id = R.id.textViewSortType;
      TextView textViewSortType = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortType == null) {
        break missingId;
      }

      id = R.id.zipChangeTextBox;
      EditText zipChangeTextBox = ViewBindings.findChildViewById(rootView, id);
      if (zipChangeTextBox == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that holds every id but is
      // not a FrameLayout fails here with ClassCastException.
      return new SrpFilterHeaderBinding((FrameLayout) rootView, filterCpoButton, filterDistanceSlider,
          filterNewButton, filterUsedButton, imageView2, layoutSrpFilterSort, mileageRangeDivider,
          mileageRangeEdit, priceRangeEdit, srpMileageRangeLayout, srpPriceRangeLayout, textView13,
          textView14, textView16, textView21, textViewCurrentCIty, textViewCurrentDistance,
          textViewMaxMileage, textViewMaxPrice, textViewMinMileage, textViewMinPrice,
          textViewSortLabel, textViewSortType, zipChangeTextBox);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a failed
    // sort-type lookup yields a name ending in id/textViewSortType.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a layout that lacks a required view as a NullPointerException carrying that full
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
