/*
 * Gives typed access to the seventeen required views of the sign-up layout: three text fields, a
 * button, a progress bar, an image, a linear layout and ten labels. Either inflate overload
 * inflates the layout and passes the root to bind. bind finds each child by id in a fixed sequence
 * and aborts at the first one absent, throwing with that id's resource name. Only a full set of
 * seventeen reaches the private constructor, which stores them in final fields, so a built
 * instance never holds a null view.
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
 * Immutable once built: every field is final and public, with nothing to reassign them, so callers
 * read the views directly.
 */
public final class FragmentInsiderSignUpBinding implements ViewBinding {
  /**
   * Private and exposed only via getRoot, as a FrameLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final EditText editTextSignUpConfirmPassword;

  @NonNull
  public final EditText editTextSignUpEmail;

  @NonNull
  public final EditText editTextSignUpPassword;

  @NonNull
  public final ImageView imageViewSignUpCancel;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar progressBarSignUp;

  @NonNull
  public final TextView textView69;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textViewSignUpDisclaimer;

  @NonNull
  public final TextView textViewSignUpFacebook;

  @NonNull
  public final TextView textViewSignUpGoogle;

  @NonNull
  public final TextView textViewSignUpInvalidEmail;

  @NonNull
  public final TextView textViewSignUpInvalidPassword;

  @NonNull
  public final TextView textViewSignUpPasswordMismatch;

  @NonNull
  public final TextView textViewSignUpSignIn;

  /**
   * Private so that every instance has passed bind's checks. Three parameters are EditTexts and
   * ten are TextViews, so a reordered argument list still compiles yet puts the password and
   * confirm-password fields, or two labels, into each other's slots; the call in bind must match
   * this order.
   */
  private FragmentInsiderSignUpBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonSignUp, @NonNull EditText editTextSignUpConfirmPassword,
      @NonNull EditText editTextSignUpEmail, @NonNull EditText editTextSignUpPassword,
      @NonNull ImageView imageViewSignUpCancel, @NonNull LinearLayout linearLayout3,
      @NonNull ProgressBar progressBarSignUp, @NonNull TextView textView69,
      @NonNull TextView textView73, @NonNull TextView textView83,
      @NonNull TextView textViewSignUpDisclaimer, @NonNull TextView textViewSignUpFacebook,
      @NonNull TextView textViewSignUpGoogle, @NonNull TextView textViewSignUpInvalidEmail,
      @NonNull TextView textViewSignUpInvalidPassword,
      @NonNull TextView textViewSignUpPasswordMismatch, @NonNull TextView textViewSignUpSignIn) {
    this.rootView = rootView;
    this.buttonSignUp = buttonSignUp;
    this.editTextSignUpConfirmPassword = editTextSignUpConfirmPassword;
    this.editTextSignUpEmail = editTextSignUpEmail;
    this.editTextSignUpPassword = editTextSignUpPassword;
    this.imageViewSignUpCancel = imageViewSignUpCancel;
    this.linearLayout3 = linearLayout3;
    this.progressBarSignUp = progressBarSignUp;
    this.textView69 = textView69;
    this.textView73 = textView73;
    this.textView83 = textView83;
    this.textViewSignUpDisclaimer = textViewSignUpDisclaimer;
    this.textViewSignUpFacebook = textViewSignUpFacebook;
    this.textViewSignUpGoogle = textViewSignUpGoogle;
    this.textViewSignUpInvalidEmail = textViewSignUpInvalidEmail;
    this.textViewSignUpInvalidPassword = textViewSignUpInvalidPassword;
    this.textViewSignUpPasswordMismatch = textViewSignUpPasswordMismatch;
    this.textViewSignUpSignIn = textViewSignUpSignIn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so no parent is involved and the returned root
   * is detached.
   */
  @NonNull
  public static FragmentInsiderSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it hands back the layout's root, not parent. parent only
   * supplies layout params here. Attaching happens below, and it needs parent to be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentInsiderSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_insider_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attachment, so if a view is missing the exception leaves the inflated
    // root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInsiderSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The order of these lookups fixes which id the error names when more than one is absent. With
    // editTextSignUpPassword and textViewSignUpPasswordMismatch both missing, the password field
    // is reported, since id was last set to it before the break.
    missingId: {
      id = R.id.buttonSignUp;
      Button buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.editTextSignUpConfirmPassword;
      EditText editTextSignUpConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextSignUpConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editTextSignUpEmail;
      EditText editTextSignUpEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextSignUpEmail == null) {
        break missingId;
      }

      id = R.id.editTextSignUpPassword;
      EditText editTextSignUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextSignUpPassword == null) {
        break missingId;
      }

      id = R.id.imageViewSignUpCancel;
      ImageView imageViewSignUpCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSignUpCancel == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      // Assigning the generic lookup result to LinearLayout adds a type check. A different view
      // class under this id throws ClassCastException here instead of reaching the missing-view
      // path.
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.progressBarSignUp;
      ProgressBar progressBarSignUp = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSignUp == null) {
        break missingId;
      }

      // The lookup searches only under this binding's own root, so an id that also appears in
      // another layout does not clash with it.
      id = R.id.textView69;
      TextView textView69 = ViewBindings.findChildViewById(rootView, id);
      if (textView69 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textViewSignUpDisclaimer;
      TextView textViewSignUpDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUpDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewSignUpFacebook;
      TextView textViewSignUpFacebook = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUpFacebook == null) {
        break missingId;
      }

      id = R.id.textViewSignUpGoogle;
      TextView textViewSignUpGoogle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUpGoogle == null) {
        break missingId;
      }

      id = R.id.textViewSignUpInvalidEmail;
      TextView textViewSignUpInvalidEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUpInvalidEmail == null) {
        break missingId;
      }

      id = R.id.textViewSignUpInvalidPassword;
      TextView textViewSignUpInvalidPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUpInvalidPassword == null) {
        break missingId;
      }

      id = R.id.textViewSignUpPasswordMismatch;
      TextView textViewSignUpPasswordMismatch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUpPasswordMismatch == null) {
        break missingId;
      }

      id = R.id.textViewSignUpSignIn;
      TextView textViewSignUpSignIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUpSignIn == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The FrameLayout cast on the root is the
      // last thing checked and throws ClassCastException if the root is of another class.
      return new FragmentInsiderSignUpBinding((FrameLayout) rootView, buttonSignUp,
          editTextSignUpConfirmPassword, editTextSignUpEmail, editTextSignUpPassword,
          imageViewSignUpCancel, linearLayout3, progressBarSignUp, textView69, textView73,
          textView83, textViewSignUpDisclaimer, textViewSignUpFacebook, textViewSignUpGoogle,
          textViewSignUpInvalidEmail, textViewSignUpInvalidPassword, textViewSignUpPasswordMismatch,
          textViewSignUpSignIn);
    }
    // Converts the id left by the failed step into its package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so code that binds an
    // unexpected layout must catch that type to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
