/*
 * Gives the dealership screen its navigation actions by forwarding each call unchanged to the
 * function of the same name in MainNavigationDirections. Arguments are passed in the order they
 * are declared. Defaults declared here are filled in before forwarding, so callers may omit them.
 * The class cannot be created, so callers reach every action through the companion object.
 */
package com.quanemex.ui.dealership

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The private constructor means there are no instances, so the companion functions are the only
 * way in.
 */
class DealershipFragmentDirections private constructor() {
    companion object {
        /**
         * Takes a required data holder and an optional VIN ctaVinResponse. The variant below takes only
         * a nullable holder.
         */
        fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder, ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

        /**
         * Calling this with no argument forwards null as calcData. No VIN response can be passed
         * through this variant.
         */
        fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

        fun actionGlobalInsiderSignUpFragment(): NavDirections = MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()

        /**
         * ARGSUBMODEL is required. modelLinkCode is forwarded as null when it is omitted.
         */
        fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

        /**
         * submodel has no default, so every call must supply one.
         */
        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections = MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument): NavDirections = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        /**
         * All seven parameters default to null, so a bare call forwards seven nulls. Setting only
         * submodelId needs a named argument, because the positional order is make, model, year,
         * pubState, search, aggregations, submodelId.
         */
        fun actionGlobalSearchResultsNavigation(make: String? = null, model: String? = null, year: String? = null, pubState: String? = null, search: InventorySearch? = null, aggregations: InventoryV5Aggregations? = null, submodelId: String? = null): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState, search, aggregations, submodelId)

        /**
         * vins is one required String, not a list.
         */
        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

        /**
         * leadSubmitted defaults to false when omitted.
         */
        fun actionGlobalVehicleDetailsFragment(vin: String, imageUrl: String? = null, leadSubmitted: Boolean = false): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)
    }
}
