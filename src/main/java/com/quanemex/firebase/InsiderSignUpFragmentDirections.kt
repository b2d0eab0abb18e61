/*
 * Builds the navigation actions offered from the insider sign-up screen. It has the same global
 * actions as the login screen, and each one passes its arguments unchanged to
 * MainNavigationDirections. The two sign-up-specific actions wrap a fixed action id in
 * ActionOnlyNavDirections, which carries no arguments. The private constructor and the lack of
 * fields mean callers only call the companion functions and hand the result to a NavController.
 */
package com.quanemex.firebase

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

class InsiderSignUpFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOverviewFragment(db: SubModelDb, modelLinkCode: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(db, modelLinkCode)

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * All seven parameters default to null, so callers name only the filters they have, for
     * example search alone, and the rest go through as null.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState, search,
        aggregations, submodelId)

    /**
     * A vin is mandatory. Leaving out imageUrl and leadSubmitted sends null and false to the
     * vehicle details destination.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    /**
     * This returns to login through the sign-up screen's own action id rather than a global
     * action. Its empty argument bundle means the login screen gets no prefilled values from here.
     */
    fun actionInsiderSignUpFragmentToInsiderLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_insiderSignUpFragment_to_insiderLoginFragment)

    fun actionGlobalCalculatorFragment1(holder: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(holder)

    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder, response: InventoryV5CTAVinResponse? = null):
        NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData, response)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    fun actionGlobalInsiderSignUpFragment(): NavDirections = MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    /**
     * This uses the action id local to the sign-up screen, paired with the login screen's action
     * that leads to the same destination.
     */
    fun actionInsiderSignUpFragmentToForYouFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_insiderSignUpFragment_to_forYouFragment)
  }
}
