/*
 * Binds the fragment_shop layout to typed fields. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds the progress bar and the recycler view by id, then hands
 * them and the root (cast to ConstraintLayout) to the private constructor. Because bind is the
 * only path to the constructor, every public field is non-null once an instance exists.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarShopMakes;

  @NonNull
  public final RecyclerView recyclerViewShopMakes;

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated layout root and not
    // the parent; the parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument inflate passes null with
      // false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarShopMakes, @NonNull RecyclerView recyclerViewShopMakes) {
    this.rootView = rootView;
    this.progressBarShopMakes = progressBarShopMakes;
    this.recyclerViewShopMakes = recyclerViewShopMakes;
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.progressBarShopMakes;
      ProgressBar progressBarShopMakes = ViewBindings.findChildViewById(rootView, id);
      if (progressBarShopMakes == null) {
        break missingId;
      }

      id = R.id.recyclerViewShopMakes;
      RecyclerView recyclerViewShopMakes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShopMakes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; since it runs
      // after the lookups, a missing child is reported before a wrong root type.
      return new FragmentShopBinding((ConstraintLayout) rootView, progressBarShopMakes, recyclerViewShopMakes);
    }
    // id still holds the id that failed, so the message names exactly that view, using the full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
