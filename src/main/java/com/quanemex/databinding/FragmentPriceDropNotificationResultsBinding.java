/*
 * Holds typed references to the RecyclerView and the text view of the
 * fragment_price_drop_notification_results layout, whose root must be a FrameLayout. Both inflate
 * overloads funnel into bind, which resolves the two ids in order and either builds the holder or
 * throws naming the first missing one.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentPriceDropNotificationResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPriceDropResults;

  @NonNull
  public final TextView textView52;

  private FragmentPriceDropNotificationResultsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewPriceDropResults, @NonNull TextView textView52) {
    this.rootView = rootView;
    this.recyclerViewPriceDropResults = recyclerViewPriceDropResults;
    this.textView52 = textView52;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceDropNotificationResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceDropNotificationResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind needs;
    // attaching, when asked, follows by hand and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_price_drop_notification_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceDropNotificationResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both views are absent the error names its id.
      id = R.id.recyclerViewPriceDropResults;
      RecyclerView recyclerViewPriceDropResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPriceDropResults == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentPriceDropNotificationResultsBinding((FrameLayout) rootView,
          recyclerViewPriceDropResults, textView52);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
