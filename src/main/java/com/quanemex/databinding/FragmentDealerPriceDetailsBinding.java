/*
 * Gives typed access to the fragment_dealer_price_details view tree: ten TextViews, two
 * LinearLayouts and two RecyclerViews under a ScrollView root. Both inflate overloads build the
 * tree from the layout resource and pass its root to bind. Bind looks up each required child by id
 * and hands all of them to the private constructor. An instance therefore exists only when all
 * fourteen children were found and the root is a ScrollView.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * Binding for fragment_dealer_price_details: a ScrollView root holding the price breakdown rows
 * and the two incentive lists.
 */
public final class FragmentDealerPriceDetailsBinding implements ViewBinding {
  /**
   * The only private field. Callers reach it through getRoot, which narrows ViewBinding's View
   * return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field below, this is set once by the constructor from a view that bind found
   * under the root, so it is never null on a constructed binding.
   */
  @NonNull
  public final TextView textViewDealerPriceMSRP;

  @NonNull
  public final TextView textViewDealerPriceDealerPrice;

  @NonNull
  public final TextView textViewDealerPriceDealerPriceExpDate;

  @NonNull
  public final TextView textViewDealerPriceProcFee;

  @NonNull
  public final TextView textViewDealerPriceManFeeTitle;

  @NonNull
  public final LinearLayout layoutDealerPriceManFees;

  @NonNull
  public final TextView textViewDealerPriceDestFee;

  @NonNull
  public final LinearLayout layoutDealerPriceYourSavings;

  @NonNull
  public final TextView textViewDealerPriceSavings;

  @NonNull
  public final TextView textViewDealerPriceTotalPrice;

  @NonNull
  public final TextView textViewDealerPriceIncentivesTitle;

  /**
   * The binding attaches no adapter or layout manager to either list; both RecyclerViews are as
   * the layout inflated them.
   */
  @NonNull
  public final RecyclerView recyclerViewDealerPriceIncentives;

  @NonNull
  public final TextView textViewDealerPriceIncludedIncentivesTitle;

  @NonNull
  public final RecyclerView recyclerViewDealerPriceIncludedIncentives;

