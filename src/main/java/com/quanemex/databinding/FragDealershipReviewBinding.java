/*
 * Binds the frag_dealership_review layout: a FrameLayout root with a ListView, a TextView and a
 * ProgressBar, all required. inflate builds the tree and delegates to bind, which looks the three
 * views up in turn and throws on the first one absent.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragDealershipReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView dealershipReviewList;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progress;

  private FragDealershipReviewBinding(@NonNull FrameLayout rootView,
      @NonNull ListView dealershipReviewList, @NonNull TextView emptyView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.dealershipReviewList = dealershipReviewList;
    this.emptyView = emptyView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDealershipReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDealershipReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it only on request, and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.frag_dealership_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDealershipReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order dealership_review_list, empty_view, progress decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.dealership_review_list;
      ListView dealershipReviewList = ViewBindings.findChildViewById(rootView, id);
      if (dealershipReviewList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // This is a platform id from android.R, not the app's R, so the layout must declare
      // @android:id/progress. A miss is reported as android:id/progress.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has passed, so a missing view is
      // reported ahead of a wrong root type.
      return new FragDealershipReviewBinding((FrameLayout) rootView, dealershipReviewList,
          emptyView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
