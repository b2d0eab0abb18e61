/*
 * Builds NavDirections for navigation that starts from MoreNavigationFragment. The actionGlobal
 * functions pass their arguments unchanged to the matching MainNavigationDirections builders, so
 * defaults declared here, such as a null ctaVinResponse, are passed on explicitly. Each
 * actionMoreNavigationFragmentTo function wraps a single action id in ActionOnlyNavDirections,
 * which carries no arguments. The constructor is private, so callers use only the companion
 * functions.
 */
package com.quanemex.ui.more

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

class MoreNavigationFragmentDirections private constructor() {
  companion object {
    /**
     * calcData is required here, while ctaVinResponse may be left out and is then passed as null.
     */
    fun actionGlobalCalculatorFragment(
    calcData: CalculatorDataHolder,
      ctaVinResponse: InventoryV5CTAVinResponse? = null
    ) = MainNavigationDirections.actionGlobalCalculatorFragment(calcData,
          ctaVinResponse)

    /**
     * Unlike actionGlobalCalculatorFragment, calcData may be omitted here and is then passed as
     * null.
     */
    fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null) =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    fun actionGlobalInsiderSignUpFragment() =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalMakePickerFragment() = MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * The submodel is required and modelLinkCode defaults to null. Both are forwarded in the same
     * order.
     */
    fun actionGlobalOverviewFragment(
      ARGSUBMODEL: SubModelDb,
      modelLinkCode: String? = null
    ) = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    fun actionGlobalPreProdCoreVehicleOverview(
      submodel: SubModelDb
    ) = MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalPriceDropNotificationResultsFragment(
      notificationDocument: NotificationDocument
    ) = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every filter defaults to null, so a call with no arguments still yields directions.
     * Arguments go on in the declared order: make, model, year, pubState, search, aggregations,
     * submodelId. Named arguments keep the several String parameters from being swapped.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ) = MainNavigationDirections.actionGlobalSearchResultsNavigation(
        make, model, year, pubState, search, aggregations, submodelId)

    /**
     * vins is a single required String and is forwarded as given.
     */
    fun actionGlobalSearchResultsNotificationsFragment(
      vins: String
    ) = MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalShopFragment() = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * leadSubmitted defaults to false when the caller does not set it.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ) = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin,
          imageUrl, leadSubmitted)

    /**
     * The action ids here are the ones MoreNavigationFragment passes straight to navigate. These
     * wrappers reach the same destinations through a NavDirections object instead.
     */
    fun actionMoreNavigationFragmentToAppraisalsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreNavigationFragment_to_appraisalsFragment)

    fun actionMoreNavigationFragmentToCalculatorsActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreNavigationFragment_to_calculatorsActivity)

    fun actionMoreNavigationFragmentToCanItFitActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreNavigationFragment_to_canItFitActivity)

    fun actionMoreNavigationFragmentToDealerSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreNavigationFragment_to_dealerSearchFragment)

    fun actionMoreNavigationFragmentToMakePickerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreNavigationFragment_to_makePickerFragment)

    fun actionMoreNavigationFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_moreNavigationFragment_to_settingsFragment)
  }
}
