/*
 * Lists the main graph's global navigation actions for use from the price-drop results screen.
 * Each function passes its arguments unchanged, in the same order, to the matching function of
 * MainNavigationDirections and returns that NavDirections. The private constructor leaves the
 * companion functions as the only entry points. Defaults are set in these signatures and are
 * always passed on explicitly, so MainNavigationDirections' own defaults never apply to calls made
 * through here.
 */
package com.quanemex.ui.notifications

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

class PriceDropNotificationResultsFragmentDirections private constructor() {
  companion object {
    /**
     * Every search filter is optional and defaults to null; the three strings and two objects are
     * forwarded in the order make, model, year, pubState, search, aggregations, submodelId.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      `search`: InventorySearch? = null,
      `aggregations`: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(
        make,model,year,pubState,search,aggregations,submodelId)


    fun actionGlobalPreProdCoreVehicleOverview(`submodel`: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * ARGSUBMODEL is required, and modelLinkCode defaults to null.
     */
    fun actionGlobalOverviewFragment(
      `ARGSUBMODEL`: SubModelDb,
      modelLinkCode: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL,modelLinkCode)


    /**
     * Of the two calculator actions, this one requires calcData and takes an optional
     * ctaVinResponse; actionGlobalCalculatorFragment1 takes only an optional calcData.
     */
    fun actionGlobalCalculatorFragment(
      `calcData`: CalculatorDataHolder,
      `ctaVinResponse`: InventoryV5CTAVinResponse? = null
    ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData,ctaVinResponse)


    /**
     * Takes a non-null NotificationDocument, which matches the non-null argument that
     * PriceDropNotificationResultsFragmentArgs requires when it reads one back.
     */
    fun actionGlobalPriceDropNotificationResultsFragment(`notificationDocument`: NotificationDocument):
        NavDirections = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)


    /**
     * Only vin is required; imageUrl defaults to null and leadSubmitted to false.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      `imageUrl`: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin,imageUrl,leadSubmitted)


    /**
     * The vins are passed as a single String, not as a list.
     */
    fun actionGlobalSearchResultsNotificationsFragment(`vins`: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)


    fun actionGlobalCalculatorFragment1(`calcData`: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)


    /**
     * Takes no arguments, like actionGlobalShopFragment and actionGlobalMakePickerFragment.
     */
    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()


    fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()
  }
}
