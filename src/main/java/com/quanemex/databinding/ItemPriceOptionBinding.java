/*
 * Binds the item_price_option layout: a CheckableLinearLayout root with a CheckBox, two
 * CheckedTextViews for option and price, and an info ImageView. inflate produces the tree, and
 * bind resolves the four children by ID in declaration order, checkBox first and imageViewInfo
 * last. The first lookup that returns null stops the search. The exception therefore names only
 * that one ID, even if later views are missing too.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.util.CheckableLinearLayout;

public final class ItemPriceOptionBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckedTextView checkedTextViewOption;

  @NonNull
  public final CheckedTextView checkedTextViewPrice;

  @NonNull
  public final ImageView imageViewInfo;

  private ItemPriceOptionBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull CheckedTextView checkedTextViewOption,
      @NonNull CheckedTextView checkedTextViewPrice, @NonNull ImageView imageViewInfo) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkedTextViewOption = checkedTextViewOption;
    this.checkedTextViewPrice = checkedTextViewPrice;
    this.imageViewInfo = imageViewInfo;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_option, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than through the inflater, means the caller's parent
      // receives the child while bind still gets the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceOptionBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    // The labeled block acts as a single exit for every failed lookup. Each step sets id before
    // searching, so the error path below reports the right view. Example: if checkBox is found but
    // checkedTextViewOption is not, id still equals R.id.checkedTextViewOption when the block is
    // left.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkedTextViewOption;
      CheckedTextView checkedTextViewOption = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextViewOption == null) {
        break missingId;
      }

      id = R.id.checkedTextViewPrice;
      CheckedTextView checkedTextViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (checkedTextViewPrice == null) {
        break missingId;
      }

      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      // Construction happens only once all four lookups succeed, so every public field is non-null
      // in any returned binding.
      return new ItemPriceOptionBinding((CheckableLinearLayout) rootView, checkBox,
          checkedTextViewOption, checkedTextViewPrice, imageViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
