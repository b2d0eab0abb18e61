/*
 * Builds the NavDirections objects the For You screen hands to navigation, one factory per action.
 * Local actions that take arguments use two private data classes, which pack their fields into a
 * fresh Bundle each time the arguments property is read. Local actions without arguments use
 * ActionOnlyNavDirections. Global actions are forwarded to MainNavigationDirections, so their ids
 * and argument packing come from one shared place. Callers only reach the companion functions,
 * because the class cannot be instantiated.
 */
package com.quanemex.ui.forYou

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * The private constructor blocks instances, so the companion functions are the only entry points.
 */
class ForYouFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when their inventoryId values match.
   */
  private data class ActionForYouFragmentToListingDetailsFragment(
    val inventoryId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_forYouFragment_to_listingDetailsFragment

    /**
     * Each read builds a new Bundle, and a null inventoryId is stored as null under "inventoryId".
     * The keys must match the argument names the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("inventoryId", this.inventoryId)
        return result
      }
  }

  /**
   * vin is required and non-null, while leadSubmitted defaults to false.
   */
  private data class ActionForYouFragmentToVehicleDetailsFragment(
    val vin: String,
    val leadSubmitted: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_forYouFragment_to_vehicleDetailsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("vin", this.vin)
        // leadSubmitted is always written, so the destination gets false when the caller omitted
        // it.
        result.putBoolean("leadSubmitted", this.leadSubmitted)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and no arguments.
     */
    public fun actionForYouFragmentToAccountSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forYouFragment_to_accountSettingsFragment)

    public fun actionForYouFragmentToInsiderLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forYouFragment_to_insiderLoginFragment)

    public
        /**
         * The null default lets callers open listing details without an id.
         */
        fun actionForYouFragmentToListingDetailsFragment(inventoryId: String? = null): NavDirections {
      return ActionForYouFragmentToListingDetailsFragment(inventoryId)
    }

    public
        fun actionForYouFragmentToVehicleDetailsFragment(vin: String, leadSubmitted: Boolean =
        false): NavDirections {
      return ActionForYouFragmentToVehicleDetailsFragment(vin, leadSubmitted)
    }

    /**
     * Delegates to the shared global action with the same argument order, so the calculator is
     * reached the same way from every screen.
     */
    public fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder, ctaVinResponse:
        InventoryV5CTAVinResponse? = null): NavDirections {
      return MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)
    }

    /**
     * This overload takes only a nullable calcData and forwards it to a different
     * MainNavigationDirections function than the one above.
     */
    public fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null):
        NavDirections {
      return MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)
    }

    public fun actionGlobalInsiderSignUpFragment(): NavDirections {
      return MainNavigationDirections.actionGlobalInsiderSignUpFragment()
    }

    public fun actionGlobalMakePickerFragment(): NavDirections {
      return MainNavigationDirections.actionGlobalMakePickerFragment()
    }

    public
        /**
         * ARGSUBMODEL is required, while modelLinkCode is optional and passed through unchanged.
         */
        fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections
        {
      return MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)
    }

    public
        fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections {
      return MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)
    }

    public fun
        actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections {
      return MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)
    }

    public fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections {
      // All seven arguments are passed by position, and several share the type String?. Reordering
      // either list would silently swap values such as make and model.
      return MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year,
          pubState, search, aggregations, submodelId)
    }

    public
        fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections {
      return MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)
    }

    public fun actionGlobalShopFragment(): NavDirections {
      return MainNavigationDirections.actionGlobalShopFragment()
    }

    public
        /**
         * Unlike the local vehicle-details action, this global one also accepts an optional
         * imageUrl.
         */
        fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections {
      return MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)
    }
  }
}
