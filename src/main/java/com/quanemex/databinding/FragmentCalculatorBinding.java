/*
 * Wraps the view tree inflated from R.layout.fragment_calculator and hands out views from it as
 * typed, non-null public fields, so callers read fields instead of calling findViewById. Control
 * enters through either inflate overload, which inflates the layout, may add it to a parent, and
 * then passes the root to bind. bind looks up each view by its R.id constant in a fixed order. It
 * either builds the object from all of them or throws a NullPointerException that names the first
 * id it could not find. Once built, the object never changes, and getRoot returns the FrameLayout
 * at the top of the tree.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * The class is final and its constructor is private, so the only way to get an instance is bind,
 * called directly or through inflate. That keeps the non-null promise on every field, because bind
 * returns only after all lookups succeed. Implementing ViewBinding lets code that handles any
 * binding reach the root through getRoot without knowing this type.
 */
public final class FragmentCalculatorBinding implements ViewBinding {
  /**
   * This is the top of the tree, kept private and reachable only through getRoot. It is the same
   * object passed to bind, cast to FrameLayout, so a layout whose root is another class fails with
   * ClassCastException at construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, this refers to the live EditText found in the inflated tree, not
   * a copy. Text typed on screen is read through it, and changes made through it appear on screen.
   */
  @NonNull
  public final EditText editTextCalculatorAPR;

  @NonNull
  public final EditText editTextCalculatorDownPayment;

  @NonNull
  public final EditText editTextCalculatorTradeIn;

  @NonNull
  public final EditText editTextCalculatorVehiclePrice;

  @NonNull
  public final EditText editTextCalculatorZip;

  /**
   * bind fills this from R.id.imageView32, and each later numbered field from the constant of the
   * same name. If the view under that id is not an ImageView, bind fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView45;

  /**
   * This class attaches no listeners or text watchers to any view; it only hands out references,
   * so any tap handling on this image is set up outside it.
   */
  @NonNull
  public final ImageView imageViewCalculatorClose;

  @NonNull
  public final ImageView imageViewCalculatorTaxesFeesInfo;

  @NonNull
  public final ImageView imageViewCalculatorVehiclePriceInfo;

  /**
   * The LinearLayout fields are containers. A reference to one lets a caller show or hide its
   * whole subtree at once, for example with setVisibility, without touching each child.
   */
  @NonNull
  public final LinearLayout layoutCalculatorAPRTitle;

  @NonNull
  public final LinearLayout layoutCalculatorAnnualMileage;

  @NonNull
  public final LinearLayout layoutCalculatorAnnualMileagePicker;

  @NonNull
  public final LinearLayout layoutCalculatorAnnualMileageTitle;

  @NonNull
  public final LinearLayout layoutCalculatorCreditScoreAndAPR;

  @NonNull
  public final LinearLayout layoutCalculatorCreditScorePicker;

  @NonNull
  public final LinearLayout layoutCalculatorCreditScoreTitle;

  @NonNull
  public final LinearLayout layoutCalculatorDownPaymentTitle;

  @NonNull
  public final LinearLayout layoutCalculatorLeaseBlock;

  @NonNull
  public final LinearLayout layoutCalculatorLoanBlock;

  /**
   * This field is typed as androidx ConstraintLayout rather than LinearLayout. The view under
   * R.id.layoutCalculatorPricingInfo must therefore be a ConstraintLayout or a subclass of it, and
   * any other container class makes bind throw ClassCastException when it assigns the lookup
   * result.
   */
  @NonNull
  public final ConstraintLayout layoutCalculatorPricingInfo;

  @NonNull
  public final LinearLayout layoutCalculatorTermMonthsPicker;

  @NonNull
  public final LinearLayout layoutCalculatorTermTitle;

  @NonNull
  public final LinearLayout layoutCalculatorTradeInTitle;

  @NonNull
  public final LinearLayout layoutCalculatorVehiclePriceTitle;

  @NonNull
  public final LinearLayout layoutCalculatorZipTitle;

  /**
   * This is the only ProgressBar bound here. As with every field, its visibility and progress stay
   * as the layout set them at inflation until the holder changes them.
   */
  @NonNull
  public final ProgressBar progressBarCalculator;

  /**
   * Fields, constructor parameters and lookups all run in character-code order of the field names.
   * For example, textView88 and textView98 come after textView119, and layoutCalculatorAPRTitle
   * comes before layoutCalculatorAnnualMileage. That order also decides which id is reported when
   * several views are missing.
   */
  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView textView98;