  /**
   * Private, so bind is the only way to get an instance. Parameters arrive in the same order in
   * which bind looks the views up.
   */
  private FragmentDealerPriceDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView textViewDealerPriceMSRP, @NonNull TextView textViewDealerPriceDealerPrice,
      @NonNull TextView textViewDealerPriceDealerPriceExpDate,
      @NonNull TextView textViewDealerPriceProcFee,
      @NonNull TextView textViewDealerPriceManFeeTitle,
      @NonNull LinearLayout layoutDealerPriceManFees, @NonNull TextView textViewDealerPriceDestFee,
      @NonNull LinearLayout layoutDealerPriceYourSavings,
      @NonNull TextView textViewDealerPriceSavings, @NonNull TextView textViewDealerPriceTotalPrice,
      @NonNull TextView textViewDealerPriceIncentivesTitle,
      @NonNull RecyclerView recyclerViewDealerPriceIncentives,
      @NonNull TextView textViewDealerPriceIncludedIncentivesTitle,
      @NonNull RecyclerView recyclerViewDealerPriceIncludedIncentives) {
    this.rootView = rootView;
    this.textViewDealerPriceMSRP = textViewDealerPriceMSRP;
    this.textViewDealerPriceDealerPrice = textViewDealerPriceDealerPrice;
    this.textViewDealerPriceDealerPriceExpDate = textViewDealerPriceDealerPriceExpDate;
    this.textViewDealerPriceProcFee = textViewDealerPriceProcFee;
    this.textViewDealerPriceManFeeTitle = textViewDealerPriceManFeeTitle;
    this.layoutDealerPriceManFees = layoutDealerPriceManFees;
    this.textViewDealerPriceDestFee = textViewDealerPriceDestFee;
    this.layoutDealerPriceYourSavings = layoutDealerPriceYourSavings;
    this.textViewDealerPriceSavings = textViewDealerPriceSavings;
    this.textViewDealerPriceTotalPrice = textViewDealerPriceTotalPrice;
    this.textViewDealerPriceIncentivesTitle = textViewDealerPriceIncentivesTitle;
    this.recyclerViewDealerPriceIncentives = recyclerViewDealerPriceIncentives;
    this.textViewDealerPriceIncludedIncentivesTitle = textViewDealerPriceIncludedIncentivesTitle;
    this.recyclerViewDealerPriceIncludedIncentives = recyclerViewDealerPriceIncludedIncentives;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentDealerPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView with a NullPointerException,
   * because nothing checks parent first.
   */
  @NonNull
  public static FragmentDealerPriceDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params and the addView below does the attaching. This keeps the returned View the inflated
    // root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_dealer_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerPriceDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the id of the failed lookup is still in scope
    // after break.
    int id;
    // Example: if textViewDealerPriceProcFee were absent, the first three lookups succeed and the
    // fourth breaks with id equal to R.id.textViewDealerPriceProcFee. The ten lookups after it
    // never run.
    missingId: {
      id = R.id.textViewDealerPriceMSRP;
      TextView textViewDealerPriceMSRP = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerPriceMSRP == null) {
        break missingId;
      }

      id = R.id.textViewDealerPriceDealerPrice;
      TextView textViewDealerPriceDealerPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerPriceDealerPrice == null) {
        break missingId;
      }

      id = R.id.textViewDealerPriceDealerPriceExpDate;
      TextView textViewDealerPriceDealerPriceExpDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerPriceDealerPriceExpDate == null) {
        break missingId;
      }

      id = R.id.textViewDealerPriceProcFee;
      TextView textViewDealerPriceProcFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerPriceProcFee == null) {
        break missingId;
      }

      id = R.id.textViewDealerPriceManFeeTitle;
      TextView textViewDealerPriceManFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerPriceManFeeTitle == null) {
        break missingId;
      }

      id = R.id.layoutDealerPriceManFees;
      LinearLayout layoutDealerPriceManFees = ViewBindings.findChildViewById(rootView, id);
      if (layoutDealerPriceManFees == null) {
        break missingId;
      }

      id = R.id.textViewDealerPriceDestFee;
      TextView textViewDealerPriceDestFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerPriceDestFee == null) {
        break missingId;
      }

      id = R.id.layoutDealerPriceYourSavings;
      LinearLayout layoutDealerPriceYourSavings = ViewBindings.findChildViewById(rootView, id);
      if (layoutDealerPriceYourSavings == null) {
        break missingId;
      }

      id = R.id.textViewDealerPriceSavings;
      TextView textViewDealerPriceSavings = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerPriceSavings == null) {
        break missingId;
      }

      id = R.id.textViewDealerPriceTotalPrice;
      TextView textViewDealerPriceTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerPriceTotalPrice == null) {
        break missingId;
      }

      id = R.id.textViewDealerPriceIncentivesTitle;
      TextView textViewDealerPriceIncentivesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerPriceIncentivesTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewDealerPriceIncentives;
      RecyclerView recyclerViewDealerPriceIncentives = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDealerPriceIncentives == null) {
        break missingId;
      }

      id = R.id.textViewDealerPriceIncludedIncentivesTitle;
      TextView textViewDealerPriceIncludedIncentivesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealerPriceIncludedIncentivesTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewDealerPriceIncludedIncentives;
      RecyclerView recyclerViewDealerPriceIncludedIncentives = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDealerPriceIncludedIncentives == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast assumes a ScrollView
      // root, and any other root type throws ClassCastException here.
      return new FragmentDealerPriceDetailsBinding((ScrollView) rootView, textViewDealerPriceMSRP,
          textViewDealerPriceDealerPrice, textViewDealerPriceDealerPriceExpDate,
          textViewDealerPriceProcFee, textViewDealerPriceManFeeTitle, layoutDealerPriceManFees,
          textViewDealerPriceDestFee, layoutDealerPriceYourSavings, textViewDealerPriceSavings,
          textViewDealerPriceTotalPrice, textViewDealerPriceIncentivesTitle,
          recyclerViewDealerPriceIncentives, textViewDealerPriceIncludedIncentivesTitle,
          recyclerViewDealerPriceIncludedIncentives);
    }
    // Java keeps labels and local variables in separate namespaces, so this String can reuse the
    // label's name. getResourceName turns the numeric id into its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException instead of a partly filled binding; in the example above,
    // its message ends in id/textViewDealerPriceProcFee.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
