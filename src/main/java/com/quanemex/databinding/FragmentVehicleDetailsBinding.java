/*
 * Holds direct references to every view of the fragment_vehicle_details tree that callers read or
 * fill, so they reach them without repeated findViewById calls. The static inflate methods build
 * the tree from the layout and pass its root to bind. bind looks up each of the 93 child views by
 * id in a fixed order and, only if every lookup succeeds, calls the private constructor with the
 * results. The binding holds no state beyond these final references and alters no view. A layout
 * lacking any of the ids makes bind throw, naming the first id not found.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * Binding for fragment_vehicle_details, the vehicle details page: a ScrollView root holding the
 * photo, price analysis, payment estimate, summary, options, features, dealer and disclaimer
 * views.
 */
public final class FragmentVehicleDetailsBinding implements ViewBinding {
  /**
   * The root ScrollView that bind received. It is kept private and handed out only through
   * getRoot, so it is the same object whose descendants filled every public field below.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields, constructor parameters, constructor assignments and bind lookups all follow one order,
   * starting here. The constructor call in bind is positional, and many neighbours share a type.
   * Swapping two TextView arguments therefore still compiles but wires each field to the other's
   * view, so keep the four lists aligned when adding or removing a view.
   */
  @NonNull
  public final TextView textViewVDPGallery;

  /**
   * Public final: callers may change the view itself, such as its visibility or children, but
   * cannot repoint the field, so one binding stays tied to the tree it was bound from.
   */
  @NonNull
  public final LinearLayout layoutVDPGallery;

  /**
   * Only the ImageView reference is kept; the binding loads and sets no image.
   */
  @NonNull
  public final ImageView imageViewVDPGallery;

  /**
   * Container layouts such as this one are held so callers can show, hide or fill a whole block at
   * once; nothing in this class reads or changes their children.
   */
  @NonNull
  public final LinearLayout layoutVDPDealerLocation;

  @NonNull
  public final LinearLayout layoutVDPTextDealer;

  /**
   * The binding sets the text of none of these TextViews, so whatever they show beyond the
   * layout's own text comes from code outside this class.
   */
  @NonNull
  public final TextView textViewVDPPubState;

  @NonNull
  public final TextView textViewVDPMileage;

  /**
   * Mileage sits in two separate views under two ids, this one and textViewVDPMileage above, so
   * updating one leaves the other unchanged.
   */
  @NonNull
  public final TextView textViewVDPSummaryMileage;

  @NonNull
  public final TextView textViewVDPSummaryMileageLabel;

  /**
   * Declared as plain View rather than a subclass, so any widget type the layout uses under this
   * id satisfies bind, and callers get only View methods without casting.
   */
  @NonNull
  public final View vdpColorChipExterior;

  @NonNull
  public final TextView textViewVDPColorChipExterior;

  /**
   * Also a plain View; like the exterior chip, its lookup can fail only when the id is absent,
   * never on type.
   */
  @NonNull
  public final View vdpColorChipInterior;

  @NonNull
  public final TextView textViewVDPColorChipInterior;

  @NonNull
  public final TextView textViewVDPMMY;

  @NonNull
  public final TextView textViewVDPStyle;

  @NonNull
  public final TextView textViewVDPPrice;

  @NonNull
  public final TextView textViewVDPPriceLabel;

  @NonNull
  public final TextView textViewVDPDealerPrice;

  @NonNull
  public final TextView textViewVDPDealerPriceExp;

  @NonNull
  public final LinearLayout layoutVDPPASuggestedPrice;

  @NonNull
  public final LinearLayout layoutVDPDealerPrice;

  @NonNull
  public final LinearLayout layoutVDPPriceDetails;

  @NonNull
  public final TextView textViewVDPPASuggestedPrice;

  @NonNull
  public final TextView textViewVDPMarketAdj;

  @NonNull
  public final TextView textViewVDPDaysToSell;

  @NonNull
  public final LinearLayout layoutVDPEstimatedDaysToSell;

  @NonNull
  public final ImageView imageViewVDPFire;

  /**
   * If the layout puts a different widget under webviewVDP, bind fails with ClassCastException at
   * that lookup rather than with the missing-view NullPointerException.
   */
  @NonNull
  public final WebView webviewVDP;

  /**
   * New and used deal-type views are held as separate layouts, this one and layoutVDPDealTypeUsed
   * further down, each with its own text and image. bind requires both to exist whichever one a
   * caller shows.
   */
  @NonNull
  public final LinearLayout layoutVDPDealTypeNew;

  @NonNull
  public final TextView textViewVDPPriceAnalysisTitle;

  /**
   * A plain View like the colour chips, so any widget under this id is accepted.
   */
  @NonNull
  public final View viewVDPPriceAnalysisDivider;

  /**
   * The binding attaches no click listener to this or to buttonVDPPrice; any handling has to be
   * set up outside this class.
   */
  @NonNull
  public final Button buttonVDPPaymentCustomize;

  @NonNull
  public final TextView textViewVDPPPaymentToggle;

  @NonNull
  public final TextView textViewVDPPaymentSubtitle;

  @NonNull
  public final TextView textViewVDPPaymentTerm;

  @NonNull
  public final TextView textViewVDPEngine;

  @NonNull
  public final TextView textViewVDPTransmission;

  @NonNull
  public final TextView textViewVDPMPG;

  @NonNull
  public final TextView textViewVDPSummaryPrice;

  @NonNull
  public final TextView textViewVDPSummaryExtColor;

  @NonNull
  public final TextView textViewVDPSummaryIntColor;

  @NonNull
  public final TextView textViewVDPSummaryEngine;

