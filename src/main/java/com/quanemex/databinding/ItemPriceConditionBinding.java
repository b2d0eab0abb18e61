/*
 * Binds one inflated item_price_condition layout to typed references: the root as a
 * CheckableLinearLayout, plus two CheckedTextViews and a RadioButton found beneath it. The inflate
 * overloads build the view tree and hand it to bind. bind looks up each child by ID in a fixed
 * order. It either returns a binding holding all of them or throws naming the first ID it could
 * not find. Callers then read the public fields instead of repeating the lookups.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.util.CheckableLinearLayout;

public final class ItemPriceConditionBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextViewDescription;

  @NonNull
  public final CheckedTextView checkedTextViewTitle;

  @NonNull
  public final RadioButton radioButton;

  private ItemPriceConditionBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckedTextView checkedTextViewDescription,
      @NonNull CheckedTextView checkedTextViewTitle, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.checkedTextViewDescription = checkedTextViewDescription;
    this.checkedTextViewTitle = checkedTextViewTitle;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the parent only supplies layout
    // parameters here. Attaching happens separately below, which keeps the returned View as the
    // layout's own root, the view that bind expects.
    View root = inflater.inflate(R.layout.item_price_condition, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceConditionBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkedTextViewDescription;
      CheckedTextView checkedTextViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextViewDescription == null) {
        break missingId;
      }

      id = R.id.checkedTextViewTitle;
      CheckedTextView checkedTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextViewTitle == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up. Passing a view that is not a CheckableLinearLayout
      // therefore fails with a ClassCastException, even after all three children were found.
      return new ItemPriceConditionBinding((CheckableLinearLayout) rootView,
          checkedTextViewDescription, checkedTextViewTitle, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
