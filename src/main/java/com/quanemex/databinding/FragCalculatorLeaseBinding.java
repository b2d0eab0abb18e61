/*
 * Ties the lease calculator layout, frag_calculator_lease, to a binding holding five text fields
 * and one image view under a LinearLayout root. Both inflate methods end in bind, which looks up
 * the six children one after another and constructs the binding only when every lookup returns a
 * view. If any is absent, bind stops at the first miss and throws an exception naming that id, so
 * callers never see a half-filled binding.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragCalculatorLeaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextLeaseCalculatorAcquisitionFee;

  @NonNull
  public final EditText editTextLeaseCalculatorLeaseTerm;

  @NonNull
  public final EditText editTextLeaseCalculatorMiles;

  @NonNull
  public final EditText editTextLeaseCalculatorMoneyFactor;

  /**
   * The five EditText fields are looked up in the order declared here, which is also the order in
   * which a missing one would be reported.
   */
  @NonNull
  public final EditText editTextLeaseCalculatorResidual;

  /**
   * Bound from the id info_lease_financing, whose snake case differs from the field name; bind is
   * where the two are paired.
   */
  @NonNull
  public final ImageView infoLeaseFinancing;

  private FragCalculatorLeaseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextLeaseCalculatorAcquisitionFee,
      @NonNull EditText editTextLeaseCalculatorLeaseTerm,
      @NonNull EditText editTextLeaseCalculatorMiles,
      @NonNull EditText editTextLeaseCalculatorMoneyFactor,
      @NonNull EditText editTextLeaseCalculatorResidual, @NonNull ImageView infoLeaseFinancing) {
    this.rootView = rootView;
    this.editTextLeaseCalculatorAcquisitionFee = editTextLeaseCalculatorAcquisitionFee;
    this.editTextLeaseCalculatorLeaseTerm = editTextLeaseCalculatorLeaseTerm;
    this.editTextLeaseCalculatorMiles = editTextLeaseCalculatorMiles;
    this.editTextLeaseCalculatorMoneyFactor = editTextLeaseCalculatorMoneyFactor;
    this.editTextLeaseCalculatorResidual = editTextLeaseCalculatorResidual;
    this.infoLeaseFinancing = infoLeaseFinancing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCalculatorLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCalculatorLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned root is the layout's own LinearLayout;
    // parent, when given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.frag_calculator_lease, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the lease layout ids; it either returns a full binding
   * or throws, never both.
   */
  @NonNull
  public static FragCalculatorLeaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block jumps to the throw below with id set to the lookup that failed; for
    // example, if the money factor field is absent, the first three lookups pass and the message
    // names editTextLeaseCalculatorMoneyFactor.
    missingId: {
      id = R.id.editTextLeaseCalculatorAcquisitionFee;
      EditText editTextLeaseCalculatorAcquisitionFee = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeaseCalculatorAcquisitionFee == null) {
        break missingId;
      }

      id = R.id.editTextLeaseCalculatorLeaseTerm;
      EditText editTextLeaseCalculatorLeaseTerm = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeaseCalculatorLeaseTerm == null) {
        break missingId;
      }

      id = R.id.editTextLeaseCalculatorMiles;
      EditText editTextLeaseCalculatorMiles = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeaseCalculatorMiles == null) {
        break missingId;
      }

      id = R.id.editTextLeaseCalculatorMoneyFactor;
      EditText editTextLeaseCalculatorMoneyFactor = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeaseCalculatorMoneyFactor == null) {
        break missingId;
      }

      id = R.id.editTextLeaseCalculatorResidual;
      EditText editTextLeaseCalculatorResidual = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeaseCalculatorResidual == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required child is known to be present.
      id = R.id.info_lease_financing;
      ImageView infoLeaseFinancing = ViewBindings.findChildViewById(rootView, id);
      if (infoLeaseFinancing == null) {
        break missingId;
      }

      // The cast of the root happens only after the six lookups, so a root that is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view message.
      return new FragCalculatorLeaseBinding((LinearLayout) rootView,
          editTextLeaseCalculatorAcquisitionFee, editTextLeaseCalculatorLeaseTerm,
          editTextLeaseCalculatorMiles, editTextLeaseCalculatorMoneyFactor,
          editTextLeaseCalculatorResidual, infoLeaseFinancing);
    }
    // Resolves the failed integer id to its package:type/entry name so the exception points at the
    // exact view, e.g. com.quanemex:id/info_lease_financing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
