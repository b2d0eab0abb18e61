/*
 * Gives typed references to the views of the frag_dealership_detail layout so callers need no id
 * lookups of their own. Both inflate overloads end in bind, which finds eight required descendants
 * by id and passes them with the root to the private constructor. bind also works on a tree
 * inflated elsewhere. All fields are final, so a binding describes only the tree it was made from,
 * and a missing view shows up as an exception from bind rather than as a null field.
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

public final class FragDealershipDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealershipAddress;

  @NonNull
  public final TextView dealershipDistance;

  @NonNull
  public final LinearLayout dealershipInfo;

  @NonNull
  public final TextView dealershipName;

  @NonNull
  public final TextView dealershipPhoneNumber;

  @NonNull
  public final RatingBar dealershipRating;

  @NonNull
  public final LinearLayout dealershipSecondaryInfo;

  @NonNull
  public final LinearLayout linearLayoutDealershipReviews;

  private FragDealershipDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealershipAddress, @NonNull TextView dealershipDistance,
      @NonNull LinearLayout dealershipInfo, @NonNull TextView dealershipName,
      @NonNull TextView dealershipPhoneNumber, @NonNull RatingBar dealershipRating,
      @NonNull LinearLayout dealershipSecondaryInfo,
      @NonNull LinearLayout linearLayoutDealershipReviews) {
    this.rootView = rootView;
    this.dealershipAddress = dealershipAddress;
    this.dealershipDistance = dealershipDistance;
    this.dealershipInfo = dealershipInfo;
    this.dealershipName = dealershipName;
    this.dealershipPhoneNumber = dealershipPhoneNumber;
    this.dealershipRating = dealershipRating;
    this.dealershipSecondaryInfo = dealershipSecondaryInfo;
    this.linearLayoutDealershipReviews = linearLayoutDealershipReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDealershipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout
    // params, so whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDealershipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so here the parent only shapes the layout
    // params and the addView below does the attaching. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.frag_dealership_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDealershipDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the id it searched for, so the first
    // missing view in this order is the one reported. For example, if dealership_name and
    // dealership_rating are both absent, only dealership_name is named.
    missingId: {
      id = R.id.dealership_address;
      TextView dealershipAddress = ViewBindings.findChildViewById(rootView, id);
      if (dealershipAddress == null) {
        break missingId;
      }

      id = R.id.dealership_distance;
      TextView dealershipDistance = ViewBindings.findChildViewById(rootView, id);
      if (dealershipDistance == null) {
        break missingId;
      }

      id = R.id.dealership_info;
      LinearLayout dealershipInfo = ViewBindings.findChildViewById(rootView, id);
      if (dealershipInfo == null) {
        break missingId;
      }

      id = R.id.dealership_name;
      TextView dealershipName = ViewBindings.findChildViewById(rootView, id);
      if (dealershipName == null) {
        break missingId;
      }

      id = R.id.dealership_phone_number;
      TextView dealershipPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (dealershipPhoneNumber == null) {
        break missingId;
      }

      id = R.id.dealership_rating;
      RatingBar dealershipRating = ViewBindings.findChildViewById(rootView, id);
      if (dealershipRating == null) {
        break missingId;
      }

      id = R.id.dealership_secondary_info;
      LinearLayout dealershipSecondaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (dealershipSecondaryInfo == null) {
        break missingId;
      }

      id = R.id.linearLayoutDealershipReviews;
      LinearLayout linearLayoutDealershipReviews = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDealershipReviews == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragDealershipDetailBinding((LinearLayout) rootView, dealershipAddress,
          dealershipDistance, dealershipInfo, dealershipName, dealershipPhoneNumber,
          dealershipRating, dealershipSecondaryInfo, linearLayoutDealershipReviews);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is what the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
