/*
 * Builds navigation directions for the settings screen as a holder with a private constructor,
 * whose companion returns NavDirections objects. One action leads from settings to the admin
 * screen. Every other function forwards its arguments unchanged to the matching global action in
 * MainNavigationDirections, so those global destinations can also be reached through this
 * settings-scoped object.
 */
package com.quanemex.ui.preference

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

class SettingsFragmentDirections private constructor() {
  companion object {
    /**
     * Carries only the action id and no arguments; SettingsFragment.showAdminScreen navigates by
     * this same id directly.
     */
    fun actionSettingsFragmentToAdminFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_adminFragment)

    /**
     * Calculator action that requires calculator data; the VIN response may be left null.
     */
    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    /**
     * A separate global calculator action in which even the calculator data may be omitted.
     */
    fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * The submodel is required and passed first; the link code defaults to null.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument): NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every filter defaults to null and is passed on by position, so the order must match the
     * forwarded function's parameters.
     */
    fun actionGlobalSearchResultsNavigation(
        make: String? = null,
        model: String? = null,
        year: String? = null,
        pubState: String? = null,
        search: InventorySearch? = null,
        aggregations: InventoryV5Aggregations? = null,
        submodelId: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState,
        search, aggregations, submodelId)

    /**
     * The VINs arrive as a single string.
     */
    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * leadSubmitted defaults to false when only a VIN is given.
     */
    fun actionGlobalVehicleDetailsFragment(
        vin: String,
        imageUrl: String? = null,
        leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)
  }
}
