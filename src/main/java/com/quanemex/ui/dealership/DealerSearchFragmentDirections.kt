/*
 * Builds the navigation requests that can be issued from the dealer search screen. The one local
 * action wraps a make name in a private data class whose Bundle stores it under the key
 * "makeName", the same key DealershipFragmentArgs reads back. Every other function forwards its
 * arguments unchanged to MainNavigationDirections, so callers can reach the global actions through
 * this class. The private constructor leaves only the companion functions usable.
 */
package com.quanemex.ui.dealership

import android.os.Bundle

import androidx.navigation.NavDirections

import com.quanemex.MainNavigationDirections
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

class DealerSearchFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same make name compare equal; arguments builds a fresh
   * Bundle on each read.
   */
  private data class ActionDealerSearchFragmentToDealershipFragment(
    val makeName: String
  ) : NavDirections {
    /**
     * This id must name an action leaving the dealer search destination, otherwise the navigation
     * controller rejects the request.
     */
    override val actionId: Int = R.id.action_dealerSearchFragment_to_dealershipFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("makeName", this.makeName)
      return result
    }
  }

  companion object {
    /**
     * Called by DealerSearchFragment.onUserLocationProvided with the selected Make's name.
     */
    fun actionDealerSearchFragmentToDealershipFragment(makeName: String): NavDirections =
        ActionDealerSearchFragmentToDealershipFragment(makeName)

    fun actionGlobalPriceDropNotificationResultsFragment(
      notificationDocument: NotificationDocument
    ): NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    /**
     * Omitted optional arguments take this function's defaults and are passed on explicitly, so
     * the defaults declared on MainNavigationDirections are not used.
     */
    fun actionGlobalCalculatorFragment(
      calcData: CalculatorDataHolder,
      ctaVinResponse: InventoryV5CTAVinResponse? = null
    ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData,
        ctaVinResponse)

    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL,
        modelLinkCode)

    fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    /**
     * A separate entry from actionGlobalCalculatorFragment, taking only optional calculator data
     * and no VIN response.
     */
    fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    /**
     * All seven arguments are optional and passed through in the same order.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(
        make,
        model,
        year,
        pubState,
        search,
        aggregations,
        submodelId
    )

    /**
     * leadSubmitted is false when omitted, and imageUrl is null.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections =
        MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
        leadSubmitted)

    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()
  }
}
