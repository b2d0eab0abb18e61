/*
 * Builds the navigation actions that leave the calculator picker screen. A single private
 * NavDirections class packs a required calculator data holder and an optional ctaVinResponse into
 * a Bundle for the action to the calculator fragment. Every other factory passes its arguments
 * unchanged to MainNavigationDirections, so the global actions can also be reached through this
 * screen's directions object. The private constructor means the class is only used through its
 * companion functions.
 */
package com.quanemex.ui.calculator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb
import java.io.Serializable

class CalculatorPickerFragmentDirections private constructor() {
  /**
   * Being a data class, two actions built with equal arguments compare as equal.
   */
  private data class ActionCalculatorPickerFragmentToCalculatorFragment(
    val calcData: CalculatorDataHolder,
    val ctaVinResponse: InventoryV5CTAVinResponse? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_calculatorPickerFragment_to_calculatorFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val __result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
        __result.putParcelable("calcData", this.calcData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
        __result.putSerializable("calcData", this.calcData as Serializable)
      } else {
        throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // This branch has no throwing else, unlike calcData: if the type were neither Parcelable nor
      // Serializable, the key would simply be left out.
      if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
        // The nullable cast lets a null ctaVinResponse through, so the key is written with an
        // explicit null value.
        __result.putParcelable("ctaVinResponse", this.ctaVinResponse as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
        __result.putSerializable("ctaVinResponse", this.ctaVinResponse as Serializable?)
      }
      return __result
    }
  }

  companion object {
    /**
     * ctaVinResponse defaults to null, so callers that have only calculator data can pass just
     * calcData.
     */
    fun actionCalculatorPickerFragmentToCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        ActionCalculatorPickerFragmentToCalculatorFragment(calcData, ctaVinResponse)

    /**
     * Takes the same parameters as the local action above, but the destination comes from the
     * global action in MainNavigationDirections.
     */
    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    /**
     * A separate global action in which even calcData is optional and defaults to null.
     */
    fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * ARGSUBMODEL and modelLinkCode are forwarded as they are; modelLinkCode defaults to null.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument): NavDirections = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every filter defaults to null, so a caller can set any subset of them. They are forwarded in
     * declaration order to the matching global action.
     */
    fun actionGlobalSearchResultsNavigation(
        make: String? = null,
        model: String? = null,
        year: String? = null,
        pubState: String? = null,
        search: InventorySearch? = null,
        aggregations: InventoryV5Aggregations? = null,
        submodelId: String? = null
    ): NavDirections = MainNavigationDirections.
    actionGlobalSearchResultsNavigation(make, model, year, pubState, search, aggregations, submodelId)

    /**
     * vins is a single required String, passed through without any parsing here.
     */
    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Only vin is required. imageUrl defaults to null and leadSubmitted to false before being
     * forwarded.
     */
    fun actionGlobalVehicleDetailsFragment(
        vin: String,
        imageUrl: String? = null,
        leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)
  }
}
