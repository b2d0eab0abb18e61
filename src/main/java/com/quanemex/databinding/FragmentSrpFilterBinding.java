/*
 * Binds the fragment_srp_filter layout to its apply button, list view, progress bar and
 * FrameLayout container. inflate builds the tree and passes it to bind. bind looks up three
 * children by id and reuses the root as the container. An instance therefore always holds non-null
 * views, and the container field is the same object as the root.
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

public final class FragmentSrpFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button srpApplyFilterButton;

  /**
   * bind sets this to the root view, so it always equals getRoot().
   */
  @NonNull
  public final FrameLayout srpFilterFragmentContainer;

  @NonNull
  public final ListView srpFilterListView;

  @NonNull
  public final ProgressBar srpFilterProgressBar;

  @NonNull
  public static FragmentSrpFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrpFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated FrameLayout is returned; a true attachToParent then
    // adds it to a parent that must not be null.
    View root = inflater.inflate(R.layout.fragment_srp_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentSrpFilterBinding(@NonNull FrameLayout rootView,
      @NonNull Button srpApplyFilterButton, @NonNull FrameLayout srpFilterFragmentContainer,
      @NonNull ListView srpFilterListView, @NonNull ProgressBar srpFilterProgressBar) {
    this.rootView = rootView;
    this.srpApplyFilterButton = srpApplyFilterButton;
    this.srpFilterFragmentContainer = srpFilterFragmentContainer;
    this.srpFilterListView = srpFilterListView;
    this.srpFilterProgressBar = srpFilterProgressBar;
  }

  @NonNull
  public static FragmentSrpFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.srpApplyFilterButton;
      Button srpApplyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (srpApplyFilterButton == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup or missing-id check applies; a root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout srpFilterFragmentContainer = (FrameLayout) rootView;

      id = R.id.srpFilterListView;
      ListView srpFilterListView = ViewBindings.findChildViewById(rootView, id);
      if (srpFilterListView == null) {
        break missingId;
      }

      id = R.id.srpFilterProgressBar;
      ProgressBar srpFilterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (srpFilterProgressBar == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both constructor arguments refer to the same
      // object.
      return new FragmentSrpFilterBinding((FrameLayout) rootView, srpApplyFilterButton,
          srpFilterFragmentContainer, srpFilterListView, srpFilterProgressBar);
    }
    // id keeps the first failed lookup's id, so the message names that single view even if later
    // ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
