/*
 * Wraps the frag_vehicle_make_list layout and holds its FrameLayout root, a ProgressBar and a
 * StickyListHeadersListView. inflate creates the view and hands it to bind, which finds both
 * children by id and builds the instance only if both exist. If either is missing, bind throws
 * with that id's resource name. Instances come only from bind, and their fields never change.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class FragVehicleMakeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final StickyListHeadersListView vehicleMakeList;

  @NonNull
  public static FragVehicleMakeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVehicleMakeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.frag_vehicle_make_list, parent, false);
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

  private FragVehicleMakeListBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull StickyListHeadersListView vehicleMakeList) {
    this.rootView = rootView;
    this.progress = progress;
    this.vehicleMakeList = vehicleMakeList;
  }

  @NonNull
  public static FragVehicleMakeListBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This id comes from the platform's android.R, not the app's R, so the layout must declare
      // the ProgressBar as @android:id/progress.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.vehicle_make_list;
      // The lookup returns the view typed as the StickyListHeadersListView it is assigned to. A
      // view with this id but another type throws ClassCastException here.
      StickyListHeadersListView vehicleMakeList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMakeList == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout.
      return new FragVehicleMakeListBinding((FrameLayout) rootView, progress, vehicleMakeList);
    }
    // id holds whichever lookup broke out first. For the platform id, the reported name is in the
    // android package rather than the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
