/*
 * Builds the navigation actions that lead away from the calculator screen. Each action is a
 * NavDirections value that pairs a destination action id with a Bundle of arguments. Two private
 * data classes cover the calculator's own actions to the payment-detail and picker screens. The
 * companion exposes them only through factory functions typed as NavDirections. The remaining
 * companion functions pass their arguments unchanged to MainNavigationDirections for app-wide
 * global actions. Each action builds a fresh Bundle every time its arguments property is read.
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

/**
 * The private constructor stops instances from being made, so every action is obtained through the
 * companion functions.
 */
class CalculatorFragmentDirections private constructor() {
  /**
   * Being a data class, two of these actions with equal calcData compare equal and share a
   * hashCode.
   */
  private data class ActionCalculatorFragmentToCalculatorPaymentDetailFragment(
    public val calcData: CalculatorDataHolder,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_calculatorFragment_to_calculatorPaymentDetailFragment

    override public val arguments: Bundle
      /**
       * The getter chooses the Bundle put method from the declared class of the argument, not from
       * the runtime value. It therefore takes the same branch on every call, and if
       * CalculatorDataHolder is neither Parcelable nor Serializable it throws
       * UnsupportedOperationException each time.
       */
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a CalculatorDataHolder that implements both Parcelable
        // and Serializable is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
          result.putParcelable("calcData", this.calcData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
          result.putSerializable("calcData", this.calcData as Serializable)
        } else {
          throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both arguments go into the one Bundle under the keys "calcData" and "pickerType", and a
   * failure on either one throws before the Bundle is returned.
   */
  private data class ActionCalculatorFragmentToCalculatorPickerFragment(
    public val calcData: CalculatorDataHolder,
    public val pickerType: CalculatorPickerFragment.CalcPickerType,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_calculatorFragment_to_calculatorPickerFragment

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
          result.putParcelable("calcData", this.calcData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
          result.putSerializable("calcData", this.calcData as Serializable)
        } else {
          throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Every Java and Kotlin enum is Serializable. So if CalcPickerType is an enum that does
        // not implement Parcelable, it takes the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(CalculatorPickerFragment.CalcPickerType::class.java)) {
          result.putParcelable("pickerType", this.pickerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalculatorPickerFragment.CalcPickerType::class.java)) {
          result.putSerializable("pickerType", this.pickerType as Serializable)
        } else {
          throw UnsupportedOperationException(CalculatorPickerFragment.CalcPickerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factory functions return the NavDirections interface, so callers never depend on the
   * private data classes behind it.
   */
  public companion object {
    public fun actionCalculatorFragmentToCalculatorPaymentDetailFragment(calcData:
        CalculatorDataHolder): NavDirections =
        ActionCalculatorFragmentToCalculatorPaymentDetailFragment(calcData)

    public fun actionCalculatorFragmentToCalculatorPickerFragment(calcData: CalculatorDataHolder,
        pickerType: CalculatorPickerFragment.CalcPickerType): NavDirections =
        ActionCalculatorFragmentToCalculatorPickerFragment(calcData, pickerType)

    /**
     * The global actions copy the parameter defaults they pass on. For example, calling this with
     * only calcData forwards a null ctaVinResponse.
     */
    public fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

    public fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections
        = MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

    public fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    public fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
        MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    public
        fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections =
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * Every parameter defaults to null, so a call with no arguments forwards seven nulls to the
     * global search-results action.
     */
    public fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null,
    ): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState, search,
        aggregations, submodelId)

    public fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    public fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    /**
     * The vin argument is required, and leadSubmitted is forwarded as false unless the caller sets
     * it.
     */
    public fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl,
        leadSubmitted)
  }
}
