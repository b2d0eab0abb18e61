/*
 * Binds the fragment_info tree. inflate builds it, and bind finds info_title and info_layout under
 * the ScrollView root, throwing if either is missing. The field names are camel-cased forms of the
 * snake_case ids they come from.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * Binding for R.layout.fragment_info: a ScrollView root holding the heading and the layout that
 * InfoFragment fills with title and summary rows.
 */
public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final LinearLayout infoLayout;

  private FragmentInfoBinding(@NonNull ScrollView rootView, @NonNull TextView infoTitle,
      @NonNull LinearLayout infoLayout) {
    this.rootView = rootView;
    this.infoTitle = infoTitle;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams of the parent's type while
    // still returning the ScrollView itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    int id;
    // The exception message names the first absent id in lookup order. For example, a layout
    // lacking info_layout yields a resource name ending in id/info_layout.
    missingId: {
      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // info_layout is fetched as a LinearLayout, so a different container type under that id
      // throws ClassCastException at the lookup rather than the missing-view exception.
      return new FragmentInfoBinding((ScrollView) rootView, infoTitle, infoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
