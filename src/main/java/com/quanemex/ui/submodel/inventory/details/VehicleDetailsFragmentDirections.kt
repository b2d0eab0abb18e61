/*
 * Builds the navigation directions for every action that leaves the vehicle details screen, each
 * one pairing a fixed action ID from R.id with the argument values that the destination reads. The
 * private data classes hold the values and turn them into a Bundle only when the arguments
 * property is read. The companion functions are the only way to get these objects, and they return
 * the NavDirections interface so that callers never see the private types. Global actions are
 * forwarded to MainNavigationDirections, so their IDs and argument packing come from there, while
 * the vehicle-details actions are built here. Object arguments are stored as Parcelable if their
 * declared class implements it, or else as Serializable; otherwise reading arguments throws.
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
import com.quanemex.api.model.InventoryV5DealerInfo
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.firebase.model.UniversalProfileMakeModel
import com.quanemex.firebase.model.UniversalProfileVIN
import com.quanemex.storage.model.SubModelDb
import java.io.Serializable

/**
 * The constructor is private, so this class is never created; all use goes through the companion
 * object.
 */
class VehicleDetailsFragmentDirections private constructor() {
  /**
   * As a data class it gets equals and hashCode from ctaVinResponse and styleId, so two directions
   * built with equal values compare equal.
   */
  private data class ActionVehicleDetailsFragmentToDealerPriceDetailsFragment(
    val ctaVinResponse: InventoryV5CTAVinResponse,
    val styleId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_vehicleDetailsFragment_to_dealerPriceDetailsFragment

    /**
     * A new Bundle is built on each read. The key strings must match the argument names the
     * destination reads, or the destination will not find the value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is made on the declared class and not on the runtime object, so every instance
        // takes the same branch. Parcelable is tried first, so a class that implements both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
          result.putParcelable("ctaVinResponse", this.ctaVinResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
          result.putSerializable("ctaVinResponse", this.ctaVinResponse as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the direction is created, so an
          // unsupported type shows up at navigation time.
          throw UnsupportedOperationException(InventoryV5CTAVinResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("styleId", this.styleId)
        return result
      }
  }

  /**
   * The gallery receives its images as one String under the "images" key, with no parsing at this
   * point.
   */
  private data class ActionVehicleDetailsFragmentToGallerySliderFragment(
    val images: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_vehicleDetailsFragment_to_gallerySliderFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("images", this.images)
        return result
      }
  }

