/*
 * Provides the can-it-fit activity with the same global navigation actions, using the same names,
 * parameters and defaults as TempCalculatorFragmentDirections. Each function delegates directly to
 * MainNavigationDirections and returns its NavDirections, so both wrapper classes yield equal
 * actions for equal arguments. Because the signatures are duplicated, a change to an action's
 * arguments has to be made in both wrappers. The class holds no state.
 */
package com.quanemex.ui.canitfit

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The private constructor keeps the class as a namespace that only holds companion functions.
 */
class CanItFitActivityDirections private constructor() {
    companion object {
        /**
         * This variant requires a non-null calcData, while actionGlobalCalculatorFragment1 below
         * accepts null. ctaVinResponse is null unless the caller supplies it.
         */
        fun actionGlobalCalculatorFragment(
            calcData: CalculatorDataHolder,
            ctaVinResponse: InventoryV5CTAVinResponse? = null
        ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

        /**
         * With no argument, the action forwards a null calcData.
         */
        fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
            MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

        /**
         * This action and the other parameterless ones (make picker, shop) take no arguments and
         * simply return the delegate's result.
         */
        fun actionGlobalInsiderSignUpFragment(): NavDirections =
            MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        fun actionGlobalMakePickerFragment(): NavDirections =
            MainNavigationDirections.actionGlobalMakePickerFragment()

        /**
         * Only ARGSUBMODEL is required, and modelLinkCode defaults to null.
         */
        fun actionGlobalOverviewFragment(
            ARGSUBMODEL: SubModelDb,
            modelLinkCode: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL,
            modelLinkCode)

        /**
         * Takes the submodel without any link code, unlike actionGlobalOverviewFragment.
         */
        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
                MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        /**
         * The notification document is required and is forwarded unchanged.
         */
        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
                NotificationDocument): NavDirections =
            MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        /**
         * make, model, year and pubState are Strings, and all of them may be null. The argument order
         * must match MainNavigationDirections.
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
         * vins is one non-null String and is forwarded unchanged.
         */
        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
            MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        fun actionGlobalShopFragment(): NavDirections =
            MainNavigationDirections.actionGlobalShopFragment()

        /**
         * Only vin is required. imageUrl is null and leadSubmitted is false unless the caller sets
         * them.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            imageUrl: String? = null,
            leadSubmitted: Boolean = false
        ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
            leadSubmitted)
    }
}
