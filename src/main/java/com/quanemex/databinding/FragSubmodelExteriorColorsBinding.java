/*
 * Binds the exterior-color layout, whose root is a ScrollView, to one image view, one linear
 * layout and one title text view. The inflate overloads inflate the layout and pass it to bind,
 * which finds the three children in turn and constructs the object only if none is missing,
 * otherwise throwing with the missing id's resource name.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragSubmodelExteriorColorsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageViewExteriorColor;

  @NonNull
  public final LinearLayout linearLayoutExteriorColor;

  @NonNull
  public final TextView textViewExteriorColorTitle;

  /**
   * Reached only from bind, after all three views were found.
   */
  private FragSubmodelExteriorColorsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageViewExteriorColor,
      @NonNull LinearLayout linearLayoutExteriorColor,
      @NonNull TextView textViewExteriorColorTitle) {
    this.rootView = rootView;
    this.imageViewExteriorColor = imageViewExteriorColor;
    this.linearLayoutExteriorColor = linearLayoutExteriorColor;
    this.textViewExteriorColorTitle = textViewExteriorColorTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSubmodelExteriorColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSubmodelExteriorColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent below instead,
    // so the binding always wraps the inflated ScrollView.
    View root = inflater.inflate(R.layout.frag_submodel_exterior_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSubmodelExteriorColorsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so on a break id names exactly the first absent
    // view, for example the title's id when the image view and linear layout exist but the title
    // does not.
    missingId: {
      id = R.id.imageViewExteriorColor;
      ImageView imageViewExteriorColor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExteriorColor == null) {
        break missingId;
      }

      id = R.id.linearLayoutExteriorColor;
      LinearLayout linearLayoutExteriorColor = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExteriorColor == null) {
        break missingId;
      }

      id = R.id.textViewExteriorColorTitle;
      TextView textViewExteriorColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewExteriorColorTitle == null) {
        break missingId;
      }

      return new FragSubmodelExteriorColorsBinding((ScrollView) rootView, imageViewExteriorColor,
          linearLayoutExteriorColor, textViewExteriorColorTitle);
    }
    // getResourceName turns the int id into its resource name for the message; an id unknown to
    // these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
