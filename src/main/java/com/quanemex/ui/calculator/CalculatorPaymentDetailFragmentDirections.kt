/*
 * Provides the global navigation actions reachable from the calculator payment-detail screen. Each
 * function builds a NavDirections by passing its arguments unchanged to the function of the same
 * name on MainNavigationDirections. No state is kept. The returned NavDirections is what a
 * NavController navigates with.
 */
package com.quanemex.ui.calculator

import androidx.navigation.NavDirections

import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The private constructor prevents instances, so every action is reached through the companion
 * object.
 */
class CalculatorPaymentDetailFragmentDirections private constructor() {
  companion object {
    /**
     * Takes no arguments, so the destination receives no navigation arguments from here.
     */
    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Only ARGSUBMODEL is required; modelLinkCode defaults to null.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    /**
     * The submodel argument is required and has no default.
     */
    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    /**
     * calcData may be omitted here, unlike actionGlobalCalculatorFragment below, where calcData is
     * required.
     */
    fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    /**
     * The notificationDocument argument has no default, so it must always be supplied.
     */
    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * Only vin is required; imageUrl defaults to null and leadSubmitted to false.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
        leadSubmitted)

    /**
     * The vins argument is a single String and must be supplied.
     */
    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    /**
     * All seven arguments default to null, so a call with no arguments is valid and forwards null
     * for every search filter.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year,
        pubState, search, aggregations, submodelId)

    /**
     * Unlike actionGlobalCalculatorFragment1, calcData here cannot be null. Only ctaVinResponse is
     * optional and defaults to null.
     */
    fun actionGlobalCalculatorFragment(
      calcData: CalculatorDataHolder,
      ctaVinResponse: InventoryV5CTAVinResponse? = null
    ): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)
  }
}
