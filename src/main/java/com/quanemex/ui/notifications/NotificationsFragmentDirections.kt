/*
 * Supplies the navigation actions that can be taken from the notifications screen, each returned
 * as a NavDirections for a NavController to follow. The two actions that start at this screen are
 * private data classes. Each pairs a fixed action id with a Bundle that is built from its fields
 * whenever arguments is read. Every other function forwards to MainNavigationDirections, so the
 * global destinations are defined in one place. Callers use only the companion functions.
 */
package com.quanemex.ui.notifications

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

/**
 * The private constructor blocks instances, so the class serves only as a namespace for its
 * companion.
 */
class NotificationsFragmentDirections private constructor() {
  companion object {
    /**
     * The document is not put into a Bundle here; that happens later, when the NavController reads
     * arguments.
     */
    fun actionNotificationsFragmentToPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument): NavDirections = ActionNotificationsFragmentToPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * All the VINs travel as a single String, stored without change under the key "vins".
     */
    fun actionNotificationsFragmentToSearchResultsNotificationsFragment(vins: String): NavDirections =
        ActionNotificationsFragmentToSearchResultsNotificationsFragment(vins)

    fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()

    fun actionGlobalInsiderSignUpFragment(): NavDirections = MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections = MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    /**
     * Every parameter defaults to null, so a call with no arguments is valid; the values are
     * passed on in the same order.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null,
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState,
        search, aggregations, submodelId)

    /**
     * Only modelLinkCode is optional; the submodel argument is required.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections = MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * A call that gives only a VIN gets a null image URL and leadSubmitted set to false.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder, ctaVinResponse: InventoryV5CTAVinResponse? = null):
        NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    /**
     * Separate from actionGlobalCalculatorFragment: this action takes only an optional calcData and
     * no response.
     */
    fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)
  }

  /**
   * Because this is a data class, two actions that hold equal documents compare as equal.
   */
  private data class ActionNotificationsFragmentToPriceDropNotificationResultsFragment(
    val notificationDocument: NotificationDocument
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_notificationsFragment_to_priceDropNotificationResultsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs each time arguments is read. If NotificationDocument implements both
        // interfaces, it is stored as a Parcelable, because that branch is tested first.
        if (Parcelable::class.java.isAssignableFrom(NotificationDocument::class.java)) {
          result.putParcelable("notificationDocument", this.notificationDocument as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NotificationDocument::class.java)) {
          result.putSerializable("notificationDocument",
              this.notificationDocument as Serializable)
        } else {
          // This throws when the Bundle is built, which means it surfaces during navigate rather
          // than when the action is created.
          throw UnsupportedOperationException(NotificationDocument::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Each read returns a new Bundle, so changing one result does not alter later ones.
        return result
      }
  }

  private data class ActionNotificationsFragmentToSearchResultsNotificationsFragment(
    val vins: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_notificationsFragment_to_searchResultsNotificationsFragment

    /**
     * The key "vins" must match the argument name that the destination screen reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("vins", this.vins)
        return result
      }
  }
}
