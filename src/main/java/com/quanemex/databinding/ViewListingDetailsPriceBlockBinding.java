/*
 * Binds the view_listing_details_price_block layout, whose LinearLayout root holds a title and a
 * value text view. Both inflate methods end in bind, which casts the root, looks up the two
 * children and throws naming the first one missing.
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

public final class ViewListingDetailsPriceBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as rootView, stored under a second public name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public static ViewListingDetailsPriceBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListingDetailsPriceBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets layout params fit parent while attaching happens only through
    // the addView below.
    View root = inflater.inflate(R.layout.view_listing_details_price_block, parent, false);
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

  private ViewListingDetailsPriceBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.root = root;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static ViewListingDetailsPriceBlockBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Both root arguments are the same object: the cast here and the local root cast above refer
      // to the one view passed in.
      return new ViewListingDetailsPriceBlockBinding((LinearLayout) rootView, root, title, value);
    }
    // With value missing, id still holds R.id.value, so the message ends in id/value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
