/*
 * Builds the navigation actions that start from the filter-sort screen. One private data class
 * carries the local action to the filter screen: it gives the destination id and packs search and
 * aggregations into a Bundle under the same keys that SearchResultsFilterSortFragmentArgs reads.
 * The other companion functions forward their arguments unchanged to
 * SearchResultsNavigationDirections, so the global actions are reachable from this screen with the
 * same defaults. Callers use only the companion, because the class cannot be instantiated.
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
 * The private constructor leaves the companion functions as the only way in.
 */
class SearchResultsFilterSortFragmentDirections private constructor() {
  /**
   * Kept private so callers see only NavDirections; as a data class, two actions with equal
   * arguments compare equal.
   */
  private data class ActionSearchResultsFilterSortFragmentToSearchResultsFilterFragment(
    val search: InventorySearch,
    val aggregations: InventoryV5Aggregations
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_searchResultsFilterSortFragment_to_searchResultsFilterFragment

    override val arguments: Bundle
      /**
       * Silences the warning that these casts cannot succeed; each cast runs only after
       * isAssignableFrom has confirmed the type.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new bundle is built on each read of arguments, so changes a caller makes to one bundle
        // do not affect later reads.
        val result = Bundle()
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
     * The only action defined locally; both arguments are required because the destination reads
     * them as non-null.
     */
    fun actionSearchResultsFilterSortFragmentToSearchResultsFilterFragment(
      search: InventorySearch,
      aggregations: InventoryV5Aggregations
    ): NavDirections =
        ActionSearchResultsFilterSortFragmentToSearchResultsFilterFragment(search, aggregations)

    /**
     * Every parameter defaults to null, so the global search results action can be opened with no
     * arguments.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = SearchResultsNavigationDirections.actionGlobalSearchResultsNavigation(make,
        model, year, pubState, search, aggregations, submodelId)

    fun actionGlobalShopFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalShopFragment()

    fun actionGlobalMakePickerFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalMakePickerFragment()

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections =
        SearchResultsNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        SearchResultsNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    /**
     * ARGSUBMODEL is required, while modelLinkCode may be left out.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
        NavDirections = SearchResultsNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL,
        modelLinkCode)

    /**
     * Two calculator actions exist: this one requires calcData, while
     * actionGlobalCalculatorFragment1 accepts an optional data value.
     */
    fun actionGlobalCalculatorFragment(
      calcData: CalculatorDataHolder,
      ctaVinResponse: InventoryV5CTAVinResponse? = null
    ): NavDirections =
        SearchResultsNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    fun actionGlobalCalculatorFragment1(data: CalculatorDataHolder? = null): NavDirections =
        SearchResultsNavigationDirections.actionGlobalCalculatorFragment1(data)

    /**
     * Only vin is required; leadSubmitted defaults to false and imageUrl to null.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = SearchResultsNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
        leadSubmitted)

    /**
     * vins is passed as a single String.
     */
    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        SearchResultsNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)
  }
}
