/*
 * Binds the fragment_used_plus_lead_form layout: a FrameLayout root with a Button, a ProgressBar,
 * three TextViews named tabStep1 to tabStep3 and a NonSwipeableViewPager. inflate produces the
 * root, and bind looks up the six ids in declaration order. bind constructs the binding only when
 * all six are present, and otherwise throws with the first absent id's name. The fields are public
 * and final, so callers read them directly after binding.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.util.NonSwipeableViewPager;

public final class FragmentUsedPlusLeadFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tabStep1;

  @NonNull
  public final TextView tabStep2;

  @NonNull
  public final TextView tabStep3;

  /**
   * Typed as NonSwipeableViewPager, so the view with id viewPager in the layout must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NonSwipeableViewPager viewPager;

  private FragmentUsedPlusLeadFormBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull ProgressBar progressBar, @NonNull TextView tabStep1, @NonNull TextView tabStep2,
      @NonNull TextView tabStep3, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.tabStep1 = tabStep1;
    this.tabStep2 = tabStep2;
    this.tabStep3 = tabStep3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsedPlusLeadFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsedPlusLeadFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the returned root is always the inflated FrameLayout;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_used_plus_lead_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsedPlusLeadFormBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabStep1;
      TextView tabStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tabStep1 == null) {
        break missingId;
      }

      id = R.id.tabStep2;
      TextView tabStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tabStep2 == null) {
        break missingId;
      }

      id = R.id.tabStep3;
      TextView tabStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tabStep3 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The argument order must match the constructor,
      // since three parameters are TextViews and a swap would still compile.
      return new FragmentUsedPlusLeadFormBinding((FrameLayout) rootView, button, progressBar,
          tabStep1, tabStep2, tabStep3, viewPager);
    }
    // For example, if tabStep2 is absent, then button, progressBar and tabStep1 are found and id
    // is R.id.tabStep2 at the break. The message reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
