/*
 * Builds the NavDirections that lead away from the lead confirmation screen. One local action goes
 * to vehicle details and carries the vin and a leadSubmitted flag; the fragment's Done handler
 * uses it. The other companion functions are global actions that pass their arguments unchanged to
 * MainNavigationDirections. The constructor is private, so callers use only the companion
 * functions and see only the NavDirections interface.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

class LeadFormConfirmationFragmentDirections private constructor() {
    /**
     * The class is private, so it is reachable only through the companion factory. As a data
     * class, two instances are equal when both vin and leadSubmitted match.
     */
    private data class ActionLeadFormConfirmationFragmentToVehicleDetailsFragment(
        val vin: String,
        val leadSubmitted: Boolean = false
    ) : NavDirections {
        /**
         * The NavController resolves this action id from the current destination. That is why the
         * fragment confirms it is still on the confirmation screen before navigating.
         */
        override val actionId: Int =
                R.id.action_leadFormConfirmationFragment_to_vehicleDetailsFragment

        /**
         * A new Bundle is built on every read, so changes to one returned bundle do not affect
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("vin", this.vin)
                result.putBoolean("leadSubmitted", this.leadSubmitted)
                return result
            }
    }

    companion object {
        /**
         * This overload requires calcData, and the response is optional.
         * actionGlobalCalculatorFragment1 below takes only an optional calculator holder.
         */
        fun actionGlobalCalculatorFragment(
            calcData: CalculatorDataHolder,
            inventoryCTAVinResponse: InventoryV5CTAVinResponse? = null
        ): NavDirections =
                MainNavigationDirections.actionGlobalCalculatorFragment(calcData,
                    inventoryCTAVinResponse)

        fun actionGlobalCalculatorFragment1(inventoryCalcData: CalculatorDataHolder? = null): NavDirections =
                MainNavigationDirections.actionGlobalCalculatorFragment1(inventoryCalcData)

        fun actionGlobalInsiderSignUpFragment(): NavDirections =
                MainNavigationDirections.actionGlobalInsiderSignUpFragment()

        fun actionGlobalMakePickerFragment(): NavDirections =
                MainNavigationDirections.actionGlobalMakePickerFragment()

        fun actionGlobalOverviewFragment(
            ARGSUBMODEL: SubModelDb,
            modelLinkCode: String? = null
        ): NavDirections =
                MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
                MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
                NavDirections =
                MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        /**
         * Every parameter defaults to null, so a call with no arguments is valid and passes all
         * nulls.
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
                MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model,
                    year, pubState, search, aggregations, submodelId)

        fun actionGlobalSearchResultsNotificationsFragment(vins: String):
                NavDirections =
                MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

        fun actionGlobalShopFragment(): NavDirections =
                MainNavigationDirections.actionGlobalShopFragment()

        /**
         * Unlike the local action, this global route also accepts an optional imageUrl.
         * leadSubmitted again defaults to false.
         */
        fun actionGlobalVehicleDetailsFragment(
            vin: String,
            imageUrl: String? = null,
            leadSubmitted: Boolean = false
        ): NavDirections =
                MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

        /**
         * leadSubmitted defaults to false. The confirmation fragment passes true explicitly.
         */
        fun actionLeadFormConfirmationFragmentToVehicleDetailsFragment(
            vin: String,
            leadSubmitted: Boolean = false
        ):
                NavDirections =
                ActionLeadFormConfirmationFragmentToVehicleDetailsFragment(vin, leadSubmitted)
    }
}
