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

/**
 * Holds typed handles to the views of the fragment_dealer_search layout: the list of makes and
 * the progress bar shown while they load. bind refuses to build an instance while either is
 * missing.
 */
public final class FragmentDealerSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBarDealerSearch;

  @NonNull
  public final RecyclerView recyclerViewDealerSearch;

  private FragmentDealerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBarDealerSearch, @NonNull RecyclerView recyclerViewDealerSearch) {
    this.rootView = rootView;
    this.progressBarDealerSearch = progressBarDealerSearch;
    this.recyclerViewDealerSearch = recyclerViewDealerSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dealer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.progressBarDealerSearch;
      ProgressBar progressBarDealerSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDealerSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewDealerSearch;
      RecyclerView recyclerViewDealerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDealerSearch == null) {
        break missingId;
      }

      return new FragmentDealerSearchBinding((ConstraintLayout) rootView, progressBarDealerSearch,
          recyclerViewDealerSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
