/*
 * Exposes navigation actions as companion functions. Each one passes its arguments unchanged and
 * in order to the function of the same name on MainNavigationDirections, then returns the
 * NavDirections that call gives back. No state is kept, so the calls may come in any order. The
 * default values here let callers leave out optional arguments without repeating them at each call
 * site.
 */
package com.quanemex

import androidx.navigation.NavDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The private constructor blocks instances, so these functions can only be reached through the
 * companion object.
 */
public class SearchResultsNavigationDirections private constructor() {
  public companion object {
    public fun actionGlobalCalculatorFragment(
      calcData: CalculatorDataHolder,
      response: InventoryV5CTAVinResponse? = null,
    ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData, response)

    /**
     * Unlike the function above, calcData here is nullable and defaults to null, so this variant
     * can be called with no arguments at all.
     */
    public fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections
        = MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    public fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    public fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    public fun
        actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every parameter defaults to null, so a bare call is valid. Five of them are String? and are
     * passed by position, so swapping their order here or on the target would still compile but
     * would mix up values such as make and model.
     */
    public fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null,
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(
        make,
        model,
        year,
        pubState,
        search,
        aggregations,
        submodelId
    )

    public fun
        actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    public fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Only vin is required, and leadSubmitted is false unless the caller gives it.
     */
    public fun
        actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false,
    ): NavDirections =
        MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
        leadSubmitted)
  }
}
