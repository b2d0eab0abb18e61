/*
 * Binds the apply button, list view, progress bar and a text view of the
 * fragment_search_results_filter_detail layout to final fields. Inflation passes through bind,
 * which checks the four ids in a fixed order. It returns a holder only when all are found and
 * otherwise throws naming the first missing id. The root must be a FrameLayout, since bind casts
 * it before construction.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentSearchResultsFilterDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSrpFilterDetailApply;

  @NonNull
  public final ListView listViewSrpFilterDetail;

  @NonNull
  public final ProgressBar progressBarSrpFilterDetail;

  @NonNull
  public final TextView textViewSrpFilterDetailNumOptions;

  /**
   * Private, so every instance comes from bind with all four views already resolved.
   */
  private FragmentSearchResultsFilterDetailBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonSrpFilterDetailApply, @NonNull ListView listViewSrpFilterDetail,
      @NonNull ProgressBar progressBarSrpFilterDetail,
      @NonNull TextView textViewSrpFilterDetailNumOptions) {
    this.rootView = rootView;
    this.buttonSrpFilterDetailApply = buttonSrpFilterDetailApply;
    this.listViewSrpFilterDetail = listViewSrpFilterDetail;
    this.progressBarSrpFilterDetail = progressBarSrpFilterDetail;
    this.textViewSrpFilterDetailNumOptions = textViewSrpFilterDetailNumOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater applies no container LayoutParams to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. When attachToParent is
    // true, the root is added to parent afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_search_results_filter_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsFilterDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run button, list view, progress bar, text view; if the list view and the text view
      // are both missing, only the list view's id is reported.
      id = R.id.buttonSrpFilterDetailApply;
      Button buttonSrpFilterDetailApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonSrpFilterDetailApply == null) {
        break missingId;
      }

      id = R.id.listViewSrpFilterDetail;
      ListView listViewSrpFilterDetail = ViewBindings.findChildViewById(rootView, id);
      if (listViewSrpFilterDetail == null) {
        break missingId;
      }

      id = R.id.progressBarSrpFilterDetail;
      ProgressBar progressBarSrpFilterDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSrpFilterDetail == null) {
        break missingId;
      }

      id = R.id.textViewSrpFilterDetailNumOptions;
      TextView textViewSrpFilterDetailNumOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewSrpFilterDetailNumOptions == null) {
        break missingId;
      }

      // All four ids are resolved at this point; a root of any type other than FrameLayout fails
      // here with ClassCastException.
      return new FragmentSearchResultsFilterDetailBinding((FrameLayout) rootView,
          buttonSrpFilterDetailApply, listViewSrpFilterDetail, progressBarSrpFilterDetail,
          textViewSrpFilterDetailNumOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, rather than the raw int, makes the message identify the layout id
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
