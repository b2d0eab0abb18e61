/*
 * Binds the pricing header layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up each required child by id and either returns a binding that holds them all
 * or throws. The root LinearLayout is kept private and exposed through getRoot, while the info
 * image, three label/value text pairs and three dividers are public final fields set once in the
 * private constructor. The values container is not looked up; it is the root itself cast to
 * LinearLayout, so both fields refer to the same view.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class IncludePricingHeaderStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final LinearLayout linearlayoutValues;

  @NonNull
  public final TextView textViewDollarLabel1;

  @NonNull
  public final TextView textViewDollarLabel2;

  @NonNull
  public final TextView textViewDollarLabel3;

  @NonNull
  public final TextView textViewDollarValue1;

  @NonNull
  public final TextView textViewDollarValue2;

  @NonNull
  public final TextView textViewDollarValue3;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  private IncludePricingHeaderStubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewInfo, @NonNull LinearLayout linearlayoutValues,
      @NonNull TextView textViewDollarLabel1, @NonNull TextView textViewDollarLabel2,
      @NonNull TextView textViewDollarLabel3, @NonNull TextView textViewDollarValue1,
      @NonNull TextView textViewDollarValue2, @NonNull TextView textViewDollarValue3,
      @NonNull View viewDivider1, @NonNull View viewDivider2, @NonNull View viewDivider3) {
    this.rootView = rootView;
    this.imageViewInfo = imageViewInfo;
    this.linearlayoutValues = linearlayoutValues;
    this.textViewDollarLabel1 = textViewDollarLabel1;
    this.textViewDollarLabel2 = textViewDollarLabel2;
    this.textViewDollarLabel3 = textViewDollarLabel3;
    this.textViewDollarValue1 = textViewDollarValue1;
    this.textViewDollarValue2 = textViewDollarValue2;
    this.textViewDollarValue3 = textViewDollarValue3;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static IncludePricingHeaderStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because addView is called on it
   * directly.
   */
  @NonNull
  public static IncludePricingHeaderStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent to build layout params while attaching is
    // left to the addView below, so the view is added to the parent only once.
    View root = inflater.inflate(R.layout.include_pricing_header_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a LinearLayout and that contains all ten looked-up ids; any other
   * root type fails with ClassCastException at the casts below.
   */
  @NonNull
  public static IncludePricingHeaderStubBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      // No id lookup here, so writes through linearlayoutValues and through getRoot() reach the
      // same LinearLayout.
      LinearLayout linearlayoutValues = (LinearLayout) rootView;

      id = R.id.textViewDollarLabel1;
      TextView textViewDollarLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDollarLabel1 == null) {
        break missingId;
      }

      id = R.id.textViewDollarLabel2;
      TextView textViewDollarLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDollarLabel2 == null) {
        break missingId;
      }

      id = R.id.textViewDollarLabel3;
      TextView textViewDollarLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDollarLabel3 == null) {
        break missingId;
      }

      id = R.id.textViewDollarValue1;
      TextView textViewDollarValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDollarValue1 == null) {
        break missingId;
      }

      id = R.id.textViewDollarValue2;
      TextView textViewDollarValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDollarValue2 == null) {
        break missingId;
      }

      id = R.id.textViewDollarValue3;
      TextView textViewDollarValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDollarValue3 == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.viewDivider3;
      View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new IncludePricingHeaderStubBinding((LinearLayout) rootView, imageViewInfo,
          linearlayoutValues, textViewDollarLabel1, textViewDollarLabel2, textViewDollarLabel3,
          textViewDollarValue1, textViewDollarValue2, textViewDollarValue3, viewDivider1,
          viewDivider2, viewDivider3);
    }
    // id still holds the last id tried, which is the one that returned null. For example, if
    // textViewDollarValue2 is absent, the first five lookups pass, the sixth breaks out, and the
    // message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
