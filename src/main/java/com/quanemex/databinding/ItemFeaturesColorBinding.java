/*
 * Binds a feature color item: a LinearLayout root that holds a text view and a plain View bound as
 * viewColorAspec. inflate builds the tree and passes it to bind, which looks up the text view
 * first and then viewColorAspec, throwing on the first one missing. Both children and the root are
 * fixed once the binding is created.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemFeaturesColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItemFeaturesColor;

  /**
   * Bound only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View viewColorAspec;

  private ItemFeaturesColorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewItemFeaturesColor, @NonNull View viewColorAspec) {
    this.rootView = rootView;
    this.textViewItemFeaturesColor = textViewItemFeaturesColor;
    this.viewColorAspec = viewColorAspec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturesColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturesColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies only layout params; attaching happens once, below,
    // when requested.
    View root = inflater.inflate(R.layout.item_features_color, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or building the binding throws ClassCastException.
   */
  @NonNull
  public static ItemFeaturesColorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.textViewItemFeaturesColor;
      TextView textViewItemFeaturesColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemFeaturesColor == null) {
        break missingId;
      }

      id = R.id.viewColorAspec;
      View viewColorAspec = ViewBindings.findChildViewById(rootView, id);
      if (viewColorAspec == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new ItemFeaturesColorBinding((LinearLayout) rootView, textViewItemFeaturesColor,
          viewColorAspec);
    }
    // id is the id that failed: textViewItemFeaturesColor if the first lookup missed, otherwise
    // viewColorAspec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
