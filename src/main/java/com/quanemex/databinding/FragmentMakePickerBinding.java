/*
 * Inflates fragment_make_picker and binds six child views beneath a FrameLayout root: a recently
 * viewed header layout, a progress bar, two RecyclerViews and two TextViews. bind checks them in
 * that order and returns the holder only when all are present, otherwise throwing with the first
 * missing id's resource name. Callers read the public final fields after inflate or bind; nothing
 * changes later.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentMakePickerBinding implements ViewBinding {
  /**
   * Unlike the listing detail bindings, the root here is a FrameLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutMakePickerRecentlyViewedHeader;

  @NonNull
  public final ProgressBar makePickerProgressBar;

  @NonNull
  public final RecyclerView makePickerRecyclerView;

  @NonNull
  public final RecyclerView recyclerViewMakePickerRecentlyViewed;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textViewMakePickerClearRecents;

  private FragmentMakePickerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutMakePickerRecentlyViewedHeader,
      @NonNull ProgressBar makePickerProgressBar, @NonNull RecyclerView makePickerRecyclerView,
      @NonNull RecyclerView recyclerViewMakePickerRecentlyViewed, @NonNull TextView textView62,
      @NonNull TextView textViewMakePickerClearRecents) {
    this.rootView = rootView;
    this.layoutMakePickerRecentlyViewedHeader = layoutMakePickerRecentlyViewedHeader;
    this.makePickerProgressBar = makePickerProgressBar;
    this.makePickerRecyclerView = makePickerRecyclerView;
    this.recyclerViewMakePickerRecentlyViewed = recyclerViewMakePickerRecentlyViewed;
    this.textView62 = textView62;
    this.textViewMakePickerClearRecents = textViewMakePickerClearRecents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent shape the root's layout
    // parameters while the returned view stays the FrameLayout itself.
    View root = inflater.inflate(R.layout.fragment_make_picker, parent, false);
    // A null parent together with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutMakePickerRecentlyViewedHeader;
      LinearLayout layoutMakePickerRecentlyViewedHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMakePickerRecentlyViewedHeader == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is camel case; make_picker_progress_bar is
      // the name the lookup needs and the one an error message would show.
      id = R.id.make_picker_progress_bar;
      ProgressBar makePickerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (makePickerProgressBar == null) {
        break missingId;
      }

      // Same naming split: the lookup uses make_picker_recycler_view, not the field name.
      id = R.id.make_picker_recycler_view;
      RecyclerView makePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (makePickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewMakePickerRecentlyViewed;
      RecyclerView recyclerViewMakePickerRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMakePickerRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textViewMakePickerClearRecents;
      TextView textViewMakePickerClearRecents = ViewBindings.findChildViewById(rootView, id);
      if (textViewMakePickerClearRecents == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the inflated root is of another type.
      return new FragmentMakePickerBinding((FrameLayout) rootView,
          layoutMakePickerRecentlyViewedHeader, makePickerProgressBar, makePickerRecyclerView,
          recyclerViewMakePickerRecentlyViewed, textView62, textViewMakePickerClearRecents);
    }
    // id still holds the failed lookup, so a missing progress bar yields a name ending in
    // id/make_picker_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
