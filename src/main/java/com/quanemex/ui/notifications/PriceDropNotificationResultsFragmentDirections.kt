package com.quanemex.ui.notifications

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * Exposes the app-wide global actions from this fragment's scope. Every function simply delegates
 * to MainNavigationDirections with its arguments unchanged.
 */
class PriceDropNotificationResultsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      trim: String? = null,
      `search`: InventorySearch? = null,
      `aggregations`: InventoryV5Aggregations? = null,
      sort: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(
        make,model,year,trim,search,aggregations,sort)


    fun actionGlobalPreProdCoreVehicleOverview(`submodel`: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    fun actionGlobalOverviewFragment(
      `ARGSUBMODEL`: SubModelDb,
      tab: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL,tab)


    /**
     * Two calculator actions exist. This one requires calcData and accepts optional VIN data,
     * while actionGlobalCalculatorFragment1 takes only an optional calcData.
     */
    fun actionGlobalCalculatorFragment(
      `calcData`: CalculatorDataHolder,
      `vinData`: InventoryV5CTAVinResponse? = null
    ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData,vinData)


    /**
     * The document passed here arrives as
     * PriceDropNotificationResultsFragmentArgs.notificationDocument on the destination.
     */
    fun actionGlobalPriceDropNotificationResultsFragment(`notificationDocument`: NotificationDocument):
        NavDirections = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)


    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      `stockId`: String? = null,
      fromSearchList: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin,stockId,fromSearchList)


    /**
     * vins is a single String, not a list.
     */
    fun actionGlobalSearchResultsNotificationsFragment(`vins`: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)


    fun actionGlobalCalculatorFragment1(`calcData`: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)


    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()


    fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()
  }
}
