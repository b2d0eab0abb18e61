/*
 * Gives the new/used picker screen a set of navigation actions, each forwarding to the function of
 * the same name in MainNavigationDirections. Every function passes its arguments through unchanged
 * and returns the NavDirections it gets back. The only logic here is the default values, which let
 * callers leave optional arguments out.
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
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class NewUsedPickerFragmentDirections private constructor() {
  companion object {
    /**
     * ctaVinResponse defaults to null, so a caller with only calculator data can omit it; calcData
     * is required here.
     */
    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    /**
     * This is a separate global action from the one above, and its calcData may be omitted.
     */
    fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * ARGSUBMODEL is required, while modelLinkCode may be left out and is then forwarded as null.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    /**
     * The submodel is required, and there is no optional argument.
     */
    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    /**
     * The notification document is required and forwarded as is.
     */
    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
        NotificationDocument): NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every search filter is optional. Callers can pass only what they know, such as make and pubState,
     * and the rest stays null.
     */
    fun actionGlobalSearchResultsNavigation(make: String? = null, model: String? = null,
        year: String? = null, pubState: String? = null, search: InventorySearch? = null,
        aggregations: InventoryV5Aggregations? = null, submodelId: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState, search,
            aggregations, submodelId)

    /**
     * vins is a single required String, forwarded without any parsing or splitting.
     */
    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Only vin is required; imageUrl defaults to null and leadSubmitted to false.
     */
    fun actionGlobalVehicleDetailsFragment(vin: String, imageUrl: String? = null,
        leadSubmitted: Boolean = false): NavDirections =
        MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)
  }
}
