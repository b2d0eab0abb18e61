/*
 * Builds the NavDirections used to leave the dealer price details screen. Most companion functions
 * forward their arguments and defaults unchanged to the matching global action in
 * MainNavigationDirections. The one action specific to this screen, to the incentive detail
 * screen, is built here by a private data class that packs four strings into a Bundle.
 * IncentiveDetailFragment reads those four strings back by the same key names, so the names must
 * stay the same on both sides.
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
 * The private constructor means no instance can be made; callers use only the companion functions.
 */
class DealerPriceDetailsFragmentDirections private constructor() {
    /**
     * As a data class, two actions built from equal strings compare equal.
     */
    private data class ActionDealerPriceDetailsFragmentToIncentiveDetailFragment(
        val restrictions: String,
        val bonus: String,
        val startDate: String,
        val endDate: String
    ) : NavDirections {
        /**
         * This id selects the navigation action, and the arguments Bundle below is what the
         * destination receives.
         */
        override val actionId: Int = R.id.action_dealerPriceDetailsFragment_to_incentiveDetailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("restrictions", this.restrictions)
                result.putString("bonus", this.bonus)
                result.putString("startDate", this.startDate)
                result.putString("endDate", this.endDate)
                return result
            }
    }

    companion object {
        /**
         * ctaVinResponse defaults to null, so callers that only have calculator data can pass
         * calcData alone.
         */
        fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder, ctaVinResponse:
        InventoryV5CTAVinResponse? = null): NavDirections =
                MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

        /**
         * This variant takes only calcData, which may also be left out and then goes through as
         * null.
         */
        fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null):
                NavDirections =
                MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

        fun actionGlobalInsiderSignUpFragment(): NavDirections =
                MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        fun actionGlobalMakePickerFragment(): NavDirections =
                MainNavigationDirections.actionGlobalMakePickerFragment()

        /**
         * modelLinkCode is optional; only the submodel is required.
         */
        fun actionGlobalOverviewFragment(
            ARGSUBMODEL: SubModelDb,
            modelLinkCode: String? = null
        ): NavDirections =
                MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
                MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
        NotificationDocument): NavDirections =
                MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        /**
         * All seven parameters default to null, so callers name only what they have; for example
         * actionGlobalSearchResultsNavigation(make = "A") passes null for the other six.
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
            MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState, search, aggregations, submodelId)

        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
                MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        fun actionGlobalShopFragment(): NavDirections =
                MainNavigationDirections.actionGlobalShopFragment()

        /**
         * leadSubmitted defaults to false and imageUrl to null, so a VIN alone is enough.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            imageUrl: String? = null,
            leadSubmitted: Boolean = false
        ): NavDirections =
                MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

        /**
         * This is the only way to create the private action class, and it returns the object typed
         * as NavDirections, so callers never see the class itself.
         */
        fun actionDealerPriceDetailsFragmentToIncentiveDetailFragment(
            restrictions: String,
            bonus: String,
            startDate: String,
            endDate: String
        ): NavDirections = ActionDealerPriceDetailsFragmentToIncentiveDetailFragment(restrictions,
            bonus, startDate, endDate)
    }
}
