/*
 * Binds the fragment_submodel_details_photo layout, a FrameLayout root holding two ImageViews and
 * one TextView, to typed final fields. The inflate overloads inflate the layout and pass its root
 * to bind. bind resolves the three ids in order and builds the object only if every one is found,
 * and throws otherwise.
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

public final class FragmentSubmodelDetailsPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewOverviewSaveModel;

  @NonNull
  public final ImageView imageViewVehicle;

  @NonNull
  public final TextView textViewSeePhotos;

  /**
   * Private, so the only way to get an instance is through bind, which ensures none of the three
   * fields is null.
   */
  private FragmentSubmodelDetailsPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewOverviewSaveModel, @NonNull ImageView imageViewVehicle,
      @NonNull TextView textViewSeePhotos) {
    this.rootView = rootView;
    this.imageViewOverviewSaveModel = imageViewOverviewSaveModel;
    this.imageViewVehicle = imageViewVehicle;
    this.textViewSeePhotos = textViewSeePhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmodelDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmodelDetailsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_submodel_details_photo, parent, false);
    // With attachToParent true a non-null parent is required, since the view is added by hand here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmodelDetailsPhotoBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.imageViewOverviewSaveModel;
      ImageView imageViewOverviewSaveModel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOverviewSaveModel == null) {
        break missingId;
      }

      // Reached only when imageViewOverviewSaveModel was found; if this lookup fails, id is left
      // as R.id.imageViewVehicle and that is the name reported.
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

      return new FragmentSubmodelDetailsPhotoBinding((FrameLayout) rootView,
          imageViewOverviewSaveModel, imageViewVehicle, textViewSeePhotos);
    }
    // For example, a layout with both images but no textViewSeePhotos passes the first two checks
    // and breaks on the third. The message then ends with the resource name of textViewSeePhotos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
