/*
 * Binds the frag_dealership_review_header layout: its LinearLayout root, exposed both through
 * getRoot and as sortContainer, and one required Spinner. inflate builds the tree and hands it to
 * bind, which throws if the spinner is missing.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragDealershipReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sortContainer;

  @NonNull
  public final Spinner spinner;

  private FragDealershipReviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sortContainer, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.sortContainer = sortContainer;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDealershipReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDealershipReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_dealership_review_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDealershipReviewHeaderBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the sort container.
    LinearLayout sortContainer = (LinearLayout) rootView;

    // The cast above runs before the spinner lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any missing-view check.
    int id;
    missingId: {
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The same object is passed as both rootView and sortContainer, so getRoot() and
      // sortContainer are identical.
      return new FragDealershipReviewHeaderBinding((LinearLayout) rootView, sortContainer, spinner);
    }
    // With a single lookup, the message can only name the spinner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
