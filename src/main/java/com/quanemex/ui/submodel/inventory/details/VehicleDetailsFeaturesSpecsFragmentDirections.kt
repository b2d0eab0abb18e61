/*
 * Offers the app's global navigation actions as NavDirections factories for the features and specs
 * screen. Each function passes its arguments, unchanged and in the same order, to the matching
 * function in MainNavigationDirections. That class alone decides the destination and how the
 * arguments are packed. The private constructor means the class is reached only through its
 * companion functions. Default values written here apply when a caller leaves an argument out,
 * before the call is delegated.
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

class VehicleDetailsFeaturesSpecsFragmentDirections private constructor() {
  companion object {
    /**
     * ctaVinResponse defaults to null, so a caller that has only calculator data can still build
     * this direction.
     */
    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    /**
     * Unlike actionGlobalCalculatorFragment, this one lets calcData itself be left out, in which
     * case null is forwarded.
     */
    fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    fun actionGlobalInsiderSignUpFragment(): NavDirections = MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * ARGSUBMODEL is required, while modelLinkCode defaults to null.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument): NavDirections
        = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * All seven parameters are nullable and default to null. For example, a call with only year =
     * "2020" forwards (null, null, "2020", null, null, null, null) in the order make, model, year,
     * pubState, search, aggregations, submodelId.
     */
    fun actionGlobalSearchResultsNavigation(make: String? = null, model: String? = null,
        year: String? = null, pubState: String? = null,
        search: InventorySearch? = null, aggregations: InventoryV5Aggregations? = null,
        submodelId: String? = null): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState, search, aggregations, submodelId)

    /**
     * Takes all the VINs as one required String; its format is left to MainNavigationDirections.
     */
    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Only vin is required. imageUrl defaults to null and leadSubmitted defaults to false.
     */
    fun actionGlobalVehicleDetailsFragment(vin: String, imageUrl: String? = null,
        leadSubmitted: Boolean = false): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)
  }
}
