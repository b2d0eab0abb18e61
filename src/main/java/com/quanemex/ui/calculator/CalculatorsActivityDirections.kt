/*
 * Gives the calculator screen's callers global navigation actions, each of which builds a
 * NavDirections by forwarding its arguments unchanged to the same-named function on
 * MainNavigationDirections. Nothing is stored, so calls can come in any order, and each call
 * returns a fresh result from the delegate.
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
 * The private constructor means the class cannot be instantiated, so the actions are only
 * reachable through the companion object.
 */
class CalculatorsActivityDirections private constructor() {
  public companion object {
    public fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * ARGSUBMODEL is required, while modelLinkCode may be left out and is then passed on as null.
     */
    public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    /**
     * Every filter defaults to null, so a call with no arguments forwards seven nulls in this same
     * order.
     */
    public fun actionGlobalSearchResultsNavigation(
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
     * Only vin is required; if omitted, leadSubmitted is passed on as false.
     */
    public fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

    public fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    /**
     * This variant requires non-null calcData, unlike actionGlobalCalculatorFragment1, which
     * accepts null and takes no CTA response.
     */
    public fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    public fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null):
        NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    /**
     * The vins value is forwarded as a single String without parsing.
     */
    public fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    public fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
        NotificationDocument): NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    public fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()
  }
}
