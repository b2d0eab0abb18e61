/*
 * Holds the views of the buy calculator layout (seven inputs, six info icons and two result texts)
 * and the view model its expressions read. Instances come only from the static inflate and bind
 * methods. Those without a component argument fetch DataBindingUtil's default component and pass
 * it on, and all of them hand the layout id to the data-binding runtime, which builds the concrete
 * subclass registered for that layout. The view model is kept in mViewModel, which the subclass's
 * setter writes and getViewModel reads.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanemex.R;
import com.quanemex.api.model.NewCalculatorViewModel;

/**
 * Data-binding class for R.layout.frag_calculator_new_buy. Each view field is assigned once in
 * the constructor and never changes afterwards. Subclasses supply setViewModel.
 */
public abstract class FragCalculatorNewBuyBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextCalculatorDawnPayment;

  @NonNull
  public final EditText editTextCalculatorInterestRate;

  @NonNull
  public final EditText editTextCalculatorSalesTax;

  @NonNull
  public final EditText editTextCalculatorTerm;

  @NonNull
  public final EditText editTextCalculatorTradeInValue;

  @NonNull
  public final EditText editTextCalculatorVehiclePrice;

  @NonNull
  public final EditText editTextCalculatorZip;

  @NonNull
  public final ImageView imageViewCalculatorDownPaymentInfo;

  @NonNull
  public final ImageView imageViewCalculatorInterestRateInfo;

  @NonNull
  public final ImageView imageViewCalculatorSaleTaxInfo;

  @NonNull
  public final ImageView imageViewCalculatorTermInfo;

  @NonNull
  public final ImageView imageViewCalculatorTradeInInfo;

  @NonNull
  public final ImageView imageViewCalculatorVehiclePriceInfo;

  @NonNull
  public final TextView textViewMonthlyPayment;

  @NonNull
  public final TextView textViewMonths;

  @Bindable
  protected NewCalculatorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the layout's expressions watch, and the
   * superclass sizes its listener storage from it. The views arrive already found by the subclass,
   * so none is looked up here.
   */
  protected FragCalculatorNewBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextCalculatorDawnPayment, EditText editTextCalculatorInterestRate,
      EditText editTextCalculatorSalesTax, EditText editTextCalculatorTerm,
      EditText editTextCalculatorTradeInValue, EditText editTextCalculatorVehiclePrice,
      EditText editTextCalculatorZip, ImageView imageViewCalculatorDownPaymentInfo,
      ImageView imageViewCalculatorInterestRateInfo, ImageView imageViewCalculatorSaleTaxInfo,
      ImageView imageViewCalculatorTermInfo, ImageView imageViewCalculatorTradeInInfo,
      ImageView imageViewCalculatorVehiclePriceInfo, TextView textViewMonthlyPayment,
      TextView textViewMonths) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextCalculatorDawnPayment = editTextCalculatorDawnPayment;
    this.editTextCalculatorInterestRate = editTextCalculatorInterestRate;
    this.editTextCalculatorSalesTax = editTextCalculatorSalesTax;
    this.editTextCalculatorTerm = editTextCalculatorTerm;
    this.editTextCalculatorTradeInValue = editTextCalculatorTradeInValue;
    this.editTextCalculatorVehiclePrice = editTextCalculatorVehiclePrice;
    this.editTextCalculatorZip = editTextCalculatorZip;
    this.imageViewCalculatorDownPaymentInfo = imageViewCalculatorDownPaymentInfo;
    this.imageViewCalculatorInterestRateInfo = imageViewCalculatorInterestRateInfo;
    this.imageViewCalculatorSaleTaxInfo = imageViewCalculatorSaleTaxInfo;
    this.imageViewCalculatorTermInfo = imageViewCalculatorTermInfo;
    this.imageViewCalculatorTradeInInfo = imageViewCalculatorTradeInInfo;
    this.imageViewCalculatorVehiclePriceInfo = imageViewCalculatorVehiclePriceInfo;
    this.textViewMonthlyPayment = textViewMonthlyPayment;
    this.textViewMonths = textViewMonths;
  }

  /**
   * Implemented by the generated subclass for this layout, which writes mViewModel. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable NewCalculatorViewModel viewModel);

  /**
   * Gives whatever was last set, or null before any setViewModel call.
   */
  @Nullable
  public NewCalculatorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the container only supplies layout params, and the caller adds the
   * root itself, as a fragment's onCreateView does by returning it.
   */
  @NonNull
  public static FragCalculatorNewBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static FragCalculatorNewBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two overloads above route here or to the next method with the default component, so a
   * change to the inflation path belongs in these.
   */
  @Deprecated
  @NonNull
  public static FragCalculatorNewBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument may be null. The result is cast to this type, so the layout must map
    // to a FragCalculatorNewBuyBinding.
    return ViewDataBinding.<FragCalculatorNewBuyBinding>inflateInternal(inflater, R.layout.frag_calculator_new_buy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragCalculatorNewBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same path with no parent and no attaching.
    return ViewDataBinding.<FragCalculatorNewBuyBinding>inflateInternal(inflater, R.layout.frag_calculator_new_buy, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads without one.
   */
  public static FragCalculatorNewBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragCalculatorNewBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from frag_calculator_new_buy. A view from any other
    // layout does not yield this type.
    return (FragCalculatorNewBuyBinding)bind(component, view, R.layout.frag_calculator_new_buy);
  }
}
