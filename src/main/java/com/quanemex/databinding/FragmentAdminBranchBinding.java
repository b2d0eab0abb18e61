/*
 * Binds the fragment_admin_branch layout: a LinearLayout root holding one TextView. inflate loads
 * the layout without attaching it, optionally adds it to the given parent, then calls bind. bind
 * looks up the single child and either returns a binding or throws a NullPointerException naming
 * the id.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentAdminBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewBranchData;

  private FragmentAdminBranchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewBranchData) {
    this.rootView = rootView;
    this.textViewBranchData = textViewBranchData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root itself, which bind needs as its search
    // start.
    View root = inflater.inflate(R.layout.fragment_admin_branch, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminBranchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a break here always reports R.id.textViewBranchData.
      id = R.id.textViewBranchData;
      TextView textViewBranchData = ViewBindings.findChildViewById(rootView, id);
      if (textViewBranchData == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root class throws ClassCastException.
      return new FragmentAdminBranchBinding((LinearLayout) rootView, textViewBranchData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
