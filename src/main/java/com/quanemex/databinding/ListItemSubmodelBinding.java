/*
 * Binds a list row made of a ConstraintLayout root containing a label TextView and an ImageView,
 * both required. bind checks the label first, then the image, and stops at the first missing one
 * with a NullPointerException naming it. Only when both exist does it cast the root and build the
 * binding.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ListItemSubmodelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canItFitSubModelLabel;

  @NonNull
  public final ImageView canItFitSubmodelImage;

  /**
   * Not a separate child: bind stores the root view itself here, so this field and getRoot return
   * the same layout.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private ListItemSubmodelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canItFitSubModelLabel, @NonNull ImageView canItFitSubmodelImage,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.canItFitSubModelLabel = canItFitSubModelLabel;
    this.canItFitSubmodelImage = canItFitSubmodelImage;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubmodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubmodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_submodel, parent, false);
    // attachToParent is honoured by a manual addView after inflation, so parent must be non-null
    // when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubmodelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.canItFitSubModelLabel;
      TextView canItFitSubModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (canItFitSubModelLabel == null) {
        break missingId;
      }

      id = R.id.canItFitSubmodelImage;
      ImageView canItFitSubmodelImage = ViewBindings.findChildViewById(rootView, id);
      if (canItFitSubmodelImage == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported before a wrong
      // root type could raise ClassCastException.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new ListItemSubmodelBinding((ConstraintLayout) rootView, canItFitSubModelLabel, canItFitSubmodelImage, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
