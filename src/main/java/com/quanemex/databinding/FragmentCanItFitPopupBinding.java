/*
 * Wraps the inflated popup layout so callers use typed fields instead of id lookups. The layout is
 * a LinearLayout holding confirm and skip buttons, an image and two text views. The inflate
 * overloads feed bind, which looks up all five children in a fixed order and builds the holder
 * only if every one is present. Unlike the selector screens, no field here aliases the root.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentCanItFitPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cifPopupConfirmButton;

  @NonNull
  public final Button cifPopupSkipButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * Private, so every instance comes from bind, which has already checked that no argument is
   * null.
   */
  private FragmentCanItFitPopupBinding(@NonNull LinearLayout rootView,
      @NonNull Button cifPopupConfirmButton, @NonNull Button cifPopupSkipButton,
      @NonNull ImageView imageView, @NonNull TextView textView10, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.cifPopupConfirmButton = cifPopupConfirmButton;
    this.cifPopupSkipButton = cifPopupSkipButton;
    this.imageView = imageView;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanItFitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanItFitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while attaching waits for the check below.
    View root = inflater.inflate(R.layout.fragment_can_it_fit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanItFitPopupBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cifPopupConfirmButton;
      Button cifPopupConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (cifPopupConfirmButton == null) {
        break missingId;
      }

      id = R.id.cifPopupSkipButton;
      Button cifPopupSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (cifPopupSkipButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The cast comes only after all five lookups succeed, so a wrong root type surfaces as
      // ClassCastException only for a layout that has all its children.
      return new FragmentCanItFitPopupBinding((LinearLayout) rootView, cifPopupConfirmButton,
          cifPopupSkipButton, imageView, textView10, textView11);
    }
    // The lookup order is confirm, skip, image, textView10, textView11, and the search stops at
    // the first gap. A layout missing both text views therefore reports textView10.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
