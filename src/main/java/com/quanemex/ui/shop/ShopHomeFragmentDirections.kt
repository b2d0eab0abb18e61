/*
 * Supplies the NavDirections the shop home screen can navigate with, as functions on a companion
 * object of a class that cannot be instantiated. Each global action passes its arguments and
 * defaults straight through to MainNavigationDirections. The two local actions wrap an action id
 * in ActionOnlyNavDirections and carry no arguments. ShopHomeFragment uses the search-results
 * action and both local actions.
 */
package com.quanemex.ui.shop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The constructor is private, so callers use the companion functions and never create an instance.
 */
class ShopHomeFragmentDirections private constructor() {
  companion object {
    /**
     * Requires calculator data; the VIN response is optional and defaults to null.
     */
    public fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder, ctaVinResponse:
        InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    /**
     * Variant whose calculator data may be left out entirely.
     */
    public fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null):
        NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    public fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    public fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * Requires the submodel; the link code defaults to null.
     */
    public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode:
        String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    public fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
        NotificationDocument): NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every argument is optional and defaults to null, so callers name only the ones they need;
     * ShopHomeFragment passes just search.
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

    public fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    public fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Only the VIN is required; imageUrl defaults to null and leadSubmitted to false.
     */
    public fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(
        vin,
        imageUrl,
        leadSubmitted
    )

    /**
     * Local action with no arguments; the target comes from the action id.
     */
    public fun actionShopHomeFragmentToBodyTypePickerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shopHomeFragment_to_bodyTypePickerFragment)

    /**
     * Same form as the body-type action, used for the make/model button.
     */
    public fun actionShopHomeFragmentToShopFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shopHomeFragment_to_shopFragment)
  }
}
