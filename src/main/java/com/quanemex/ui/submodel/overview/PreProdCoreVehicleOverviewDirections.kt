/*
 * Supplies the navigation actions available from the pre-production core vehicle overview screen.
 * Each companion-object method passes its arguments unchanged, in the same order, to the
 * same-named method of MainNavigationDirections and returns that NavDirections. Callers therefore
 * reach the global actions through this screen-specific entry point and can omit any parameter
 * that has a default here.
 */
package com.quanemex.ui.submodel.overview

import androidx.navigation.NavDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The private constructor prevents instances, so only the companion-object functions are used.
 */
class PreProdCoreVehicleOverviewDirections private constructor() {
    companion object {
        /**
         * Takes the calculator data plus an optional CTA response for a VIN, and forwards
         * ctaResponse as null when it is omitted.
         */
        fun actionGlobalCalculatorFragment(
            calcData: CalculatorDataHolder,
            ctaResponse: InventoryV5CTAVinResponse? = null
        ): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaResponse)

        /**
         * Unlike actionGlobalCalculatorFragment, calcData here is optional and no CTA response is
         * passed on.
         */
        fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

        fun actionGlobalInsiderSignUpFragment(): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        fun actionGlobalMakePickerFragment(): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalMakePickerFragment()

        /**
         * ARGSUBMODEL is required, while modelLinkCode defaults to null.
         */
        fun actionGlobalOverviewFragment(
            ARGSUBMODEL: SubModelDb,
            modelLinkCode: String? = null
        ): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

        /**
         * Takes only a SubModelDb, while actionGlobalOverviewFragment also accepts a model link
         * code.
         */
        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
            NavDirections =
            com.quanemex.MainNavigationDirections
                .actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        /**
         * All seven search arguments are optional, so a call that gives only make = "X" forwards
         * make with the other six as null.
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
            com.quanemex.MainNavigationDirections.actionGlobalSearchResultsNavigation(
                make,
                model,
                year,
                pubState,
                search,
                aggregations,
                submodelId
            )

        /**
         * vins is a single non-null String that is passed through as it is.
         */
        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        fun actionGlobalShopFragment(): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalShopFragment()

        /**
         * Only vin is required; leadSubmitted defaults to false.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            imageUrl: String? = null,
            leadSubmitted: Boolean = false
        ): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalVehicleDetailsFragment(
                vin,
                imageUrl,
                leadSubmitted
            )
    }
}
