/*
 * Binds the item_srp_filter_expander layout: a LinearLayout root with an add-filter ImageView and
 * two TextViews for the category and a count. inflate builds the tree, and bind resolves the three
 * children by ID in the order imageViewAddFilter, textViewFilterCategory, textViewNumAvailable.
 * Any missing child makes bind throw a NullPointerException naming that resource, so a returned
 * binding always has all three fields set.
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

public final class ItemSrpFilterExpanderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewAddFilter;

  @NonNull
  public final TextView textViewFilterCategory;

  @NonNull
  public final TextView textViewNumAvailable;

  private ItemSrpFilterExpanderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewAddFilter, @NonNull TextView textViewFilterCategory,
      @NonNull TextView textViewNumAvailable) {
    this.rootView = rootView;
    this.imageViewAddFilter = imageViewAddFilter;
    this.textViewFilterCategory = textViewFilterCategory;
    this.textViewNumAvailable = textViewNumAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrpFilterExpanderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrpFilterExpanderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root view for bind; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_srp_filter_expander, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrpFilterExpanderBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    // Example: with the image and category views present but textViewNumAvailable absent, the
    // third lookup returns null. The break then leaves id at R.id.textViewNumAvailable, and the
    // message ends with that name.
    missingId: {
      id = R.id.imageViewAddFilter;
      ImageView imageViewAddFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddFilter == null) {
        break missingId;
      }

      id = R.id.textViewFilterCategory;
      TextView textViewFilterCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterCategory == null) {
        break missingId;
      }

      id = R.id.textViewNumAvailable;
      TextView textViewNumAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumAvailable == null) {
        break missingId;
      }

      return new ItemSrpFilterExpanderBinding((LinearLayout) rootView, imageViewAddFilter,
          textViewFilterCategory, textViewNumAvailable);
    }
    // getResourceName resolves the ID through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
