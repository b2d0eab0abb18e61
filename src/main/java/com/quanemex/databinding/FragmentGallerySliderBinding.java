/*
 * Holds the pager and the page-counter TextView of one inflated fragment_gallery_slider tree.
 * inflate creates the tree and hands its root to bind, which finds both views by id and builds the
 * binding only when both exist.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quanemex.R;

/**
 * Binding for fragment_gallery_slider: a FrameLayout root holding the photo pager and the page
 * counter.
 */
public final class FragmentGallerySliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPagerGallery;

  @NonNull
  public final TextView textViewGalleryNumber;

  private FragmentGallerySliderBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager viewPagerGallery, @NonNull TextView textViewGalleryNumber) {
    this.rootView = rootView;
    this.viewPagerGallery = viewPagerGallery;
    this.textViewGalleryNumber = textViewGalleryNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGallerySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGallerySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets LayoutParams. Attaching is done by addView
    // afterwards, so root stays the inflated FrameLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_gallery_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGallerySliderBinding bind(@NonNull View rootView) {
    int id;
    // The pager is looked up first, then the counter. The first null breaks out with id still set
    // to that view's id, and the code after the block turns it into a resource name for the
    // exception.
    missingId: {
      id = R.id.viewPagerGallery;
      ViewPager viewPagerGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGallery == null) {
        break missingId;
      }

      id = R.id.textViewGalleryNumber;
      TextView textViewGalleryNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewGalleryNumber == null) {
        break missingId;
      }

      // Throws ClassCastException instead if rootView is not a FrameLayout.
      return new FragmentGallerySliderBinding((FrameLayout) rootView, viewPagerGallery,
          textViewGalleryNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
