/*
 * Binds the fragment_shop_home layout to typed fields for its buttons, text views, layouts,
 * recycler view and gradient view. inflate builds the tree and passes the root to bind. bind
 * resolves twelve children by id in declaration order and takes one more field straight from the
 * root, then builds the binding through the private constructor. getRoot and
 * layoutShopHomeViewContainer both return the same root object. A binding only exists when every
 * lookup succeeded, so no field is ever null.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentShopHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonShopBodyType;

  @NonNull
  public final Button buttonShopMakeModel;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final FrameLayout layoutShopHomeClearOffset;

  @NonNull
  public final LinearLayout layoutShopHomeRecentSearchHeader;

  /**
   * This is not a separate child view: bind assigns the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutShopHomeViewContainer;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RecyclerView recyclerViewShopHomeRecentSearches;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textViewShopHomeClear;

  @NonNull
  public final View viewShopHomeGradient;

  @NonNull
  public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached; the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while still
    // returning the inflated root, which bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_shop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentShopHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonShopBodyType, @NonNull Button buttonShopMakeModel,
      @NonNull ImageView imageView26, @NonNull FrameLayout layoutShopHomeClearOffset,
      @NonNull LinearLayout layoutShopHomeRecentSearchHeader,
      @NonNull ConstraintLayout layoutShopHomeViewContainer, @NonNull LinearLayout linearLayout5,
      @NonNull RecyclerView recyclerViewShopHomeRecentSearches, @NonNull TextView textView15,
      @NonNull TextView textView39, @NonNull TextView textView64,
      @NonNull TextView textViewShopHomeClear, @NonNull View viewShopHomeGradient) {
    this.rootView = rootView;
    this.buttonShopBodyType = buttonShopBodyType;
    this.buttonShopMakeModel = buttonShopMakeModel;
    this.imageView26 = imageView26;
    this.layoutShopHomeClearOffset = layoutShopHomeClearOffset;
    this.layoutShopHomeRecentSearchHeader = layoutShopHomeRecentSearchHeader;
    this.layoutShopHomeViewContainer = layoutShopHomeViewContainer;
    this.linearLayout5 = linearLayout5;
    this.recyclerViewShopHomeRecentSearches = recyclerViewShopHomeRecentSearches;
    this.textView15 = textView15;
    this.textView39 = textView39;
    this.textView64 = textView64;
    this.textViewShopHomeClear = textViewShopHomeClear;
    this.viewShopHomeGradient = viewShopHomeGradient;
  }

  @NonNull
  public static FragmentShopHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported,
      // for example buttonShopBodyType ahead of textView64.
      id = R.id.buttonShopBodyType;
      // findChildViewById casts to the declared type, so a view that has this id but is not a
      // Button throws ClassCastException here instead of breaking out.
      Button buttonShopBodyType = ViewBindings.findChildViewById(rootView, id);
      if (buttonShopBodyType == null) {
        break missingId;
      }

      id = R.id.buttonShopMakeModel;
      Button buttonShopMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (buttonShopMakeModel == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.layoutShopHomeClearOffset;
      FrameLayout layoutShopHomeClearOffset = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopHomeClearOffset == null) {
        break missingId;
      }

      id = R.id.layoutShopHomeRecentSearchHeader;
      LinearLayout layoutShopHomeRecentSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopHomeRecentSearchHeader == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by cast instead of lookup and can never
      // be reported missing; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutShopHomeViewContainer = (ConstraintLayout) rootView;

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.recyclerViewShopHomeRecentSearches;
      RecyclerView recyclerViewShopHomeRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShopHomeRecentSearches == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textViewShopHomeClear;
      TextView textViewShopHomeClear = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopHomeClear == null) {
        break missingId;
      }

      id = R.id.viewShopHomeGradient;
      // Declared as plain View, so any view class carrying this id passes the lookup without a
      // type error.
      View viewShopHomeGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewShopHomeGradient == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root is passed twice, once as rootView
      // and once as layoutShopHomeViewContainer.
      return new FragmentShopHomeBinding((ConstraintLayout) rootView, buttonShopBodyType,
          buttonShopMakeModel, imageView26, layoutShopHomeClearOffset,
          layoutShopHomeRecentSearchHeader, layoutShopHomeViewContainer, linearLayout5,
          recyclerViewShopHomeRecentSearches, textView15, textView39, textView64,
          textViewShopHomeClear, viewShopHomeGradient);
    }
    // For example, if textView39 was absent, id still equals R.id.textView39 and the exception
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
