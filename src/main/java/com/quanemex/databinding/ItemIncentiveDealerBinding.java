/*
 * Binds the item_incentive_dealer layout: a LinearLayout root with a Button, an ExpandablePanel,
 * four TextViews and an inner LinearLayout named value. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view they already inflated. bind
 * fetches the seven children in a fixed order and constructs the binding only once all are found,
 * so every public field is non-null on a returned object. Failure is reported as a
 * NullPointerException naming the first absent id.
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

public final class ItemIncentiveDealerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button expand;

  @NonNull
  public final ExpandablePanel foo;

  @NonNull
  public final TextView textViewIncentiveDealerComments;

  @NonNull
  public final TextView textViewIncentiveDealerExpirationDate;

  @NonNull
  public final TextView textViewIncentiveDealerRestrictions;

  @NonNull
  public final TextView textViewIncentiveDealerTitle;

  @NonNull
  public final LinearLayout value;

  @NonNull
  public static ItemIncentiveDealerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncentiveDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater builds matching layout params; attaching is done by
    // the explicit addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_incentive_dealer, parent, false);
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

  private ItemIncentiveDealerBinding(@NonNull LinearLayout rootView, @NonNull Button expand,
      @NonNull ExpandablePanel foo, @NonNull TextView textViewIncentiveDealerComments,
      @NonNull TextView textViewIncentiveDealerExpirationDate,
      @NonNull TextView textViewIncentiveDealerRestrictions,
      @NonNull TextView textViewIncentiveDealerTitle, @NonNull LinearLayout value) {
    this.rootView = rootView;
    this.expand = expand;
    this.foo = foo;
    this.textViewIncentiveDealerComments = textViewIncentiveDealerComments;
    this.textViewIncentiveDealerExpirationDate = textViewIncentiveDealerExpirationDate;
    this.textViewIncentiveDealerRestrictions = textViewIncentiveDealerRestrictions;
    this.textViewIncentiveDealerTitle = textViewIncentiveDealerTitle;
    this.value = value;
  }

  @NonNull
  public static ItemIncentiveDealerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept in "id" for the error message.
    int id;
    missingId: {
      id = R.id.expand;
      Button expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.foo;
      // The declared local type drives the cast, so a view with this id that is not an
      // ExpandablePanel fails with ClassCastException rather than with the missing-view error.
      ExpandablePanel foo = ViewBindings.findChildViewById(rootView, id);
      if (foo == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveDealerComments;
      TextView textViewIncentiveDealerComments = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveDealerComments == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveDealerExpirationDate;
      TextView textViewIncentiveDealerExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveDealerExpirationDate == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveDealerRestrictions;
      TextView textViewIncentiveDealerRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveDealerRestrictions == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveDealerTitle;
      TextView textViewIncentiveDealerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveDealerTitle == null) {
        break missingId;
      }

      // value is checked last, so it is reported only when the six earlier children were all
      // found; with expand present but both foo and value absent, the error names foo.
      id = R.id.value;
      LinearLayout value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrongly typed root
      // surfaces as ClassCastException, not as a missing id.
      return new ItemIncentiveDealerBinding((LinearLayout) rootView, expand, foo,
          textViewIncentiveDealerComments, textViewIncentiveDealerExpirationDate,
          textViewIncentiveDealerRestrictions, textViewIncentiveDealerTitle, value);
    }
    // Reached only through a break; id still holds the lookup that failed, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
