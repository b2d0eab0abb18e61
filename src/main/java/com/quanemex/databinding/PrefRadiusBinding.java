/*
 * Binds the pref_radius layout, whose RelativeLayout root contains a seek bar and a text view, to
 * final fields. Both inflate overloads end in bind. bind looks up the seek bar first and then the
 * text view, and stops at the first one missing.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class PrefRadiusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar radiusSeekbar;

  @NonNull
  public final TextView radiusTextview;

  private PrefRadiusBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar radiusSeekbar,
      @NonNull TextView radiusTextview) {
    this.rootView = rootView;
    this.radiusSeekbar = radiusSeekbar;
    this.radiusTextview = radiusTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefRadiusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefRadiusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The false flag keeps the returned view the
    // layout's own root, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.pref_radius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefRadiusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view not found.
    // For example, if the seek bar is missing, the text view is never searched and the message
    // names radius_seekbar.
    missingId: {
      id = R.id.radius_seekbar;
      SeekBar radiusSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (radiusSeekbar == null) {
        break missingId;
      }

      id = R.id.radius_textview;
      TextView radiusTextview = ViewBindings.findChildViewById(rootView, id);
      if (radiusTextview == null) {
        break missingId;
      }

      return new PrefRadiusBinding((RelativeLayout) rootView, radiusSeekbar, radiusTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
