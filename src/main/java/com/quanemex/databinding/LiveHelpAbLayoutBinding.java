/*
 * Binds a layout with a LinearLayout root and a close button that is an included layout with its
 * own binding. bind finds the included view by id and wraps it through CrossButtonBinding.bind.
 * Callers then reach the button through the closeButton binding rather than through a raw View.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class LiveHelpAbLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrossButtonBinding closeButton;

  private LiveHelpAbLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CrossButtonBinding closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHelpAbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHelpAbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_help_ab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHelpAbLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.close_button;
      // Fetched as a plain View because it is only passed on to CrossButtonBinding.bind, not used
      // directly.
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here unchanged, not through the
      // missing-id message below.
      CrossButtonBinding binding_closeButton = CrossButtonBinding.bind(closeButton);

      return new LiveHelpAbLayoutBinding((LinearLayout) rootView, binding_closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
