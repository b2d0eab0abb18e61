/*
 * Exposes the two image views and one text view of the fragment_listing_details_photo layout,
 * whose root is a FrameLayout. inflate creates the layout and passes its root to bind. bind checks
 * the three ids in turn and builds the binding only when all are present, so each field is
 * non-null. If one is missing, bind throws with that id's resource name.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentListingDetailsPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final ImageView imageViewVehicle;

  @NonNull
  public final TextView textViewSeePhotos;

  private FragmentListingDetailsPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewInfo, @NonNull ImageView imageViewVehicle,
      @NonNull TextView textViewSeePhotos) {
    this.rootView = rootView;
    this.imageViewInfo = imageViewInfo;
    this.imageViewVehicle = imageViewVehicle;
    this.textViewSeePhotos = textViewSeePhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the layout root; attaching to parent, when
    // asked, is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_listing_details_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingDetailsPhotoBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports the first id not found, in the order
    // imageViewInfo, imageViewVehicle, textViewSeePhotos.
    int id;
    missingId: {
      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.imageViewVehicle;
      ImageView imageViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicle == null) {
        break missingId;
      }

      id = R.id.textViewSeePhotos;
      TextView textViewSeePhotos = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeePhotos == null) {
        break missingId;
      }

      // Runs only if all three lookups succeeded; the cast requires a FrameLayout root.
      return new FragmentListingDetailsPhotoBinding((FrameLayout) rootView, imageViewInfo,
          imageViewVehicle, textViewSeePhotos);
    }
    // Maps the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
