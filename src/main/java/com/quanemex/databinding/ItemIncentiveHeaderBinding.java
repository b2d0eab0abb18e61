/*
 * Binds the item_incentive_header layout, a LinearLayout root with one required TextView. The
 * inflate overloads create the view and call bind. bind looks the text view up below the root and
 * throws a NullPointerException before building anything if it is absent.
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

public final class ItemIncentiveHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewIncentiveHeader;

  @NonNull
  public static ItemIncentiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncentiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_incentive_header, parent, false);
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

  private ItemIncentiveHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewIncentiveHeader) {
    this.rootView = rootView;
    this.textViewIncentiveHeader = textViewIncentiveHeader;
  }

  @NonNull
  public static ItemIncentiveHeaderBinding bind(@NonNull View rootView) {
    // An absent child is reported by its resource name, for example
    // "com.quanemex:id/textViewIncentiveHeader", not by its numeric id.
    int id = R.id.textViewIncentiveHeader;
    // The search covers only views under the root, so the root itself can never satisfy this id.
    TextView textViewIncentiveHeader = ViewBindings.findChildViewById(rootView, id);
    if (textViewIncentiveHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The LinearLayout cast runs after the lookup, so a wrongly typed root fails with
    // ClassCastException rather than with the missing-view message.
    return new ItemIncentiveHeaderBinding((LinearLayout) rootView, textViewIncentiveHeader);
  }
}
