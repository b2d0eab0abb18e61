/*
 * Builds NavDirections for leaving the deal lead form screen. There is one local action to the
 * payment detail screen, and the other factories pass their arguments to MainNavigationDirections
 * for app-wide destinations. The private constructor leaves the companion's factories as the only
 * entry point. The local action rebuilds its arguments Bundle from calcData on each read, with the
 * same key and the same Parcelable-then-Serializable choice as
 * QuanemexDealLeadFormFragmentArgs.toBundle.
 */
package com.quanemex.ui.submodel.inventory.details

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

class QuanemexDealLeadFormFragmentDirections private constructor() {
  /**
   * The class is private, so instances come only from the matching companion factory. As a data
   * class, two actions holding equal calcData compare equal.
   */
  private data class ActionQuanemexDealLeadFormFragmentToCalculatorPaymentDetailFragment(
    val calcData: CalculatorDataHolder
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_quanemexDealLeadFormFragment_to_calculatorPaymentDetailFragment

    /**
     * A custom getter builds a fresh Bundle on every access, so changes to one returned Bundle
     * don't carry into later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
          result.putParcelable("calcData", 
              this.calcData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
          result.putSerializable("calcData", 
              this.calcData as Serializable)
        } else {
          throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * ctaVinResponse defaults to null, so a caller can open the calculator with calcData alone.
     */
    public fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    /**
     * Unlike the factory above, this one makes calcData itself optional with a null default, and
     * it takes no ctaVinResponse.
     */
    public fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null):
        NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    /**
     * All seven parameters default to null. A caller can use named arguments, as in
     * actionGlobalSearchResultsNavigation(make = m, year = y), and the rest are forwarded as null
     * in their fixed order.
     */
    public fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState,
        search, aggregations, submodelId)

    /**
     * Only vin is required, and leadSubmitted is false unless the caller passes true.
     */
    public fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

    /**
     * This is the only factory here that doesn't go through MainNavigationDirections. It wraps
     * calcData in the private action defined above.
     */
    public fun actionQuanemexDealLeadFormFragmentToCalculatorPaymentDetailFragment(calcData: CalculatorDataHolder): NavDirections = ActionQuanemexDealLeadFormFragmentToCalculatorPaymentDetailFragment(calcData)

    /**
     * ctaVinResponse is non-null here, unlike in actionGlobalCalculatorFragment, because
     * QuanemexDealLeadFormFragmentArgs requires both values.
     */
    public fun actionGlobalQuanemexDealLeadFormFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse): NavDirections =
        MainNavigationDirections.actionGlobalQuanemexDealLeadFormFragment(calcData, ctaVinResponse)

    /**
     * This factory and the others below forward their arguments unchanged to
     * MainNavigationDirections.
     */
    public fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    public fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    public fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
        NotificationDocument): NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * vins is passed as a single String, not as a list.
     */
    public fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    public fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()
  }
}
