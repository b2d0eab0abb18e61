/*
 * Builds NavDirections for navigation actions that start at the shop screen. Only the model picker
 * action is defined here: a private data class holds the make and optional search flow and packs
 * them into a Bundle under "make" and "searchFlow" whenever arguments is read. Every other factory
 * forwards its parameters unchanged to MainNavigationDirections, so the global actions can be
 * reached through this class too. The private constructor leaves the companion factories as the
 * only way to use it.
 */
package com.quanemex.ui.shop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.R
import com.quanemex.api.enums.SearchFlow
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.model.Make
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb
import java.io.Serializable

/**
 * Cannot be instantiated; callers use the companion functions.
 */
class ShopFragmentDirections private constructor() {
  private data class ActionShopFragmentToModelPickerFragment(
    public val make: Make?,
    public val searchFlow: SearchFlow? = null
  ) : NavDirections {
    /**
     * The navigation controller resolves this id against the current destination, which is why
     * ShopFragment checks that it is on the shop destination first.
     */
    public override val actionId: Int = R.id.action_shopFragment_to_modelPickerFragment

    /**
     * A new Bundle is built on each read, and reflection on the declared classes picks
     * putParcelable or putSerializable for each argument.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // If SearchFlow implemented neither interface the key would simply be left out, whereas an
        // unsupported Make throws below.
        if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java)) {
          result.putParcelable("searchFlow", this.searchFlow as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
          result.putSerializable("searchFlow", this.searchFlow as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(Make::class.java)) {
          result.putParcelable("make", this.make as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Make::class.java)) {
          result.putSerializable("make", this.make as Serializable?)
        } else {
          // Thrown when arguments is read, which happens during navigation rather than when the
          // directions object is created.
          throw UnsupportedOperationException(Make::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public
        /**
         * The returned object is the private data class, so equal make and searchFlow values give
         * equal directions.
         */
        fun actionShopFragmentToModelPickerFragment(make: Make?,
        searchFlow: SearchFlow? = null): NavDirections = ActionShopFragmentToModelPickerFragment(make,
        searchFlow)

    public fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every parameter defaults to null, so callers pass only the search details they have.
     */
    public fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null,
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year,
        pubState, search, aggregations, submodelId)

    public
        fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? =
        null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    public
        fun actionGlobalVehicleDetailsFragment(vin: String, imageUrl: String? =
        null, leadSubmitted: Boolean = false): NavDirections =
        MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

    public fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? =
        null): NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    public fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    public
        /**
         * A separate global action from actionGlobalCalculatorFragment whose only argument is
         * optional and defaults to null.
         */
        fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null):
        NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    public fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    public fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()
  }
}
