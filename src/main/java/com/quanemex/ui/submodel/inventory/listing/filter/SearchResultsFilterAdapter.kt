/*
 * A list adapter with two row kinds: headers for items whose itemType is null, and expanders for
 * the facet types listed in getItemViewType. getView asks getItemViewType for the kind and passes
 * the row to getHeader or getExpander. isEnabled uses the same kind so header rows cannot be
 * tapped. Expander rows read currentSearch's user-selected facets of the same type and show them,
 * or the available count when none are selected. Since currentSearch is a var, replacing it
 * changes what rows drawn after that show.
 */
package com.quanemex.ui.submodel.inventory.listing.filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quanemex.R
import com.quanemex.api.model.InventorySearch
import com.quanemex.util.QuanemexFormattingUtils
import com.quanemex.util.MutableListAdapter
import com.quanemex.util.UiUtils

/**
 * Adapter to display filter categories and their available counts.
 *
 * @see FilterItem
 *
 */
class SearchResultsFilterAdapter(var list: List<FilterItem>, var currentSearch: InventorySearch) : MutableListAdapter<FilterItem>(list) {

    /**
     * These values must stay in the range 0 until getViewTypeCount (2), because ListView uses the
     * view type to index its recycled-view pools.
     */
    private val EXPANDER_TYPE = 1
    private var HEADER_TYPE = 0

    /**
     * Creates the view for items that represent an item you can drill down further into
     */
    private fun getExpander(item: FilterItem, convertView: View?, parent: ViewGroup): View {
        // Get the view
        val view = UiUtils.inflateUsingConvertView<View>(parent, convertView, R.layout.item_srp_filter_expander)
        val categoryTextView = view.findViewById<TextView>(R.id.textViewFilterCategory)
        val numSelectedTextView = view.findViewById<TextView>(R.id.textViewNumAvailable)

        // Display the selected items, or the available count if none are selected
        categoryTextView.text = item.title
        // For example, a count of 12 gives "12 available".
        val showAvailableText = item.count.toString() + " available"
        // A null userSelectedFacets gives a null list, and the "== true" check below then treats
        // it the same as no selection.
        val selectedItemsList = currentSearch.userSelectedFacets?.filter { it.type == item.itemType }
        // Selected names are joined with ", ", and each one is passed through
        // getNameFromV5ColorString whether or not the facet is a color.
        numSelectedTextView.text = if (selectedItemsList?.isNotEmpty() == true) selectedItemsList.joinToString(", ") {
            QuanemexFormattingUtils.getNameFromV5ColorString(it.getDisplayableName())
        } else showAvailableText
        return view
    }

    /**
     * An item that indicates a new grouping of filters
     */
    private fun getHeader(item: FilterItem, convertView: View?, parent: ViewGroup): View {
        // Get the view
        val view = UiUtils.inflateUsingConvertView<View>(parent, convertView, R.layout.item_srp_filter_header)
        val textViewHeader = view.findViewById<TextView>(R.id.textViewSrpFilterHeader)
        // Display the header
        textViewHeader.text = item.title
        return view
    }

    /**
     * Facet types not listed here map to -1, which getView rejects with IllegalArgumentException
     * and isEnabled treats as enabled. Any new facet type shown in this list must therefore be
     * added here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getObject(position)

        return when (item.itemType) {
            null -> HEADER_TYPE
            InventorySearch.InventoryFacetType.EXTERIOR_COLOR -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.EXTERIOR_COLOR_WITH_RGB -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.EXTERIOR_COLOR_GENERIC -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.INTERIOR_COLOR -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.INTERIOR_COLOR_WITH_RGB -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.INTERIOR_COLOR_GENERIC -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.TRIM -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.CONSUMER_GENERIC_FEATURE -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.OPTIONS -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.SAFETY_FEATURES -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.YEAR -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.BODYTYPE -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.VEHICLE_CATEGORIES -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.ENGINE_TYPE -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.CYLINDER_COUNT -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.TRANSMISSION -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.DRIVE_TRAIN -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.FUEL_TYPE -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.PRODUCT_FEATURES -> EXPANDER_TYPE
            InventorySearch.InventoryFacetType.HISTORY_GENERAL -> EXPANDER_TYPE
            else -> -1
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getObject(position)
        // getItemViewType is evaluated again to build the exception message.
        return when (getItemViewType(position)) {
            HEADER_TYPE -> getHeader(item, convertView, parent)
            EXPANDER_TYPE -> getExpander(item, convertView, parent)
            else -> throw IllegalArgumentException("Unknown type: " + getItemViewType(position))
        }
    }

    /**
     * This must equal the number of distinct non-negative types that getItemViewType returns.
     */
    override fun getViewTypeCount(): Int = 2

    override fun isEnabled(position: Int): Boolean {
        return when (getItemViewType(position)) {
            // Header rows are disabled so taps on group titles are ignored.
            HEADER_TYPE -> false
            else -> true
        }
    }
}
