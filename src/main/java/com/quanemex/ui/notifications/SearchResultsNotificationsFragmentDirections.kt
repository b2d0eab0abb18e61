/*
 * Offers the app's global navigation actions to the notifications results screen as NavDirections
 * factories. Every function passes its arguments unchanged to the matching
 * MainNavigationDirections function, so the defaults declared here decide what is sent when a
 * caller leaves arguments out. The fragment uses the vehicle-details action with only a VIN.
 */
package com.quanemex.ui.notifications

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class SearchResultsNotificationsFragmentDirections private constructor() {
    companion object {
        /**
         * Only vin is required. imageUrl defaults to null and leadSubmitted to false when callers omit
         * them.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            imageUrl: String? = null,
            leadSubmitted: Boolean = false
        ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(
            vin, imageUrl, leadSubmitted)

        /**
         * All seven parameters default to null, so a call with no arguments builds the action with
         * every value null.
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
                make, model, year, pubState, search, aggregations,
                submodelId)

        /**
         * Actions with no arguments, like this one and the make picker and sign-up actions, only
         * forward the call.
         */
        fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections
            .actionGlobalShopFragment()

        fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections
            .actionGlobalMakePickerFragment()

        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
            MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        /**
         * The submodel is required and modelLinkCode is optional, defaulting to null.
         */
        fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
                NavDirections = MainNavigationDirections
            .actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

        fun actionGlobalInsiderSignUpFragment(): NavDirections = MainNavigationDirections
            .actionGlobalInsiderSignUpFragment()

        /**
         * Targets this same screen; vins is the comma-separated string that the fragment splits
         * into its VIN list.
         */
        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
            MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        /**
         * There are two calculator actions: this one requires calcData and takes an optional
         * ctaVinResponse, while actionGlobalCalculatorFragment1 takes calcData alone and lets it
         * be null.
         */
        fun actionGlobalCalculatorFragment(
            calcData: CalculatorDataHolder,
            ctaVinResponse: InventoryV5CTAVinResponse? = null
        ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(
            calcData, ctaVinResponse)

        fun actionGlobalCalculatorFragment1(
            calcData: CalculatorDataHolder? = null
        ): NavDirections = MainNavigationDirections
            .actionGlobalCalculatorFragment1(calcData)

        /**
         * The NotificationDocument is required and has no default.
         */
        fun actionGlobalPriceDropNotificationResultsFragment(
            notificationDocument: NotificationDocument
        ): NavDirections =
            MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(
                notificationDocument)
    }
}
