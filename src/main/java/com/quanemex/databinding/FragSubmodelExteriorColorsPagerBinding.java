/*
 * Binds the exterior-colors pager layout: an ad container, an empty-state text view, a page-number
 * text view and a ViewPager under a LinearLayout root. inflate builds the view tree and defers to
 * bind, which resolves the four children in declaration order. It then either returns a binding
 * whose fields are all non-null or throws naming the first absent view.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quanemex.R;

public final class FragSubmodelExteriorColorsPagerBinding implements ViewBinding {
  /**
   * Returned by getRoot() with its concrete LinearLayout type, so callers can use it without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final TextView textViewExteriorColorPageNumber;

  @NonNull
  public final ViewPager viewPagerExteriorColors;

  private FragSubmodelExteriorColorsPagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView textViewEmpty,
      @NonNull TextView textViewExteriorColorPageNumber,
      @NonNull ViewPager viewPagerExteriorColors) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.textViewEmpty = textViewEmpty;
    this.textViewExteriorColorPageNumber = textViewExteriorColorPageNumber;
    this.viewPagerExteriorColors = viewPagerExteriorColors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSubmodelExteriorColorsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSubmodelExteriorColorsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_submodel_exterior_colors_pager, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSubmodelExteriorColorsPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With all four views present the return below runs; a missing ViewPager, for example, breaks
    // out after three successful lookups with id set to its id.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.textViewEmpty;
      TextView textViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmpty == null) {
        break missingId;
      }

      id = R.id.textViewExteriorColorPageNumber;
      TextView textViewExteriorColorPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewExteriorColorPageNumber == null) {
        break missingId;
      }

      id = R.id.viewPagerExteriorColors;
      ViewPager viewPagerExteriorColors = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerExteriorColors == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new FragSubmodelExteriorColorsPagerBinding((LinearLayout) rootView, adContainer,
          textViewEmpty, textViewExteriorColorPageNumber, viewPagerExteriorColors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
