/*
 * Holds typed references to the views of the fragment_zip_code_entry_dialog layout: two Buttons,
 * an EditText and two TextViews under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind, which looks up each view in a fixed order. bind returns a binding only if all five
 * views are present, and otherwise throws with the name of the first missing one. The fields are
 * final, so one instance always refers to the same views.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentZipCodeEntryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancelZipCode;

  @NonNull
  public final Button buttonSetZipCode;

  @NonNull
  public final EditText editTextZipCode;

  @NonNull
  public final TextView textViewInvalidZipCode;

  @NonNull
  public final TextView textViewZipCodeTitle;

  private FragmentZipCodeEntryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancelZipCode, @NonNull Button buttonSetZipCode,
      @NonNull EditText editTextZipCode, @NonNull TextView textViewInvalidZipCode,
      @NonNull TextView textViewZipCodeTitle) {
    this.rootView = rootView;
    this.buttonCancelZipCode = buttonCancelZipCode;
    this.buttonSetZipCode = buttonSetZipCode;
    this.editTextZipCode = editTextZipCode;
    this.textViewInvalidZipCode = textViewInvalidZipCode;
    this.textViewZipCodeTitle = textViewZipCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZipCodeEntryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZipCodeEntryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. parent, when given, only supplies layout
    // parameters, and the addView call below needs parent to be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_zip_code_entry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZipCodeEntryDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break leaves it naming the view that failed. For
    // example, if editTextZipCode is missing, textViewInvalidZipCode and textViewZipCodeTitle are
    // never searched and the message names editTextZipCode.
    missingId: {
      id = R.id.buttonCancelZipCode;
      Button buttonCancelZipCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelZipCode == null) {
        break missingId;
      }

      id = R.id.buttonSetZipCode;
      Button buttonSetZipCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetZipCode == null) {
        break missingId;
      }

      id = R.id.editTextZipCode;
      EditText editTextZipCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextZipCode == null) {
        break missingId;
      }

      id = R.id.textViewInvalidZipCode;
      TextView textViewInvalidZipCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewInvalidZipCode == null) {
        break missingId;
      }

      id = R.id.textViewZipCodeTitle;
      TextView textViewZipCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewZipCodeTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; throws a ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentZipCodeEntryDialogBinding((ConstraintLayout) rootView, buttonCancelZipCode,
          buttonSetZipCode, editTextZipCode, textViewInvalidZipCode, textViewZipCodeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
