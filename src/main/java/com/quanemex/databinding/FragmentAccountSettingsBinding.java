/*
 * Binds the fragment_account_settings layout. Its FrameLayout root holds one Button, three
 * EditTexts, a ProgressBar and eight TextViews. inflate loads the layout and calls bind, which
 * looks up all thirteen children one after another in declaration order. Only when every lookup
 * succeeds does bind call the private constructor, so the public final fields are never null. The
 * first failed lookup ends binding with a NullPointerException naming that id.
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

public final class FragmentAccountSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSaveChanges;

  @NonNull
  public final EditText editTextFirstName;

  @NonNull
  public final EditText editTextPhoneNumber;

  @NonNull
  public final EditText editTextSecondName;

  @NonNull
  public final ProgressBar progressBarAccountSettings;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView textView130;

  @NonNull
  public final TextView textViewDeleteAccount;

  @NonNull
  public final TextView textViewInvalidFirstName;

  @NonNull
  public final TextView textViewInvalidPhoneNumber;

  @NonNull
  public final TextView textViewInvalidSecondName;

  @NonNull
  public final TextView textViewSignOut;

  /**
   * Private, and called only from bind, so no instance can exist with an unchecked field. Argument
   * order matches the field order, and a swap between two same-typed TextViews would still
   * compile, so edits here must keep names aligned.
   */
  private FragmentAccountSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonSaveChanges, @NonNull EditText editTextFirstName,
      @NonNull EditText editTextPhoneNumber, @NonNull EditText editTextSecondName,
      @NonNull ProgressBar progressBarAccountSettings, @NonNull TextView textView128,
      @NonNull TextView textView129, @NonNull TextView textView130,
      @NonNull TextView textViewDeleteAccount, @NonNull TextView textViewInvalidFirstName,
      @NonNull TextView textViewInvalidPhoneNumber, @NonNull TextView textViewInvalidSecondName,
      @NonNull TextView textViewSignOut) {
    this.rootView = rootView;
    this.buttonSaveChanges = buttonSaveChanges;
    this.editTextFirstName = editTextFirstName;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.editTextSecondName = editTextSecondName;
    this.progressBarAccountSettings = progressBarAccountSettings;
    this.textView128 = textView128;
    this.textView129 = textView129;
    this.textView130 = textView130;
    this.textViewDeleteAccount = textViewDeleteAccount;
    this.textViewInvalidFirstName = textViewInvalidFirstName;
    this.textViewInvalidPhoneNumber = textViewInvalidPhoneNumber;
    this.textViewInvalidSecondName = textViewInvalidSecondName;
    this.textViewSignOut = textViewSignOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent layout params; the caller must attach getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself instead of parent, so bind receives the
    // FrameLayout it casts below.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    if (attachToParent) {
      // Attachment happens only on request, and a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The block runs thirteen lookups, each reassigning id before searching. A break exits the
    // block with id still pointing at the view that came back null, and the code below reports it.
    missingId: {
      // The order of these lookups sets which missing view gets reported. If buttonSaveChanges and
      // textViewSignOut are both absent, only buttonSaveChanges is named, because the break
      // happens before any later lookup.
      id = R.id.buttonSaveChanges;
      Button buttonSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveChanges == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      EditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextPhoneNumber;
      EditText editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editTextSecondName;
      EditText editTextSecondName = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondName == null) {
        break missingId;
      }

      id = R.id.progressBarAccountSettings;
      ProgressBar progressBarAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAccountSettings == null) {
        break missingId;
      }

      // textView128, textView129 and textView130 are bound like every other view; the layout must
      // give each of them its id or binding fails.
      id = R.id.textView128;
      TextView textView128 = ViewBindings.findChildViewById(rootView, id);
      if (textView128 == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.textView130;
      TextView textView130 = ViewBindings.findChildViewById(rootView, id);
      if (textView130 == null) {
        break missingId;
      }

      id = R.id.textViewDeleteAccount;
      TextView textViewDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeleteAccount == null) {
        break missingId;
      }

      // The three textViewInvalid views are looked up after textViewDeleteAccount, so a missing
      // textViewInvalidFirstName is reported only when every view before it was found.
      id = R.id.textViewInvalidFirstName;
      TextView textViewInvalidFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidFirstName == null) {
        break missingId;
      }

      id = R.id.textViewInvalidPhoneNumber;
      TextView textViewInvalidPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewInvalidSecondName;
      TextView textViewInvalidSecondName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidSecondName == null) {
        break missingId;
      }

      // This is the last lookup, so it is reached only when the twelve before it all succeeded.
      id = R.id.textViewSignOut;
      TextView textViewSignOut = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignOut == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout, or this cast throws ClassCastException
      // before any binding is returned.
      return new FragmentAccountSettingsBinding((FrameLayout) rootView, buttonSaveChanges,
          editTextFirstName, editTextPhoneNumber, editTextSecondName, progressBarAccountSettings,
          textView128, textView129, textView130, textViewDeleteAccount, textViewInvalidFirstName,
          textViewInvalidPhoneNumber, textViewInvalidSecondName, textViewSignOut);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
