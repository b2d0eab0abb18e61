/*
 * Lists the navigation actions that the overview screen can start. Each one forwards its arguments
 * unchanged to the function of the same name in MainNavigationDirections and returns the
 * NavDirections it gets back. The private constructor leaves the companion functions as the only
 * way in. The defaults for optional arguments are declared here and passed along explicitly.
 */
package com.quanemex.ui.submodel.overview

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

class OverviewFragmentDirections private constructor() {
    companion object {
        /**
         * This takes the same two values that OverviewFragmentArgs carries, with the link code
         * defaulting to null.
         */
        fun actionGlobalOverviewFragment(
            ARGSUBMODEL: SubModelDb,
            modelLinkCode: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL,modelLinkCode)

        fun actionGlobalMakePickerFragment(): NavDirections =
            MainNavigationDirections.actionGlobalMakePickerFragment()

        /**
         * Only vin is required; the image URL defaults to null and leadSubmitted to false when a
         * caller leaves them out.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            imageUrl: String? = null,
            leadSubmitted: Boolean = false
        ): NavDirections =
            MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

        /**
         * There are two calculator actions: this one requires calculator data and can take an
         * inventory response, while actionGlobalCalculatorFragment1 takes only an optional holder.
         */
        fun actionGlobalCalculatorFragment(
            calcData: CalculatorDataHolder,
            inventoryResponse: InventoryV5CTAVinResponse? = null
        ): NavDirections =
            MainNavigationDirections.actionGlobalCalculatorFragment(calcData, inventoryResponse)

        fun actionGlobalCalculatorFragment1(
            calculatorDataHolder: CalculatorDataHolder? = null
        ): NavDirections =
            MainNavigationDirections.actionGlobalCalculatorFragment1(calculatorDataHolder)

        fun actionGlobalShopFragment(
        ): NavDirections =
            MainNavigationDirections.actionGlobalShopFragment()

        fun actionGlobalInsiderSignUpFragment(
        ): NavDirections =
            MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        /**
         * Every filter defaults to null, so passing only make and year leaves model, pubState,
         * search, aggregations and submodelId null. The values are forwarded by position, so a
         * change to the parameter order must be matched in the call below.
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
            MainNavigationDirections.actionGlobalSearchResultsNavigation(
                make, model, year, pubState, search,
                aggregations, submodelId
            )

        /**
         * The VINs arrive as one required, non-null String rather than as a list.
         */
        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
            MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        fun actionGlobalPriceDropNotificationResultsFragment(
            notificationDocument: NotificationDocument
        ): NavDirections =
            MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        /**
         * Like the overview action, this takes a SubModelDb, but it has no link code parameter.
         */
        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
            MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)
    }
}
