/*
 * Binds the frag_sort_and_location layout: a LinearLayout root with eight required views and one
 * included sub-layout that gets its own IncludeLocationInformationHeaderBinding. inflate builds
 * the tree and hands the root to bind. bind resolves the views in order, binds the include on the
 * view found under includeLocationAwareHeader, and returns a binding only when every step
 * succeeds. A missing view in this layout is reported by name through a NullPointerException; a
 * failure inside the nested bind propagates out unchanged.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragSortAndLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Declared as a plain View, so any view class under divider_verticle satisfies bind.
   */
  @NonNull
  public final View dividerVerticle;

  /**
   * Holds a nested binding object rather than a view; bind creates it from the view found under
   * R.id.includeLocationAwareHeader.
   */
  @NonNull
  public final IncludeLocationInformationHeaderBinding includeLocationAwareHeader;

  @NonNull
  public final LinearLayout radiusPanel;

  @NonNull
  public final SeekBar radiusSeekbar;

  @NonNull
  public final TextView searchRadius;

  @NonNull
  public final Button setButton;

  @NonNull
  public final LinearLayout sortPanel;

  @NonNull
  public final Spinner sortSpinner;

  private FragSortAndLocationBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull View dividerVerticle,
      @NonNull IncludeLocationInformationHeaderBinding includeLocationAwareHeader,
      @NonNull LinearLayout radiusPanel, @NonNull SeekBar radiusSeekbar,
      @NonNull TextView searchRadius, @NonNull Button setButton, @NonNull LinearLayout sortPanel,
      @NonNull Spinner sortSpinner) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dividerVerticle = dividerVerticle;
    this.includeLocationAwareHeader = includeLocationAwareHeader;
    this.radiusPanel = radiusPanel;
    this.radiusSeekbar = radiusSeekbar;
    this.searchRadius = searchRadius;
    this.setButton = setButton;
    this.sortPanel = sortPanel;
    this.sortSpinner = sortSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSortAndLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSortAndLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent then triggers addView, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.frag_sort_and_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSortAndLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from cancelButton to sortSpinner; with several views absent, the earliest in
    // that order is reported.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider_verticle;
      View dividerVerticle = ViewBindings.findChildViewById(rootView, id);
      if (dividerVerticle == null) {
        break missingId;
      }

      id = R.id.includeLocationAwareHeader;
      // Kept as a plain View because it is only handed to the nested bind below.
      View includeLocationAwareHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeLocationAwareHeader == null) {
        break missingId;
      }
      // The nested bind runs before radiusPanel and the later views are checked, so an exception
      // from it leaves any later missing view unreported. It is given only the included view, not
      // rootView.
      IncludeLocationInformationHeaderBinding binding_includeLocationAwareHeader = IncludeLocationInformationHeaderBinding.bind(includeLocationAwareHeader);

      id = R.id.radiusPanel;
      LinearLayout radiusPanel = ViewBindings.findChildViewById(rootView, id);
      if (radiusPanel == null) {
        break missingId;
      }

      id = R.id.radius_seekbar;
      SeekBar radiusSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (radiusSeekbar == null) {
        break missingId;
      }

      id = R.id.search_radius;
      TextView searchRadius = ViewBindings.findChildViewById(rootView, id);
      if (searchRadius == null) {
        break missingId;
      }

      id = R.id.setButton;
      Button setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.sortPanel;
      LinearLayout sortPanel = ViewBindings.findChildViewById(rootView, id);
      if (sortPanel == null) {
        break missingId;
      }

      id = R.id.sortSpinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      // Reached only when all nine lookups and the nested bind succeed; the LinearLayout cast
      // comes last.
      return new FragSortAndLocationBinding((LinearLayout) rootView, cancelButton, dividerVerticle,
          binding_includeLocationAwareHeader, radiusPanel, radiusSeekbar, searchRadius, setButton,
          sortPanel, sortSpinner);
    }
    // A missing includeLocationAwareHeader is reported here like any other id, since that lookup
    // happens in this method before the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
