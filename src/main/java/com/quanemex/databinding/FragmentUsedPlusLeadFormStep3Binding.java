/*
 * Binds the five TextViews of the fragment_used_plus_lead_form_step_3 layout, whose root is a
 * ScrollView, to final fields. inflate creates the view tree and passes its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind either returns an instance with every
 * field set or throws, since the private constructor is reached only after all lookups succeed.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentUsedPlusLeadFormStep3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textViewConnect;

  @NonNull
  public final TextView textViewDisclosures;

  @NonNull
  public final TextView textViewGreetings;

  @NonNull
  public final TextView textViewStepPricePromise;

  @NonNull
  public final TextView textViewTerms;

  private FragmentUsedPlusLeadFormStep3Binding(@NonNull ScrollView rootView,
      @NonNull TextView textViewConnect, @NonNull TextView textViewDisclosures,
      @NonNull TextView textViewGreetings, @NonNull TextView textViewStepPricePromise,
      @NonNull TextView textViewTerms) {
    this.rootView = rootView;
    this.textViewConnect = textViewConnect;
    this.textViewDisclosures = textViewDisclosures;
    this.textViewGreetings = textViewGreetings;
    this.textViewStepPricePromise = textViewStepPricePromise;
    this.textViewTerms = textViewTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsedPlusLeadFormStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsedPlusLeadFormStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters, and the addView
    // call below keeps the root passed to bind equal to the layout's ScrollView instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_used_plus_lead_form_step_3, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsedPlusLeadFormStep3Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break at the first missing view, and id still holds that
    // view's id for the message below. For example, a missing textViewGreetings skips the
    // textViewStepPricePromise and textViewTerms lookups.
    missingId: {
      id = R.id.textViewConnect;
      TextView textViewConnect = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnect == null) {
        break missingId;
      }

      id = R.id.textViewDisclosures;
      TextView textViewDisclosures = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclosures == null) {
        break missingId;
      }

      id = R.id.textViewGreetings;
      TextView textViewGreetings = ViewBindings.findChildViewById(rootView, id);
      if (textViewGreetings == null) {
        break missingId;
      }

      id = R.id.textViewStepPricePromise;
      TextView textViewStepPricePromise = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepPricePromise == null) {
        break missingId;
      }

      id = R.id.textViewTerms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      // Throws a ClassCastException if the bound root is not a ScrollView.
      return new FragmentUsedPlusLeadFormStep3Binding((ScrollView) rootView, textViewConnect,
          textViewDisclosures, textViewGreetings, textViewStepPricePromise, textViewTerms);
    }
    // Resolves the id of the first view not found to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
