/*
 * Supplies NavDirections factories for the year picker screen, each matching one global navigation
 * action. Every function forwards its arguments unchanged to the function of the same name on
 * MainNavigationDirections. The private constructor leaves the companion as the only way to reach
 * these functions. Defaults declared here apply whenever a caller omits an argument.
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

class YearPickerFragmentDirections private constructor() {
  companion object {
    /**
     * calcData is required and ctaVinResponse defaults to null.
     */
    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    /**
     * This separate entry point takes calcData as optional and has no VIN response, so it can be
     * called with no calculator data at all.
     */
    fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * The parameter name ARGSUBMODEL is kept as it stands; the submodel is required and
     * modelLinkCode defaults to null.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections
        = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every parameter is optional, so calling this with no arguments forwards seven nulls: make,
     * model, year, pubState, search, aggregations and submodelId.
     */
    fun actionGlobalSearchResultsNavigation(make: String? = null, model: String? = null, year: String?
        = null, pubState: String? = null, search: InventorySearch? = null, aggregations:
        InventoryV5Aggregations? = null, submodelId: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState,
        search, aggregations, submodelId)

    /**
     * vins is a single required String, passed through as given.
     */
    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Only vin is required; imageUrl defaults to null and leadSubmitted to false.
     */
    fun actionGlobalVehicleDetailsFragment(vin: String, imageUrl: String? = null,
        leadSubmitted: Boolean = false): NavDirections =
        MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)
  }
}