  /**
   * The TextView fields hold whatever text the layout gave them at inflation. This class never
   * sets text, so every value shown comes from the code that holds the binding.
   */
  @NonNull
  public final TextView textViewCalculatorAnnualMileage;

  @NonNull
  public final TextView textViewCalculatorCreditScore;

  @NonNull
  public final TextView textViewCalculatorDisclaimer;

  /**
   * Like textViewCalculatorTradeInError and textViewCalculatorVehiclePriceWarning, this view is
   * required unconditionally. bind needs it in the tree even if it starts hidden, because a view
   * with GONE visibility is still found by id.
   */
  @NonNull
  public final TextView textViewCalculatorDownPaymentError;

  @NonNull
  public final TextView textViewCalculatorInitialPrice;

  @NonNull
  public final TextView textViewCalculatorInitialPriceSubtitle;

  @NonNull
  public final TextView textViewCalculatorLeaseAmount;

  @NonNull
  public final TextView textViewCalculatorLeaseBlockTitle;

  @NonNull
  public final TextView textViewCalculatorLeaseDetails;

  @NonNull
  public final TextView textViewCalculatorLoanAmount;

  @NonNull
  public final TextView textViewCalculatorLoanBlockTitle;

  @NonNull
  public final TextView textViewCalculatorLoanDetails;

  @NonNull
  public final TextView textViewCalculatorTaxesFees;

  @NonNull
  public final TextView textViewCalculatorTaxesFeesSubtitle;

  @NonNull
  public final TextView textViewCalculatorTermMonths;

  @NonNull
  public final TextView textViewCalculatorTotalPrice;

  @NonNull
  public final TextView textViewCalculatorTotalPriceSubtitle;

  @NonNull
  public final TextView textViewCalculatorTradeInError;

  @NonNull
  public final TextView textViewCalculatorVehiclePriceWarning;

  @NonNull
  public final TextView textViewCalculatorViewPaymentDetails;

  /**
   * This field is typed as plain View, so callers get only View methods such as setVisibility or
   * setBackgroundColor unless they cast. The lookup accepts any view class under this id, so it
   * fails only when the view is absent, never with ClassCastException.
   */
  @NonNull
  public final View viewCalculatorDownPaymentFillLine;

  @NonNull
  public final View viewCalculatorLeaseBorderBottom;

  @NonNull
  public final View viewCalculatorLeaseBorderLeft;

  @NonNull
  public final View viewCalculatorLeaseBorderRight;

  @NonNull
  public final View viewCalculatorLeaseBorderTop;

  @NonNull
  public final View viewCalculatorLoanBorderBottom;

  @NonNull
  public final View viewCalculatorLoanBorderLeft;

  @NonNull
  public final View viewCalculatorLoanBorderRight;

  @NonNull
  public final View viewCalculatorLoanBorderTop;

  /**
   * This is the last field and the last lookup in bind; the object is built only after this view
   * is found.
   */
  @NonNull
  public final View viewCalculatorTradeInFillLine;