  /**
   * Of the six arguments, four are object types that each go through the Parcelable/Serializable
   * check. If more than one fails, the exception names the first in this order: inventory,
   * universalProfileVIN, universalProfileMakeModel, dealerInfo.
   */
  private data class ActionVehicleDetailsFragmentToLeadFormFragment(
    val inventory: DealershipInventory,
    val ctaType: String,
    val universalProfileVIN: UniversalProfileVIN,
    val universalProfileMakeModel: UniversalProfileMakeModel,
    val leadType: String,
    val dealerInfo: InventoryV5DealerInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_vehicleDetailsFragment_to_leadFormFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
          result.putParcelable("inventory", this.inventory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
          result.putSerializable("inventory", this.inventory as Serializable)
        } else {
          throw UnsupportedOperationException(DealershipInventory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // ctaType and leadType are both plain Strings, so only their keys tell them apart in the
        // Bundle.
        result.putString("ctaType", this.ctaType)
        if (Parcelable::class.java.isAssignableFrom(UniversalProfileVIN::class.java)) {
          result.putParcelable("universalProfileVIN", this.universalProfileVIN as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UniversalProfileVIN::class.java)) {
          result.putSerializable("universalProfileVIN", this.universalProfileVIN as Serializable)
        } else {
          throw UnsupportedOperationException(UniversalProfileVIN::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(UniversalProfileMakeModel::class.java)) {
          result.putParcelable("universalProfileMakeModel",
              this.universalProfileMakeModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UniversalProfileMakeModel::class.java)) {
          result.putSerializable("universalProfileMakeModel",
              this.universalProfileMakeModel as Serializable)
        } else {
          throw UnsupportedOperationException(UniversalProfileMakeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Every put uses a distinct key, so the order of the puts does not change the Bundle's
        // contents.
        result.putString("leadType", this.leadType)
        if (Parcelable::class.java.isAssignableFrom(InventoryV5DealerInfo::class.java)) {
          result.putParcelable("dealerInfo", this.dealerInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InventoryV5DealerInfo::class.java)) {
          result.putSerializable("dealerInfo", this.dealerInfo as Serializable)
        } else {
          throw UnsupportedOperationException(InventoryV5DealerInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is the same DealershipInventory type as the lead form uses, but it goes under the key
   * "dealershipInventory" instead of "inventory", so each destination must read its own key.
   */
  private data class ActionVehicleDetailsFragmentToUsedPlusLeadFormFragment(
    val dealershipInventory: DealershipInventory
  ) : NavDirections {
    override val actionId: Int = R.id.action_vehicleDetailsFragment_to_usedPlusLeadFormFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
          result.putParcelable("dealershipInventory", this.dealershipInventory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
          result.putSerializable("dealershipInventory", this.dealershipInventory as Serializable)
        } else {
          throw UnsupportedOperationException(DealershipInventory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The features/specs screen gets its options as a single String under the "options" key.
   */
  private data class ActionVehicleDetailsFragmentToVehicleDetailsFeaturesSpecsFragment(
    val options: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_vehicleDetailsFragment_to_vehicleDetailsFeaturesSpecsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("options", this.options)
        return result
      }
  }

  companion object {
    /**
     * invCtaVinResponse defaults to null, so a call such as actionGlobalCalculatorFragment(data)
     * forwards (data, null).
     */
    fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder,
        invCtaVinResponse: InventoryV5CTAVinResponse? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment(calcData, invCtaVinResponse)

    /**
     * This is a separate global action from the one above. Its only argument is a nullable holder
     * that defaults to null.
     */
    fun actionGlobalCalculatorFragment1(dataHolder: CalculatorDataHolder? = null): NavDirections =
        MainNavigationDirections.actionGlobalCalculatorFragment1(dataHolder)

    fun actionGlobalInsiderSignUpFragment(): NavDirections =
        MainNavigationDirections.actionGlobalInsiderSignUpFragment()

    fun actionGlobalMakePickerFragment(): NavDirections =
        MainNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * The ARGSUBMODEL parameter keeps its name as it stands; modelLinkCode defaults to null when
     * not given.
     */
    fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections
        = MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

    fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    /**
     * The notification document is required and is passed straight through.
     */
    fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument):
        NavDirections = 
        MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    /**
     * All seven parameters default to null, so actionGlobalSearchResultsNavigation() with no
     * arguments is valid. They are forwarded by position, so the order here must match
     * MainNavigationDirections.
     */
    fun actionGlobalSearchResultsNavigation(
        make: String? = null,
        model: String? = null,
        year: String? = null,
        pubState: String? = null,
        search: InventorySearch? = null,
        aggregations: InventoryV5Aggregations? = null,
        submodelId: String? = null
    ): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year,
        pubState, search, aggregations, submodelId)

    /**
     * The VINs arrive as one String and are passed on unchanged.
     */
    fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    fun actionGlobalShopFragment(): NavDirections =
        MainNavigationDirections.actionGlobalShopFragment()

    /**
     * leadSubmitted defaults to false when not given.
     */
    fun actionGlobalVehicleDetailsFragment(
        vin: String,
        imageUrl: String? = null,
        leadSubmitted: Boolean = false
    ): NavDirections = 
        MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

    /**
     * Both arguments are required and have no defaults, unlike most of the global actions above.
     */
    fun actionVehicleDetailsFragmentToDealerPriceDetailsFragment(
      ctaVinResponse: InventoryV5CTAVinResponse,
      styleId: String
    ): NavDirections = ActionVehicleDetailsFragmentToDealerPriceDetailsFragment(ctaVinResponse,
        styleId)

    fun actionVehicleDetailsFragmentToGallerySliderFragment(images: String): NavDirections =
        ActionVehicleDetailsFragmentToGallerySliderFragment(images)

    /**
     * The values are passed by position into the constructor. Because ctaType and leadType are
     * both Strings, swapping them at a call site still compiles but stores each value under the
     * other key.
     */
    fun actionVehicleDetailsFragmentToLeadFormFragment(
      inventory: DealershipInventory,
      ctaType: String,
      universalProfileVIN: UniversalProfileVIN,
      universalProfileMakeModel: UniversalProfileMakeModel,
      leadType: String,
      dealerInfo: InventoryV5DealerInfo
    ): NavDirections = ActionVehicleDetailsFragmentToLeadFormFragment(inventory, ctaType,
        universalProfileVIN, universalProfileMakeModel, leadType, dealerInfo)

    /**
     * This wraps the inventory for the used-plus lead form, whose Bundle key is
     * "dealershipInventory".
     */
    fun actionVehicleDetailsFragmentToUsedPlusLeadFormFragment(dealershipInventory: DealershipInventory):
        NavDirections =
        ActionVehicleDetailsFragmentToUsedPlusLeadFormFragment(dealershipInventory)

    /**
     * This creates the features/specs direction from the options String without changing it.
     */
    fun actionVehicleDetailsFragmentToVehicleDetailsFeaturesSpecsFragment(options: String):
        NavDirections =
        ActionVehicleDetailsFragmentToVehicleDetailsFeaturesSpecsFragment(options)
  }
}
