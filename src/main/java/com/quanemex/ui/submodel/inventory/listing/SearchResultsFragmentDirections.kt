/*
 * Lists the navigation actions available from the search-results screen; each returns a
 * NavDirections that a navigation controller can execute. Every action except one passes its
 * arguments unchanged to SearchResultsNavigationDirections. The exception is the move to the
 * filter screen, which is built here by a private data class that packs its search and
 * aggregations into a Bundle. The private constructor leaves the companion functions as the only
 * entry points.
 */
package com.quanemex.ui.submodel.inventory.listing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quanemex.R
import com.quanemex.SearchResultsNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb
import java.io.Serializable

class SearchResultsFragmentDirections private constructor() {
    /**
     * Both arguments are non-null, so unlike SearchResultsFragmentArgs there is no null path.
     * Because it is a data class, two instances with equal search and aggregations compare equal.
     */
    private data class ActionSearchResultsFragmentToSearchResultsFilterFragment(
        val search: InventorySearch,
        val aggregations: InventoryV5Aggregations
    ) : NavDirections {
        /**
         * The navigation controller looks up this resource id in the navigation graph to find the
         * filter destination.
         */
        override val actionId: Int = R.id.action_searchResultsFragment_to_searchResultsFilterFragment

        /**
         * Builds a new Bundle on every read. Each object goes in as Parcelable if its class
         * implements that, otherwise as Serializable. A class with neither throws
         * UnsupportedOperationException, whereas SearchResultsFragmentArgs.toBundle just leaves
         * the key out.
         */
        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                // The casts are non-null because both properties are non-null, unlike the nullable
                // casts in the args class.
                if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
                    __result.putParcelable("search", this.search as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
                    __result.putSerializable("search", this.search as Serializable)
                } else {
                    throw UnsupportedOperationException(InventorySearch::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
                    __result.putParcelable("aggregations", this.aggregations as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
                    __result.putSerializable("aggregations", this.aggregations as Serializable)
                } else {
                    throw UnsupportedOperationException(InventoryV5Aggregations::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return __result
            }
    }

    companion object {
        /**
         * imageUrl defaults to null and leadSubmitted to false when they are omitted; all three
         * values are passed on in the same order.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            imageUrl: String? = null,
            leadSubmitted: Boolean = false
        ): NavDirections =
                SearchResultsNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
                        leadSubmitted)

        /**
         * vehicleDetails is optional, so a caller with only calculator data can omit it.
         */
        fun actionGlobalCalculatorFragment(
            calcData: CalculatorDataHolder,
            vehicleDetails: InventoryV5CTAVinResponse? = null
        ): NavDirections =
                SearchResultsNavigationDirections.actionGlobalCalculatorFragment(calcData,
                    vehicleDetails)

        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
                NotificationDocument): NavDirections =
                SearchResultsNavigationDirections
                .actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        /**
         * Differs from actionGlobalCalculatorFragment in that calcData itself is optional and may
         * be null.
         */
        fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
                SearchResultsNavigationDirections.actionGlobalCalculatorFragment1(calcData)

        /**
         * ARGSUBMODEL is passed through under its own name, and modelLinkCode defaults to null.
         */
        fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
                NavDirections = SearchResultsNavigationDirections
            .actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

        /**
         * This is the only action built in this class rather than forwarded, and both of its
         * arguments must be supplied.
         */
        fun actionSearchResultsFragmentToSearchResultsFilterFragment(
            search: InventorySearch,
            aggregations: InventoryV5Aggregations
        ): NavDirections = ActionSearchResultsFragmentToSearchResultsFilterFragment(search,
                aggregations)

        fun actionGlobalShopFragment(): NavDirections =
            SearchResultsNavigationDirections.actionGlobalShopFragment()

        fun actionGlobalMakePickerFragment(): NavDirections =
            SearchResultsNavigationDirections.actionGlobalMakePickerFragment()

        fun actionGlobalSearchResultsNotificationsFragment(vins: String):
                NavDirections = SearchResultsNavigationDirections
            .actionGlobalSearchResultsNotificationsFragment(vins)

        fun actionGlobalInsiderSignUpFragment(): NavDirections =
            SearchResultsNavigationDirections.actionGlobalInsiderSignUpFragment()

        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb):
                NavDirections = SearchResultsNavigationDirections
            .actionGlobalPreProdCoreVehicleOverview(submodel)

        /**
         * Every parameter defaults to null, so a call with no arguments compiles. The parameter
         * order follows the keys written by SearchResultsFragmentArgs.toBundle, not its
         * constructor, which takes year first; named arguments keep the values aligned when moving
         * them between the two.
         */
        fun actionGlobalSearchResultsNavigation(
            make: String? = null,
            model: String? = null,
            year: String? = null,
            pubState: String? = null,
            search: InventorySearch? = null,
            aggregations: InventoryV5Aggregations? = null,
            submodelId: String? = null
        ): NavDirections = SearchResultsNavigationDirections
                .actionGlobalSearchResultsNavigation(make, model, year, pubState, search,
                    aggregations, submodelId)
    }
}
