/*
 * Wraps the card_view_saved_searches layout and exposes its image and two text views as final
 * fields. inflate creates the views and passes the root to bind. bind requires all three children
 * and stops at the first missing one, throwing a NullPointerException that names it. Since the
 * private constructor is reached only through bind, a returned binding has no null fields.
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

public final class CardViewSavedSearchesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewForYouSavedSearch;

  @NonNull
  public final TextView textViewSavedSearchFilters;

  @NonNull
  public final TextView textViewSavedSearchModelYear;

  @NonNull
  public static CardViewSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root instead of parent because attach is false, which bind
    // needs. Manual attachment follows, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_saved_searches, parent, false);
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

  private CardViewSavedSearchesBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewForYouSavedSearch,
      @NonNull TextView textViewSavedSearchFilters,
      @NonNull TextView textViewSavedSearchModelYear) {
    this.rootView = rootView;
    this.imageViewForYouSavedSearch = imageViewForYouSavedSearch;
    this.textViewSavedSearchFilters = textViewSavedSearchFilters;
    this.textViewSavedSearchModelYear = textViewSavedSearchModelYear;
  }

  @NonNull
  public static CardViewSavedSearchesBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps id at the lookup that failed. For example, if the image is found but
    // textViewSavedSearchFilters is not, the model-year lookup is skipped and the filters id is
    // reported.
    missingId: {
      id = R.id.imageViewForYouSavedSearch;
      ImageView imageViewForYouSavedSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForYouSavedSearch == null) {
        break missingId;
      }

      id = R.id.textViewSavedSearchFilters;
      TextView textViewSavedSearchFilters = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavedSearchFilters == null) {
        break missingId;
      }

      id = R.id.textViewSavedSearchModelYear;
      TextView textViewSavedSearchModelYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewSavedSearchModelYear == null) {
        break missingId;
      }

      // rootView has to be a CardView, or this cast throws ClassCastException.
      return new CardViewSavedSearchesBinding((CardView) rootView, imageViewForYouSavedSearch,
          textViewSavedSearchFilters, textViewSavedSearchModelYear);
    }
    // getResourceName turns the failing numeric id into its full resource name, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
