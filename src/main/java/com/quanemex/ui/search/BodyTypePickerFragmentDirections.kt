/*
 * Each companion function builds a NavDirections by passing its arguments unchanged, in the same
 * order, to the same-named function on MainNavigationDirections, so this screen can start any
 * global navigation action. Nothing is stored; the defaults for optional arguments are restated
 * here, and the values they give are passed on explicitly.
 */
package com.quanemex.ui.search

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class BodyTypePickerFragmentDirections private constructor() {
  companion object {
    /**
     * calcData is required, while ctaVinResponse may be left out and is then passed on as null.
     */
    public fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder, ctaVinResponse:
        InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    /**
     * Unlike the previous function, every argument is optional here, so this one can be called
     * with no arguments at all and passes on a null calcData.
     */
    public fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null):
        NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    public fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    public fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    public fun
        actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every argument is nullable with a null default, so callers can pass any subset by name; for
     * example, giving only make and year passes null for the other five.
     */
    public fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model,
        year, pubState, search, aggregations, submodelId)

    public fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    public fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    /**
     * vin is the only required argument; leaving out the others passes on a null imageUrl and a
     * leadSubmitted of false.
     */
    public fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
        leadSubmitted)
  }
}
