/*
 * Gives typed access to a calculator section for vehicle costs whose views are inflated directly
 * into a container the caller supplies. It exposes four text entry fields, an image view, a
 * LinearLayout and a generic view. inflate attaches the content to the parent and binds against
 * that parent, so getRoot returns the caller's container. bind resolves all seven children in a
 * fixed order; if any is absent, it throws an exception naming the first missing id and returns
 * nothing.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class IncludeCalculatorVehicleCostsBinding implements ViewBinding {
  /**
   * Plain View, because it refers to the parent passed to inflate or bind, not to a root created
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editTextCalculatorIncentivesAndRebates;

  @NonNull
  public final EditText editTextCalculatorSalesTax;

  @NonNull
  public final EditText editTextCalculatorTitleRegFees;

  @NonNull
  public final EditText editTextCalculatorVehiclePrice;

  @NonNull
  public final ImageView infoVehicleCosts;

  @NonNull
  public final LinearLayout linearLayoutSalesTax;

  @NonNull
  public final View viewSalesTaxDiv;

  private IncludeCalculatorVehicleCostsBinding(@NonNull View rootView,
      @NonNull EditText editTextCalculatorIncentivesAndRebates,
      @NonNull EditText editTextCalculatorSalesTax,
      @NonNull EditText editTextCalculatorTitleRegFees,
      @NonNull EditText editTextCalculatorVehiclePrice, @NonNull ImageView infoVehicleCosts,
      @NonNull LinearLayout linearLayoutSalesTax, @NonNull View viewSalesTaxDiv) {
    this.rootView = rootView;
    this.editTextCalculatorIncentivesAndRebates = editTextCalculatorIncentivesAndRebates;
    this.editTextCalculatorSalesTax = editTextCalculatorSalesTax;
    this.editTextCalculatorTitleRegFees = editTextCalculatorTitleRegFees;
    this.editTextCalculatorVehiclePrice = editTextCalculatorVehiclePrice;
    this.infoVehicleCosts = infoVehicleCosts;
    this.linearLayoutSalesTax = linearLayoutSalesTax;
    this.viewSalesTaxDiv = viewSalesTaxDiv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCalculatorVehicleCostsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With no parentless overload, this gives a clear exception instead of letting the layout
    // inflate with nowhere to attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the content to parent when parent is non-null, so the
    // required children end up beneath parent, where bind searches.
    inflater.inflate(R.layout.include_calculator_vehicle_costs, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeCalculatorVehicleCostsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Seven lookups follow in sequence. The first null ends the block, so any later views are
    // never searched for in that call.
    missingId: {
      id = R.id.editTextCalculatorIncentivesAndRebates;
      EditText editTextCalculatorIncentivesAndRebates = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorIncentivesAndRebates == null) {
        break missingId;
      }

      id = R.id.editTextCalculatorSalesTax;
      EditText editTextCalculatorSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorSalesTax == null) {
        break missingId;
      }

      id = R.id.editTextCalculatorTitleRegFees;
      EditText editTextCalculatorTitleRegFees = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorTitleRegFees == null) {
        break missingId;
      }

      id = R.id.editTextCalculatorVehiclePrice;
      EditText editTextCalculatorVehiclePrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextCalculatorVehiclePrice == null) {
        break missingId;
      }

      // The resource id uses snake case while the field uses camel case; when renaming, search the
      // layout for the id, not the field name.
      id = R.id.info_vehicle_costs;
      ImageView infoVehicleCosts = ViewBindings.findChildViewById(rootView, id);
      if (infoVehicleCosts == null) {
        break missingId;
      }

      // The generic return type of findChildViewById is inferred as LinearLayout from this
      // assignment. If the layout puts this id on another widget type, a ClassCastException is
      // thrown here instead of the error path.
      id = R.id.linearLayoutSalesTax;
      LinearLayout linearLayoutSalesTax = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSalesTax == null) {
        break missingId;
      }

      id = R.id.viewSalesTaxDiv;
      // Requested as a plain View, so a widget of any type that carries this id satisfies the
      // lookup.
      View viewSalesTaxDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesTaxDiv == null) {
        break missingId;
      }

      // The binding is only built once all seven lookups have returned non-null, which keeps the
      // NonNull promise on every public field.
      return new IncludeCalculatorVehicleCostsBinding(rootView,
          editTextCalculatorIncentivesAndRebates, editTextCalculatorSalesTax,
          editTextCalculatorTitleRegFees, editTextCalculatorVehiclePrice, infoVehicleCosts,
          linearLayoutSalesTax, viewSalesTaxDiv);
    }
    // For example, if only the sales tax field is missing, id is R.id.editTextCalculatorSalesTax
    // when control reaches here, and its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
