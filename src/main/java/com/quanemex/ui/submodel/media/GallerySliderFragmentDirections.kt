/*
 * Gives the gallery screen the app's global navigation actions: each function returns the
 * NavDirections built by the same-named MainNavigationDirections function, passing every argument
 * through unchanged and in the same order. The private constructor leaves the companion functions
 * as the only entry point, and the Kotlin default values let callers omit optional arguments.
 */
package com.quanemex.ui.submodel.media

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

class GallerySliderFragmentDirections private constructor() {
    companion object {
        /**
         * Only calcData is required; response defaults to null.
         */
        fun actionGlobalCalculatorFragment(
          calcData: CalculatorDataHolder,
          response: InventoryV5CTAVinResponse? = null
        ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData, response)

        /**
         * A second calculator action whose single data holder is optional and defaults to null.
         */
        fun actionGlobalCalculatorFragment1(calculatorDataHolder: CalculatorDataHolder? = null):
            NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment1(calculatorDataHolder)

        /**
         * Takes no arguments, so the action carries no data.
         */
        fun actionGlobalInsiderSignUpFragment(): NavDirections = MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()

        /**
         * Only the submodel is required; modelLinkCode defaults to null.
         */
        fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
            MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

        /**
         * The submodel is required and has no default.
         */
        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
            MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        /**
         * Requires the notification document that the price-drop results are opened for.
         */
        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument): NavDirections =
            MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        /**
         * Every search field defaults to null, so a call with no arguments is valid; named
         * arguments avoid mixing up the string parameters make, model, year, pubState and
         * subModelId.
         */
        fun actionGlobalSearchResultsNavigation(
          make: String? = null,
          model: String? = null,
          year: String? = null,
          pubState: String? = null,
          advancedSearchRequest: InventorySearch? = null,
          aggregations: InventoryV5Aggregations? = null,
          subModelId: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState,
            advancedSearchRequest, aggregations, subModelId)

        /**
         * vins is one required string with no default.
         */
        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
            MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

        /**
         * Only vin is required; leadSubmitted defaults to false and imageUrl to null.
         */
        fun actionGlobalVehicleDetailsFragment(
          vin: String,
          imageUrl: String? = null,
          leadSubmitted: Boolean = false
        ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)
    }
}
