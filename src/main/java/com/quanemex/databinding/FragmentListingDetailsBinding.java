/*
 * Binds the fragment_listing_details layout, whose root is a LinearLayout, to typed fields for its
 * FrameLayout holders, an inner content LinearLayout and a ScrollView. Inflation and binding
 * follow one path: inflate creates the tree, and bind resolves the ten ids under the root before
 * constructing the instance, so no field is ever null. bind can also be used alone on a tree
 * inflated elsewhere. A missing id stops bind with a NullPointerException naming the first one
 * absent in lookup order.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentListingDetailsBinding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns it typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout containerDealerInfo;

  @NonNull
  public final FrameLayout containerPhotoFragment;

  @NonNull
  public final FrameLayout containerPricing;

  @NonNull
  public final FrameLayout containerVehicleEquipment;

  @NonNull
  public final FrameLayout containerVehicleHighlights;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout listingDetailNativeAdContainerBot;

  @NonNull
  public final FrameLayout listingDetailNativeAdContainerTop;

  @NonNull
  public final ScrollView scrollViewListingDetails;

  /**
   * Private so that all eleven references come from bind after each lookup has passed.
   */
  private FragmentListingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout containerDealerInfo,
      @NonNull FrameLayout containerPhotoFragment, @NonNull FrameLayout containerPricing,
      @NonNull FrameLayout containerVehicleEquipment,
      @NonNull FrameLayout containerVehicleHighlights, @NonNull LinearLayout content,
      @NonNull FrameLayout listingDetailNativeAdContainerBot,
      @NonNull FrameLayout listingDetailNativeAdContainerTop,
      @NonNull ScrollView scrollViewListingDetails) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.containerDealerInfo = containerDealerInfo;
    this.containerPhotoFragment = containerPhotoFragment;
    this.containerPricing = containerPricing;
    this.containerVehicleEquipment = containerVehicleEquipment;
    this.containerVehicleHighlights = containerVehicleHighlights;
    this.content = content;
    this.listingDetailNativeAdContainerBot = listingDetailNativeAdContainerBot;
    this.listingDetailNativeAdContainerTop = listingDetailNativeAdContainerTop;
    this.scrollViewListingDetails = scrollViewListingDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root has no parent layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the parent shape the root's layout
    // parameters without the inflater returning the parent in place of the root.
    View root = inflater.inflate(R.layout.fragment_listing_details, parent, false);
    if (attachToParent) {
      // Manual attach; callers passing true must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below can name the one that failed.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Some ids use underscores while their fields use camel case, so container_dealer_info in
      // the layout maps to containerDealerInfo here; searching the layout for the field name will
      // not find it.
      id = R.id.container_dealer_info;
      FrameLayout containerDealerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerDealerInfo == null) {
        break missingId;
      }

      id = R.id.container_photo_fragment;
      FrameLayout containerPhotoFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoFragment == null) {
        break missingId;
      }

      id = R.id.container_pricing;
      FrameLayout containerPricing = ViewBindings.findChildViewById(rootView, id);
      if (containerPricing == null) {
        break missingId;
      }

      id = R.id.container_vehicle_equipment;
      FrameLayout containerVehicleEquipment = ViewBindings.findChildViewById(rootView, id);
      if (containerVehicleEquipment == null) {
        break missingId;
      }

      id = R.id.container_vehicle_highlights;
      FrameLayout containerVehicleHighlights = ViewBindings.findChildViewById(rootView, id);
      if (containerVehicleHighlights == null) {
        break missingId;
      }

      // A LinearLayout nested under the root, distinct from rootView itself.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.listingDetailNativeAdContainerBot;
      FrameLayout listingDetailNativeAdContainerBot = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailNativeAdContainerBot == null) {
        break missingId;
      }

      id = R.id.listingDetailNativeAdContainerTop;
      FrameLayout listingDetailNativeAdContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailNativeAdContainerTop == null) {
        break missingId;
      }

      id = R.id.scrollViewListingDetails;
      ScrollView scrollViewListingDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewListingDetails == null) {
        break missingId;
      }

      // Runs only once all ten lookups succeed; if the layout's root is not a LinearLayout, the
      // cast throws ClassCastException.
      return new FragmentListingDetailsBinding((LinearLayout) rootView, adContainer,
          containerDealerInfo, containerPhotoFragment, containerPricing, containerVehicleEquipment,
          containerVehicleHighlights, content, listingDetailNativeAdContainerBot,
          listingDetailNativeAdContainerTop, scrollViewListingDetails);
    }
    // Converts the last id tried, which is the first one missing, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
