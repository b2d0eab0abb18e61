/*
 * Holds direct references to the views of one inflated frag_submodel_reviews_editorial tree, so
 * callers reach them through fields instead of repeated findViewById calls. Both inflate overloads
 * end in bind. bind looks up each of the 57 ids in a fixed order under the given root, and it
 * either builds the binding from all of them or throws on the first id it cannot find. The binding
 * keeps no state beyond these final references and does not observe or update the views. Each bind
 * call produces a new instance over the same view objects.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
 * Binding for R.layout.frag_submodel_reviews_editorial: the progress and empty views, the WebView
 * for older reviews and the 2020 review layout with its rating boxes, each a title, rating,
 * chevron and content, between two native ad containers.
 */
public final class FragSubmodelReviewsEditorialBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to FrameLayout. Unlike the other fields, no id
   * lookup finds it, so bind checks only its type, never its presence.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar contentLoadingProgress;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout editorialNativeAdContainerTop;

  @NonNull
  public final WebView webView;

  /**
   * Parent of the title, summary, recommendation, trim-features and rating-box views that follow.
   * Those views are found by their own ids, not through this layout, so bind does not require them
   * to be its children.
   */
  @NonNull
  public final LinearLayout layoutEditorial2020Review;

  @NonNull
  public final TextView textViewEditorialTitle;

  @NonNull
  public final TextView textViewEditorialSummary;

  @NonNull
  public final TextView textViewEditorialEdRecTitle;

  @NonNull
  public final TextView textViewEditorialEdRecContent;

  @NonNull
  public final TextView textViewEditorialTrimFeaturesTitle;

  @NonNull
  public final TextView textViewEditorialTrimFeaturesContent;

  /**
   * First of nine rating boxes: Overall, Driving, Comfort, Interior, Tech, Utility, Value, MPG and
   * Wildcard. Each box is declared as the same five fields in the same order: the box layout,
   * title, rating, chevron and content. Adding a box means adding a field group here, a matching
   * group of constructor parameters and assignments, and a lookup group in bind, all kept in step.
   */
  @NonNull
  public final LinearLayout layoutEditorialOverall;

  @NonNull
  public final TextView textViewEditorialOverallTitle;

  @NonNull
  public final TextView textViewEditorialOverallRating;

  @NonNull
  public final ImageView imageViewEditorialOverallChevron;

  @NonNull
  public final TextView textViewEditorialOverallContent;

  @NonNull
  public final LinearLayout layoutEditorialDriving;

  @NonNull
  public final TextView textViewEditorialDrivingTitle;

  @NonNull
  public final TextView textViewEditorialDrivingRating;

  @NonNull
  public final ImageView imageViewEditorialDrivingChevron;

  @NonNull
  public final TextView textViewEditorialDrivingContent;

  @NonNull
  public final LinearLayout layoutEditorialComfort;

  @NonNull
  public final TextView textViewEditorialComfortTitle;

  @NonNull
  public final TextView textViewEditorialComfortRating;

  @NonNull
  public final ImageView imageViewEditorialComfortChevron;

  @NonNull
  public final TextView textViewEditorialComfortContent;

  @NonNull
  public final LinearLayout layoutEditorialInterior;

  @NonNull
  public final TextView textViewEditorialInteriorTitle;

  @NonNull
  public final TextView textViewEditorialInteriorRating;

  @NonNull
  public final ImageView imageViewEditorialInteriorChevron;

  @NonNull
  public final TextView textViewEditorialInteriorContent;

  @NonNull
  public final LinearLayout layoutEditorialTech;

  @NonNull
  public final TextView textViewEditorialTechTitle;

  @NonNull
  public final TextView textViewEditorialTechRating;

  @NonNull
  public final ImageView imageViewEditorialTechChevron;

  @NonNull
  public final TextView textViewEditorialTechContent;

  @NonNull
  public final LinearLayout layoutEditorialUtility;

  @NonNull
  public final TextView textViewEditorialUtilityTitle;

  @NonNull
  public final TextView textViewEditorialUtilityRating;

  @NonNull
  public final ImageView imageViewEditorialUtilityChevron;

  @NonNull
  public final TextView textViewEditorialUtilityContent;

  @NonNull
  public final LinearLayout layoutEditorialValue;

  @NonNull
  public final TextView textViewEditorialValueTitle;

  @NonNull
  public final TextView textViewEditorialValueRating;

  @NonNull
  public final ImageView imageViewEditorialValueChevron;

  @NonNull
  public final TextView textViewEditorialValueContent;

  @NonNull
  public final LinearLayout layoutEditorialMPG;

  @NonNull
  public final TextView textViewEditorialMPGTitle;

  @NonNull
  public final TextView textViewEditorialMPGRating;

  @NonNull
  public final ImageView imageViewEditorialMPGChevron;

  @NonNull
  public final TextView textViewEditorialMPGContent;

  @NonNull
  public final LinearLayout layoutEditorialWildcard;

  @NonNull
  public final TextView textViewEditorialWildcardTitle;

  @NonNull
  public final TextView textViewEditorialWildcardRating;

  @NonNull
  public final ImageView imageViewEditorialWildcardChevron;

  @NonNull
  public final TextView textViewEditorialWildcardContent;

  /**
   * Last of the 57 view fields and the last id that bind looks up, so a layout missing only this
   * view still runs every other lookup before failing.
   */
  @NonNull
  public final FrameLayout editorialNativeAdContainerBot;

  /**
   * Private, so an instance comes only from bind. The 58 parameters are positional and many share
   * a type, so swapping two TextView arguments still compiles and ties views to the wrong fields.
   * The parameters keep the order of the fields and of the lookups in bind.
   */
  private FragSubmodelReviewsEditorialBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar contentLoadingProgress, @NonNull TextView emptyView,
      @NonNull FrameLayout editorialNativeAdContainerTop, @NonNull WebView webView,
      @NonNull LinearLayout layoutEditorial2020Review, @NonNull TextView textViewEditorialTitle,
      @NonNull TextView textViewEditorialSummary, @NonNull TextView textViewEditorialEdRecTitle,
      @NonNull TextView textViewEditorialEdRecContent,
      @NonNull TextView textViewEditorialTrimFeaturesTitle,
      @NonNull TextView textViewEditorialTrimFeaturesContent,
      @NonNull LinearLayout layoutEditorialOverall, @NonNull TextView textViewEditorialOverallTitle,
      @NonNull TextView textViewEditorialOverallRating,
      @NonNull ImageView imageViewEditorialOverallChevron,
      @NonNull TextView textViewEditorialOverallContent,
      @NonNull LinearLayout layoutEditorialDriving, @NonNull TextView textViewEditorialDrivingTitle,
      @NonNull TextView textViewEditorialDrivingRating,
      @NonNull ImageView imageViewEditorialDrivingChevron,
      @NonNull TextView textViewEditorialDrivingContent,
      @NonNull LinearLayout layoutEditorialComfort, @NonNull TextView textViewEditorialComfortTitle,
      @NonNull TextView textViewEditorialComfortRating,
      @NonNull ImageView imageViewEditorialComfortChevron,
      @NonNull TextView textViewEditorialComfortContent,
      @NonNull LinearLayout layoutEditorialInterior,
      @NonNull TextView textViewEditorialInteriorTitle,
      @NonNull TextView textViewEditorialInteriorRating,
      @NonNull ImageView imageViewEditorialInteriorChevron,
      @NonNull TextView textViewEditorialInteriorContent, @NonNull LinearLayout layoutEditorialTech,
      @NonNull TextView textViewEditorialTechTitle, @NonNull TextView textViewEditorialTechRating,
      @NonNull ImageView imageViewEditorialTechChevron,
      @NonNull TextView textViewEditorialTechContent, @NonNull LinearLayout layoutEditorialUtility,
      @NonNull TextView textViewEditorialUtilityTitle,
      @NonNull TextView textViewEditorialUtilityRating,
      @NonNull ImageView imageViewEditorialUtilityChevron,
      @NonNull TextView textViewEditorialUtilityContent, @NonNull LinearLayout layoutEditorialValue,
      @NonNull TextView textViewEditorialValueTitle, @NonNull TextView textViewEditorialValueRating,
      @NonNull ImageView imageViewEditorialValueChevron,
      @NonNull TextView textViewEditorialValueContent, @NonNull LinearLayout layoutEditorialMPG,
      @NonNull TextView textViewEditorialMPGTitle, @NonNull TextView textViewEditorialMPGRating,
      @NonNull ImageView imageViewEditorialMPGChevron,
      @NonNull TextView textViewEditorialMPGContent, @NonNull LinearLayout layoutEditorialWildcard,
      @NonNull TextView textViewEditorialWildcardTitle,
      @NonNull TextView textViewEditorialWildcardRating,
      @NonNull ImageView imageViewEditorialWildcardChevron,
      @NonNull TextView textViewEditorialWildcardContent,
      @NonNull FrameLayout editorialNativeAdContainerBot) {
    // Plain assignments with no null checks; the @NonNull annotations only inform tools, and the
    // guarantee comes from bind.
    this.rootView = rootView;
    this.contentLoadingProgress = contentLoadingProgress;
    this.emptyView = emptyView;
    this.editorialNativeAdContainerTop = editorialNativeAdContainerTop;
    this.webView = webView;
    this.layoutEditorial2020Review = layoutEditorial2020Review;
    this.textViewEditorialTitle = textViewEditorialTitle;
    this.textViewEditorialSummary = textViewEditorialSummary;
    this.textViewEditorialEdRecTitle = textViewEditorialEdRecTitle;
    this.textViewEditorialEdRecContent = textViewEditorialEdRecContent;
    this.textViewEditorialTrimFeaturesTitle = textViewEditorialTrimFeaturesTitle;
    this.textViewEditorialTrimFeaturesContent = textViewEditorialTrimFeaturesContent;
    this.layoutEditorialOverall = layoutEditorialOverall;
    this.textViewEditorialOverallTitle = textViewEditorialOverallTitle;
    this.textViewEditorialOverallRating = textViewEditorialOverallRating;
    this.imageViewEditorialOverallChevron = imageViewEditorialOverallChevron;
    this.textViewEditorialOverallContent = textViewEditorialOverallContent;
    this.layoutEditorialDriving = layoutEditorialDriving;
    this.textViewEditorialDrivingTitle = textViewEditorialDrivingTitle;
    this.textViewEditorialDrivingRating = textViewEditorialDrivingRating;
    this.imageViewEditorialDrivingChevron = imageViewEditorialDrivingChevron;
    this.textViewEditorialDrivingContent = textViewEditorialDrivingContent;
    this.layoutEditorialComfort = layoutEditorialComfort;
    this.textViewEditorialComfortTitle = textViewEditorialComfortTitle;
    this.textViewEditorialComfortRating = textViewEditorialComfortRating;
    this.imageViewEditorialComfortChevron = imageViewEditorialComfortChevron;
    this.textViewEditorialComfortContent = textViewEditorialComfortContent;
    this.layoutEditorialInterior = layoutEditorialInterior;
    this.textViewEditorialInteriorTitle = textViewEditorialInteriorTitle;
    this.textViewEditorialInteriorRating = textViewEditorialInteriorRating;
    this.imageViewEditorialInteriorChevron = imageViewEditorialInteriorChevron;
    this.textViewEditorialInteriorContent = textViewEditorialInteriorContent;
    this.layoutEditorialTech = layoutEditorialTech;
    this.textViewEditorialTechTitle = textViewEditorialTechTitle;
    this.textViewEditorialTechRating = textViewEditorialTechRating;
    this.imageViewEditorialTechChevron = imageViewEditorialTechChevron;
    this.textViewEditorialTechContent = textViewEditorialTechContent;
    this.layoutEditorialUtility = layoutEditorialUtility;
    this.textViewEditorialUtilityTitle = textViewEditorialUtilityTitle;
    this.textViewEditorialUtilityRating = textViewEditorialUtilityRating;
    this.imageViewEditorialUtilityChevron = imageViewEditorialUtilityChevron;
    this.textViewEditorialUtilityContent = textViewEditorialUtilityContent;
    this.layoutEditorialValue = layoutEditorialValue;
    this.textViewEditorialValueTitle = textViewEditorialValueTitle;
    this.textViewEditorialValueRating = textViewEditorialValueRating;
    this.imageViewEditorialValueChevron = imageViewEditorialValueChevron;
    this.textViewEditorialValueContent = textViewEditorialValueContent;
    this.layoutEditorialMPG = layoutEditorialMPG;
    this.textViewEditorialMPGTitle = textViewEditorialMPGTitle;
    this.textViewEditorialMPGRating = textViewEditorialMPGRating;
    this.imageViewEditorialMPGChevron = imageViewEditorialMPGChevron;
    this.textViewEditorialMPGContent = textViewEditorialMPGContent;
    this.layoutEditorialWildcard = layoutEditorialWildcard;
    this.textViewEditorialWildcardTitle = textViewEditorialWildcardTitle;
    this.textViewEditorialWildcardRating = textViewEditorialWildcardRating;
    this.imageViewEditorialWildcardChevron = imageViewEditorialWildcardChevron;
    this.textViewEditorialWildcardContent = textViewEditorialWildcardContent;
    this.editorialNativeAdContainerBot = editorialNativeAdContainerBot;
  }

  /**
   * Covariant return: ViewBinding.getRoot declares View, and narrowing it to FrameLayout lets
   * callers use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_width, layout_height and other layout_ attributes on
   * the root produce no LayoutParams. The view gets its params only when it is later added to a
   * parent.
   */
  @NonNull
  public static FragSubmodelReviewsEditorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it directly.
   * With false, the parent is used only to build the root's LayoutParams.
   */
  @NonNull
  public static FragSubmodelReviewsEditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater.inflate
    // returns the parent instead of the new view when it attaches, and bind needs the inflated
    // root itself. Passing the parent still lets the inflater create LayoutParams for the root
    // from its layout_ attributes.
    View root = inflater.inflate(R.layout.frag_submodel_reviews_editorial, parent, false);
    // Attaches after inflating and before binding, so if a lookup in bind fails and throws, the
    // view has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout without one of the required ids fails at
    // inflation time rather than at the first use of a field.
    return bind(root);
  }

  /**
   * Accepts any view, not only one inflated from this layout. It succeeds whenever all 57 ids are
   * found under rootView with the declared classes and rootView is a FrameLayout. Each call
   * searches the tree again and builds a new binding, so calling it twice repeats all 57 searches.
   */
  @NonNull
  public static FragSubmodelReviewsEditorialBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is set before each search, so when a check breaks out it
    // still names the view that was not found.
    int id;
    // A labeled block used as a forward jump: a missing view breaks out to the throw below and
    // skips the return. On the normal path the block is left only through the return.
    missingId: {
      // The ids are checked in field order, and the first one not found stops the search, so if
      // several are missing only that first one appears in the exception message. For example, a
      // layout lacking both webView and emptyView reports emptyView, which is checked second.
      id = R.id.contentLoadingProgress;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup; otherwise it
      // calls findViewById on each direct child in turn. So only descendants can match, never the
      // root itself, and if an id occurs more than once, the match under the earliest child wins.
      ProgressBar contentLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      // Only absence is tested here. A view with this id but of another class never reaches this
      // test, because the implicit cast to ProgressBar on the assignment above throws
      // ClassCastException first.
      if (contentLoadingProgress == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.editorialNativeAdContainerTop;
      FrameLayout editorialNativeAdContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (editorialNativeAdContainerTop == null) {
        break missingId;
      }

      // The WebView is found like any other view; building the binding neither loads anything into
      // it nor changes its settings.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.layoutEditorial2020Review;
      LinearLayout layoutEditorial2020Review = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditorial2020Review == null) {
        break missingId;
      }

      id = R.id.textViewEditorialTitle;
      TextView textViewEditorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialSummary;
      TextView textViewEditorialSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialSummary == null) {
        break missingId;
      }

      id = R.id.textViewEditorialEdRecTitle;
      TextView textViewEditorialEdRecTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialEdRecTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialEdRecContent;
      TextView textViewEditorialEdRecContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialEdRecContent == null) {
        break missingId;
      }

      id = R.id.textViewEditorialTrimFeaturesTitle;
      TextView textViewEditorialTrimFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialTrimFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialTrimFeaturesContent;
      TextView textViewEditorialTrimFeaturesContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialTrimFeaturesContent == null) {
        break missingId;
      }

      // The nine rating boxes are looked up as groups of five, in the same order as their fields.
      // Each view in a group is searched from rootView, not from the box layout, so a title placed
      // outside its box is still accepted.
      id = R.id.layoutEditorialOverall;
      LinearLayout layoutEditorialOverall = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditorialOverall == null) {
        break missingId;
      }

      id = R.id.textViewEditorialOverallTitle;
      TextView textViewEditorialOverallTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialOverallTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialOverallRating;
      TextView textViewEditorialOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialOverallRating == null) {
        break missingId;
      }

      id = R.id.imageViewEditorialOverallChevron;
      ImageView imageViewEditorialOverallChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditorialOverallChevron == null) {
        break missingId;
      }

      id = R.id.textViewEditorialOverallContent;
      TextView textViewEditorialOverallContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialOverallContent == null) {
        break missingId;
      }

      id = R.id.layoutEditorialDriving;
      LinearLayout layoutEditorialDriving = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditorialDriving == null) {
        break missingId;
      }

      id = R.id.textViewEditorialDrivingTitle;
      TextView textViewEditorialDrivingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialDrivingTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialDrivingRating;
      TextView textViewEditorialDrivingRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialDrivingRating == null) {
        break missingId;
      }

      id = R.id.imageViewEditorialDrivingChevron;
      ImageView imageViewEditorialDrivingChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditorialDrivingChevron == null) {
        break missingId;
      }

      id = R.id.textViewEditorialDrivingContent;
      TextView textViewEditorialDrivingContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialDrivingContent == null) {
        break missingId;
      }

      id = R.id.layoutEditorialComfort;
      LinearLayout layoutEditorialComfort = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditorialComfort == null) {
        break missingId;
      }

      id = R.id.textViewEditorialComfortTitle;
      TextView textViewEditorialComfortTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialComfortTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialComfortRating;
      TextView textViewEditorialComfortRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialComfortRating == null) {
        break missingId;
      }

      id = R.id.imageViewEditorialComfortChevron;
      ImageView imageViewEditorialComfortChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditorialComfortChevron == null) {
        break missingId;
      }

      id = R.id.textViewEditorialComfortContent;
      TextView textViewEditorialComfortContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialComfortContent == null) {
        break missingId;
      }

      id = R.id.layoutEditorialInterior;
      LinearLayout layoutEditorialInterior = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditorialInterior == null) {
        break missingId;
      }

      id = R.id.textViewEditorialInteriorTitle;
      TextView textViewEditorialInteriorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialInteriorTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialInteriorRating;
      TextView textViewEditorialInteriorRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialInteriorRating == null) {
        break missingId;
      }

      id = R.id.imageViewEditorialInteriorChevron;
      ImageView imageViewEditorialInteriorChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditorialInteriorChevron == null) {
        break missingId;
      }

      id = R.id.textViewEditorialInteriorContent;
      TextView textViewEditorialInteriorContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialInteriorContent == null) {
        break missingId;
      }

      id = R.id.layoutEditorialTech;
      LinearLayout layoutEditorialTech = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditorialTech == null) {
        break missingId;
      }

      id = R.id.textViewEditorialTechTitle;
      TextView textViewEditorialTechTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialTechTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialTechRating;
      TextView textViewEditorialTechRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialTechRating == null) {
        break missingId;
      }

      id = R.id.imageViewEditorialTechChevron;
      ImageView imageViewEditorialTechChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditorialTechChevron == null) {
        break missingId;
      }

      id = R.id.textViewEditorialTechContent;
      TextView textViewEditorialTechContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialTechContent == null) {
        break missingId;
      }

      id = R.id.layoutEditorialUtility;
      LinearLayout layoutEditorialUtility = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditorialUtility == null) {
        break missingId;
      }

      id = R.id.textViewEditorialUtilityTitle;
      TextView textViewEditorialUtilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialUtilityTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialUtilityRating;
      TextView textViewEditorialUtilityRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialUtilityRating == null) {
        break missingId;
      }

      id = R.id.imageViewEditorialUtilityChevron;
      ImageView imageViewEditorialUtilityChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditorialUtilityChevron == null) {
        break missingId;
      }

      id = R.id.textViewEditorialUtilityContent;
      TextView textViewEditorialUtilityContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialUtilityContent == null) {
        break missingId;
      }

      id = R.id.layoutEditorialValue;
      LinearLayout layoutEditorialValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditorialValue == null) {
        break missingId;
      }

      id = R.id.textViewEditorialValueTitle;
      TextView textViewEditorialValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialValueTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialValueRating;
      TextView textViewEditorialValueRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialValueRating == null) {
        break missingId;
      }

      id = R.id.imageViewEditorialValueChevron;
      ImageView imageViewEditorialValueChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditorialValueChevron == null) {
        break missingId;
      }

      id = R.id.textViewEditorialValueContent;
      TextView textViewEditorialValueContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialValueContent == null) {
        break missingId;
      }

      id = R.id.layoutEditorialMPG;
      LinearLayout layoutEditorialMPG = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditorialMPG == null) {
        break missingId;
      }

      id = R.id.textViewEditorialMPGTitle;
      TextView textViewEditorialMPGTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialMPGTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialMPGRating;
      TextView textViewEditorialMPGRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialMPGRating == null) {
        break missingId;
      }

      id = R.id.imageViewEditorialMPGChevron;
      ImageView imageViewEditorialMPGChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditorialMPGChevron == null) {
        break missingId;
      }

      id = R.id.textViewEditorialMPGContent;
      TextView textViewEditorialMPGContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialMPGContent == null) {
        break missingId;
      }

      id = R.id.layoutEditorialWildcard;
      LinearLayout layoutEditorialWildcard = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditorialWildcard == null) {
        break missingId;
      }

      id = R.id.textViewEditorialWildcardTitle;
      TextView textViewEditorialWildcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialWildcardTitle == null) {
        break missingId;
      }

      id = R.id.textViewEditorialWildcardRating;
      TextView textViewEditorialWildcardRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialWildcardRating == null) {
        break missingId;
      }

      id = R.id.imageViewEditorialWildcardChevron;
      ImageView imageViewEditorialWildcardChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditorialWildcardChevron == null) {
        break missingId;
      }

      id = R.id.textViewEditorialWildcardContent;
      TextView textViewEditorialWildcardContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditorialWildcardContent == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all 57 ids were found.
      id = R.id.editorialNativeAdContainerBot;
      FrameLayout editorialNativeAdContainerBot = ViewBindings.findChildViewById(rootView, id);
      if (editorialNativeAdContainerBot == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; any other root type throws ClassCastException
      // here, even after every lookup has succeeded. The arguments follow the constructor's order
      // one to one, and that order is all that ties each view to its field.
      return new FragSubmodelReviewsEditorialBinding((FrameLayout) rootView, contentLoadingProgress,
          emptyView, editorialNativeAdContainerTop, webView, layoutEditorial2020Review,
          textViewEditorialTitle, textViewEditorialSummary, textViewEditorialEdRecTitle,
          textViewEditorialEdRecContent, textViewEditorialTrimFeaturesTitle,
          textViewEditorialTrimFeaturesContent, layoutEditorialOverall,
          textViewEditorialOverallTitle, textViewEditorialOverallRating,
          imageViewEditorialOverallChevron, textViewEditorialOverallContent, layoutEditorialDriving,
          textViewEditorialDrivingTitle, textViewEditorialDrivingRating,
          imageViewEditorialDrivingChevron, textViewEditorialDrivingContent, layoutEditorialComfort,
          textViewEditorialComfortTitle, textViewEditorialComfortRating,
          imageViewEditorialComfortChevron, textViewEditorialComfortContent,
          layoutEditorialInterior, textViewEditorialInteriorTitle, textViewEditorialInteriorRating,
          imageViewEditorialInteriorChevron, textViewEditorialInteriorContent, layoutEditorialTech,
          textViewEditorialTechTitle, textViewEditorialTechRating, imageViewEditorialTechChevron,
          textViewEditorialTechContent, layoutEditorialUtility, textViewEditorialUtilityTitle,
          textViewEditorialUtilityRating, imageViewEditorialUtilityChevron,
          textViewEditorialUtilityContent, layoutEditorialValue, textViewEditorialValueTitle,
          textViewEditorialValueRating, imageViewEditorialValueChevron,
          textViewEditorialValueContent, layoutEditorialMPG, textViewEditorialMPGTitle,
          textViewEditorialMPGRating, imageViewEditorialMPGChevron, textViewEditorialMPGContent,
          layoutEditorialWildcard, textViewEditorialWildcardTitle, textViewEditorialWildcardRating,
          imageViewEditorialWildcardChevron, textViewEditorialWildcardContent,
          editorialNativeAdContainerBot);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name of the
    // form package:id/entry, ending in id/webView when the WebView is missing. It throws
    // Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning a binding. No binding with a null field
    // is ever returned, so code that holds a binding never has to null-check its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
