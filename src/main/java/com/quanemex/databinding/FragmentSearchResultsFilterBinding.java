/*
 * Binds the apply button, list view and progress bar of the fragment_search_results_filter layout
 * to final fields under a FrameLayout root. Both inflate overloads hand the inflated root to bind,
 * which resolves the three ids in turn and throws on the first one it cannot find.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentSearchResultsFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null because bind constructs the holder only after this lookup returned a Button.
   */
  @NonNull
  public final Button buttonSrpFilterApply;

  @NonNull
  public final ListView listViewSrpFilter;

  @NonNull
  public final ProgressBar progressBarSrpFilter;

  private FragmentSearchResultsFilterBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonSrpFilterApply, @NonNull ListView listViewSrpFilter,
      @NonNull ProgressBar progressBarSrpFilter) {
    this.rootView = rootView;
    this.buttonSrpFilterApply = buttonSrpFilterApply;
    this.listViewSrpFilter = listViewSrpFilter;
    this.progressBarSrpFilter = progressBarSrpFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand afterwards so that bind always receives the inflated root;
    // inflating with attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_search_results_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first, then the list view, then the progress bar; the first miss
      // decides the reported id.
      id = R.id.buttonSrpFilterApply;
      Button buttonSrpFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonSrpFilterApply == null) {
        break missingId;
      }

      id = R.id.listViewSrpFilter;
      ListView listViewSrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (listViewSrpFilter == null) {
        break missingId;
      }

      id = R.id.progressBarSrpFilter;
      ProgressBar progressBarSrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSrpFilter == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the FrameLayout cast fails with
      // ClassCastException for any other root type.
      return new FragmentSearchResultsFilterBinding((FrameLayout) rootView, buttonSrpFilterApply,
          listViewSrpFilter, progressBarSrpFilter);
    }
    // For example, a missing list view is reported as "com.quanemex:id/listViewSrpFilter" rather
    // than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, which keeps the @NonNull promise on
    // every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
