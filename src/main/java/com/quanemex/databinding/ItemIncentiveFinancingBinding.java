/*
 * Binds the item_incentive_financing layout: a LinearLayout root containing a Button, an
 * ExpandablePanel, four financing TextViews and an inner LinearLayout called value. Both inflate
 * overloads create the view tree and end in bind, which can also be called on an already inflated
 * root. bind resolves the seven children one after another and builds the binding only after the
 * last succeeds, so callers never see a half-filled object. The first absent child aborts with a
 * NullPointerException carrying its resource name.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.util.ExpandablePanel;

public final class ItemIncentiveFinancingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button expand;

  @NonNull
  public final ExpandablePanel foo;

  @NonNull
  public final TextView textViewIncentiveFinancingComments;

  @NonNull
  public final TextView textViewIncentiveFinancingExpirationDate;

  @NonNull
  public final TextView textViewIncentiveFinancingRestrictions;

  @NonNull
  public final TextView textViewIncentiveFinancingTitle;

  @NonNull
  public final LinearLayout value;

  @NonNull
  public static ItemIncentiveFinancingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is free-standing until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncentiveFinancingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root that parent's layout params;
    // the manual addView then performs the attach and dereferences parent, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_incentive_financing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemIncentiveFinancingBinding(@NonNull LinearLayout rootView, @NonNull Button expand,
      @NonNull ExpandablePanel foo, @NonNull TextView textViewIncentiveFinancingComments,
      @NonNull TextView textViewIncentiveFinancingExpirationDate,
      @NonNull TextView textViewIncentiveFinancingRestrictions,
      @NonNull TextView textViewIncentiveFinancingTitle, @NonNull LinearLayout value) {
    this.rootView = rootView;
    this.expand = expand;
    this.foo = foo;
    this.textViewIncentiveFinancingComments = textViewIncentiveFinancingComments;
    this.textViewIncentiveFinancingExpirationDate = textViewIncentiveFinancingExpirationDate;
    this.textViewIncentiveFinancingRestrictions = textViewIncentiveFinancingRestrictions;
    this.textViewIncentiveFinancingTitle = textViewIncentiveFinancingTitle;
    this.value = value;
  }

  @NonNull
  public static ItemIncentiveFinancingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept in "id" for the error message.
    int id;
    missingId: {
      // Lookups start with expand; if several children are missing, for example expand and the
      // title, only expand appears in the exception.
      id = R.id.expand;
      Button expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.foo;
      // The found view is cast to ExpandablePanel through this assignment, so a different view
      // type under this id raises ClassCastException.
      ExpandablePanel foo = ViewBindings.findChildViewById(rootView, id);
      if (foo == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveFinancingComments;
      TextView textViewIncentiveFinancingComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveFinancingComments == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveFinancingExpirationDate;
      TextView textViewIncentiveFinancingExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveFinancingExpirationDate == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveFinancingRestrictions;
      TextView textViewIncentiveFinancingRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveFinancingRestrictions == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveFinancingTitle;
      TextView textViewIncentiveFinancingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveFinancingTitle == null) {
        break missingId;
      }

      id = R.id.value;
      LinearLayout value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView is cast only here, after all seven children were found; a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ItemIncentiveFinancingBinding((LinearLayout) rootView, expand, foo,
          textViewIncentiveFinancingComments, textViewIncentiveFinancingExpirationDate,
          textViewIncentiveFinancingRestrictions, textViewIncentiveFinancingTitle, value);
    }
    // Only a break gets here, with id left at the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
