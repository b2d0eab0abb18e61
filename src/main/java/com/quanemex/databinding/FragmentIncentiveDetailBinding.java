/*
 * Binds one inflated fragment_incentive_detail tree. inflate builds it from the layout, and bind
 * finds the four TextViews under the ScrollView root by id. Only if all four exist does bind pass
 * them, with the root, to the private constructor. The binding keeps these references and sets no
 * text itself, so the views show their layout defaults until callers fill them.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * Binding for fragment_incentive_detail: a ScrollView root holding the restrictions, bonus, start
 * date and end date texts.
 */
public final class FragmentIncentiveDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textViewIncentiveDetailsRnR;

  @NonNull
  public final TextView textViewIncentiveDetailsBonus;

  @NonNull
  public final TextView textViewIncentiveDetailsStart;

  @NonNull
  public final TextView textViewIncentiveDetailsEnd;

  private FragmentIncentiveDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView textViewIncentiveDetailsRnR,
      @NonNull TextView textViewIncentiveDetailsBonus,
      @NonNull TextView textViewIncentiveDetailsStart,
      @NonNull TextView textViewIncentiveDetailsEnd) {
    this.rootView = rootView;
    this.textViewIncentiveDetailsRnR = textViewIncentiveDetailsRnR;
    this.textViewIncentiveDetailsBonus = textViewIncentiveDetailsBonus;
    this.textViewIncentiveDetailsStart = textViewIncentiveDetailsStart;
    this.textViewIncentiveDetailsEnd = textViewIncentiveDetailsEnd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncentiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncentiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the new ScrollView. When attachToParent is
    // true, the root is then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_incentive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncentiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If the bonus view is absent, the block exits with id equal to
    // R.id.textViewIncentiveDetailsBonus, and the start and end lookups never run.
    missingId: {
      id = R.id.textViewIncentiveDetailsRnR;
      TextView textViewIncentiveDetailsRnR = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveDetailsRnR == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveDetailsBonus;
      TextView textViewIncentiveDetailsBonus = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveDetailsBonus == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveDetailsStart;
      TextView textViewIncentiveDetailsStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveDetailsStart == null) {
        break missingId;
      }

      id = R.id.textViewIncentiveDetailsEnd;
      TextView textViewIncentiveDetailsEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewIncentiveDetailsEnd == null) {
        break missingId;
      }

      // The four TextViews share a type, so the positional arguments compile in any order;
      // swapping two would bind each field to the other's view.
      return new FragmentIncentiveDetailBinding((ScrollView) rootView, textViewIncentiveDetailsRnR,
          textViewIncentiveDetailsBonus, textViewIncentiveDetailsStart,
          textViewIncentiveDetailsEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
