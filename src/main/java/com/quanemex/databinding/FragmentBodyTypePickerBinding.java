/*
 * Connects fragment_body_type_picker's FrameLayout root to a ProgressBar and a RecyclerView. The
 * two inflate overloads differ only in whether a parent is used and attached. Both hand the new
 * root to bind, which resolves the progress bar, then the list. It either returns a complete
 * instance or throws NullPointerException naming the first id it could not find.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentBodyTypePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBarBodyTypePicker;

  @NonNull
  public final RecyclerView recyclerViewBodyTypePicker;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null.
   */
  private FragmentBodyTypePickerBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBarBodyTypePicker,
      @NonNull RecyclerView recyclerViewBodyTypePicker) {
    this.rootView = rootView;
    this.progressBarBodyTypePicker = progressBarBodyTypePicker;
    this.recyclerViewBodyTypePicker = recyclerViewBodyTypePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_body_type_picker, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyTypePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.progressBarBodyTypePicker;
      ProgressBar progressBarBodyTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBodyTypePicker == null) {
        break missingId;
      }

      id = R.id.recyclerViewBodyTypePicker;
      // This lookup is not reached if the progress bar was absent. A layout missing both views
      // therefore reports only progressBarBodyTypePicker.
      RecyclerView recyclerViewBodyTypePicker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBodyTypePicker == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException rather than with the
      // missing-view message.
      return new FragmentBodyTypePickerBinding((FrameLayout) rootView, progressBarBodyTypePicker,
          recyclerViewBodyTypePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
