/*
 * Wraps the inflated year-selector layout so callers reach its list and toolbar as typed fields.
 * Both inflate overloads end in bind, which requires both children and otherwise throws with the
 * missing id's resource name. bind can also wrap a view inflated some other way. The root must be
 * a ConstraintLayout and is also exposed as frameLayout2.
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

public final class FragmentCanItFitYearSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView canItFitYearListView;

  @NonNull
  public final Toolbar canItFitYearSelectorToolbar;

  /**
   * Alias of the root, because bind fills it with the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout frameLayout2;

  private FragmentCanItFitYearSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView canItFitYearListView, @NonNull Toolbar canItFitYearSelectorToolbar,
      @NonNull ConstraintLayout frameLayout2) {
    this.rootView = rootView;
    this.canItFitYearListView = canItFitYearListView;
    this.canItFitYearSelectorToolbar = canItFitYearSelectorToolbar;
    this.frameLayout2 = frameLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanItFitYearSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanItFitYearSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. The parent, when non-null, only supplies layout
    // params until the add below.
    View root = inflater.inflate(R.layout.fragment_can_it_fit_year_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanItFitYearSelectorBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.canItFitYearListView;
      ListView canItFitYearListView = ViewBindings.findChildViewById(rootView, id);
      if (canItFitYearListView == null) {
        break missingId;
      }

      id = R.id.canItFitYearSelectorToolbar;
      Toolbar canItFitYearSelectorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (canItFitYearSelectorToolbar == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a missing child is reported before a root
      // of the wrong type is noticed.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      return new FragmentCanItFitYearSelectorBinding((ConstraintLayout) rootView,
          canItFitYearListView, canItFitYearSelectorToolbar, frameLayout2);
    }
    // The thrown message is the prefix plus this resource name. When both children are absent it
    // names the list, since the toolbar is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
