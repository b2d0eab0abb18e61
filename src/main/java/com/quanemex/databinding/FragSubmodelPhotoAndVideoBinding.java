/*
 * Binds the photo-and-video layout, a RelativeLayout root with a progress bar and a ViewPager.
 * inflate creates the view tree and calls bind, which checks both children by id. It returns a
 * binding only if both are present, otherwise it throws with the missing id's resource name.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quanemex.R;

public final class FragSubmodelPhotoAndVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager viewPagerSubmodelPhotoAndVideo;

  /**
   * Reached only from bind once both views were found, so neither field is null.
   */
  private FragSubmodelPhotoAndVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ViewPager viewPagerSubmodelPhotoAndVideo) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewPagerSubmodelPhotoAndVideo = viewPagerSubmodelPhotoAndVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSubmodelPhotoAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSubmodelPhotoAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to a parent that must be
    // non-null.
    View root = inflater.inflate(R.layout.frag_submodel_photo_and_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSubmodelPhotoAndVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With two lookups, the first break reports progressBar and the second reports
    // viewPagerSubmodelPhotoAndVideo; control reaches the return only when both succeed.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPagerSubmodelPhotoAndVideo;
      ViewPager viewPagerSubmodelPhotoAndVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSubmodelPhotoAndVideo == null) {
        break missingId;
      }

      return new FragSubmodelPhotoAndVideoBinding((RelativeLayout) rootView, progressBar,
          viewPagerSubmodelPhotoAndVideo);
    }
    // getResourceName throws Resources.NotFoundException if id is not a resource known to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
