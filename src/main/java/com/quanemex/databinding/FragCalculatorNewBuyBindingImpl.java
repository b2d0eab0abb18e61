/*
 * Keeps the text of a calculator form's views and ten observable string fields of a view model in
 * step, in both directions. The constructor takes the views out of the inflated layout and marks
 * everything dirty. After that, setViewModel and the field-change callbacks set bits in
 * mDirtyFlags. executeBindings takes and clears those bits, fetches only the fields whose own bit
 * or whose view-model bit is set, and writes their values into the views. The first pass after
 * invalidateAll also attaches a text watcher to each bound view; its listener copies the view's
 * text back into the matching observable field. Every read or write of mDirtyFlags is under the
 * instance lock, so callback bits and the bind pass do not race.
 */
package com.quanemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanemex.R;

/**
 * The layout yields 17 binding slots: slot 0 is the root LinearLayout, slots 1 to 10 are the text
 * views bound to view-model fields, and slots 11 to 16 are image views that have ids but no bound
 * values.
 */
public class FragCalculatorNewBuyBindingImpl extends FragCalculatorNewBuyBinding  {

    /**
     * Stays null because no included layouts are bound through this class, so mapBindings has no
     * include sections to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The six image views have ids but no expressions. Placing them at slots 11 to 16 lets the
        // constructor pass them to the base class, while executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewCalculatorTermInfo, 11);
        sViewsWithIds.put(R.id.imageViewCalculatorDownPaymentInfo, 12);
        sViewsWithIds.put(R.id.imageViewCalculatorTradeInInfo, 13);
        sViewsWithIds.put(R.id.imageViewCalculatorVehiclePriceInfo, 14);
        sViewsWithIds.put(R.id.imageViewCalculatorSaleTaxInfo, 15);
        sViewsWithIds.put(R.id.imageViewCalculatorInterestRateInfo, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings walks the root and fills an array of 17 slots: slots 0 to 10 come from the
     * views' binding tags and slots 11 to 16 from sViewsWithIds.
     */
    public FragCalculatorNewBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragCalculatorNewBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable-field slots, matching the localFieldId range 0 to 9 used
        // by updateRegistration and onFieldChange. Each cast assumes the view type found in the
        // layout; a different type throws ClassCastException here.
        super(bindingComponent, root, 10
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view taken from the bindings array has its tag reset to null. The root gets its own
        // tag from setRootTag below.
        this.editTextCalculatorDawnPayment.setTag(null);
        this.editTextCalculatorInterestRate.setTag(null);
        this.editTextCalculatorSalesTax.setTag(null);
        this.editTextCalculatorTerm.setTag(null);
        this.editTextCalculatorTradeInValue.setTag(null);
        this.editTextCalculatorVehiclePrice.setTag(null);
        this.editTextCalculatorZip.setTag(null);
        // Slots 0 and 3 are held here rather than in the base class: the root LinearLayout, and a
        // TextView that executeBindings fills from totalCostLoan.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textViewMonthlyPayment.setTag(null);
        this.textViewMonths.setTag(null);
        // Links the root view to this binding object, so this binding can later be looked up from
        // the root.
        setRootTag(root);
        // Must run last. The all-ones initializer of mDirtyFlags has already run by this point;
        // invalidateAll replaces it with 0x800, so the first pass binds every field and attaches
        // the text watchers exactly once.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of ORing them, so pending bits are dropped. Nothing is lost,
     * because 0x800 lies inside every mask in executeBindings. For example, 0x800 & 0xc01 is
     * non-zero, so vehiclePrice is still re-read and rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings, after the lock has been released.
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings clears mDirtyFlags. There are no
     * child bindings to consult, since sIncludes is null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1. Returning false for any other id tells the caller that this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException at this cast. A null
            // value is accepted and leaves every bound view fed with null on the next pass.
            setViewModel((com.quanemex.api.model.NewCalculatorViewModel) variable);
        }
        else {
            // Unknown ids leave all state untouched; no flag is set and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 lies inside every per-field mask (0xc01 through 0xe00), so the next pass fetches
     * all ten fields from the new model and re-registers their slots. The text watchers are not
     * reattached, because 0x800 stays clear.
     */
    @Override
    public void setViewModel(@Nullable com.quanemex.api.model.NewCalculatorViewModel ViewModel) {
        // The field is written outside the lock. executeBindings copies it to a local once, so a
        // single pass works against one view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells property-change callbacks registered on this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        // Same scheduling path as invalidateAll; several calls before the pass runs collapse into
        // one pass over the ORed bits.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number executeBindings passed to updateRegistration, 0 to 9, and it
     * picks the bit to set. For example, a change on the field registered in slot 4 sets 0x10,
     * which executeBindings then tests against mask 0xc10. Any slot outside 0 to 9 returns false,
     * so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast assumes the slot still holds the ObservableField<String> registered for it,
        // which updateRegistration keeps true.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVehiclePrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTermMonths((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTermMonthsLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMonthlyPaymentLoan((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelInterestRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelZipCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDownPayment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTotalCostLoan((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSalesTax((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTradeInValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole field changed
    private boolean onChangeViewModelVehiclePrice(androidx.databinding.ObservableField<java.lang.String> ViewModelVehiclePrice, int fieldId) {
        // Any non-zero fieldId is ignored and returns false. A true result makes the base class
        // schedule a rebind. Bit 0x1 is read back through mask 0xc01, which refreshes
        // editTextCalculatorVehiclePrice.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, read back through mask 0xc02, which refreshes editTextCalculatorTerm.
     * Non-zero fieldIds are ignored.
     */
    private boolean onChangeViewModelTermMonths(androidx.databinding.ObservableField<java.lang.String> ViewModelTermMonths, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, read back through mask 0xc04, which refreshes textViewMonths. Non-zero
     * fieldIds are ignored.
     */
    private boolean onChangeViewModelTermMonthsLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelTermMonthsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, read back through mask 0xc08, which refreshes textViewMonthlyPayment.
     * Non-zero fieldIds are ignored.
     */
    private boolean onChangeViewModelMonthlyPaymentLoan(androidx.databinding.ObservableField<java.lang.String> ViewModelMonthlyPaymentLoan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, read back through mask 0xc10, which refreshes
     * editTextCalculatorInterestRate. Non-zero fieldIds are ignored.
     */
    private boolean onChangeViewModelInterestRate(androidx.databinding.ObservableField<java.lang.String> ViewModelInterestRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, read back through mask 0xc20, which refreshes editTextCalculatorZip.
     * Non-zero fieldIds are ignored.
     */
    private boolean onChangeViewModelZipCode(androidx.databinding.ObservableField<java.lang.String> ViewModelZipCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, read back through mask 0xc40, which refreshes
     * editTextCalculatorDawnPayment. Non-zero fieldIds are ignored.
     */
    private boolean onChangeViewModelDownPayment(androidx.databinding.ObservableField<java.lang.String> ViewModelDownPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, read back through mask 0xc80, which refreshes mboundView3. Non-zero
     * fieldIds are ignored.
     */
    private boolean onChangeViewModelTotalCostLoan(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalCostLoan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, read back through mask 0xd00, which refreshes
     * editTextCalculatorSalesTax. Non-zero fieldIds are ignored.
     */
    private boolean onChangeViewModelSalesTax(androidx.databinding.ObservableField<java.lang.String> ViewModelSalesTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, read back through mask 0xe00, which refreshes
     * editTextCalculatorTradeInValue. Non-zero fieldIds are ignored.
     */
    private boolean onChangeViewModelTradeInValue(androidx.databinding.ObservableField<java.lang.String> ViewModelTradeInValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each of the ten fields whose mask matches, it fetches the
     * field from the view model, moves that field's registration slot onto it and reads its value.
     * Second, it writes each matched value into its view, and on an 0x800 pass it also attaches
     * the text watchers.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step. A field change that arrives while the
        // pass runs therefore sets a fresh bit for a later pass, instead of being wiped when this
        // pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. When the view model or one of its fields is absent, the
        // matching view is handed null rather than a stale value.
        java.lang.String viewModelVehiclePriceGet = null;
        java.lang.String viewModelTermMonthsGet = null;
        // Read once, so a setViewModel call during the pass cannot mix fields from two models.
        com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
        java.lang.String viewModelTermMonthsLabelGet = null;
        java.lang.String viewModelMonthlyPaymentLoanGet = null;
        java.lang.String viewModelInterestRateGet = null;
        java.lang.String viewModelZipCodeGet = null;
        java.lang.String viewModelDownPaymentGet = null;
        java.lang.String viewModelTotalCostLoanGet = null;
        java.lang.String viewModelSalesTaxGet = null;
        java.lang.String viewModelTradeInValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVehiclePrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTermMonths = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTermMonthsLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMonthlyPaymentLoan = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInterestRate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelZipCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDownPayment = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalCostLoan = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSalesTax = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTradeInValue = null;

        // 0xfff covers all twelve bits in use, so the read phase is skipped only when no bit at
        // all is set.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each read mask is the field's own bit ORed with 0xc00, which is view-model bit 0x400
            // plus initial bit 0x800. Here 0x1 | 0xc00 = 0xc01, so a vehiclePrice change, a new
            // view model or invalidateAll all trigger this read.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehiclePrice
                        viewModelVehiclePrice = viewModel.getVehiclePrice();
                    }
                    // Called even when the field is null. The call moves slot 0's change listener
                    // onto the current ObservableField; with null, it drops the listener on the
                    // old one, so a replaced model's field no longer triggers rebinds.
                    updateRegistration(0, viewModelVehiclePrice);


                    // get() is called only on a non-null field; a field holding null leaves the
                    // local null as well.
                    if (viewModelVehiclePrice != null) {
                        // read viewModel.vehiclePrice.get()
                        viewModelVehiclePriceGet = viewModelVehiclePrice.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termMonths
                        viewModelTermMonths = viewModel.getTermMonths();
                    }
                    // Slot 1 must match the case number in onFieldChange that sets bit 0x2; a
                    // mismatch would refresh the wrong view.
                    updateRegistration(1, viewModelTermMonths);


                    if (viewModelTermMonths != null) {
                        // read viewModel.termMonths.get()
                        viewModelTermMonthsGet = viewModelTermMonths.get();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termMonthsLabel
                        viewModelTermMonthsLabel = viewModel.getTermMonthsLabel();
                    }
                    updateRegistration(2, viewModelTermMonthsLabel);


                    if (viewModelTermMonthsLabel != null) {
                        // read viewModel.termMonthsLabel.get()
                        viewModelTermMonthsLabelGet = viewModelTermMonthsLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthlyPaymentLoan
                        viewModelMonthlyPaymentLoan = viewModel.getMonthlyPaymentLoan();
                    }
                    updateRegistration(3, viewModelMonthlyPaymentLoan);


                    if (viewModelMonthlyPaymentLoan != null) {
                        // read viewModel.monthlyPaymentLoan.get()
                        viewModelMonthlyPaymentLoanGet = viewModelMonthlyPaymentLoan.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.interestRate
                        viewModelInterestRate = viewModel.getInterestRate();
                    }
                    updateRegistration(4, viewModelInterestRate);


                    if (viewModelInterestRate != null) {
                        // read viewModel.interestRate.get()
                        viewModelInterestRateGet = viewModelInterestRate.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zipCode
                        viewModelZipCode = viewModel.getZipCode();
                    }
                    updateRegistration(5, viewModelZipCode);


                    if (viewModelZipCode != null) {
                        // read viewModel.zipCode.get()
                        viewModelZipCodeGet = viewModelZipCode.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downPayment
                        viewModelDownPayment = viewModel.getDownPayment();
                    }
                    updateRegistration(6, viewModelDownPayment);


                    if (viewModelDownPayment != null) {
                        // read viewModel.downPayment.get()
                        viewModelDownPaymentGet = viewModelDownPayment.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCostLoan
                        viewModelTotalCostLoan = viewModel.getTotalCostLoan();
                    }
                    updateRegistration(7, viewModelTotalCostLoan);


                    if (viewModelTotalCostLoan != null) {
                        // read viewModel.totalCostLoan.get()
                        viewModelTotalCostLoanGet = viewModelTotalCostLoan.get();
                    }
            }
            // 0xd00 follows the same rule as the other masks: 0x100 | 0xc00, for salesTax.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.salesTax
                        viewModelSalesTax = viewModel.getSalesTax();
                    }
                    updateRegistration(8, viewModelSalesTax);


                    if (viewModelSalesTax != null) {
                        // read viewModel.salesTax.get()
                        viewModelSalesTaxGet = viewModelSalesTax.get();
                    }
            }
            // 0xe00 is 0x200 | 0xc00, for tradeInValue, the highest field bit.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tradeInValue
                        viewModelTradeInValue = viewModel.getTradeInValue();
                    }
                    // Slot 9 is the last of the 10 slots declared to the base-class constructor.
                    updateRegistration(9, viewModelTradeInValue);


                    if (viewModelTradeInValue != null) {
                        // read viewModel.tradeInValue.get()
                        viewModelTradeInValueGet = viewModelTradeInValue.get();
                    }
            }
        }
        // Each write repeats its read mask, so a view is rewritten only when its value was read
        // this pass. TextViewBindingAdapter.setText leaves the view alone when the text is
        // unchanged. That check ends the two-way loop: a watcher writes the view's text into the
        // field, the field change schedules a pass, and the pass finds the same text.
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorDawnPayment, viewModelDownPaymentGet);
        }
        // Watchers are attached only on an invalidateAll pass, not on every field change, so each
        // view keeps a single watcher. Only the after-change InverseBindingListener is supplied;
        // the before-change and on-change callbacks are null.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorDawnPayment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)editTextCalculatorDawnPaymentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorInterestRate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)editTextCalculatorInterestRateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorSalesTax, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)editTextCalculatorSalesTaxandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorTerm, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)editTextCalculatorTermandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorTradeInValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)editTextCalculatorTradeInValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorVehiclePrice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)editTextCalculatorVehiclePriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextCalculatorZip, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)editTextCalculatorZipandroidTextAttrChanged);
            // The three plain TextViews also get watchers. Any change to their text, including the
            // setText calls below, runs their inverse listeners, which write into totalCostLoan,
            // monthlyPaymentLoan and termMonthsLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewMonthlyPayment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)textViewMonthlyPaymentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewMonths, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)textViewMonthsandroidTextAttrChanged);
        }
        // Interest rate shares mask 0xc10 with its read block, so the value written here is always
        // the one read this pass.
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorInterestRate, viewModelInterestRateGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorSalesTax, viewModelSalesTaxGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorTerm, viewModelTermMonthsGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorTradeInValue, viewModelTradeInValueGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorVehiclePrice, viewModelVehiclePriceGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextCalculatorZip, viewModelZipCodeGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // mboundView3 is fed from totalCostLoan; it has no field of its own in the base class,
            // only the one held here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTotalCostLoanGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMonthlyPayment, viewModelMonthlyPaymentLoanGet);
        }
        // textViewMonths shows termMonthsLabel, while termMonths itself goes to
        // editTextCalculatorTerm.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMonths, viewModelTermMonthsLabelGet);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextCalculatorDawnPaymentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the down-payment view's text changes. It reads the text as a String and writes
        // it into viewModel.downPayment. If the view model or that field is null, the edit is
        // dropped and nothing changes. The write notifies slot 6, which sets 0x40 and schedules a
        // pass, where setText finds the same text and does nothing.
        @Override
        public void onChange() {
            // Inverse of viewModel.downPayment.get()
            //         is viewModel.downPayment.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorDawnPayment);
            // viewModel.downPayment
            androidx.databinding.ObservableField<java.lang.String> viewModelDownPayment = null;
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Without a view model there is nothing to write to; the view keeps the typed text
            // until a later pass overwrites it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDownPayment = viewModel.getDownPayment();



                // A view model whose downPayment is null also drops the edit silently.
                if (viewModelDownPayment != null) {
                    // read viewModel.downPayment.set((java.lang.String) callbackArg_0)
                    viewModelDownPayment.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for interestRate. A successful write notifies slot 4, which sets bit 0x10; the
     * next pass then writes the same text back, and setText skips it as unchanged.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorInterestRateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.interestRate.get()
            //         is viewModel.interestRate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorInterestRate);
            // viewModel.interestRate
            androidx.databinding.ObservableField<java.lang.String> viewModelInterestRate = null;
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInterestRate = viewModel.getInterestRate();



                if (viewModelInterestRate != null) {
                    // read viewModel.interestRate.set((java.lang.String) callbackArg_0)
                    viewModelInterestRate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for salesTax. A successful write notifies slot 8, which sets bit 0x100; the edit
     * is dropped when the view model or the field is null.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorSalesTaxandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.salesTax.get()
            //         is viewModel.salesTax.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorSalesTax);
            // viewModel.salesTax
            androidx.databinding.ObservableField<java.lang.String> viewModelSalesTax = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSalesTax = viewModel.getSalesTax();



                if (viewModelSalesTax != null) {
                    // read viewModel.salesTax.set((java.lang.String) callbackArg_0)
                    viewModelSalesTax.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for termMonths, from editTextCalculatorTerm. A successful write notifies slot 1,
     * which sets bit 0x2.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorTermandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.termMonths.get()
            //         is viewModel.termMonths.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorTerm);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.termMonths
            androidx.databinding.ObservableField<java.lang.String> viewModelTermMonths = null;
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTermMonths = viewModel.getTermMonths();



                if (viewModelTermMonths != null) {
                    // read viewModel.termMonths.set((java.lang.String) callbackArg_0)
                    viewModelTermMonths.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for tradeInValue. A successful write notifies slot 9, which sets bit 0x200; the
     * edit is dropped when the view model or the field is null.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorTradeInValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tradeInValue.get()
            //         is viewModel.tradeInValue.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorTradeInValue);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.tradeInValue
            androidx.databinding.ObservableField<java.lang.String> viewModelTradeInValue = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTradeInValue = viewModel.getTradeInValue();



                if (viewModelTradeInValue != null) {
                    // read viewModel.tradeInValue.set((java.lang.String) callbackArg_0)
                    viewModelTradeInValue.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for vehiclePrice. A successful write notifies slot 0, which sets bit 0x1.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorVehiclePriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehiclePrice.get()
            //         is viewModel.vehiclePrice.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorVehiclePrice);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.vehiclePrice
            androidx.databinding.ObservableField<java.lang.String> viewModelVehiclePrice = null;
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelVehiclePrice = viewModel.getVehiclePrice();



                if (viewModelVehiclePrice != null) {
                    // read viewModel.vehiclePrice.set((java.lang.String) callbackArg_0)
                    viewModelVehiclePrice.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same flow for zipCode, from editTextCalculatorZip. A successful write notifies slot 5, which
     * sets bit 0x20.
     */
    private androidx.databinding.InverseBindingListener editTextCalculatorZipandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode.get()
            //         is viewModel.zipCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextCalculatorZip);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.zipCode
            androidx.databinding.ObservableField<java.lang.String> viewModelZipCode = null;
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelZipCode = viewModel.getZipCode();



                if (viewModelZipCode != null) {
                    // read viewModel.zipCode.set((java.lang.String) callbackArg_0)
                    viewModelZipCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies mboundView3's text into totalCostLoan. A successful write notifies slot 7, which sets
     * bit 0x80; setText then finds the same text on the next pass.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.totalCostLoan.get()
            //         is viewModel.totalCostLoan.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel.totalCostLoan
            androidx.databinding.ObservableField<java.lang.String> viewModelTotalCostLoan = null;
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTotalCostLoan = viewModel.getTotalCostLoan();



                if (viewModelTotalCostLoan != null) {
                    // read viewModel.totalCostLoan.set((java.lang.String) callbackArg_0)
                    viewModelTotalCostLoan.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies textViewMonthlyPayment's text into monthlyPaymentLoan. A successful write notifies
     * slot 3, which sets bit 0x8.
     */
    private androidx.databinding.InverseBindingListener textViewMonthlyPaymentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.monthlyPaymentLoan.get()
            //         is viewModel.monthlyPaymentLoan.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textViewMonthlyPayment);
            // viewModel.monthlyPaymentLoan
            androidx.databinding.ObservableField<java.lang.String> viewModelMonthlyPaymentLoan = null;
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMonthlyPaymentLoan = viewModel.getMonthlyPaymentLoan();



                if (viewModelMonthlyPaymentLoan != null) {
                    // read viewModel.monthlyPaymentLoan.set((java.lang.String) callbackArg_0)
                    viewModelMonthlyPaymentLoan.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies textViewMonths's text into termMonthsLabel, not termMonths. A successful write
     * notifies slot 2, which sets bit 0x4.
     */
    private androidx.databinding.InverseBindingListener textViewMonthsandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.termMonthsLabel.get()
            //         is viewModel.termMonthsLabel.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textViewMonths);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.quanemex.api.model.NewCalculatorViewModel viewModel = mViewModel;
            // viewModel.termMonthsLabel
            androidx.databinding.ObservableField<java.lang.String> viewModelTermMonthsLabel = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTermMonthsLabel = viewModel.getTermMonthsLabel();



                if (viewModelTermMonthsLabel != null) {
                    // read viewModel.termMonthsLabel.set((java.lang.String) callbackArg_0)
                    viewModelTermMonthsLabel.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.vehiclePrice
        flag 1 (0x2L): viewModel.termMonths
        flag 2 (0x4L): viewModel.termMonthsLabel
        flag 3 (0x8L): viewModel.monthlyPaymentLoan
        flag 4 (0x10L): viewModel.interestRate
        flag 5 (0x20L): viewModel.zipCode
        flag 6 (0x40L): viewModel.downPayment
        flag 7 (0x80L): viewModel.totalCostLoan
        flag 8 (0x100L): viewModel.salesTax
        flag 9 (0x200L): viewModel.tradeInValue
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
