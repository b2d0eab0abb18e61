/*
 * Gives typed access to the seventeen required views of the login layout, so callers can reach
 * fields, buttons and labels without their own id lookups. Each inflate overload inflates the
 * layout and hands its root to bind. bind resolves every child by id in a fixed order, inside a
 * labeled block that it leaves on the first miss. Only when all seventeen are found does it call
 * the private constructor. On a miss it throws with the resource name of that id, so an instance
 * always holds a non-null reference for every field.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * Final, with only final public fields and no setters, so each view reference is fixed for the
 * life of the instance.
 */
public final class FragmentInsiderLoginBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. The FrameLayout type comes from the cast in bind, so a
   * layout whose root is another class cannot be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonLoginSignIn;

  @NonNull
  public final EditText editTextLoginEmail;

  @NonNull
  public final EditText editTextLoginPassword;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageViewLoginCancel;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textViewLoginFacebook;

  @NonNull
  public final TextView textViewLoginForgotPassword;

  @NonNull
  public final TextView textViewLoginGoogle;

  @NonNull
  public final TextView textViewLoginInvalidEmail;

  @NonNull
  public final TextView textViewLoginInvalidPassword;

  @NonNull
  public final TextView textViewLoginSignUp;

  /**
   * Private, so bind is the only way in. Many parameters share a type, such as the two EditTexts
   * and the many TextViews, so swapping two arguments would still compile but store views in the
   * wrong fields; keep this order in step with the call in bind.
   */
  private FragmentInsiderLoginBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonLoginSignIn, @NonNull EditText editTextLoginEmail,
      @NonNull EditText editTextLoginPassword, @NonNull ImageView imageView31,
      @NonNull ImageView imageViewLoginCancel, @NonNull LinearLayout linearLayout4,
      @NonNull ProgressBar progressBarLogin, @NonNull TextView textView31,
      @NonNull TextView textView32, @NonNull TextView textView69, @NonNull TextView textView71,
      @NonNull TextView textViewLoginFacebook, @NonNull TextView textViewLoginForgotPassword,
      @NonNull TextView textViewLoginGoogle, @NonNull TextView textViewLoginInvalidEmail,
      @NonNull TextView textViewLoginInvalidPassword, @NonNull TextView textViewLoginSignUp) {
    this.rootView = rootView;
    this.buttonLoginSignIn = buttonLoginSignIn;
    this.editTextLoginEmail = editTextLoginEmail;
    this.editTextLoginPassword = editTextLoginPassword;
    this.imageView31 = imageView31;
    this.imageViewLoginCancel = imageViewLoginCancel;
    this.linearLayout4 = linearLayout4;
    this.progressBarLogin = progressBarLogin;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView69 = textView69;
    this.textView71 = textView71;
    this.textViewLoginFacebook = textViewLoginFacebook;
    this.textViewLoginForgotPassword = textViewLoginForgotPassword;
    this.textViewLoginGoogle = textViewLoginGoogle;
    this.textViewLoginInvalidEmail = textViewLoginInvalidEmail;
    this.textViewLoginInvalidPassword = textViewLoginInvalidPassword;
    this.textViewLoginSignUp = textViewLoginSignUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root comes back unattached and without layout
   * params from a parent.
   */
  @NonNull
  public static FragmentInsiderLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root itself, with layout
   * params taken from parent when one is given.
   */
  @NonNull
  public static FragmentInsiderLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insider_login, parent, false);
    // Attaching by hand needs parent to be non-null here. A true flag with a null parent throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root joins parent, so a missing view leaves the inflated tree
    // attached while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentInsiderLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The lookups run top to bottom and each writes id first. When several views are absent, the
    // error names the earliest one. For example, with imageView31 and textViewLoginSignUp both
    // gone, the message names imageView31.
    missingId: {
      id = R.id.buttonLoginSignIn;
      Button buttonLoginSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginSignIn == null) {
        break missingId;
      }

      id = R.id.editTextLoginEmail;
      EditText editTextLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginEmail == null) {
        break missingId;
      }

      id = R.id.editTextLoginPassword;
      EditText editTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginPassword == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageViewLoginCancel;
      ImageView imageViewLoginCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoginCancel == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      // The result of the generic lookup is assigned as a LinearLayout. A view of another class
      // under this id would fail with ClassCastException here rather than produce the missing-view
      // error.
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.progressBarLogin;
      ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLogin == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textViewLoginFacebook;
      TextView textViewLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginFacebook == null) {
        break missingId;
      }

      id = R.id.textViewLoginForgotPassword;
      TextView textViewLoginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginForgotPassword == null) {
        break missingId;
      }

      id = R.id.textViewLoginGoogle;
      TextView textViewLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginGoogle == null) {
        break missingId;
      }

      id = R.id.textViewLoginInvalidEmail;
      TextView textViewLoginInvalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginInvalidEmail == null) {
        break missingId;
      }

      id = R.id.textViewLoginInvalidPassword;
      TextView textViewLoginInvalidPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginInvalidPassword == null) {
        break missingId;
      }

      id = R.id.textViewLoginSignUp;
      TextView textViewLoginSignUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginSignUp == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The FrameLayout cast is checked last, so a
      // wrong root type shows up only after all children were found.
      return new FragmentInsiderLoginBinding((FrameLayout) rootView, buttonLoginSignIn,
          editTextLoginEmail, editTextLoginPassword, imageView31, imageViewLoginCancel,
          linearLayout4, progressBarLogin, textView31, textView32, textView69, textView71,
          textViewLoginFacebook, textViewLoginForgotPassword, textViewLoginGoogle,
          textViewLoginInvalidEmail, textViewLoginInvalidPassword, textViewLoginSignUp);
    }
    // getResourceName gives the full package:type/entry form of the id that broke out of the
    // block, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, not a resource exception, so a caller
    // that wants to recover from a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
