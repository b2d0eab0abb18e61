/*
 * Binds the item_price_mileage layout: a LinearLayout root holding one EditText for appraisal
 * miles. inflate creates the tree without attaching it, optionally adds it to the parent, then
 * calls bind. bind finds the EditText by ID or throws an exception naming the missing resource.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemPriceMileageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextAppraisalMiles;

  private ItemPriceMileageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextAppraisalMiles) {
    this.rootView = rootView;
    this.editTextAppraisalMiles = editTextAppraisalMiles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceMileageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceMileageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent, which is the view that bind casts.
    View root = inflater.inflate(R.layout.item_price_mileage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceMileageBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.editTextAppraisalMiles;
      EditText editTextAppraisalMiles = ViewBindings.findChildViewById(rootView, id);
      if (editTextAppraisalMiles == null) {
        break missingId;
      }

      return new ItemPriceMileageBinding((LinearLayout) rootView, editTextAppraisalMiles);
    }
    // Reached only through the break. getResourceName turns the numeric ID into its resource name
    // for the message, for example a name ending in editTextAppraisalMiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
