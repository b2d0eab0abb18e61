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
 * This class is never instantiated; its companion only exposes the global actions that are
 * reachable from this screen.
 */
class NewUsedPickerFragmentDirections private constructor() {
  companion object {
    /**
     * Each function forwards to the MainNavigationDirections action of the same name, with the
     * arguments unchanged and in the same order.
     */
    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        response: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, response)

    /**
     * This is a separate global action from the one above, and its holder may be omitted.
     */
    fun actionGlobalCalculatorFragment1(holder: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(holder)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()

    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, extra: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, extra)

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
        NotificationDocument): NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every search filter is optional. Callers can pass only what they know, such as make and zip,
     * and the rest stays null.
     */
    fun actionGlobalSearchResultsNavigation(make: String? = null, model: String? = null,
        trim: String? = null, zip: String? = null, search: InventorySearch? = null,
        aggregations: InventoryV5Aggregations? = null, sortBy: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, trim, zip, search,
            aggregations, sortBy)

    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Only vin is required; extra defaults to null and flag to false.
     */
    fun actionGlobalVehicleDetailsFragment(vin: String, extra: String? = null,
        flag: Boolean = false): NavDirections =
        MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, extra, flag)
  }
}
