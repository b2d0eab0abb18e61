/*
 * Binds the frag_dealership layout, a LinearLayout root holding an ad FrameLayout, a GridView
 * list, a TextView count and a ProgressBar. The inflate overloads reach bind, which resolves the
 * four children by id and throws naming the first one missing.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragDealershipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final GridView dealershipList;

  @NonNull
  public final TextView numOfDealershipFound;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private FragDealershipBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull GridView dealershipList, @NonNull TextView numOfDealershipFound,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.dealershipList = dealershipList;
    this.numOfDealershipFound = numOfDealershipFound;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDealershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDealershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root; attaching happens
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_dealership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDealershipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // These ids come from the app's R class, while the progress bar below is looked up by a
      // platform id.
      id = R.id.dealership_list;
      GridView dealershipList = ViewBindings.findChildViewById(rootView, id);
      if (dealershipList == null) {
        break missingId;
      }

      id = R.id.num_of_dealership_found;
      TextView numOfDealershipFound = ViewBindings.findChildViewById(rootView, id);
      if (numOfDealershipFound == null) {
        break missingId;
      }

      // android.R.id.progress is a framework id, so the ProgressBar must carry that id rather than
      // an app-defined one for this lookup to succeed.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, the type getRoot returns.
      return new FragDealershipBinding((LinearLayout) rootView, adContainer, dealershipList,
          numOfDealershipFound, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
