/*
 * Binds a single-choice row used in an advanced filter dialog: a FrameLayout root that holds a
 * RadioButton, an overlay-style plain View, and four text views for count, left, right and title.
 * inflate builds the tree and hands it to bind, which resolves the six children by id in
 * declaration order and throws on the first missing one. The binding exposes these as public final
 * fields and the root through getRoot.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemDlgAdvancefilterChoiceModeSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton chckBoxItem;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View disableView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitleName;

  /**
   * Private; instances are created only in bind, after all six children have been found.
   */
  private ItemDlgAdvancefilterChoiceModeSingleBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton chckBoxItem, @NonNull View disableView, @NonNull TextView txtCount,
      @NonNull TextView txtLeft, @NonNull TextView txtRight, @NonNull TextView txtTitleName) {
    this.rootView = rootView;
    this.chckBoxItem = chckBoxItem;
    this.disableView = disableView;
    this.txtCount = txtCount;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
    this.txtTitleName = txtTitleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDlgAdvancefilterChoiceModeSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDlgAdvancefilterChoiceModeSingleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent provide layout params while the conditional addView
    // stays the only attach step.
    View root = inflater.inflate(R.layout.item_dlg_advancefilter_choice_mode_single, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or building the binding throws ClassCastException.
   */
  @NonNull
  public static ItemDlgAdvancefilterChoiceModeSingleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.chckBoxItem;
      // The view found under this id is returned typed as RadioButton, so the layout must declare
      // that id on a RadioButton or a subclass.
      RadioButton chckBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (chckBoxItem == null) {
        break missingId;
      }

      id = R.id.disableView;
      View disableView = ViewBindings.findChildViewById(rootView, id);
      if (disableView == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtLeft;
      TextView txtLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txtTitleName;
      TextView txtTitleName = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new ItemDlgAdvancefilterChoiceModeSingleBinding((FrameLayout) rootView, chckBoxItem,
          disableView, txtCount, txtLeft, txtRight, txtTitleName);
    }
    // id still holds the failed lookup's id. For example, a row without txtRight passes the first
    // four lookups and fails on the fifth, so the message names txtRight's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
