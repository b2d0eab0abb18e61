/*
 * Binds a notification cell: a ConstraintLayout root holding two ImageViews and a TextView, all
 * three required. bind checks them in the order imageView8, imageViewIndicator,
 * textViewNotification. The first one absent ends the lookup with a NullPointerException carrying
 * its resource name. The binding keeps direct references, so callers change the cell's images and
 * text through these fields without further lookups.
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

public final class NewInventoryNotificationCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageViewIndicator;

  @NonNull
  public final TextView textViewNotification;

  private NewInventoryNotificationCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView8, @NonNull ImageView imageViewIndicator,
      @NonNull TextView textViewNotification) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.imageViewIndicator = imageViewIndicator;
    this.textViewNotification = textViewNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewInventoryNotificationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewInventoryNotificationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent shape the layout parameters, and prevents
    // the view from being added twice when addView runs below.
    View root = inflater.inflate(R.layout.new_inventory_notification_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewInventoryNotificationCellBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageViewIndicator;
      ImageView imageViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIndicator == null) {
        break missingId;
      }

      // With three checks, id names the furthest lookup reached. For example, if imageView8 and
      // imageViewIndicator are found but the text view is not, the message names
      // textViewNotification.
      id = R.id.textViewNotification;
      TextView textViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotification == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after all three children were found.
      return new NewInventoryNotificationCellBinding((ConstraintLayout) rootView, imageView8,
          imageViewIndicator, textViewNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
