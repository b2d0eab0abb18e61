/*
 * Binds the fragment_used_plus_lead_form_step_1 layout. Its ScrollView root must contain four
 * EditTexts for email, first name, last name and phone, an ImageView with id iconPricePromise and
 * a TextView with id textViewOriginalPrice. The inflate overloads feed the inflated root into
 * bind. bind resolves the six ids in order and either builds the binding or throws naming the
 * first absent one. Callers read user input straight from the EditText fields.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentUsedPlusLeadFormStep1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextFirstName;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final ImageView iconPricePromise;

  @NonNull
  public final TextView textViewOriginalPrice;

  /**
   * The four EditText parameters share a type, so bind must pass them in this exact order; a
   * mismatch would compile yet bind each field to the wrong input.
   */
  private FragmentUsedPlusLeadFormStep1Binding(@NonNull ScrollView rootView,
      @NonNull EditText editTextEmail, @NonNull EditText editTextFirstName,
      @NonNull EditText editTextLastName, @NonNull EditText editTextPhone,
      @NonNull ImageView iconPricePromise, @NonNull TextView textViewOriginalPrice) {
    this.rootView = rootView;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPhone = editTextPhone;
    this.iconPricePromise = iconPricePromise;
    this.textViewOriginalPrice = textViewOriginalPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsedPlusLeadFormStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the ScrollView unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsedPlusLeadFormStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so inflate returns the ScrollView root
    // itself even when a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_used_plus_lead_form_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsedPlusLeadFormStep1Binding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      // The lookup searches views below rootView, so the view with this id must sit inside the
      // ScrollView rather than be the root itself.
      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      EditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      EditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.iconPricePromise;
      ImageView iconPricePromise = ViewBindings.findChildViewById(rootView, id);
      if (iconPricePromise == null) {
        break missingId;
      }

      id = R.id.textViewOriginalPrice;
      TextView textViewOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalPrice == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ScrollView; a root of another type throws
      // ClassCastException only here, after every child was found.
      return new FragmentUsedPlusLeadFormStep1Binding((ScrollView) rootView, editTextEmail,
          editTextFirstName, editTextLastName, editTextPhone, iconPricePromise,
          textViewOriginalPrice);
    }
    // For example, a layout missing only editTextPhone passes the email, first-name and last-name
    // checks and breaks with id set to R.id.editTextPhone. The exception message then ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
