/*
 * Holds typed references to the views of the frag_calculator_new_lease layout: nine EditText
 * inputs, seven info ImageViews and two result TextViews, plus a bindable NewCalculatorViewModel.
 * Every static inflate and bind method ends in a ViewDataBinding call keyed to
 * R.layout.frag_calculator_new_lease, and the shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. The class is abstract, so each instance
 * is of a concrete subclass that implements setViewModel, while getViewModel reads the shared
 * mViewModel field.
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
 * Extends ViewDataBinding rather than implementing ViewBinding, so it carries a binding component
 * and a count of locally observed fields alongside the view references.
 */
public abstract class FragCalculatorNewLeaseBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextCalculatorDawnPayment;

  @NonNull
  public final EditText editTextCalculatorMSRP;

  @NonNull
  public final EditText editTextCalculatorMoneyFactor;

  @NonNull
  public final EditText editTextCalculatorPricePaid;

  @NonNull
  public final EditText editTextCalculatorResidualValue;

  @NonNull
  public final EditText editTextCalculatorSalesTax;

  @NonNull
  public final EditText editTextCalculatorTerm;

  @NonNull
  public final EditText editTextCalculatorTradeInValue;

  @NonNull
  public final EditText editTextCalculatorZip;

  @NonNull
  public final ImageView imageViewCalculatorDownPaymentInfo;

  @NonNull
  public final ImageView imageViewCalculatorMSRPInfo;

  @NonNull
  public final ImageView imageViewCalculatorMoneyFactorInfo;

  @NonNull
  public final ImageView imageViewCalculatorPricePaidInfo;

  @NonNull
  public final ImageView imageViewCalculatorResidualValueInfo;

  @NonNull
  public final ImageView imageViewCalculatorSaleTaxInfo;

  @NonNull
  public final ImageView imageViewCalculatorTermInfo;

  @NonNull
  public final ImageView imageViewCalculatorTradeInInfo;

  @NonNull
  public final TextView textViewMonthlyPayment;

  @NonNull
  public final TextView textViewMonths;

  @Bindable
  protected NewCalculatorViewModel mViewModel;

  /**
   * Passes the component, root view and local field count to ViewDataBinding, then stores each
   * view exactly as given; the fields are final, so these references cannot change for the life of
   * the binding.
   */
  protected FragCalculatorNewLeaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextCalculatorDawnPayment, EditText editTextCalculatorMSRP,
      EditText editTextCalculatorMoneyFactor, EditText editTextCalculatorPricePaid,
      EditText editTextCalculatorResidualValue, EditText editTextCalculatorSalesTax,
      EditText editTextCalculatorTerm, EditText editTextCalculatorTradeInValue,
      EditText editTextCalculatorZip, ImageView imageViewCalculatorDownPaymentInfo,
      ImageView imageViewCalculatorMSRPInfo, ImageView imageViewCalculatorMoneyFactorInfo,
      ImageView imageViewCalculatorPricePaidInfo, ImageView imageViewCalculatorResidualValueInfo,
      ImageView imageViewCalculatorSaleTaxInfo, ImageView imageViewCalculatorTermInfo,
      ImageView imageViewCalculatorTradeInInfo, TextView textViewMonthlyPayment,
      TextView textViewMonths) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextCalculatorDawnPayment = editTextCalculatorDawnPayment;
    this.editTextCalculatorMSRP = editTextCalculatorMSRP;
    this.editTextCalculatorMoneyFactor = editTextCalculatorMoneyFactor;
    this.editTextCalculatorPricePaid = editTextCalculatorPricePaid;
    this.editTextCalculatorResidualValue = editTextCalculatorResidualValue;
    this.editTextCalculatorSalesTax = editTextCalculatorSalesTax;
    this.editTextCalculatorTerm = editTextCalculatorTerm;
    this.editTextCalculatorTradeInValue = editTextCalculatorTradeInValue;
    this.editTextCalculatorZip = editTextCalculatorZip;
    this.imageViewCalculatorDownPaymentInfo = imageViewCalculatorDownPaymentInfo;
    this.imageViewCalculatorMSRPInfo = imageViewCalculatorMSRPInfo;
    this.imageViewCalculatorMoneyFactorInfo = imageViewCalculatorMoneyFactorInfo;
    this.imageViewCalculatorPricePaidInfo = imageViewCalculatorPricePaidInfo;
    this.imageViewCalculatorResidualValueInfo = imageViewCalculatorResidualValueInfo;
    this.imageViewCalculatorSaleTaxInfo = imageViewCalculatorSaleTaxInfo;
    this.imageViewCalculatorTermInfo = imageViewCalculatorTermInfo;
    this.imageViewCalculatorTradeInInfo = imageViewCalculatorTradeInInfo;
    this.textViewMonthlyPayment = textViewMonthlyPayment;
    this.textViewMonths = textViewMonths;
  }

  /**
   * Accepts null; how the model is stored and pushed into the views is left to the subclass.
   */
  public abstract void setViewModel(@Nullable NewCalculatorViewModel viewModel);

  @Nullable
  public NewCalculatorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragCalculatorNewLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload, which performs
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragCalculatorNewLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragCalculatorNewLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag, and the explicit
    // type argument types the binding it returns.
    return ViewDataBinding.<FragCalculatorNewLeaseBinding>inflateInternal(inflater, R.layout.frag_calculator_new_lease, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragCalculatorNewLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new root is left unattached and the inflater applies no
    // parent layout parameters to it.
    return ViewDataBinding.<FragCalculatorNewLeaseBinding>inflateInternal(inflater, R.layout.frag_calculator_new_lease, null, false, component);
  }

  public static FragCalculatorNewLeaseBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragCalculatorNewLeaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the inherited bind to this type, keyed to
    // the same layout id as inflate.
    return (FragCalculatorNewLeaseBinding)bind(component, view, R.layout.frag_calculator_new_lease);
  }
}
