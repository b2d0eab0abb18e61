/*
 * Provides navigation directions for the admin screen. It adds one screen-local action, to the
 * admin branch screen, and otherwise repeats the global actions found in
 * AdminBranchFragmentDirections. Each global factory passes its arguments unchanged to
 * MainNavigationDirections. Changes to a global action's parameters have to be made in both files
 * and in MainNavigationDirections to keep them matching.
 */
package com.quanemex.ui.preference

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quanemex.MainNavigationDirections
import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb

@Suppress("UNUSED", "UNUSED_PARAMETER")
class AdminFragmentDirections private constructor() {
  companion object {
	/**
	 * Uses ActionOnlyNavDirections with the action's resource id, so no arguments travel with the
	 * move to the branch screen.
	 */
	fun actionAdminFragmentToAdminBranchFragment(): NavDirections =
			ActionOnlyNavDirections(R.id.action_adminFragment_to_adminBranchFragment)

	/**
	 * Takes the VINs as a single String, passed through unchanged.
	 */
	fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
			MainNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

	/**
	 * The full NotificationDocument is handed to the price-drop results destination.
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
	 * calcData may be left out, in which case null is sent.
	 */
	fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null): NavDirections =
			MainNavigationDirections.actionGlobalCalculatorFragment1(calcData)

	fun actionGlobalInsiderSignUpFragment(): NavDirections =
			MainNavigationDirections.actionGlobalInsiderSignUpFragment()

	fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
			MainNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

	/**
	 * Parameters are forwarded by position in this exact order, and all of them default to null.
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
	 * modelLinkCode defaults to null, and only the submodel is required.
	 */
	fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null): NavDirections =
			MainNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

	fun actionGlobalShopFragment(): NavDirections = MainNavigationDirections.actionGlobalShopFragment()

	/**
	 * Only vin is required. imageUrl defaults to null and leadSubmitted defaults to false.
	 */
	fun actionGlobalVehicleDetailsFragment(
		vin: String,
		imageUrl: String? = null,
		leadSubmitted: Boolean = false
	): NavDirections = MainNavigationDirections.actionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)
  }
}
