/*
 * Builds the navigation actions offered from the insider login screen as NavDirections values that
 * a NavController can follow. Each global action passes its arguments unchanged to
 * MainNavigationDirections and returns what that produces, so any argument handling happens there.
 * The three login-specific actions wrap a fixed action id from R in ActionOnlyNavDirections, which
 * carries no arguments. Nothing here keeps state: a caller builds one direction and passes it to
 * navigate.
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

/**
 * The private constructor blocks instances, so callers reach every action through the companion,
 * for example InsiderLoginFragmentDirections.actionInsiderLoginFragmentToForYouFragment().
 */
class InsiderLoginFragmentDirections private constructor() {
  companion object {
    fun actionGlobalOverviewFragment(db: SubModelDb, modelLinkCode: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(db, modelLinkCode)

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * Every filter defaults to null. A caller that knows only make and year can pass those two by
     * name, and the other five reach MainNavigationDirections as null.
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
     * Only vin is required; leadSubmitted stays false unless the caller sets it.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    /**
     * This action targets the login screen's own sign-up action id instead of the global sign-up
     * action further down. It passes an empty argument bundle.
     */
    fun actionInsiderLoginFragmentToInsiderSignUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_insiderLoginFragment_to_insiderSignUpFragment)

    fun actionInsiderLoginFragmentToInsiderForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_insiderLoginFragment_to_insiderForgotPasswordFragment)

    /**
     * This is separate from actionGlobalCalculatorFragment below. Here the holder is optional,
     * while that action requires calcData and makes only the response optional.
     */
    fun actionGlobalCalculatorFragment1(holder: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(holder)

    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder, response: InventoryV5CTAVinResponse? = null):
        NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData, response)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    fun actionGlobalInsiderSignUpFragment(): NavDirections = MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    /**
     * This uses the login-specific action id, so whatever navigation options the graph sets on
     * that action apply instead of those of a global route.
     */
    fun actionInsiderLoginFragmentToForYouFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_insiderLoginFragment_to_forYouFragment)
  }
}
