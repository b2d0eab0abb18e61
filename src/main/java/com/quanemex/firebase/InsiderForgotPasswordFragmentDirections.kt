/*
 * Builds navigation directions for leaving the forgot-password screen, each as a NavDirections
 * value for a NavController. All but one of the companion functions forward their arguments as
 * they are to the matching function in MainNavigationDirections. The remaining action is local to
 * this screen: it wraps a fixed id in ActionOnlyNavDirections without arguments and is the route
 * InsiderForgotPasswordFragment takes back to login after a reset email is sent.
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
 * With a private constructor, the class is only used through its companion functions.
 */
class InsiderForgotPasswordFragmentDirections private constructor() {
  companion object {
    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Used by the forgot-password screen once the reset email call reports success; it sends no
     * arguments.
     */
    fun actionInsiderForgotPasswordFragmentToInsiderLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_insiderForgotPasswordFragment_to_insiderLoginFragment)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    /**
     * Only vin is required. Omitted values pass imageUrl as null and leadSubmitted as false.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

    /**
     * The calculator data is required and the CTA response defaults to null.
     */
    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
      ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * All seven search values default to null; a caller that passes only year, for example, sends
     * null for make, model and the rest.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null,
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(
    make, model, year, pubState, search, aggregations, submodelId)

    /**
     * The submodel must be given; modelLinkCode is null when left out.
     */
    fun actionGlobalOverviewFragment(
      ARGSUBMODEL: SubModelDb,
      modelLinkCode: String? = null,
    ): NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    /**
     * Both the holder and the whole argument list are optional here, unlike
     * actionGlobalCalculatorFragment, which needs calcData.
     */
    fun actionGlobalCalculatorFragment1(calculatorDataHolder: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calculatorDataHolder)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument): NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * The vins argument is a single String that is passed on without change.
     */
    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)
  }
}
