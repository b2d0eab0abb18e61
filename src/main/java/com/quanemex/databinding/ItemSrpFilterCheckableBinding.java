/*
 * Binds the item_srp_filter_checkable layout: a LinearLayout root with a CheckedTextView and a
 * plain View kept as srpColorChip. inflate builds the tree and calls bind, which looks up the two
 * children by ID in order. bind returns a binding only when both exist; otherwise it throws naming
 * the first missing ID.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemSrpFilterCheckableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView checkedTextView;

  /**
   * Held as a plain View, so callers get no subtype methods without a cast.
   */
  @NonNull
  public final View srpColorChip;

  private ItemSrpFilterCheckableBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView checkedTextView, @NonNull View srpColorChip) {
    this.rootView = rootView;
    this.checkedTextView = checkedTextView;
    this.srpColorChip = srpColorChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrpFilterCheckableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrpFilterCheckableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_srp_filter_checkable, parent, false);
    if (attachToParent) {
      // parent must be non-null here because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrpFilterCheckableBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkedTextView;
      CheckedTextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextView == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a failure here reports srpColorChip, not
      // checkedTextView.
      id = R.id.srpColorChip;
      View srpColorChip = ViewBindings.findChildViewById(rootView, id);
      if (srpColorChip == null) {
        break missingId;
      }

      // The cast of the root fails with ClassCastException if the layout root is not a
      // LinearLayout.
      return new ItemSrpFilterCheckableBinding((LinearLayout) rootView, checkedTextView,
          srpColorChip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
