/*
 * Binds a vehicle appraisal item layout: a LinearLayout root that holds an image and four text
 * views for mileage, price, submodel and textViewYearPss. inflate creates the tree, adds it to a
 * parent if asked, and delegates to bind. bind resolves the five children by id in declaration
 * order and throws on the first one that is missing. The binding only stores view references and
 * sets no content itself.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemAppraisalVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewMileage;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewSubmodel;

  @NonNull
  public final TextView textViewYearPss;

  /**
   * Private, so bind is the only place that assembles these references.
   */
  private ItemAppraisalVehicleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewMileage, @NonNull TextView textViewPrice,
      @NonNull TextView textViewSubmodel, @NonNull TextView textViewYearPss) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewMileage = textViewMileage;
    this.textViewPrice = textViewPrice;
    this.textViewSubmodel = textViewSubmodel;
    this.textViewYearPss = textViewYearPss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppraisalVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppraisalVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, so the explicit addView above
    // does not add it a second time.
    View root = inflater.inflate(R.layout.item_appraisal_vehicle, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, as long as its root is a LinearLayout; any other root type
   * fails with ClassCastException when the binding is built.
   */
  @NonNull
  public static ItemAppraisalVehicleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewMileage;
      TextView textViewMileage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMileage == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewSubmodel;
      TextView textViewSubmodel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmodel == null) {
        break missingId;
      }

      id = R.id.textViewYearPss;
      TextView textViewYearPss = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearPss == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null views.
      return new ItemAppraisalVehicleBinding((LinearLayout) rootView, imageView, textViewMileage,
          textViewPrice, textViewSubmodel, textViewYearPss);
    }
    // id is the last id assigned, which is the one whose lookup failed. For example, a layout
    // without textViewPrice fails on the third lookup and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
