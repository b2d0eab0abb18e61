/*
 * Builds the navigation actions available from the used-plus lead form screen. The one local
 * action, to vehicle details, is a private data class whose arguments Bundle packs the VIN and the
 * leadSubmitted flag. Every other factory passes its parameters unchanged to the matching
 * MainNavigationDirections factory, so those directions come from there. Callers use only the
 * companion functions, because the private constructor prevents instances.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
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
 * Private constructor: the class exists only to hold the companion factories.
 */
class UsedPlusLeadFormFragmentDirections private constructor() {
  /**
   * Because this is a data class, two actions with the same vin and flag compare equal.
   */
  private data class ActionUsedPlusLeadFormFragmentToVehicleDetailsFragment(
    val vin: String,
    val leadSubmitted: Boolean = false
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_usedPlusLeadFormFragment_to_vehicleDetailsFragment

    /**
     * Computed on each read, so a new Bundle is returned every time. leadSubmitted is always
     * written and is false when the caller gave no value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("vin", this.vin)
        result.putBoolean("leadSubmitted", this.leadSubmitted)
        return result
      }
  }

  companion object {
    /**
     * Returns the NavDirections interface type, which hides the private class. For example,
     * passing only "VIN1" yields the arguments vin=VIN1 and leadSubmitted=false.
     */
    fun actionUsedPlusLeadFormFragmentToVehicleDetailsFragment(vin: String,
        leadSubmitted: Boolean = false): NavDirections =
        ActionUsedPlusLeadFormFragmentToVehicleDetailsFragment(vin, leadSubmitted)

    fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * The upper-case parameter is passed by position, so renaming it here does not change the call
     * below.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        response: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, response)

    /**
     * This is a separate factory from actionGlobalCalculatorFragment above. It takes an optional
     * holder and has no response parameter.
     */
    fun actionGlobalCalculatorFragment1(holder: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(holder)

    fun actionGlobalVehicleDetailsFragment(
        vin: String,
        imageUrl: String? = null,
        leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

    /**
     * All seven filters default to null and are passed by position, so their order must match the
     * MainNavigationDirections signature.
     */
    fun actionGlobalSearchResultsNavigation(
        make: String? = null,
        model: String? = null,
        year: String? = null,
        pubState: String? = null,
        search: InventorySearch? = null,
        aggregations: InventoryV5Aggregations? = null,
        submodelId: String? = null
    ): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState, search,
            aggregations, submodelId)

    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument): NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument
        )
  }
}
