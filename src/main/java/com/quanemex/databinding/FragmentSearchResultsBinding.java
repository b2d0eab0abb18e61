/*
 * Gives typed access to the progress bar, RecyclerView and text view of the
 * fragment_search_results layout under a FrameLayout root. Inflation always goes through bind,
 * which looks up the three ids in order and throws on the first one missing, so a built instance
 * never holds a null field.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentSearchResultsBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; bind has already cast it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBarSrp;

  @NonNull
  public final RecyclerView recyclerViewSrp;

  @NonNull
  public final TextView textViewSRPNoInventory;

  private FragmentSearchResultsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBarSrp, @NonNull RecyclerView recyclerViewSrp,
      @NonNull TextView textViewSRPNoInventory) {
    this.rootView = rootView;
    this.progressBarSrp = progressBarSrp;
    this.recyclerViewSrp = recyclerViewSrp;
    this.textViewSRPNoInventory = textViewSRPNoInventory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container LayoutParams are applied to the root, and the caller decides
    // where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than
    // parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when several are missing:
      // progressBarSrp, then recyclerViewSrp, then textViewSRPNoInventory.
      id = R.id.progressBarSrp;
      ProgressBar progressBarSrp = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSrp == null) {
        break missingId;
      }

      id = R.id.recyclerViewSrp;
      RecyclerView recyclerViewSrp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSrp == null) {
        break missingId;
      }

      id = R.id.textViewSRPNoInventory;
      TextView textViewSRPNoInventory = ViewBindings.findChildViewById(rootView, id);
      if (textViewSRPNoInventory == null) {
        break missingId;
      }

      return new FragmentSearchResultsBinding((FrameLayout) rootView, progressBarSrp,
          recyclerViewSrp, textViewSRPNoInventory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need to check the result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
