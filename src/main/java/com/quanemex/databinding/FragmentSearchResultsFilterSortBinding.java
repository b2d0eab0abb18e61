/*
 * Holds typed references to the save button and list view of the
 * fragment_search_results_filter_sort layout under a FrameLayout root. Both inflate overloads end
 * in bind, which looks up both ids, button first, and either builds the holder or throws with the
 * name of the first missing id.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentSearchResultsFilterSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSaveSrpFilterSort;

  @NonNull
  public final ListView listViewSrpFilterSort;

  private FragmentSearchResultsFilterSortBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonSaveSrpFilterSort, @NonNull ListView listViewSrpFilterSort) {
    this.rootView = rootView;
    this.buttonSaveSrpFilterSort = buttonSaveSrpFilterSort;
    this.listViewSrpFilterSort = listViewSrpFilterSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout root; attaching, if requested, is
    // done by addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_search_results_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsFilterSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonSaveSrpFilterSort;
      Button buttonSaveSrpFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveSrpFilterSort == null) {
        break missingId;
      }

      // Checked only after the button was found, so a message naming this id means the button
      // exists.
      id = R.id.listViewSrpFilterSort;
      ListView listViewSrpFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (listViewSrpFilterSort == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException here.
      return new FragmentSearchResultsFilterSortBinding((FrameLayout) rootView,
          buttonSaveSrpFilterSort, listViewSrpFilterSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Never returns a partial binding: both fields are non-null on every normal return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
