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
 * Exposes the same global actions as TempCalculatorFragmentDirections, so this screen reaches the
 * same destinations. Every call is forwarded to MainNavigationDirections.
 */
class CanItFitActivityDirections private constructor() {
    companion object {
        /**
         * calcData is required here. Use actionGlobalCalculatorFragment1 when no calculator data
         * is available.
         */
        fun actionGlobalCalculatorFragment(
            calcData: CalculatorDataHolder,
            response: InventoryV5CTAVinResponse? = null
        ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData, response)

        fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
            MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

        fun actionGlobalInsiderSignUpFragment(): NavDirections =
            MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        fun actionGlobalMakePickerFragment(): NavDirections =
            MainNavigationDirections.actionGlobalMakePickerFragment()

        fun actionGlobalOverviewFragment(
            ARGSUBMODEL: SubModelDb,
            source: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL,
            source)

        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
                MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
                NotificationDocument): NavDirections =
            MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        /**
         * make, model, year and zip are Strings, and all of them may be null. The argument order
         * must match MainNavigationDirections.
         */
        fun actionGlobalSearchResultsNavigation(
            make: String? = null,
            model: String? = null,
            year: String? = null,
            zip: String? = null,
            search: InventorySearch? = null,
            aggs: InventoryV5Aggregations? = null,
            sort: String? = null
        ): NavDirections =
            MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, zip,
                search, aggs, sort)

        /**
         * vins is a single non-null String, passed on unchanged.
         */
        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
            MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        fun actionGlobalShopFragment(): NavDirections =
            MainNavigationDirections.actionGlobalShopFragment()

        /**
         * Only vin is required. source is null and fromSearch is false unless the caller sets
         * them.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            source: String? = null,
            fromSearch: Boolean = false
        ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, source,
            fromSearch)
    }
}
