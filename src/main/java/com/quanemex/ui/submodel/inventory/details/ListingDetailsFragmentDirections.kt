/*
 * Lists the global navigation actions reachable from the listing details screen. Each companion
 * function passes its arguments unchanged to MainNavigationDirections and returns the result as
 * NavDirections. No action here belongs to this screen alone, so this file builds no argument
 * Bundle itself. The private constructor leaves the companion functions as the only entry point.
 */
package com.quanemex.ui.submodel.inventory.details

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

class ListingDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * ARGSUBMODEL is required, while modelLinkCode defaults to null.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * Every parameter defaults to null, so named arguments let a caller set only some filters, for
     * example make and year, leaving the other five null.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model,
        year, pubState, search, aggregations, submodelId)

    /**
     * Only vin is required; imageUrl defaults to null and leadSubmitted to false.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
        leadSubmitted)

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb):
        NavDirections = MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    /**
     * All VINs are passed together as one String.
     */
    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    /**
     * The whole NotificationDocument is forwarded as the single argument.
     */
    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * calcData must be given, while ctaRes is optional and defaults to null.
     */
    fun actionGlobalCalculatorFragment(
      calcData: CalculatorDataHolder,
      ctaRes: InventoryV5CTAVinResponse? = null
    ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData,
        ctaRes)

    /**
     * This is a distinct action from actionGlobalCalculatorFragment. It takes a nullable holder
     * that defaults to null, so calling it with no arguments is allowed.
     */
    fun actionGlobalCalculatorFragment1(calculatorDataHolder: CalculatorDataHolder? = null):
        NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment1(calculatorDataHolder)
  }
}
