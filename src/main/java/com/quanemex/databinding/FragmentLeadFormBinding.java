/*
 * Holds typed references to the views of the fragment_lead_form layout, so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves every required id under that root and only then calls the private
 * constructor; it can also be called directly on a tree inflated elsewhere. Every field is filled
 * once and is non-null afterwards, because bind throws before construction if any lookup fails.
 * getRoot returns the same root view that bind received, typed as a FrameLayout.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentLeadFormBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can hand it back to whatever displays this layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonLeadFormSubmit;

  @NonNull
  public final EditText editTextLeadFormEmail;

  @NonNull
  public final EditText editTextLeadFormName;

  @NonNull
  public final EditText editTextLeadFormPhone;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView leadFormIconShield;

  @NonNull
  public final TextView textViewLeadFormDisclaimers;

  @NonNull
  public final TextView textViewLeadFormMMY;

  @NonNull
  public final TextView textViewLeadFormTcpaDislcaimer;

  @NonNull
  public final TextView textViewLeadFormTitle;

  @NonNull
  public final TextView textViewLeadFormVin;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentLeadFormBinding(@NonNull FrameLayout rootView, @NonNull Button buttonLeadFormSubmit,
      @NonNull EditText editTextLeadFormEmail, @NonNull EditText editTextLeadFormName,
      @NonNull EditText editTextLeadFormPhone, @NonNull ImageView imageView24,
      @NonNull ImageView leadFormIconShield, @NonNull TextView textViewLeadFormDisclaimers,
      @NonNull TextView textViewLeadFormMMY, @NonNull TextView textViewLeadFormTcpaDislcaimer,
      @NonNull TextView textViewLeadFormTitle, @NonNull TextView textViewLeadFormVin) {
    this.rootView = rootView;
    this.buttonLeadFormSubmit = buttonLeadFormSubmit;
    this.editTextLeadFormEmail = editTextLeadFormEmail;
    this.editTextLeadFormName = editTextLeadFormName;
    this.editTextLeadFormPhone = editTextLeadFormPhone;
    this.imageView24 = imageView24;
    this.leadFormIconShield = leadFormIconShield;
    this.textViewLeadFormDisclaimers = textViewLeadFormDisclaimers;
    this.textViewLeadFormMMY = textViewLeadFormMMY;
    this.textViewLeadFormTcpaDislcaimer = textViewLeadFormTcpaDislcaimer;
    this.textViewLeadFormTitle = textViewLeadFormTitle;
    this.textViewLeadFormVin = textViewLeadFormVin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // parent and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false so the inflater returns the layout's own root
    // rather than the parent, which is what bind needs; the parent, if given, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_lead_form, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand instead, so a caller passing true must also pass a non-null
      // parent, since it is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadFormBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when the block is left early, it still holds the id of
    // the view that was not found.
    int id;
    // Leaving this labeled block with break skips the constructor and falls through to the error
    // path below; finishing it returns a binding instead.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing only the first one in
      // this sequence is reported; for example, with both the email and phone fields absent, the
      // message names editTextLeadFormEmail.
      id = R.id.buttonLeadFormSubmit;
      Button buttonLeadFormSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeadFormSubmit == null) {
        break missingId;
      }

      id = R.id.editTextLeadFormEmail;
      EditText editTextLeadFormEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeadFormEmail == null) {
        break missingId;
      }

      id = R.id.editTextLeadFormName;
      EditText editTextLeadFormName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeadFormName == null) {
        break missingId;
      }

      id = R.id.editTextLeadFormPhone;
      EditText editTextLeadFormPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeadFormPhone == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.leadFormIconShield;
      ImageView leadFormIconShield = ViewBindings.findChildViewById(rootView, id);
      if (leadFormIconShield == null) {
        break missingId;
      }

      id = R.id.textViewLeadFormDisclaimers;
      TextView textViewLeadFormDisclaimers = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeadFormDisclaimers == null) {
        break missingId;
      }

      id = R.id.textViewLeadFormMMY;
      TextView textViewLeadFormMMY = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeadFormMMY == null) {
        break missingId;
      }

      id = R.id.textViewLeadFormTcpaDislcaimer;
      TextView textViewLeadFormTcpaDislcaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeadFormTcpaDislcaimer == null) {
        break missingId;
      }

      id = R.id.textViewLeadFormTitle;
      TextView textViewLeadFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeadFormTitle == null) {
        break missingId;
      }

      id = R.id.textViewLeadFormVin;
      TextView textViewLeadFormVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeadFormVin == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of another type makes this
      // throw a ClassCastException instead.
      return new FragmentLeadFormBinding((FrameLayout) rootView, buttonLeadFormSubmit,
          editTextLeadFormEmail, editTextLeadFormName, editTextLeadFormPhone, imageView24,
          leadFormIconShield, textViewLeadFormDisclaimers, textViewLeadFormMMY,
          textViewLeadFormTcpaDislcaimer, textViewLeadFormTitle, textViewLeadFormVin);
    }
    // Turns the numeric id into its full resource name so the message shows which view is missing
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the binding is made, so a layout lacking any of these ids fails immediately
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
