/*
 * Binds the media-gallery layout, whose root is a RelativeLayout, to its banner ad container,
 * progress bar and results RecyclerView. inflate inflates the layout and forwards it to bind. bind
 * looks up the three children and constructs the binding only when all exist, so the fields stay
 * non-null.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragSubmodelMediaGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout photoGalleryBannerAdContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewResults;

  /**
   * Private: instances come only from bind, with all three views already checked.
   */
  private FragSubmodelMediaGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout photoGalleryBannerAdContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewResults) {
    this.rootView = rootView;
    this.photoGalleryBannerAdContainer = photoGalleryBannerAdContainer;
    this.progressBar = progressBar;
    this.recyclerViewResults = recyclerViewResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSubmodelMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSubmodelMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so the root is never attached during inflate and
    // the method returns a binding for it either way.
    View root = inflater.inflate(R.layout.frag_submodel_media_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSubmodelMediaGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go banner, progress bar, then RecyclerView; if the progress bar is missing, for
    // example, the banner check has passed and id holds the progress bar's id when the block is
    // left.
    missingId: {
      id = R.id.photoGalleryBannerAdContainer;
      FrameLayout photoGalleryBannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoGalleryBannerAdContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewResults;
      RecyclerView recyclerViewResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResults == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragSubmodelMediaGalleryBinding((RelativeLayout) rootView,
          photoGalleryBannerAdContainer, progressBar, recyclerViewResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name rather than returning a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
