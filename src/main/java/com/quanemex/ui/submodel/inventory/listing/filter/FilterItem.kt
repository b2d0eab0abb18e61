/*
 * A parcelable filter row model that holds a display title, a facet type, an item count and a
 * checked flag. It also derives a name for a universal path variable from the title and the type.
 * That name is computed once by the initializer and is not parceled, so it is rebuilt whenever the
 * object is recreated from a parcel. Because title and itemType are vars, changing them later does
 * not update the derived name.
 */
package com.quanemex.ui.submodel.inventory.listing.filter

import android.os.Parcelable
import com.quanemex.api.model.InventorySearch
import com.quanemex.util.NiceName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterItem @JvmOverloads constructor(
        /**
         * Display name of filter category
         */
        var title: String,
        /**
         * Type of filter category
         */
        var itemType: InventorySearch.InventoryFacetType?,
        /**
         * Count of items for this category
         */
        var count: Int = 0,
        var isChecked: Boolean = false
    ) : Parcelable {

    /**
     * The name for this facet to be used in a universal pathvar
     */
    @IgnoredOnParcel
    val universalProfileName: String = when (itemType) {
            // For facet types not listed below, including a null itemType, the else branch returns
            // the title unchanged.
            InventorySearch.InventoryFacetType.OPTIONS -> NiceName.getNiceName(title)
            InventorySearch.InventoryFacetType.VEHICLE_CATEGORIES -> NiceName.getNiceName(title)
            // Titles containing a comma are wrapped in double quotes and others pass through, so
            // "A, B" becomes "\"A, B\"" while "AWD" stays as is; colors below are always quoted.
            InventorySearch.InventoryFacetType.CONSUMER_GENERIC_FEATURE -> if (title.contains(",")) "\"$title\"" else title
            InventorySearch.InventoryFacetType.DRIVE_TRAIN -> if (title.contains(",")) "\"$title\"" else title
            InventorySearch.InventoryFacetType.FUEL_TYPE -> if (title.contains(",")) "\"$title\"" else title
            InventorySearch.InventoryFacetType.EXTERIOR_COLOR -> "\"$title\""
            InventorySearch.InventoryFacetType.INTERIOR_COLOR -> "\"$title\""
            InventorySearch.InventoryFacetType.TRIM -> NiceName.getNiceName(title)
            InventorySearch.InventoryFacetType.PRODUCT_FEATURES -> "usedVehicleProtectionPlan"
            // The title is matched against the HistoryFilterType titles, and any title that
            // matches none of the four, including an unknown one, yields "personalUseOnly".
            InventorySearch.InventoryFacetType.HISTORY_GENERAL -> when(title) {
                SearchResultsFilterDetailFragment.HistoryFilterType.NO_ACCIDENTS.title -> "noAccidents"
                SearchResultsFilterDetailFragment.HistoryFilterType.FREE_HISTORY_REPORT.title -> "freeHistoryReport"
                SearchResultsFilterDetailFragment.HistoryFilterType.IS_ONE_OWNER.title -> "isOneOwner"
                SearchResultsFilterDetailFragment.HistoryFilterType.BUY_BACK_PROTECTION.title -> "buyBackProtection"
                else -> "personalUseOnly"
            }
            else -> title
        }
}
