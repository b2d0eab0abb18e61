/*
 * Wraps the inflated make-selector layout so callers reach its list, toolbar and progress bar as
 * typed fields. Both inflate overloads end in bind, which looks up each required child by id and
 * either builds the holder or throws naming the first id it could not find. bind also works on a
 * view inflated elsewhere. The root must be a ConstraintLayout.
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

public final class FragmentCanItFitMakeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView canItFitMakeListView;

  /**
   * Same object as the root, because bind casts the root for this field instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout canItFitMakeSelector;

  @NonNull
  public final Toolbar canItFitMakeSelectorToolbar;

  @NonNull
  public final ProgressBar canItFitProgressBar;

  private FragmentCanItFitMakeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView canItFitMakeListView, @NonNull ConstraintLayout canItFitMakeSelector,
      @NonNull Toolbar canItFitMakeSelectorToolbar, @NonNull ProgressBar canItFitProgressBar) {
    this.rootView = rootView;
    this.canItFitMakeListView = canItFitMakeListView;
    this.canItFitMakeSelector = canItFitMakeSelector;
    this.canItFitMakeSelectorToolbar = canItFitMakeSelectorToolbar;
    this.canItFitProgressBar = canItFitProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanItFitMakeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanItFitMakeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching, and the add below
    // runs only when asked, so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_can_it_fit_make_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanItFitMakeSelectorBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.canItFitMakeListView;
      ListView canItFitMakeListView = ViewBindings.findChildViewById(rootView, id);
      if (canItFitMakeListView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-id error.
      ConstraintLayout canItFitMakeSelector = (ConstraintLayout) rootView;

      id = R.id.canItFitMakeSelectorToolbar;
      Toolbar canItFitMakeSelectorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (canItFitMakeSelectorToolbar == null) {
        break missingId;
      }

      id = R.id.canItFitProgressBar;
      ProgressBar canItFitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (canItFitProgressBar == null) {
        break missingId;
      }

      return new FragmentCanItFitMakeSelectorBinding((ConstraintLayout) rootView, canItFitMakeListView,
          canItFitMakeSelector, canItFitMakeSelectorToolbar, canItFitProgressBar);
    }
    // id still holds the id last tried, so if the list is found but the toolbar is not, the
    // message names the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
