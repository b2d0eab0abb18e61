/*
 * Builds the navigation directions used when leaving the range picker screen. One action is local:
 * it carries a search and its aggregations to the filter screen. Its argument bundle is rebuilt on
 * every read, and each value is stored as Parcelable or Serializable depending on which interface
 * its declared class implements. Every other factory in the companion object forwards unchanged to
 * SearchResultsNavigationDirections, so these global actions behave exactly like the ones that
 * class returns.
 */
package com.quanemex.ui.submodel.inventory.details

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
 * The private constructor prevents instances, so callers use only the companion factory functions.
 */
class SearchResultsFilterRangePickerFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal search and aggregations compare equal, and the
   * navigation framework receives them as equivalent directions.
   */
  private data class ActionSearchResultsFilterRangePickerFragmentToSearchResultsFilterFragment(
    val search: InventorySearch,
    val aggregations: InventoryV5Aggregations
  ) : NavDirections {
    /**
     * This id has to name an action in the navigation graph, or navigating with these directions
     * fails at runtime.
     */
    override val actionId: Int =
        R.id.action_searchResultsFilterRangePickerFragment_to_searchResultsFilterFragment

    /**
     * Each read builds a new Bundle, so changes made to one returned bundle do not affect later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test runs against the declared class, not the runtime object, so the branch is the
        // same for every instance; Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
          result.putParcelable("search", this.search as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
          result.putSerializable("search", this.search as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the directions object is
          // constructed.
          throw UnsupportedOperationException(InventorySearch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The same selection is made for the aggregations, which are stored under the key
        // "aggregations".
        if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
          result.putParcelable("aggregations", this.aggregations as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
          result.putSerializable("aggregations", this.aggregations as Serializable)
        } else {
          throw UnsupportedOperationException(InventoryV5Aggregations::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  companion object {
    /**
     * The VIN response defaults to null, so callers with only calculator data can omit it.
     */
    public fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        inventoryV5CTAVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        SearchResultsNavigationDirections.actionGlobalCalculatorFragment(calcData,
        inventoryV5CTAVinResponse)

    public fun actionGlobalCalculatorFragment1(data: CalculatorDataHolder? = null): NavDirections =
        SearchResultsNavigationDirections.actionGlobalCalculatorFragment1(data)

    public fun actionGlobalInsiderSignUpFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalInsiderSignUpFragment()

    public fun actionGlobalMakePickerFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalMakePickerFragment()

    public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
        NavDirections = SearchResultsNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL,
        modelLinkCode)

    public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        SearchResultsNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    public fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections = SearchResultsNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every parameter defaults to null, so a call with no arguments opens search results with
     * nothing preset.
     */
    public fun actionGlobalSearchResultsNavigation(makeName: String? = null, modelName: String? =
        null, year: String? = null, pubState: String? = null, searchCriteria:
        InventorySearch? = null, aggregations: InventoryV5Aggregations? = null, submodelId:
        String? = null): NavDirections =
        SearchResultsNavigationDirections.actionGlobalSearchResultsNavigation(makeName, modelName,
        year, pubState, searchCriteria, aggregations, submodelId)

    public fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        SearchResultsNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    public fun actionGlobalShopFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalShopFragment()

    /**
     * leadSubmitted defaults to false when the caller does not say a lead was sent.
     */
    public fun actionGlobalVehicleDetailsFragment(vin: String, imageUrl: String? = null,
        leadSubmitted: Boolean = false): NavDirections =
        SearchResultsNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
        leadSubmitted)

    public fun
        /**
         * This is the only place the private action class is created, and both arguments must be
         * non-null.
         */
        actionSearchResultsFilterRangePickerFragmentToSearchResultsFilterFragment(search:
        InventorySearch, aggregations: InventoryV5Aggregations): NavDirections =
        ActionSearchResultsFilterRangePickerFragmentToSearchResultsFilterFragment(search,
        aggregations)
  }
}
