/*
 * Holds typed references to the 53 child views of the fragment_calculator_payment_detail layout
 * plus its ScrollView root, so callers read fields instead of searching the tree themselves.
 * Control enters through either inflate overload, which inflates the layout and hands its root to
 * bind, or through bind directly for a view inflated elsewhere. bind looks up every child by id in
 * a fixed order, stops at the first one that is absent, and turns that id into a readable resource
 * name for the thrown NullPointerException. Only a complete set of lookups reaches the private
 * constructor, so every public field of a returned binding refers to a view that was found.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * References to the views of R.layout.fragment_calculator_payment_detail: the close and expand
 * icons, the row containers that carry the info taps and the loan/lease visibility, the value
 * TextViews and the incentive list, under a ScrollView root.
 */
public final class FragmentCalculatorPaymentDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object given to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every field is final and set once in the constructor, so a binding always points at the views
   * of the hierarchy it was built from; a freshly inflated layout needs a new binding. Fields are
   * ordered by name in character-code order, and the constructor parameters, the bind lookups and
   * the final constructor call all follow that same order.
   */
  @NonNull
  public final ImageView imageViewCalcPaymentDetailClose;

  @NonNull
  public final ImageView imageViewCalcPaymentDetailFeeExpand;

  @NonNull
  public final ImageView imageViewCalcPaymentDetailTaxExpand;

  /**
   * Twenty LinearLayout fields follow. In character order, APR sorts before AcqFee because
   * uppercase P comes before lowercase c.
   */
  @NonNull
  public final LinearLayout layoutCalcPaymentDetailAPR;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailAcqFee;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailDownPayment;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailEstimatedPriceBeforeRebates;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailEstimatedSavings;

  /**
   * layoutCalcPaymentDetailFeeDetails and layoutCalcPaymentDetailFees are separate ids, each
   * looked up on its own, and bind fails if either is absent. The same holds for
   * layoutCalcPaymentDetailTaxDetails and layoutCalcPaymentDetailTaxes below.
   */
  @NonNull
  public final LinearLayout layoutCalcPaymentDetailFeeDetails;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailFees;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailMileage;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailMiscFee;

  /**
   * No TextView field carries the suffix PriceAfterRebates on its own. The nearest name is
   * textViewCalcPaymentDetailEstimatedPriceAfterRebates, so pairing rows with values by name alone
   * is not reliable.
   */
  @NonNull
  public final LinearLayout layoutCalcPaymentDetailPriceAfterRebates;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailRegFee;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailTaxDetails;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailTaxes;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailTitleFee;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailTotalGovMiscFees;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailTradeIn;

  /**
   * Four ids use the prefix layoutCalcPaymentDetails, with an s, unlike the other sixteen
   * LinearLayout ids and every TextView id. They sort after layoutCalcPaymentDetailTradeIn because
   * lowercase s follows every uppercase letter in character order. A search for the plural prefix
   * finds only these four.
   */
  @NonNull
  public final LinearLayout layoutCalcPaymentDetailsCashDue;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailsMoneyFactor;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailsResidualValue;

  @NonNull
  public final LinearLayout layoutCalcPaymentDetailsResidualValuePercentage;

  /**
   * This is the only RecyclerView. Nothing in this class sets an adapter or a layout manager on
   * it; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerViewCalcPaymentDetailIncentives;

  /**
   * Twenty-nine TextView fields follow. The binding writes no text to them, so what they show
   * comes either from the layout or from code that writes through these fields.
   */
  @NonNull
  public final TextView textViewCalcPaymentDetailAPR;

  @NonNull
  public final TextView textViewCalcPaymentDetailAcqFee;

  @NonNull
  public final TextView textViewCalcPaymentDetailCashDue;

  @NonNull
  public final TextView textViewCalcPaymentDetailCityTax;

  @NonNull
  public final TextView textViewCalcPaymentDetailCountyTax;

  @NonNull
  public final TextView textViewCalcPaymentDetailDistrictTax;

  @NonNull
  public final TextView textViewCalcPaymentDetailDocFee;

  @NonNull
  public final TextView textViewCalcPaymentDetailDownPayment;

  @NonNull
  public final TextView textViewCalcPaymentDetailEstimatedPriceAfterRebates;

  @NonNull
  public final TextView textViewCalcPaymentDetailEstimatedPriceBeforeRebates;

  @NonNull
  public final TextView textViewCalcPaymentDetailEstimatedSavings;

  @NonNull
  public final TextView textViewCalcPaymentDetailFeesTotal;

  /**
   * Some TextViews, this one among them, have no LinearLayout field with the same suffix. Not
   * every value sits in a row that this binding exposes.
   */
  @NonNull
  public final TextView textViewCalcPaymentDetailMSRP;

  @NonNull
  public final TextView textViewCalcPaymentDetailMileage;

  @NonNull
  public final TextView textViewCalcPaymentDetailMiscFee;

  @NonNull
  public final TextView textViewCalcPaymentDetailMoneyFactor;

  @NonNull
  public final TextView textViewCalcPaymentDetailMonthlyPayment;

  @NonNull
  public final TextView textViewCalcPaymentDetailMonthlyTaxesFees;

  @NonNull
  public final TextView textViewCalcPaymentDetailMonthlyTotal;

  @NonNull
  public final TextView textViewCalcPaymentDetailRegFee;

  @NonNull
  public final TextView textViewCalcPaymentDetailResidualValue;

  @NonNull
  public final TextView textViewCalcPaymentDetailResidualValuePercentage;

  @NonNull
  public final TextView textViewCalcPaymentDetailStateTax;

  @NonNull
  public final TextView textViewCalcPaymentDetailTaxesTotal;

  @NonNull
  public final TextView textViewCalcPaymentDetailTerm;

  @NonNull
  public final TextView textViewCalcPaymentDetailTitleFee;

  @NonNull
  public final TextView textViewCalcPaymentDetailTotalGovMiscFees;

  @NonNull
  public final TextView textViewCalcPaymentDetailTotalTaxesFees;

  @NonNull
  public final TextView textViewCalcPaymentDetailTradeIn;

  /**
   * Private, so bind is the only way to create a binding, and bind calls it only after every
   * lookup returned a non-null view. Its 54 parameters take the root first and then the 53
   * children in field order. Many share a type, so swapping two LinearLayout or two TextView
   * arguments still compiles and silently points a field at the wrong view.
   */
  private FragmentCalculatorPaymentDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageViewCalcPaymentDetailClose,
      @NonNull ImageView imageViewCalcPaymentDetailFeeExpand,
      @NonNull ImageView imageViewCalcPaymentDetailTaxExpand,
      @NonNull LinearLayout layoutCalcPaymentDetailAPR,
      @NonNull LinearLayout layoutCalcPaymentDetailAcqFee,
      @NonNull LinearLayout layoutCalcPaymentDetailDownPayment,
      @NonNull LinearLayout layoutCalcPaymentDetailEstimatedPriceBeforeRebates,
      @NonNull LinearLayout layoutCalcPaymentDetailEstimatedSavings,
      @NonNull LinearLayout layoutCalcPaymentDetailFeeDetails,
      @NonNull LinearLayout layoutCalcPaymentDetailFees,
      @NonNull LinearLayout layoutCalcPaymentDetailMileage,
      @NonNull LinearLayout layoutCalcPaymentDetailMiscFee,
      @NonNull LinearLayout layoutCalcPaymentDetailPriceAfterRebates,
      @NonNull LinearLayout layoutCalcPaymentDetailRegFee,
      @NonNull LinearLayout layoutCalcPaymentDetailTaxDetails,
      @NonNull LinearLayout layoutCalcPaymentDetailTaxes,
      @NonNull LinearLayout layoutCalcPaymentDetailTitleFee,
      @NonNull LinearLayout layoutCalcPaymentDetailTotalGovMiscFees,
      @NonNull LinearLayout layoutCalcPaymentDetailTradeIn,
      @NonNull LinearLayout layoutCalcPaymentDetailsCashDue,
      @NonNull LinearLayout layoutCalcPaymentDetailsMoneyFactor,
      @NonNull LinearLayout layoutCalcPaymentDetailsResidualValue,
      @NonNull LinearLayout layoutCalcPaymentDetailsResidualValuePercentage,
      @NonNull RecyclerView recyclerViewCalcPaymentDetailIncentives,
      @NonNull TextView textViewCalcPaymentDetailAPR,
      @NonNull TextView textViewCalcPaymentDetailAcqFee,
      @NonNull TextView textViewCalcPaymentDetailCashDue,
      @NonNull TextView textViewCalcPaymentDetailCityTax,
      @NonNull TextView textViewCalcPaymentDetailCountyTax,
      @NonNull TextView textViewCalcPaymentDetailDistrictTax,
      @NonNull TextView textViewCalcPaymentDetailDocFee,
      @NonNull TextView textViewCalcPaymentDetailDownPayment,
      @NonNull TextView textViewCalcPaymentDetailEstimatedPriceAfterRebates,
      @NonNull TextView textViewCalcPaymentDetailEstimatedPriceBeforeRebates,
      @NonNull TextView textViewCalcPaymentDetailEstimatedSavings,
      @NonNull TextView textViewCalcPaymentDetailFeesTotal,
      @NonNull TextView textViewCalcPaymentDetailMSRP,
      @NonNull TextView textViewCalcPaymentDetailMileage,
      @NonNull TextView textViewCalcPaymentDetailMiscFee,
      @NonNull TextView textViewCalcPaymentDetailMoneyFactor,
      @NonNull TextView textViewCalcPaymentDetailMonthlyPayment,
      @NonNull TextView textViewCalcPaymentDetailMonthlyTaxesFees,
      @NonNull TextView textViewCalcPaymentDetailMonthlyTotal,
      @NonNull TextView textViewCalcPaymentDetailRegFee,
      @NonNull TextView textViewCalcPaymentDetailResidualValue,
      @NonNull TextView textViewCalcPaymentDetailResidualValuePercentage,
      @NonNull TextView textViewCalcPaymentDetailStateTax,
      @NonNull TextView textViewCalcPaymentDetailTaxesTotal,
      @NonNull TextView textViewCalcPaymentDetailTerm,
      @NonNull TextView textViewCalcPaymentDetailTitleFee,
      @NonNull TextView textViewCalcPaymentDetailTotalGovMiscFees,
      @NonNull TextView textViewCalcPaymentDetailTotalTaxesFees,
      @NonNull TextView textViewCalcPaymentDetailTradeIn) {
    // Plain assignment of each argument to the field of the same name. Nothing here checks, copies
    // or wraps a view, so the non-null promise on every field rests on bind.
    this.rootView = rootView;
    this.imageViewCalcPaymentDetailClose = imageViewCalcPaymentDetailClose;
    this.imageViewCalcPaymentDetailFeeExpand = imageViewCalcPaymentDetailFeeExpand;
    this.imageViewCalcPaymentDetailTaxExpand = imageViewCalcPaymentDetailTaxExpand;
    // Leaving out one of these assignments leaves a final field unset, and the class then does not
    // compile. A new field must be given an assignment here as well as a parameter.
    this.layoutCalcPaymentDetailAPR = layoutCalcPaymentDetailAPR;
    this.layoutCalcPaymentDetailAcqFee = layoutCalcPaymentDetailAcqFee;
    this.layoutCalcPaymentDetailDownPayment = layoutCalcPaymentDetailDownPayment;
    this.layoutCalcPaymentDetailEstimatedPriceBeforeRebates = layoutCalcPaymentDetailEstimatedPriceBeforeRebates;
    this.layoutCalcPaymentDetailEstimatedSavings = layoutCalcPaymentDetailEstimatedSavings;
    this.layoutCalcPaymentDetailFeeDetails = layoutCalcPaymentDetailFeeDetails;
    this.layoutCalcPaymentDetailFees = layoutCalcPaymentDetailFees;
    this.layoutCalcPaymentDetailMileage = layoutCalcPaymentDetailMileage;
    this.layoutCalcPaymentDetailMiscFee = layoutCalcPaymentDetailMiscFee;
    this.layoutCalcPaymentDetailPriceAfterRebates = layoutCalcPaymentDetailPriceAfterRebates;
    this.layoutCalcPaymentDetailRegFee = layoutCalcPaymentDetailRegFee;
    this.layoutCalcPaymentDetailTaxDetails = layoutCalcPaymentDetailTaxDetails;
    this.layoutCalcPaymentDetailTaxes = layoutCalcPaymentDetailTaxes;
    this.layoutCalcPaymentDetailTitleFee = layoutCalcPaymentDetailTitleFee;
    this.layoutCalcPaymentDetailTotalGovMiscFees = layoutCalcPaymentDetailTotalGovMiscFees;
    this.layoutCalcPaymentDetailTradeIn = layoutCalcPaymentDetailTradeIn;
    this.layoutCalcPaymentDetailsCashDue = layoutCalcPaymentDetailsCashDue;
    this.layoutCalcPaymentDetailsMoneyFactor = layoutCalcPaymentDetailsMoneyFactor;
    this.layoutCalcPaymentDetailsResidualValue = layoutCalcPaymentDetailsResidualValue;
    this.layoutCalcPaymentDetailsResidualValuePercentage = layoutCalcPaymentDetailsResidualValuePercentage;
    // The RecyclerView is stored between the LinearLayout and TextView groups, matching its place
    // in the parameter list.
    this.recyclerViewCalcPaymentDetailIncentives = recyclerViewCalcPaymentDetailIncentives;
    this.textViewCalcPaymentDetailAPR = textViewCalcPaymentDetailAPR;
    this.textViewCalcPaymentDetailAcqFee = textViewCalcPaymentDetailAcqFee;
    this.textViewCalcPaymentDetailCashDue = textViewCalcPaymentDetailCashDue;
    this.textViewCalcPaymentDetailCityTax = textViewCalcPaymentDetailCityTax;
    this.textViewCalcPaymentDetailCountyTax = textViewCalcPaymentDetailCountyTax;
    this.textViewCalcPaymentDetailDistrictTax = textViewCalcPaymentDetailDistrictTax;
    this.textViewCalcPaymentDetailDocFee = textViewCalcPaymentDetailDocFee;
    this.textViewCalcPaymentDetailDownPayment = textViewCalcPaymentDetailDownPayment;
    this.textViewCalcPaymentDetailEstimatedPriceAfterRebates = textViewCalcPaymentDetailEstimatedPriceAfterRebates;
    this.textViewCalcPaymentDetailEstimatedPriceBeforeRebates = textViewCalcPaymentDetailEstimatedPriceBeforeRebates;
    this.textViewCalcPaymentDetailEstimatedSavings = textViewCalcPaymentDetailEstimatedSavings;
    this.textViewCalcPaymentDetailFeesTotal = textViewCalcPaymentDetailFeesTotal;
    this.textViewCalcPaymentDetailMSRP = textViewCalcPaymentDetailMSRP;
    this.textViewCalcPaymentDetailMileage = textViewCalcPaymentDetailMileage;
    this.textViewCalcPaymentDetailMiscFee = textViewCalcPaymentDetailMiscFee;
    this.textViewCalcPaymentDetailMoneyFactor = textViewCalcPaymentDetailMoneyFactor;
    this.textViewCalcPaymentDetailMonthlyPayment = textViewCalcPaymentDetailMonthlyPayment;
    this.textViewCalcPaymentDetailMonthlyTaxesFees = textViewCalcPaymentDetailMonthlyTaxesFees;
    this.textViewCalcPaymentDetailMonthlyTotal = textViewCalcPaymentDetailMonthlyTotal;
    this.textViewCalcPaymentDetailRegFee = textViewCalcPaymentDetailRegFee;
    this.textViewCalcPaymentDetailResidualValue = textViewCalcPaymentDetailResidualValue;
    this.textViewCalcPaymentDetailResidualValuePercentage = textViewCalcPaymentDetailResidualValuePercentage;
    this.textViewCalcPaymentDetailStateTax = textViewCalcPaymentDetailStateTax;
    this.textViewCalcPaymentDetailTaxesTotal = textViewCalcPaymentDetailTaxesTotal;
    this.textViewCalcPaymentDetailTerm = textViewCalcPaymentDetailTerm;
    this.textViewCalcPaymentDetailTitleFee = textViewCalcPaymentDetailTitleFee;
    this.textViewCalcPaymentDetailTotalGovMiscFees = textViewCalcPaymentDetailTotalGovMiscFees;
    this.textViewCalcPaymentDetailTotalTaxesFees = textViewCalcPaymentDetailTotalTaxesFees;
    this.textViewCalcPaymentDetailTradeIn = textViewCalcPaymentDetailTradeIn;
  }

  /**
   * Satisfies ViewBinding by returning the ScrollView stored at construction. That view is the top
   * view of the inflated layout, and it is the one added to the parent when inflate is asked to
   * attach.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * container, and the caller decides where to add it.
   */
  @NonNull
  public static FragmentCalculatorPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false. The null parent is never
    // dereferenced because the attach branch is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView directly. With a null parent and true, a NullPointerException is thrown
   * after the layout has already been inflated.
   */
  @NonNull
  public static FragmentCalculatorPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate is told never to attach, even when the caller asked to. With
    // attachToRoot true it would return the parent rather than the layout's own top view, and bind
    // needs that top view to search beneath and cast to ScrollView. Passing parent still lets the
    // inflater build layout params from it.
    View root = inflater.inflate(R.layout.fragment_calculator_payment_detail, parent, false);
    // Attaching by hand afterwards gives the same end state as letting the inflater attach, while
    // root stays the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the fresh hierarchy to bind, so a layout missing a required id fails here. By then the
    // view may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, including one inflated elsewhere. Calling
   * it twice on the same root gives two binding objects over the same view objects.
   */
  @NonNull
  public static FragmentCalculatorPaymentDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    // id is declared before the labeled block so it can still be read after a break. At that point
    // it holds the id of the lookup that failed, because each step assigns id before searching.
    // The success path leaves the block only by the return at its end, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.imageViewCalcPaymentDetailClose;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view there
      // has the id. The result is cast to the declared type at this assignment, so a view with the
      // right id but another class throws ClassCastException instead of breaking out.
      ImageView imageViewCalcPaymentDetailClose = ViewBindings.findChildViewById(rootView, id);
      // Checking right after each lookup, before the next id is assigned, keeps id pointing at the
      // missing view when the break happens.
      if (imageViewCalcPaymentDetailClose == null) {
        break missingId;
      }

      // The remaining lookups repeat the same three steps: assign id, search, check for null. A
      // view added to the layout needs a step in the matching sorted position here.
      id = R.id.imageViewCalcPaymentDetailFeeExpand;
      ImageView imageViewCalcPaymentDetailFeeExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalcPaymentDetailFeeExpand == null) {
        break missingId;
      }

      id = R.id.imageViewCalcPaymentDetailTaxExpand;
      ImageView imageViewCalcPaymentDetailTaxExpand = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalcPaymentDetailTaxExpand == null) {
        break missingId;
      }

      // The LinearLayout lookups start here, from the fourth lookup to the twenty-third. A new row
      // id must be added in the same position here, in the fields, in the constructor's parameters
      // and assignments, and in the final constructor call.
      id = R.id.layoutCalcPaymentDetailAPR;
      LinearLayout layoutCalcPaymentDetailAPR = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailAPR == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailAcqFee;
      LinearLayout layoutCalcPaymentDetailAcqFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailAcqFee == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailDownPayment;
      LinearLayout layoutCalcPaymentDetailDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailDownPayment == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailEstimatedPriceBeforeRebates;
      LinearLayout layoutCalcPaymentDetailEstimatedPriceBeforeRebates = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailEstimatedPriceBeforeRebates == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailEstimatedSavings;
      LinearLayout layoutCalcPaymentDetailEstimatedSavings = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailEstimatedSavings == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailFeeDetails;
      LinearLayout layoutCalcPaymentDetailFeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailFeeDetails == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailFees;
      LinearLayout layoutCalcPaymentDetailFees = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailFees == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailMileage;
      LinearLayout layoutCalcPaymentDetailMileage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailMileage == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailMiscFee;
      LinearLayout layoutCalcPaymentDetailMiscFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailMiscFee == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailPriceAfterRebates;
      LinearLayout layoutCalcPaymentDetailPriceAfterRebates = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailPriceAfterRebates == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailRegFee;
      LinearLayout layoutCalcPaymentDetailRegFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailRegFee == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailTaxDetails;
      LinearLayout layoutCalcPaymentDetailTaxDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailTaxDetails == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailTaxes;
      LinearLayout layoutCalcPaymentDetailTaxes = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailTaxes == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailTitleFee;
      LinearLayout layoutCalcPaymentDetailTitleFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailTitleFee == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailTotalGovMiscFees;
      LinearLayout layoutCalcPaymentDetailTotalGovMiscFees = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailTotalGovMiscFees == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailTradeIn;
      LinearLayout layoutCalcPaymentDetailTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailTradeIn == null) {
        break missingId;
      }

      // The first of the four plural-prefix ids. Because ids are resolved through the shared R.id
      // table, a successful lookup proves only that some view with this id sits under the root,
      // not which row contains it.
      id = R.id.layoutCalcPaymentDetailsCashDue;
      LinearLayout layoutCalcPaymentDetailsCashDue = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailsCashDue == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailsMoneyFactor;
      LinearLayout layoutCalcPaymentDetailsMoneyFactor = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailsMoneyFactor == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailsResidualValue;
      LinearLayout layoutCalcPaymentDetailsResidualValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailsResidualValue == null) {
        break missingId;
      }

      id = R.id.layoutCalcPaymentDetailsResidualValuePercentage;
      LinearLayout layoutCalcPaymentDetailsResidualValuePercentage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalcPaymentDetailsResidualValuePercentage == null) {
        break missingId;
      }

      // The RecyclerView is the 24th lookup, after 3 ImageViews and 20 LinearLayouts. A failure
      // here means all 23 earlier views were found.
      id = R.id.recyclerViewCalcPaymentDetailIncentives;
      RecyclerView recyclerViewCalcPaymentDetailIncentives = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCalcPaymentDetailIncentives == null) {
        break missingId;
      }

      // The 29 TextView lookups run last, so a missing TextView is reported only after every
      // container and the list above it have been found.
      id = R.id.textViewCalcPaymentDetailAPR;
      TextView textViewCalcPaymentDetailAPR = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailAPR == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailAcqFee;
      TextView textViewCalcPaymentDetailAcqFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailAcqFee == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailCashDue;
      TextView textViewCalcPaymentDetailCashDue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailCashDue == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailCityTax;
      TextView textViewCalcPaymentDetailCityTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailCityTax == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailCountyTax;
      TextView textViewCalcPaymentDetailCountyTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailCountyTax == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailDistrictTax;
      TextView textViewCalcPaymentDetailDistrictTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailDistrictTax == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailDocFee;
      TextView textViewCalcPaymentDetailDocFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailDocFee == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailDownPayment;
      TextView textViewCalcPaymentDetailDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailDownPayment == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailEstimatedPriceAfterRebates;
      TextView textViewCalcPaymentDetailEstimatedPriceAfterRebates = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailEstimatedPriceAfterRebates == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailEstimatedPriceBeforeRebates;
      TextView textViewCalcPaymentDetailEstimatedPriceBeforeRebates = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailEstimatedPriceBeforeRebates == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailEstimatedSavings;
      TextView textViewCalcPaymentDetailEstimatedSavings = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailEstimatedSavings == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailFeesTotal;
      TextView textViewCalcPaymentDetailFeesTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailFeesTotal == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailMSRP;
      TextView textViewCalcPaymentDetailMSRP = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailMSRP == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailMileage;
      TextView textViewCalcPaymentDetailMileage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailMileage == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailMiscFee;
      TextView textViewCalcPaymentDetailMiscFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailMiscFee == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailMoneyFactor;
      TextView textViewCalcPaymentDetailMoneyFactor = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailMoneyFactor == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailMonthlyPayment;
      TextView textViewCalcPaymentDetailMonthlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailMonthlyTaxesFees;
      TextView textViewCalcPaymentDetailMonthlyTaxesFees = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailMonthlyTaxesFees == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailMonthlyTotal;
      TextView textViewCalcPaymentDetailMonthlyTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailMonthlyTotal == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailRegFee;
      TextView textViewCalcPaymentDetailRegFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailRegFee == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailResidualValue;
      TextView textViewCalcPaymentDetailResidualValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailResidualValue == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailResidualValuePercentage;
      TextView textViewCalcPaymentDetailResidualValuePercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailResidualValuePercentage == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailStateTax;
      TextView textViewCalcPaymentDetailStateTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailStateTax == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailTaxesTotal;
      TextView textViewCalcPaymentDetailTaxesTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailTaxesTotal == null) {
        break missingId;
      }

      // Worked example: if the layout lacks textViewCalcPaymentDetailTerm, the first 48 lookups
      // succeed (3 + 20 + 1 + 24). This 49th lookup returns null, the break leaves id holding
      // R.id.textViewCalcPaymentDetailTerm, and the message ends in the resource name for that id.
      id = R.id.textViewCalcPaymentDetailTerm;
      TextView textViewCalcPaymentDetailTerm = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailTerm == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailTitleFee;
      TextView textViewCalcPaymentDetailTitleFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailTitleFee == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailTotalGovMiscFees;
      TextView textViewCalcPaymentDetailTotalGovMiscFees = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailTotalGovMiscFees == null) {
        break missingId;
      }

      id = R.id.textViewCalcPaymentDetailTotalTaxesFees;
      TextView textViewCalcPaymentDetailTotalTaxesFees = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailTotalTaxesFees == null) {
        break missingId;
      }

      // This is the last of the 53 lookups. Passing its check is the only way to reach the
      // constructor call.
      id = R.id.textViewCalcPaymentDetailTradeIn;
      TextView textViewCalcPaymentDetailTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalcPaymentDetailTradeIn == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root that is not a ScrollView but has
      // every child id therefore fails with ClassCastException, not with the missing-view message.
      return new FragmentCalculatorPaymentDetailBinding((ScrollView) rootView,
          imageViewCalcPaymentDetailClose,
          imageViewCalcPaymentDetailFeeExpand,
          imageViewCalcPaymentDetailTaxExpand,
          layoutCalcPaymentDetailAPR,
          layoutCalcPaymentDetailAcqFee,
          layoutCalcPaymentDetailDownPayment,
          layoutCalcPaymentDetailEstimatedPriceBeforeRebates,
          layoutCalcPaymentDetailEstimatedSavings,
          layoutCalcPaymentDetailFeeDetails,
          layoutCalcPaymentDetailFees,
          layoutCalcPaymentDetailMileage,
          layoutCalcPaymentDetailMiscFee,
          layoutCalcPaymentDetailPriceAfterRebates,
          layoutCalcPaymentDetailRegFee,
          layoutCalcPaymentDetailTaxDetails,
          layoutCalcPaymentDetailTaxes,
          layoutCalcPaymentDetailTitleFee,
          layoutCalcPaymentDetailTotalGovMiscFees,
          layoutCalcPaymentDetailTradeIn,
          layoutCalcPaymentDetailsCashDue,
          layoutCalcPaymentDetailsMoneyFactor,
          layoutCalcPaymentDetailsResidualValue,
          layoutCalcPaymentDetailsResidualValuePercentage,
          recyclerViewCalcPaymentDetailIncentives,
          textViewCalcPaymentDetailAPR,
          textViewCalcPaymentDetailAcqFee,
          textViewCalcPaymentDetailCashDue,
          textViewCalcPaymentDetailCityTax,
          textViewCalcPaymentDetailCountyTax,
          textViewCalcPaymentDetailDistrictTax,
          textViewCalcPaymentDetailDocFee,
          textViewCalcPaymentDetailDownPayment,
          textViewCalcPaymentDetailEstimatedPriceAfterRebates,
          textViewCalcPaymentDetailEstimatedPriceBeforeRebates,
          textViewCalcPaymentDetailEstimatedSavings,
          textViewCalcPaymentDetailFeesTotal,
          textViewCalcPaymentDetailMSRP,
          textViewCalcPaymentDetailMileage,
          textViewCalcPaymentDetailMiscFee,
          textViewCalcPaymentDetailMoneyFactor,
          textViewCalcPaymentDetailMonthlyPayment,
          textViewCalcPaymentDetailMonthlyTaxesFees,
          textViewCalcPaymentDetailMonthlyTotal,
          textViewCalcPaymentDetailRegFee,
          textViewCalcPaymentDetailResidualValue,
          textViewCalcPaymentDetailResidualValuePercentage,
          textViewCalcPaymentDetailStateTax,
          textViewCalcPaymentDetailTaxesTotal,
          textViewCalcPaymentDetailTerm,
          textViewCalcPaymentDetailTitleFee,
          textViewCalcPaymentDetailTotalGovMiscFees,
          textViewCalcPaymentDetailTotalTaxesFees,
          textViewCalcPaymentDetailTradeIn);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so the message names the view rather than showing a number. If
    // these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not a resource or cast exception. Only
    // the first missing id is reported, so with two views absent, the second appears only after
    // the first is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
