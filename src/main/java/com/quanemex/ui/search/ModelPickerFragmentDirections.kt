/*
 * Builds the `NavDirections` values used to leave the model picker screen. Two private data
 * classes carry the local moves to the year picker and to the new/used picker. Each of them packs
 * its arguments into a `Bundle` under the keys "model" and "searchFlow". The companion object is
 * the only entry point: it wraps the two local actions and passes every global action straight
 * through to `MainNavigationDirections` with the same arguments.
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
import com.quanemex.api.model.Model
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so callers reach everything through the
 * companion functions.
 */
class ModelPickerFragmentDirections private constructor() {
  /**
   * `model` may be null here, and `searchFlow` defaults to null. As a data class, two instances
   * with equal fields compare equal.
   */
  private data class ActionModelPickerFragmentToYearPickerFragment(
    val model: Model?,
    val searchFlow: SearchFlow? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_modelPickerFragment_to_yearPickerFragment

    /**
     * Each read of `arguments` builds a new `Bundle`, so changes made to a returned bundle do not
     * carry into later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the value, so the branch is fixed for every
        // instance. Parcelable is tried first, so a type that implements both interfaces is stored
        // as Parcelable. If neither matches, every read throws, even when `model` is null.
        if (Parcelable::class.java.isAssignableFrom(Model::class.java)) {
          result.putParcelable("model", this.model as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Model::class.java)) {
          result.putSerializable("model", this.model as Serializable?)
        } else {
          throw UnsupportedOperationException(Model::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike `model`, a `SearchFlow` type that fits neither branch is not an error: the key is
        // simply left out. A null `searchFlow` that does fit is stored under the key as null.
        if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java)) {
          result.putParcelable("searchFlow", this.searchFlow as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
          result.putSerializable("searchFlow", this.searchFlow as Serializable?)
        }
        return result
      }
  }

  /**
   * Here `model` is non-null, so a value is always written under "model".
   */
  private data class ActionModelPickerFragmentToNewUsedPickerFragment(
    val model: Model,
    val searchFlow: SearchFlow? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_modelPickerFragment_to_newUsedPickerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Model::class.java)) {
          // The cast drops the `?` because the property type already excludes null.
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Model::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          throw UnsupportedOperationException(Model::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java)) {
          result.putParcelable("searchFlow", this.searchFlow as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
          result.putSerializable("searchFlow", this.searchFlow as Serializable?)
        }
        return result
      }
  }

  /**
   * The global functions below keep the defaults of the functions they call, so leaving out an
   * argument gives the same directions as calling `MainNavigationDirections` directly.
   */
  companion object {
    fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
        leadSubmitted)

    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    /**
     * Unlike `actionGlobalCalculatorFragment`, this one takes no response argument, and its
     * `calcData` may be left out entirely.
     */
    fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument): NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every parameter is optional. A call with no arguments passes seven nulls through.
     */
    fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make,
        model, year, pubState, search, aggregations, submodelId)

    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    /**
     * The return type is `NavDirections`, so callers never see the private class behind it.
     */
    fun actionModelPickerFragmentToYearPickerFragment(model: Model?,
        searchFlow: SearchFlow? = null): NavDirections =
        ActionModelPickerFragmentToYearPickerFragment(model, searchFlow)

    fun actionModelPickerFragmentToNewUsedPickerFragment(model: Model,
        searchFlow: SearchFlow? = null): NavDirections =
        ActionModelPickerFragmentToNewUsedPickerFragment(model, searchFlow)
  }
}
