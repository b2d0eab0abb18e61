/*
 * Binds the fragment_year_picker layout, a ConstraintLayout root that contains a ProgressBar and a
 * RecyclerView. inflate produces the view tree and forwards it to bind. bind requires both
 * children and throws naming the first one it cannot find.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentYearPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar yearPickerProgressBar;

  @NonNull
  public final RecyclerView yearPickerRecyclerView;

  private FragmentYearPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar yearPickerProgressBar, @NonNull RecyclerView yearPickerRecyclerView) {
    this.rootView = rootView;
    this.yearPickerProgressBar = yearPickerProgressBar;
    this.yearPickerRecyclerView = yearPickerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView call below attaches by hand so bind still
    // receives the layout's own root, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_year_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is looked up first, so when both views are missing the error names
      // year_picker_progress_bar.
      id = R.id.year_picker_progress_bar;
      ProgressBar yearPickerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (yearPickerProgressBar == null) {
        break missingId;
      }

      id = R.id.year_picker_recycler_view;
      RecyclerView yearPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yearPickerRecyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; the constructor only stores the three
      // references.
      return new FragmentYearPickerBinding((ConstraintLayout) rootView, yearPickerProgressBar,
          yearPickerRecyclerView);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
