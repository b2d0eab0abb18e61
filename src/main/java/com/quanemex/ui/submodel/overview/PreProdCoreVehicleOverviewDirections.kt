package com.quanemex.ui.submodel.overview

import androidx.navigation.NavDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * Each factory forwards unchanged to the global action of the same name in
 * MainNavigationDirections. This lets the overview screen reach global destinations; the class is
 * never instantiated.
 */
class PreProdCoreVehicleOverviewDirections private constructor() {
    companion object {
        fun actionGlobalCalculatorFragment(
            calcData: CalculatorDataHolder,
            ctaResponse: InventoryV5CTAVinResponse? = null
        ): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaResponse)

        /**
         * A separate global action from actionGlobalCalculatorFragment: calcData may be null here,
         * and no CTA response is passed.
         */
        fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

        fun actionGlobalInsiderSignUpFragment(): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        fun actionGlobalMakePickerFragment(): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalMakePickerFragment()

        /**
         * ARGSUBMODEL is required, while bundle defaults to null.
         */
        fun actionGlobalOverviewFragment(
            ARGSUBMODEL: SubModelDb,
            bundle: String? = null
        ): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, bundle)

        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
            NavDirections =
            com.quanemex.MainNavigationDirections
                .actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        /**
         * Every argument is optional and is forwarded by position. Reordering these parameters
         * must keep the order of the forwarded call.
         */
        fun actionGlobalSearchResultsNavigation(
            makeId: String? = null,
            modelId: String? = null,
            zipCode: String? = null,
            trim: String? = null,
            search: InventorySearch? = null,
            aggregation: InventoryV5Aggregations? = null,
            sortBy: String? = null
        ): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalSearchResultsNavigation(
                makeId,
                modelId,
                zipCode,
                trim,
                search,
                aggregation,
                sortBy
            )

        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        fun actionGlobalShopFragment(): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalShopFragment()

        /**
         * Only vin is required; fromLegacy defaults to false.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            dealerId: String? = null,
            fromLegacy: Boolean = false
        ): NavDirections =
            com.quanemex.MainNavigationDirections.actionGlobalVehicleDetailsFragment(
                vin,
                dealerId,
                fromLegacy
            )
    }
}