  @NonNull
  public final TextView textViewVDPSummaryDriveType;

  @NonNull
  public final TextView textViewVDPSummaryTransmission;

  @NonNull
  public final TextView textViewVDPSummaryVIN;

  @NonNull
  public final TextView textViewVDPSummaryStock;

  /**
   * Options and packages are spread over this container, the ListView further down and the total
   * and sum texts. The binding links none of them to each other, so filling and sizing them is
   * left to callers.
   */
  @NonNull
  public final LinearLayout layoutVDPOptionsPackages;

  @NonNull
  public final TextView textViewVDPFeaturesSpecs;

  @NonNull
  public final LinearLayout layoutVDPFeaturesSpecs;

  @NonNull
  public final LinearLayout layoutVDPSeeAllFeatures;

  /**
   * The dealer views from here to layoutVDPCallDealer are stored one by one; this class puts no
   * text in them and makes none of them clickable.
   */
  @NonNull
  public final TextView textViewVDPDealerDistance;

  @NonNull
  public final TextView textViewVDPDealerName;

  @NonNull
  public final TextView textViewVDPDealerInfoStreet;

  @NonNull
  public final TextView textViewVDPDealerInfoCityState;

  @NonNull
  public final TextView textViewVDPDealerInfoPhoneNumber;

  @NonNull
  public final LinearLayout layoutVDPDealerInfoCall;

  @NonNull
  public final LinearLayout layoutVDPCallDealer;

  @NonNull
  public final TextView textViewVDPRating;

  /**
   * Only the RatingBar reference is kept; its rating comes from the layout until a caller changes
   * it.
   */
  @NonNull
  public final RatingBar ratingBarVDP;

  @NonNull
  public final TextView textViewVDPReviewCount;

  /**
   * The disclaimer TextViews from here to vdpDisclaimerForStockPhotos are separate fields, so
   * callers can show or hide each one on its own.
   */
  @NonNull
  public final TextView vdpDisclaimerForNewVehicle;

  @NonNull
  public final TextView vdpDisclaimerAdditionalForNewVehicle;

  @NonNull
  public final TextView vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer;

  @NonNull
  public final TextView vdpDisclaimerAdditionalForUsedVehicle;

  @NonNull
  public final TextView vdpDisclaimerForUsedVehicle;

  @NonNull
  public final TextView vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer;

  @NonNull
  public final TextView vdpDisclaimerForStockPhotos;

  @NonNull
  public final LinearLayout layoutVDPDealTypeUsed;

  @NonNull
  public final TextView textViewVDPDealTypeNew;

  @NonNull
  public final ImageView imageViewVDPDealTypeNew;

  /**
   * Distinct from layoutVDPPASuggestedPrice above: two different ids and two different containers,
   * both of which bind requires.
   */
  @NonNull
  public final LinearLayout layoutVDPSuggestedPrice;

  @NonNull
  public final TextView textViewVDPDealTypeUsed;

  @NonNull
  public final ImageView imageViewVDPDealTypeUsed;

  /**
   * Typed exactly as Space, so a layout that replaces it with another widget under the same id
   * fails bind with ClassCastException.
   */
  @NonNull
  public final Space spaceVDPPricingLayout;

  @NonNull
  public final Button buttonVDPPrice;

  /**
   * Only the ProgressBar reference is kept; whether it shows at start is decided by the layout,
   * not here.
   */
  @NonNull
  public final ProgressBar progressBarVDP;

  @NonNull
  public final TextView textViewVDPPaymentDownPayment;

  @NonNull
  public final TextView textViewVDPPaymentTradeIn;

  @NonNull
  public final TextView textViewVDPPaymentAPR;

  @NonNull
  public final TextView textViewVDPSuggestedPrice;

  /**
   * The payment layouts and texts from here to textViewVDPPaymentTaxesFees are only stored views;
   * no total, monthly or fee figure is computed in this class.
   */
  @NonNull
  public final LinearLayout layoutVDPPaymentParent;

  @NonNull
  public final TextView textViewVDPPaymentEstimate;

  @NonNull
  public final TextView textViewVDPPaymentEstimateSubtitle;

  @NonNull
  public final LinearLayout layoutVDPLoan;

  @NonNull
  public final LinearLayout layoutVDPPaymentAPR;

  @NonNull
  public final TextView textViewVDPPaymentTotalPayment;

  @NonNull
  public final TextView textViewVDPPaymentMonthlyPayment;

  @NonNull
  public final TextView textViewVDPPaymentTaxesFees;

  @NonNull
  public final TextView textViewVDPOptionsPackagesTotal;

  /**
   * The binding sets no adapter on this ListView.
   */
  @NonNull
  public final ListView listViewVDPOptionsPackages;

  @NonNull
  public final TextView textViewVDPOptionsPackagesSum;

  @NonNull
  public final LinearLayout layoutVDPOptionTotal;

  /**
   * The last field; it matches the last lookup in bind and the last constructor argument.
   */
  @NonNull
  public final TextView vdpDisclaimerVisitorAgreement;

