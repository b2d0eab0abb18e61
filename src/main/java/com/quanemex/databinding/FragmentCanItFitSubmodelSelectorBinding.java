/*
 * Wraps the inflated submodel-selector layout so callers reach its list, toolbar and progress bar
 * as typed fields. Both inflate overloads end in bind, which checks the list, the toolbar and the
 * progress bar in turn. It either builds the holder or throws naming the first id it could not
 * find. The root must be a ConstraintLayout and is also exposed as constraintLayoutSubmodelList.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentCanItFitSubmodelSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView canItFitSubmodelListView;

  @NonNull
  public final Toolbar canItFitSubmodelSelectorToolbar;

  /**
   * Holds the root itself, the same object getRoot returns, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSubmodelList;

  @NonNull
  public final ProgressBar submodelProgressBar;

  private FragmentCanItFitSubmodelSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView canItFitSubmodelListView,
      @NonNull Toolbar canItFitSubmodelSelectorToolbar,
      @NonNull ConstraintLayout constraintLayoutSubmodelList,
      @NonNull ProgressBar submodelProgressBar) {
    this.rootView = rootView;
    this.canItFitSubmodelListView = canItFitSubmodelListView;
    this.canItFitSubmodelSelectorToolbar = canItFitSubmodelSelectorToolbar;
    this.constraintLayoutSubmodelList = constraintLayoutSubmodelList;
    this.submodelProgressBar = submodelProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanItFitSubmodelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanItFitSubmodelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params. It is attached only by the explicit add
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_can_it_fit_submodel_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanItFitSubmodelSelectorBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.canItFitSubmodelListView;
      ListView canItFitSubmodelListView = ViewBindings.findChildViewById(rootView, id);
      if (canItFitSubmodelListView == null) {
        break missingId;
      }

      id = R.id.canItFitSubmodelSelectorToolbar;
      Toolbar canItFitSubmodelSelectorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (canItFitSubmodelSelectorToolbar == null) {
        break missingId;
      }

      // This cast sits between two lookups, so a root of the wrong type throws ClassCastException
      // even when the progress bar is also missing.
      ConstraintLayout constraintLayoutSubmodelList = (ConstraintLayout) rootView;

      id = R.id.submodelProgressBar;
      ProgressBar submodelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (submodelProgressBar == null) {
        break missingId;
      }

      return new FragmentCanItFitSubmodelSelectorBinding((ConstraintLayout) rootView,
          canItFitSubmodelListView, canItFitSubmodelSelectorToolbar, constraintLayoutSubmodelList,
          submodelProgressBar);
    }
    // Because id is reassigned before each lookup, a layout lacking only the progress bar reports
    // submodelProgressBar. One lacking the toolbar stops there and never checks the progress bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
