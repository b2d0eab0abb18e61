/*
 * Gives typed access to a navigation drawer panel whose RelativeLayout root holds a button
 * container, a divider, a toolbar, two text views and a list view. Both inflate overloads create a
 * self-contained root and pass it to bind. bind looks up six children in order and exposes the
 * root a second time as leftDrawer. The first missing child aborts binding with an exception that
 * names its id.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class IncludeNavigationDrawerBinding implements ViewBinding {
  /**
   * Kept as a RelativeLayout so getRoot() can return the narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar drawerToolbar;

  @NonNull
  public final TextView help;

  /**
   * The same object as rootView, taken by a cast during bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout leftDrawer;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView settings;

  private IncludeNavigationDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull View divider,
      @NonNull Toolbar drawerToolbar, @NonNull TextView help, @NonNull RelativeLayout leftDrawer,
      @NonNull ListView listView, @NonNull TextView settings) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.divider = divider;
    this.drawerToolbar = drawerToolbar;
    this.help = help;
    this.leftDrawer = leftDrawer;
    this.listView = listView;
    this.settings = settings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent, when given, only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavigationDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // There are six lookups in all, one for each public field except leftDrawer, and each one
    // stops at the first absent id.
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drawerToolbar;
      // The field type is the AndroidX AppCompat Toolbar. A framework Toolbar under this id in the
      // layout would fail with ClassCastException at this assignment.
      Toolbar drawerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (drawerToolbar == null) {
        break missingId;
      }

      id = R.id.help;
      TextView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      // A cast rather than a lookup, so this step cannot reach the error path; it fails only with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout leftDrawer = (RelativeLayout) rootView;

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // rootView is cast twice, once as the binding root and once inside leftDrawer; both refer to
      // the same view.
      return new IncludeNavigationDrawerBinding((RelativeLayout) rootView, buttonsContainer,
          divider, drawerToolbar, help, leftDrawer, listView, settings);
    }
    // id names the lookup that failed. For example, an absent list view gives the resource name
    // for R.id.listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
