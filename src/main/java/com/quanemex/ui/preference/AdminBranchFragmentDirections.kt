/*
 * Provides navigation directions for the admin branch screen. It has no actions of its own, only
 * the app's global actions. Each factory passes its arguments unchanged to the same-named function
 * in MainNavigationDirections and returns that NavDirections. The private constructor leaves the
 * companion functions as the only entry points.
 */
package com.quanemex.ui.preference

import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

/**
 * Suppresses unused warnings because most of these factories mirror the global graph whether or
 * not this screen calls them.
 */
@Suppress("UNUSED", "UNUSED_PARAMETER")
class AdminBranchFragmentDirections private constructor() {
  companion object {
	/**
	 * Takes all VINs as one String. The comma-joined value from
	 * NotificationsViewModel.getVinsAsString has this form.
	 */
	fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
			MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

	/**
	 * Passes the whole NotificationDocument. Its inventories are the source that
	 * PriceDropNotificationResultViewModel rows format from.
	 */
	fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
			NotificationDocument): NavDirections =
			MainNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

	fun actionGlobalMakePickerFragment(): NavDirections = MainNavigationDirections.actionGlobalMakePickerFragment()

	/**
	 * Needs calculator data and takes an optional VIN ctaVinResponse. The "1" variant below takes only
	 * optional data.
	 */
	fun actionGlobalCalculatorFragment(
		calcData: CalculatorDataHolder,
		ctaVinResponse: InventoryV5CTAVinResponse? = null
	): NavDirections = MainNavigationDirections.actionGlobalCalculatorFragment(calcData, ctaVinResponse)

	/**
	 * Every argument is optional here, unlike actionGlobalCalculatorFragment, which requires
	 * calcData.
	 */
	fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
			MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

	fun actionGlobalInsiderSignUpFragment(): NavDirections =
			MainNavigationDirections.actionGlobalInsiderSignUpFragment()

	fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
			MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

	/**
	 * Arguments are passed by position, so their order must match the MainNavigationDirections
	 * signature. Every parameter defaults to null when the caller leaves it out.
	 */
	fun actionGlobalSearchResultsNavigation(
		make: String? = null,
		model: String? = null,
		year: String? = null,
		pubState: String? = null,
		search: InventorySearch? = null,
        aggregations: InventoryV5Aggregations? = null,
        submodelId: String? = null
	): NavDirections = MainNavigationDirections.actionGlobalSearchResultsNavigation(make, model, year, pubState,
			search, aggregations, submodelId)

	/**
	 * ARGSUBMODEL is required, and modelLinkCode defaults to null.
	 */
	fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
			MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

	fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

	/**
	 * leadSubmitted defaults to false, and only vin is required.
	 */
	fun actionGlobalVehicleDetailsFragment(
		vin: String,
		imageUrl: String? = null,
		leadSubmitted: Boolean = false
	): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)
  }
}
