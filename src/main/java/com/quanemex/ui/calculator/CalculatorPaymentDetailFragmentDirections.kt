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
 * Not instantiable. Every action delegates unchanged to MainNavigationDirections, so the arguments
 * and defaults here must match those global actions.
 */
class CalculatorPaymentDetailFragmentDirections private constructor() {
  companion object {
    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Only ARGSUBMODEL is required; vin defaults to null.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, vin: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, vin)

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    /**
     * holder may be omitted here, unlike actionGlobalCalculatorFragment below, where calcData is
     * required.
     */
    fun actionGlobalCalculatorFragment1(holder: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(holder)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * Only vin is required; dealerId defaults to null and useCtaVinApi to false.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      dealerId: String? = null,
      useCtaVinApi: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, dealerId,
        useCtaVinApi)

    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    /**
     * Every parameter defaults to null, so a call with no arguments is valid.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      trim: String? = null,
      zipCode: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      sortBy: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, trim,
        zipCode, search, aggregations, sortBy)

    fun actionGlobalCalculatorFragment(
      calcData: CalculatorDataHolder,
      vehicle: InventoryV5CTAVinResponse? = null
    ): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, vehicle)
  }
}
