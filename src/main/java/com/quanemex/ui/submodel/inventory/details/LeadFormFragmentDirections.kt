/*
 * Builds the navigation directions used to leave the lead form screen. A private data class wraps
 * a DealershipInventory for the one action local to this screen, which goes to the confirmation
 * screen. It packs that inventory into a Bundle under the "inventory" key whenever its arguments
 * are read. The other companion functions pass their arguments unchanged to
 * MainNavigationDirections, so global actions can be reached from here. The private constructor
 * means callers only use the companion functions and only ever see the NavDirections interface.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.DealershipInventory
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb
import java.io.Serializable

class LeadFormFragmentDirections private constructor() {
  /**
   * Being a data class, two instances holding equal inventory values are equal and have equal hash
   * codes.
   */
  private data class ActionLeadFormFragmentToLeadFormConfirmationFragment(
    val inventory: DealershipInventory
  ) : NavDirections {
    /**
     * This id must match an action defined in the app's navigation graph, or navigating with these
     * directions fails.
     */
    override val actionId: Int = R.id.action_leadFormFragment_to_leadFormConfirmationFragment

    /**
     * This is a getter, so every read builds a new Bundle with one entry.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the DealershipInventory class at runtime. If that class implements both
      // interfaces, the Parcelable branch wins.
      if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
        result.putParcelable("inventory", this.inventory as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
        result.putSerializable("inventory", this.inventory as Serializable)
      } else {
        // This is reached only if DealershipInventory implements neither interface. The exception
        // is thrown when arguments is read, not when the directions object is created.
        throw UnsupportedOperationException(DealershipInventory::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * Passes both values through unchanged, and omitting modelLinkCode sends null.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
        NavDirections = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL,
        modelLinkCode)

    fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * Every filter is optional, so calling this with no arguments forwards seven nulls.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model,
        year, pubState, search, aggregations, submodelId)

    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
        leadSubmitted)

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb):
        NavDirections = MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * calcData is required, while ctaRes defaults to null.
     */
    fun actionGlobalCalculatorFragment(
      calcData: CalculatorDataHolder,
      ctaRes: InventoryV5CTAVinResponse? = null
    ): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData,
        ctaRes)

    /**
     * This is a separate action from actionGlobalCalculatorFragment. Its only argument is nullable
     * and defaults to null.
     */
    fun actionGlobalCalculatorFragment1(calculatorDataHolder: CalculatorDataHolder? = null):
        NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment1(calculatorDataHolder)

    /**
     * This is the only action defined for this screen alone. It returns the private class typed as
     * NavDirections.
     */
    fun actionLeadFormFragmentToLeadFormConfirmationFragment(inventory: DealershipInventory):
        NavDirections = ActionLeadFormFragmentToLeadFormConfirmationFragment(inventory)
  }
}
