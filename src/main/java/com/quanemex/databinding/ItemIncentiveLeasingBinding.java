/*
 * Binds the item_incentive_leasing layout: a LinearLayout root holding a Button, an
 * ExpandablePanel, four submodelIncentive TextViews, four TableRows, four textViewIncentiveLeasing
 * TextViews and an inner LinearLayout named value, fifteen children in all. The inflate overloads
 * inflate the view tree and hand it to bind, which can also wrap a root the caller already has.
 * bind resolves the children in a fixed order and constructs the binding only after all fifteen
 * are found, so no public field is ever null on a returned instance. The first absent child stops
 * the search and is reported by resource name in a NullPointerException.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.util.ExpandablePanel;

public final class ItemIncentiveLeasingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button expand;

  @NonNull
  public final ExpandablePanel foo;

  @NonNull
  public final TextView submodelIncentiveAnnualMileage;

  @NonNull
  public final TextView submodelIncentiveDownPayment;

  @NonNull
  public final TextView submodelIncentiveLeaseCash;

  @NonNull
  public final TextView submodelIncentiveSecurityDeposit;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TextView textViewIncentiveLeasingComments;

  @NonNull
  public final TextView textViewIncentiveLeasingExpirationDate;

  @NonNull
  public final TextView textViewIncentiveLeasingRestrictions;

  @NonNull
  public final TextView textViewIncentiveLeasingTitle;

  @NonNull
  public final LinearLayout value;

  @NonNull
  public static ItemIncentiveLeasingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncentiveLeasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the explicit addView below attaches
    // the root, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_incentive_leasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, narrowed from View by the covariant
    // override.
    return rootView;
  }

  private ItemIncentiveLeasingBinding(@NonNull LinearLayout rootView, @NonNull Button expand,
      @NonNull ExpandablePanel foo, @NonNull TextView submodelIncentiveAnnualMileage,
      @NonNull TextView submodelIncentiveDownPayment, @NonNull TextView submodelIncentiveLeaseCash,
      @NonNull TextView submodelIncentiveSecurityDeposit, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow3, @NonNull TableRow tableRow4,
      @NonNull TextView textViewIncentiveLeasingComments,
      @NonNull TextView textViewIncentiveLeasingExpirationDate,
      @NonNull TextView textViewIncentiveLeasingRestrictions,
      @NonNull TextView textViewIncentiveLeasingTitle, @NonNull LinearLayout value) {
    // The private constructor stores what bind found without any checks, so bind is the one place
    // that enforces the non-null guarantee on these fields.
    this.rootView = rootView;
    this.expand = expand;
    this.foo = foo;
    this.submodelIncentiveAnnualMileage = submodelIncentiveAnnualMileage;
    this.submodelIncentiveDownPayment = submodelIncentiveDownPayment;
    this.submodelIncentiveLeaseCash = submodelIncentiveLeaseCash;
    this.submodelIncentiveSecurityDeposit = submodelIncentiveSecurityDeposit;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.textViewIncentiveLeasingComments = textViewIncentiveLeasingComments;
    this.textViewIncentiveLeasingExpirationDate = textViewIncentiveLeasingExpirationDate;
    this.textViewIncentiveLeasingRestrictions = textViewIncentiveLeasingRestrictions;
    this.textViewIncentiveLeasingTitle = textViewIncentiveLeasingTitle;
    this.value = value;
  }

  @NonNull
  public static ItemIncentiveLeasingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept in "id" for the error message.
    int id;
    missingId: {
      id = R.id.expand;
      // Lookup order fixes what the error names: with expand found but tableRow2 and value
      // missing, the search breaks at tableRow2 and value is never checked.
      Button expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.foo;
      // The assignment casts the found view to ExpandablePanel, so a view of another type under
      // this id throws ClassCastException instead of the missing-view error.
      ExpandablePanel foo = ViewBindings.findChildViewById(rootView, id);
      if (foo == null) {
        break missingId;
      }

      id = R.id.submodelIncentiveAnnualMileage;
      TextView submodelIncentiveAnnualMileage = ViewBindings.findChildViewById(rootView, id);
      if (submodelIncentiveAnnualMileage == null) {
        break missingId;
      }

      id = R.id.submodelIncentiveDownPayment;
      TextView submodelIncentiveDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (submodelIncentiveDownPayment == null) {
        break missingId;
      }

      id = R.id.submodelIncentiveLeaseCash;
      TextView submodelIncentiveLeaseCash = ViewBindings.findChildViewById(rootView, id);
      if (submodelIncentiveLeaseCash == null) {
        break missingId;
      }

      id = R.id.submodelIncentiveSecurityDeposit;
      TextView submodelIncentiveSecurityDeposit = ViewBindings.findChildViewById(rootView, id);
      if (submodelIncentiveSecurityDeposit == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      // The TableRow lookups run between the submodelIncentive TextViews and the
      // textViewIncentiveLeasing TextViews, so a missing row is reported before any missing
      // leasing text field.
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveLeasingComments;
      TextView textViewIncentiveLeasingComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveLeasingComments == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveLeasingExpirationDate;
      TextView textViewIncentiveLeasingExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveLeasingExpirationDate == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveLeasingRestrictions;
      TextView textViewIncentiveLeasingRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveLeasingRestrictions == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveLeasingTitle;
      TextView textViewIncentiveLeasingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveLeasingTitle == null) {
        break missingId;
      }

      // value is the fifteenth and last lookup; it is reported only if the fourteen before it all
      // succeeded.
      id = R.id.value;
      LinearLayout value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Only here is rootView cast to LinearLayout, after every child was found, so a root of
      // another type throws ClassCastException even though all the lookups passed.
      return new ItemIncentiveLeasingBinding((LinearLayout) rootView, expand, foo,
          submodelIncentiveAnnualMileage, submodelIncentiveDownPayment,
          submodelIncentiveLeaseCash, submodelIncentiveSecurityDeposit, tableRow1, tableRow2,
          tableRow3, tableRow4, textViewIncentiveLeasingComments,
          textViewIncentiveLeasingExpirationDate, textViewIncentiveLeasingRestrictions,
          textViewIncentiveLeasingTitle, value);
    }
    // Reached solely via a break, with id still set to the failed lookup; the thrown message is
    // the fixed prefix followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
