/*
 * Binds a list row made of a ConstraintLayout root with two required TextViews. The inflate
 * overloads create the row and pass it to bind, which finds canItFitPublicationStateTextView first
 * and canItFitYearTextView second. The first absent view aborts with its resource name in a
 * NullPointerException; otherwise all views go into a binding whose fields are final.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ListItemYearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canItFitPublicationStateTextView;

  @NonNull
  public final TextView canItFitYearTextView;

  /**
   * Same object as rootView; bind casts the root once for this field and again for the
   * constructor's root argument.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  private ListItemYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canItFitPublicationStateTextView, @NonNull TextView canItFitYearTextView,
      @NonNull ConstraintLayout linearLayout2) {
    this.rootView = rootView;
    this.canItFitPublicationStateTextView = canItFitPublicationStateTextView;
    this.canItFitYearTextView = canItFitYearTextView;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the actual attach, if requested, comes next.
    View root = inflater.inflate(R.layout.list_item_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemYearBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.canItFitPublicationStateTextView;
      TextView canItFitPublicationStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (canItFitPublicationStateTextView == null) {
        break missingId;
      }

      // Order matters for the error text. If both children are missing, only the publication-state
      // id is reported, because the first failure breaks out before this assignment.
      id = R.id.canItFitYearTextView;
      TextView canItFitYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (canItFitYearTextView == null) {
        break missingId;
      }

      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      return new ListItemYearBinding((ConstraintLayout) rootView, canItFitPublicationStateTextView, canItFitYearTextView, linearLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
