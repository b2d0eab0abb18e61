/*
 * Gives typed access to a contact action row whose LinearLayout root holds two buttons, a generic
 * view and a progress bar. Both inflate overloads create a self-contained root and pass it to
 * bind. bind looks up the four children and exposes the root a second time under its own field. A
 * missing child stops binding with an exception that names the absent id.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class IncludeContactActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonListingDetailsCall;

  @NonNull
  public final Button buttonListingDetailsText;

  /**
   * Typed as a plain View, so any widget carrying this id in the layout satisfies it.
   */
  @NonNull
  public final View buttonsDividerStub;

  /**
   * Refers to the same object as rootView and getRoot(); nothing is looked up to fill it.
   */
  @NonNull
  public final LinearLayout contactRootLayout;

  @NonNull
  public final ProgressBar progressBarCallText;

  private IncludeContactActionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonListingDetailsCall, @NonNull Button buttonListingDetailsText,
      @NonNull View buttonsDividerStub, @NonNull LinearLayout contactRootLayout,
      @NonNull ProgressBar progressBarCallText) {
    this.rootView = rootView;
    this.buttonListingDetailsCall = buttonListingDetailsCall;
    this.buttonListingDetailsText = buttonListingDetailsText;
    this.buttonsDividerStub = buttonsDividerStub;
    this.contactRootLayout = contactRootLayout;
    this.progressBarCallText = progressBarCallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeContactActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() to a container before it can
    // appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContactActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params. Attaching
    // happens below and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_contact_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeContactActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The four child lookups run in order: call button, text button, divider view, progress bar.
    // Only these four can send control to the error path.
    missingId: {
      id = R.id.buttonListingDetailsCall;
      Button buttonListingDetailsCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonListingDetailsCall == null) {
        break missingId;
      }

      id = R.id.buttonListingDetailsText;
      Button buttonListingDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (buttonListingDetailsText == null) {
        break missingId;
      }

      id = R.id.buttonsDividerStub;
      View buttonsDividerStub = ViewBindings.findChildViewById(rootView, id);
      if (buttonsDividerStub == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so this step leaves id unchanged and
      // cannot send control to the error path.
      LinearLayout contactRootLayout = (LinearLayout) rootView;

      id = R.id.progressBarCallText;
      ProgressBar progressBarCallText = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCallText == null) {
        break missingId;
      }

      // The first and fifth arguments are the same root view, cast twice.
      return new IncludeContactActionsBinding((LinearLayout) rootView, buttonListingDetailsCall,
          buttonListingDetailsText, buttonsDividerStub, contactRootLayout, progressBarCallText);
    }
    // Reached only by a break, so id always holds one of the four ids assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
