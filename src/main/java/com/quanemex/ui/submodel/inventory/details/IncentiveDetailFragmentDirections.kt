/*
 * Exposes the main graph's global navigation actions for use from IncentiveDetailFragment. Each
 * function forwards its arguments unchanged to the method of the same name on
 * MainNavigationDirections and returns the NavDirections that method builds. The default parameter
 * values repeat those of the targets, so omitting an argument passes the same null or false the
 * target would use.
 */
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
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class IncentiveDetailFragmentDirections private constructor() {
    companion object {
        /**
         * modelLinkCode is optional and reaches MainNavigationDirections as given, including null.
         */
        fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
                NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(
            ARGSUBMODEL, modelLinkCode)

        fun actionGlobalInsiderSignUpFragment(): NavDirections =
            MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        /**
         * leadSubmitted defaults to false.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            imageUrl: String? = null,
            leadSubmitted: Boolean = false
        ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(
            vin, imageUrl, leadSubmitted)

        fun actionGlobalMakePickerFragment(): NavDirections =
            MainNavigationDirections.actionGlobalMakePickerFragment()

        fun actionGlobalShopFragment(): NavDirections =
            MainNavigationDirections.actionGlobalShopFragment()

        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
            MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        /**
         * Of the two calculator actions, this one accepts a null holder and defaults to null,
         * while actionGlobalCalculatorFragment below requires calcData.
         */
        fun actionGlobalCalculatorFragment1(calculatorDataHolder: CalculatorDataHolder? = null):
                NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment1(
            calculatorDataHolder)

        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
                                                             NotificationDocument): NavDirections =
            MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(
                notificationDocument)

        /**
         * vins is a single String and is passed through without splitting or checking.
         */
        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
            MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        /**
         * Every search parameter is optional, so a call with no arguments forwards seven nulls;
         * any subset can be named.
         */
        fun actionGlobalSearchResultsNavigation(
            make: String? = null,
            model: String? = null,
            year: String? = null,
            pubState: String? = null,
            search: InventorySearch? = null,
            aggregations: InventoryV5Aggregations? = null,
            submodelId: String? = null
        ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make,
            model, year, pubState, search, aggregations, submodelId)

        /**
         * Only the VIN response may be omitted here; calcData must always be supplied.
         */
        fun actionGlobalCalculatorFragment(
            calcData: CalculatorDataHolder,
            inventoryV5CTAVinResponse: InventoryV5CTAVinResponse? = null
        ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(
            calcData, inventoryV5CTAVinResponse)
    }
}
