/*
 * Builds the navigation actions that leave the make picker screen. The class has a private
 * constructor and is never instantiated; callers use the companion functions, which return
 * NavDirections objects that a navigation controller can consume. Every global action delegates
 * unchanged to MainNavigationDirections. Only the make-to-model action is built here: it is a
 * private data class whose argument bundle is assembled each time it is read. Because it is a data
 * class, two such actions with equal make and searchFlow compare equal.
 */
package com.quanemex.ui.search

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

class MakePickerFragmentDirections private constructor() {
  private data class ActionMakePickerFragmentToModelPickerFragment(
    val make: Make?,
    val searchFlow: SearchFlow? = null
  ) : NavDirections {
    /**
     * Identifies the navigation action to run; the matching arguments come from the getter below.
     */
    override val actionId: Int = R.id.action_makePickerFragment_to_modelPickerFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so later reads never share state with earlier
        // callers.
        val result = Bundle()
        // The check inspects the declared class, not the value. A null make still takes this
        // branch and is stored as a null entry under "make".
        if (Parcelable::class.java.isAssignableFrom(Make::class.java)) {
          result.putParcelable("make", this.make as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Make::class.java)) {
          result.putSerializable("make", this.make as Serializable?)
        } else {
          // Thrown only when arguments is read, not when the action is constructed. Creating the
          // action therefore cannot fail here.
          throw UnsupportedOperationException(Make::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // There is no else branch, unlike the make check. If SearchFlow were neither Parcelable
        // nor Serializable, the key would silently be left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java)) {
          result.putParcelable("searchFlow", this.searchFlow as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
          result.putSerializable("searchFlow", this.searchFlow as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    /**
     * Differs from the function above in that calcData may be omitted and no VIN response is
     * passed.
     */
    fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every parameter defaults to null, so callers pass only the filters they have. Argument order
     * matches the delegated call.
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
        MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState,
        search, aggregations, submodelId)

    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    /**
     * leadSubmitted defaults to false when callers omit it.
     */
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin,
        imageUrl, leadSubmitted)

    /**
     * This is the only function that does not delegate. make must be given explicitly even though
     * it may be null. searchFlow defaults to null and then reaches the bundle as a null value.
     */
    fun actionMakePickerFragmentToModelPickerFragment(make: Make?, searchFlow: SearchFlow? =
        null): NavDirections = ActionMakePickerFragmentToModelPickerFragment(make, searchFlow)
  }
}
