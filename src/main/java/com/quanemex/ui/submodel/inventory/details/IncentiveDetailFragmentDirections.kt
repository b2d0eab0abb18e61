package com.quanemex.ui.submodel.inventory.details

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The constructor is private because the class only groups actions, which are reached through the
 * companion object.
 */
class IncentiveDetailFragmentDirections private constructor() {
    companion object {
        /**
         * Each function here forwards its arguments unchanged to the same-named action in
         * MainNavigationDirections. This lets code in this fragment reach the global destinations
         * through its own directions class.
         */
        fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, zip: String? = null):
                NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(
            ARGSUBMODEL, zip)

        fun actionGlobalInsiderSignUpFragment(): NavDirections =
            MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        /**
         * loadFromCache defaults to false, so callers that omit it never load from cache.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            sourceSlice: String? = null,
            loadFromCache: Boolean = false
        ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(
            vin, sourceSlice, loadFromCache)

        fun actionGlobalMakePickerFragment(): NavDirections =
            MainNavigationDirections.actionGlobalMakePickerFragment()

        fun actionGlobalShopFragment(): NavDirections =
            MainNavigationDirections.actionGlobalShopFragment()

        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
            MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        /**
         * The holder may be null or omitted here, unlike actionGlobalCalculatorFragment, where
         * calcData is required.
         */
        fun actionGlobalCalculatorFragment1(calculatorDataHolder: CalculatorDataHolder? = null):
                NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment1(
            calculatorDataHolder)

        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
                                                             NotificationDocument): NavDirections =
            MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(
                notificationDocument)

        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
            MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        /**
         * All seven filters are optional. Named arguments are safer, since several share the
         * String? type and a positional mix-up still compiles.
         */
        fun actionGlobalSearchResultsNavigation(
            make: String? = null,
            model: String? = null,
            zip: String? = null,
            radius: String? = null,
            filterModel: InventorySearch? = null,
            aggregation: InventoryV5Aggregations? = null,
            sort: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make,
            model, zip, radius, filterModel, aggregation, sort)

        fun actionGlobalCalculatorFragment(
            calcData: CalculatorDataHolder,
            inventoryV5CTAVinResponse: InventoryV5CTAVinResponse? = null
        ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(
            calcData, inventoryV5CTAVinResponse)
    }
}
