/*
 * Wraps the card_view_recent_searches layout and exposes an image plus three text views. Both
 * inflate methods finish by calling bind on the inflated root. bind checks the four children in
 * turn and builds the binding only if every one is found. If one is missing, it throws a
 * NullPointerException carrying that child's resource name. getRoot gives back the CardView root
 * for use as a list item or child view.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class CardViewRecentSearchesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewRecentSearch;

  @NonNull
  public final TextView textViewRecentSearchFilters;

  @NonNull
  public final TextView textViewRecentSearchMakeModel;

  @NonNull
  public final TextView textViewRecentSearchZip;

  @NonNull
  public static CardViewRecentSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewRecentSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's root instead of parent is why attach is false here. The later addView
    // then depends on parent not being null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_recent_searches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private CardViewRecentSearchesBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewRecentSearch, @NonNull TextView textViewRecentSearchFilters,
      @NonNull TextView textViewRecentSearchMakeModel, @NonNull TextView textViewRecentSearchZip) {
    this.rootView = rootView;
    this.imageViewRecentSearch = imageViewRecentSearch;
    this.textViewRecentSearchFilters = textViewRecentSearchFilters;
    this.textViewRecentSearchMakeModel = textViewRecentSearchMakeModel;
    this.textViewRecentSearchZip = textViewRecentSearchZip;
  }

  @NonNull
  public static CardViewRecentSearchesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the most recent lookup, so a break reports exactly the view that was absent. If
    // only textViewRecentSearchZip is missing, all three earlier checks pass and the fourth sends
    // control to the throw with that id.
    missingId: {
      id = R.id.imageViewRecentSearch;
      ImageView imageViewRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecentSearch == null) {
        break missingId;
      }

      id = R.id.textViewRecentSearchFilters;
      TextView textViewRecentSearchFilters = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecentSearchFilters == null) {
        break missingId;
      }

      id = R.id.textViewRecentSearchMakeModel;
      TextView textViewRecentSearchMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecentSearchMakeModel == null) {
        break missingId;
      }

      id = R.id.textViewRecentSearchZip;
      TextView textViewRecentSearchZip = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecentSearchZip == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast fails with ClassCastException.
      return new CardViewRecentSearchesBinding((CardView) rootView, imageViewRecentSearch,
          textViewRecentSearchFilters, textViewRecentSearchMakeModel, textViewRecentSearchZip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The concatenated message combines the fixed text with the full resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
