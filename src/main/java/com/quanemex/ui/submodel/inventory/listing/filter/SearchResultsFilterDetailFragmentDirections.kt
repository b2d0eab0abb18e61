/*
 * Builds the navigation actions that can be taken from the filter detail screen. A private data
 * class holds the search and aggregations for the action to the filter fragment; it exposes its
 * action id and packs both values into a Bundle whenever its arguments are read. The companion
 * offers a factory for that class and a set of global actions that forward their parameters
 * unchanged to SearchResultsNavigationDirections.
 */
package com.quanemex.ui.submodel.inventory.listing.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quanemex.R
import com.quanemex.SearchResultsNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb
import java.io.Serializable

/**
 * The private constructor means callers use only the companion functions.
 */
public class SearchResultsFilterDetailFragmentDirections private constructor() {
  /**
   * Data-class equality makes two actions with equal search and aggregations compare equal.
   */
  private data class ActionSearchResultsFilterDetailFragmentToSearchResultsFilterFragment(
    public val search: InventorySearch,
    public val aggregations: InventoryV5Aggregations,
  ) : NavDirections {
    /**
     * Fixed for every instance, so only the arguments differ between two actions.
     */
    public override val actionId: Int =
        R.id.action_searchResultsFilterDetailFragment_to_searchResultsFilterFragment

    /**
     * The getter builds a new Bundle on each read, so changing a returned bundle does not affect
     * later reads.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same precedence as elsewhere: Parcelable is tried before Serializable, based on the
        // declared class.
        if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
          result.putParcelable("search", this.search as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
          result.putSerializable("search", this.search as Serializable)
        } else {
          throw UnsupportedOperationException(InventorySearch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
          result.putParcelable("aggregations", this.aggregations as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java))
            {
          result.putSerializable("aggregations", this.aggregations as Serializable)
        } else {
          throw UnsupportedOperationException(InventoryV5Aggregations::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Only search and aggregations are packed, and no itemType is included for this
        // destination.
        return result
      }
  }

  public companion object {
    /**
     * response defaults to null, so only calcData must be given.
     */
    public fun actionGlobalCalculatorFragment(
      calcData: CalculatorDataHolder,
      response: InventoryV5CTAVinResponse? = null
    ): NavDirections = SearchResultsNavigationDirections.actionGlobalCalculatorFragment(calcData,
        response)

    /**
     * The numeric suffix separates this action from the one above: it takes a single optional
     * holder instead of a required calcData.
     */
    public fun actionGlobalCalculatorFragment1(holder: CalculatorDataHolder? = null): NavDirections
        = SearchResultsNavigationDirections.actionGlobalCalculatorFragment1(holder)

    public fun actionGlobalInsiderSignUpFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalInsiderSignUpFragment()

    public fun actionGlobalMakePickerFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * Both arguments are passed positionally, so their order must match the target function.
     */
    public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        SearchResultsNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        SearchResultsNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    public
        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections =
        SearchResultsNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every parameter defaults to null, so a call with no arguments is valid. The values are
     * forwarded positionally, so this order must match the target's parameter order.
     */
    public fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = SearchResultsNavigationDirections.actionGlobalSearchResultsNavigation(make,
        model, year, pubState, search, aggregations, submodelId)

    /**
     * vins is a single String, and whatever format the target expects is not checked here.
     */
    public fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        SearchResultsNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    public fun actionGlobalShopFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalShopFragment()

    /**
     * Only vin is required. imageUrl defaults to null and leadSubmitted defaults to false.
     */
    public fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = SearchResultsNavigationDirections.actionGlobalVehicleDetailsFragment(vin,
        imageUrl, leadSubmitted)

    /**
     * This is the only place that constructs the private action class; returning NavDirections
     * keeps that type hidden from callers.
     */
    public fun
        actionSearchResultsFilterDetailFragmentToSearchResultsFilterFragment(search: InventorySearch,
        aggregations: InventoryV5Aggregations): NavDirections =
        ActionSearchResultsFilterDetailFragmentToSearchResultsFilterFragment(search, aggregations)
  }
}
