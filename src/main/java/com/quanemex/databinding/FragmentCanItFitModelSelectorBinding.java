/*
 * Wraps the inflated model-selector layout so callers reach its list and toolbar as typed fields.
 * Both inflate overloads end in bind, which checks the list first and then the toolbar. It builds
 * the holder only when both are found and otherwise throws with the missing id's resource name.
 * The root must be a ConstraintLayout and is also exposed as frameLayout.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentCanItFitModelSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView canItFitModelListView;

  @NonNull
  public final Toolbar canItFitModelSelectorToolbar;

  /**
   * Not a separate child: bind assigns the root cast to ConstraintLayout, so this is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  private FragmentCanItFitModelSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView canItFitModelListView, @NonNull Toolbar canItFitModelSelectorToolbar,
      @NonNull ConstraintLayout frameLayout) {
    this.rootView = rootView;
    this.canItFitModelListView = canItFitModelListView;
    this.canItFitModelSelectorToolbar = canItFitModelSelectorToolbar;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanItFitModelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanItFitModelSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.fragment_can_it_fit_model_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanItFitModelSelectorBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.canItFitModelListView;
      ListView canItFitModelListView = ViewBindings.findChildViewById(rootView, id);
      if (canItFitModelListView == null) {
        break missingId;
      }

      id = R.id.canItFitModelSelectorToolbar;
      Toolbar canItFitModelSelectorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (canItFitModelSelectorToolbar == null) {
        break missingId;
      }

      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      return new FragmentCanItFitModelSelectorBinding((ConstraintLayout) rootView,
          canItFitModelListView, canItFitModelSelectorToolbar, frameLayout);
    }
    // getResourceName turns the numeric id into a readable name. If the list is missing, the
    // toolbar is never looked up, so only one id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