  /**
   * The constructor is private and called only from bind, after every lookup has returned
   * non-null. Parameters run in the same order as the fields, and many neighbors share a type.
   * Swapping two TextView or ImageView arguments in the call would still compile but would bind
   * each field to the other's view. A new field needs a parameter, an assignment and a matching
   * argument in bind, all in the same position.
   */
  private FragmentCalculatorBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editTextCalculatorAPR, @NonNull EditText editTextCalculatorDownPayment,
      @NonNull EditText editTextCalculatorTradeIn, @NonNull EditText editTextCalculatorVehiclePrice,
      @NonNull EditText editTextCalculatorZip, @NonNull ImageView imageView32,
      @NonNull ImageView imageView36, @NonNull ImageView imageView37, @NonNull ImageView imageView38,
      @NonNull ImageView imageView39, @NonNull ImageView imageView40, @NonNull ImageView imageView41,
      @NonNull ImageView imageView42, @NonNull ImageView imageView43, @NonNull ImageView imageView44,
      @NonNull ImageView imageView45, @NonNull ImageView imageViewCalculatorClose,
      @NonNull ImageView imageViewCalculatorTaxesFeesInfo,
      @NonNull ImageView imageViewCalculatorVehiclePriceInfo,
      @NonNull LinearLayout layoutCalculatorAPRTitle,
      @NonNull LinearLayout layoutCalculatorAnnualMileage,
      @NonNull LinearLayout layoutCalculatorAnnualMileagePicker,
      @NonNull LinearLayout layoutCalculatorAnnualMileageTitle,
      @NonNull LinearLayout layoutCalculatorCreditScoreAndAPR,
      @NonNull LinearLayout layoutCalculatorCreditScorePicker,
      @NonNull LinearLayout layoutCalculatorCreditScoreTitle,
      @NonNull LinearLayout layoutCalculatorDownPaymentTitle,
      @NonNull LinearLayout layoutCalculatorLeaseBlock,
      @NonNull LinearLayout layoutCalculatorLoanBlock,
      @NonNull ConstraintLayout layoutCalculatorPricingInfo,
      @NonNull LinearLayout layoutCalculatorTermMonthsPicker,
      @NonNull LinearLayout layoutCalculatorTermTitle,
      @NonNull LinearLayout layoutCalculatorTradeInTitle,
      @NonNull LinearLayout layoutCalculatorVehiclePriceTitle,
      @NonNull LinearLayout layoutCalculatorZipTitle, @NonNull ProgressBar progressBarCalculator,
      @NonNull TextView textView109, @NonNull TextView textView110, @NonNull TextView textView111,
      @NonNull TextView textView112, @NonNull TextView textView115, @NonNull TextView textView116,
      @NonNull TextView textView118, @NonNull TextView textView119, @NonNull TextView textView88,
      @NonNull TextView textView98, @NonNull TextView textViewCalculatorAnnualMileage,
      @NonNull TextView textViewCalculatorCreditScore,
      @NonNull TextView textViewCalculatorDisclaimer,
      @NonNull TextView textViewCalculatorDownPaymentError,
      @NonNull TextView textViewCalculatorInitialPrice,
      @NonNull TextView textViewCalculatorInitialPriceSubtitle,
      @NonNull TextView textViewCalculatorLeaseAmount,
      @NonNull TextView textViewCalculatorLeaseBlockTitle,
      @NonNull TextView textViewCalculatorLeaseDetails,
      @NonNull TextView textViewCalculatorLoanAmount,
      @NonNull TextView textViewCalculatorLoanBlockTitle,
      @NonNull TextView textViewCalculatorLoanDetails,
      @NonNull TextView textViewCalculatorTaxesFees,
      @NonNull TextView textViewCalculatorTaxesFeesSubtitle,
      @NonNull TextView textViewCalculatorTermMonths,
      @NonNull TextView textViewCalculatorTotalPrice,
      @NonNull TextView textViewCalculatorTotalPriceSubtitle,
      @NonNull TextView textViewCalculatorTradeInError,
      @NonNull TextView textViewCalculatorVehiclePriceWarning,
      @NonNull TextView textViewCalculatorViewPaymentDetails,
      @NonNull View viewCalculatorDownPaymentFillLine,
      @NonNull View viewCalculatorLeaseBorderBottom, @NonNull View viewCalculatorLeaseBorderLeft,
      @NonNull View viewCalculatorLeaseBorderRight, @NonNull View viewCalculatorLeaseBorderTop,
      @NonNull View viewCalculatorLoanBorderBottom, @NonNull View viewCalculatorLoanBorderLeft,
      @NonNull View viewCalculatorLoanBorderRight, @NonNull View viewCalculatorLoanBorderTop,
      @NonNull View viewCalculatorTradeInFillLine) {
    // These are plain assignments with no checks. The @NonNull marks are not enforced at runtime,
    // and the null checks that back them are in bind.
    this.rootView = rootView;
    this.editTextCalculatorAPR = editTextCalculatorAPR;
    this.editTextCalculatorDownPayment = editTextCalculatorDownPayment;
    this.editTextCalculatorTradeIn = editTextCalculatorTradeIn;
    this.editTextCalculatorVehiclePrice = editTextCalculatorVehiclePrice;
    this.editTextCalculatorZip = editTextCalculatorZip;
    this.imageView32 = imageView32;
    this.imageView36 = imageView36;
    this.imageView37 = imageView37;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.imageView42 = imageView42;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.imageView45 = imageView45;
    this.imageViewCalculatorClose = imageViewCalculatorClose;
    this.imageViewCalculatorTaxesFeesInfo = imageViewCalculatorTaxesFeesInfo;
    this.imageViewCalculatorVehiclePriceInfo = imageViewCalculatorVehiclePriceInfo;
    this.layoutCalculatorAPRTitle = layoutCalculatorAPRTitle;
    this.layoutCalculatorAnnualMileage = layoutCalculatorAnnualMileage;
    this.layoutCalculatorAnnualMileagePicker = layoutCalculatorAnnualMileagePicker;
    this.layoutCalculatorAnnualMileageTitle = layoutCalculatorAnnualMileageTitle;
    this.layoutCalculatorCreditScoreAndAPR = layoutCalculatorCreditScoreAndAPR;
    this.layoutCalculatorCreditScorePicker = layoutCalculatorCreditScorePicker;
    this.layoutCalculatorCreditScoreTitle = layoutCalculatorCreditScoreTitle;
    this.layoutCalculatorDownPaymentTitle = layoutCalculatorDownPaymentTitle;
    this.layoutCalculatorLeaseBlock = layoutCalculatorLeaseBlock;
    this.layoutCalculatorLoanBlock = layoutCalculatorLoanBlock;
    this.layoutCalculatorPricingInfo = layoutCalculatorPricingInfo;
    this.layoutCalculatorTermMonthsPicker = layoutCalculatorTermMonthsPicker;
    this.layoutCalculatorTermTitle = layoutCalculatorTermTitle;
    this.layoutCalculatorTradeInTitle = layoutCalculatorTradeInTitle;
    this.layoutCalculatorVehiclePriceTitle = layoutCalculatorVehiclePriceTitle;
    this.layoutCalculatorZipTitle = layoutCalculatorZipTitle;
    this.progressBarCalculator = progressBarCalculator;
    this.textView109 = textView109;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.textView115 = textView115;
    this.textView116 = textView116;
    this.textView118 = textView118;
    this.textView119 = textView119;
    this.textView88 = textView88;
    this.textView98 = textView98;
    this.textViewCalculatorAnnualMileage = textViewCalculatorAnnualMileage;
    this.textViewCalculatorCreditScore = textViewCalculatorCreditScore;
    this.textViewCalculatorDisclaimer = textViewCalculatorDisclaimer;
    this.textViewCalculatorDownPaymentError = textViewCalculatorDownPaymentError;
    this.textViewCalculatorInitialPrice = textViewCalculatorInitialPrice;
    this.textViewCalculatorInitialPriceSubtitle = textViewCalculatorInitialPriceSubtitle;
    this.textViewCalculatorLeaseAmount = textViewCalculatorLeaseAmount;
    this.textViewCalculatorLeaseBlockTitle = textViewCalculatorLeaseBlockTitle;
    this.textViewCalculatorLeaseDetails = textViewCalculatorLeaseDetails;
    this.textViewCalculatorLoanAmount = textViewCalculatorLoanAmount;
    this.textViewCalculatorLoanBlockTitle = textViewCalculatorLoanBlockTitle;
    this.textViewCalculatorLoanDetails = textViewCalculatorLoanDetails;
    this.textViewCalculatorTaxesFees = textViewCalculatorTaxesFees;
    this.textViewCalculatorTaxesFeesSubtitle = textViewCalculatorTaxesFeesSubtitle;
    this.textViewCalculatorTermMonths = textViewCalculatorTermMonths;
    this.textViewCalculatorTotalPrice = textViewCalculatorTotalPrice;
    this.textViewCalculatorTotalPriceSubtitle = textViewCalculatorTotalPriceSubtitle;
    this.textViewCalculatorTradeInError = textViewCalculatorTradeInError;
    this.textViewCalculatorVehiclePriceWarning = textViewCalculatorVehiclePriceWarning;
    this.textViewCalculatorViewPaymentDetails = textViewCalculatorViewPaymentDetails;
    this.viewCalculatorDownPaymentFillLine = viewCalculatorDownPaymentFillLine;
    this.viewCalculatorLeaseBorderBottom = viewCalculatorLeaseBorderBottom;
    this.viewCalculatorLeaseBorderLeft = viewCalculatorLeaseBorderLeft;
    this.viewCalculatorLeaseBorderRight = viewCalculatorLeaseBorderRight;
    this.viewCalculatorLeaseBorderTop = viewCalculatorLeaseBorderTop;
    this.viewCalculatorLoanBorderBottom = viewCalculatorLoanBorderBottom;
    this.viewCalculatorLoanBorderLeft = viewCalculatorLoanBorderLeft;
    this.viewCalculatorLoanBorderRight = viewCalculatorLoanBorderRight;
    this.viewCalculatorLoanBorderTop = viewCalculatorLoanBorderTop;
    this.viewCalculatorTradeInFillLine = viewCalculatorTradeInFillLine;
  }

  /**
   * This satisfies ViewBinding with a covariant FrameLayout return, so callers can use FrameLayout
   * methods on the root without a cast. Every call returns the same instance, the one that was
   * given to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false. The root's layout_ attributes are not resolved
   * against any container and the root is attached nowhere, so the caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This method inflates the layout, attaches it if asked, then binds it and returns the result of
   * bind unchanged. A missing view therefore surfaces here as the same NullPointerException. When
   * attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when the caller asked to attach. A non-null parent still
    // lets the inflater build layout params for the root. With false, inflate returns the layout's
    // own root instead of the parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    // Attaching after inflation adds the root with the layout params that were built from parent
    // in the previous step.
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any view
      // is looked up.
      parent.addView(root);
    }
    // Binding happens after attaching. If a lookup fails, the root has already been added to
    // parent, so the caller gets the exception while the view stays in the container.
    return bind(root);
  }

  /**
   * bind maps an already inflated tree to a binding without inflating anything. rootView must be
   * the layout's root FrameLayout, because the final step casts it. The method either returns a
   * fully populated object or throws; there is no partial result.
   */
  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view still in "id".
    int id;
    // The labeled block is a jump target. Each break skips the remaining lookups and the return,
    // and lands at the error path below with id holding the failed constant. Only the first
    // missing view in lookup order is reported: if editTextCalculatorZip and imageView32 were both
    // absent, the message would name editTextCalculatorZip, because it is checked first.
    missingId: {
      // id is set before each lookup, not after, so the error path reports the right view. A new
      // lookup added without this assignment would have its failure blamed on the previous id.
      id = R.id.editTextCalculatorAPR;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // nothing matches. Its generic return type puts a cast on the assignment to EditText. A view
      // of another class under this id therefore throws ClassCastException here instead of
      // breaking to the error path.
      EditText editTextCalculatorAPR = ViewBindings.findChildViewById(rootView, id);
      // Each null check exits at once, so no later view is looked up after one is missing, and the
      // locals found so far are discarded.
      if (editTextCalculatorAPR == null) {
        break missingId;
      }

      id = R.id.editTextCalculatorDownPayment;
      EditText editTextCalculatorDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorDownPayment == null) {
        break missingId;
      }

      id = R.id.editTextCalculatorTradeIn;
      EditText editTextCalculatorTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorTradeIn == null) {
        break missingId;
      }

      id = R.id.editTextCalculatorVehiclePrice;
      EditText editTextCalculatorVehiclePrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorVehiclePrice == null) {
        break missingId;
      }

      id = R.id.editTextCalculatorZip;
      EditText editTextCalculatorZip = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorZip == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView45;
      ImageView imageView45 = ViewBindings.findChildViewById(rootView, id);
      if (imageView45 == null) {
        break missingId;
      }

      id = R.id.imageViewCalculatorClose;
      ImageView imageViewCalculatorClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalculatorClose == null) {
        break missingId;
      }

      id = R.id.imageViewCalculatorTaxesFeesInfo;
      ImageView imageViewCalculatorTaxesFeesInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalculatorTaxesFeesInfo == null) {
        break missingId;
      }

      id = R.id.imageViewCalculatorVehiclePriceInfo;
      ImageView imageViewCalculatorVehiclePriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalculatorVehiclePriceInfo == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorAPRTitle;
      LinearLayout layoutCalculatorAPRTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorAPRTitle == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorAnnualMileage;
      LinearLayout layoutCalculatorAnnualMileage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorAnnualMileage == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorAnnualMileagePicker;
      LinearLayout layoutCalculatorAnnualMileagePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorAnnualMileagePicker == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorAnnualMileageTitle;
      LinearLayout layoutCalculatorAnnualMileageTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorAnnualMileageTitle == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorCreditScoreAndAPR;
      LinearLayout layoutCalculatorCreditScoreAndAPR = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorCreditScoreAndAPR == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorCreditScorePicker;
      LinearLayout layoutCalculatorCreditScorePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorCreditScorePicker == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorCreditScoreTitle;
      LinearLayout layoutCalculatorCreditScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorCreditScoreTitle == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorDownPaymentTitle;
      LinearLayout layoutCalculatorDownPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorDownPaymentTitle == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorLeaseBlock;
      LinearLayout layoutCalculatorLeaseBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorLeaseBlock == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorLoanBlock;
      LinearLayout layoutCalculatorLoanBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorLoanBlock == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorPricingInfo;
      // Unlike its neighbors, this assignment casts to ConstraintLayout, so a LinearLayout under
      // this id would fail here with ClassCastException.
      ConstraintLayout layoutCalculatorPricingInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorPricingInfo == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorTermMonthsPicker;
      LinearLayout layoutCalculatorTermMonthsPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorTermMonthsPicker == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorTermTitle;
      LinearLayout layoutCalculatorTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorTermTitle == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorTradeInTitle;
      LinearLayout layoutCalculatorTradeInTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorTradeInTitle == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorVehiclePriceTitle;
      LinearLayout layoutCalculatorVehiclePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorVehiclePriceTitle == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorZipTitle;
      LinearLayout layoutCalculatorZipTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorZipTitle == null) {
        break missingId;
      }

      id = R.id.progressBarCalculator;
      ProgressBar progressBarCalculator = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCalculator == null) {
        break missingId;
      }

      // If two views in the tree share an id, the search returns only the first one it reaches,
      // and the other is never bound.
      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = ViewBindings.findChildViewById(rootView, id);
      if (textView88 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorAnnualMileage;
      TextView textViewCalculatorAnnualMileage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorAnnualMileage == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorCreditScore;
      TextView textViewCalculatorCreditScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorCreditScore == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorDisclaimer;
      TextView textViewCalculatorDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorDownPaymentError;
      TextView textViewCalculatorDownPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorDownPaymentError == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorInitialPrice;
      TextView textViewCalculatorInitialPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorInitialPrice == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorInitialPriceSubtitle;
      TextView textViewCalculatorInitialPriceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorInitialPriceSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorLeaseAmount;
      TextView textViewCalculatorLeaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorLeaseAmount == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorLeaseBlockTitle;
      TextView textViewCalculatorLeaseBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorLeaseBlockTitle == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorLeaseDetails;
      TextView textViewCalculatorLeaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorLeaseDetails == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorLoanAmount;
      TextView textViewCalculatorLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorLoanAmount == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorLoanBlockTitle;
      TextView textViewCalculatorLoanBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorLoanBlockTitle == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorLoanDetails;
      TextView textViewCalculatorLoanDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorLoanDetails == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorTaxesFees;
      TextView textViewCalculatorTaxesFees = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorTaxesFees == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorTaxesFeesSubtitle;
      TextView textViewCalculatorTaxesFeesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorTaxesFeesSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorTermMonths;
      TextView textViewCalculatorTermMonths = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorTermMonths == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorTotalPrice;
      TextView textViewCalculatorTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorTotalPrice == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorTotalPriceSubtitle;
      TextView textViewCalculatorTotalPriceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorTotalPriceSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorTradeInError;
      TextView textViewCalculatorTradeInError = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorTradeInError == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorVehiclePriceWarning;
      TextView textViewCalculatorVehiclePriceWarning = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorVehiclePriceWarning == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorViewPaymentDetails;
      TextView textViewCalculatorViewPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorViewPaymentDetails == null) {
        break missingId;
      }

      // Assigning to plain View needs no narrower cast, so for this lookup and the border and
      // fill-line lookups after it, absence is the only way to fail.
      id = R.id.viewCalculatorDownPaymentFillLine;
      View viewCalculatorDownPaymentFillLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculatorDownPaymentFillLine == null) {
        break missingId;
      }

      id = R.id.viewCalculatorLeaseBorderBottom;
      View viewCalculatorLeaseBorderBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculatorLeaseBorderBottom == null) {
        break missingId;
      }

      id = R.id.viewCalculatorLeaseBorderLeft;
      View viewCalculatorLeaseBorderLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculatorLeaseBorderLeft == null) {
        break missingId;
      }

      id = R.id.viewCalculatorLeaseBorderRight;
      View viewCalculatorLeaseBorderRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculatorLeaseBorderRight == null) {
        break missingId;
      }

      id = R.id.viewCalculatorLeaseBorderTop;
      View viewCalculatorLeaseBorderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculatorLeaseBorderTop == null) {
        break missingId;
      }

      id = R.id.viewCalculatorLoanBorderBottom;
      View viewCalculatorLoanBorderBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculatorLoanBorderBottom == null) {
        break missingId;
      }

      id = R.id.viewCalculatorLoanBorderLeft;
      View viewCalculatorLoanBorderLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculatorLoanBorderLeft == null) {
        break missingId;
      }

      id = R.id.viewCalculatorLoanBorderRight;
      View viewCalculatorLoanBorderRight = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculatorLoanBorderRight == null) {
        break missingId;
      }

      id = R.id.viewCalculatorLoanBorderTop;
      View viewCalculatorLoanBorderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculatorLoanBorderTop == null) {
        break missingId;
      }

      // This is the last lookup; reaching the next statement means every local above is non-null.
      id = R.id.viewCalculatorTradeInFillLine;
      View viewCalculatorTradeInFillLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCalculatorTradeInFillLine == null) {
        break missingId;
      }

      // Construction happens inside the labeled block, so success returns here and never reaches
      // the error path. The root is cast to FrameLayout only now. A root of another class is
      // detected only after all lookups pass, and it throws ClassCastException rather than the
      // missing-view error.
      return new FragmentCalculatorBinding((FrameLayout) rootView, editTextCalculatorAPR,
          editTextCalculatorDownPayment, editTextCalculatorTradeIn, editTextCalculatorVehiclePrice,
          editTextCalculatorZip, imageView32, imageView36, imageView37, imageView38, imageView39,
          imageView40, imageView41, imageView42, imageView43, imageView44, imageView45,
          imageViewCalculatorClose, imageViewCalculatorTaxesFeesInfo,
          imageViewCalculatorVehiclePriceInfo, layoutCalculatorAPRTitle,
          layoutCalculatorAnnualMileage, layoutCalculatorAnnualMileagePicker,
          layoutCalculatorAnnualMileageTitle, layoutCalculatorCreditScoreAndAPR,
          layoutCalculatorCreditScorePicker, layoutCalculatorCreditScoreTitle,
          layoutCalculatorDownPaymentTitle, layoutCalculatorLeaseBlock, layoutCalculatorLoanBlock,
          layoutCalculatorPricingInfo, layoutCalculatorTermMonthsPicker, layoutCalculatorTermTitle,
          layoutCalculatorTradeInTitle, layoutCalculatorVehiclePriceTitle, layoutCalculatorZipTitle,
          progressBarCalculator, textView109, textView110, textView111, textView112, textView115,
          textView116, textView118, textView119, textView88, textView98,
          textViewCalculatorAnnualMileage, textViewCalculatorCreditScore,
          textViewCalculatorDisclaimer, textViewCalculatorDownPaymentError,
          textViewCalculatorInitialPrice, textViewCalculatorInitialPriceSubtitle,
          textViewCalculatorLeaseAmount, textViewCalculatorLeaseBlockTitle,
          textViewCalculatorLeaseDetails, textViewCalculatorLoanAmount,
          textViewCalculatorLoanBlockTitle, textViewCalculatorLoanDetails,
          textViewCalculatorTaxesFees, textViewCalculatorTaxesFeesSubtitle,
          textViewCalculatorTermMonths, textViewCalculatorTotalPrice,
          textViewCalculatorTotalPriceSubtitle, textViewCalculatorTradeInError,
          textViewCalculatorVehiclePriceWarning, textViewCalculatorViewPaymentDetails,
          viewCalculatorDownPaymentFillLine, viewCalculatorLeaseBorderBottom,
          viewCalculatorLeaseBorderLeft, viewCalculatorLeaseBorderRight,
          viewCalculatorLeaseBorderTop, viewCalculatorLoanBorderBottom,
          viewCalculatorLoanBorderLeft, viewCalculatorLoanBorderRight,
          viewCalculatorLoanBorderTop, viewCalculatorTradeInFillLine);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.quanemex:id/editTextCalculatorZip" in package:type/entry form, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break. The exception type is NullPointerException even
    // though nothing was dereferenced, so code that catches it gets the missing id only from the
    // message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
