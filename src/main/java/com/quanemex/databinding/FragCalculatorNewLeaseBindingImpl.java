/*
 * Keeps the views of a lease calculator layout in two-way sync with twelve string ObservableFields
 * of a NewCalculatorViewModel. From model to view, each field is registered under a local slot
 * 0–11, and a change sets that field's bit in mDirtyFlags through onFieldChange. requestRebind
 * then schedules executeBindings, which re-reads only the dirty fields and pushes them into their
 * views with setText. From view to model, text watchers attached on the first pass call one
 * InverseBindingListener per view, which copies the current text into the matching field of
 * whatever model is set at that moment. mDirtyFlags, guarded by synchronized(this), is the state
 * every path shares: bits 0x1–0x800 mark single fields, 0x1000 a new view model and 0x2000 a full
 * invalidation.
 */
package com.quanemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanemex.R;

/**
 * Binds a single variable, the view model. Most inflated views live in superclass fields assigned
 * by the super constructor; only the root LinearLayout and the total-cost TextView are held here.
 */
public class FragCalculatorNewLeaseBindingImpl extends FragCalculatorNewLeaseBinding {

    /**
     * With no included layouts, mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots in the bindings array for views that have an id but no bound expression. These are the
     * eight info ImageViews, placed at slots 13–20 after the root at 0 and the twelve bound views
     * at 1–12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Built once per class load and shared by every instance, because it is only read by
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewCalculatorMSRPInfo, 13);
        sViewsWithIds.put(R.id.imageViewCalculatorTermInfo, 14);
        sViewsWithIds.put(R.id.imageViewCalculatorDownPaymentInfo, 15);
        sViewsWithIds.put(R.id.imageViewCalculatorTradeInInfo, 16);
        sViewsWithIds.put(R.id.imageViewCalculatorPricePaidInfo, 17);
        sViewsWithIds.put(R.id.imageViewCalculatorMoneyFactorInfo, 18);
        sViewsWithIds.put(R.id.imageViewCalculatorSaleTaxInfo, 19);
        sViewsWithIds.put(R.id.imageViewCalculatorResidualValueInfo, 20);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Taken from slot 3 and bound both ways to viewModel.totalCostLease, unlike mboundView0, which
     * only serves as the root.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextCalculatorDawnPaymentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the down-payment EditText's text changes, through the watcher attached in
        // executeBindings. It copies the text into viewModel.downPayment. When no view model is
        // set, or the model returns a null field, the text is stored nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.downPayment.get()
            java.lang.String viewModelDownPaymentGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorDawnPayment);
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.downPayment != null
            boolean viewModelDownPaymentJavaLangObjectNull = false;
            // viewModel.downPayment
            androidx.databinding.ObservableField<java.lang.String> viewModelDownPayment = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // mViewModel is read once into a local, so both null checks and the write act on the
            // same model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The field is fetched on every change rather than cached, so a model whose getter
                // returns a different ObservableField still receives the text.
                viewModelDownPayment = viewModel.getDownPayment();

                viewModelDownPaymentJavaLangObjectNull = (viewModelDownPayment) != (null);
                if (viewModelDownPaymentJavaLangObjectNull) {




                    // This set notifies the field's listener, which sets bit 0x40 and schedules a
                    // rebind. That rebind calls setText with the same string, and
                    // TextViewBindingAdapter.setText leaves the view alone when the text already
                    // matches, so the edit does not loop.
                    viewModelDownPayment.set(((java.lang.String) (viewModelDownPaymentGet)));
                }
            }
        }
    };
    /**
     * Same pattern for the MSRP EditText: its text goes to viewModel.msrp, whose change comes back
     * as bit 0x1 and mask 0x3001 in executeBindings.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorMSRPandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.msrp.get()
            java.lang.String viewModelMsrpGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorMSRP);
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.msrp != null
            boolean viewModelMsrpJavaLangObjectNull = false;
            // viewModel.msrp
            androidx.databinding.ObservableField<java.lang.String> viewModelMsrp = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMsrp = viewModel.getMsrp();

                viewModelMsrpJavaLangObjectNull = (viewModelMsrp) != (null);
                if (viewModelMsrpJavaLangObjectNull) {




                    // A null model or null field means the typed value is dropped. It is not
                    // queued for a later setViewModel.
                    viewModelMsrp.set(((java.lang.String) (viewModelMsrpGet)));
                }
            }
        }
    };
    /**
     * Copies the money-factor EditText's text into viewModel.moneyFactor. The resulting change is
     * slot 11, bit 0x800.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorMoneyFactorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.moneyFactor.get()
            java.lang.String viewModelMoneyFactorGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorMoneyFactor);
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.moneyFactor != null
            boolean viewModelMoneyFactorJavaLangObjectNull = false;
            // viewModel.moneyFactor
            androidx.databinding.ObservableField<java.lang.String> viewModelMoneyFactor = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMoneyFactor = viewModel.getMoneyFactor();

                viewModelMoneyFactorJavaLangObjectNull = (viewModelMoneyFactor) != (null);
                if (viewModelMoneyFactorJavaLangObjectNull) {




                    viewModelMoneyFactor.set(((java.lang.String) (viewModelMoneyFactorGet)));
                }
            }
        }
    };
    /**
     * The price-paid EditText writes to viewModel.vehiclePrice, not to a field named after the
     * view. Its change is slot 1, bit 0x2.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorPricePaidandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehiclePrice.get()
            java.lang.String viewModelVehiclePriceGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorPricePaid);
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.vehiclePrice != null
            boolean viewModelVehiclePriceJavaLangObjectNull = false;
            // viewModel.vehiclePrice
            androidx.databinding.ObservableField<java.lang.String> viewModelVehiclePrice = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelVehiclePrice = viewModel.getVehiclePrice();

                viewModelVehiclePriceJavaLangObjectNull = (viewModelVehiclePrice) != (null);
                if (viewModelVehiclePriceJavaLangObjectNull) {




                    viewModelVehiclePrice.set(((java.lang.String) (viewModelVehiclePriceGet)));
                }
            }
        }
    };
    /**
     * Copies the residual-value EditText's text into viewModel.residualValue, which reports back
     * as slot 9, bit 0x200.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorResidualValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.residualValue.get()
            java.lang.String viewModelResidualValueGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorResidualValue);
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.residualValue != null
            boolean viewModelResidualValueJavaLangObjectNull = false;
            // viewModel.residualValue
            androidx.databinding.ObservableField<java.lang.String> viewModelResidualValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelResidualValue = viewModel.getResidualValue();

                viewModelResidualValueJavaLangObjectNull = (viewModelResidualValue) != (null);
                if (viewModelResidualValueJavaLangObjectNull) {




                    viewModelResidualValue.set(((java.lang.String) (viewModelResidualValueGet)));
                }
            }
        }
    };
    /**
     * Copies the sales-tax EditText's text into viewModel.salesTax, which reports back as slot 7,
     * bit 0x80.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorSalesTaxandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.salesTax.get()
            java.lang.String viewModelSalesTaxGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorSalesTax);
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.salesTax != null
            boolean viewModelSalesTaxJavaLangObjectNull = false;
            // viewModel.salesTax
            androidx.databinding.ObservableField<java.lang.String> viewModelSalesTax = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSalesTax = viewModel.getSalesTax();

                viewModelSalesTaxJavaLangObjectNull = (viewModelSalesTax) != (null);
                if (viewModelSalesTaxJavaLangObjectNull) {




                    viewModelSalesTax.set(((java.lang.String) (viewModelSalesTaxGet)));
                }
            }
        }
    };
    /**
     * The term EditText feeds viewModel.termMonths (slot 3, bit 0x8). This is a separate field
     * from termMonthsLabel, which drives textViewMonths.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorTermandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.termMonths.get()
            java.lang.String viewModelTermMonthsGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorTerm);
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.termMonths != null
            boolean viewModelTermMonthsJavaLangObjectNull = false;
            // viewModel.termMonths
            androidx.databinding.ObservableField<java.lang.String> viewModelTermMonths = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTermMonths = viewModel.getTermMonths();

                viewModelTermMonthsJavaLangObjectNull = (viewModelTermMonths) != (null);
                if (viewModelTermMonthsJavaLangObjectNull) {




                    viewModelTermMonths.set(((java.lang.String) (viewModelTermMonthsGet)));
                }
            }
        }
    };
    /**
     * Copies the trade-in EditText's text into viewModel.tradeInValue, which reports back as slot
     * 8, bit 0x100.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorTradeInValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tradeInValue.get()
            java.lang.String viewModelTradeInValueGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorTradeInValue);
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.tradeInValue != null
            boolean viewModelTradeInValueJavaLangObjectNull = false;
            // viewModel.tradeInValue
            androidx.databinding.ObservableField<java.lang.String> viewModelTradeInValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTradeInValue = viewModel.getTradeInValue();

                viewModelTradeInValueJavaLangObjectNull = (viewModelTradeInValue) != (null);
                if (viewModelTradeInValueJavaLangObjectNull) {




                    viewModelTradeInValue.set(((java.lang.String) (viewModelTradeInValueGet)));
                }
            }
        }
    };
    /**
     * Copies the zip EditText's text into viewModel.zipCode, which reports back as slot 5, bit
     * 0x20. The text is stored as typed; nothing here parses or checks it.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorZipandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode.get()
            java.lang.String viewModelZipCodeGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorZip);
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.zipCode != null
            boolean viewModelZipCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.zipCode
            androidx.databinding.ObservableField<java.lang.String> viewModelZipCode = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelZipCode = viewModel.getZipCode();

                viewModelZipCodeJavaLangObjectNull = (viewModelZipCode) != (null);
                if (viewModelZipCodeJavaLangObjectNull) {




                    viewModelZipCode.set(((java.lang.String) (viewModelZipCodeGet)));
                }
            }
        }
    };
    /**
     * Copies the total-cost TextView's text into viewModel.totalCostLease. The text of this view
     * normally changes through setText in executeBindings, so the write-back carries the same
     * string. Any rebind it causes finds the text unchanged.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.totalCostLease.get()
            java.lang.String viewModelTotalCostLeaseGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.totalCostLease != null
            boolean viewModelTotalCostLeaseJavaLangObjectNull = false;
            // viewModel.totalCostLease
            androidx.databinding.ObservableField<java.lang.String> viewModelTotalCostLease = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTotalCostLease = viewModel.getTotalCostLease();

                viewModelTotalCostLeaseJavaLangObjectNull = (viewModelTotalCostLease) != (null);
                if (viewModelTotalCostLeaseJavaLangObjectNull) {




                    viewModelTotalCostLease.set(((java.lang.String) (viewModelTotalCostLeaseGet)));
                }
            }
        }
    };
    /**
     * Copies textViewMonthlyPayment's text into viewModel.monthlyPaymentLease (slot 2, bit 0x4).
     * As with the other TextViews, its usual trigger is the binding's own setText.
     */
    private androidx.databinding.InverseBindingListener textViewMonthlyPaymentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.monthlyPaymentLease.get()
            java.lang.String viewModelMonthlyPaymentLeaseGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textViewMonthlyPayment);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.monthlyPaymentLease != null
            boolean viewModelMonthlyPaymentLeaseJavaLangObjectNull = false;
            // viewModel.monthlyPaymentLease
            androidx.databinding.ObservableField<java.lang.String> viewModelMonthlyPaymentLease = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMonthlyPaymentLease = viewModel.getMonthlyPaymentLease();

                viewModelMonthlyPaymentLeaseJavaLangObjectNull = (viewModelMonthlyPaymentLease) != (null);
                if (viewModelMonthlyPaymentLeaseJavaLangObjectNull) {




                    viewModelMonthlyPaymentLease.set(((java.lang.String) (viewModelMonthlyPaymentLeaseGet)));
                }
            }
        }
    };
    /**
     * Copies textViewMonths' text into viewModel.termMonthsLabel (slot 4, bit 0x10).
     */
    private androidx.databinding.InverseBindingListener textViewMonthsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.termMonthsLabel.get()
            java.lang.String viewModelTermMonthsLabelGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textViewMonths);
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.termMonthsLabel != null
            boolean viewModelTermMonthsLabelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.termMonthsLabel
            androidx.databinding.ObservableField<java.lang.String> viewModelTermMonthsLabel = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTermMonthsLabel = viewModel.getTermMonthsLabel();

                viewModelTermMonthsLabelJavaLangObjectNull = (viewModelTermMonthsLabel) != (null);
                if (viewModelTermMonthsLabelJavaLangObjectNull) {




                    viewModelTermMonthsLabel.set(((java.lang.String) (viewModelTermMonthsLabelGet)));
                }
            }
        }
    };

    /**
     * mapBindings walks root and fills a 21-slot array: the root, twelve bound views and the eight
     * id-only views from sViewsWithIds. The private constructor then takes the views out of that
     * array.
     */
    public FragCalculatorNewLeaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragCalculatorNewLeaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots this binding may register. It must cover the
        // local ids 0–11 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 12
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Each bound view's tag is cleared now that mapBindings has located it in the array.
        this.editTextCalculatorDawnPayment.setTag(null);
        this.editTextCalculatorMSRP.setTag(null);
        this.editTextCalculatorMoneyFactor.setTag(null);
        this.editTextCalculatorPricePaid.setTag(null);
        this.editTextCalculatorResidualValue.setTag(null);
        this.editTextCalculatorSalesTax.setTag(null);
        this.editTextCalculatorTerm.setTag(null);
        this.editTextCalculatorTradeInValue.setTag(null);
        this.editTextCalculatorZip.setTag(null);
        // The root view is kept in a field here because the superclass takes no parameter for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textViewMonthlyPayment.setTag(null);
        this.textViewMonths.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Construction ends with only bit 0x2000 set. That makes the first executeBindings read
        // all twelve fields and attach all twelve text watchers.
        invalidateAll();
    }

    /**
     * Resets every binding on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than OR-ed. 0x2000 is part of every per-field mask in
            // executeBindings (0x3001 through 0x3800), so any pending single-field bits would add
            // nothing.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true while any bit waits for executeBindings. This binding has no
            // child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for setting a variable by id. Only id 1 is known here; any other id returns
     * false and leaves all state alone.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A variable of another type makes this cast throw ClassCastException.
            setViewModel((com.quanemex.api.model.NewCalculatorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. Bit 0x1000 is part of every field mask, so the next pass re-reads and
     * re-registers all twelve fields from the new model. With null, every field resolves to null,
     * the listeners on the old model's fields are dropped, and each view gets null text, which
     * clears it.
     */
    @Override
    public void setViewModel(@Nullable com.quanemex.api.model.NewCalculatorViewModel ViewModel) {
        // The reference is assigned outside the lock. Only the dirty bit is set under
        // synchronized(this).
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that variable 1 changed, before the rebind is requested.
        notifyPropertyChanged(1);
        // The text watchers are not re-attached, because 0x2000 is not set. The existing watchers
        // read mViewModel at change time, so they follow the new model anyway.
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot passed to
     * updateRegistration, so case n must stay paired with updateRegistration(n, …) in
     * executeBindings. A true result makes the base class request a rebind; unknown slots return
     * false and request none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMsrp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelVehiclePrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelMonthlyPaymentLease((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelTermMonths((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelTermMonthsLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelZipCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelDownPayment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelSalesTax((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelTradeInValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelResidualValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelTotalCostLease((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11:
                return onChangeViewModelMoneyFactor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change that ObservableField.set reports; any other property id
     * is ignored. For msrp this sets bit 0x1, which only mask 0x3001 tests, so only the MSRP
     * EditText is refreshed.
     */
    private boolean onChangeViewModelMsrp(androidx.databinding.ObservableField<java.lang.String> ViewModelMsrp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * vehiclePrice maps to bit 0x2, which mask 0x3002 picks up to refresh the price-paid EditText.
     */
    private boolean onChangeViewModelVehiclePrice(androidx.databinding.ObservableField<java.lang.String> ViewModelVehiclePrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * monthlyPaymentLease maps to bit 0x4, which refreshes textViewMonthlyPayment through mask
     * 0x3004.
     */
    private boolean onChangeViewModelMonthlyPaymentLease(androidx.databinding.ObservableField<java.lang.String> ViewModelMonthlyPaymentLease, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * termMonths maps to bit 0x8, which refreshes the term EditText through mask 0x3008.
     */
    private boolean onChangeViewModelTermMonths(androidx.databinding.ObservableField<java.lang.String> ViewModelTermMonths, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * termMonthsLabel maps to bit 0x10, which refreshes textViewMonths through mask 0x3010.
     */
    private boolean onChangeViewModelTermMonthsLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelTermMonthsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * zipCode maps to bit 0x20, which refreshes the zip EditText through mask 0x3020.
     */
    private boolean onChangeViewModelZipCode(androidx.databinding.ObservableField<java.lang.String> ViewModelZipCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * downPayment maps to bit 0x40, which refreshes the down-payment EditText through mask 0x3040.
     */
    private boolean onChangeViewModelDownPayment(androidx.databinding.ObservableField<java.lang.String> ViewModelDownPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * salesTax maps to bit 0x80, which refreshes the sales-tax EditText through mask 0x3080.
     */
    private boolean onChangeViewModelSalesTax(androidx.databinding.ObservableField<java.lang.String> ViewModelSalesTax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * tradeInValue maps to bit 0x100, which refreshes the trade-in EditText through mask 0x3100.
     */
    private boolean onChangeViewModelTradeInValue(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeInValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * residualValue maps to bit 0x200, which refreshes the residual-value EditText through mask
     * 0x3200.
     */
    private boolean onChangeViewModelResidualValue(androidx.databinding.ObservableField<java.lang.String> ViewModelResidualValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * totalCostLease maps to bit 0x400, which refreshes mboundView3 through mask 0x3400.
     */
    private boolean onChangeViewModelTotalCostLease(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalCostLease, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * moneyFactor maps to bit 0x800, the highest field bit, which refreshes the money-factor
     * EditText through mask 0x3800.
     */
    private boolean onChangeViewModelMoneyFactor(androidx.databinding.ObservableField<java.lang.String> ViewModelMoneyFactor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after viewModel.msrp changes, only 0x1 is set. 0x1 & 0x3001 is nonzero, so msrp is
     * re-read, re-registered and written to the MSRP EditText. Every other mask, such as 0x3002,
     * gives 0 and is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, and the pass then works from the copy.
        // A change that arrives mid-pass sets a fresh bit and gets its own rebind instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null. A value whose read is skipped is never written to a view, and a null
        // model or null field yields null text.
        androidx.databinding.ObservableField<java.lang.String> viewModelMsrp = null;
        java.lang.String viewModelVehiclePriceGet = null;
        // The model is read once, so every field in this pass comes from the same model.
        com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
        java.lang.String viewModelMoneyFactorGet = null;
        java.lang.String viewModelResidualValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTradeInValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTermMonthsLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDownPayment = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMonthlyPaymentLease = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTermMonths = null;
        java.lang.String viewModelTotalCostLeaseGet = null;
        java.lang.String viewModelMsrpGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelZipCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVehiclePrice = null;
        java.lang.String viewModelMonthlyPaymentLeaseGet = null;
        java.lang.String viewModelSalesTaxGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMoneyFactor = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelResidualValue = null;
        java.lang.String viewModelTradeInValueGet = null;
        java.lang.String viewModelTermMonthsLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSalesTax = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalCostLease = null;
        java.lang.String viewModelTermMonthsGet = null;
        java.lang.String viewModelDownPaymentGet = null;
        java.lang.String viewModelZipCodeGet = null;


        // 0x3fff covers all fourteen bits in use. When none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block follows one pattern. It fetches the field from the model, points slot n
            // at it, which also drops the listener on any previous field, and then reads the value
            // only if the field is non-null.
            if ((dirtyFlags & 0x3001L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.msrp
                        viewModelMsrp = viewModel.getMsrp();
                    }
                    // Slot 0 pairs with case 0 in onFieldChange. Passing null here unregisters
                    // msrp when the model or its field is null.
                    updateRegistration(0, viewModelMsrp);


                    if (viewModelMsrp != null) {
                        // read viewModel.msrp.get()
                        viewModelMsrpGet = viewModelMsrp.get();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.vehiclePrice
                        viewModelVehiclePrice = viewModel.getVehiclePrice();
                    }
                    // Slot 1 is vehiclePrice, paired with case 1.
                    updateRegistration(1, viewModelVehiclePrice);


                    if (viewModelVehiclePrice != null) {
                        // read viewModel.vehiclePrice.get()
                        viewModelVehiclePriceGet = viewModelVehiclePrice.get();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.monthlyPaymentLease
                        viewModelMonthlyPaymentLease = viewModel.getMonthlyPaymentLease();
                    }
                    // Slot 2 is monthlyPaymentLease, paired with case 2.
                    updateRegistration(2, viewModelMonthlyPaymentLease);


                    if (viewModelMonthlyPaymentLease != null) {
                        // read viewModel.monthlyPaymentLease.get()
                        viewModelMonthlyPaymentLeaseGet = viewModelMonthlyPaymentLease.get();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.termMonths
                        viewModelTermMonths = viewModel.getTermMonths();
                    }
                    // Slot 3 is termMonths, paired with case 3.
                    updateRegistration(3, viewModelTermMonths);


                    if (viewModelTermMonths != null) {
                        // read viewModel.termMonths.get()
                        viewModelTermMonthsGet = viewModelTermMonths.get();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.termMonthsLabel
                        viewModelTermMonthsLabel = viewModel.getTermMonthsLabel();
                    }
                    // Slot 4 is termMonthsLabel, paired with case 4.
                    updateRegistration(4, viewModelTermMonthsLabel);


                    if (viewModelTermMonthsLabel != null) {
                        // read viewModel.termMonthsLabel.get()
                        viewModelTermMonthsLabelGet = viewModelTermMonthsLabel.get();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.zipCode
                        viewModelZipCode = viewModel.getZipCode();
                    }
                    // Slot 5 is zipCode, paired with case 5.
                    updateRegistration(5, viewModelZipCode);


                    if (viewModelZipCode != null) {
                        // read viewModel.zipCode.get()
                        viewModelZipCodeGet = viewModelZipCode.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.downPayment
                        viewModelDownPayment = viewModel.getDownPayment();
                    }
                    // Slot 6 is downPayment, paired with case 6.
                    updateRegistration(6, viewModelDownPayment);


                    if (viewModelDownPayment != null) {
                        // read viewModel.downPayment.get()
                        viewModelDownPaymentGet = viewModelDownPayment.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.salesTax
                        viewModelSalesTax = viewModel.getSalesTax();
                    }
                    // Slot 7 is salesTax, paired with case 7.
                    updateRegistration(7, viewModelSalesTax);


                    if (viewModelSalesTax != null) {
                        // read viewModel.salesTax.get()
                        viewModelSalesTaxGet = viewModelSalesTax.get();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tradeInValue
                        viewModelTradeInValue = viewModel.getTradeInValue();
                    }
                    // Slot 8 is tradeInValue, paired with case 8.
                    updateRegistration(8, viewModelTradeInValue);


                    if (viewModelTradeInValue != null) {
                        // read viewModel.tradeInValue.get()
                        viewModelTradeInValueGet = viewModelTradeInValue.get();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.residualValue
                        viewModelResidualValue = viewModel.getResidualValue();
                    }
                    // Slot 9 is residualValue, paired with case 9.
                    updateRegistration(9, viewModelResidualValue);


                    if (viewModelResidualValue != null) {
                        // read viewModel.residualValue.get()
                        viewModelResidualValueGet = viewModelResidualValue.get();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.totalCostLease
                        viewModelTotalCostLease = viewModel.getTotalCostLease();
                    }
                    // Slot 10 is totalCostLease, paired with case 10.
                    updateRegistration(10, viewModelTotalCostLease);


                    if (viewModelTotalCostLease != null) {
                        // read viewModel.totalCostLease.get()
                        viewModelTotalCostLeaseGet = viewModelTotalCostLease.get();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.moneyFactor
                        viewModelMoneyFactor = viewModel.getMoneyFactor();
                    }
                    // Slot 11 is moneyFactor, the last of the twelve slots given to the super
                    // constructor.
                    updateRegistration(11, viewModelMoneyFactor);


                    if (viewModelMoneyFactor != null) {
                        // read viewModel.moneyFactor.get()
                        viewModelMoneyFactorGet = viewModelMoneyFactor.get();
                    }
            }
        }
        // View writes come after all reads. Each setText is gated by the same mask as its read, so
        // a view is touched only when its value was re-read.
        if ((dirtyFlags & 0x3040L) != 0) {
            // On the first pass, this text is set before the down-payment watcher is attached, so
            // no inverse callback follows it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorDawnPayment, viewModelDownPaymentGet);
        }
        // Only a full invalidation attaches the watchers, which in practice means the pass after
        // construction. The null before, on and after callbacks leave the inverse listener as the
        // only work each watcher does.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorDawnPayment
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , editTextCalculatorDawnPaymentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorMSRP
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , editTextCalculatorMSRPandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorMoneyFactor
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , editTextCalculatorMoneyFactorandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorPricePaid
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , editTextCalculatorPricePaidandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorResidualValue
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , editTextCalculatorResidualValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorSalesTax
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , editTextCalculatorSalesTaxandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorTerm
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , editTextCalculatorTermandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorTradeInValue
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , editTextCalculatorTradeInValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorZip
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , editTextCalculatorZipandroidTextAttrChanged);
            // Watchers are attached to the three TextViews as well. When the binding's own later
            // setText calls change their text, the inverse listeners write that same text back
            // into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewMonthlyPayment
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , textViewMonthlyPaymentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewMonths
                , (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                , textViewMonthsandroidTextAttrChanged);
        }
        // On the first pass, this and every later setText run after the watchers are attached.
        // Whenever the text actually changes, the matching inverse listener fires once and stores
        // the same value.
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorMSRP, viewModelMsrpGet);
        }
        // The money-factor EditText's text comes from viewModel.moneyFactor.
        if ((dirtyFlags & 0x3800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorMoneyFactor, viewModelMoneyFactorGet);
        }
        // The price-paid EditText's text comes from viewModel.vehiclePrice.
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorPricePaid, viewModelVehiclePriceGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorResidualValue, viewModelResidualValueGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorSalesTax, viewModelSalesTaxGet);
        }
        // The term EditText shows termMonths, while textViewMonths below shows termMonthsLabel.
        // Each has its own bit.
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorTerm, viewModelTermMonthsGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorTradeInValue, viewModelTradeInValueGet);
        }
        // The zip EditText's text comes from viewModel.zipCode.
        if ((dirtyFlags & 0x3020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorZip, viewModelZipCodeGet);
        }
        // The total-cost TextView's text comes from viewModel.totalCostLease.
        if ((dirtyFlags & 0x3400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTotalCostLeaseGet);
        }
        // textViewMonthlyPayment's text comes from viewModel.monthlyPaymentLease.
        if ((dirtyFlags & 0x3004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMonthlyPayment, viewModelMonthlyPaymentLeaseGet);
        }
        // This is the last write of the pass. Any bits set during the pass stay in mDirtyFlags for
        // the next executeBindings.
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMonths, viewModelTermMonthsLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
