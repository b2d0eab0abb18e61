/*
 * Binds a navigation-drawer row whose root is a NavigationDrawerItemConstraintLayout holding an
 * ImageView and a TextView. inflate builds the row and delegates to bind, which checks the two
 * children in order and throws on the first one absent. The root is exposed twice, through getRoot
 * and through navigationItemConstraintLayout, and both return the same object.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.ui.NavigationDrawerItemConstraintLayout;

public final class ListItemNavigationBinding implements ViewBinding {
  @NonNull
  private final NavigationDrawerItemConstraintLayout rootView;

  @NonNull
  public final NavigationDrawerItemConstraintLayout navigationItemConstraintLayout;

  @NonNull
  public final ImageView navigationItemImageView;

  @NonNull
  public final TextView navigationItemTextView;

  private ListItemNavigationBinding(@NonNull NavigationDrawerItemConstraintLayout rootView,
      @NonNull NavigationDrawerItemConstraintLayout navigationItemConstraintLayout,
      @NonNull ImageView navigationItemImageView, @NonNull TextView navigationItemTextView) {
    this.rootView = rootView;
    this.navigationItemConstraintLayout = navigationItemConstraintLayout;
    this.navigationItemImageView = navigationItemImageView;
    this.navigationItemTextView = navigationItemTextView;
  }

  @Override
  @NonNull
  public NavigationDrawerItemConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when both children are present. In that case the missing-view message is never
      // reached.
      NavigationDrawerItemConstraintLayout navigationItemConstraintLayout = (NavigationDrawerItemConstraintLayout) rootView;
      id = R.id.navigationItemImageView;
      ImageView navigationItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemImageView == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it on the view being checked. If the image is
      // found but the text view is not, id is R.id.navigationItemTextView and the thrown message
      // names that entry.
      id = R.id.navigationItemTextView;
      TextView navigationItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationItemTextView == null) {
        break missingId;
      }

      return new ListItemNavigationBinding((NavigationDrawerItemConstraintLayout) rootView,
          navigationItemConstraintLayout, navigationItemImageView, navigationItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
