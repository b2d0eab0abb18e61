/*
 * Gives typed access to the six required views of the forgot-password layout, so callers need no
 * repeated id lookups. Either inflate overload reads the layout and passes its root to bind. bind
 * looks up each child by id in a fixed order and builds an instance only when all six exist;
 * otherwise it throws an exception naming the first missing id. Every reference is final and set
 * once in the private constructor, so an instance can only come from inflate or bind and never
 * changes.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentInsiderForgotPasswordBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as FrameLayout because bind casts the root to that
   * class before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonForgotPasswordSubmit;

  @NonNull
  public final EditText editTextForgotPasswordEmail;

  @NonNull
  public final ProgressBar progressBarForgotPassword;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textViewForgotPasswordInvalidEmail;

  /**
   * Private so that every instance passes through bind's null checks first; it stores its
   * arguments without checking them again.
   */
  private FragmentInsiderForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonForgotPasswordSubmit, @NonNull EditText editTextForgotPasswordEmail,
      @NonNull ProgressBar progressBarForgotPassword, @NonNull TextView textView72,
      @NonNull TextView textView74, @NonNull TextView textViewForgotPasswordInvalidEmail) {
    this.rootView = rootView;
    this.buttonForgotPasswordSubmit = buttonForgotPasswordSubmit;
    this.editTextForgotPasswordEmail = editTextForgotPasswordEmail;
    this.progressBarForgotPassword = progressBarForgotPassword;
    this.textView72 = textView72;
    this.textView74 = textView74;
    this.textViewForgotPasswordInvalidEmail = textViewForgotPasswordInvalidEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater has no container to build
   * layout params from, so the root is returned detached.
   */
  @NonNull
  public static FragmentInsiderForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attachToRoot false so that it returns the layout's own root rather
   * than parent, while parent is still used to build the root's layout params. Attaching is then
   * done by hand, which needs a non-null parent whenever attachToParent is true, or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static FragmentInsiderForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insider_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent by now, so if bind throws, the half-used view stays attached.
    return bind(root);
  }

  @NonNull
  public static FragmentInsiderForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. If
    // both the email field and the progress bar are absent, the message names
    // editTextForgotPasswordEmail, because it is checked first.
    missingId: {
      id = R.id.buttonForgotPasswordSubmit;
      Button buttonForgotPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPasswordSubmit == null) {
        break missingId;
      }

      id = R.id.editTextForgotPasswordEmail;
      EditText editTextForgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextForgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.progressBarForgotPassword;
      ProgressBar progressBarForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (progressBarForgotPassword == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textViewForgotPasswordInvalidEmail;
      TextView textViewForgotPasswordInvalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotPasswordInvalidEmail == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the root to be a FrameLayout
      // and throws ClassCastException otherwise, even though every child was found.
      return new FragmentInsiderForgotPasswordBinding((FrameLayout) rootView,
          buttonForgotPasswordSubmit, editTextForgotPasswordEmail, progressBarForgotPassword,
          textView72, textView74, textViewForgotPasswordInvalidEmail);
    }
    // Turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
