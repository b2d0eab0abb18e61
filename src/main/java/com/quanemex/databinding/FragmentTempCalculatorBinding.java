/*
 * Wraps one inflated layout, fragment_temp_calculator, in an object that exposes each of its views
 * as a typed, final, non-null field, so callers need no findViewById calls or casts. Control
 * enters through one of the two inflate overloads or through bind. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and hands the resulting root to
 * bind. bind looks up every child view by its resource ID in a fixed order. It then either passes
 * them all to the private constructor or, at the first absent view, throws an exception naming
 * that view's ID. Once built, the object holds no other state, and its references never change.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Instances exist only through bind, since the constructor is private. Implementing ViewBinding
 * lets code written against that interface reach the layout through getRoot without knowing this
 * class.
 */
public final class FragmentTempCalculatorBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind obtains it by casting the view it was given, so it is the
   * same object as parentLayoutCalculator, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The buttons from here through buttonCalculatorTermLease48 are read from the layout by ID in
   * bind and assigned once by the constructor. Each field name equals the R.id name used to find
   * it, digits included, so renaming an ID in the layout requires renaming both the field and the
   * lookup.
   */
  @NonNull
  public final Button buttonCalculatorAnnualMiles10;

  @NonNull
  public final Button buttonCalculatorAnnualMiles12;

  @NonNull
  public final Button buttonCalculatorAnnualMiles15;

  @NonNull
  public final Button buttonCalculatorBuy;

  @NonNull
  public final Button buttonCalculatorCreditExcellent;

  @NonNull
  public final Button buttonCalculatorCreditFair;

  @NonNull
  public final Button buttonCalculatorCreditGood;

  @NonNull
  public final Button buttonCalculatorCreditPoor;

  @NonNull
  public final Button buttonCalculatorLease;

  @NonNull
  public final Button buttonCalculatorTerm36;

  @NonNull
  public final Button buttonCalculatorTerm48;

  @NonNull
  public final Button buttonCalculatorTerm60;

  @NonNull
  public final Button buttonCalculatorTerm72;

  @NonNull
  public final Button buttonCalculatorTerm84;

  @NonNull
  public final Button buttonCalculatorTermLease24;

  @NonNull
  public final Button buttonCalculatorTermLease36;

  @NonNull
  public final Button buttonCalculatorTermLease39;

  @NonNull
  public final Button buttonCalculatorTermLease48;

  /**
   * Like every field in this class, each image view is guaranteed non-null once construction
   * finishes, because bind refuses to construct the object while any of them is missing.
   */
  @NonNull
  public final ImageView imageViewCalculatorCreditInfo;

  @NonNull
  public final ImageView imageViewCalculatorDownPaymentInfo;

  @NonNull
  public final ImageView imageViewCalculatorInterestInfo;

  @NonNull
  public final ImageView imageViewCalculatorMoneyFactorInfo;

  @NonNull
  public final ImageView imageViewCalculatorPricePaidInfo;

  @NonNull
  public final ImageView imageViewCalculatorTaxesFeesInfo;

  @NonNull
  public final ImageView imageViewCalculatorTradeInInfo;

  @NonNull
  public final ImageView imageViewCalculatorVehiclePriceInfo;

  /**
   * The declared type must be a class of the view actually found under that ID. findChildViewById
   * returns it through an unchecked generic cast, so a mismatch surfaces as a ClassCastException
   * inside bind rather than at compile time. This applies to the LinearLayout and ConstraintLayout
   * containers here alike.
   */
  @NonNull
  public final LinearLayout layoutCalculatorAnnualMiles;

  @NonNull
  public final LinearLayout layoutCalculatorCreditScore;

  @NonNull
  public final ConstraintLayout layoutCalculatorCreditScoreTitle;

  @NonNull
  public final ConstraintLayout layoutCalculatorDownPayment;

  @NonNull
  public final ConstraintLayout layoutCalculatorInterest;

  @NonNull
  public final ConstraintLayout layoutCalculatorMoneyFactor;

  @NonNull
  public final ConstraintLayout layoutCalculatorPricePaid;

  @NonNull
  public final LinearLayout layoutCalculatorTabStrip;

  @NonNull
  public final ConstraintLayout layoutCalculatorTaxesFees;

  @NonNull
  public final ConstraintLayout layoutCalculatorTradeIn;

  @NonNull
  public final ConstraintLayout layoutCalculatorVehiclePrice;

  @NonNull
  public final LinearLayout layoutTermMonthsLease;

  @NonNull
  public final LinearLayout layoutTermMonthsLoan;

  /**
   * The same object as rootView, not a separate child: bind takes it by casting the root rather
   * than searching for it.
   */
  @NonNull
  public final FrameLayout parentLayoutCalculator;

  /**
   * Looked up like the other views, so the layout must contain it below the root. Nothing in this
   * class shows or hides it.
   */
  @NonNull
  public final ProgressBar progressBarCalculator;

  /**
   * The numbered text views keep the names of their IDs and are used as given. bind still requires
   * every one of them, so removing any from the layout makes bind throw, even though this class
   * never reads a field after construction.
   */
  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView93;

  @NonNull
  public final TextView textView94;

  @NonNull
  public final TextView textView95;

  @NonNull
  public final TextView textView96;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView textViewCalculatorAnnualMilesTitle;

  @NonNull
  public final TextView textViewCalculatorCreditScoreTitle;

  /**
   * Declared EditText although the name starts with textView. The type, not the name, decides what
   * bind casts the found view to, and the same holds for the other editable fields below.
   */
  @NonNull
  public final EditText textViewCalculatorDownPayment;

  @NonNull
  public final EditText textViewCalculatorInterest;

  @NonNull
  public final EditText textViewCalculatorMoneyFactor;

  /**
   * Typed as a plain TextView, unlike the EditText fields around it, so callers holding this field
   * get no editing methods without a cast.
   */
  @NonNull
  public final TextView textViewCalculatorPaymentAmount;

  @NonNull
  public final EditText textViewCalculatorPricePaid;

  @NonNull
  public final EditText textViewCalculatorTaxesFees;

  @NonNull
  public final TextView textViewCalculatorTermMainDisplay;

  @NonNull
  public final TextView textViewCalculatorTotalCost;

  @NonNull
  public final EditText textViewCalculatorTradeIn;

  @NonNull
  public final EditText textViewCalculatorVehiclePrice;

  @NonNull
  public final EditText textViewCalculatorZip;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameter order must match the argument list at the end of bind exactly. Because many
   * neighbouring parameters share a type, a swapped pair would still compile but would bind views
   * to the wrong fields.
   */
  private FragmentTempCalculatorBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonCalculatorAnnualMiles10, @NonNull Button buttonCalculatorAnnualMiles12,
      @NonNull Button buttonCalculatorAnnualMiles15, @NonNull Button buttonCalculatorBuy,
      @NonNull Button buttonCalculatorCreditExcellent, @NonNull Button buttonCalculatorCreditFair,
      @NonNull Button buttonCalculatorCreditGood, @NonNull Button buttonCalculatorCreditPoor,
      @NonNull Button buttonCalculatorLease, @NonNull Button buttonCalculatorTerm36,
      @NonNull Button buttonCalculatorTerm48, @NonNull Button buttonCalculatorTerm60,
      @NonNull Button buttonCalculatorTerm72, @NonNull Button buttonCalculatorTerm84,
      @NonNull Button buttonCalculatorTermLease24, @NonNull Button buttonCalculatorTermLease36,
      @NonNull Button buttonCalculatorTermLease39, @NonNull Button buttonCalculatorTermLease48,
      @NonNull ImageView imageViewCalculatorCreditInfo,
      @NonNull ImageView imageViewCalculatorDownPaymentInfo,
      @NonNull ImageView imageViewCalculatorInterestInfo,
      @NonNull ImageView imageViewCalculatorMoneyFactorInfo,
      @NonNull ImageView imageViewCalculatorPricePaidInfo,
      @NonNull ImageView imageViewCalculatorTaxesFeesInfo,
      @NonNull ImageView imageViewCalculatorTradeInInfo,
      @NonNull ImageView imageViewCalculatorVehiclePriceInfo,
      @NonNull LinearLayout layoutCalculatorAnnualMiles,
      @NonNull LinearLayout layoutCalculatorCreditScore,
      @NonNull ConstraintLayout layoutCalculatorCreditScoreTitle,
      @NonNull ConstraintLayout layoutCalculatorDownPayment,
      @NonNull ConstraintLayout layoutCalculatorInterest,
      @NonNull ConstraintLayout layoutCalculatorMoneyFactor,
      @NonNull ConstraintLayout layoutCalculatorPricePaid,
      @NonNull LinearLayout layoutCalculatorTabStrip,
      @NonNull ConstraintLayout layoutCalculatorTaxesFees,
      @NonNull ConstraintLayout layoutCalculatorTradeIn,
      @NonNull ConstraintLayout layoutCalculatorVehiclePrice,
      @NonNull LinearLayout layoutTermMonthsLease, @NonNull LinearLayout layoutTermMonthsLoan,
      @NonNull FrameLayout parentLayoutCalculator, @NonNull ProgressBar progressBarCalculator,
      @NonNull TextView textView100, @NonNull TextView textView84, @NonNull TextView textView85,
      @NonNull TextView textView89, @NonNull TextView textView92, @NonNull TextView textView93,
      @NonNull TextView textView94, @NonNull TextView textView95, @NonNull TextView textView96,
      @NonNull TextView textView99, @NonNull TextView textViewCalculatorAnnualMilesTitle,
      @NonNull TextView textViewCalculatorCreditScoreTitle,
      @NonNull EditText textViewCalculatorDownPayment, @NonNull EditText textViewCalculatorInterest,
      @NonNull EditText textViewCalculatorMoneyFactor,
      @NonNull TextView textViewCalculatorPaymentAmount,
      @NonNull EditText textViewCalculatorPricePaid, @NonNull EditText textViewCalculatorTaxesFees,
      @NonNull TextView textViewCalculatorTermMainDisplay,
      @NonNull TextView textViewCalculatorTotalCost, @NonNull EditText textViewCalculatorTradeIn,
      @NonNull EditText textViewCalculatorVehiclePrice, @NonNull EditText textViewCalculatorZip) {
    // Plain assignments with no checks. The fields refer to the views inside the hierarchy, so
    // changes made through them apply to the displayed layout.
    this.rootView = rootView;
    this.buttonCalculatorAnnualMiles10 = buttonCalculatorAnnualMiles10;
    this.buttonCalculatorAnnualMiles12 = buttonCalculatorAnnualMiles12;
    this.buttonCalculatorAnnualMiles15 = buttonCalculatorAnnualMiles15;
    this.buttonCalculatorBuy = buttonCalculatorBuy;
    this.buttonCalculatorCreditExcellent = buttonCalculatorCreditExcellent;
    this.buttonCalculatorCreditFair = buttonCalculatorCreditFair;
    this.buttonCalculatorCreditGood = buttonCalculatorCreditGood;
    this.buttonCalculatorCreditPoor = buttonCalculatorCreditPoor;
    this.buttonCalculatorLease = buttonCalculatorLease;
    this.buttonCalculatorTerm36 = buttonCalculatorTerm36;
    this.buttonCalculatorTerm48 = buttonCalculatorTerm48;
    this.buttonCalculatorTerm60 = buttonCalculatorTerm60;
    this.buttonCalculatorTerm72 = buttonCalculatorTerm72;
    this.buttonCalculatorTerm84 = buttonCalculatorTerm84;
    this.buttonCalculatorTermLease24 = buttonCalculatorTermLease24;
    this.buttonCalculatorTermLease36 = buttonCalculatorTermLease36;
    this.buttonCalculatorTermLease39 = buttonCalculatorTermLease39;
    this.buttonCalculatorTermLease48 = buttonCalculatorTermLease48;
    this.imageViewCalculatorCreditInfo = imageViewCalculatorCreditInfo;
    this.imageViewCalculatorDownPaymentInfo = imageViewCalculatorDownPaymentInfo;
    this.imageViewCalculatorInterestInfo = imageViewCalculatorInterestInfo;
    this.imageViewCalculatorMoneyFactorInfo = imageViewCalculatorMoneyFactorInfo;
    this.imageViewCalculatorPricePaidInfo = imageViewCalculatorPricePaidInfo;
    this.imageViewCalculatorTaxesFeesInfo = imageViewCalculatorTaxesFeesInfo;
    this.imageViewCalculatorTradeInInfo = imageViewCalculatorTradeInInfo;
    this.imageViewCalculatorVehiclePriceInfo = imageViewCalculatorVehiclePriceInfo;
    this.layoutCalculatorAnnualMiles = layoutCalculatorAnnualMiles;
    this.layoutCalculatorCreditScore = layoutCalculatorCreditScore;
    this.layoutCalculatorCreditScoreTitle = layoutCalculatorCreditScoreTitle;
    this.layoutCalculatorDownPayment = layoutCalculatorDownPayment;
    this.layoutCalculatorInterest = layoutCalculatorInterest;
    this.layoutCalculatorMoneyFactor = layoutCalculatorMoneyFactor;
    this.layoutCalculatorPricePaid = layoutCalculatorPricePaid;
    this.layoutCalculatorTabStrip = layoutCalculatorTabStrip;
    this.layoutCalculatorTaxesFees = layoutCalculatorTaxesFees;
    this.layoutCalculatorTradeIn = layoutCalculatorTradeIn;
    this.layoutCalculatorVehiclePrice = layoutCalculatorVehiclePrice;
    this.layoutTermMonthsLease = layoutTermMonthsLease;
    this.layoutTermMonthsLoan = layoutTermMonthsLoan;
    this.parentLayoutCalculator = parentLayoutCalculator;
    this.progressBarCalculator = progressBarCalculator;
    this.textView100 = textView100;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.textView89 = textView89;
    this.textView92 = textView92;
    this.textView93 = textView93;
    this.textView94 = textView94;
    this.textView95 = textView95;
    this.textView96 = textView96;
    this.textView99 = textView99;
    this.textViewCalculatorAnnualMilesTitle = textViewCalculatorAnnualMilesTitle;
    this.textViewCalculatorCreditScoreTitle = textViewCalculatorCreditScoreTitle;
    this.textViewCalculatorDownPayment = textViewCalculatorDownPayment;
    this.textViewCalculatorInterest = textViewCalculatorInterest;
    this.textViewCalculatorMoneyFactor = textViewCalculatorMoneyFactor;
    this.textViewCalculatorPaymentAmount = textViewCalculatorPaymentAmount;
    this.textViewCalculatorPricePaid = textViewCalculatorPricePaid;
    this.textViewCalculatorTaxesFees = textViewCalculatorTaxesFees;
    this.textViewCalculatorTermMainDisplay = textViewCalculatorTermMainDisplay;
    this.textViewCalculatorTotalCost = textViewCalculatorTotalCost;
    this.textViewCalculatorTradeIn = textViewCalculatorTradeIn;
    this.textViewCalculatorVehiclePrice = textViewCalculatorVehiclePrice;
    this.textViewCalculatorZip = textViewCalculatorZip;
  }

  /**
   * The FrameLayout return type narrows the View that the ViewBinding interface declares. Callers
   * therefore get FrameLayout methods without a cast, and the value is the same root that bind
   * received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. Layout attributes on the layout's root element are therefore not
   * turned into layout parameters, and the root is not attached anywhere, so the caller must add
   * it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTempCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination the three-argument overload
    // accepts without a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentTempCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater receives parent but is always told not to attach. It builds layout parameters
    // for the root from parent, while attaching is left to the explicit step below, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.fragment_temp_calculator, parent, false);
    // When attaching, the root is added before bind runs. If bind then throws for a missing view,
    // the root has already been added and stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind produces, including its exception when a view is missing.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains the expected IDs, not only one produced by inflate.
   * The root itself must be a FrameLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentTempCalculatorBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, the code after the block can still read which ID failed.
    int id;
    // A labeled block used as a single failure exit. Each null lookup breaks out to the error path
    // after the block, and the only way to finish normally is the return at its end. Reaching the
    // code after the block therefore always means a view was missing.
    missingId: {
      // Each step sets id first and then looks the view up, so id always names the lookup that
      // just ran. Moving the assignment after the call would make the error report the previous
      // view's ID.
      id = R.id.buttonCalculatorAnnualMiles10;
      // findChildViewById searches below rootView for the ID and returns null when nothing
      // matches. Its generic result is assigned straight to the Button local, with the cast
      // checked only at run time.
      Button buttonCalculatorAnnualMiles10 = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view, and later views are not looked up. A layout missing
      // several views reports only the earliest one in this order.
      if (buttonCalculatorAnnualMiles10 == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorAnnualMiles12;
      Button buttonCalculatorAnnualMiles12 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorAnnualMiles12 == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorAnnualMiles15;
      Button buttonCalculatorAnnualMiles15 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorAnnualMiles15 == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorBuy;
      Button buttonCalculatorBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorBuy == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorCreditExcellent;
      Button buttonCalculatorCreditExcellent = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorCreditExcellent == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorCreditFair;
      Button buttonCalculatorCreditFair = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorCreditFair == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorCreditGood;
      Button buttonCalculatorCreditGood = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorCreditGood == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorCreditPoor;
      Button buttonCalculatorCreditPoor = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorCreditPoor == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorLease;
      Button buttonCalculatorLease = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorLease == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorTerm36;
      Button buttonCalculatorTerm36 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorTerm36 == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorTerm48;
      Button buttonCalculatorTerm48 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorTerm48 == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorTerm60;
      Button buttonCalculatorTerm60 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorTerm60 == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorTerm72;
      Button buttonCalculatorTerm72 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorTerm72 == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorTerm84;
      Button buttonCalculatorTerm84 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorTerm84 == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorTermLease24;
      Button buttonCalculatorTermLease24 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorTermLease24 == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorTermLease36;
      Button buttonCalculatorTermLease36 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorTermLease36 == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorTermLease39;
      Button buttonCalculatorTermLease39 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorTermLease39 == null) {
        break missingId;
      }

      id = R.id.buttonCalculatorTermLease48;
      Button buttonCalculatorTermLease48 = ViewBindings.findChildViewById(rootView, id);
      if (buttonCalculatorTermLease48 == null) {
        break missingId;
      }

      id = R.id.imageViewCalculatorCreditInfo;
      // Only presence is checked before this assignment. An ID that belongs to a view of another
      // class fails here with a ClassCastException instead of the missing-ID message after the
      // block.
      ImageView imageViewCalculatorCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalculatorCreditInfo == null) {
        break missingId;
      }

      id = R.id.imageViewCalculatorDownPaymentInfo;
      ImageView imageViewCalculatorDownPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalculatorDownPaymentInfo == null) {
        break missingId;
      }

      id = R.id.imageViewCalculatorInterestInfo;
      ImageView imageViewCalculatorInterestInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalculatorInterestInfo == null) {
        break missingId;
      }

      id = R.id.imageViewCalculatorMoneyFactorInfo;
      ImageView imageViewCalculatorMoneyFactorInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalculatorMoneyFactorInfo == null) {
        break missingId;
      }

      id = R.id.imageViewCalculatorPricePaidInfo;
      ImageView imageViewCalculatorPricePaidInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalculatorPricePaidInfo == null) {
        break missingId;
      }

      id = R.id.imageViewCalculatorTaxesFeesInfo;
      ImageView imageViewCalculatorTaxesFeesInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalculatorTaxesFeesInfo == null) {
        break missingId;
      }

      id = R.id.imageViewCalculatorTradeInInfo;
      ImageView imageViewCalculatorTradeInInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalculatorTradeInInfo == null) {
        break missingId;
      }

      id = R.id.imageViewCalculatorVehiclePriceInfo;
      ImageView imageViewCalculatorVehiclePriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalculatorVehiclePriceInfo == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorAnnualMiles;
      LinearLayout layoutCalculatorAnnualMiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorAnnualMiles == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorCreditScore;
      LinearLayout layoutCalculatorCreditScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorCreditScore == null) {
        break missingId;
      }

      // The search covers the whole subtree under rootView, not only its direct children. Views
      // nested inside other containers, including containers looked up here, are still found.
      id = R.id.layoutCalculatorCreditScoreTitle;
      ConstraintLayout layoutCalculatorCreditScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorCreditScoreTitle == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorDownPayment;
      ConstraintLayout layoutCalculatorDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorDownPayment == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorInterest;
      ConstraintLayout layoutCalculatorInterest = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorInterest == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorMoneyFactor;
      ConstraintLayout layoutCalculatorMoneyFactor = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorMoneyFactor == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorPricePaid;
      ConstraintLayout layoutCalculatorPricePaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorPricePaid == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorTabStrip;
      LinearLayout layoutCalculatorTabStrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorTabStrip == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorTaxesFees;
      ConstraintLayout layoutCalculatorTaxesFees = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorTaxesFees == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorTradeIn;
      ConstraintLayout layoutCalculatorTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorTradeIn == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorVehiclePrice;
      ConstraintLayout layoutCalculatorVehiclePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorVehiclePrice == null) {
        break missingId;
      }

      id = R.id.layoutTermMonthsLease;
      LinearLayout layoutTermMonthsLease = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermMonthsLease == null) {
        break missingId;
      }

      id = R.id.layoutTermMonthsLoan;
      LinearLayout layoutTermMonthsLoan = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermMonthsLoan == null) {
        break missingId;
      }

      // No lookup here: the root view itself becomes parentLayoutCalculator, since the lookups
      // only cover views below the root. This cast is where a root that is not a FrameLayout fails
      // with ClassCastException, provided every earlier view was found.
      FrameLayout parentLayoutCalculator = (FrameLayout) rootView;

      // Lookups resume after the root cast in the same break-on-null pattern. The order of the
      // steps only decides which missing view is reported first; it does not change the result
      // when all views are present.
      id = R.id.progressBarCalculator;
      ProgressBar progressBarCalculator = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCalculator == null) {
        break missingId;
      }

      // Numbered text views are required just like the named ones. A layout edit that drops any of
      // them makes bind throw, naming whichever is first in this order.
      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = ViewBindings.findChildViewById(rootView, id);
      if (textView85 == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = ViewBindings.findChildViewById(rootView, id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView92;
      TextView textView92 = ViewBindings.findChildViewById(rootView, id);
      if (textView92 == null) {
        break missingId;
      }

      id = R.id.textView93;
      TextView textView93 = ViewBindings.findChildViewById(rootView, id);
      if (textView93 == null) {
        break missingId;
      }

      id = R.id.textView94;
      TextView textView94 = ViewBindings.findChildViewById(rootView, id);
      if (textView94 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      id = R.id.textView96;
      TextView textView96 = ViewBindings.findChildViewById(rootView, id);
      if (textView96 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorAnnualMilesTitle;
      TextView textViewCalculatorAnnualMilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorAnnualMilesTitle == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorCreditScoreTitle;
      TextView textViewCalculatorCreditScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorCreditScoreTitle == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorDownPayment;
      // Looked up as an EditText. A view under this ID that is a plain TextView would pass the
      // null check below but fail the cast on this line.
      EditText textViewCalculatorDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorDownPayment == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorInterest;
      EditText textViewCalculatorInterest = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorInterest == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorMoneyFactor;
      EditText textViewCalculatorMoneyFactor = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorMoneyFactor == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorPaymentAmount;
      TextView textViewCalculatorPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorPaymentAmount == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorPricePaid;
      EditText textViewCalculatorPricePaid = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorPricePaid == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorTaxesFees;
      EditText textViewCalculatorTaxesFees = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorTaxesFees == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorTermMainDisplay;
      TextView textViewCalculatorTermMainDisplay = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorTermMainDisplay == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorTotalCost;
      TextView textViewCalculatorTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorTotalCost == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorTradeIn;
      EditText textViewCalculatorTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorTradeIn == null) {
        break missingId;
      }

      id = R.id.textViewCalculatorVehiclePrice;
      EditText textViewCalculatorVehiclePrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorVehiclePrice == null) {
        break missingId;
      }

      // The last required lookup. Once it succeeds, every local declared in the block is non-null
      // and the return below is reached.
      id = R.id.textViewCalculatorZip;
      EditText textViewCalculatorZip = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalculatorZip == null) {
        break missingId;
      }

      // Every local is known to be non-null here, so the object is built in one call. rootView is
      // cast again for the constructor's first argument, which gives rootView and
      // parentLayoutCalculator the same reference.
      return new FragmentTempCalculatorBinding((FrameLayout) rootView, buttonCalculatorAnnualMiles10,
          buttonCalculatorAnnualMiles12, buttonCalculatorAnnualMiles15, buttonCalculatorBuy,
          buttonCalculatorCreditExcellent, buttonCalculatorCreditFair, buttonCalculatorCreditGood,
          buttonCalculatorCreditPoor, buttonCalculatorLease, buttonCalculatorTerm36,
          buttonCalculatorTerm48, buttonCalculatorTerm60, buttonCalculatorTerm72,
          buttonCalculatorTerm84, buttonCalculatorTermLease24, buttonCalculatorTermLease36,
          buttonCalculatorTermLease39, buttonCalculatorTermLease48, imageViewCalculatorCreditInfo,
          imageViewCalculatorDownPaymentInfo, imageViewCalculatorInterestInfo,
          imageViewCalculatorMoneyFactorInfo, imageViewCalculatorPricePaidInfo,
          imageViewCalculatorTaxesFeesInfo, imageViewCalculatorTradeInInfo,
          imageViewCalculatorVehiclePriceInfo, layoutCalculatorAnnualMiles, layoutCalculatorCreditScore,
          layoutCalculatorCreditScoreTitle, layoutCalculatorDownPayment, layoutCalculatorInterest,
          layoutCalculatorMoneyFactor, layoutCalculatorPricePaid, layoutCalculatorTabStrip,
          layoutCalculatorTaxesFees, layoutCalculatorTradeIn, layoutCalculatorVehiclePrice,
          layoutTermMonthsLease, layoutTermMonthsLoan, parentLayoutCalculator, progressBarCalculator,
          textView100, textView84, textView85, textView89, textView92, textView93, textView94,
          textView95, textView96, textView99, textViewCalculatorAnnualMilesTitle,
          textViewCalculatorCreditScoreTitle, textViewCalculatorDownPayment, textViewCalculatorInterest,
          textViewCalculatorMoneyFactor, textViewCalculatorPaymentAmount, textViewCalculatorPricePaid,
          textViewCalculatorTaxesFees, textViewCalculatorTermMainDisplay, textViewCalculatorTotalCost,
          textViewCalculatorTradeIn, textViewCalculatorVehiclePrice, textViewCalculatorZip);
    }
    // Reached only after a break, so id still holds the ID whose lookup returned null.
    // getResourceName turns it into a full name of the form package:type/entry, for example ending
    // in id/textViewCalculatorZip when that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
