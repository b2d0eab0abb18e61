/*
 * Wraps the view tree of the fragment_submodel_details_main_buttons layout, keeping its
 * LinearLayout root and eighteen required child views as typed final fields. Either inflate
 * overload inflates the layout and hands the root to bind. bind can also be called directly on a
 * view inflated elsewhere. It looks up each child by id and calls the private constructor only
 * when every one is found. Callers then read the public fields and getRoot, so no further
 * findViewById calls or casts are needed. A layout lacking any of the ids makes bind throw rather
 * than return a partly filled object.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * Instances come only from bind, since the constructor is private, so every field of a returned
 * object refers to a view that was actually found.
 */
public final class FragmentSubmodelDetailsMainButtonsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers get the concrete root type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, it is final and assigned once from bind's lookup, so it
   * points to a view inside the tree under rootView.
   */
  @NonNull
  public final RatingBar consumerReviewsRatingBar;

  @NonNull
  public final TextView consumerReviewsRatingText;

  @NonNull
  public final TextView editorialReviewRatingText;

  @NonNull
  public final LinearLayout layoutCanItFit;

  @NonNull
  public final LinearLayout layoutConsumerReviews;

  @NonNull
  public final LinearLayout layoutQuanemexReview;

  @NonNull
  public final LinearLayout layoutFeaturesAndSpecs;

  @NonNull
  public final LinearLayout layoutOverviewEditorialDetails;

  @NonNull
  public final LinearLayout layoutPricing;

  @NonNull
  public final TextView textViewConsumerReviewsVehicle;

  @NonNull
  public final TextView textViewQuanemexReviewVehicle;

  @NonNull
  public final TextView textViewOverviewConsContent;

  @NonNull
  public final TextView textViewOverviewConsTitle;

  @NonNull
  public final TextView textViewOverviewProsContent;

  @NonNull
  public final TextView textViewOverviewProsTitle;

  @NonNull
  public final TextView textViewOverviewWhatsNewContent;

  @NonNull
  public final TextView textViewOverviewWhatsNewTitle;

  @NonNull
  public final TextView textViewPricing;

  private FragmentSubmodelDetailsMainButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar consumerReviewsRatingBar, @NonNull TextView consumerReviewsRatingText,
      @NonNull TextView editorialReviewRatingText, @NonNull LinearLayout layoutCanItFit,
      @NonNull LinearLayout layoutConsumerReviews, @NonNull LinearLayout layoutQuanemexReview,
      @NonNull LinearLayout layoutFeaturesAndSpecs,
      @NonNull LinearLayout layoutOverviewEditorialDetails, @NonNull LinearLayout layoutPricing,
      @NonNull TextView textViewConsumerReviewsVehicle,
      @NonNull TextView textViewQuanemexReviewVehicle,
      @NonNull TextView textViewOverviewConsContent, @NonNull TextView textViewOverviewConsTitle,
      @NonNull TextView textViewOverviewProsContent, @NonNull TextView textViewOverviewProsTitle,
      @NonNull TextView textViewOverviewWhatsNewContent,
      @NonNull TextView textViewOverviewWhatsNewTitle, @NonNull TextView textViewPricing) {
    // Only stores the references and looks nothing up. Eleven parameters are TextViews and six are
    // LinearLayouts, so bind must pass them in exactly this order; a swap would still compile but
    // bind a field to the wrong view.
    this.rootView = rootView;
    this.consumerReviewsRatingBar = consumerReviewsRatingBar;
    this.consumerReviewsRatingText = consumerReviewsRatingText;
    this.editorialReviewRatingText = editorialReviewRatingText;
    this.layoutCanItFit = layoutCanItFit;
    this.layoutConsumerReviews = layoutConsumerReviews;
    this.layoutQuanemexReview = layoutQuanemexReview;
    this.layoutFeaturesAndSpecs = layoutFeaturesAndSpecs;
    this.layoutOverviewEditorialDetails = layoutOverviewEditorialDetails;
    this.layoutPricing = layoutPricing;
    this.textViewConsumerReviewsVehicle = textViewConsumerReviewsVehicle;
    this.textViewQuanemexReviewVehicle = textViewQuanemexReviewVehicle;
    this.textViewOverviewConsContent = textViewOverviewConsContent;
    this.textViewOverviewConsTitle = textViewOverviewConsTitle;
    this.textViewOverviewProsContent = textViewOverviewProsContent;
    this.textViewOverviewProsTitle = textViewOverviewProsTitle;
    this.textViewOverviewWhatsNewContent = textViewOverviewWhatsNewContent;
    this.textViewOverviewWhatsNewTitle = textViewOverviewWhatsNewTitle;
    this.textViewPricing = textViewPricing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmodelDetailsMainButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // unattached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmodelDetailsMainButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; a supplied parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_submodel_details_main_buttons, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so passing attachToParent true with a null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    // The root is already attached when the child lookup runs, so if bind throws, the inflated
    // view stays in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids, but rootView must be a LinearLayout or the final
   * cast throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentSubmodelDetailsMainButtonsBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    // Lookups run in field order and stop at the first miss. If both layoutPricing and
    // textViewPricing were absent, the error would name layoutPricing, because it is checked
    // first.
    missingId: {
      id = R.id.consumerReviewsRatingBar;
      // findChildViewById searches the views below rootView and returns null instead of throwing
      // when the id is absent. A view with this id but another class fails the assignment with
      // ClassCastException.
      RatingBar consumerReviewsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (consumerReviewsRatingBar == null) {
        break missingId;
      }

      id = R.id.consumerReviewsRatingText;
      TextView consumerReviewsRatingText = ViewBindings.findChildViewById(rootView, id);
      if (consumerReviewsRatingText == null) {
        break missingId;
      }

      id = R.id.editorialReviewRatingText;
      TextView editorialReviewRatingText = ViewBindings.findChildViewById(rootView, id);
      if (editorialReviewRatingText == null) {
        break missingId;
      }

      id = R.id.layoutCanItFit;
      LinearLayout layoutCanItFit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCanItFit == null) {
        break missingId;
      }

      id = R.id.layoutConsumerReviews;
      LinearLayout layoutConsumerReviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsumerReviews == null) {
        break missingId;
      }

      id = R.id.layoutQuanemexReview;
      LinearLayout layoutQuanemexReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuanemexReview == null) {
        break missingId;
      }

      id = R.id.layoutFeaturesAndSpecs;
      LinearLayout layoutFeaturesAndSpecs = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeaturesAndSpecs == null) {
        break missingId;
      }

      id = R.id.layoutOverviewEditorialDetails;
      LinearLayout layoutOverviewEditorialDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverviewEditorialDetails == null) {
        break missingId;
      }

      id = R.id.layoutPricing;
      LinearLayout layoutPricing = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricing == null) {
        break missingId;
      }

      id = R.id.textViewConsumerReviewsVehicle;
      TextView textViewConsumerReviewsVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsumerReviewsVehicle == null) {
        break missingId;
      }

      id = R.id.textViewQuanemexReviewVehicle;
      TextView textViewQuanemexReviewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuanemexReviewVehicle == null) {
        break missingId;
      }

      id = R.id.textViewOverviewConsContent;
      TextView textViewOverviewConsContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverviewConsContent == null) {
        break missingId;
      }

      id = R.id.textViewOverviewConsTitle;
      TextView textViewOverviewConsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverviewConsTitle == null) {
        break missingId;
      }

      id = R.id.textViewOverviewProsContent;
      TextView textViewOverviewProsContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverviewProsContent == null) {
        break missingId;
      }

      id = R.id.textViewOverviewProsTitle;
      TextView textViewOverviewProsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverviewProsTitle == null) {
        break missingId;
      }

      id = R.id.textViewOverviewWhatsNewContent;
      TextView textViewOverviewWhatsNewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverviewWhatsNewContent == null) {
        break missingId;
      }

      id = R.id.textViewOverviewWhatsNewTitle;
      TextView textViewOverviewWhatsNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverviewWhatsNewTitle == null) {
        break missingId;
      }

      id = R.id.textViewPricing;
      TextView textViewPricing = ViewBindings.findChildViewById(rootView, id);
      if (textViewPricing == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null views.
      return new FragmentSubmodelDetailsMainButtonsBinding((LinearLayout) rootView,
          consumerReviewsRatingBar, consumerReviewsRatingText, editorialReviewRatingText,
          layoutCanItFit, layoutConsumerReviews, layoutQuanemexReview, layoutFeaturesAndSpecs,
          layoutOverviewEditorialDetails, layoutPricing, textViewConsumerReviewsVehicle,
          textViewQuanemexReviewVehicle, textViewOverviewConsContent, textViewOverviewConsTitle,
          textViewOverviewProsContent, textViewOverviewProsTitle, textViewOverviewWhatsNewContent,
          textViewOverviewWhatsNewTitle, textViewPricing);
    }
    // id still holds the resource id set just before the failed lookup, and getResourceName turns
    // it into its package:type/entry form; for example, a missing textViewPricing yields a name
    // ending in id/textViewPricing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
