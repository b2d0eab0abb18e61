/*
 * Binds the incentives layout: an ad container, a TextView for the empty state, a list, a progress
 * bar and a submodel spinner, all under a LinearLayout root. Both inflate overloads inflate the
 * layout and hand the root to bind. bind checks the five children in the order the fields are
 * declared and builds the object through the private constructor, throwing NullPointerException
 * with a resource name if one is absent.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragSubmodelIncentivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView emptyIncentives;

  @NonNull
  public final ListView listViewIncentives;

  @NonNull
  public final ProgressBar progressBarIncentives;

  @NonNull
  public final Spinner spinnerIncentivesSubmodel;

  /**
   * Only bind calls this, so each argument has already passed a null check.
   */
  private FragSubmodelIncentivesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView emptyIncentives,
      @NonNull ListView listViewIncentives, @NonNull ProgressBar progressBarIncentives,
      @NonNull Spinner spinnerIncentivesSubmodel) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.emptyIncentives = emptyIncentives;
    this.listViewIncentives = listViewIncentives;
    this.progressBarIncentives = progressBarIncentives;
    this.spinnerIncentivesSubmodel = spinnerIncentivesSubmodel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSubmodelIncentivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSubmodelIncentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_submodel_incentives, parent, false);
    // Adding by hand rather than letting inflate attach keeps the bound root the inflated
    // LinearLayout; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSubmodelIncentivesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Five lookups run in sequence; reaching the constructor needs all five non-null, and the
    // first null leaves id at that view's id for the message below.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.emptyIncentives;
      TextView emptyIncentives = ViewBindings.findChildViewById(rootView, id);
      if (emptyIncentives == null) {
        break missingId;
      }

      id = R.id.listViewIncentives;
      ListView listViewIncentives = ViewBindings.findChildViewById(rootView, id);
      if (listViewIncentives == null) {
        break missingId;
      }

      id = R.id.progressBarIncentives;
      ProgressBar progressBarIncentives = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIncentives == null) {
        break missingId;
      }

      id = R.id.spinnerIncentivesSubmodel;
      Spinner spinnerIncentivesSubmodel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIncentivesSubmodel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, which can only
      // happen after all children were found.
      return new FragSubmodelIncentivesBinding((LinearLayout) rootView, adContainer, emptyIncentives,
          listViewIncentives, progressBarIncentives, spinnerIncentivesSubmodel);
    }
    // For example, "com.quanemex:id/spinnerIncentivesSubmodel" when that spinner is the first view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
