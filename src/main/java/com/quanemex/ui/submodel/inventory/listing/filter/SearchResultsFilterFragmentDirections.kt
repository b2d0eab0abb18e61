/*
 * Builds the navigation directions used to leave the search-results filter screen. Each private
 * data class pairs one fixed action id with a Bundle built from its constructor values. The
 * companion object's factory functions are the only way callers get these objects. The global
 * actions are passed straight through to SearchResultsNavigationDirections, so this screen offers
 * both its own routes and the shared ones. Bundle keys are plain string literals, so renaming a
 * key here changes what the receiving screen has to look up.
 */
package com.quanemex.ui.submodel.inventory.listing.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quanemex.R
import com.quanemex.SearchResultsNavigationDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; all access goes through the
 * companion functions.
 */
class SearchResultsFilterFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal field values compare equal and share a hash code.
   * Only year lacks a default, so any other argument may be left out.
   */
  private data class ActionSearchResultsFilterFragmentToSearchResultsFragment(
    public val year: String?,
    public val make: String? = null,
    public val model: String? = null,
    public val pubState: String? = null,
    public val search: InventorySearch? = null,
    public val aggregations: InventoryV5Aggregations? = null,
    public val submodelId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchResultsFilterFragment_to_searchResultsFragment

    /**
     * A getter rather than a stored value, so each read builds a fresh Bundle from the current
     * fields.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // Bundle accepts null strings, so a null year still creates the "year" key with a null
      // value.
      result.putString("year", this.year)
      result.putString("make", this.make)
      result.putString("model", this.model)
      result.putString("pubState", this.pubState)
      // The type is checked at runtime, and Parcelable wins if InventorySearch implements both
      // interfaces. If it implements neither, "search" is left out of the Bundle without an error,
      // unlike the throwing branches in the other actions.
      if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
        result.putParcelable("search", this.search)
      } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
        // The nullable cast lets a null search through, which stores a null entry under "search".
        result.putSerializable("search", this.search as Serializable?)
      }
      // Aggregations follow the same Parcelable-first order, and are also skipped without an error
      // when neither interface matches.
      if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
        result.putParcelable("aggregations", this.aggregations)
      } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
        result.putSerializable("aggregations", this.aggregations as Serializable?)
      }
      result.putString("submodelId", this.submodelId)
      return result
    }
  }

  /**
   * Here search and aggregations are non-null, and an unsupported type fails loudly instead of
   * being skipped.
   */
  private data class ActionSearchResultsFilterFragmentToSearchResultsFilterDetailFragment(
    public val search: InventorySearch,
    public val aggregations: InventoryV5Aggregations,
    public val itemType: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchResultsFilterFragment_to_searchResultsFilterDetailFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
        result.putParcelable("search", this.search)
      } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
        // This cast to a non-null Serializable only runs once the assignability check above has
        // passed.
        result.putSerializable("search", this.search as Serializable)
      } else {
        // The exception is raised when arguments is read, not when the object is built, so a bad
        // type shows up only at navigation time.
        throw UnsupportedOperationException(InventorySearch::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
        result.putParcelable("aggregations", this.aggregations)
      } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
        result.putSerializable("aggregations", this.aggregations as Serializable)
      } else {
        throw
            UnsupportedOperationException(InventoryV5Aggregations::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // itemType is passed through as a raw Int; nothing here limits its range.
      result.putInt("itemType", this.itemType)
      return result
    }
  }

  /**
   * Carries the same two required values as the detail action, with no extra argument.
   */
  private data class ActionSearchResultsFilterFragmentToSearchResultsFilterSortFragment(
    public val search: InventorySearch,
    public val aggregations: InventoryV5Aggregations
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchResultsFilterFragment_to_searchResultsFilterSortFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
        result.putParcelable("search", this.search)
      } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
        result.putSerializable("search", this.search as Serializable)
      } else {
        throw UnsupportedOperationException(InventorySearch::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
        result.putParcelable("aggregations", this.aggregations)
      } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
        result.putSerializable("aggregations", this.aggregations as Serializable)
      } else {
        throw
            UnsupportedOperationException(InventoryV5Aggregations::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Only "search" and "aggregations" are written, so the Bundle for this action holds exactly
      // two keys.
      return result
    }
  }

  /**
   * rangeType is required. The min and max bounds are optional strings and are not parsed or
   * checked against each other.
   */
  private data class ActionSearchResultsFilterFragmentToSearchResultsFilterRangePickerFragment(
    public val search: InventorySearch,
    public val aggregations: InventoryV5Aggregations,
    public val rangeType: String,
    public val minValue: String? = null,
    public val maxValue: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchResultsFilterFragment_to_searchResultsFilterRangePickerFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
        result.putParcelable("search", this.search)
      } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
        result.putSerializable("search", this.search as Serializable)
      } else {
        throw UnsupportedOperationException(InventorySearch::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
        result.putParcelable("aggregations", this.aggregations)
      } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
        result.putSerializable("aggregations", this.aggregations as Serializable)
      } else {
        throw
            UnsupportedOperationException(InventoryV5Aggregations::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("rangeType", this.rangeType)
      // Omitted bounds are stored as null entries, so the keys exist even when no value was given.
      result.putString("minValue", this.minValue)
      result.putString("maxValue", this.maxValue)
      return result
    }
  }

  public companion object {
    /**
     * The parameter order here is make, model, year, while the local results action puts year
     * first. A positional call such as ("2020") would set make here but year there, so named
     * arguments are safer when switching between them.
     */
    public fun actionGlobalSearchResultsNavigation(
      make: String? = null,
      model: String? = null,
      year: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = SearchResultsNavigationDirections.actionGlobalSearchResultsNavigation(make,
        model, year, pubState, search, aggregations, submodelId)

    public fun actionGlobalInsiderSignUpFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalInsiderSignUpFragment()

    /**
     * vins is a single String, and any joining of several VINs is up to the caller.
     */
    public fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
        SearchResultsNavigationDirections.actionGlobalSearchResultsNotificationsFragment(vins)

    public fun actionGlobalVehicleDetailsFragment(
      vin: String,
      imageUrl: String? = null,
      leadSubmitted: Boolean = false
    ): NavDirections = SearchResultsNavigationDirections.actionGlobalVehicleDetailsFragment(vin,
        imageUrl, leadSubmitted)

    /**
     * One of two calculator routes. This one takes an optional holder and nothing else.
     */
    public fun actionGlobalCalculatorFragment1(holder: CalculatorDataHolder? = null):
        NavDirections = SearchResultsNavigationDirections.actionGlobalCalculatorFragment1(holder)

    /**
     * The other calculator route requires calcData, with response optional.
     */
    public fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder, response:
        InventoryV5CTAVinResponse? = null): NavDirections =
        SearchResultsNavigationDirections.actionGlobalCalculatorFragment(calcData, response)

    public fun actionGlobalMakePickerFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalMakePickerFragment()

    /**
     * ARGSUBMODEL is required, while modelLinkCode defaults to null.
     */
    public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? = null):
        NavDirections = SearchResultsNavigationDirections.actionGlobalOverviewFragment(ARGSUBMODEL,
        modelLinkCode)

    public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
        SearchResultsNavigationDirections.actionGlobalPreProdCoreVehicleOverview(submodel)

    public fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument:
        NotificationDocument): NavDirections =
        SearchResultsNavigationDirections.actionGlobalPriceDropNotificationResultsFragment(notificationDocument)

    public fun actionGlobalShopFragment(): NavDirections =
        SearchResultsNavigationDirections.actionGlobalShopFragment()

    /**
     * year has no default, so callers must pass it explicitly, even when the value is null.
     */
    public fun actionSearchResultsFilterFragmentToSearchResultsFragment(
      year: String?,
      make: String? = null,
      model: String? = null,
      pubState: String? = null,
      search: InventorySearch? = null,
      aggregations: InventoryV5Aggregations? = null,
      submodelId: String? = null
    ): NavDirections = ActionSearchResultsFilterFragmentToSearchResultsFragment(year, make, model, pubState,
        search, aggregations, submodelId)

    /**
     * Builds the data class directly, so the Bundle and any type error wait until arguments is
     * read.
     */
    public fun actionSearchResultsFilterFragmentToSearchResultsFilterDetailFragment(
      search: InventorySearch,
      aggregations: InventoryV5Aggregations,
      itemType: Int
    ): NavDirections = ActionSearchResultsFilterFragmentToSearchResultsFilterDetailFragment(search, aggregations,
        itemType)

    public fun actionSearchResultsFilterFragmentToSearchResultsFilterSortFragment(
      search: InventorySearch,
      aggregations: InventoryV5Aggregations
    ): NavDirections = ActionSearchResultsFilterFragmentToSearchResultsFilterSortFragment(search, aggregations)

    /**
     * Defaults leave both bounds null, which the Bundle records as null entries rather than
     * missing keys.
     */
    public fun actionSearchResultsFilterFragmentToSearchResultsFilterRangePickerFragment(
      search: InventorySearch,
      aggregations: InventoryV5Aggregations,
      rangeType: String,
      minValue: String? = null,
      maxValue: String? = null
    ): NavDirections =
        ActionSearchResultsFilterFragmentToSearchResultsFilterRangePickerFragment(search, aggregations, rangeType,
        minValue, maxValue)
  }
}
