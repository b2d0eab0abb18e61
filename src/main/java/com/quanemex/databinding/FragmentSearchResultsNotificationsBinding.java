/*
 * Gives typed access to the RecyclerView and two text views of the
 * fragment_search_results_notifications layout, whose root must be a FrameLayout. Each inflate
 * path hands the inflated root to bind, which resolves the three ids in order. A holder exists
 * only when all three are found; otherwise a NullPointerException names the first missing id.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentSearchResultsNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null by construction: bind throws before building the holder if this lookup fails.
   */
  @NonNull
  public final RecyclerView recyclerViewSrpNotifications;

  @NonNull
  public final TextView textViewSrpNotificationsExpiredVins;

  @NonNull
  public final TextView textViewSrpNotificationsNoVins;

  private FragmentSearchResultsNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewSrpNotifications,
      @NonNull TextView textViewSrpNotificationsExpiredVins,
      @NonNull TextView textViewSrpNotificationsNoVins) {
    this.rootView = rootView;
    this.recyclerViewSrpNotifications = recyclerViewSrpNotifications;
    this.textViewSrpNotificationsExpiredVins = textViewSrpNotificationsExpiredVins;
    this.textViewSrpNotificationsNoVins = textViewSrpNotificationsNoVins;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsNotificationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() in the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsNotificationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own top view; passing true would
    // return parent, and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_search_results_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out of this block, jumping past the return
    // to the error path below.
    missingId: {
      id = R.id.recyclerViewSrpNotifications;
      RecyclerView recyclerViewSrpNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSrpNotifications == null) {
        break missingId;
      }

      id = R.id.textViewSrpNotificationsExpiredVins;
      TextView textViewSrpNotificationsExpiredVins = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpNotificationsExpiredVins == null) {
        break missingId;
      }

      id = R.id.textViewSrpNotificationsNoVins;
      TextView textViewSrpNotificationsNoVins = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpNotificationsNoVins == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout, even though all three
      // children were found.
      return new FragmentSearchResultsNotificationsBinding((FrameLayout) rootView,
          recyclerViewSrpNotifications, textViewSrpNotificationsExpiredVins,
          textViewSrpNotificationsNoVins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With the RecyclerView present but both text views missing, the message names
    // textViewSrpNotificationsExpiredVins, the first of the two checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
