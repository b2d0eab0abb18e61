/*
 * Wraps one inflated fragment_full_screen_picture tree and exposes its toolbar, pager and ad
 * container as final fields. Either inflate method builds the tree and passes the root to bind.
 * bind looks the three views up by id and calls the private constructor only when all of them are
 * found; otherwise it throws, naming the first id it could not find. Nothing here changes the
 * views.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quanemex.R;

/**
 * Binding for R.layout.fragment_full_screen_picture: the toolbar, the photo pager and the banner
 * ad container under a RelativeLayout root.
 */
public final class FragmentFullScreenPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout fullscreenPhotoBannerAdContainer;

  private FragmentFullScreenPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager,
      @NonNull FrameLayout fullscreenPhotoBannerAdContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.fullscreenPhotoBannerAdContainer = fullscreenPhotoBannerAdContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false in every case, because attach true would make the inflater return
    // parent rather than the new RelativeLayout. Parent still supplies its LayoutParams type. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_full_screen_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenPictureBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the view that was not found.
    // For example, a tree with a toolbar but no viewPager leaves id at R.id.viewPager, and the
    // message ends in id/viewPager.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.fullscreenPhotoBannerAdContainer;
      FrameLayout fullscreenPhotoBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenPhotoBannerAdContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type throws ClassCastException
      // even when all three children exist.
      return new FragmentFullScreenPictureBinding((RelativeLayout) rootView, toolbar, viewPager,
          fullscreenPhotoBannerAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
