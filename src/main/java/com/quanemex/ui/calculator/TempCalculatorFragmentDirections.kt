/*
 * Exposes the global navigation actions that can be reached from the calculator screen. Each
 * function passes its arguments unchanged to the same-named function in MainNavigationDirections
 * and returns the NavDirections built there. No state is kept, and none of the calls depend on
 * order. Defaults are declared here, so Kotlin callers can leave out trailing optional arguments
 * before the call is forwarded.
 */
package com.quanemex.ui.calculator

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The private constructor blocks instances, so the actions can only be reached through the
 * companion.
 */
class TempCalculatorFragmentDirections private constructor() {
    companion object {
        /**
         * Needs a non-null calcData, while actionGlobalCalculatorFragment1 accepts null. The
         * ctaVinResponse argument defaults to null.
         */
        fun actionGlobalCalculatorFragment(
            calcData: CalculatorDataHolder,
            ctaVinResponse: InventoryV5CTAVinResponse? = null
        ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

        /**
         * Calling this with no argument forwards a null calcData.
         */
        fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
            MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

        /**
         * These parameterless actions (sign-up, make picker, shop) each return the directions
         * object unchanged.
         */
        fun actionGlobalInsiderSignUpFragment(): NavDirections =
            MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        fun actionGlobalMakePickerFragment(): NavDirections =
            MainNavigationDirections.actionGlobalMakePickerFragment()

        /**
         * ARGSUBMODEL is required, and modelLinkCode may be left out as null.
         */
        fun actionGlobalOverviewFragment(
            ARGSUBMODEL: SubModelDb,
            modelLinkCode: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL,
            modelLinkCode)

        /**
         * Takes a SubModelDb just as the overview action does, but without a link code.
         */
        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
                MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        /**
         * The notification document is required and is forwarded as is.
         */
        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
                NotificationDocument): NavDirections =
            MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        /**
         * All seven parameters are optional. Four of them are adjacent nullable Strings, so a
         * positional call that swaps make and model still compiles. Named arguments avoid that.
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
            MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState,
                search, aggregations, submodelId)

        /**
         * vins is a single non-null String and is passed through without being split or checked.
         */
        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
            MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        fun actionGlobalShopFragment(): NavDirections =
            MainNavigationDirections.actionGlobalShopFragment()

        /**
         * leadSubmitted defaults to false when callers leave it out.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            imageUrl: String? = null,
            leadSubmitted: Boolean = false
        ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
            leadSubmitted)
    }
}
