/*
 * Binds the item_srp_filter_header layout: a LinearLayout root and one TextView child used as the
 * filter header. inflate creates the tree and optionally adds it to a parent. bind finds the
 * TextView by ID, throwing an exception with the resource name if it is missing.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemSrpFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewSrpFilterHeader;

  private ItemSrpFilterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewSrpFilterHeader) {
    this.rootView = rootView;
    this.textViewSrpFilterHeader = textViewSrpFilterHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrpFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attachment, the same as calling the
    // three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrpFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_srp_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrpFilterHeaderBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textViewSrpFilterHeader;
      TextView textViewSrpFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpFilterHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also fails, with ClassCastException, when given
      // a root of another type.
      return new ItemSrpFilterHeaderBinding((LinearLayout) rootView, textViewSrpFilterHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
