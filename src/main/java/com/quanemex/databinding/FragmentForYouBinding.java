/*
 * Wraps the inflated fragment_for_you tree in an object with one public field per required child
 * view. Both inflate overloads end in bind, and bind may also be called on a root inflated
 * elsewhere. Bind looks up the thirteen children in alphabetical order of their ids and builds the
 * instance through the private constructor. It throws instead of returning when any lookup fails.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * Binds fragment_for_you, whose root is a FrameLayout: the sign-in banner, the empty-state header,
 * the saved searches, favorite models and favorite inventory sections with their headers and
 * empty states, and the progress bar. Every field is non-null once bind returns.
 */
public final class FragmentForYouBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields, constructor parameters and bind lookups all follow the same alphabetical order of ids.
   * Keeping the three lists aligned when adding a view keeps the assignments easy to check.
   */
  @NonNull
  public final ImageView imageViewForYouCloseSignInBanner;

  @NonNull
  public final LinearLayout layoutForYouEmptyStateHeader;

  @NonNull
  public final LinearLayout layoutForYouSignInBanner;

  @NonNull
  public final LinearLayout layoutNoSavedModels;

  @NonNull
  public final LinearLayout layoutNoSavedSearches;

  @NonNull
  public final ProgressBar progressBarForYou;

  @NonNull
  public final RecyclerView recyclerViewFavoriteInventory;

  @NonNull
  public final RecyclerView recyclerViewFavoriteModels;

  @NonNull
  public final RecyclerView recyclerViewSavedSearches;

  @NonNull
  public final TextView textViewFavoriteInventory;

  @NonNull
  public final TextView textViewFavoriteModels;

  @NonNull
  public final TextView textViewForYouSignInBanner;

  @NonNull
  public final TextView textViewSavedSearches;

  /**
   * Several parameters share a type: four TextViews, four LinearLayouts and three RecyclerViews.
   * Swapping two same-typed arguments in bind still compiles and silently binds the wrong view to
   * a field.
   */
  private FragmentForYouBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewForYouCloseSignInBanner,
      @NonNull LinearLayout layoutForYouEmptyStateHeader,
      @NonNull LinearLayout layoutForYouSignInBanner, @NonNull LinearLayout layoutNoSavedModels,
      @NonNull LinearLayout layoutNoSavedSearches, @NonNull ProgressBar progressBarForYou,
      @NonNull RecyclerView recyclerViewFavoriteInventory,
      @NonNull RecyclerView recyclerViewFavoriteModels,
      @NonNull RecyclerView recyclerViewSavedSearches, @NonNull TextView textViewFavoriteInventory,
      @NonNull TextView textViewFavoriteModels, @NonNull TextView textViewForYouSignInBanner,
      @NonNull TextView textViewSavedSearches) {
    this.rootView = rootView;
    this.imageViewForYouCloseSignInBanner = imageViewForYouCloseSignInBanner;
    this.layoutForYouEmptyStateHeader = layoutForYouEmptyStateHeader;
    this.layoutForYouSignInBanner = layoutForYouSignInBanner;
    this.layoutNoSavedModels = layoutNoSavedModels;
    this.layoutNoSavedSearches = layoutNoSavedSearches;
    this.progressBarForYou = progressBarForYou;
    this.recyclerViewFavoriteInventory = recyclerViewFavoriteInventory;
    this.recyclerViewFavoriteModels = recyclerViewFavoriteModels;
    this.recyclerViewSavedSearches = recyclerViewSavedSearches;
    this.textViewFavoriteInventory = textViewFavoriteInventory;
    this.textViewFavoriteModels = textViewFavoriteModels;
    this.textViewForYouSignInBanner = textViewForYouSignInBanner;
    this.textViewSavedSearches = textViewSavedSearches;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes get no container to turn them into
   * layout params, and nothing is attached.
   */
  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation, and addView does the attaching.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root rather than parent. Bind needs
    // that root because it searches beneath the view it is given.
    View root = inflater.inflate(R.layout.fragment_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, but it must be this layout's tree: lookups search beneath
   * rootView by id, and the root itself is cast to FrameLayout.
   */
  @NonNull
  public static FragmentForYouBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first missing view ends the block with id still set to it, and that id's name goes into
    // the exception. Views after it are not looked up.
    missingId: {
      // Example: if layoutNoSavedModels and textViewSavedSearches were both absent, the first
      // three lookups pass and the fourth breaks with id set to R.id.layoutNoSavedModels. Only
      // that view is named in the exception.
      id = R.id.imageViewForYouCloseSignInBanner;
      ImageView imageViewForYouCloseSignInBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForYouCloseSignInBanner == null) {
        break missingId;
      }

      id = R.id.layoutForYouEmptyStateHeader;
      LinearLayout layoutForYouEmptyStateHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutForYouEmptyStateHeader == null) {
        break missingId;
      }

      id = R.id.layoutForYouSignInBanner;
      LinearLayout layoutForYouSignInBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutForYouSignInBanner == null) {
        break missingId;
      }

      id = R.id.layoutNoSavedModels;
      LinearLayout layoutNoSavedModels = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSavedModels == null) {
        break missingId;
      }

      id = R.id.layoutNoSavedSearches;
      LinearLayout layoutNoSavedSearches = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSavedSearches == null) {
        break missingId;
      }

      id = R.id.progressBarForYou;
      ProgressBar progressBarForYou = ViewBindings.findChildViewById(rootView, id);
      if (progressBarForYou == null) {
        break missingId;
      }

      id = R.id.recyclerViewFavoriteInventory;
      RecyclerView recyclerViewFavoriteInventory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavoriteInventory == null) {
        break missingId;
      }

      id = R.id.recyclerViewFavoriteModels;
      RecyclerView recyclerViewFavoriteModels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFavoriteModels == null) {
        break missingId;
      }

      id = R.id.recyclerViewSavedSearches;
      RecyclerView recyclerViewSavedSearches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSavedSearches == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteInventory;
      TextView textViewFavoriteInventory = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteInventory == null) {
        break missingId;
      }

      id = R.id.textViewFavoriteModels;
      TextView textViewFavoriteModels = ViewBindings.findChildViewById(rootView, id);
      if (textViewFavoriteModels == null) {
        break missingId;
      }

      id = R.id.textViewForYouSignInBanner;
      TextView textViewForYouSignInBanner = ViewBindings.findChildViewById(rootView, id);
      if (textViewForYouSignInBanner == null) {
        break missingId;
      }

      id = R.id.textViewSavedSearches;
      TextView textViewSavedSearches = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavedSearches == null) {
        break missingId;
      }

      // The root cast expects a FrameLayout. A layout with a different root type throws
      // ClassCastException here, after all lookups pass.
      return new FragmentForYouBinding((FrameLayout) rootView, imageViewForYouCloseSignInBanner,
          layoutForYouEmptyStateHeader, layoutForYouSignInBanner, layoutNoSavedModels,
          layoutNoSavedSearches, progressBarForYou, recyclerViewFavoriteInventory,
          recyclerViewFavoriteModels, recyclerViewSavedSearches, textViewFavoriteInventory,
          textViewFavoriteModels, textViewForYouSignInBanner, textViewSavedSearches);
    }
    // The String can share the label's name because Java keeps labels in a separate namespace.
    // getResourceName maps the numeric id to its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException rather than a partly filled binding, with the missing
    // view's resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
