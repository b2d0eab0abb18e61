/*
 * Gives the appraisals screen its navigation actions by forwarding each call, with the same
 * arguments, to the matching function on MainNavigationDirections and returning the NavDirections
 * it builds. No state is kept, so each result depends only on the arguments passed in.
 */
package com.quanemex.ui.appraisal

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The private constructor means the class is never instantiated; its functions are reached only
 * through the companion object, as in AppraisalsFragmentDirections.actionGlobalShopFragment().
 */
class AppraisalsFragmentDirections private constructor() {
  companion object {
    /**
     * calcData defaults to null, so a call with no arguments forwards a null holder, unlike
     * actionGlobalCalculatorFragment below, whose holder is required.
     */
    public fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections
        = MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    public fun actionGlobalInsiderSignUpFragment(): NavDirections = MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    public fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()

    public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    public fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * All seven filters default to null, so a caller can name any subset, for example make and
     * year only, and the rest reach MainNavigationDirections as null.
     */
    public fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState, search, aggregations, submodelId)

    public fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    public fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Only vin is required; when the others are left out, imageUrl is forwarded as null and
     * leadSubmitted as false.
     */
    public fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

    public fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder, ctaVinResponse:
        InventoryV5CTAVinResponse? = null): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData,
        ctaVinResponse)
  }
}
