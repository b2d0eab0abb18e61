/*
 * Holds typed references to the eleven child views of the fragment_used_plus_lead_form_step_2
 * layout, whose root is a ScrollView. Callers get an instance through inflate, which builds the
 * view tree and hands it to bind, or they call bind directly on a tree inflated elsewhere. bind
 * looks up every required child by id in a fixed order and either returns a fully populated
 * binding or throws. No field of a returned instance is ever null.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentUsedPlusLeadFormStep2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts it to ScrollView, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageViewVehicle;

  @NonNull
  public final LinearLayout layoutPricePromise;

  @NonNull
  public final TextView textViewAgreement;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDisclaimer;

  @NonNull
  public final TextView textViewDisclosures;

  @NonNull
  public final TextView textViewGuaranteedPrice;

  @NonNull
  public final TextView textViewMakeModel;

  @NonNull
  public final TextView textViewOriginalPrice;

  @NonNull
  public final TextView textViewTerms;

  @NonNull
  public final TextView textViewVin;

  /**
   * Private so that only bind, after checking every lookup for null, can create an instance; it
   * only stores each reference.
   */
  private FragmentUsedPlusLeadFormStep2Binding(@NonNull ScrollView rootView,
      @NonNull ImageView imageViewVehicle, @NonNull LinearLayout layoutPricePromise,
      @NonNull TextView textViewAgreement, @NonNull TextView textViewDescription,
      @NonNull TextView textViewDisclaimer, @NonNull TextView textViewDisclosures,
      @NonNull TextView textViewGuaranteedPrice, @NonNull TextView textViewMakeModel,
      @NonNull TextView textViewOriginalPrice, @NonNull TextView textViewTerms,
      @NonNull TextView textViewVin) {
    this.rootView = rootView;
    this.imageViewVehicle = imageViewVehicle;
    this.layoutPricePromise = layoutPricePromise;
    this.textViewAgreement = textViewAgreement;
    this.textViewDescription = textViewDescription;
    this.textViewDisclaimer = textViewDisclaimer;
    this.textViewDisclosures = textViewDisclosures;
    this.textViewGuaranteedPrice = textViewGuaranteedPrice;
    this.textViewMakeModel = textViewMakeModel;
    this.textViewOriginalPrice = textViewOriginalPrice;
    this.textViewTerms = textViewTerms;
    this.textViewVin = textViewVin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentUsedPlusLeadFormStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsedPlusLeadFormStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when parent is given: parent only supplies the
    // root's layout parameters, and attaching is done by hand below so the view passed to bind is
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_used_plus_lead_form_step_2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a view is absent the labelled block is left with
   * id still naming that view. For example, if textViewDisclaimer is not found, the five lookups
   * after it are skipped and the exception message names that view's resource. Views are checked
   * in the order the fields are declared.
   */
  @NonNull
  public static FragmentUsedPlusLeadFormStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewVehicle;
      ImageView imageViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicle == null) {
        break missingId;
      }

      id = R.id.layoutPricePromise;
      LinearLayout layoutPricePromise = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricePromise == null) {
        break missingId;
      }

      id = R.id.textViewAgreement;
      TextView textViewAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textViewAgreement == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDisclaimer;
      TextView textViewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclaimer == null) {
        break missingId;
      }

      id = R.id.textViewDisclosures;
      TextView textViewDisclosures = ViewBindings.findChildViewById(rootView, id);
      if (textViewDisclosures == null) {
        break missingId;
      }

      id = R.id.textViewGuaranteedPrice;
      TextView textViewGuaranteedPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewGuaranteedPrice == null) {
        break missingId;
      }

      id = R.id.textViewMakeModel;
      TextView textViewMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMakeModel == null) {
        break missingId;
      }

      id = R.id.textViewOriginalPrice;
      TextView textViewOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginalPrice == null) {
        break missingId;
      }

      id = R.id.textViewTerms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      id = R.id.textViewVin;
      TextView textViewVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewVin == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the cast throws a ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentUsedPlusLeadFormStep2Binding((ScrollView) rootView, imageViewVehicle,
          layoutPricePromise, textViewAgreement, textViewDescription, textViewDisclaimer,
          textViewDisclosures, textViewGuaranteedPrice, textViewMakeModel, textViewOriginalPrice,
          textViewTerms, textViewVin);
    }
    // Turns the numeric id of the first missing view into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