  private FragmentVehicleDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView textViewVDPGallery, @NonNull LinearLayout layoutVDPGallery,
      @NonNull ImageView imageViewVDPGallery, @NonNull LinearLayout layoutVDPDealerLocation,
      @NonNull LinearLayout layoutVDPTextDealer, @NonNull TextView textViewVDPPubState,
      @NonNull TextView textViewVDPMileage, @NonNull TextView textViewVDPSummaryMileage,
      @NonNull TextView textViewVDPSummaryMileageLabel, @NonNull View vdpColorChipExterior,
      @NonNull TextView textViewVDPColorChipExterior, @NonNull View vdpColorChipInterior,
      @NonNull TextView textViewVDPColorChipInterior, @NonNull TextView textViewVDPMMY,
      @NonNull TextView textViewVDPStyle, @NonNull TextView textViewVDPPrice,
      @NonNull TextView textViewVDPPriceLabel, @NonNull TextView textViewVDPDealerPrice,
      @NonNull TextView textViewVDPDealerPriceExp, @NonNull LinearLayout layoutVDPPASuggestedPrice,
      @NonNull LinearLayout layoutVDPDealerPrice, @NonNull LinearLayout layoutVDPPriceDetails,
      @NonNull TextView textViewVDPPASuggestedPrice, @NonNull TextView textViewVDPMarketAdj,
      @NonNull TextView textViewVDPDaysToSell, @NonNull LinearLayout layoutVDPEstimatedDaysToSell,
      @NonNull ImageView imageViewVDPFire, @NonNull WebView webviewVDP,
      @NonNull LinearLayout layoutVDPDealTypeNew, @NonNull TextView textViewVDPPriceAnalysisTitle,
      @NonNull View viewVDPPriceAnalysisDivider, @NonNull Button buttonVDPPaymentCustomize,
      @NonNull TextView textViewVDPPPaymentToggle, @NonNull TextView textViewVDPPaymentSubtitle,
      @NonNull TextView textViewVDPPaymentTerm, @NonNull TextView textViewVDPEngine,
      @NonNull TextView textViewVDPTransmission, @NonNull TextView textViewVDPMPG,
      @NonNull TextView textViewVDPSummaryPrice, @NonNull TextView textViewVDPSummaryExtColor,
      @NonNull TextView textViewVDPSummaryIntColor, @NonNull TextView textViewVDPSummaryEngine,
      @NonNull TextView textViewVDPSummaryDriveType,
      @NonNull TextView textViewVDPSummaryTransmission, @NonNull TextView textViewVDPSummaryVIN,
      @NonNull TextView textViewVDPSummaryStock, @NonNull LinearLayout layoutVDPOptionsPackages,
      @NonNull TextView textViewVDPFeaturesSpecs, @NonNull LinearLayout layoutVDPFeaturesSpecs,
      @NonNull LinearLayout layoutVDPSeeAllFeatures, @NonNull TextView textViewVDPDealerDistance,
      @NonNull TextView textViewVDPDealerName, @NonNull TextView textViewVDPDealerInfoStreet,
      @NonNull TextView textViewVDPDealerInfoCityState,
      @NonNull TextView textViewVDPDealerInfoPhoneNumber,
      @NonNull LinearLayout layoutVDPDealerInfoCall, @NonNull LinearLayout layoutVDPCallDealer,
      @NonNull TextView textViewVDPRating, @NonNull RatingBar ratingBarVDP,
      @NonNull TextView textViewVDPReviewCount, @NonNull TextView vdpDisclaimerForNewVehicle,
      @NonNull TextView vdpDisclaimerAdditionalForNewVehicle,
      @NonNull TextView vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer,
      @NonNull TextView vdpDisclaimerAdditionalForUsedVehicle,
      @NonNull TextView vdpDisclaimerForUsedVehicle,
      @NonNull TextView vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer,
      @NonNull TextView vdpDisclaimerForStockPhotos, @NonNull LinearLayout layoutVDPDealTypeUsed,
      @NonNull TextView textViewVDPDealTypeNew, @NonNull ImageView imageViewVDPDealTypeNew,
      @NonNull LinearLayout layoutVDPSuggestedPrice, @NonNull TextView textViewVDPDealTypeUsed,
      @NonNull ImageView imageViewVDPDealTypeUsed, @NonNull Space spaceVDPPricingLayout,
      @NonNull Button buttonVDPPrice, @NonNull ProgressBar progressBarVDP,
      @NonNull TextView textViewVDPPaymentDownPayment, @NonNull TextView textViewVDPPaymentTradeIn,
      @NonNull TextView textViewVDPPaymentAPR, @NonNull TextView textViewVDPSuggestedPrice,
      @NonNull LinearLayout layoutVDPPaymentParent, @NonNull TextView textViewVDPPaymentEstimate,
      @NonNull TextView textViewVDPPaymentEstimateSubtitle, @NonNull LinearLayout layoutVDPLoan,
      @NonNull LinearLayout layoutVDPPaymentAPR, @NonNull TextView textViewVDPPaymentTotalPayment,
      @NonNull TextView textViewVDPPaymentMonthlyPayment,
      @NonNull TextView textViewVDPPaymentTaxesFees,
      @NonNull TextView textViewVDPOptionsPackagesTotal,
      @NonNull ListView listViewVDPOptionsPackages, @NonNull TextView textViewVDPOptionsPackagesSum,
      @NonNull LinearLayout layoutVDPOptionTotal, @NonNull TextView vdpDisclaimerVisitorAgreement) {
    // Plain reference stores in declaration order. No view is checked, copied or changed here,
    // since bind has already done the checking.
    this.rootView = rootView;
    this.textViewVDPGallery = textViewVDPGallery;
    this.layoutVDPGallery = layoutVDPGallery;
    this.imageViewVDPGallery = imageViewVDPGallery;
    this.layoutVDPDealerLocation = layoutVDPDealerLocation;
    this.layoutVDPTextDealer = layoutVDPTextDealer;
    this.textViewVDPPubState = textViewVDPPubState;
    this.textViewVDPMileage = textViewVDPMileage;
    this.textViewVDPSummaryMileage = textViewVDPSummaryMileage;
    this.textViewVDPSummaryMileageLabel = textViewVDPSummaryMileageLabel;
    this.vdpColorChipExterior = vdpColorChipExterior;
    this.textViewVDPColorChipExterior = textViewVDPColorChipExterior;
    this.vdpColorChipInterior = vdpColorChipInterior;
    this.textViewVDPColorChipInterior = textViewVDPColorChipInterior;
    this.textViewVDPMMY = textViewVDPMMY;
    this.textViewVDPStyle = textViewVDPStyle;
    this.textViewVDPPrice = textViewVDPPrice;
    this.textViewVDPPriceLabel = textViewVDPPriceLabel;
    this.textViewVDPDealerPrice = textViewVDPDealerPrice;
    this.textViewVDPDealerPriceExp = textViewVDPDealerPriceExp;
    this.layoutVDPPASuggestedPrice = layoutVDPPASuggestedPrice;
    this.layoutVDPDealerPrice = layoutVDPDealerPrice;
    this.layoutVDPPriceDetails = layoutVDPPriceDetails;
    this.textViewVDPPASuggestedPrice = textViewVDPPASuggestedPrice;
    this.textViewVDPMarketAdj = textViewVDPMarketAdj;
    this.textViewVDPDaysToSell = textViewVDPDaysToSell;
    this.layoutVDPEstimatedDaysToSell = layoutVDPEstimatedDaysToSell;
    this.imageViewVDPFire = imageViewVDPFire;
    this.webviewVDP = webviewVDP;
    this.layoutVDPDealTypeNew = layoutVDPDealTypeNew;
    this.textViewVDPPriceAnalysisTitle = textViewVDPPriceAnalysisTitle;
    this.viewVDPPriceAnalysisDivider = viewVDPPriceAnalysisDivider;
    this.buttonVDPPaymentCustomize = buttonVDPPaymentCustomize;
    this.textViewVDPPPaymentToggle = textViewVDPPPaymentToggle;
    this.textViewVDPPaymentSubtitle = textViewVDPPaymentSubtitle;
    this.textViewVDPPaymentTerm = textViewVDPPaymentTerm;
    this.textViewVDPEngine = textViewVDPEngine;
    this.textViewVDPTransmission = textViewVDPTransmission;
    this.textViewVDPMPG = textViewVDPMPG;
    this.textViewVDPSummaryPrice = textViewVDPSummaryPrice;
    this.textViewVDPSummaryExtColor = textViewVDPSummaryExtColor;
    this.textViewVDPSummaryIntColor = textViewVDPSummaryIntColor;
    this.textViewVDPSummaryEngine = textViewVDPSummaryEngine;
    this.textViewVDPSummaryDriveType = textViewVDPSummaryDriveType;
    this.textViewVDPSummaryTransmission = textViewVDPSummaryTransmission;
    this.textViewVDPSummaryVIN = textViewVDPSummaryVIN;
    this.textViewVDPSummaryStock = textViewVDPSummaryStock;
    this.layoutVDPOptionsPackages = layoutVDPOptionsPackages;
    this.textViewVDPFeaturesSpecs = textViewVDPFeaturesSpecs;
    this.layoutVDPFeaturesSpecs = layoutVDPFeaturesSpecs;
    this.layoutVDPSeeAllFeatures = layoutVDPSeeAllFeatures;
    this.textViewVDPDealerDistance = textViewVDPDealerDistance;
    this.textViewVDPDealerName = textViewVDPDealerName;
    this.textViewVDPDealerInfoStreet = textViewVDPDealerInfoStreet;
    this.textViewVDPDealerInfoCityState = textViewVDPDealerInfoCityState;
    this.textViewVDPDealerInfoPhoneNumber = textViewVDPDealerInfoPhoneNumber;
    this.layoutVDPDealerInfoCall = layoutVDPDealerInfoCall;
    this.layoutVDPCallDealer = layoutVDPCallDealer;
    this.textViewVDPRating = textViewVDPRating;
    this.ratingBarVDP = ratingBarVDP;
    this.textViewVDPReviewCount = textViewVDPReviewCount;
    this.vdpDisclaimerForNewVehicle = vdpDisclaimerForNewVehicle;
    this.vdpDisclaimerAdditionalForNewVehicle = vdpDisclaimerAdditionalForNewVehicle;
    this.vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer = vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer;
    this.vdpDisclaimerAdditionalForUsedVehicle = vdpDisclaimerAdditionalForUsedVehicle;
    this.vdpDisclaimerForUsedVehicle = vdpDisclaimerForUsedVehicle;
    this.vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer = vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer;
    this.vdpDisclaimerForStockPhotos = vdpDisclaimerForStockPhotos;
    this.layoutVDPDealTypeUsed = layoutVDPDealTypeUsed;
    this.textViewVDPDealTypeNew = textViewVDPDealTypeNew;
    this.imageViewVDPDealTypeNew = imageViewVDPDealTypeNew;
    this.layoutVDPSuggestedPrice = layoutVDPSuggestedPrice;
    this.textViewVDPDealTypeUsed = textViewVDPDealTypeUsed;
    this.imageViewVDPDealTypeUsed = imageViewVDPDealTypeUsed;
    this.spaceVDPPricingLayout = spaceVDPPricingLayout;
    this.buttonVDPPrice = buttonVDPPrice;
    this.progressBarVDP = progressBarVDP;
    this.textViewVDPPaymentDownPayment = textViewVDPPaymentDownPayment;
    this.textViewVDPPaymentTradeIn = textViewVDPPaymentTradeIn;
    this.textViewVDPPaymentAPR = textViewVDPPaymentAPR;
    this.textViewVDPSuggestedPrice = textViewVDPSuggestedPrice;
    this.layoutVDPPaymentParent = layoutVDPPaymentParent;
    this.textViewVDPPaymentEstimate = textViewVDPPaymentEstimate;
    this.textViewVDPPaymentEstimateSubtitle = textViewVDPPaymentEstimateSubtitle;
    this.layoutVDPLoan = layoutVDPLoan;
    this.layoutVDPPaymentAPR = layoutVDPPaymentAPR;
    this.textViewVDPPaymentTotalPayment = textViewVDPPaymentTotalPayment;
    this.textViewVDPPaymentMonthlyPayment = textViewVDPPaymentMonthlyPayment;
    this.textViewVDPPaymentTaxesFees = textViewVDPPaymentTaxesFees;
    this.textViewVDPOptionsPackagesTotal = textViewVDPOptionsPackagesTotal;
    this.listViewVDPOptionsPackages = listViewVDPOptionsPackages;
    this.textViewVDPOptionsPackagesSum = textViewVDPOptionsPackagesSum;
    this.layoutVDPOptionTotal = layoutVDPOptionTotal;
    this.vdpDisclaimerVisitorAgreement = vdpDisclaimerVisitorAgreement;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scrolling methods on
   * the root without a cast; every call returns the same object.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * A shortcut with no parent and no attach. With a null parent the inflater has no parent type to
   * build layout params from, so the root's layout_ attributes are not turned into LayoutParams
   * until the root is added somewhere.
   */
  @NonNull
  public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, because attach true would return parent instead of the new
   * ScrollView, and bind's cast would then fail. Parent is still passed so the root gets
   * LayoutParams of the parent's type. When attachToParent is true, parent must be non-null, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_details, parent, false);
    if (attachToParent) {
      // Adding the root happens before bind runs, but bind searches only below the root, so
      // attaching does not widen the search.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView and builds the binding, or throws. rootView must be
   * the ScrollView root of this layout, such as the one inflate produces.
   */
  @NonNull
  public static FragmentVehicleDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is read only after a failed lookup, where it
    // names the missing view.
    int id;
    // Labeled block: any null result breaks out to the throw after the block, while full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // findChildViewById searches the descendants of rootView at any depth, so moving a view into
      // a nested layout does not affect bind. If two descendants share an id, the first one in
      // depth-first child order is returned.
      id = R.id.textViewVDPGallery;
      TextView textViewVDPGallery = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPGallery == null) {
        break missingId;
      }

      // Each lookup walks the subtree again, so bind makes 93 separate searches over the
      // ScrollView's tree.
      id = R.id.layoutVDPGallery;
      LinearLayout layoutVDPGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPGallery == null) {
        break missingId;
      }

      id = R.id.imageViewVDPGallery;
      ImageView imageViewVDPGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVDPGallery == null) {
        break missingId;
      }

      id = R.id.layoutVDPDealerLocation;
      LinearLayout layoutVDPDealerLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPDealerLocation == null) {
        break missingId;
      }

      id = R.id.layoutVDPTextDealer;
      LinearLayout layoutVDPTextDealer = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPTextDealer == null) {
        break missingId;
      }

      id = R.id.textViewVDPPubState;
      TextView textViewVDPPubState = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPubState == null) {
        break missingId;
      }

      // The seventh lookup; the worked example at the throw below follows a layout that fails
      // exactly here.
      id = R.id.textViewVDPMileage;
      TextView textViewVDPMileage = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPMileage == null) {
        break missingId;
      }

      id = R.id.textViewVDPSummaryMileage;
      TextView textViewVDPSummaryMileage = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPSummaryMileage == null) {
        break missingId;
      }

      id = R.id.textViewVDPSummaryMileageLabel;
      TextView textViewVDPSummaryMileageLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPSummaryMileageLabel == null) {
        break missingId;
      }

      // The generic result is cast to the variable's type at this assignment. With a plain View
      // target that cast always passes, so only a missing id can fail here.
      id = R.id.vdpColorChipExterior;
      View vdpColorChipExterior = ViewBindings.findChildViewById(rootView, id);
      if (vdpColorChipExterior == null) {
        break missingId;
      }

      id = R.id.textViewVDPColorChipExterior;
      TextView textViewVDPColorChipExterior = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPColorChipExterior == null) {
        break missingId;
      }

      id = R.id.vdpColorChipInterior;
      View vdpColorChipInterior = ViewBindings.findChildViewById(rootView, id);
      if (vdpColorChipInterior == null) {
        break missingId;
      }

      id = R.id.textViewVDPColorChipInterior;
      TextView textViewVDPColorChipInterior = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPColorChipInterior == null) {
        break missingId;
      }

      // With a TextView target, a widget under this id that is not a TextView throws
      // ClassCastException here. A Button would pass, since Button extends TextView.
      id = R.id.textViewVDPMMY;
      TextView textViewVDPMMY = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPMMY == null) {
        break missingId;
      }

      id = R.id.textViewVDPStyle;
      TextView textViewVDPStyle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPStyle == null) {
        break missingId;
      }

      id = R.id.textViewVDPPrice;
      TextView textViewVDPPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPrice == null) {
        break missingId;
      }

      id = R.id.textViewVDPPriceLabel;
      TextView textViewVDPPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPriceLabel == null) {
        break missingId;
      }

      id = R.id.textViewVDPDealerPrice;
      TextView textViewVDPDealerPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPDealerPrice == null) {
        break missingId;
      }

      id = R.id.textViewVDPDealerPriceExp;
      TextView textViewVDPDealerPriceExp = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPDealerPriceExp == null) {
        break missingId;
      }

      id = R.id.layoutVDPPASuggestedPrice;
      LinearLayout layoutVDPPASuggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPPASuggestedPrice == null) {
        break missingId;
      }

      id = R.id.layoutVDPDealerPrice;
      LinearLayout layoutVDPDealerPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPDealerPrice == null) {
        break missingId;
      }

      id = R.id.layoutVDPPriceDetails;
      LinearLayout layoutVDPPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPPriceDetails == null) {
        break missingId;
      }

      id = R.id.textViewVDPPASuggestedPrice;
      TextView textViewVDPPASuggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPASuggestedPrice == null) {
        break missingId;
      }

      id = R.id.textViewVDPMarketAdj;
      TextView textViewVDPMarketAdj = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPMarketAdj == null) {
        break missingId;
      }

      id = R.id.textViewVDPDaysToSell;
      TextView textViewVDPDaysToSell = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPDaysToSell == null) {
        break missingId;
      }

      id = R.id.layoutVDPEstimatedDaysToSell;
      LinearLayout layoutVDPEstimatedDaysToSell = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPEstimatedDaysToSell == null) {
        break missingId;
      }

      id = R.id.imageViewVDPFire;
      ImageView imageViewVDPFire = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVDPFire == null) {
        break missingId;
      }

      // Unlike a missing id, a wrong widget type here is not caught by the labeled block: the
      // ClassCastException leaves bind directly, and its message carries class names instead of
      // the resource name.
      id = R.id.webviewVDP;
      WebView webviewVDP = ViewBindings.findChildViewById(rootView, id);
      if (webviewVDP == null) {
        break missingId;
      }

      // Checked here, while its used counterpart is checked much later at layoutVDPDealTypeUsed,
      // because lookups follow field order, not the order of sections on the page.
      id = R.id.layoutVDPDealTypeNew;
      LinearLayout layoutVDPDealTypeNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPDealTypeNew == null) {
        break missingId;
      }

      id = R.id.textViewVDPPriceAnalysisTitle;
      TextView textViewVDPPriceAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPriceAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.viewVDPPriceAnalysisDivider;
      View viewVDPPriceAnalysisDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVDPPriceAnalysisDivider == null) {
        break missingId;
      }

      // A Button target, so a plain TextView under this id fails the cast even though a Button
      // would satisfy a TextView target.
      id = R.id.buttonVDPPaymentCustomize;
      Button buttonVDPPaymentCustomize = ViewBindings.findChildViewById(rootView, id);
      if (buttonVDPPaymentCustomize == null) {
        break missingId;
      }

      id = R.id.textViewVDPPPaymentToggle;
      TextView textViewVDPPPaymentToggle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPPaymentToggle == null) {
        break missingId;
      }

      id = R.id.textViewVDPPaymentSubtitle;
      TextView textViewVDPPaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPaymentSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewVDPPaymentTerm;
      TextView textViewVDPPaymentTerm = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPaymentTerm == null) {
        break missingId;
      }

      id = R.id.textViewVDPEngine;
      TextView textViewVDPEngine = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPEngine == null) {
        break missingId;
      }

      id = R.id.textViewVDPTransmission;
      TextView textViewVDPTransmission = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPTransmission == null) {
        break missingId;
      }

      id = R.id.textViewVDPMPG;
      TextView textViewVDPMPG = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPMPG == null) {
        break missingId;
      }

      id = R.id.textViewVDPSummaryPrice;
      TextView textViewVDPSummaryPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPSummaryPrice == null) {
        break missingId;
      }

      id = R.id.textViewVDPSummaryExtColor;
      TextView textViewVDPSummaryExtColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPSummaryExtColor == null) {
        break missingId;
      }

      id = R.id.textViewVDPSummaryIntColor;
      TextView textViewVDPSummaryIntColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPSummaryIntColor == null) {
        break missingId;
      }

      id = R.id.textViewVDPSummaryEngine;
      TextView textViewVDPSummaryEngine = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPSummaryEngine == null) {
        break missingId;
      }

      id = R.id.textViewVDPSummaryDriveType;
      TextView textViewVDPSummaryDriveType = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPSummaryDriveType == null) {
        break missingId;
      }

      id = R.id.textViewVDPSummaryTransmission;
      TextView textViewVDPSummaryTransmission = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPSummaryTransmission == null) {
        break missingId;
      }

      id = R.id.textViewVDPSummaryVIN;
      TextView textViewVDPSummaryVIN = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPSummaryVIN == null) {
        break missingId;
      }

      id = R.id.textViewVDPSummaryStock;
      TextView textViewVDPSummaryStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPSummaryStock == null) {
        break missingId;
      }

      // Each id is required on its own, whether or not it names a container, so a present
      // container does not excuse a missing view inside it or the other way round.
      id = R.id.layoutVDPOptionsPackages;
      LinearLayout layoutVDPOptionsPackages = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPOptionsPackages == null) {
        break missingId;
      }

      id = R.id.textViewVDPFeaturesSpecs;
      TextView textViewVDPFeaturesSpecs = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPFeaturesSpecs == null) {
        break missingId;
      }

      id = R.id.layoutVDPFeaturesSpecs;
      LinearLayout layoutVDPFeaturesSpecs = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPFeaturesSpecs == null) {
        break missingId;
      }

      id = R.id.layoutVDPSeeAllFeatures;
      LinearLayout layoutVDPSeeAllFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPSeeAllFeatures == null) {
        break missingId;
      }

      id = R.id.textViewVDPDealerDistance;
      TextView textViewVDPDealerDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPDealerDistance == null) {
        break missingId;
      }

      id = R.id.textViewVDPDealerName;
      TextView textViewVDPDealerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPDealerName == null) {
        break missingId;
      }

      id = R.id.textViewVDPDealerInfoStreet;
      TextView textViewVDPDealerInfoStreet = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPDealerInfoStreet == null) {
        break missingId;
      }

      id = R.id.textViewVDPDealerInfoCityState;
      TextView textViewVDPDealerInfoCityState = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPDealerInfoCityState == null) {
        break missingId;
      }

      id = R.id.textViewVDPDealerInfoPhoneNumber;
      TextView textViewVDPDealerInfoPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPDealerInfoPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layoutVDPDealerInfoCall;
      LinearLayout layoutVDPDealerInfoCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPDealerInfoCall == null) {
        break missingId;
      }

      id = R.id.layoutVDPCallDealer;
      LinearLayout layoutVDPCallDealer = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPCallDealer == null) {
        break missingId;
      }

      id = R.id.textViewVDPRating;
      TextView textViewVDPRating = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPRating == null) {
        break missingId;
      }

      id = R.id.ratingBarVDP;
      RatingBar ratingBarVDP = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarVDP == null) {
        break missingId;
      }

      id = R.id.textViewVDPReviewCount;
      TextView textViewVDPReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPReviewCount == null) {
        break missingId;
      }

      // The first of seven disclaimer lookups in a row, so a layout missing several disclaimers
      // reports only the first one.
      id = R.id.vdpDisclaimerForNewVehicle;
      TextView vdpDisclaimerForNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (vdpDisclaimerForNewVehicle == null) {
        break missingId;
      }

      id = R.id.vdpDisclaimerAdditionalForNewVehicle;
      TextView vdpDisclaimerAdditionalForNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (vdpDisclaimerAdditionalForNewVehicle == null) {
        break missingId;
      }

      id = R.id.vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer;
      TextView vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer == null) {
        break missingId;
      }

      id = R.id.vdpDisclaimerAdditionalForUsedVehicle;
      TextView vdpDisclaimerAdditionalForUsedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (vdpDisclaimerAdditionalForUsedVehicle == null) {
        break missingId;
      }

      id = R.id.vdpDisclaimerForUsedVehicle;
      TextView vdpDisclaimerForUsedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (vdpDisclaimerForUsedVehicle == null) {
        break missingId;
      }

      id = R.id.vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer;
      TextView vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer == null) {
        break missingId;
      }

      id = R.id.vdpDisclaimerForStockPhotos;
      TextView vdpDisclaimerForStockPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vdpDisclaimerForStockPhotos == null) {
        break missingId;
      }

      id = R.id.layoutVDPDealTypeUsed;
      LinearLayout layoutVDPDealTypeUsed = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPDealTypeUsed == null) {
        break missingId;
      }

      id = R.id.textViewVDPDealTypeNew;
      TextView textViewVDPDealTypeNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPDealTypeNew == null) {
        break missingId;
      }

      id = R.id.imageViewVDPDealTypeNew;
      ImageView imageViewVDPDealTypeNew = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVDPDealTypeNew == null) {
        break missingId;
      }

      id = R.id.layoutVDPSuggestedPrice;
      LinearLayout layoutVDPSuggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPSuggestedPrice == null) {
        break missingId;
      }

      id = R.id.textViewVDPDealTypeUsed;
      TextView textViewVDPDealTypeUsed = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPDealTypeUsed == null) {
        break missingId;
      }

      id = R.id.imageViewVDPDealTypeUsed;
      ImageView imageViewVDPDealTypeUsed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVDPDealTypeUsed == null) {
        break missingId;
      }

      // A Space target: a layout that swaps the Space for another view type fails the cast here
      // even though the id is present.
      id = R.id.spaceVDPPricingLayout;
      Space spaceVDPPricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceVDPPricingLayout == null) {
        break missingId;
      }

      id = R.id.buttonVDPPrice;
      Button buttonVDPPrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonVDPPrice == null) {
        break missingId;
      }

      id = R.id.progressBarVDP;
      ProgressBar progressBarVDP = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVDP == null) {
        break missingId;
      }

      id = R.id.textViewVDPPaymentDownPayment;
      TextView textViewVDPPaymentDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPaymentDownPayment == null) {
        break missingId;
      }

      id = R.id.textViewVDPPaymentTradeIn;
      TextView textViewVDPPaymentTradeIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPaymentTradeIn == null) {
        break missingId;
      }

      id = R.id.textViewVDPPaymentAPR;
      TextView textViewVDPPaymentAPR = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPaymentAPR == null) {
        break missingId;
      }

      id = R.id.textViewVDPSuggestedPrice;
      TextView textViewVDPSuggestedPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPSuggestedPrice == null) {
        break missingId;
      }

      // bind has no optional lookups, so a layout variant without these payment views cannot use
      // this binding at all.
      id = R.id.layoutVDPPaymentParent;
      LinearLayout layoutVDPPaymentParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPPaymentParent == null) {
        break missingId;
      }

      id = R.id.textViewVDPPaymentEstimate;
      TextView textViewVDPPaymentEstimate = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPaymentEstimate == null) {
        break missingId;
      }

      id = R.id.textViewVDPPaymentEstimateSubtitle;
      TextView textViewVDPPaymentEstimateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPaymentEstimateSubtitle == null) {
        break missingId;
      }

      id = R.id.layoutVDPLoan;
      LinearLayout layoutVDPLoan = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPLoan == null) {
        break missingId;
      }

      id = R.id.layoutVDPPaymentAPR;
      LinearLayout layoutVDPPaymentAPR = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPPaymentAPR == null) {
        break missingId;
      }

      id = R.id.textViewVDPPaymentTotalPayment;
      TextView textViewVDPPaymentTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPaymentTotalPayment == null) {
        break missingId;
      }

      id = R.id.textViewVDPPaymentMonthlyPayment;
      TextView textViewVDPPaymentMonthlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPaymentMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.textViewVDPPaymentTaxesFees;
      TextView textViewVDPPaymentTaxesFees = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPPaymentTaxesFees == null) {
        break missingId;
      }

      id = R.id.textViewVDPOptionsPackagesTotal;
      TextView textViewVDPOptionsPackagesTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPOptionsPackagesTotal == null) {
        break missingId;
      }

      // A ListView target; the list is found by its own id, and row views that an adapter creates
      // later are not part of this binding.
      id = R.id.listViewVDPOptionsPackages;
      ListView listViewVDPOptionsPackages = ViewBindings.findChildViewById(rootView, id);
      if (listViewVDPOptionsPackages == null) {
        break missingId;
      }

      id = R.id.textViewVDPOptionsPackagesSum;
      TextView textViewVDPOptionsPackagesSum = ViewBindings.findChildViewById(rootView, id);
      if (textViewVDPOptionsPackagesSum == null) {
        break missingId;
      }

      id = R.id.layoutVDPOptionTotal;
      LinearLayout layoutVDPOptionTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutVDPOptionTotal == null) {
        break missingId;
      }

      // The final lookup; passing it means all 93 views were found and the constructor call below
      // can run.
      id = R.id.vdpDisclaimerVisitorAgreement;
      TextView vdpDisclaimerVisitorAgreement = ViewBindings.findChildViewById(rootView, id);
      if (vdpDisclaimerVisitorAgreement == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups succeed, so a root of another type
      // fails with ClassCastException even when every child id is present. Arguments are
      // positional and must follow the constructor's order.
      return new FragmentVehicleDetailsBinding((ScrollView) rootView, textViewVDPGallery,
          layoutVDPGallery, imageViewVDPGallery, layoutVDPDealerLocation, layoutVDPTextDealer,
          textViewVDPPubState, textViewVDPMileage, textViewVDPSummaryMileage,
          textViewVDPSummaryMileageLabel, vdpColorChipExterior, textViewVDPColorChipExterior,
          vdpColorChipInterior, textViewVDPColorChipInterior, textViewVDPMMY, textViewVDPStyle,
          textViewVDPPrice, textViewVDPPriceLabel, textViewVDPDealerPrice,
          textViewVDPDealerPriceExp, layoutVDPPASuggestedPrice, layoutVDPDealerPrice,
          layoutVDPPriceDetails, textViewVDPPASuggestedPrice, textViewVDPMarketAdj,
          textViewVDPDaysToSell, layoutVDPEstimatedDaysToSell, imageViewVDPFire, webviewVDP,
          layoutVDPDealTypeNew, textViewVDPPriceAnalysisTitle, viewVDPPriceAnalysisDivider,
          buttonVDPPaymentCustomize, textViewVDPPPaymentToggle, textViewVDPPaymentSubtitle,
          textViewVDPPaymentTerm, textViewVDPEngine, textViewVDPTransmission, textViewVDPMPG,
          textViewVDPSummaryPrice, textViewVDPSummaryExtColor, textViewVDPSummaryIntColor,
          textViewVDPSummaryEngine, textViewVDPSummaryDriveType, textViewVDPSummaryTransmission,
          textViewVDPSummaryVIN, textViewVDPSummaryStock, layoutVDPOptionsPackages,
          textViewVDPFeaturesSpecs, layoutVDPFeaturesSpecs, layoutVDPSeeAllFeatures,
          textViewVDPDealerDistance, textViewVDPDealerName, textViewVDPDealerInfoStreet,
          textViewVDPDealerInfoCityState, textViewVDPDealerInfoPhoneNumber, layoutVDPDealerInfoCall,
          layoutVDPCallDealer, textViewVDPRating, ratingBarVDP, textViewVDPReviewCount,
          vdpDisclaimerForNewVehicle, vdpDisclaimerAdditionalForNewVehicle,
          vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer,
          vdpDisclaimerAdditionalForUsedVehicle, vdpDisclaimerForUsedVehicle,
          vdpDisclaimerForUsedVehiclePurchasePromiseDisclaimer, vdpDisclaimerForStockPhotos,
          layoutVDPDealTypeUsed, textViewVDPDealTypeNew, imageViewVDPDealTypeNew,
          layoutVDPSuggestedPrice, textViewVDPDealTypeUsed, imageViewVDPDealTypeUsed,
          spaceVDPPricingLayout, buttonVDPPrice, progressBarVDP, textViewVDPPaymentDownPayment,
          textViewVDPPaymentTradeIn, textViewVDPPaymentAPR, textViewVDPSuggestedPrice,
          layoutVDPPaymentParent, textViewVDPPaymentEstimate, textViewVDPPaymentEstimateSubtitle,
          layoutVDPLoan, layoutVDPPaymentAPR, textViewVDPPaymentTotalPayment,
          textViewVDPPaymentMonthlyPayment, textViewVDPPaymentTaxesFees,
          textViewVDPOptionsPackagesTotal, listViewVDPOptionsPackages,
          textViewVDPOptionsPackagesSum, layoutVDPOptionTotal, vdpDisclaimerVisitorAgreement);
    }
    // Runs only after a break, with id still holding the id from the failing step. For example, if
    // the first six lookups succeed and textViewVDPMileage is absent, id is
    // R.id.textViewVDPMileage, and getResourceName returns the full package:type/entry name ending
    // in id/textViewVDPMileage.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. A layout missing several views throws again for the
    // next one, in lookup order, once this one is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
